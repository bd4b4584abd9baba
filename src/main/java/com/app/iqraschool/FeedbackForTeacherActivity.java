/*
 * Shows the parent feedback submitted for one branch and standard in the current academic year.
 * onCreate reads the region, branch and standard extras, rewrites the standard name into the form
 * sent to the server, and immediately calls getFeedbackStandardWise. That method posts a JSON
 * request and keeps the reply in feedbackForTeacherResponse, which displayFeedBack then reads to
 * inflate one row per entry into dataLayout, alternating coloured and plain rows. messageLayout
 * serves both as the empty or error message and as a retry button that repeats the same request.
 */
package com.app.iqraschool;

import android.app.Activity;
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

import com.app.beans.FeedbackForTeacherResponse;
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

public class FeedbackForTeacherActivity extends Activity {
    public int REQ_ID = -1;
    int TYPE = 0;
    String REGION_CODE = "";
    String REGION_NAME = "";
    String DATE_FROM = "";
    String DATE_TO = "";
    String BRANCH_CODE = "";
    String BRANCH_NAME = "";
    String REGION_COLOR = "";
    String STANDARD_CODE = "";
    AxisBoldTextView lblTitle;
    AxisBoldTextView lblBranchName;
    AxisBoldTextView lblDateSelected;
    AxisBoldTextView lblTotalCollection;
    LinearLayout dataLayout;
    APIInterface apiInterface;
    FeedbackForTeacherResponse feedbackForTeacherResponse;
    //parent feedback data
    int TOTAL_FEEDBACK_COUNT = 30;
    int TOTAL_COLLECTION = 0;
    View[] view;
    AxisBoldTextView[] lblFeedBack;
    AxisTextView[] lblFeedbackDate;
    AxisTextView[] lblStudentCode;
    /**
     * Toggles between 0 and 1 for each row to alternate row styles; it is never reset, so a later
     * load continues the alternation where the last one stopped.
     */
    int color_ID = 0;
    AxisBoldTextView messageLayout;

    Call<FeedbackForTeacherResponse> feedbackForTeacherResponseCall = null;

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
        messageLayout.setVisibility(View.GONE);

