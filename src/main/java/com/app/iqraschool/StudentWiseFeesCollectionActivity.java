/*
 * Shows one branch's fee receipts for a date or a date range as coloured rows with a running
 * total, and turns a tapped receipt into a PDF. onCreate reads the branch, region and dates from
 * the intent extras and calls getBranchWiseCollection, whose callback stores the response in a
 * field and calls dislayStudentCollection to build the rows. A tap calls getReceipt, whose
 * callback stores the receipt detail and calls createPdf, which reads both stored responses,
 * writes the file and opens ReceiptDetailsActivity. A long press by a permitted head-office user
 * goes through deleteConfirmatin to deleteReceipt, which reloads the list on success. Admin users
 * can also pick a single day from the date label, which reloads the list for that day.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.BranchWiseReceiptDetailsResponse;
import com.app.beans.DeleteFeesReceiptResponse;
import com.app.beans.ReceiptCustomizeBean;
import com.app.beans.ReceiptDetailsResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.app.utils.EnglishNumberToWords;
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
import java.util.Calendar;
import java.util.Vector;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each of the three request methods shows its own progress dialog and keeps its Call in a field,
 * so cancelling the dialog can cancel the request still in flight; results are handled in the
 * Retrofit callbacks.
 */
public class StudentWiseFeesCollectionActivity extends Activity {

    public int REQ_ID = -1;

    //INTENT Variables
    int TYPE = 0;
    String REGION_CODE = "";
    String REGION_NAME = "";
    String DATE_FROM = "";
    String DATE_TO = "";
    String BRANCH_CODE = "";
    String BRANCH_NAME = "";
    /**
     * Every other row's background is set with Color.parseColor on this value, so it must be a
     * colour string that method accepts or building the rows throws.
     */
    String REGION_COLOR = "";
    /**
     * The 30 is only a starting value; dislayStudentCollection overwrites it with the response's
     * row count before any row array is sized.
     */
    int  TOTAL_STUDENT_COUNT = 30;
    /**
     * Toggles between 0 and 1 for each row drawn, so rows alternate colours. It is not reset when
     * the list reloads, so the first row's colour depends on whether the previous load drew an odd
     * or even number of rows.
     */
    int color_ID = 0 ;

    /**
     * Sum of the rows' TOTALAMOUNT values; dislayStudentCollection zeroes it before each rebuild,
     * so a reload does not add to the old total.
     */
    int TOTAL_COLLECTION = 0 ;
    //View Declarations for Top
    AxisBoldTextView lblTitle, lblBranchName , lblTotalCollection , lblDateSelected;


    //Container
    LinearLayout dataLayout ;
    /**
     * One inflated row view per receipt, index-aligned with the label arrays below and with the
     * response's data list; all are recreated on each load.
     */
    View view[];

    //Rows for Student List
    AxisBoldTextView lblStudentName[] , lblAmount[] , lblSr[] , lblReceiptNo[], lblPaymentMode[], lblStudentCode[];

    //API
    APIInterface apiInterface ;
    /**
     * Holds the latest list response. The row click listeners and createPdf read it by row index
     * at the time they run, not when the rows were built.
     */
    BranchWiseReceiptDetailsResponse branchWiseReceiptDetailsResponse ;
    /**
     * Receipt detail for the tapped row; getReceipt clears it and its callback fills it just
     * before createPdf reads it.
     */
    ReceiptDetailsResponse receiptDetailsResponse ;

    /**
     * Kept in fields only so that each progress dialog's cancel listener can reach and cancel the
     * matching request.
     */
    Call<BranchWiseReceiptDetailsResponse> branchWiseReceiptDetailsResponseCall = null ;
    Call<ReceiptDetailsResponse> receiptDetailsResponseCall = null ;
    Call<DeleteFeesReceiptResponse> deleteFeesReceiptResponseCall = null ;



    /**
     * The date the picker opens at: today at first, then the last day the user picked.
     */
    private int mYear_from, mMonth_from, mDay_from,mYear_to, mMonth_to, mDay_to;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is needed or the
        // call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_studentwise_feescollection);


