/*
 * Shows one branch's pending fees broken down by fee type, fetched from the server for the
 * academic year held in Constants1. onCreate reads the branch and region extras, fills the header
 * labels, builds the Retrofit interface and starts the request. On a successful reply the callback
 * calls displayPendingAmount, which builds nineteen FeedType entries pairing each pending amount
 * with its actual amount, inflates one row per entry into dataLayout and sums the pending total.
 * Tapping a row opens StandardListActivity for that fee index, a long press toasts the actual
 * amount, and a HOME result finishes this screen and passes HOME upward.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.PendingFeesBranchParticularWiseResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.util.Vector;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFeesBranchParticularActivity extends Activity
{
    AxisBoldTextView lblTitle,lblBranchName,lblTotalValue,lblRegionName;
    LinearLayout dataLayout;

    APIInterface apiInterface;
    public int REQ_ID = -1;
    /**
     * Read from the TYPE extra; in this class it is only logged.
     */
    int TYPE=0;
    AxisBoldTextView messageLayout;
    PendingFeesBranchParticularWiseResponse pendingFeesBranchParticularWiseResponse;
    /**
     * Kept as a field so the progress dialog's cancel listener can reach the same call that was
     * enqueued.
     */
    Call<PendingFeesBranchParticularWiseResponse> pendingFeesBranchParticularWiseResponseCall = null;

    /**
     * Empty defaults stay only when the intent has no extras; a missing key in present extras
     * gives null from getString instead.
     */
    String REGION_CODE="",REGION_NAME="",DATE_FROM="",DATE_TO="",BRANCH_CODE="",BRANCH_NAME="",REGION_COLOR="";

    /**
     * Parallel arrays indexed by row position, sized to TOTAL_COUNT once the fee list is built.
     */
    View[] view;
    AxisBoldTextView[] lblParticuar,lblAmount;
    /**
     * TOTAL_COUNT starts at 30 but is replaced by the list size before any array is sized;
     * TOTAL_PENDING_AMOUNT is never reset, so it sums every row added to the screen.
     */
    int TOTAL_COUNT=30,TOTAL_PENDING_AMOUNT=0;
    Vector<FeedType> feedTypesList =new Vector<FeedType>();
    /**
     * Toggles between 0 and 1 across rows so that alternate rows get different colours.
     */
    int color_ID=0;
    AxisBoldTextView[] lblTotalAmount;

    /**
     * Row labels in the same order as the entries added in displayPendingAmount; only indices 0 to
     * 18 are used there.
     */
    String[] FEES_TYPES={"School Dev Fees","Form Fees","Admission Fees","Book Fees","Uniform Fees","Term 1 Fees",
            "1st Month Fees","2nd Month Fees","3rd Month Fees","4th Month Fees","5th Month Fees","6th Month Fees",
            "Term 2 Fees","7th Month Fees","8th Month Fees","9th Month Fees","10th Month Fees","11th Month Fees","12th Month Fees",
            "Misc 1 Fees","Misc 2 Fees","Misc 3 Fees"};

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pending_fees_particular_branch);

        lblTitle= (AxisBoldTextView) findViewById(R.id.lblTitle);
        lblBranchName= (AxisBoldTextView) findViewById(R.id.lblBranchName);
        lblRegionName= (AxisBoldTextView) findViewById(R.id.lblRegionName);
        lblTotalValue= (AxisBoldTextView) findViewById(R.id.lblTotalValue);
        messageLayout= (AxisBoldTextView) findViewById(R.id.messageLayout);
        messageLayout.setVisibility(View.GONE);
        dataLayout= (LinearLayout) findViewById(R.id.dataLayout);

        if(getIntent().getExtras()!=null)
        {
            TYPE=getIntent().getExtras().getInt("TYPE");
            REGION_CODE=getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME=getIntent().getExtras().getString("REGION_NAME");
            REGION_COLOR=getIntent().getExtras().getString("REGION_COLOR");
            DATE_FROM=getIntent().getExtras().getString("DATE_FROM");
            DATE_TO=getIntent().getExtras().getString("DATE_TO");
            BRANCH_CODE=getIntent().getExtras().getString("BRANCH_CODE");
            BRANCH_NAME=getIntent().getExtras().getString("BRANCH_NAME");
        }

        Log.v(Constants1.TAG,TYPE+","+REGION_CODE+","+REGION_NAME+","+BRANCH_CODE+","+BRANCH_NAME);

        lblBranchName.setText(BRANCH_NAME);
        lblRegionName.setText(""+REGION_NAME);

        // The interface has to exist before the request below, since getPendinggFeesForBranch
        // calls apiInterface directly.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        getPendinggFeesForBranch(BRANCH_CODE);

    }

    /**
     * Runs only from onResponse after the status is "true", so the response and its data are
     * expected to be present. Each call appends nineteen more entries to feedTypesList and more
     * rows to dataLayout rather than replacing them.
     */
    public void displayPendingAmount()
    {
        // Each entry pairs the FEESSUMREQ value, shown as the pending amount, with the
        // FEESSUMREQACTUAL value shown on long press; the isPaid flag is always 0 here.
        feedTypesList .add(new FeedType(FEES_TYPES[0],"DEVELOPMENT_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getDEVELOPMENTFEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getDEVELOPMENTFEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[1],"FEES_FORM",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESFORM(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESFORM(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[2],"FEES_ADMISSION",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESADMISSION(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESADMISSION(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[3],"FEES_BOOK",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESBOOK(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESBOOK(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[4],"FEES_UNIFORM",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESUNIFORM(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESUNIFORM(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[5],"FEES_TF1",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESTF1(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESTF1(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[6],"MONTH_1_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH1FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH1FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[7],"MONTH_2_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH2FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH2FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[8],"MONTH_3_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH3FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH3FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[9],"MONTH_4_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH4FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH4FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[10],"MONTH_5_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH5FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH5FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[11],"MONTH_6_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH6FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH6FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[12],"FEES_TF2",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getFEESTF2(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getFEESTF2(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[13],"MONTH_7_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH7FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH7FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[14],"MONTH_8_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH8FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH8FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[15],"MONTH_9_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH9FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH9FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[16],"MONTH_10_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH10FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH10FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[17],"MONTH_11_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH11FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH11FEES(),0));
        feedTypesList .add(new FeedType(FEES_TYPES[18],"MONTH_12_FEES",pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQ().getMONTH12FEES(),pendingFeesBranchParticularWiseResponse.getData().getFEESSUMREQACTUAL().getMONTH12FEES(),0));

        // The array sizes below come from this count, so any entry added above also gets a row.
        TOTAL_COUNT= feedTypesList.size();

        if(TOTAL_COUNT>0)
        {
            view = new View[TOTAL_COUNT];
            lblParticuar = new AxisBoldTextView[TOTAL_COUNT];
            lblAmount = new AxisBoldTextView[TOTAL_COUNT];
            lblTotalAmount = new AxisBoldTextView[TOTAL_COUNT];

            for (int i=0;i<TOTAL_COUNT;i++)
            {
                // Inflated with no parent; the row is attached to dataLayout only at the end of
                // the loop.
                view[i] = View.inflate(this, R.layout.inflate_pendingffees_list, null);
                lblParticuar[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblParticuar);
                lblAmount[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAmount);

                lblParticuar[i].setText(""+ feedTypesList.get(i).TITLE);

                // A null pending amount shows "-" and is also left out of the total below.
                if(feedTypesList.get(i).AMOUNT!=null)
                {
                    lblAmount[i].setText(getResources().getString(R.string.Rs)+". "+ Constants1.addGroupingCommas(feedTypesList.get(i).AMOUNT));
                }
                else
                {
                    lblAmount[i].setText("-");
                }

                if(feedTypesList.get(i).AMOUNT!=null)
                {
                    // Amounts must be whole-number strings, since Integer.parseInt throws
                    // NumberFormatException on text such as "1200.50". For example, amounts
                    // "1500", null and "2500" give a total of 4000.
                    TOTAL_PENDING_AMOUNT+=Integer.parseInt(feedTypesList.get(i).AMOUNT);
                }

                lblParticuar[i].setTextColor(Color.WHITE);
                lblAmount[i].setTextColor(Color.WHITE);

                // alternate rows: region-coloured background with white text, then blue text
                if(color_ID==0)
                {
                    // Even rows (0, 2, 4...) get the region colour behind white text; odd rows
                    // keep the default background with blue text.
                    color_ID=1;
                    // REGION_COLOR must be a string Color.parseColor accepts, such as "#RRGGBB",
                    // or it throws IllegalArgumentException.
                    view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
                    lblParticuar[i].setTextColor(Color.WHITE);
                    lblAmount[i].setTextColor(Color.WHITE);
                }
                else
                {
                    color_ID=0;
                    lblParticuar[i].setTextColor(Color.BLUE);
                    lblAmount[i].setTextColor(Color.BLUE);
                }

                // The row index is the fee's position in FEES_TYPES and is sent on to the next
                // screen as PARTICULAR_ID.
                view[i].setOnClickListener(new MyClickListener(i));

                // The toast text is built once here; a null actual amount becomes the text "null"
                // before formatting.
                view[i].setOnLongClickListener(new GenericLongClick("Actual Amount : "+getResources().getString(R.string.Rs)+". "+ Constants1.addGroupingCommas(""+feedTypesList.get(i).ACTUAL_AMOUNT)));
                dataLayout.addView(view[i]);
            }

            // Set after the loop so it holds the sum of every non-null pending amount.
            lblTotalValue.setText("Total Amount : "+getResources().getString(R.string.Rs)+". "+ Constants1.addGroupingCommas(""+TOTAL_PENDING_AMOUNT));

        }
        else
        {
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setText("No Record Available!");
        }
    }

    /**
     * Remembers the tapped row's position and opens StandardListActivity with id 6, the branch
     * code and name, and that position.
     */
    public class MyClickListener implements View.OnClickListener
    {
        int pos;
        public MyClickListener(int pos)
        {
            this.pos=pos;
        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(PendingFeesBranchParticularActivity.this,StandardListActivity.class);
            intent.putExtra("id",6);
            intent.putExtra("PARTICULAR_ID",pos);
            intent.putExtra("BRANCHCODE",BRANCH_CODE);
            Log.v(Constants1.TAG,"BRANCH"+"-----****************"+ BRANCH_CODE+"***********"+pos);
            intent.putExtra("BRANCH_NAME",BRANCH_NAME);
            // Started for result so that a HOME result returned from the list arrives in
            // onActivityResult and closes this screen too.
            PendingFeesBranchParticularActivity.this.startActivityForResult(intent,Constants1.HOME);
        }
    }

    /**
     * The parameter hides the BRANCH_CODE field; onCreate passes the field value in. A progress
     * dialog stays up until the call succeeds or fails, and cancelling it cancels the call.
     */
    public void getPendinggFeesForBranch(String BRANCH_CODE)
    {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                // isExecuted is true once the call is enqueued, so a cancel before the request is
                // built leaves nothing to cancel.
                if(pendingFeesBranchParticularWiseResponseCall != null && pendingFeesBranchParticularWiseResponseCall.isExecuted())
                {
                        pendingFeesBranchParticularWiseResponseCall.cancel();
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type","branchFeesPending");
            // The nested data object always asks for TYPE "ALL", whatever the TYPE extra held, and
            // takes the year from Constants1.CURRENT_ACEDMIC_YEAR.
            jsonObject.put("data",new JSONObject()
                    .put("TYPE","ALL")
                    .put("BRANCH_CODE",BRANCH_CODE)
                    .put("ACADEMIC_YEAR",Constants1.CURRENT_ACEDMIC_YEAR));
        }
        catch (Exception e)
        {

        }

        Log.v(Constants1.TAG,"****Pending Fees for Branch Request****");
        Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));

        // The JSON is sent as one string built from the object above.
        pendingFeesBranchParticularWiseResponseCall = apiInterface.getPendingFeesBranchParticularWise(jsonObject.toString());
        pendingFeesBranchParticularWiseResponseCall.enqueue(new Callback<PendingFeesBranchParticularWiseResponse>()
        {
            @Override
            public void onResponse(Call<PendingFeesBranchParticularWiseResponse> call, Response<PendingFeesBranchParticularWiseResponse> response)
            {
                // body() is null for a non-success HTTP reply; in that case the dialog closes and
                // nothing else is shown.
                pendingFeesBranchParticularWiseResponse= response.body();
                // Cancelling the dialog also fires its cancel listener, which calls cancel on this
                // already finished call.
                dialog.cancel();

                if(pendingFeesBranchParticularWiseResponse!=null)
                {
                    String STATUS=pendingFeesBranchParticularWiseResponse.getStatus();

                    // The status is a string, matched ignoring case, so "TRUE" also counts as
                    // success; any other value or null shows the server message instead.
                    if(STATUS!=null && STATUS.equalsIgnoreCase("true"))
                    {
                        displayPendingAmount();
                    }
                    else
                    {
                        String MESSAGE=pendingFeesBranchParticularWiseResponse.getMsg();
                        Constants1.showDialog(MESSAGE,getApplicationContext());
                    }

                }
            }

            @Override
            public void onFailure(Call<PendingFeesBranchParticularWiseResponse> call, Throwable t)
            {
                // The dialog is closed on any failure, with exceptions from closing it ignored,
                // and no message is shown to the user.
                call.cancel();

                try
                {
                    dialog.cancel();
                }
                catch(Exception e){}
            }
        });
    }

    /**
     * Sets HOME as the result so an activity that started this one for result gets HOME back when
     * it finishes.
     */
    public void homeIconClick(View v)
    {
        setResult(Constants1.HOME);
        finish();
    }

    public void backIconClick(View v)
    {
        finish();
    }

    public void startNextActivity()
    {

    }

    /**
     * Only HOME is passed upward; any other result code leaves this screen open.
     */
    public void onActivityResult(int req, int res, Intent intent)
    {
        if(res==Constants1.HOME)
        {
            PendingFeesBranchParticularActivity.this.setResult(res);
            PendingFeesBranchParticularActivity.this.finish();
        }
    }

    /**
     * Shows its fixed text in a long toast; returning true consumes the long press so no click
     * follows it.
     */
    public class GenericLongClick implements View.OnLongClickListener
    {
        String TEXT="";
        public GenericLongClick(String TEXT)
        {
            this.TEXT=TEXT;
        }

        public boolean onLongClick(View v)
        {
            Toast.makeText(getApplicationContext(),""+TEXT, Toast.LENGTH_LONG).show();
            return true;
        }
    }

    /**
     * Holds one fee row: its label, a key string, the pending and actual amounts as the server
     * sent them, and a paid flag.
     */
    public class FeedType
    {
        String TITLE,TYPE,AMOUNT,ACTUAL_AMOUNT;
        int isPaid;

        public FeedType(String TITLE, String TYPE, String AMOUNT, String ACTUAL_AMOUNT, int isPaid)
        {
            this.TITLE=TITLE;
            this.TYPE=TYPE;
            this.AMOUNT=AMOUNT;
            this.ACTUAL_AMOUNT=ACTUAL_AMOUNT;
            this.isPaid=isPaid;
        }
    }
}
