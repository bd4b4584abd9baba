/*
 * Lets a parent write a general feedback message about one of their children and post it to the
 * school server. onCreate takes the child index from the intent, decodes the parent login JSON
 * saved in shared preferences to pick that child's record, fills the labels and builds the API
 * client. The submit button then calls insertFeedback, which wraps the child's codes and the text
 * in a JSON request and sends it asynchronously behind a cancellable spinner. A "true" status
 * toasts the server message and closes the screen; any other outcome keeps it open and shows a
 * dialog.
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

import com.app.beans.FeedbackInsert;
import com.app.beans.ParentLoginResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackAddActivity extends Activity {
    public int REQ_ID = -1;
    AxisBoldTextView lblStudentName;
    AxisBoldTextView lblLabel;
    AxisEditText txtFeedback;

    LinearLayout dataLayout;

    APIInterface apiInterface;
    int position = 0;

    ParentLoginResponse.DataBean seleDataBean;

    Call<FeedbackInsert> feedbackInsertCall = null;

    ParentLoginResponse parentLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_feedbackadd);

        // With no "position" extra the index stays 0, so the first child in the stored list is
        // used.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("position")) {
            position = getIntent().getExtras().getInt("position");
        }


        lblStudentName = findViewById(R.id.lblStudentName);
        lblLabel = findViewById(R.id.lblLabel);
        txtFeedback = findViewById(R.id.txtFeedback);

        // The listener reads seleDataBean and apiInterface, which are assigned further down in
        // onCreate; this works because a click can only arrive after onCreate has returned.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be longer than 10 characters, so "Good school" (11) is
                // accepted and "Thank you" (9) is rejected. The untrimmed text is what gets sent.
                if (txtFeedback.getText().toString().trim().length() > 10) {
                    insertFeedback(seleDataBean.getSTUDENTCODE(), seleDataBean.getBRANCHCODE(), seleDataBean.getSTANDARD(), seleDataBean.getREGIONCODE(), Constants1.sp.getString(Constants1.KEY_PARENTMOBILE, ""), "GENERAL", txtFeedback.getText().toString(), seleDataBean.getACADEMICYEAR());
                } else {
                    Constants1.displayDialogAlert("Please enter the Valid Feedback", "Feedback Erro", FeedBackAddActivity.this);
                }
            }
        });

        Gson gson = new Gson();
        // The stored login JSON must contain a data list in which position is a valid index;
        // otherwise get throws IndexOutOfBoundsException.
        parentLoginResponse = gson.fromJson(Constants1.sp.getString(Constants1.KEY_PARENTLOGINRESPONSE, ""), ParentLoginResponse.class);
        seleDataBean = parentLoginResponse.getData().get(position);

        lblStudentName.setText(parentLoginResponse.getData().get(position).getSTUDENTNAME() + " (" + parentLoginResponse.getData().get(position).getSTUDENTCODE() + ")");
        lblLabel.setText("Dear, " + Constants1.sp.getString(Constants1.KEY_PARENTNAME, "") + "\n\nYou can share your feedback and concern regarding school with Teacher.");

        apiInterface = APIClient.getClient().create(APIInterface.class);
    }

    public void insertFeedback(String STUDENT_CODE, String BRANCH_CODE, String STANDARD, String REGION_CODE, String MOBILE, String FEED_TYPE, String FEED_DESC, String ACADEMIC_YEAR) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the spinner, for example with the back key, also cancels the request;
        // isExecuted is true once enqueue has run.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (feedbackInsertCall != null && feedbackInsertCall.isExecuted())
                    feedbackInsertCall.cancel();
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "insertFeedback");
            // The feedback type is fixed to "GENERAL" by the caller, and MOBILE is converted to a
            // string, so a null number becomes the text "null".
            JSONObject jsonObject1 = new JSONObject().put("STUDENT_CODE", STUDENT_CODE).put("BRANCH_CODE", BRANCH_CODE).put("STANDARD", STANDARD).put("FEED_DESC", FEED_DESC).put("REGION_CODE", REGION_CODE).put("FEED_TYPE", FEED_TYPE).put("MOBILE", "" + MOBILE).put("ACADEMIC_YEAR", ACADEMIC_YEAR);
            jsonObject.put("data", jsonObject1);
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Add Feedback Request****");
        // log only the payload, not the API access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The call is kept in a field so the spinner's cancel listener can reach it.
        feedbackInsertCall = apiInterface.insertFeedback(jsonObject.toString());
        feedbackInsertCall.enqueue(new Callback<FeedbackInsert>() {
            @Override
            public void onResponse(Call<FeedbackInsert> call, Response<FeedbackInsert> response) {
                FeedbackInsert feedbackInsert = response.body();
                // The spinner is dismissed for every HTTP response, including error codes where
                // body() is null and the generic retry message is shown.
                dialog.cancel();
                if (feedbackInsert != null) {
                    String STATUS = feedbackInsert.getStatus();
                    // The status is a string compared without case, so "true" and "TRUE" both
                    // count as success.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        Toast.makeText(getApplicationContext(), "" + feedbackInsert.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String MESSAGE = feedbackInsert.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                } else {
                    Constants1.showDialog("Unable to send the Feedback, please try again", getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<FeedbackInsert> call, Throwable t) {
                // onFailure covers network errors as well as calls cancelled through the spinner;
                // the toast shows the throwable's toString.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e1) {
                }
                Toast.makeText(getApplicationContext(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returning Constants1.HOME tells the calling activity to close as well.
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

    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
