/*
 * Lists one child's fee receipts and, when a receipt is tapped, builds a PDF of it and opens a
 * viewer. onCreate reads the stored parent login JSON, picks the child at the intent's "position",
 * and requests that child's receipts. On a "true" status, displayReceiptData adds one row per
 * receipt, and each row's ReceiptClickListener passes that receipt's count and academic year to
 * getReceipt. A successful details reply stores receiptDetailsResponse and calls createPdf, which
 * reads it with seleDataBean and BRANCH_CODE, writes RECEIPT.pdf and starts
 * ReceiptDetailsActivity. A Constants1.HOME result from the viewer finishes this screen with the
 * same result.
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

import com.app.beans.GetAllReceiptResponse;
import com.app.beans.ParentLoginResponse;
import com.app.beans.ReceiptCustomizeBean;
import com.app.beans.ReceiptDetailsResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.app.utils.EnglishNumberToWords;
import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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
import java.util.Vector;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentReceiptActivity extends Activity
{
    public int REQ_ID=-1;
    AxisBoldTextView lblStudentName;
    APIInterface apiInterface;
    /**
     * Set once in onCreate from the selected child; it prefixes every receipt number shown in the
     * list, the PDF and the viewer extra.
     */
    String BRANCH_CODE="";

    ParentLoginResponse parentLoginResponse;
    /**
     * The child picked by position; createPdf takes the student name, region code and branch name
     * from it rather than from the receipt reply.
     */
    ParentLoginResponse.DataBean seleDataBean;
    /**
     * Kept after the list request so each row's click listener can look up its receipt count and
     * academic year by index.
     */
    GetAllReceiptResponse getAllReceiptResponse;
    /**
     * Cleared at the start of getReceipt and set from the reply body; createPdf reads it, so it
     * must be set before that call.
     */
    ReceiptDetailsResponse receiptDetailsResponse;

    LinearLayout dataLayout;
    AxisBoldTextView title;

    /**
     * TOTAL_RECEIPT_COUNT starts at 30 but displayReceiptData replaces it with the reply's size
     * before sizing the row arrays; position stays 0 when the intent carries no "position" extra.
     */
    int position=0,TOTAL_RECEIPT_COUNT=30,color_ID= 0;
    /**
     * Parallel arrays of row labels, where index i holds the labels of the i-th receipt in
     * getAllReceiptResponse.
     */
    AxisBoldTextView[] lblAmount, lblReceiptDate, lblReceiptNo,lblAcademicYear;
    View[] view;
    int TOTAL_COLLECTION=0;

    /**
     * Held in fields so the progress dialogs' cancel listeners can cancel the request in flight.
     */
    Call<ReceiptDetailsResponse> receiptDetailsResponseCall=null;
    Call<GetAllReceiptResponse> getAllReceiptResponseCall=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_student_feesreceipt);
        lblStudentName = findViewById(R.id.lblStudentName);
        dataLayout=findViewById(R.id.dataLayout);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("position"))
                position = getIntent().getExtras().getInt("position");
        }
        Gson gson = new Gson();
        // The parent login reply is stored as JSON in Constants1.sp and parsed again here instead
        // of being passed in the intent.
        parentLoginResponse = gson.fromJson(Constants1.sp.getString(Constants1.KEY_PARENTLOGINRESPONSE, ""), ParentLoginResponse.class);

        // get(position) throws if the stored list has no entry at that index, so the caller must
        // pass a valid child index.
        lblStudentName.setText(""+parentLoginResponse.getData().get(position).getSTUDENTNAME());
        seleDataBean=parentLoginResponse.getData().get(position);

        BRANCH_CODE=seleDataBean.getBRANCHCODE();
        apiInterface= APIClient.getClient().create(APIInterface.class);
        // The list fills in later, when the reply arrives; until then only the student name is
        // shown.
        getStudentAllReceipt(seleDataBean.getSTUDENTCODE(),BRANCH_CODE);
    }

    public void displayReceiptData() {
        // Every row array is sized to the reply's receipt count, so a reply with zero receipts
        // adds no rows.
        TOTAL_RECEIPT_COUNT = getAllReceiptResponse.getData().size();

        view = new View[TOTAL_RECEIPT_COUNT];
        lblAmount = new AxisBoldTextView[TOTAL_RECEIPT_COUNT];
        lblReceiptDate = new AxisBoldTextView[TOTAL_RECEIPT_COUNT];
        lblReceiptNo = new AxisBoldTextView[TOTAL_RECEIPT_COUNT];
        lblAcademicYear = new AxisBoldTextView[TOTAL_RECEIPT_COUNT];

        for (int i = 0; i < TOTAL_RECEIPT_COUNT; i++) {
            // Inflated with no parent and then added to dataLayout below, so each row is a
            // separate view with its own labels.
            view[i] = View.inflate(this, R.layout.inflate_receipt_list, null);
            lblAmount[i] = view[i].findViewById(R.id.lblAmount);
            lblReceiptDate[i] = view[i].findViewById(R.id.lblReceiptDate);
            lblReceiptNo[i] = view[i].findViewById(R.id.lblReceiptNumber);
            lblAcademicYear[i] = view[i].findViewById(R.id.lblAcademicYear);
            // The amount shows as the R.string.Rs text, then ". ", then the number with grouping
            // commas from Constants1.addGroupingCommas.
            lblAmount[i].setText(getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas(""+getAllReceiptResponse.getData().get(i).getTOTALAMOUNT()));
            // The row's receipt number is the branch code followed by the receipt count in the
            // form Constants1.getModifiedRecieptCode returns.
            lblReceiptNo[i].setText(BRANCH_CODE+Constants1.getModifiedRecieptCode(getAllReceiptResponse.getData().get(i).getRECEIPTCOUNT()));
            lblReceiptDate[i].setText(""+ Constants1.parseDate(getAllReceiptResponse.getData().get(i).getENTRYDATE()));
            Log.v(Constants1.TAG,"RECEIPT DATE------"+getAllReceiptResponse.getData().get(i).getENTRYDATE());
            lblAcademicYear[i].setText("Academic Year. " + getAllReceiptResponse.getData().get(i).getACADEMICYEAR());
            // The listener keeps index i, so a tap later fetches details for the receipt at the
            // same position in getAllReceiptResponse.
            view[i].setOnClickListener(new StudentReceiptActivity.ReceiptClickListener(i));
            // Rows are appended to whatever dataLayout already holds; nothing removes earlier
            // rows.
            dataLayout.addView(view[i]);
        }
    }

    /**
     * Lays out the receipt from receiptDetailsResponse: a bordered page, the logo, an info block,
     * a fee table with total and amount in words, and a stamp. It then hands the file path to the
     * viewer.
     */
    private void createPdf(int pos)
    {
        Document document = new Document();
        // Margins of 10 points on every side, matching the border rectangle inset below.
        document.setMargins(10, 10,10, 10);
        try {

            // Receipts go to a RECEIPT folder at the external storage root, which is created when
            // missing.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RECEIPT";
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();

            Log.d("PDFCreator", "PDF Path: " + path);
            // The name is fixed, so each new receipt overwrites the previous file, and the viewer
            // always gets the same path.
            String fileNAME="RECEIPT.pdf";
            File file = new File(dir,fileNAME);
            FileOutputStream fOut = new FileOutputStream(file);
            // The writer must be bound to the document before open(), or nothing is written to
            // fOut.
            PdfWriter.getInstance(document, fOut);

            //open the document
            document.open();

            // The border is inset 10 points from each page edge; setBorder(BOX) below switches on
            // all four sides with a 2-point black line.
            Rectangle rect = new Rectangle(10, 10,document.getPageSize().getWidth()-10, document.getPageSize().getHeight()-10);
            rect.enableBorderSide(Rectangle.LEFT);
            rect.enableBorderSide(Rectangle.RIGHT);
            rect.enableBorderSide(Rectangle.BOTTOM);
            rect.enableBorderSide(Rectangle.TOP);
            rect.setBorderColor(BaseColor.BLACK);
            rect.setBorder(Rectangle.BOX);
            rect.setBorderWidth(2f);
            document.add(rect);

            document.add( new Phrase( "\n" ) );

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The logo drawable is decoded, re-encoded as JPEG at quality 100 and given to iText
            // as bytes, because iText cannot take an Android Bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.iqralogo_receipt);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Image myImg = Image.getInstance(stream.toByteArray());
            myImg.setAlignment(Image.ALIGN_CENTER);
            document.add(myImg);

            document.add( new Phrase( "\n" ) );

            // A one-column table holding a single borderless cell stacks the info lines as
            // paragraphs, with no visible grid.
            PdfPTable table = new PdfPTable(1);
            PdfPCell cell = new PdfPCell();
            cell.setBorder(Rectangle.NO_BORDER);
            Font f1 = new Font(Font.FontFamily.COURIER);
            f1.setSize(18);

            // The first line uses leading 22 and the rest 20, all in 18-point Courier, so the
            // padded labels line up in the fixed-width font.
            Paragraph p=new Paragraph(22,"RECEIPT NO    : "+BRANCH_CODE+ Constants1.getModifiedRecieptCode(receiptDetailsResponse.getData().getReceiptMaster().getRECEIPTNO()), f1);
            p.setFont(f1);
            cell.addElement(p);

            Paragraph p1=new Paragraph(20,"STUDENT NAME  : "+seleDataBean.getSTUDENTNAME(), f1);
            p1.setFont(f1);
            cell.addElement(p1);

            Paragraph p2=new Paragraph(20,"STANDARD      : "+receiptDetailsResponse.getData().getReceiptMaster().getSTANDARD(), f1);
            p2.setFont(f1);
            cell.addElement(p2);

            final String PAYMENT_METHOD = receiptDetailsResponse.getData().getReceiptMaster().getPAYMETHOD();
            Paragraph p3=new Paragraph(20,"PAYMENT MODE  : "+PAYMENT_METHOD, f1);
            p3.setFont(f1);
            cell.addElement(p3);

            // The cheque number line is added for any mode other than CASH, compared
            // case-insensitively. A null pay method throws here and the catch says so, so no PDF
            // opens.
            if(!PAYMENT_METHOD.equalsIgnoreCase("CASH")) {
                String CHEQUE_NUMBER=receiptDetailsResponse.getData().getReceiptMaster().getCHQNO();
                Paragraph p4 = new Paragraph(20, "CHEQUE NO     : " + CHEQUE_NUMBER, f1);
                p4.setFont(f1);
                cell.addElement(p4);
            }

            Paragraph p4=new Paragraph(20,"ACADEMIC YEAR : "+receiptDetailsResponse.getData().getReceiptMaster().getACADEMICYEAR(), f1);
            p4.setFont(f1);
            cell.addElement(p4);

            Paragraph p5=new Paragraph(20,"REGION        : "+seleDataBean.getREGIONCODE(), f1);
            p5.setFont(f1);
            cell.addElement(p5);

            Paragraph p6=new Paragraph(20,"BRANCH        : "+seleDataBean.getBRANCHNAME(), f1);
            p6.setFont(f1);
            cell.addElement(p6);

            Paragraph p7=new Paragraph(20,"RECEIPT DATE  : "+ Constants1.parseDate(receiptDetailsResponse.getData().getReceiptMaster().getENTRYDATE()), f1);
            p7.setFont(f1);
            cell.addElement(p7);
            table.addCell(cell);
            document.add(table);

            document.add(Chunk.NEWLINE);

            // The relative widths 1:5:5 give the "#" column 1/11 of the table and each of the
            // other two columns 5/11, at 100 percent of the page width.
            float[] columnWidths = new float[] { 1f, 5f,5f};

            PdfPTable table_details = new PdfPTable(columnWidths);
            document.add(new Phrase("\n"));
            table_details.setWidthPercentage(100);
            table_details.getDefaultCell().setUseAscender(true);
            table_details.getDefaultCell().setUseDescender(true);
            Font f = new Font(Font.FontFamily.HELVETICA, 13,Font.NORMAL, GrayColor.GRAYBLACK);
            PdfPCell cell_item = new PdfPCell(new Phrase("This is a header",f));
            cell_item.setBackgroundColor(GrayColor.GRAYBLACK);
            cell_item.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_item.setColspan(3);

            table_details.getDefaultCell().setBackgroundColor(new GrayColor(0.75f));
            table_details.setHorizontalAlignment(Element.ALIGN_CENTER);

            String[] CELL_HEAR={"#","PARTICULAR","AMOUNT (in Rs)"};

            Font header_font = new Font(Font.FontFamily.HELVETICA, 13,Font.BOLD, GrayColor.GRAYBLACK);

            // Adds the header row: three centred bold cells on a 0.75 gray background.
            for(int i = 0 ; i < 3 ; i ++) {
                PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i],header_font));
                cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_header.setBackgroundColor(new GrayColor(0.75f));
                table_details.addCell(cell_header);
            }

            int TOTAL=0;
            Vector<ReceiptCustomizeBean> receiptCustomizeBeans=new Vector<>();
            int ACADEMIC_AMOUNT=0,DARS_AMOUNT=0;
            String ACADEMIC_TYPES="";
            // Splits monthly fee lines. A line whose type starts with "MONTH_" and whose amount is
            // over 300 gives 300 to the academic total and the rest to the dars total. Any other
            // line stays a row of its own. Amounts must be integer strings, or parseInt throws and
            // the generic catch shows the failure alert.
            for(int i=0;i<receiptDetailsResponse.getData().getReceiptDetail().size();i++)
            {
                String PARTICULAR_TITLE=receiptDetailsResponse.getData().getReceiptDetail().get(i).getFEESTYPE();
                String AMOUNT=receiptDetailsResponse.getData().getReceiptDetail().get(i).getAMOUNT();

                // Because of short-circuit evaluation, the amount is parsed here only for MONTH_
                // lines; other lines are parsed later, in the row loop.
                if(PARTICULAR_TITLE.startsWith("MONTH_") && Integer.parseInt(AMOUNT)>300)
                {
                    ACADEMIC_AMOUNT+=300;
                    // Joins the month fee type names with ", " for the combined row's label.
                    if(ACADEMIC_TYPES.length()>0)
                        ACADEMIC_TYPES=ACADEMIC_TYPES+", "+PARTICULAR_TITLE;
                    else
                        ACADEMIC_TYPES=PARTICULAR_TITLE;
                    DARS_AMOUNT+=Integer.parseInt(AMOUNT)-300;
                }
                else
                {
                    ReceiptCustomizeBean receiptCustomizeBean=new ReceiptCustomizeBean();
                    receiptCustomizeBean.setPARTICULAR(PARTICULAR_TITLE);
                    receiptCustomizeBean.setAMOUNT(AMOUNT);
                    receiptCustomizeBeans.add(receiptCustomizeBean);
                }
            }
            // When at least one month line was split, two combined rows go to the front. For
            // MONTH_JUNE 500, MONTH_JULY 450 and EXAM 100, row 1 reads "(MONTH_JUNE, MONTH_JULY)"
            // with 600, row 2 is the dars row with 350, and row 3 is EXAM with 100.
            if(ACADEMIC_AMOUNT>0)
            {
                ReceiptCustomizeBean receiptCustomizeBean=new ReceiptCustomizeBean();
                receiptCustomizeBean.setPARTICULAR("Academic Feees ("+ACADEMIC_TYPES+")");
                receiptCustomizeBean.setAMOUNT(""+ACADEMIC_AMOUNT);
                // Inserting at 0 and then at 1 keeps the academic row before the dars row, ahead
                // of the other fee rows.
                receiptCustomizeBeans.insertElementAt(receiptCustomizeBean,0);

                ReceiptCustomizeBean receiptCustomizeBean1=new ReceiptCustomizeBean();
                receiptCustomizeBean1.setPARTICULAR("Arabic Dars Fees");
                receiptCustomizeBean1.setAMOUNT(""+DARS_AMOUNT);
                receiptCustomizeBeans.insertElementAt(receiptCustomizeBean1,1);
            }

            // Each row is numbered from 1 and its amount is added to TOTAL, so the total equals
            // the sum of the displayed rows. In the example above that is 600 + 350 + 100 = 1050.
            for(int i = 0 ; i < receiptCustomizeBeans.size() ; i ++)
            {
                String PARTICULAR_TITLE=receiptCustomizeBeans.get(i).getPARTICULAR();
                String AMOUNT=receiptCustomizeBeans.get(i).getAMOUNT();
                TOTAL+=Integer.parseInt(AMOUNT);
                PdfPCell cell_details = new PdfPCell(new Phrase(""+(i+1),f));
                cell_details.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_details.addCell(cell_details);
                PdfPCell cell_details1 = new PdfPCell(new Phrase(""+PARTICULAR_TITLE,f));
                cell_details1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table_details.addCell(cell_details1);
                PdfPCell cell_details2 = new PdfPCell(new Phrase(""+ Constants1.addGroupingCommas(AMOUNT),f));
                cell_details2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table_details.addCell(cell_details2);
            }

            // The total row has an empty "#" cell, the word TOTAL, and the sum with grouping
            // commas, all in bold on gray.
            PdfPCell cell_details= new PdfPCell(new Phrase("",header_font));
            cell_details.setBackgroundColor(new GrayColor(0.75f));
            cell_details.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details);

            PdfPCell cell_details1 = new PdfPCell(new Phrase("TOTAL",header_font));
            cell_details1.setBackgroundColor(new GrayColor(0.75f));
            cell_details1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details1);

            PdfPCell cell_details2 = new PdfPCell(new Phrase(""+ Constants1.addGroupingCommas(""+TOTAL),header_font));
            cell_details2.setBackgroundColor(new GrayColor(0.75f));
            cell_details2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table_details.addCell(cell_details2);

            // The total is also written in words by EnglishNumberToWords, capitalised with "Only"
            // appended, in one cell spanning all three columns.
            final String return_val_in_english= EnglishNumberToWords.convert(TOTAL);

            PdfPCell cell_details3 = new PdfPCell(new Phrase(""+ Constants1.capitalize(return_val_in_english)+" Only",f));
            cell_details3.setColspan(3);
            cell_details3.setBackgroundColor(new GrayColor(0.75f));
            cell_details3.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details3);

            document.add(table_details);

            document.add(new Phrase( "\n" ) );

            // The realisation note appears under the same rule as the cheque number line: any mode
            // other than CASH.
            if(!PAYMENT_METHOD.equalsIgnoreCase("CASH")) {
                Phrase realisation = new Phrase("  * Cheque subject to Realisation", f);
                document.add(realisation);
            }
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            // The stamp is converted to JPEG bytes in the same way as the logo, right-aligned and
            // indented 20 points from the right margin.
            Bitmap bitmap1 = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.stamp_image);
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
            Image myImg1 = Image.getInstance(stream1.toByteArray());
            myImg1.setAlignment(Image.ALIGN_RIGHT);
            myImg1.setIndentationRight(20f);
            document.add(myImg1);

            // The ACTION_VIEW intent is given an explicit class, so it always opens
            // ReceiptDetailsActivity, passing the displayed receipt number and the file path.
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setClass(StudentReceiptActivity.this, ReceiptDetailsActivity.class);
            pdfIntent.putExtra("RECEIPT_NUMBER",BRANCH_CODE+Constants1.getModifiedRecieptCode(receiptDetailsResponse.getData().getReceiptMaster().getRECEIPTNO()));
            pdfIntent.putExtra("RECEIPT_PATH",""+path+"/"+fileNAME);

            // Started with request code Constants1.HOME; onActivityResult checks only the result
            // code.
            startActivityForResult(pdfIntent, Constants1.HOME);

        } catch (DocumentException de) {
            // Every failure here, including storage errors, is logged and the user is told; no
            // viewer opens.
            Log.e("PDFCreator", "DocumentException:" + de);
            Constants1.displayDialogAlert("Failed to create the Receipt. Please try again", "Receipt Failed", StudentReceiptActivity.this);
        } catch (Exception e) {
            Log.e("PDFCreator", "ioException:" + e);
            Constants1.displayDialogAlert("Failed to create the Receipt. Please try again", "Receipt Failed", StudentReceiptActivity.this);
        }
        finally
        {
            // Runs whether the build succeeded or failed, so the document and its writer are
            // closed in both cases.
            document.close();
        }
    }

    /**
     * Fetches one receipt's details and, on a "true" status, builds its PDF. The POS argument is
     * passed through to createPdf.
     */
    public void getReceipt(String RECEIPT_COUNT,String BRANCH_CODE,String ACADEMIC_YEAR,int POS)
    {
        // Cleared first so that a failed or cancelled request cannot leave an earlier receipt's
        // details for createPdf.
        receiptDetailsResponse=null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Closing the progress dialog cancels the request once it has been enqueued; isExecuted is
        // true after enqueue.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(receiptDetailsResponseCall!=null) {
                    if (receiptDetailsResponseCall.isExecuted())
                        receiptDetailsResponseCall.cancel();
                }
            }
        });
        // The body holds the access key, a req_type naming the server action, and a nested "data"
        // object. A JSONException is swallowed, and the request is then sent with whatever fields
        // were put.
        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getFeesReceiptDetail_withyear");
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("RECEIPT_COUNT", ""+RECEIPT_COUNT);
            jsonObject1.put("BRANCH_CODE", BRANCH_CODE);
            jsonObject1.put("ACADEMIC_YEAR", ACADEMIC_YEAR);
            jsonObject.put("data", jsonObject1);
        }
        catch (Exception e){}
        Log.v(Constants1.TAG, "****Receipt Details Request****");
        Log.v(Constants1.TAG, "" + jsonObject.toString());

        // The whole JSON object is sent as one string argument to the API call.
        receiptDetailsResponseCall = apiInterface.getReceiptForTransaction(jsonObject.toString());
        receiptDetailsResponseCall.enqueue(new Callback<ReceiptDetailsResponse>() {
            @Override
            public void onResponse(Call<ReceiptDetailsResponse> call, final Response<ReceiptDetailsResponse> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so createPdf
                // and the dialogs run on the UI thread.
                receiptDetailsResponse=response.body();
                dialog.cancel();
                if(receiptDetailsResponse!=null)
                {
                    final String STATUS = receiptDetailsResponse.getStatus();
                    // Status is a string compared to "true" without regard to case; a null or any
                    // other status shows the server's msg instead.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        createPdf(POS);

                    } else {
                        final String MESSAGE = receiptDetailsResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
                else
                {
                    // A null body covers non-2xx replies and empty bodies. A network failure takes
                    // onFailure instead, which shows the same alert.
                    Constants1.displayDialogAlert("Failed to Download Receipt. Please try agai", "Downloading Failed", StudentReceiptActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ReceiptDetailsResponse> call, Throwable t) {
                // Cancels the failed call and dismisses the dialog, ignoring any error from the
                // dismissal, before showing the download-failed alert.
                call.cancel();

                try {
                    dialog.cancel();
                }
                catch (Exception e)
                {
                }
                Constants1.displayDialogAlert("Failed to Download Receipt. Please try agai", "Downloading Failed", StudentReceiptActivity.this);
            }
        });
    }

    /**
     * Requests every receipt for the student and branch, with the same progress, cancel and JSON
     * pattern as getReceipt, and fills the list on success.
     */
    public void getStudentAllReceipt(String STUDENT_CODE,String BRANCH_CODE)
    {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(getAllReceiptResponseCall!=null) {
                    if (getAllReceiptResponseCall.isExecuted())
                        getAllReceiptResponseCall.cancel();
                }
            }
        });

        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            // Same request shape as in getReceipt, with req_type getStudentReceipts and the
            // student and branch codes as data.
            jsonObject.put("req_type", "getStudentReceipts");

            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("STUDENT_CODE", STUDENT_CODE);
            jsonObject1.put("BRANCH_CODE", BRANCH_CODE);

            jsonObject.put("data", jsonObject1);
        }
        catch (Exception e){}
        Log.v(Constants1.TAG, "****Get Student Receipt Request****");
        Log.v(Constants1.TAG, "" + jsonObject.toString());

        getAllReceiptResponseCall = apiInterface.getAllReceipt(jsonObject.toString());
        getAllReceiptResponseCall.enqueue(new Callback<GetAllReceiptResponse>() {
            @Override
            public void onResponse(Call<GetAllReceiptResponse> call, final Response<GetAllReceiptResponse> response) {
                getAllReceiptResponse=response.body();
                dialog.cancel();
                // A null body only dismisses the dialog: no message is shown and the list stays
                // empty.
                if(getAllReceiptResponse!=null)
                {
                    final String STATUS = getAllReceiptResponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        displayReceiptData();
                    } else {
                        final String MESSAGE = getAllReceiptResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<GetAllReceiptResponse> call, Throwable t) {
                call.cancel();

                try {
                    dialog.cancel();
                }
                catch (Exception e)
                {
                }

                // A network failure shows the throwable's text in a short toast instead of a
                // dialog.
                Toast.makeText(getApplicationContext(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reports Constants1.HOME to the starting activity before closing this screen.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    /**
     * Closes without setting a result, so the caller gets the default canceled result.
     */
    public void backIconClick(View view) {
        finish();
    }

    public void startNextActivity() {
    }

    /**
     * Passes a HOME result from the receipt viewer on up and closes this screen; any other result
     * leaves it open on the list.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }

    /**
     * Click handler for one list row, holding the row's index into getAllReceiptResponse's data.
     */
    public class ReceiptClickListener implements View.OnClickListener {
        int pos;

        public ReceiptClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View viw) {
            // Looks up the receipt count and academic year at the stored index when tapped, and
            // sends them with the shared branch code.
            getReceipt(getAllReceiptResponse.getData().get(pos).getRECEIPTCOUNT(),BRANCH_CODE,getAllReceiptResponse.getData().get(pos).getACADEMICYEAR(),pos);
        }
    }
}
