/*
 * Shows a parent's children as tappable cards and links to attendance, curriculum and notice
 * screens. At start it either reads a login response saved as JSON in shared preferences, or, when
 * launched with the "AUTO" extra, asks the server afresh and saves the reply before reading it
 * back. Both routes end in setData, which parses the JSON into the static parentLoginResponse;
 * updateChildList then inflates one row per child. Click handlers look up children by index in
 * that shared response, and a HOME result from any screen opened here closes this one too and
 * passes HOME back.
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
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.ParentLoginResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildrenListingActivity extends Activity {

    AxisBoldTextView title;
    AxisBoldTextView lblBranch,lblName;
    /**
     * Public and static. It is filled by setData or by the login reply, and the click handlers
     * index straight into getData(), so they rely on a non-null response.
     */
    public static ParentLoginResponse parentLoginResponse = null;
    public int REQ_ID = -1;
    LinearLayout dataLayout;
    /**
     * The starting value of 3 is replaced by the real child count before any array is sized.
     */
    int TOTAL_CHILD_COUNT = 3;
    /**
     * These arrays run in parallel: index i in each refers to the same child and row.
     */
    LinearLayout[] dataLayoutList;
    AxisBoldTextView[] lblStudentName;
    AxisTextView[] lblStudentCode;
    AxisTextView[] lblStudentStandard;
    View[] view;
    /**
     * Grows by prepending "STANDARD|label" for each child, with no separator between children.
     * Children "Std 1" then "Jr Kg" give "Std 1|Std 1", then "Jr Kg|JR. KGStd 1|Std 1".
     */
    String CHILD_STANDARD = "";
    APIInterface apiInterface;
    /**
     * Kept in a field so the progress dialog's cancel listener can reach the call in flight.
     */
    Call<ParentLoginResponse> parentLoginResponseCall = null;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);

        // Window features have to be requested before setContentView, which is why these steps
        // come first.
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView ( R.layout.activity_childrenlisting );
        getWindow ().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        lblBranch = (AxisBoldTextView) findViewById ( R.id.lblBranch );
        lblName = (AxisBoldTextView) findViewById ( R.id.lblWelcome );
        // Called before the reads of Constants1.sp just below.
        Constants1.initSharedPref ( this );
        lblName.setText ( "Welcome, " + Constants1.sp.getString ( Constants1.KEY_PARENTNAME, "" ) );
        lblBranch.setText ( Constants1.sp.getString ( Constants1.KEY_PARENTBRANCH_NAME, "" ) );
        dataLayout = (LinearLayout) findViewById ( R.id.dataLayout );
        Constants1.initSharedPref ( this );

        // Only the presence of the "AUTO" key matters, not its value. Without it, or without any
        // extras, the saved response is used and no request is sent.
        if(getIntent ().getExtras() != null)
        {if(getIntent ().getExtras ().containsKey ( "AUTO" ))
        {
            // apiInterface is created only on this path, and parentLogin needs it.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            parentLogin(Constants1.sp.getString ( Constants1.KEY_PARENTMOBILE, "" ),Constants1.sp.getString ( Constants1.KEY_PARENT_LOGINSTUDENTCODE, "" ));
        }else
            setData ();}else
            setData ();

    }

    public void setData()
    {
        Gson gson = new Gson ();
        // Reads the JSON that parentLogin's success path stores under KEY_PARENTLOGINRESPONSE.
        parentLoginResponse = gson.fromJson ( Constants1.sp.getString ( Constants1.KEY_PARENTLOGINRESPONSE, ""), ParentLoginResponse.class );
        updateChildList ();
    }

    public void updateChildList()
    {
        // A null or empty child list shows a toast and closes the screen. The response object
        // itself must already be non-null here.
        if(parentLoginResponse.getData () != null && parentLoginResponse.getData ().size () > 0) {
            TOTAL_CHILD_COUNT = parentLoginResponse.getData ().size ();
            view = new View[TOTAL_CHILD_COUNT];
            lblStudentName = new AxisBoldTextView[TOTAL_CHILD_COUNT];
            lblStudentCode = new AxisTextView[TOTAL_CHILD_COUNT];
            lblStudentStandard = new AxisTextView[TOTAL_CHILD_COUNT];
            dataLayoutList = new LinearLayout[TOTAL_CHILD_COUNT];

            for (int i = 0 ; i < TOTAL_CHILD_COUNT ; i++) {
                // Each row is inflated without a parent, filled in, and then appended to
                // dataLayout in list order.
                view[i] = View.inflate ( this, R.layout.inflate_child_list, null );
                lblStudentName[i] = (AxisBoldTextView) view[i].findViewById ( R.id.lblStudentName );
                lblStudentCode[i] = (AxisTextView) view[i].findViewById ( R.id.lblStudentCode );
                lblStudentStandard[i] = (AxisTextView) view[i].findViewById ( R.id.lblStudentStandard );
                dataLayoutList[i] = (LinearLayout) view[i].findViewById ( R.id.dataLayout );
                lblStudentName[i].setText ( ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTUDENTNAME () );
                lblStudentCode[i].setText ( Html.fromHtml ( "<b>Student Code: </b>" + "" + ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTUDENTCODE () ) );
                lblStudentStandard[i].setText ( "" + ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTANDARD () );
                String TEMP_STANDARRD = ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTANDARD ();
                // The match ignores case, so "JR KG" also gets the "JR. KG" label. Any other
                // standard is repeated as its own label.
                if (TEMP_STANDARRD.equalsIgnoreCase ( "Jr Kg" )) {
                    CHILD_STANDARD = ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTANDARD () + "|JR. KG" + CHILD_STANDARD;
                } else if (TEMP_STANDARRD.equalsIgnoreCase ( "Sr Kg" )) {
                    CHILD_STANDARD = ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTANDARD () + "|SR. KG" + CHILD_STANDARD;
                } else {
                    CHILD_STANDARD = ChildrenListingActivity.parentLoginResponse.getData ().get ( i ).getSTANDARD () + "|" + TEMP_STANDARRD + CHILD_STANDARD;

                }
                // Colours are picked by child position. If there are more children than
                // REGION_COLOR entries, or an entry is not a parsable colour, the exception is
                // caught and the first colour is used. With two colours, a third child gets colour
                // 0.
                try {
                    dataLayoutList[i].setBackgroundColor ( Color.parseColor ( Constants1.REGION_COLOR[i] ) );
                } catch (Exception e) {
                    dataLayoutList[i].setBackgroundColor ( Color.parseColor ( Constants1.REGION_COLOR[0] ) );

                }
                // The listener holds the row index, so a tap maps back to getData().get(i).
                view[i].setOnClickListener ( new ChildClickListener ( i ) );
                dataLayout.addView ( view[i] );
            }

        }else {
            Toast.makeText ( getApplicationContext (), "Unable to fetch the Child Details, please contact admin of the Brnach", Toast.LENGTH_SHORT ).show ();
            finish ();
        }
    }

    public class ChildClickListener implements View.OnClickListener
    {
        int pos;

        public ChildClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick ( View view ) {
            // A child is blocked only when ISBLOCKED equals "1", ignoring case. A null or any
            // other value opens the attendance screen with that child's position.
            if(parentLoginResponse.getData ().get ( pos ).getISBLOCKED () != null && parentLoginResponse.getData ().get ( pos ).getISBLOCKED ().equalsIgnoreCase ( "1" )) {
                Constants1.displayDialogAlert ( "Access to the Child details has been Blocked due to the non payment of Fees.", "Access Blocked", ChildrenListingActivity.this );
            }else {
                Intent intent = new Intent ( Intent.ACTION_VIEW );
                intent.setClass( ChildrenListingActivity.this, ChildAttendanceRecordActivity.class );
                intent.putExtra ( "position", pos );
                startActivityForResult ( intent, Constants1.HOME );
            }
        }
    }

    public void homeIconClick ( View view ) {
        // Returning HOME makes the caller close as well. onActivityResult below does the same, so
        // HOME unwinds through every screen in the chain.
        setResult ( Constants1.HOME );
        finish ();
    }

    public void cirriculumIconClick ( View view ) {
        // Only the first child's flag decides access to the curriculum, whichever children are
        // listed.
        if(parentLoginResponse.getData ().get ( 0 ).getISBLOCKED () != null && parentLoginResponse.getData ().get ( 0 ).getISBLOCKED ().equalsIgnoreCase ( "1" )) {
            Constants1.displayDialogAlert ( "Access to the Cirriculum has been Blocked due to the non payment of Fees.", "Access Blocked", this );
        }else {
            Intent intent = new Intent ( Intent.ACTION_VIEW );
            intent.setClass ( this, StandardListActivity.class );
            intent.putExtra ( "id", 0 );
            // replaceAll treats "Std" as a regex and replaces every match, so "Std 1|Std 1"
            // becomes "Standard 1|Standard 1".
            intent.putExtra ( "CHILD_STANDARD", CHILD_STANDARD.replaceAll ( "Std", "Standard" ) );
            startActivityForResult ( intent, Constants1.START_ACT );
        }
    }

    public void logoutIconClick ( View view ) {

        AlertDialog.Builder builder = new AlertDialog.Builder ( this )
                .setTitle ( "Logout Confirmation" )
                .setMessage ( "Are your sure you want to logout?" )
                .setPositiveButton ( "YES", new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( DialogInterface dialogInterface, int i ) {
                        // Only the login flag is reset. The stored response and the parent details
                        // stay in preferences.
                        Constants1.editor.putString ( Constants1.KEY_PARENTISLOGIN_STATUS, "false" );
                        Constants1.editor.commit ();
                        ChildrenListingActivity.this.finish ();
                    }
                } ).setNegativeButton ( "NO", new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( DialogInterface dialogInterface, int i ) {

                    }
                } )
                .setIcon ( android.R.drawable.ic_dialog_alert );
        builder.show ();
    }

    public void backIconClick ( View view ) {
        finish ();
    }

    /**
     * Sends a loginChkParent request built from the stored mobile number, the student code and the
     * Firebase token. The reply arrives asynchronously through Retrofit's callback, while a
     * progress dialog blocks the screen.
     */
    public void parentLogin(final String MOBILENO,final String STUDENTCODE) {
        // The response stays null until a successful reply arrives. On failure, or on a null body,
        // it is never filled in, so the screen says so and closes.
        parentLoginResponse=null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the dialog, for example with Back, cancels the call once it has been
        // executed. Retrofit then reports the cancelled call through onFailure, which closes the
        // screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (parentLoginResponseCall != null) {
                    if (parentLoginResponseCall.isExecuted()) {
                        parentLoginResponseCall.cancel();
                    }
                }
            }
        });
        // getToken can return null before a token exists. org.json's put with a null value drops
        // the key, so TOKEN_NO is then left out of the request.
        String TOKEN= FirebaseInstanceId.getInstance().getToken();
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("API_ACCESS_KEY",Constants1.API_KEY);
            jsonObject.put("req_type","loginChkParent");
            jsonObject.put("data",new JSONObject().put("STUDENT_CODE",STUDENTCODE)
                    .put("MOBILE",MOBILENO)
                    .put("TOKEN_NO",TOKEN));
        }catch (Exception ex){}
        Log.v(Constants1.TAG,"****Parent Login Request****");
        parentLoginResponseCall=apiInterface.parentUserLogin(jsonObject.toString());
        parentLoginResponseCall.enqueue ( new Callback<ParentLoginResponse> () {
            @Override
            public void onResponse ( Call<ParentLoginResponse> call , Response<ParentLoginResponse> response ) {
                // body() is null for non-2xx replies. In that case the dialog closes and the
                // screen closes with a message, as it has no children to show.
                parentLoginResponse = response.body();
                // The dialog is closed before any branch runs, so it goes away on success and on
                // error alike.
                dialog.cancel();
                if (parentLoginResponse != null) {
                    String STATUS = parentLoginResponse.getStatus ();
                    // The status comes as text and counts as success only when it equals "true",
                    // ignoring case.
                    if(STATUS !=null && STATUS.equalsIgnoreCase ( "true" ))
                    {
                        String MESSAGE=parentLoginResponse.getMsg();
                        Constants1.initSharedPref ( ChildrenListingActivity.this );
                        // The first child's record supplies the parent name, region and branch
                        // saved for all children.
                        Constants1.editor.putString ( Constants1.KEY_PARENTNAME, parentLoginResponse.getData().get(0).getFATHERNAME());
                        Constants1.editor.putString ( Constants1.KEY_PARENTREGIONCODE, parentLoginResponse.getData().get(0).getREGIONCODE());
                        Constants1.editor.putString ( Constants1.KEY_PARENTBRANCH_NAME, parentLoginResponse.getData().get(0).getBRANCHNAME());
                        Constants1.editor.putString ( Constants1.KEY_PARENTBRANCH_CODE, parentLoginResponse.getData().get(0).getBRANCHCODE());
                        Constants1.editor.putString ( Constants1.KEY_PARENTISLOGIN_STATUS, "true" );
                        Gson gson=new Gson();
                        // The whole response is saved as JSON so that setData, and later launches
                        // without "AUTO", can rebuild it from preferences.
                        String data=gson.toJson(parentLoginResponse);
                        Constants1.editor.putString ( Constants1.KEY_PARENTLOGINRESPONSE, data);
                        Log.v(Constants1.TAG,"Student Details--"+data);
                        // commit writes synchronously, so the JSON is already stored when setData
                        // reads it on the next line.
                        Constants1.editor.commit ();
                        setData();
                    }else
                    {
                        String MESSAGE=parentLoginResponse.getMsg();
                        // A false status shows the server's own message before the screen closes.
                        Constants1.showDialog ( MESSAGE,getApplicationContext() );
                        finish();
                    }

                }else {
                    Constants1.showDialog ( "Unable to fetch the Child Details, please try again", getApplicationContext() );
                    finish();
                }


            }
            @Override
            public void onFailure ( Call<ParentLoginResponse> call , Throwable t ) {
                call.cancel();
                // The dialog may already be gone, for example after the user cancelled it, so any
                // error from closing it is ignored.
                try{dialog.cancel();}catch (Exception ex){}
                Constants1.showDialog ( "Unable to fetch the Child Details, please try again", getApplicationContext() );
                finish();
            }
        } );

    }

    public void circularIconClick ( View view ) {
        // As with the curriculum, only the first child's ISBLOCKED flag is checked.
        if(parentLoginResponse.getData ().get ( 0 ).getISBLOCKED () != null && parentLoginResponse.getData ().get ( 0 ).getISBLOCKED ().equalsIgnoreCase ( "1" )) {
            Constants1.displayDialogAlert ( "Access to the Notice has been Blocked due to the non payment of Fees.", "Access Blocked", this );
        }else {
            Intent intent = new Intent ( Intent.ACTION_VIEW );
            intent.setClass( this, ManageCircularActivity.class );
            // Both extras take their value from KEY_PARENTREGIONCODE.
            intent.putExtra ( "REGION_CODE", Constants1.sp.getString ( Constants1.KEY_PARENTREGIONCODE, "" ) );
            intent.putExtra ( "REGION_NAME", Constants1.sp.getString ( Constants1.KEY_PARENTREGIONCODE, "" ) );
            // Request code 1000 is never checked, because onActivityResult only looks at the
            // result code.
            startActivityForResult ( intent, 1000 );
        }
    }

    @Override
    public void onActivityResult ( int req, int res, Intent intent ) {
        // Any result other than HOME, such as a plain back press on the child screen, leaves this
        // screen open.
        if (res == Constants1.HOME) {
            setResult ( res );
            finish ();
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
        // Sets up shared preferences again whenever the screen comes back to the front.
        Constants1.initSharedPref ( this );

    }
}
