/*
 * Shows a student's hall tickets for six exams, enabling each one only when the fee records
 * fetched from the server mark the required fees as paid, and writes a ticket as a PDF on demand.
 * onCreate reads the student name and number from the intent extras and starts an asynchronous fee
 * request. Its callback stores the response and calls updateList, which derives six paid flags and
 * inflates one row per exam into dataLayout. Each row's buttons carry an ItemClickListener that
 * rebuilds the PDF through createPdf in the HallTicket folder on external storage, then opens it
 * in a viewer or sends it through a share intent. The studentName, studentNumber and
 * studentBranchName extras are read again when rows and PDFs are built, not cached.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.GetStudentFeesDetailsResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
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

/**
 * Holds the fetched fee response, the six paid flags and the per-row view arrays that updateList
 * fills.
 */
public class HallTicketActivity extends Activity {
    /**
     * Kept so the progress dialog's cancel listener can cancel the request; it stays null until
     * getStudentFeesDetails creates the call.
     */
    Call<GetStudentFeesDetailsResponse> getStudentFeesDetailsResponseCall = null;
    AxisBoldTextView title, lblStudentName, lblStudentNo;
    LinearLayout dataLayout;
    /**
     * Per-row view arrays, each sized TOTAL_ROW and filled in the same index order as the exam
     * labels in updateList.
     */
    AxisBoldTextView txtType[], txtStudentName[], lblAcademicYear[];
    AxisTextView txtNonPaymentMessage[];
    View view[];
    LinearLayout layout[], buttonLayout[];
    AxisBoldTextView btnOpen[], btnPrint[], btnShare[];
    /**
     * Set from the response body in onResponse; updateList reads every fee entry from it, so it
     * must be non-null before that call.
     */
    GetStudentFeesDetailsResponse getStudentFeesDetailsResponse;
    /**
     * Overwritten from the TYPE extra in onCreate; inside updateList a local array of the same
     * name hides this field.
     */
    String TYPE = "EDIT";
    public int REQ_ID = -1;
    APIInterface apiInterface;
    /**
     * Nineteen display labels whose indices 0 to 18 line up, in order, with the fee keys added by
     * updateList.
     */
    String FEES_TYPES[] = {"School Dev Fees", "Form Fees", "Admission Fees", "Book Fees", "Uniform Fees", "Term 1 Fees",
            "1st Month Fees", "2nd Month Fees", "3rd Month Fees", "4th Month Fees", "5th Month Fees", "6th Month Fees",
            "Term 2 Fees",
            "7th Month Fees", "8th Month Fees", "9th Month Fees", "10th Month Fees", "11th Month Fees", "12th Month Fees"};
    /**
     * Filled by updateList with one FeedType per label; each call appends another nineteen entries
     * without clearing the earlier ones.
     */
    Vector<FeedType> feedTypesList = new Vector<>();



    /**
     * Must equal the length of the six-element status and label arrays built in updateList; a
     * larger value would index past them.
     */
    int TOTAL_ROW = 6;