        if (getIntent().getExtras() != null) {
            REGION_CODE = getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME = getIntent().getExtras().getString("REGION_NAME");
            REGION_COLOR = getIntent().getExtras().getString("REGION_COLOR");
            BRANCH_CODE = getIntent().getExtras().getString("BRANCH_CODE");
            BRANCH_NAME = getIntent().getExtras().getString("BRANCH_NAME");
            STANDARD_CODE = getIntent().getExtras().getString("STANDARD_CODE");

            // Kindergarten names pass through, with "junior" becoming "Jr Kg" and "senior"
            // becoming "Sr Kg" regardless of case. Any other value gets " Std" appended unless it
            // already ends with "Std", so "5" becomes "5 Std" and "5 Std" is left alone.
            if (STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY") || STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg") || STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg") || STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR") || STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")) {
                if (STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")) {
                    STANDARD_CODE = "Jr Kg";
                } else if (STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")) {
                    STANDARD_CODE = "Sr Kg";
                }
            } else {
                if (!STANDARD_CODE.endsWith("Std")) {
                    STANDARD_CODE = STANDARD_CODE + " Std";
                }
            }
        }
        lblBranchName.setText(BRANCH_NAME);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Tapping the message repeats the request with the same branch and normalised standard,
        // which makes it the retry action after an error or an empty result.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFeedbackStandardWise(BRANCH_CODE, STANDARD_CODE);
            }
        });
        getFeedbackStandardWise(BRANCH_CODE, STANDARD_CODE);
    }

    public void displayFeedBack() {
        // The row count comes from the response list, so getData must be non-null here.
        TOTAL_FEEDBACK_COUNT = feedbackForTeacherResponse.getData().size();
        if (TOTAL_FEEDBACK_COUNT != 0) {
            // A retry after an error or empty result shows the list again in place of the message.
            dataLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
            // The view and label arrays are recreated on each call, replacing those from any
            // earlier load.
            view = new View[TOTAL_FEEDBACK_COUNT];
            lblFeedBack = new AxisBoldTextView[TOTAL_FEEDBACK_COUNT];
            lblFeedbackDate = new AxisTextView[TOTAL_FEEDBACK_COUNT];
            lblStudentCode = new AxisTextView[TOTAL_FEEDBACK_COUNT];
            for (int i = 0; i < TOTAL_FEEDBACK_COUNT; i++) {
                view[i] = View.inflate(this, R.layout.inflate_parentfeedback, null);
                lblFeedBack[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblFeedBack);
                lblFeedbackDate[i] = (AxisTextView) view[i].findViewById(R.id.lblFeedbackDate);
                lblStudentCode[i] = (AxisTextView) view[i].findViewById(R.id.lblStudentCode);

                // Each ENTRY_DATE is parsed with the input pattern and rewritten as day,
                // three-letter month and year. If parsing fails, formattedDate stays empty and the
                // row shows no date.
                String inputPattern = "yyyy-MM-dd hh:mm:ss";
                String outputPattern = "dd-MMM-yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                Date date = null;
                String formattedDate = "";
                try {
                    date = inputFormat.parse(feedbackForTeacherResponse.getData().get(i).getENTRYDATE());
                    formattedDate = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                lblFeedBack[i].setText(feedbackForTeacherResponse.getData().get(i).getFEEDDESC());
                lblFeedbackDate[i].setText(formattedDate);
                lblStudentCode[i].setText("Student Name : " + feedbackForTeacherResponse.getData().get(i).getSTUDENTNAME());

                // White text is set first, and the branch below then overrides it for plain rows.
                lblFeedBack[i].setTextColor(Color.WHITE);
                lblFeedbackDate[i].setTextColor(Color.WHITE);
                lblStudentCode[i].setTextColor(Color.WHITE);
                // When color_ID is 0 the row gets the region colour as its background with white
                // text, and when it is 1 the row keeps the layout background with black text.
                // REGION_COLOR must be a string Color.parseColor accepts, such as "#RRGGBB", or it
                // throws IllegalArgumentException.
                if (color_ID == 0) {
                    color_ID = 1;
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
                // Rows are appended to whatever dataLayout already holds.
                dataLayout.addView(view[i]);
            }
        } else {
            // An empty list only shows the message and leaves dataLayout as it was.
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setText("No Feedback Available!");
        }
    }

    public void getFeedbackStandardWise(String BRANCH_CODE, String STANDARD_CODE) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (feedbackForTeacherResponseCall != null && feedbackForTeacherResponseCall.isExecuted())
                    feedbackForTeacherResponseCall.cancel();
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "feedbackStdBranchWiseCount");
            // TYPE is always "ALL", and the academic year comes from Constants1 rather than from
            // the intent.
            JSONObject jsonObjectData = new JSONObject().put("TYPE", "ALL").put("BRANCH_CODE", BRANCH_CODE).put("STANDARD", STANDARD_CODE).put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);
            jsonObject.put("data", jsonObjectData);
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Feedback of Branch Request****");
        // log only the payload, not the API access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        feedbackForTeacherResponseCall = apiInterface.feedbackForTeacher(jsonObject.toString());
        feedbackForTeacherResponseCall.enqueue(new Callback<FeedbackForTeacherResponse>() {
            @Override
            public void onResponse(Call<FeedbackForTeacherResponse> call, Response<FeedbackForTeacherResponse> response) {
                // The reply is stored in the field that displayFeedBack reads. A null body, which
                // is what error HTTP codes give, changes nothing on screen except closing the
                // spinner.
                feedbackForTeacherResponse = response.body();
                dialog.cancel();
                if (feedbackForTeacherResponse != null) {
                    String STATUS = feedbackForTeacherResponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        displayFeedBack();
                    } else {
                        String MESSAGE = feedbackForTeacherResponse.getMsg();
                        messageLayout.setVisibility(View.VISIBLE);
                        // A non-true status shows the server message followed by the click-here
                        // prompt, pointing the user to the retry tap.
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbackForTeacherResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e1) {
                }
                // On network failure the list is hidden and the HTML error text is shown; a
                // successful retry makes the list visible again through displayFeedBack.
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });

    }

    public void homeIconClick(View view) {
        // Returning Constants1.HOME tells the calling activity to close as well.
        setResult(Constants1.HOME);
        finish();
    }

    public void backIconClick(View view) {
        finish();
    }

    public void startNextActivity() {
    }

    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