        //Finding view by id
        lblTitle = (AxisBoldTextView) findViewById(R.id.lblTitle);
        lblBranchName = (AxisBoldTextView) findViewById(R.id.lblBranchName);
        lblTotalCollection = (AxisBoldTextView) findViewById(R.id.lblTotalCollection);
        lblDateSelected = (AxisBoldTextView) findViewById(R.id.lblDateSelected);

        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);

        // Without extras every intent field keeps its default, including an empty BRANCH_CODE that
        // is then sent in the first request.
        if(getIntent().getExtras() != null ) {
            TYPE = getIntent().getExtras().getInt("TYPE");
            REGION_CODE = getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME = getIntent().getExtras().getString("REGION_NAME");
            REGION_COLOR = getIntent().getExtras().getString("REGION_COLOR");
            DATE_FROM = getIntent().getExtras().getString("DATE_FROM");
            DATE_TO = getIntent().getExtras().getString("DATE_TO");
            BRANCH_CODE = getIntent().getExtras().getString("BRANCH_CODE");
            BRANCH_NAME = getIntent().getExtras().getString("BRANCH_NAME");

        }


        // TYPE 1 means a single day, shown as "for <date>"; any other value shows the from–to
        // range.
        if(TYPE == 1) {
            lblDateSelected.setText(Html.fromHtml("<b>for </b>"+DATE_FROM));
        }
        else {
            lblDateSelected.setText(Html.fromHtml("<b>from </b>"+DATE_FROM+" <b> to </b>"+DATE_TO));
        }

        lblBranchName.setText(BRANCH_NAME);

        apiInterface = APIClient.getClient().create(APIInterface.class);


        // First load; the dates arrive in the display format used by the label and are converted
        // by Constants1.parseDateToYYYY_MM_DD before being sent.
        getBranchWiseCollection(BRANCH_CODE, Constants1.parseDateToYYYY_MM_DD(DATE_FROM),Constants1.parseDateToYYYY_MM_DD(DATE_TO));


        //Selection of Date
        final Calendar c = Calendar.getInstance();
        mYear_from = c.get(Calendar.YEAR);
        mMonth_from = c.get(Calendar.MONTH);
        mDay_from = c.get(Calendar.DAY_OF_MONTH);

        // Only admin logins get a clickable date label; for other logins the range from the intent
        // is fixed.
        if(Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN) {
            lblDateSelected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Picking a date reloads the collection for that single day
                    DatePickerDialog datePickerDialog = new DatePickerDialog(StudentWiseFeesCollectionActivity.this,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        mYear_from = year;
                                        mMonth_from = monthOfYear;
                                        mDay_from = dayOfMonth;
                                        // DatePicker months are zero-based, so one is added to get
                                        // the calendar month.
                                        String DATE = "" + dayOfMonth + "/" + (monthOfYear+1) + "/" + year;

                                        // Only the day gets a leading zero: day 5 with monthOfYear
                                        // 2 gives "05/3/" followed by the year.
                                        if (mDay_from < 10) {
                                        	DATE = "0"+dayOfMonth+ "/" + (monthOfYear+1) + "/" + year ;
                                            
                                        }

                                        lblDateSelected.setText(Html.fromHtml("<b>for </b>"+DATE) );
                                        // Both ends are set to the picked day, so the reload below
                                        // and any later reload after a delete use a one-day range.
                                        DATE_FROM = DATE ;
                                        DATE_TO = DATE ;
                                        Log.v(Constants1.TAG,"FROM DATE----"+DATE_FROM +"-------DATE TO ----"+DATE_TO);
                                        getBranchWiseCollection(BRANCH_CODE, Constants1.parseDateToYYYY_MM_DD(DATE_FROM),Constants1.parseDateToYYYY_MM_DD(DATE_TO));

                                    }
                                }, mYear_from, mMonth_from, mDay_from);


                    datePickerDialog.show();
                }
            });
        }

    }


    /**
     * Rebuilds the whole list from branchWiseReceiptDetailsResponse: sizes the row arrays to the
     * data count, inflates one row per receipt, fills its labels, sums the amounts and finally
     * writes the total label. An empty data list leaves the container empty and shows a total of
     * 0.
     */
    public void dislayStudentCollection() {
        TOTAL_COLLECTION = 0 ;
        TOTAL_STUDENT_COUNT = branchWiseReceiptDetailsResponse.getData().size();
        view = new View[TOTAL_STUDENT_COUNT];
        lblStudentName = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblAmount = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblReceiptNo = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblPaymentMode = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblStudentCode = new AxisBoldTextView[TOTAL_STUDENT_COUNT];

        // Clears rows from an earlier load; without it a reload would append a second copy below
        // the old rows.
        dataLayout.removeAllViews();

        for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {

            view[i] = View.inflate(StudentWiseFeesCollectionActivity.this, R.layout.inflate_collection_student_list, null);

            lblStudentName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentName);
            lblAmount[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAmount);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
            lblReceiptNo[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblReceiptNo);
            lblPaymentMode[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblPaymentMode);
            lblStudentCode[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentCode);

            lblStudentName[i].setText(branchWiseReceiptDetailsResponse.getData().get(i).getSTUDENTNAME());
            lblAmount[i].setText(Constants1.addGroupingCommas(""+branchWiseReceiptDetailsResponse.getData().get(i).getTOTALAMOUNT()));
            lblSr[i].setText("" + (i + 1));
            // The shown receipt number is the branch code followed by the code that
            // Constants1.getModifiedRecieptCode derives from the raw receipt number.
            lblReceiptNo[i].setText(""+BRANCH_CODE+Constants1.getModifiedRecieptCode(branchWiseReceiptDetailsResponse.getData().get(i).getRECEIPTNO()));

            String TEMP_CODE = branchWiseReceiptDetailsResponse.getData().get(i).getSTUDENTCODE();
            // Strips the branch code wherever it appears in the student code: with branch "B01",
            // the code "B01123" is shown as "123".
            if(TEMP_CODE.contains(BRANCH_CODE)){
                TEMP_CODE = TEMP_CODE.replace(BRANCH_CODE,"");
            }
            String TEMP_PAYMENT_MODE = "";
            // Any pay method other than CASH, in any letter case, is shown as "CHQ".
            if(branchWiseReceiptDetailsResponse.getData().get(i).getPAYMETHOD().equalsIgnoreCase("CASH")){
                TEMP_PAYMENT_MODE = "CASH" ;
            }
            else
                TEMP_PAYMENT_MODE = "CHQ"  ;

            lblPaymentMode[i].setText(TEMP_PAYMENT_MODE);

            lblStudentCode[i].setText(""+TEMP_CODE);


            // TOTALAMOUNT must be a whole-number string; Integer.parseInt throws on a decimal or
            // empty value and the remaining rows and the total label are then not drawn.
            TOTAL_COLLECTION += Integer.parseInt(branchWiseReceiptDetailsResponse.getData().get(i).getTOTALAMOUNT());


            // The listeners keep only the row index, so they stay in step with the data only while
            // the response in the field is the one these rows were built from.
            view[i].setOnClickListener(new ReceiptClickListener(i));
            view[i].setOnLongClickListener(new ReceiptLongClickListener(i));


            lblStudentName[i].setTextColor(Color.WHITE);
            lblAmount[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);
            lblReceiptNo[i].setTextColor(Color.WHITE);
            lblPaymentMode[i].setTextColor(Color.WHITE);
            lblStudentCode[i].setTextColor(Color.WHITE);

            // Even-numbered rows in the toggle get the region colour with white text, odd ones a
            // white background with blue text; the white text set above is the default that the
            // second branch overrides.
            if (color_ID == 0) {
                color_ID = 1;
                view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
            }
            else{
                color_ID = 0;

                view[i].setBackgroundColor(Color.WHITE);
                lblStudentName[i].setTextColor(Color.BLUE);
                lblAmount[i].setTextColor(Color.BLUE);
                lblSr[i].setTextColor(Color.BLUE);
                lblReceiptNo[i].setTextColor(Color.BLUE);
                lblPaymentMode[i].setTextColor(Color.BLUE);
                lblStudentCode[i].setTextColor(Color.BLUE);

            }

            dataLayout.addView(view[i]);
        }

        // The total uses the summed integer, formatted with grouping commas and prefixed with the
        // currency string from resources.
        lblTotalCollection.setText("Total Collection : "+getResources().getString(R.string.Rs)+". "+Constants1.addGroupingCommas(""+TOTAL_COLLECTION));

    }

    /**
     * Asks before deleting and shows the receipt number and amount in the same formats the row
     * uses. YES hands the student code and raw receipt number to deleteReceipt together with the
     * activity's BRANCH_CODE field; NO only closes the dialog.
     */
    public void deleteConfirmatin(final String STUDENT_CODE, final String RECEIPT_NO, String  TOTAL_MOUNT){
        new AlertDialog.Builder(this)
                .setTitle("Delete Confirmation")
                .setMessage("Are you sure you want to delete Receipt No. "+BRANCH_CODE+Constants1.getModifiedRecieptCode(RECEIPT_NO)+" of Amount Rs. "+Constants1.addGroupingCommas(TOTAL_MOUNT)+" ?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
                    deleteReceipt(STUDENT_CODE , BRANCH_CODE , RECEIPT_NO);

                    Log.v(Constants1.TAG,"STUDENT_CODE"+STUDENT_CODE+"------RECEIPT_NO"+RECEIPT_NO+"------BRANCH_CODE"+BRANCH_CODE);
                }})
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
                    return;
                }})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Posts a branchWiseReceipts request for the given branch and dates, then on a true status
     * rebuilds the rows, and on any other status clears the rows, shows a zero total and the
     * server message. The BRANCH_CODE parameter shadows the field of the same name.
     */
    public void getBranchWiseCollection(final String BRANCH_CODE , String FROM , String TO) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the spinner also cancels a request that has already been started, so
                // a late response does not redraw the list.
                if(branchWiseReceiptDetailsResponseCall!=null && branchWiseReceiptDetailsResponseCall.isExecuted()){
                    branchWiseReceiptDetailsResponseCall.cancel();
                }

            }
        });



        // The request is a JSON string: the access key, a req_type naming the server operation,
        // and a nested data object carrying the filter values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY );
            jsonObject.put("req_type", "branchWiseReceipts");
            // TYPE "ALL" is sent for every load, and the academic year always comes from
            // Constants1 rather than from the intent.
            JSONObject jsonObject_data = new  JSONObject()
                    .put("TYPE", "ALL")
                    .put("BRANCH_CODE", BRANCH_CODE)
                    .put("FROM", FROM)
                    .put("TO", TO)
                    .put("ACADEMIC_YEAR",  Constants1.CURRENT_ACEDMIC_YEAR);



            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Branch Wise Collection Request****");
        // The access key stays out of the log
        Log.v(Constants1.TAG, "" + jsonObject.optString("data"));


        branchWiseReceiptDetailsResponseCall = apiInterface.branchWiseReceiptCollection(jsonObject.toString());
        branchWiseReceiptDetailsResponseCall.enqueue(new Callback<BranchWiseReceiptDetailsResponse>() {
            @Override
            public void onResponse(Call<BranchWiseReceiptDetailsResponse> call,
                                   Response<BranchWiseReceiptDetailsResponse> response) {
                // The body is stored before the status is checked; a null body only dismisses the
                // spinner and leaves the rows on screen unchanged.
                branchWiseReceiptDetailsResponse = response.body();
                dialog.cancel();
                if (branchWiseReceiptDetailsResponse != null) {
                    String STATUS = branchWiseReceiptDetailsResponse.getStatus() ;
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        dislayStudentCollection();




                    } else {
                        // On a false status the old rows and total are cleared so they are not
                        // mistaken for this range's result.
                        String MESSAGE = branchWiseReceiptDetailsResponse.getMsg();
                        dataLayout.removeAllViews();
                        lblTotalCollection.setText("Total Collection : 0");
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<BranchWiseReceiptDetailsResponse> call, Throwable t) {
                // A network failure only dismisses the spinner; no message is shown and the list
                // keeps its previous contents.
                call.cancel();
                try {
                    dialog.cancel();
                }
                catch (Exception e) {

                }
            }

        });
    }

    /**
     * Opens the receipt for one row: it passes that row's receipt number and academic year with
     * the activity's branch code, plus the row index that createPdf later uses to read the name,
     * standard and date.
     */
    public class ReceiptClickListener implements View.OnClickListener {
        int pos ;
        public ReceiptClickListener(int pos) {
            this.pos = pos;
        }
        @Override
        public void onClick(View viw) {
            getReceipt(branchWiseReceiptDetailsResponse.getData().get(pos).getRECEIPTNO(), BRANCH_CODE, branchWiseReceiptDetailsResponse.getData().get(pos).getACADEMICYEAR(), pos);
        }
    }

    /**
     * Deletion entry point for a row, gated on the login type and the stored head-office user id.
     */
    public class ReceiptLongClickListener implements View.OnLongClickListener {
        int pos ;
        public ReceiptLongClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public boolean onLongClick(View viw) {
            // Deletion is offered only to a head-office login whose stored user id matches one of
            // the two listed values, compared ignoring case; everyone else gets no response to the
            // long press.
            if(Constants1.LOGIN_TYPE == Constants1.LOGIN_HO
                    && (Constants1.sp.getString(Constants1.KEY_HOUSERID,"").equalsIgnoreCase("user_alpha01") || Constants1.sp.getString(Constants1.KEY_HOUSERID,"").equalsIgnoreCase("user_beta02")))
            {

                String STUDENT_CODE = branchWiseReceiptDetailsResponse.getData().get(pos).getSTUDENTCODE();
                String RECEIPT_NO = branchWiseReceiptDetailsResponse.getData().get(pos).getRECEIPTNO();
                String AMOUNT = branchWiseReceiptDetailsResponse.getData().get(pos).getTOTALAMOUNT();
                deleteConfirmatin(STUDENT_CODE , RECEIPT_NO , AMOUNT);
            }
            // Returning true marks the long press as handled, so the row's click listener does not
            // also fire and open the receipt.
            return true;
        }
    }


    /**
     * Builds the receipt PDF from receiptDetailsResponse (receipt number, pay method, cheque
     * number and fee lines) and from row pos of branchWiseReceiptDetailsResponse (name, standard,
     * academic year, entry date), then opens ReceiptDetailsActivity with the file path. It must
     * only run after getReceipt's callback has filled receiptDetailsResponse.
     */
    private void createPdf(int pos) {
        Document document = new Document();
        document.setMargins(10, 10, 10, 10);


        try {
            // Files go to a RECEIPT folder under external storage, created on first use.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RECEIPT";

            File dir = new File(path);
            if(!dir.exists())
                dir.mkdirs();
 

            Log.d("PDFCreator", "PDF Path: " + path);

            // Every receipt is written under the same file name, so each new receipt replaces the
            // previous file.
            String fileNAME = "RECEIPT"+".pdf";
            File file = new File(dir, fileNAME);
            FileOutputStream fOut = new FileOutputStream(file);

            PdfWriter.getInstance(document, fOut);

           
            document.open();
            // A page-size rectangle inset 10 points on every side draws the 2-point black frame
            // around the page.
            Rectangle rect = new Rectangle(10, 10, document.getPageSize().getWidth() - 10, document.getPageSize().getHeight()-10);
            rect.enableBorderSide(Rectangle.TOP);
            rect.enableBorderSide(Rectangle.BOTTOM);
            rect.enableBorderSide(Rectangle.LEFT);
            rect.enableBorderSide(Rectangle.RIGHT);
            rect.setBorderColor(BaseColor.BLACK);
            rect.setBorder(Rectangle.BOX);
            rect.setBorderWidth(2);
            document.add(rect);
            document.add(new Phrase("\n"));

            // Add Image
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The logo resource is re-encoded as JPEG at quality 100 into a byte array, because
            // iText's Image is built here from encoded bytes rather than from an Android Bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(),
                    R.drawable.iqralogo_receipt);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Image myImg = Image.getInstance(stream.toByteArray());
            myImg.setAlignment(Image.MIDDLE);
            document.add(myImg);


            //Adding Space
            document.add(new Phrase("\n"));


            // A one-column borderless table holds the header block so that all label lines stay
            // together in one cell.
            PdfPTable table = new PdfPTable(1);

            PdfPCell cell = new PdfPCell();
            cell.setBorder(Rectangle.NO_BORDER);

        	Font f1 = new Font(Font.FontFamily.COURIER);
        	f1.setSize(18);
            // Courier is monospaced, so the padded labels line up their colons; the first line
            // uses a leading of 22 and the rest 20.
            Paragraph p = new Paragraph(22,"RECEIPT NO    : " + BRANCH_CODE+ Constants1.getModifiedRecieptCode(
                    receiptDetailsResponse.getData().getReceiptMaster().getRECEIPTNO()), f1);
            p.setFont(f1);
            cell.addElement(p);

            String studnet_name = branchWiseReceiptDetailsResponse.getData().get(pos).getSTUDENTNAME();
            Paragraph p1 = new Paragraph(20,"STUDENT NAME  : "+studnet_name, f1);
            p1.setFont(f1);
            cell.addElement(p1);


            String STANDARD_NO = branchWiseReceiptDetailsResponse.getData().get(pos).getSTANDARD();
            Paragraph p2 = new Paragraph(20,"STANDARD      : " + STANDARD_NO, f1);
            p2.setFont(f1);
            cell.addElement(p2);


            String PAYMENT_METHOD = receiptDetailsResponse.getData().getReceiptMaster().getPAYMETHOD();
            Paragraph p3 = new Paragraph(20,"PAYMENT MODE  : " + PAYMENT_METHOD, f1);
            p3.setFont(f1);
            cell.addElement(p3);
            
         
            

            // The cheque-number line appears only for non-cash payments, matching the CASH/CHQ
            // rule used in the list.
            if(!PAYMENT_METHOD.equalsIgnoreCase("CASH")) {
                String CHEQUE_NUMBER = receiptDetailsResponse.getData().getReceiptMaster().getCHQNO();

                Paragraph p4 = new Paragraph(20,"CHEQUE NO     : "+CHEQUE_NUMBER, f1);
      	      p4.setFont(f1);
      	     cell.addElement(p4);
            }

            String ACADEMIC_YEAR = branchWiseReceiptDetailsResponse.getData().get(pos).getACADEMICYEAR();
            Paragraph p4 = new Paragraph(20,"ACADEMIC YEAR : " +ACADEMIC_YEAR, f1);
            p4.setFont(f1);
            cell.addElement(p4);


            Paragraph p5 = new Paragraph(20,"REGION        : "+REGION_NAME, f1);
           	p5.setFont(f1);
           	cell.addElement(p5);



           	Paragraph p6 = new Paragraph(20,"BRANCH        : " + BRANCH_NAME, f1);
            p6.setFont(f1);
            cell.addElement(p6);

            String RECEIPT_DATE= branchWiseReceiptDetailsResponse.getData().get(pos).getENTRYDATE();
            Paragraph p7 = new Paragraph(20,"RECEIPT DATE  : "+Constants1.parseDate(RECEIPT_DATE), f1);
            p7.setFont(f1);
            cell.addElement(p7);
           

            table.addCell(cell);
            document.add(table);



            document.add(Chunk.NEWLINE);

            // Relative widths 1:5:5 give the serial column 1/11 of the table width and the
            // particular and amount columns 5/11 each.
            float[] columnWidths = new float[]{1, 5, 5};
            PdfPTable table_details = new PdfPTable(columnWidths);

            document.add(new Phrase("\n"));

            table_details.setWidthPercentage(100);
            table_details.getDefaultCell().setUseAscender(true);
            table_details.getDefaultCell().setUseDescender(true);
            
            Font f  = new Font(Font.FontFamily.HELVETICA,13,Font.NORMAL,GrayColor.GRAYBLACK);

            PdfPCell cell_item = new PdfPCell(new Phrase("This is a header",f));
            cell_item.setBackgroundColor(GrayColor.GRAYBLACK);
            cell_item.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_item.setColspan(3);

            table_details.getDefaultCell().setBackgroundColor(new GrayColor(.75f));
            table_details.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The header row has exactly three cells, one per column, so fee rows start at the
            // beginning of a new row.
            String[] CELL_HEAR = {"#", "PARTICULAR", "AMOUNT (in Rs)"};
            Font header_font  = new Font(Font.FontFamily.HELVETICA,13,Font.BOLD,GrayColor.GRAYBLACK);
            for (int i = 0; i < 3; i++) {
                PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i],header_font));
                cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_header.setBackgroundColor(new GrayColor(.75f));
                table_details.addCell(cell_header);
                
            }

            
            int TOTAL = 0 ;
            Vector<ReceiptCustomizeBean> receiptCustomizeBeans = new Vector<ReceiptCustomizeBean>();
            
            int ACADEMIC_AMOUNT = 0 ;
            int DARS_AMOUNT = 0 ;
            String ACADEMIC_TYPES = "";
            
            // Monthly fees above 300 are split into academic fees (300 each) and Arabic Dars fees (the rest)
            for (int i = 0; i < receiptDetailsResponse.getData().getReceiptDetail().size() ; i++) {
            	String PARTICULAR_TITLE = receiptDetailsResponse.getData().getReceiptDetail().get(i).getFEESTYPE();
                String AMOUNT = receiptDetailsResponse.getData().getReceiptDetail().get(i).getAMOUNT();

                
                // Example: MONTH_ lines of 500 and 250 give an academic share of 300, a Dars share
                // of 200 and a separate 250 row, since only amounts above 300 are split. Every
                // amount must be a whole-number string for parseInt.
                if(PARTICULAR_TITLE.startsWith("MONTH_")) {

                    if(Integer.parseInt(AMOUNT) > 300) {
                        ACADEMIC_AMOUNT+= 300;
                        if (ACADEMIC_TYPES.length() > 0)
                            ACADEMIC_TYPES = ACADEMIC_TYPES + ", " + PARTICULAR_TITLE;
                        else
                            ACADEMIC_TYPES = PARTICULAR_TITLE;
                        DARS_AMOUNT += Integer.parseInt(AMOUNT) - 300;

                    }
                    else {

                        ReceiptCustomizeBean receiptCustomizeBean = new ReceiptCustomizeBean();
                        receiptCustomizeBean.setPARTICULAR(PARTICULAR_TITLE);
                        receiptCustomizeBean.setAMOUNT(AMOUNT);
                        receiptCustomizeBeans.add(receiptCustomizeBean);
                    }


                }
                else {

                    ReceiptCustomizeBean receiptCustomizeBean = new ReceiptCustomizeBean();
                    receiptCustomizeBean.setPARTICULAR(PARTICULAR_TITLE);
                    receiptCustomizeBean.setAMOUNT(AMOUNT);
                    receiptCustomizeBeans.add(receiptCustomizeBean);
                }
            }
            // The combined academic row goes to position 0 and the Dars row to position 1, ahead
            // of every unsplit line; both are added only when at least one month was split.
            if(ACADEMIC_AMOUNT > 0 ) {
                ReceiptCustomizeBean receiptCustomizeBean = new ReceiptCustomizeBean();
                receiptCustomizeBean.setPARTICULAR("Academic Feees ("+ACADEMIC_TYPES+")");
                receiptCustomizeBean.setAMOUNT(""+ACADEMIC_AMOUNT);
                receiptCustomizeBeans.insertElementAt(receiptCustomizeBean, 0);


                receiptCustomizeBean = new ReceiptCustomizeBean();
                receiptCustomizeBean.setPARTICULAR("Arabic Dars Fees");
                receiptCustomizeBean.setAMOUNT(""+DARS_AMOUNT);
                receiptCustomizeBeans.insertElementAt(receiptCustomizeBean, 1);
            }

            // Rows are numbered from 1 and TOTAL is summed from the rewritten list; the split
            // keeps the sum unchanged, since 300 plus 200 still equals 500.
            for (int i = 0; i < receiptCustomizeBeans.size() ; i++) {
            	String PARTICULAR_TITLE = receiptCustomizeBeans.get(i).getPARTICULAR();
            	String AMOUNT = receiptCustomizeBeans.get(i).getAMOUNT();
                
                
                TOTAL = TOTAL + Integer.parseInt(AMOUNT);
                
                PdfPCell cell_details = new PdfPCell(new Phrase(""+(i+1),f ));
                cell_details.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_details.addCell(cell_details);

                PdfPCell cell_details1 = new PdfPCell(new Phrase(""+PARTICULAR_TITLE,f));
                cell_details1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table_details.addCell(cell_details1);

                PdfPCell cell_details2 = new PdfPCell(new Phrase(""+Constants1.addGroupingCommas(AMOUNT),f ));
                cell_details2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table_details.addCell(cell_details2);

            }


            // The closing row has an empty serial cell, the word TOTAL and the summed amount, all
            // on the grey header background.
            PdfPCell cell_details = new PdfPCell(new Phrase("",header_font ));
            cell_details.setBackgroundColor(new GrayColor(.75f));
            cell_details.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details);

            PdfPCell cell_details1 = new PdfPCell(new Phrase("TOTAL",header_font));
            cell_details1.setBackgroundColor(new GrayColor(.75f));
            cell_details1.setHorizontalAlignment(Element.ALIGN_CENTER);
            
            table_details.addCell(cell_details1);

            PdfPCell cell_details2 = new PdfPCell(new Phrase(""+Constants1.addGroupingCommas(""+TOTAL),header_font));
            cell_details2.setBackgroundColor(new GrayColor(.75f));
            cell_details2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table_details.addCell(cell_details2);

           
            // The total is also written out in words, capitalised and followed by "Only", in a
            // cell spanning all three columns.
            String return_val_in_english = EnglishNumberToWords.convert(TOTAL);

            PdfPCell cell_details3= new PdfPCell(new Phrase(Constants1.capitalize(return_val_in_english) + " Only",f ));
            cell_details3.setColspan(3);
            cell_details3.setBackgroundColor(new GrayColor(.75f));
            cell_details3.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details3);


            document.add(table_details);

            document.add(new Phrase("\n"));


            // The realisation note is added only for non-cash payments.
            if(!PAYMENT_METHOD.equalsIgnoreCase("CASH")) {
                Phrase realisation = new Phrase("  * Cheque subject to Realisation" , f);
                document.add(realisation);
            }



            // The stamp image is encoded the same way as the logo and right-aligned 20 points in
            // from the margin.
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            Bitmap bitmap1 = BitmapFactory.decodeResource(getBaseContext().getResources(),
                    R.drawable.stamp_image);
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
            Image myImg1 = Image.getInstance(stream1.toByteArray());
            myImg1.setAlignment(Image.RIGHT);
            myImg1.setIndentationRight(20);
            document.add(myImg1);


            // The viewer gets the formatted receipt number and the full path of the file just
            // written.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(this, ReceiptDetailsActivity.class);
            
            
            intent.putExtra("RECEIPT_NUMBER", "" + BRANCH_CODE + Constants1.getModifiedRecieptCode(
            		
                    receiptDetailsResponse.getData().getReceiptMaster().getRECEIPTNO()));

            intent.putExtra("RECEIPT_PATH", "" + path+"/"+fileNAME);


            // Started with request code Constants1.HOME; onActivityResult below finishes this
            // screen too when the viewer returns HOME.
            startActivityForResult(intent, Constants1.HOME);

        } catch (DocumentException de) {
            Log.e("PDFCreator", "DocumentException:" + de);
            Constants1.showDialog("Unable to Create Receipt! Please try again", getApplicationContext());
        } catch (Exception e) {
            Log.e("PDFCreator", "ioException:" + e);
            Constants1.showDialog("Unable to Create Receipt! Please try again", getApplicationContext());
        } finally {
            // The document is closed whether or not writing succeeded.
            document.close();
        }
    }

    /**
     * Requests the full detail of one receipt, with the fee lines and the master record, and on a
     * true status builds its PDF for row POS. A false status shows the server message, and an
     * empty body shows a download-failed alert.
     */
    public void getReceipt(String RECEIPT_COUNT, final String BRANCH_CODE, String ACADEMIC_YEAR, final int POS) {
        // Cleared first so that a failed request leaves no detail from an earlier receipt.
        receiptDetailsResponse = null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(receiptDetailsResponseCall!=null && receiptDetailsResponseCall.isExecuted()){
                    receiptDetailsResponseCall.cancel();
                }
            }
        });


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getFeesReceiptDetail_withyear");
            JSONObject jsonObject_data = new JSONObject()
                    .put("RECEIPT_COUNT", "" + RECEIPT_COUNT)
                    .put("BRANCH_CODE" , BRANCH_CODE)
                    .put("ACADEMIC_YEAR", ACADEMIC_YEAR)
                    .put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);

            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Receipt Details Request****");
        // The access key stays out of the log
        Log.v(Constants1.TAG, "" + jsonObject.optString("data"));


        receiptDetailsResponseCall = apiInterface.getReceiptForTransaction(jsonObject.toString());
        receiptDetailsResponseCall.enqueue(new Callback<ReceiptDetailsResponse>() {
            @Override
            public void onResponse(Call<ReceiptDetailsResponse> call,
                                   Response<ReceiptDetailsResponse> response) {
                receiptDetailsResponse = response.body();
                dialog.cancel();
                if (receiptDetailsResponse != null) {
                    String STATUS = receiptDetailsResponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {


                        // Retrofit on Android delivers this callback on the main thread, so the
                        // PDF is built there before the viewer opens.
                        createPdf(POS);


                    } else {
                        String MESSAGE = receiptDetailsResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                } else {
                    Constants1.displayDialogAlert("Failed to Download Receipt. Please try agai", "Downloading Failed", StudentWiseFeesCollectionActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ReceiptDetailsResponse> call, Throwable t) {
                 // A network failure only dismisses the spinner; no alert is shown.
                 call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {

                }

            }

        });
    }

    /**
     * Sends a deleteFeesReceipt request for one receipt of one student in the given branch; on a
     * true status the list for the current dates is reloaded, otherwise the server message or a
     * failure alert is shown.
     */
    public void deleteReceipt(final String STUDENT_CODE ,final String BRANCH_CODE ,final String RECEIPT_NO) {
        // Cleared before the new call is created, so a cancel during set-up has nothing to cancel.
        deleteFeesReceiptResponseCall = null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(deleteFeesReceiptResponseCall!=null && deleteFeesReceiptResponseCall.isExecuted()){
                    deleteFeesReceiptResponseCall.cancel();
                }
            }
        });



        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "deleteFeesReceipt");
            // The receipt number goes under RECEIPT_COUNT, the same key getReceipt uses for it; no
            // academic year is sent with a delete.
            JSONObject jsonObject_data = new JSONObject()
                    .put("RECEIPT_COUNT", "" + RECEIPT_NO)
                    .put("BRANCH_CODE" , BRANCH_CODE)
                    .put("STUDENT_CODE", STUDENT_CODE);

            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Delete Receipt Request****");
        // The access key stays out of the log
        Log.v(Constants1.TAG, "" + jsonObject.optString("data"));


        deleteFeesReceiptResponseCall = apiInterface.deleteReceipt(jsonObject.toString());
        deleteFeesReceiptResponseCall.enqueue(new Callback<DeleteFeesReceiptResponse>() {
            @Override
            public void onResponse(Call<DeleteFeesReceiptResponse> call, Response<DeleteFeesReceiptResponse> response) {
                DeleteFeesReceiptResponse deleteFeesReceiptResponse = response.body();

                dialog.cancel();
                if (deleteFeesReceiptResponse != null) {
                    String STATUS = deleteFeesReceiptResponse.getStatus();
                    // The reload reads the DATE_FROM and DATE_TO fields at this moment, so after a
                    // picker change it reloads the picked day rather than the range from the
                    // intent.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        //Reload the collection of the same branch
                        getBranchWiseCollection(BRANCH_CODE, Constants1.parseDateToYYYY_MM_DD(DATE_FROM),Constants1.parseDateToYYYY_MM_DD(DATE_TO));

                    } else {
                        String MESSAGE = deleteFeesReceiptResponse.getMsg();

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                } else {
                    Constants1.displayDialogAlert("Failed to Delete Receipt", "Delete Failed", StudentWiseFeesCollectionActivity.this);
                }
            }

            @Override
            public void onFailure(Call<DeleteFeesReceiptResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {

                }
                // Unlike the two other requests, a failed delete reports a connection error to the
                // user.
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());

            }

        });
    }

    public void startNextActivity() {
    }


    /**
     * Reports HOME to the calling activity before closing, so a caller that handles this result
     * can also close.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }


    /**
     * Closes this screen without setting a result, so the caller stays open.
     */
    public void backIconClick(View view) {
        finish();
    }

    /**
     * Only a HOME result from the receipt viewer is passed on: this screen sets the same result
     * and finishes, so the return to home carries on back through the stack; any other result
     * leaves it open.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