    /**
     * Each flag starts false and updateList only ever sets it to true; each check adds conditions
     * to the one before it, so a true later flag implies every earlier flag is true.
     */
    boolean HALLTICKET_ASSESEMENT1 = false;//Book Fees + Term 1 Fees + 1st Month Fees;
    boolean HALLTICKET_ASSESEMENT2 = false;//Book Fees + Term 1 Fees + 1st Month Fees + 2nd Month Fees +  3rd Month Fees;
    boolean HALLTICKET_TERM1 = false;//Book Fees + Term 1 Fees + 1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees;
    boolean HALLTICKET_ASSESEMENT3 = false;//Book Fees + Term 1 Fees + Term 2 Fees +1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees + 5th Month Fees + 6th Month Fees + 7th Month Fees;
    boolean HALLTICKET_ASSESEMENT4 = false;//Book Fees + Term 1 Fees + Term 2 Fees +1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees + 5th Month Fees + 6th Month Fees + 7th Month Fees + 8th Month Fees;
    boolean HALLTICKET_TERM2 = false;//All Fees;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, because requestWindowFeature must
        // come before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_hallticket);
        lblStudentName = (AxisBoldTextView) findViewById(R.id.lblStudentName);
        lblStudentNo=(AxisBoldTextView)findViewById(R.id.lblStudentNo);
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);

        // Built before any request, because getStudentFeesDetails uses it.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Only when extras exist and include TYPE are the labels filled and the fee request
        // started; otherwise dataLayout stays empty.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("TYPE")) {
            TYPE=getIntent().getExtras().getString("TYPE");
            lblStudentName.setText(getIntent().getExtras().getString("studentName"));
            lblStudentNo.setText(getIntent().getExtras().getString("studentNumber"));
            getStudentFeesDetails(getIntent().getExtras().getString("studentNumber"));
        }

    }


    /**
     * Called only from the fee response callback, once the body and its balance amount are
     * non-null; it also dereferences every fee object in the response, so each of those must be
     * present.
     */
    public void updateList() {

        // Entries are appended in FEES_TYPES order, pairing each label with a key and the
        // response's amount and paid value.
        feedTypesList.add(new FeedType(FEES_TYPES[0], "DEVELOPMENT_FEES", getStudentFeesDetailsResponse.getDEVELOPMENTFEES().getAMOUNT(), getStudentFeesDetailsResponse.getDEVELOPMENTFEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[1], "FEES_FORM", getStudentFeesDetailsResponse.getFEESFORM().getAMOUNT(), getStudentFeesDetailsResponse.getFEESFORM().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[2], "FEES_ADMISSION", getStudentFeesDetailsResponse.getFEESADMISSION().getAMOUNT(), getStudentFeesDetailsResponse.getFEESADMISSION().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[3], "FEES_BOOK", getStudentFeesDetailsResponse.getFEESBOOK().getAMOUNT(), getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[4], "FEES_UNIFORM", getStudentFeesDetailsResponse.getFEESUNIFORM().getAMOUNT(), getStudentFeesDetailsResponse.getFEESUNIFORM().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[5], "FEES_TF1", getStudentFeesDetailsResponse.getFEESTF1().getAMOUNT(), getStudentFeesDetailsResponse.getFEESTF1().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[6], "MONTH_1_FEES", getStudentFeesDetailsResponse.getMONTH1FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[7], "MONTH_2_FEES", getStudentFeesDetailsResponse.getMONTH2FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[8], "MONTH_3_FEES", getStudentFeesDetailsResponse.getMONTH3FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[9], "MONTH_4_FEES", getStudentFeesDetailsResponse.getMONTH4FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[10], "MONTH_5_FEES", getStudentFeesDetailsResponse.getMONTH5FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH5FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[11], "MONTH_6_FEES", getStudentFeesDetailsResponse.getMONTH6FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH6FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[12], "FEES_TF2", getStudentFeesDetailsResponse.getFEESTF2().getAMOUNT(), getStudentFeesDetailsResponse.getFEESTF2().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[13], "MONTH_7_FEES", getStudentFeesDetailsResponse.getMONTH7FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH7FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[14], "MONTH_8_FEES", getStudentFeesDetailsResponse.getMONTH8FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH8FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[15], "MONTH_9_FEES", getStudentFeesDetailsResponse.getMONTH9FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH9FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[16], "MONTH_10_FEES", getStudentFeesDetailsResponse.getMONTH10FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH10FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[17], "MONTH_11_FEES", getStudentFeesDetailsResponse.getMONTH11FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH11FEES().getISPAID()));
        feedTypesList.add(new FeedType(FEES_TYPES[18], "MONTH_12_FEES", getStudentFeesDetailsResponse.getMONTH12FEES().getAMOUNT(), getStudentFeesDetailsResponse.getMONTH12FEES().getISPAID()));



        //Book Fees + Term 1 Fees + 1st Month Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1){
            // Example: if the book fee, term 1 fee and month 1 are marked 1 but month 2 is marked
            // 0, only this flag is set; the five later checks all include month 2 and stay false.
            HALLTICKET_ASSESEMENT1=true;
        }

        //Book Fees + Term 1 Fees + 1st Month Fees + 2nd Month Fees +  3rd Month Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()==1){
            // Reached only if month 2 and month 3 are also paid, which means the check above is
            // satisfied too.
            HALLTICKET_ASSESEMENT2=true;
        }

        //Book Fees + Term 1 Fees + 1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()==1){
            // The term 2 fee is not part of this check, so Term 1 can be enabled while the term 2
            // fee is unpaid.
            HALLTICKET_TERM1=true;
        }

        //Book Fees + Term 1 Fees + Term 2 Fees +1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees + 5th Month Fees + 6th Month Fees + 7th Month Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF2().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH5FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH6FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH7FEES().getISPAID()==1){
            // This is the first check that also requires the term 2 fee, along with months 5 to 7.
            HALLTICKET_ASSESEMENT3=true;
        }

        //Book Fees + Term 1 Fees + Term 2 Fees +1st Month Fees  + 2nd Month Fees +  3rd Month Fees + 4th Month Fees + 5th Month Fees + 6th Month Fees + 7th Month Fees + 8th Month Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF2().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH5FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH6FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH7FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH8FEES().getISPAID()==1){
            // Adds month 8 to the previous set of conditions.
            HALLTICKET_ASSESEMENT4=true;
        }

        //All Fees;
        if(getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF1().getISPAID()==1&&
                getStudentFeesDetailsResponse.getFEESTF2().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH5FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH6FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH7FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH8FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH9FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH10FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH11FEES().getISPAID()==1&&
                getStudentFeesDetailsResponse.getMONTH12FEES().getISPAID()==1){
            // Requires the book fee, both term fees and months 1 to 12; the development, form,
            // admission and uniform fees are not tested by any of the six checks.
            HALLTICKET_TERM2=true;
        }





        // Logs each computed flag at verbose level under the shared tag.
        Log.v(Constants1.TAG,"HALLTICKET_ASSESEMENT1---->"+HALLTICKET_ASSESEMENT1);
        Log.v(Constants1.TAG,"HALLTICKET_ASSESEMENT2---->"+HALLTICKET_ASSESEMENT2);
        Log.v(Constants1.TAG,"HALLTICKET_TERM1---->"+HALLTICKET_TERM1);
        Log.v(Constants1.TAG,"HALLTICKET_ASSESEMENT3---->"+HALLTICKET_ASSESEMENT3);
        Log.v(Constants1.TAG,"HALLTICKET_ASSESEMENT4---->"+HALLTICKET_ASSESEMENT4);
        Log.v(Constants1.TAG,"HALLTICKET_TERM2---->"+HALLTICKET_TERM2);

        // Booleans are copied into this array by value, so listeners receive these values and
        // later changes to the fields do not reach rows that already exist.
        boolean HALLTICKET_STATUS[]={HALLTICKET_ASSESEMENT1,HALLTICKET_ASSESEMENT2,HALLTICKET_TERM1,HALLTICKET_ASSESEMENT3,HALLTICKET_ASSESEMENT4,HALLTICKET_TERM2};
        // Labels in the same order as HALLTICKET_STATUS; index i of both arrays drives row i.
        String TYPE[]={"Assesement 1","Assesement 2","Term 1","Assesement 3","Assesement 4","Term 2"};







        // The arrays are recreated here, so each call replaces the references to earlier rows,
        // while rows already added to dataLayout stay on screen.
        view = new View[TOTAL_ROW];
        txtType = new AxisBoldTextView[TOTAL_ROW];
        txtStudentName = new AxisBoldTextView[TOTAL_ROW];
        lblAcademicYear = new AxisBoldTextView[TOTAL_ROW];
        layout = new LinearLayout[TOTAL_ROW];
        buttonLayout = new LinearLayout[TOTAL_ROW];
        btnOpen = new AxisBoldTextView[TOTAL_ROW];
        btnPrint = new AxisBoldTextView[TOTAL_ROW];
        btnShare = new AxisBoldTextView[TOTAL_ROW];
        txtNonPaymentMessage = new AxisTextView[TOTAL_ROW];
        for (int i = 0; i < TOTAL_ROW; i++) {
            // Each row is inflated without a parent and attached only at the end of its iteration.
            view[i] = View.inflate(this, R.layout.inflate_hallticket, null);
            txtType[i] = (AxisBoldTextView) view[i].findViewById(R.id.txtType);
            txtStudentName[i] = (AxisBoldTextView) view[i].findViewById(R.id.txtStudentName);
            lblAcademicYear[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAcademicYear);

            txtNonPaymentMessage[i] = (AxisTextView) view[i].findViewById(R.id.txtNonPaymentMessage);
            layout[i] = (LinearLayout) view[i].findViewById(R.id.layout);
            buttonLayout[i] = (LinearLayout) view[i].findViewById(R.id.buttonLayout);

            txtType[i].setText("Hall Ticket for " + TYPE[i]);
            // Reads the extra again instead of the label set in onCreate; concatenating with an
            // empty string turns a missing value into the text null.
            txtStudentName[i].setText("" + getIntent().getExtras().getString("studentName"));
            lblAcademicYear[i].setText("" + Constants1.CURRENT_ACEDMIC_YEAR);

            btnOpen[i] = (AxisBoldTextView) view[i].findViewById(R.id.btnOpen);
            btnPrint[i] = (AxisBoldTextView) view[i].findViewById(R.id.btnPrint);
            btnShare[i] = (AxisBoldTextView) view[i].findViewById(R.id.btnShare);

            // The second argument selects the action in onClick: 0 opens the file, 1 only writes
            // it, 2 shares it.
            btnOpen[i].setOnClickListener(new ItemClickListener(i,0,TYPE[i],HALLTICKET_STATUS[i]));
            btnPrint[i].setOnClickListener(new ItemClickListener(i,1,TYPE[i],HALLTICKET_STATUS[i]));
            btnShare[i].setOnClickListener(new ItemClickListener(i,2,TYPE[i],HALLTICKET_STATUS[i]));

            // Unpaid rows are greyed, hide their buttons, student name and year, and show the
            // non-payment message instead.
            if (HALLTICKET_STATUS[i]==false){
                layout[i].setBackgroundColor(Color.parseColor("#b3b3b3"));
                buttonLayout[i].setVisibility(View.GONE);
                txtNonPaymentMessage[i].setVisibility(View.VISIBLE);
                txtStudentName[i].setVisibility(View.GONE);
                lblAcademicYear[i].setVisibility(View.GONE);
                txtType[i].setTextColor(Color.BLACK);
            }


            // Rows are appended in index order, so Assesement 1 appears at the top.
            dataLayout.addView(view[i]);


        }

    }



    /**
     * Carries a row's exam label and action code into the click; the PDF file name is built from
     * that label when the click happens.
     */
    public class ItemClickListener implements View.OnClickListener {
        int pos;
        int type;
        String HALLTICKET_TYPE;
        boolean status;

        public ItemClickListener(int pos,int type, String HALLTICKET_TYPE,boolean status) {
            this.pos = pos;
            this.type=type;
            this.HALLTICKET_TYPE=HALLTICKET_TYPE;
            this.status=status;
        }

        @Override
        public void onClick(View v) {

            // Example: for the label Assesement 2 and student number 1001 the name is
            // HallTicket_Assesement 2_, then the current academic year, then _1001.pdf, with the
            // space kept as it is.
            String fileNAME="HallTicket_"+HALLTICKET_TYPE+"_"+Constants1.CURRENT_ACEDMIC_YEAR+"_"+getIntent().getExtras().getString("studentNumber")+".pdf";
            // Every click rewrites the PDF first, whatever its type, so open and share always use
            // a file freshly built from the current extras. If creation fails, the user is told
            // and nothing is opened or shared.
            if (!createPdf(HALLTICKET_TYPE,fileNAME)) {
                Toast.makeText(getApplicationContext(), "Unable to create the Hall Ticket, please try again", Toast.LENGTH_SHORT).show();
                return;
            }

            // There is no branch for type 1, so that click ends once the file has been written.
            if (type==0) {

                try {
                    // This path must match the folder and name that createPdf wrote to.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/HallTicket/" + fileNAME);
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    startActivity(intent);

                } catch (Exception e) {
                    // Reached when startActivity throws, for example when no installed app handles
                    // a PDF view intent.
                    Toast.makeText(getApplicationContext(), "It seems you don't have the application install to open the CSV flie. Please install compatible app and try again", Toast.LENGTH_SHORT).show();

                }


            }else if (type==2) {

                // Same policy reset as in the open branch, needed before a file URI is placed in
                // the share intent.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/HallTicket/"+ fileNAME);
                Uri uri = Uri.fromFile(outputFile);
                // Attaches the PDF as EXTRA_STREAM with a PDF MIME type, so receiving apps can
                // match on that type.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share);
            }


        }


    }

    /**
     * This writes an A4 page, the iText Document default, into the HallTicket folder, replacing
     * any earlier file with the same name. It returns false when the file could not be written.
     */
    private boolean createPdf(String HALLTICKET_TYPE, String fileNAME) {
        // Created with iText's default page size; the margins are replaced below.
        Document doc = new Document();

        // Margins are given in points in the order left, right, top, bottom: 5, 5, 10, 10.
        doc.setMargins(5, 5,10,10);
        try {

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HallTicket";

            File dir = new File(path);
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // surfaces as the FileOutputStream exception below and a false return.
            if (!dir.exists())
                dir.mkdirs();

            Log.d("PDFCreator", "PDF Path: " + path);

            File file = new File(dir, fileNAME);
            FileOutputStream fOut = new FileOutputStream(file);

            // The writer must be bound to the document before doc.open, which starts the PDF
            // output.
            PdfWriter.getInstance(doc, fOut);




            //open the document
            doc.open();

            // On A4 (595 by 842 points) the frame spans from 5,5 to 590,837 and is drawn 2 points
            // wide.
            Rectangle rect = new Rectangle(5, 5,  doc.getPageSize().getWidth()-5, doc.getPageSize().getHeight()-5);
            rect.enableBorderSide(Rectangle.TOP);
            rect.enableBorderSide(Rectangle.BOTTOM);
            rect.enableBorderSide(Rectangle.LEFT);
            rect.enableBorderSide(Rectangle.RIGHT);
            rect.setBorderColor(BaseColor.BLACK);
            // setBorder replaces the side mask, so all four sides are set whatever the
            // enableBorderSide calls above did.
            rect.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.LEFT);
            rect.setBorderWidth(2);
            doc.add(rect);

            doc.add(new Phrase("\n"));


            // Writes the same header block five times down the page; nothing inside the loop
            // depends on j.
            for (int j = 0; j < 5; j++) {



                // Relative widths 2:5:1 give the logo, details and stamp columns a quarter, five
                // eighths and one eighth of the table width.
                PdfPTable  titleTable = new PdfPTable(new float[] { 2.0f, 5.0f, 1.0f });

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The logo is decoded and JPEG-encoded at quality 100 on every pass, because iText
                // receives the image here as encoded bytes.
                Bitmap bitmap=BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.iqralogo_receipt);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Image myImg = Image.getInstance(stream.toByteArray());
                myImg.setAlignment(Image.MIDDLE);
                myImg.setIndentationRight(20.0f);

                PdfPCell logoCell = new PdfPCell();
                logoCell.setBorder(Rectangle.NO_BORDER);
                logoCell.addElement(myImg);
                titleTable.addCell(logoCell);


                PdfPCell detailsCell = new PdfPCell();
                detailsCell.setBorder(Rectangle.NO_BORDER);
                detailsCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

                Font titleFont = new Font(Font.FontFamily.COURIER);
                titleFont.setSize(15);
                titleFont.setStyle(Font.BOLD);
                // Leading 0 for the title; the detail lines below use 20.
                Paragraph p=new Paragraph(0.0f, "Hall Ticket for " + HALLTICKET_TYPE, titleFont);
                p.setFont(titleFont);
                detailsCell.addElement(p);



                Font detailFont = new Font(Font.FontFamily.COURIER);
                detailFont.setSize(12);

                // These NEWLINE chunks go to the document, not to the cell, so three blank lines
                // come before each table when it is added below.
                doc.add(Chunk.NEWLINE);

                // Extras are read directly; a missing key prints as null.
                Paragraph p1=new Paragraph(20.0f,"STUDENT NAME  : "+getIntent().getExtras().getString("studentName"), detailFont);
                p1.setFont(detailFont);
                detailsCell.addElement(p1);

                Paragraph p2=new Paragraph(20.0f,"STUDENT ID      : "+getIntent().getExtras().getString("studentNumber"), detailFont);
                p2.setFont(detailFont);
                detailsCell.addElement(p2);

                Paragraph p3=new Paragraph(20.0f,"BRANCH NAME  : "+getIntent().getExtras().getString("studentBranchName"), detailFont);
                p3.setFont(detailFont);
                detailsCell.addElement(p3);

                doc.add(Chunk.NEWLINE);

                Paragraph p4=new Paragraph(20.0f,"ACADEMIC YEAR : " + Constants1.CURRENT_ACEDMIC_YEAR, detailFont);
                p4.setFont(detailFont);
                detailsCell.addElement(p4);

                doc.add(Chunk.NEWLINE);

                // The subject and date values are left blank and padded with spaces.
                Paragraph p5=new Paragraph(20.0f,"SUBJECT :               DATE:            ", detailFont);
                p5.setFont(detailFont);
                detailsCell.addElement(p5);


                titleTable.addCell(detailsCell);


                // A fresh stream keeps the stamp's bytes separate from the logo's bytes.
                stream = new ByteArrayOutputStream();
                bitmap=BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.stamp_image);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                myImg = Image.getInstance(stream.toByteArray());
                myImg.setAlignment(Image.RIGHT);
                myImg.setIndentationRight(5.0f);

                PdfPCell stampCell = new PdfPCell();
                stampCell.setBorder(Rectangle.NO_BORDER);
                stampCell.addElement(myImg);
                titleTable.addCell(stampCell);


                // The table is added only after all three cells are filled; the three newlines
                // above land before it.
                doc.add(titleTable);

            }


        }
        catch (DocumentException de) {
            // DocumentException must be caught before Exception, which it extends; otherwise this
            // catch would be unreachable and the code would not compile.
            Log.e("PDFCreator", "DocumentException:" + de);
            return false;
        }
        catch (Exception e) {
            // Covers I/O failures, such as a folder that cannot be written, and any runtime error
            // while the page is built.
            Log.e("PDFCreator", "ioException:" + e);
            return false;
        }
        finally
        {
            // Runs on both success and failure; on success it finishes writing the PDF to the
            // file.
            doc.close();
        }
        // Reached only if neither catch above ran.
        return true;
    }



    /**
     * One fee entry: its label, its key, the amount as the server sends it, and the paid value as
     * received.
     */
    public class FeedType {
        String TITLE, TYPE, AMOUNT;
        int isPaid;

        public FeedType(String TITLE, String TYPE, String AMOUNT, int isPaid) {
            this.TITLE = TITLE;
            this.TYPE = TYPE;
            this.AMOUNT = AMOUNT;
            this.isPaid = isPaid;
        }
    }



    /**
     * Posts the fee request for a student code and the current academic year; the result is
     * handled asynchronously in the callback.
     */
    public void getStudentFeesDetails(String ID) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();

        dialog.show();
        // Cancelling the dialog, including the cancel calls in the callbacks below, also runs this
        // listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                // The call is cancelled only once it has been executed; a cancel that happens
                // before getStudentFeesDetailsResponseCall is assigned does nothing.
                if (HallTicketActivity.this.getStudentFeesDetailsResponseCall != null && HallTicketActivity.this.getStudentFeesDetailsResponseCall.isExecuted()) {
                    HallTicketActivity.this.getStudentFeesDetailsResponseCall.cancel();
                }
            }
        });

        // Builds a body with the access key, the request type and a nested data object holding
        // STUDENT_CODE and ACADEMIC_YEAR.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getStudFeesDetail");
            jsonObject.put("data", new JSONObject().put("STUDENT_CODE", ID)
                    .put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));

        } catch (Exception e) {

        }

        Log.v(Constants1.TAG, "****Student Fees Details Request****");
        Log.v(Constants1.TAG, "" + jsonObject.toString());




        // Stored before enqueue so the cancel listener can reach it.
        getStudentFeesDetailsResponseCall = apiInterface.getStudentFeesDetails(jsonObject.toString());
        getStudentFeesDetailsResponseCall.enqueue(new Callback<GetStudentFeesDetailsResponse>() {
            @Override
            public void onResponse(Call<GetStudentFeesDetailsResponse> call, Response<GetStudentFeesDetailsResponse> response) {
                // Retrofit gives a null body for unsuccessful responses; in that case only the
                // dialog closes and no rows appear.
                getStudentFeesDetailsResponse = response.body();
                dialog.cancel();

                if (getStudentFeesDetailsResponse != null) {

                    // A null balance amount is treated as a failed lookup: the message is shown
                    // and the screen closes.
                    if (getStudentFeesDetailsResponse.getBALANCEFEES().getAMOUNT() != null) {

                        updateList();
                    } else {

                        Constants1.showDialog("Unable to fetch Fees Details, please contact admin!", getApplicationContext());

                        finish();

                    }

                }
            }

            @Override
            public void onFailure(Call<GetStudentFeesDetailsResponse> call, Throwable t) {
                // Nothing is retried and no rows are built, so the screen stays empty once the
                // dialog closes.
                call.cancel();
                try {
                    // An exception thrown while closing the dialog is ignored.
                    dialog.cancel();
                } catch (Exception e) {

                }
            }
        });
    }







    /**
     * Closes the screen without setting a result.
     */
    public void backIconClick(View v) {
        finish();
    }

    public void homeIconClick(View v) {
        // Sets Constants1.HOME as the result code before closing, so a caller that started this
        // screen for a result receives it.
        setResult(Constants1.HOME);
        finish();
    }
}
