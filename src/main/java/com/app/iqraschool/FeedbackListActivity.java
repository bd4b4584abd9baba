/*
 * Shows the feedback entries of one branch as a scrolling list of inflated rows, and lets
 * head-office users remove an entry by long-pressing it. onCreate reads the branch and region
 * details from the intent and calls getFeedbackofBranch. That method posts a JSON request through
 * Retrofit and, on a "true" status, hands the stored response to displayFeedBack to rebuild the
 * rows. A long press opens a confirmation dialog whose YES button calls deletFeedback, which
 * reloads the whole list when it succeeds. Errors, empty lists and server messages all appear in
 * messageLayout, and tapping it reloads the list.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.FeedBackDeleteResponse;
import com.app.beans.FeedbackOfBranchResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListActivity extends Activity {
    AxisBoldTextView lblTitle;
    public int REQ_ID = -1;
    int TYPE = 0;
    AxisBoldTextView lblTotalCollection;
    /**
     * Label arrays parallel to view, one slot per feedback row; displayFeedBack reallocates all of
     * them on every load, so their length always equals the current list size.
     */
    AxisBoldTextView[] lblFeedBack;
    AxisTextView[] lblFeedbackDate;
    AxisTextView[] lblStudentCode;

    FeedbackOfBranchResponse feedbackOfBranchResponse;

    /**
     * These keep their empty defaults only when the intent has no extras at all; when extras
     * exist, a missing key yields null. BRANCH_CODE is sent in both requests, BRANCH_NAME fills
     * the header and REGION_COLOR shades alternate rows.
     */
    String REGION_CODE = "", REGION_NAME = "", DATE_FROM = "", DATE_TO = "", BRANCH_CODE = "", BRANCH_NAME = "";
    String REGION_COLOR = "";
    /**
     * displayFeedBack overwrites this with the list size before reading it, so the initial 30
     * never sizes anything.
     */
    int TOTAL_FEEDBACK_COUNT = 30;
    int TOTAL_COLLECTION = 0;
    /**
     * Row-shading toggle: 0 means the next row gets REGION_COLOR. It is a field and is not reset
     * between loads, so after a list with an odd number of rows the next reload starts with the
     * other shade.
     */
    int color_ID = 0;
    AxisBoldTextView lblDateSelected;
    APIInterface apiInterface;
    AxisBoldTextView lblBranchName;
    View[] view;

    /**
     * Held in fields so each progress dialog's cancel listener can reach the request that is in
     * flight.
     */
    Call<FeedbackOfBranchResponse> feedbackOfBranchResponseCall = null;
    Call<FeedBackDeleteResponse> feedBackDeleteResponseCall = null;

    LinearLayout dataLayout;
    AxisBoldTextView messageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_feedbacklist);

        lblTitle = (AxisBoldTextView) findViewById(R.id.lblTitle);
        lblBranchName = (AxisBoldTextView) findViewById(R.id.lblBranchName);
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        messageLayout = (AxisBoldTextView) findViewById(R.id.messageLayout);
        // Stays hidden until a load reports an empty list, a server message or a network error.
        messageLayout.setVisibility(View.GONE);

        if (getIntent().getExtras() != null) {
            TYPE = getIntent().getExtras().getInt("TYPE");

            REGION_CODE = getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME = getIntent().getExtras().getString("REGION_NAME");
            REGION_COLOR = getIntent().getExtras().getString("REGION_COLOR");
            DATE_FROM = getIntent().getExtras().getString("DATE_FROM");
            DATE_TO = getIntent().getExtras().getString("DATE_TO");
            BRANCH_CODE = getIntent().getExtras().getString("BRANCH_CODE");
            BRANCH_NAME = getIntent().getExtras().getString("BRANCH_NAME");
        }
        lblBranchName.setText(BRANCH_NAME);


        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Tapping the message retries loading the feedback list
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFeedbackofBranch(BRANCH_CODE);
            }
        });

        // The result arrives later in a Retrofit callback, so the screen shows only the header and
        // the spinner until then.
        getFeedbackofBranch(BRANCH_CODE);
    }


    /**
     * Rebuilds every row from feedbackOfBranchResponse. It reads getData().getFEEDLIST() without
     * null checks, so call it only after a "true" response has been stored. Example: with color_ID
     * at 0 and three entries, the rows come out coloured, default, coloured, and color_ID ends at
     * 1.
     */
    public void displayFeedBack() {
        TOTAL_FEEDBACK_COUNT = feedbackOfBranchResponse.getData().getFEEDLIST().size();
        // Cleared first so a reload after a deletion replaces the rows instead of appending to
        // them.
        dataLayout.removeAllViews();
        dataLayout.setVisibility(View.VISIBLE);

        if (TOTAL_FEEDBACK_COUNT != 0) {
            messageLayout.setVisibility(View.GONE);
            view = new View[TOTAL_FEEDBACK_COUNT];
            lblFeedBack = new AxisBoldTextView[TOTAL_FEEDBACK_COUNT];
            lblFeedbackDate = new AxisTextView[TOTAL_FEEDBACK_COUNT];
            lblStudentCode = new AxisTextView[TOTAL_FEEDBACK_COUNT];

            for (int i = 0; i < TOTAL_FEEDBACK_COUNT; i++) {
                view[i] = View.inflate(FeedbackListActivity.this, R.layout.inflate_parentfeedback, null);
                lblFeedBack[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblFeedBack);
                lblFeedbackDate[i] = (AxisTextView) view[i].findViewById(R.id.lblFeedbackDate);
                lblStudentCode[i] = (AxisTextView) view[i].findViewById(R.id.lblStudentCode);

                // Each ENTRYDATE is read with the input pattern and shown as day-month-year with a
                // short month name. If parsing fails, the stack trace is printed and the row is
                // still added with an empty date label.
                String inputPattern = "yyyy-MM-dd hh:mm:ss";
                String outputPattern = "dd-MMM-yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                String feedbackDate = "";
                try {
                    Date date = inputFormat.parse(feedbackOfBranchResponse.getData().getFEEDLIST().get(i).getENTRYDATE());
                    feedbackDate = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                lblFeedBack[i].setText(feedbackOfBranchResponse.getData().getFEEDLIST().get(i).getFEEDDESC());
                lblFeedbackDate[i].setText(feedbackDate);
                lblStudentCode[i].setText("Student Code : " + feedbackOfBranchResponse.getData().getFEEDLIST().get(i).getSTUDENTCODE());

                // White is only a starting value; the shading branch below sets the final text
                // colour for each row.
                lblFeedBack[i].setTextColor(Color.WHITE);
                lblFeedbackDate[i].setTextColor(Color.WHITE);
                lblStudentCode[i].setTextColor(Color.WHITE);

                // Alternate rows between the region colour and the default background
                if (color_ID == 0) {
                    color_ID = 1;
                    // REGION_COLOR must be a string that Color.parseColor accepts, such as
                    // #RRGGBB. Rows in the else branch keep the background of the inflated layout
                    // and get black text.
                    view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
                    lblFeedBack[i].setTextColor(Color.WHITE);
                    lblFeedbackDate[i].setTextColor(Color.WHITE);
                    lblStudentCode[i].setTextColor(Color.WHITE);
                } else {
                    color_ID = 0;
                    lblFeedBack[i].setTextColor(Color.BLACK);
                    lblFeedbackDate[i].setTextColor(Color.BLACK);
                    lblStudentCode[i].setTextColor(Color.BLACK);
                }

                // The listener keeps this row's FEEDID, so a long press on any row targets that
                // row's own entry. Rows built under other login types get no long-click listener.
                if (Constants1.LOGIN_TYPE == Constants1.LOGIN_HO) {
                    //Only HO can Delete Feedback
                    view[i].setOnLongClickListener(new LongClickListener(feedbackOfBranchResponse.getData().getFEEDLIST().get(i).getFEEDID()));
                }

                dataLayout.addView(view[i]);
            }
        } else {
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setText("No Feedback Available!");
        }
    }


    /**
     * Links one row to one feedback id. Returning true from onLongClick consumes the long press,
     * so the row does not also receive a normal click.
     */
    public class LongClickListener implements View.OnLongClickListener {
        String FEED_ID;

        public LongClickListener(String FEED_ID) {
            this.FEED_ID = FEED_ID;
        }

        @Override
        public boolean onLongClick(View viw) {
            deleteConfirmatin(FEED_ID);
            return true;
        }
    }

    /**
     * Only the YES button sends the request; NO has an empty handler and the dialog simply closes.
     */
    public void deleteConfirmatin(String FEED_ID) {
        new AlertDialog.Builder(this)
                .setTitle("Delete Confirmation")
                .setMessage("Are you sure you want to delete Feedback ?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deletFeedback(FEED_ID);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Posts a request of type feedbackOfBranchList for the given branch and the current academic
     * year with IS_ACK "0", showing a spinner while it runs. The parameter hides the field of the
     * same name, and every caller passes that field.
     */
    public void getFeedbackofBranch(String BRANCH_CODE) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // Dialog.cancel() also runs this listener, and both response handlers call it. The call is
        // cancelled only if it has already been executed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (feedbackOfBranchResponseCall != null) {
                    if (feedbackOfBranchResponseCall.isExecuted()) {
                        feedbackOfBranchResponseCall.cancel();
                    }
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "feedbackOfBranchList");
            JSONObject jsonObjectSub = new JSONObject();
            jsonObjectSub.put("TYPE", "ALL");
            jsonObjectSub.put("BRANCH_CODE", BRANCH_CODE);
            jsonObjectSub.put("IS_ACK", "0");
            jsonObjectSub.put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);

            jsonObject.put("data", jsonObjectSub);

        } catch (Exception e) {

        }

        Log.v(Constants1.TAG, "****Feedback of Branch Request****");
        // Log only the request data, never the API key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        feedbackOfBranchResponseCall = apiInterface.getFeedbackOfBranch(jsonObject.toString());
        feedbackOfBranchResponseCall.enqueue(new Callback<FeedbackOfBranchResponse>() {
            @Override
            public void onResponse(Call<FeedbackOfBranchResponse> call, Response<FeedbackOfBranchResponse> response) {
                // The body is null when Retrofit cannot produce one; in that case the spinner
                // closes and nothing else on screen changes.
                feedbackOfBranchResponse = response.body();
                dialog.cancel();
                if (feedbackOfBranchResponse != null) {
                    String STATUS = feedbackOfBranchResponse.getStatus();
                    // The status arrives as a string compared to "true" ignoring case. Any other
                    // value, including null, shows the server's msg followed by the retry hint.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        displayFeedBack();
                    } else {
                        String MESSAGE = feedbackOfBranchResponse.getMsg();

                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbackOfBranchResponse> call, Throwable t) {
                // Retrofit also reports a call cancelled from the spinner here, so backing out of
                // a load hides the list and shows the network error text, which can be tapped to
                // retry.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });
    }


    /**
     * Sends a request of type feedbackMarkAck with IS_ACK "1" for one id; list requests send
     * IS_ACK "0". On success the whole list is fetched again through getFeedbackofBranch instead
     * of removing the row locally. On failure a dialog appears and the rows stay as they are.
     */
    public void deletFeedback(String FEEDBACK_ID) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (feedBackDeleteResponseCall != null) {
                    if (feedBackDeleteResponseCall.isExecuted()) {
                        feedBackDeleteResponseCall.cancel();
                    }
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "feedbackMarkAck");
            JSONObject jsonObjectSub = new JSONObject();

            jsonObjectSub.put("FEED_ID", FEEDBACK_ID);
            jsonObjectSub.put("BRANCH_CODE", BRANCH_CODE);
            jsonObjectSub.put("IS_ACK", "1");
            jsonObject.put("data", jsonObjectSub);

        } catch (Exception e) {

        }

        Log.v(Constants1.TAG, "****Feedback of Delete Request****");
        // Log only the request data, never the API key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        feedBackDeleteResponseCall = apiInterface.deletFeedback(jsonObject.toString());
        feedBackDeleteResponseCall.enqueue(new Callback<FeedBackDeleteResponse>() {
            @Override
            public void onResponse(Call<FeedBackDeleteResponse> call, Response<FeedBackDeleteResponse> response) {
                FeedBackDeleteResponse feedBackDeleteResponse = response.body();
                dialog.cancel();
                if (feedBackDeleteResponse != null) {
                    String STATUS = feedBackDeleteResponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        getFeedbackofBranch(BRANCH_CODE);
                    } else {
                        String MESSAGE = feedBackDeleteResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedBackDeleteResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * The HOME result makes the caller's onActivityResult finish as well, so each screen closes
     * back to the home screen.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    public void backIconClick(View view) {
        finish();
    }


    public void startNextActivity() {
    }

    /**
     * Passes a HOME result from any child on to this screen's own caller and finishes. Any other
     * result leaves this screen open.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
