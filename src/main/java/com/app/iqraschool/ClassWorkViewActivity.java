/*
 * Fetches one branch and standard's class work from a Retrofit endpoint, turns it into a PDF with
 * iText and shows that PDF in a PDFView. onCreate reads the branch, standard and region codes from
 * the launching intent and calls fetcClassWork. fetcClassWork enqueues the request, and its
 * callback hands the returned entries to updateList. updateList rebuilds homeWorkDataArrayList
 * from each entry's JSON work data and then calls createPDF and loadPDF on the same
 * external-storage path. createPDF reads that list and the code fields, so the list must be filled
 * before the PDF is written, and loadPDF must run only after createPDF has returned.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.ClassWorkGetSingleResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassWorkViewActivity extends Activity {

    LinearLayout dataLayout;

    APIInterface apiInterface;

    public int REQ_ID = -1;

    /**
     * These default to empty strings when the intent carries no extras bundle. BRANCHCODE and
     * STANDARDCODE label the screen, form the PDF file name and fill the PDF header.
     */
    String BRANCHCODE = "", BRANCHNAME = "", STANDARDNAME = "", STANDARDCODE = "";
    boolean isPrimary = false;

    /**
     * Holds the rows of the PDF table. updateList clears and refills it on each successful
     * response, and createPDF reads it.
     */
    ArrayList<HomeWorkData> homeWorkDataArrayList = new ArrayList<>();

    AxisBoldTextView messageLayout, lblBranch, lblStandard;

    /**
     * FILE_NAME is set once in onCreate. The same branch and standard always map to the same file,
     * so each new PDF overwrites the previous one.
     */
    String FILE_NAME = "", SDCARD_PATH = "", REGIONCODE = "";

    /**
     * Kept in a field so the progress dialog's cancel listener can reach the request that is in
     * flight.
     */
    Call<ClassWorkGetSingleResponse> classWorkGetSingleResponseCall = null;

    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_classworkview);
        lblBranch = (AxisBoldTextView) findViewById(R.id.lblBranch);
        lblStandard = (AxisBoldTextView) findViewById(R.id.lblStandard);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        Constants1.initSharedPref(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        if (getIntent().getExtras() != null) {
            BRANCHCODE = getIntent().getExtras().getString("BRANCHCODE");
            BRANCHNAME = getIntent().getExtras().getString("BRANCHNAME");
            STANDARDCODE = getIntent().getExtras().getString("STANDARDCODE");
            REGIONCODE = getIntent().getExtras().getString("REGIONCODE");
        }
        lblBranch.setText(BRANCHCODE);
        lblStandard.setText(STANDARDCODE);
        // For example, branch "B1" and standard "5A" give "B1_5A.pdf".
        FILE_NAME = BRANCHCODE + "_" + STANDARDCODE + ".pdf";
        Log.v(Constants1.TAG, "FILE_NAME----------" + FILE_NAME);
        // Without a network the activity shows the connection error and finishes at once, so no
        // request is sent.
        if (Constants1.isNetworkAvailable(this)) {
            fetcClassWork(BRANCHCODE, STANDARDCODE, REGIONCODE);
        } else {
            Constants1.showDialog("" + Constants1.CONNECTION_ERROR, this);
            finish();
        }
    }

    /**
     * Turns the server entries into table rows. Each entry's WORK_DATA is parsed as a JSON object
     * whose keys are field keys and whose values are descriptions. A key is turned into a subject
     * name through a map built from column 1 to column 0 of the primary or secondary field table.
     * Each non-blank value becomes one row that carries that entry's date.
     */
    public void updateList(List<ClassWorkGetSingleResponse.DataBean> dataBean) {
        HashMap<String, String> filedsHasMap = new HashMap<String, String>();
        homeWorkDataArrayList.clear();
        // The match ignores case. For example, a STANDARDCODE of "junior kg" upper-cases to
        // contain JUNIOR, so the primary field table is used; any other code uses the secondary
        // table.
        if (STANDARDCODE.toUpperCase().contains("SENIOR") || STANDARDCODE.toUpperCase().contains("JUNIOR")) {
            for (int OBJCOUNT = 0; OBJCOUNT < Constants1.CLASSWORK_FIELDS_PRIMARY.length; OBJCOUNT++) {
                filedsHasMap.put(Constants1.CLASSWORK_FIELDS_PRIMARY[OBJCOUNT][1], Constants1.CLASSWORK_FIELDS_PRIMARY[OBJCOUNT][0]);
            }
        } else {
            for (int OBJCOUNT = 0; OBJCOUNT < Constants1.CLASSWORK_FIELDS_SECONDARY.length; OBJCOUNT++) {
                filedsHasMap.put(Constants1.CLASSWORK_FIELDS_SECONDARY[OBJCOUNT][1], Constants1.CLASSWORK_FIELDS_SECONDARY[OBJCOUNT][0]);
            }
        }
        try {
            // On a null or empty list the rows stay cleared and no PDF is written or loaded.
            if (dataBean != null && dataBean.size() > 0) {
                for (int i = 0; i < dataBean.size(); i++) {
                    String data = dataBean.get(i).getWORK_DATA();
                    String FieldDate = dataBean.get(i).getWORK_DATE();
                    // Entries with null WORK_DATA add nothing. Work data that is not a JSON object
                    // throws, and the catch below shows an error dialog instead of a PDF.
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            Log.v(Constants1.TAG, "------------------------------------");
                            String ketName = iterator.next();
                            String FieldDescription = jsonObject.getString(ketName);
                            String subjectName = filedsHasMap.get(ketName);
                            Log.v(Constants1.TAG, "ketName----" + ketName + "---FieldDescription" + FieldDescription + "---subjectName" + subjectName);
                            // Values that are empty or only whitespace do not produce a row.
                            if (FieldDescription.trim().length() > 0) {
                                HomeWorkData homeWorkData = new HomeWorkData();
                                Log.v(Constants1.TAG, "******************ADDED*************");
                                homeWorkData.setSUBJECT(subjectName);
                                homeWorkData.setSR("1");
                                homeWorkData.setDESCRIPTION(FieldDescription);
                                // Dates arrive as yyyy-MM-dd; show them as dd-MM-yyyy
                                String dateParts[] = FieldDate.split("-");
                                // A date that does not split into exactly three parts on "-" is
                                // kept exactly as sent.
                                if (dateParts.length == 3) {
                                    homeWorkData.setHOMEWORKDATE(dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0]);
                                } else {
                                    homeWorkData.setHOMEWORKDATE(FieldDate);
                                }
                                homeWorkDataArrayList.add(homeWorkData);
                            }
                            Log.v(Constants1.TAG, "------------------------------------");
                        }
                    }
                }
                // createPDF catches its own errors and deletes the file when it fails. loadPDF's
                // existence check then shows the download error dialog instead of rendering a
                // partial PDF.
                createPDF(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FILE_NAME);
                loadPDF(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FILE_NAME);
            }
        } catch (Exception e) {
            Constants1.showDialog("Unable to fetch the details. Please try again later", getApplicationContext());
        }
    }

    /**
     * Shows a cancellable progress dialog, builds the JSON request body and enqueues the call
     * asynchronously. All results are handled in the callback.
     */
    public void fetcClassWork(String BRANCH_CODE, String STANDARD, String REGION_CODE) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the dialog aborts the request only once it has been enqueued. enqueue marks
        // the call as executed, so a cancel during the request stops its callback work.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (classWorkGetSingleResponseCall != null && classWorkGetSingleResponseCall.isExecuted()) {
                    classWorkGetSingleResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getClassWork");
            // WORK_DATE and RANGE are sent as fixed strings. The academic year is the last element
            // of ACADEMIC_YEAR_LIST, and the PDF header prints the same element.
            jsonObject.put("data", new JSONObject().put("BRANCH_CODE", "" + BRANCH_CODE).put("STANDARD", STANDARD).put("WORK_DATE", "-").
                    put("REGION_CODE", REGION_CODE).put("RANGE", "40").put("ACADEMIC_YEAR", Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1]));
        } catch (Exception ignored) {
        }
        Log.v(Constants1.TAG, "****" + "Get Class Work Request Single" + "****");
        // The access key is left out of the log
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The whole request object is sent as one string argument built from jsonObject.
        classWorkGetSingleResponseCall = apiInterface.classworkFetchSingle(jsonObject.toString());
        classWorkGetSingleResponseCall.enqueue(new Callback<ClassWorkGetSingleResponse>() {
            @Override
            public void onResponse(Call<ClassWorkGetSingleResponse> call, Response<ClassWorkGetSingleResponse> response) {
                ClassWorkGetSingleResponse classWorkGetSingleResponse = response.body();
                // The progress dialog is dismissed before the body is checked, so it closes on
                // every response path.
                dialog.cancel();
                if (classWorkGetSingleResponse != null) {
                    String STATUS = classWorkGetSingleResponse.getStatus();
                    Log.v(Constants1.TAG, "Status--->" + STATUS);
                    // Status is a string compared to "true" without regard to case. A null status
                    // is handled like a failure.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE = classWorkGetSingleResponse.getMsg();
                        Log.v(Constants1.TAG, "Message--->" + MESSAGE);
                        try {
                            // get(0) throws on a null or empty data list. The catch then shows the
                            // exception text and updateList never runs.
                            String WORK_DATA = classWorkGetSingleResponse.getData().get(0).getWORK_DATA();
                            Log.v(Constants1.TAG, "WORK_DATA---->" + WORK_DATA + "\n" + classWorkGetSingleResponse.getData().get(0).getWORK_DATA());
                            updateList(classWorkGetSingleResponse.getData());
                        } catch (Exception e) {
                            Constants1.showDialog("" + e, getApplicationContext());
                        }
                    } else {
                        // When the status is not "true", the server message is only logged. The
                        // user sees a fixed notice and the activity finishes.
                        String MESSAGE = classWorkGetSingleResponse.getMsg();
                        Log.v(Constants1.TAG, "Message--->" + MESSAGE);
                        Constants1.showDialog("No Classwork details available. It will be made available once submitted by the Class Teacher.", getApplicationContext());
                        finish();
                    }
                } else {
                    // Retrofit gives a null body for unsuccessful HTTP responses or an empty body.
                    // The activity stays open in that case.
                    Constants1.showDialog("Unable to fetch the classwork details. Please try again", getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ClassWorkGetSingleResponse> call, Throwable t) {
                call.cancel();
                // Any exception from dismissing the dialog is ignored, so the error dialogs below
                // are still shown.
                try {
                    dialog.cancel();
                } catch (Exception ignored) {

                }
                Constants1.showDialog(t.getMessage(), getApplicationContext());
                Constants1.showDialog("Unable to fetch the classwork details. Please try again", getApplicationContext());
            }
        });
    }


    /**
     * Renders the file at the given path with annotation rendering, a default scroll handle and no
     * spacing between pages. A missing file leads to the download error dialog, and a rendering
     * exception is shown as a toast.
     */
    public void loadPDF(String LOAD_FILE_PATH) {
        File DOWNLOADEDFILE = new File(LOAD_FILE_PATH);
        if (DOWNLOADEDFILE.exists()) {
            try {
                pdfView.fromFile(new File(LOAD_FILE_PATH))
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .spacing(0) // in dp
                        .load();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
            }
        } else {
            Constants1.displayDialogAlertAndCancel("We are unable to download the data, please try again later.", "Download Error", this);
        }
    }

    /**
     * Lays out a header (logo beside branch, standard, year and date), then one table row per
     * entry, then the stamp image. Errors are logged and the partly written file is deleted.
     */
    public void createPDF(String dest) {
        // try-with-resources closes the stream before the catch block runs, so the delete below
        // acts on a closed file.
        try (FileOutputStream out = new FileOutputStream(dest)) {
            Document document = new Document();
            document.setMargins(10f, 10f, 10f, 10f);

            // The writer must be bound to the document before open, or the content added later is
            // not written to the stream.
            PdfWriter.getInstance(document, out);

            document.open();

            // This is a two-column header table. The first cell holds the logo and the second
            // holds the nested table of branch, standard, year and date.
            PdfPTable headertable = new PdfPTable(2);

            PdfPTable headertable_logo = new PdfPTable(1);

            headertable_logo.setWidthPercentage(100);

            headertable.setWidthPercentage(100);

            Font student_details_font = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            Bitmap bm = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.iqralogo_receipt);

            // The drawable is re-encoded as full-quality JPEG bytes, which is the form
            // Image.getInstance reads here.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            Image myImg = Image.getInstance(stream.toByteArray());

            myImg.setAlignment(Image.MIDDLE);

            PdfPCell cellLogo = new PdfPCell(myImg);
            cellLogo.setBorder(Rectangle.NO_BORDER);

            cellLogo.setBorder(PdfPCell.NO_BORDER);

            cellLogo.setBorderColorTop(new BaseColor(255, 0, 0));

            // We add the image to a header table with only one cell
            headertable_logo.addCell(cellLogo);

            // Add the header table to another cell
            PdfPCell cellTable = new PdfPCell(headertable_logo);

            cellTable.setPaddingTop(10f);

            cellTable.setBorderColorTop(new BaseColor(255, 0, 0));

            cellTable.setBorder(PdfPCell.NO_BORDER);

            cellTable.setBorder(PdfPCell.NO_BORDER);

            headertable.addCell(cellTable);

            // We create a table with two columns
            // Relative widths: labels take 3/8 of the width and values take 5/8.
            PdfPTable table_details = new PdfPTable(new float[]{3, 5});

            table_details.setWidthPercentage(100);

            PdfPCell cell_header = new PdfPCell(new Phrase("Branch ", student_details_font));

            cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header);

            PdfPCell cell_header1 = new PdfPCell(new Phrase(BRANCHCODE, student_details_font));

            cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header1);

            PdfPCell cell_header2 = new PdfPCell(new Phrase("Standard", student_details_font));

            cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header2);

            PdfPCell cell_header3 = new PdfPCell(new Phrase(STANDARDCODE, student_details_font));

            cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header3);

            PdfPCell cell_header4 = new PdfPCell(new Phrase("Academic Year", student_details_font));

            cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header4);

            // Shows the last entry of ACADEMIC_YEAR_LIST, the same year the request was sent with.
            PdfPCell cell_header5 = new PdfPCell(new Phrase(Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1], student_details_font));

            cell_header5.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header5);

            PdfPCell cell_header6 = new PdfPCell(new Phrase("Created On", student_details_font));

            cell_header6.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header6);

            // The date comes from a Constants1 helper at the moment the PDF is built, not from the
            // class-work data.
            PdfPCell cell_header7 = new PdfPCell(new Phrase(Constants1.getCurrentDateInDDMMMYYYY(), student_details_font));

            cell_header7.setHorizontalAlignment(Element.ALIGN_LEFT);

            table_details.addCell(cell_header7);

            table_details.addCell(cell_header7);

            // This borderless cell holds table_details as a nested element, which places the
            // details in the header's second column.
            PdfPCell studentAddress = new PdfPCell();

            studentAddress.setBorderColorTop(new BaseColor(255, 0, 0));

            studentAddress.setBorder(PdfPCell.NO_BORDER);

            studentAddress.setBorder(PdfPCell.NO_BORDER);

            studentAddress.addElement(table_details);

            headertable.addCell(studentAddress);

            // We add the table to the document
            document.add(headertable);

            Font header_font = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD);

            // Relative widths 4:5:10 sum to 19. On the full page width, the date column gets about
            // 21%, the subject column about 26% and the description column about 53%.
            table_details = new PdfPTable(new float[]{4, 5, 10});

            table_details.setWidthPercentage(100);

            // The header order matches the order in which each data row's cells are added below:
            // date, subject, then description.
            String CELL_HEAR[] = {"Date", "Subject", "Home Assignment"};

            header_font.setColor(BaseColor.WHITE);

            // The bound of 3 matches both the label count and the table's column count. The header
            // row renders in white bold text on a blue fill.
            for (int i = 0; i < 3; i++) {

                PdfPCell cell_header11 = new PdfPCell(new Phrase("" + CELL_HEAR[i], header_font));

                cell_header11.setHorizontalAlignment(Element.ALIGN_CENTER);

                cell_header11.setBackgroundColor(new BaseColor(90, 193, 236));

                cell_header11.setBorderColor(BaseColor.BLACK);

                cell_header11.setPadding(10f);

                cell_header11.setBorderWidth(1);
                table_details.addCell(cell_header11);
            }

            Font font_datacell = new Font(Font.FontFamily.HELVETICA, 17, Font.NORMAL);

            table_details.setWidthPercentage(100);

            // Alternates row shading
            int TEMP = 0;
            for (int i = 0; i < homeWorkDataArrayList.size(); i++) {
                PdfPCell cell_data = new PdfPCell(new Phrase("" + homeWorkDataArrayList.get(i).getHOMEWORKDATE(), font_datacell));

                cell_data.setHorizontalAlignment(Element.ALIGN_LEFT);

                cell_data.setPadding(5f);

                cell_data.setBorderWidth(1);

                // When TEMP is 0 the cell gets a 0.75 gray; when it is 1 it gets an RGB shade.
                // TEMP flips only after all three cells of a row are added, so each row is one
                // colour: rows 0, 2 and 4 get the gray, and rows 1 and 3 get the other shade.
                if (TEMP == 0) {
                    cell_data.setBackgroundColor(new GrayColor(0.75f));
                } else {
                    cell_data.setBackgroundColor(new BaseColor(219, 215, 215));
                }
                table_details.addCell(cell_data);

                cell_data = new PdfPCell(new Phrase("" + homeWorkDataArrayList.get(i).getSUBJECT(), font_datacell));
                cell_data.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_data.setPadding(5f);
                if (TEMP == 0) {
                    cell_data.setBackgroundColor(new GrayColor(0.75f));
                } else {
                    cell_data.setBackgroundColor(new BaseColor(219, 215, 215));
                }
                table_details.addCell(cell_data);

                cell_data = new PdfPCell(new Phrase("" + homeWorkDataArrayList.get(i).getDESCRIPTION(), font_datacell));

                cell_data.setHorizontalAlignment(Element.ALIGN_LEFT);

                cell_data.setPadding(5f);

                cell_data.setBorderWidth(1);

                if (TEMP == 0) {
                    cell_data.setBackgroundColor(new GrayColor(0.75f));
                } else {
                    cell_data.setBackgroundColor(new BaseColor(219, 215, 215));
                }
                table_details.addCell(cell_data);
                if (TEMP == 0) {
                    TEMP = 1;
                } else {
                    TEMP = 0;
                }
            }
            // Blank lines separate the header from the work table.
            document.add(new Paragraph("\n\n"));
            document.add(table_details);
            document.add(new Phrase("\n"));
            // The stamp image goes below the table, aligned right and indented 20 points from the
            // right margin.
            ByteArrayOutputStream stampStream = new ByteArrayOutputStream();
            Bitmap stampBitmap = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.stamp_image);
            stampBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stampStream);
            Image stampImage = Image.getInstance(stampStream.toByteArray());
            stampImage.setAlignment(Image.RIGHT);
            stampImage.setIndentationRight(20);

            document.add(stampImage);
            // Closing the document flushes the PDF to the stream. loadPDF runs only after this
            // method returns, so it reads a complete file.
            document.close();
        } catch (Exception e) {
            Log.v(Constants1.TAG, "ClassWorkPDFEROOOR---------------------->" + e);
            // A partly written file must not be shown as the class work
            new File(dest).delete();
        }
    }


    /**
     * Wraps a paragraph in a borderless cell with 10 points of top padding.
     */
    public PdfPCell getCell(Paragraph p) {
        PdfPCell cell = new PdfPCell(p);
        cell.setPaddingTop(10f);
        cell.setBorder(PdfPCell.NO_BORDER);
        return cell;
    }


    /**
     * One table row. Its fields start as empty strings, so a setter that is never called leaves ""
     * rather than null. As a non-static inner class, each instance holds a reference to the
     * activity.
     */
    public class HomeWorkData {
        String SR = "", HOMEWORKDATE = "", SUBJECT = "", DESCRIPTION = "";

        public String getSR() {
            return SR;
        }

        public void setSR(String SR) {
            this.SR = SR;
        }

        public String getHOMEWORKDATE() {
            return HOMEWORKDATE;
        }

        public void setHOMEWORKDATE(String HOMEWORKDATE) {
            this.HOMEWORKDATE = HOMEWORKDATE;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }
    }


    /**
     * Finishes without setting a result.
     */
    public void backIconClick(View view) {
        finish();
    }

    /**
     * Only a Constants1.HOME result is acted on. It is passed on to this activity's caller before
     * finishing, and every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Constants1.HOME) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Sets the same HOME result code that onActivityResult checks for, then finishes.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

}
