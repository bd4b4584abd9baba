/*
 * Lets a user write a circular for one region and send it to the server. onCreate reads the region
 * code and name from the intent extras. The submit button checks minimum lengths and then calls
 * createCircular, which wraps the fields in a JSON request and enqueues a Retrofit call while a
 * progress dialog is shown. The call is kept in a field so that cancelling the dialog can cancel
 * the request. A "true" status shows the server's message and closes the screen.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.CircularCreateResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircularCreateActivity extends Activity {

    AxisEditText txtTitle, txtDescription;

    APIInterface apiInterface;
    AxisBoldTextView lblRegionName;
    /**
     * These stay "" without extras; if extras exist but lack a key, Bundle.getString returns null
     * in its place.
     */
    String REGION_CODE = "", REGION_NAME = "";

    /**
     * Shared with the dialog's cancel listener so that listener can stop the request in flight.
     */
    Call<CircularCreateResponse> circularCreateResponseCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_circular_create);
        lblRegionName = (AxisBoldTextView) findViewById(R.id.lblRegionName);
        if (getIntent().getExtras() != null) {
            REGION_CODE = getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME = getIntent().getExtras().getString("REGION_NAME");
        }
        lblRegionName.setText(REGION_NAME);
        txtTitle = (AxisEditText) findViewById(R.id.txtTitle);
        txtDescription = (AxisEditText) findViewById(R.id.txtDescription);

        apiInterface = APIClient.getClient().create(APIInterface.class);

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed title needs at least 6 characters and the description at least 11;
                // for example, "Notice" passes the title check but "Hello" does not.
                if (txtTitle.getText().toString().trim().length() > 5) {
                    if (txtDescription.getText().toString().trim().length() > 10) {
                        // The shared preferences are initialised before KEY_RM_CODE is read;
                        // CREATED_BY falls back to "" if no code is stored.
                        Constants1.initSharedPref(CircularCreateActivity.this);
                        createCircular(txtTitle.getText().toString().trim(), txtDescription.getText().toString().trim(), REGION_CODE, Constants1.sp.getString(Constants1.KEY_RM_CODE, ""));

                    } else {
                        Constants1.showDialog("Circular Description should be more than 10 Character", getApplicationContext());
                    }

                } else {
                    Constants1.showDialog("Circular Title should be more than 5 Character", getApplicationContext());
                }
            }
        });

    }

    public void createCircular(String TITLE, String DESCR, String REGION_CODE, String CREATED_BY) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The listener can fire before the new call is assigned below; until then the field is
        // null or holds an earlier request.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (circularCreateResponseCall != null && circularCreateResponseCall.isExecuted()) {
                    circularCreateResponseCall.cancel();
                }
            }
        });
        // The request is {API_ACCESS_KEY, req_type "insertCircular", data {TITLE, DESCR,
        // REGION_CODE, CREATED_BY}}. A failed put is ignored and leaves the object only partly
        // built.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "insertCircular");
            jsonObject.put("data", new JSONObject()
                    .put("TITLE", TITLE)
                    .put("DESCR", DESCR)
                    .put("REGION_CODE", REGION_CODE)
                    .put("CREATED_BY", CREATED_BY));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Create Circular Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));

        // The whole JSON object is sent as a single string argument.
        circularCreateResponseCall = apiInterface.createCircular(jsonObject.toString());
        circularCreateResponseCall.enqueue(new Callback<CircularCreateResponse>() {
            @Override
            public void onResponse(Call<CircularCreateResponse> call, Response<CircularCreateResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses; then the dialog
                // closes and nothing else is shown.
                CircularCreateResponse circularCreateResponse = response.body();
                dialog.cancel();
                if (circularCreateResponse != null) {
                    String STATUS = circularCreateResponse.getStatus();
                    // Only a status of "true", in any case, closes the screen; any other status
                    // keeps the form open so the user can edit it.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE = circularCreateResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                      finish();
                    } else {
                        String MESSAGE = circularCreateResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<CircularCreateResponse> call, Throwable t) {
                // Retrofit also calls onFailure when the call was cancelled from the dialog, so a
                // cancel shows the connection error too.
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
     * Back closes without a result, while home returns HOME to the caller.
     */
    public void backIconClick(View view) {
        finish();
    }


    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }
}
