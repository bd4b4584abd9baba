/*
 * Lists the circulars of one region, given as REGION_CODE and REGION_NAME extras, and lets an RM
 * login add or delete them. onCreate wires the views and calls getCircular, which posts a JSON
 * request through Retrofit. On a true status the reply is kept in circularListResponse, and
 * displayCircular inflates one row per circular. Each row's delete label holds a
 * DeleteCircularClick that passes that circular's id to deleteCircular, which closes this screen
 * on success. The add label starts CircularCreateActivity with request code 1000, and
 * onActivityResult reloads the list when it returns. Each request shows a progress dialog whose
 * cancel also cancels the running call.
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

import com.app.beans.CircularDeleteResponse;
import com.app.beans.CircularListResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageCircularActivity extends Activity {

    /**
     * Number of circulars in the last successful list reply; displayCircular sizes every row and
     * label array from it.
     */
    int TOTAL_CIRCULAR_COUNT=0;
    LinearLayout dataLayout;

    /**
     * Body of the last list reply, set in getCircular's callback before displayCircular reads it;
     * it is null after a non-2xx reply.
     */
    CircularListResponse circularListResponse;
    APIInterface apiInterface;
    /**
     * Kept in a field so the progress dialog's cancel listener can reach the running list request
     * and cancel it.
     */
    Call<CircularListResponse> circularListResponseCall=null;
    /**
     * Same role for the delete request, used by deleteCircular's cancel listener.
     */
    Call<CircularDeleteResponse> circularDeleteResponseCall=null;


    //Values from Intent
    String REGION_CODE="";
    String REGION_NAME="";


    AxisBoldTextView lblRegionName;


    /**
     * Parallel arrays with one entry per row: index i matches
     * circularListResponse.getData().get(i). displayCircular rebuilds them on each load.
     */
    AxisBoldTextView lblTitle[],lblDescription[],lblPublishedDate[],lblDelete[];
    AxisEditText txtTitle,txtDescription;
    AxisBoldTextView messageLayout;
    View[] view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Added for make screen always ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manage_circular);

        lblRegionName=(AxisBoldTextView)findViewById(R.id.lblRegionName);

        // Without extras, both region fields keep their initial values, and those values are sent
        // in every request.
        if (getIntent().getExtras()!=null)
        {
            REGION_CODE=getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME=getIntent().getExtras().getString("REGION_NAME");
        }

        Log.v(Constants1.TAG,"REGION_CODE---"+REGION_CODE+"--REGION NAME---"+REGION_NAME);

        lblRegionName.setText(REGION_NAME);


        txtTitle=(AxisEditText)findViewById(R.id.txtTitle);
        txtDescription=(AxisEditText)findViewById(R.id.txtDescription);


        findViewById(R.id.lblAddNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(ManageCircularActivity.this,CircularCreateActivity.class);
                intent.putExtra("REGION_CODE",REGION_CODE);
                intent.putExtra("REGION_NAME",REGION_NAME);
                // onActivityResult checks request code 1000 to reload the list after a create.
                startActivityForResult(intent,1000);
            }
        });

        // Only the RM login sees the add label; displayCircular applies the same check to each
        // row's delete label.
        if (Constants1.LOGIN_TYPE!=Constants1.LOGIN_RM)
        {
            AxisBoldTextView lblAddNew=(AxisBoldTextView)findViewById(R.id.lblAddNew);
            lblAddNew.setVisibility(View.GONE);
        }

        dataLayout=(LinearLayout)findViewById(R.id.dataLayout);
        messageLayout=(AxisBoldTextView)findViewById(R.id.messageLayout);

        // This must be assigned before getCircular runs on the next line, because getCircular uses
        // it at once.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        getCircular(REGION_CODE);

    }

    public void displayCircular()
    {
        // This expects a non-null data list. getCircular calls it only after a reply whose status
        // is true.
        TOTAL_CIRCULAR_COUNT=circularListResponse.getData().size();

        view=new View[TOTAL_CIRCULAR_COUNT];
        // Clears the rows of any earlier load, so a reload after a create does not show
        // duplicates.
        dataLayout.removeAllViews();

        lblTitle=new AxisBoldTextView[TOTAL_CIRCULAR_COUNT];
        lblDescription=new AxisBoldTextView[TOTAL_CIRCULAR_COUNT];

        lblPublishedDate=new AxisBoldTextView[TOTAL_CIRCULAR_COUNT];

        lblDelete=new AxisBoldTextView[TOTAL_CIRCULAR_COUNT];
        for(int i=0;i<TOTAL_CIRCULAR_COUNT;i++)
        {
            view[i]=View.inflate(ManageCircularActivity.this, R.layout.inflate_circular_list, null);
            lblTitle[i]=(AxisBoldTextView)view[i].findViewById(R.id.lblTitle);
            lblDescription[i]=(AxisBoldTextView)view[i].findViewById(R.id.lblDescription);
            lblPublishedDate[i]=(AxisBoldTextView)view[i].findViewById(R.id.lblPublishedDate);
            lblDelete[i]=(AxisBoldTextView)view[i].findViewById(R.id.lblDelete);
            // Concatenating with an empty string means a null title shows as the text null rather
            // than passing null to setText; the same applies to the description below.
            lblTitle[i].setText(""+circularListResponse.getData().get(i).getTITLE());
            lblDescription[i].setText(""+circularListResponse.getData().get(i).getDESCR());
            lblPublishedDate[i].setText("Published on: "+(Constants1.parseDate(circularListResponse.getData().get(i).getUPLOADDATE())));

            if (Constants1.LOGIN_TYPE!=Constants1.LOGIN_RM)
            {
                lblDelete[i].setVisibility(View.GONE);
            }

            // Each listener captures its own row's circular id when the row is built, so a tap
            // deletes the circular on that row.
            lblDelete[i].setOnClickListener(new DeleteCircularClick(REGION_CODE,circularListResponse.getData().get(i).getCIRCULARID()));
            dataLayout.addView(view[i]);
        }
    }

    /**
     * Click handler that carries one circular's id into deleteCircular; the region code it
     * receives is stored next to it.
     */
    public class DeleteCircularClick implements View.OnClickListener
    {
        String REGION_CODE="";
        String ID="";
        public DeleteCircularClick(String REGION_CODE,String ID)
        {
            this.REGION_CODE=REGION_CODE;
            this.ID=ID;
        }

        @Override
        public void onClick(View v) {

            //DeleteCircular API CALL
            deleteCircular(ID);

        }
    }

    public void getCircular(String REGION_CODE)
    {
        // Hides the message left by an earlier failure while the new request runs.
        messageLayout.setVisibility(View.GONE);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Backing out of the spinner cancels the request only once it has been enqueued, since
        // isExecuted turns true when enqueue is called.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (circularListResponseCall!=null)
                {
                    if (circularListResponseCall.isExecuted())
                    {
                        circularListResponseCall.cancel();
                    }
                }

            }
        });

        // The request envelope holds the API key, the request type and a data object, for example
        // {"req_type":"regionWiseCircularList","data":{"REGION_CODE":...,"TYPE":"ALL"}}.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY",Constants1.API_KEY);
            jsonObject.put("req_type","regionWiseCircularList");
            jsonObject.put("data",new JSONObject()
                    .put("REGION_CODE",REGION_CODE)
                    .put("TYPE","ALL"));
        }catch (Exception e)
        {

        }
        Log.v(Constants1.TAG,"****Get Circular Request****");
        Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));
        // The whole JSON text goes to the API as one string, and the reply is parsed into
        // CircularListResponse.
        circularListResponseCall = apiInterface.circularList(jsonObject.toString());
        circularListResponseCall.enqueue(new Callback<CircularListResponse>() {
            @Override
            public void onResponse(Call<CircularListResponse> call, Response<CircularListResponse> response) {
                // Retrofit gives a null body for non-2xx replies. In that case the network error
                // is shown as on a failure.
                circularListResponse = response.body();
                // The spinner is dismissed before the views change, whatever the outcome.
                dialog.cancel();
                if (circularListResponse != null) {
                    String STATUS = circularListResponse.getStatus();
                    String MESSAGE = circularListResponse.getMsg();
                    // Status is compared as text, ignoring case, so "true" and "TRUE" both count
                    // as success. Any other value, or none, shows the server message with the
                    // click-here hint.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        //SET STATUS SUCCESS
                        dataLayout.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.GONE);
                        displayCircular();
                    } else {
                        //SET FAIL
                        dataLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE+"\n\n"+Constants1.CLICK_HERE_MESSAGE);
                    }
                } else {
                    dataLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
                }


            }

            @Override
            public void onFailure(Call<CircularListResponse> call, Throwable t) {
                call.cancel();
                // Any exception from dismissing the dialog is ignored, so the error text below is
                // still shown.
                try
                {
                    dialog.cancel();
                }catch(Exception e){}
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });
    }


    /**
     * Sends a delete for one circular id under this screen's REGION_CODE field. On a true status
     * it shows the message and closes the screen; otherwise it only shows the message.
     */
    public void deleteCircular(String ID)
    {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (circularDeleteResponseCall!=null)
                {
                    if (circularDeleteResponseCall.isExecuted())
                    {
                        circularDeleteResponseCall.cancel();
                    }
                }

            }
        });


        // Same envelope as the list request, with req_type deleteCircular and the id under
        // CIRCULAR_ID.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY",Constants1.API_KEY);
            jsonObject.put("req_type","deleteCircular");
            jsonObject.put("data",new JSONObject()
                    .put("REGION_CODE",REGION_CODE)
                    .put("TYPE","DELETE")
                    .put("CIRCULAR_ID",ID));
        }catch (Exception e)
        {

        }
        Log.v(Constants1.TAG,"****Delete Circular Request****");
        Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));
        circularDeleteResponseCall = apiInterface.deleteCircular(jsonObject.toString());
        circularDeleteResponseCall.enqueue(new Callback<CircularDeleteResponse>() {
            @Override
            public void onResponse(Call<CircularDeleteResponse> call, Response<CircularDeleteResponse> response) {
                CircularDeleteResponse circularDeleteResponse = response.body();
                dialog.cancel();
                // A null body, as Retrofit gives for a non-2xx reply, closes the spinner and shows
                // no message.
                if (circularDeleteResponse != null) {
                    String STATUS = circularDeleteResponse.getStatus();
                    String MESSAGE = circularDeleteResponse.getMsg();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        //SET STATUS SUCCESS
                        Constants1.showDialog(MESSAGE,getApplicationContext());
                        // The screen closes after a delete rather than reloading, so the deleted
                        // row is never removed in place.
                        finish();
                    } else {
                        //SET FAIL
                        Constants1.showDialog(MESSAGE,getApplicationContext());
                    }
                }


            }

            @Override
            public void onFailure(Call<CircularDeleteResponse> call, Throwable t) {
                call.cancel();
                try
                {
                    dialog.cancel();
                }catch(Exception e){}

                // NETWORK_ERROR is passed as it is here, without the Html.fromHtml step that the
                // list screen applies to it.
                Constants1.showDialog(Constants1.NETWORK_ERROR,getApplicationContext());
            }
        });
    }

    /**
     * Closes without setting a result; homeIconClick differs by setting HOME.
     */
    public void backIconClick(View view)
    {
        finish();
    }

    public void homeIconClick(View view)
    {
        // A HOME result asks the caller to close as well; onActivityResult treats the same code
        // from the create screen the same way.
        setResult(Constants1.HOME);
        finish();
    }

    /**
     * A HOME result from the create screen is passed up and this screen closes; any other return
     * from it reloads the list, so a new circular shows.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent)
    {
        if (res==Constants1.HOME)
        {
            setResult(res);
            finish();
        }
        else if (req==1000)
        {
            getCircular(REGION_CODE);
        }
    }

}
