/*
 * Signs a user in under one of five roles (admin, H.O, teacher, region manager or parent), chosen
 * by the LOGINTYPE intent extra, which also decides how the two input fields are labelled. The
 * role is copied into the static Constants1.LOGIN_TYPE, and clickSubmit reads that static to pick
 * a login method. Each login method shows a cancellable progress dialog, posts a JSON envelope
 * through Retrofit, and on a "true" status writes profile values through Constants1.editor and
 * opens that role's menu for a result. Before the form is used, onCreate may skip straight to the
 * H.O or RM menu from a stored flag, or resubmit a parent's stored credentials. Login state is
 * shared with other screens through Constants1's preferences and the static parentLoginResponse.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.AdminLoginResponse;
import com.app.beans.HOLoginResponse;
import com.app.beans.ParentLoginResponse;
import com.app.beans.RMLoginResponse;
import com.app.beans.TeacherLoginResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {
    public int REQ_ID = -1;
    AxisBoldTextView lblPassword;
    AxisBoldTextView hinttext;
    AxisBoldTextView title;
    /**
     * Stays 0 when the LOGINTYPE extra is absent, in which case no branch below relabels the
     * fields; onCreate copies it into Constants1.LOGIN_TYPE, which is the value clickSubmit
     * actually reads.
     */
    public int LOGIN_TYPE = 0;
    AxisEditText txtMobileNo;
    AxisEditText txtPassword;
    AxisBoldTextView lblID;
    /**
     * The per-role call fields let each progress dialog's cancel listener reach the request in
     * flight; each login method overwrites its own field with a fresh call every time it runs.
     */
    Call<AdminLoginResponse> adminLoginResponseCall = null;
    Call<RMLoginResponse> rmLoginResponseCall = null;
    Call<HOLoginResponse> hoLoginResponseCall = null;
    Call<TeacherLoginResponse> teacherLoginResponseCall = null;
    Call<ParentLoginResponse> parentLoginResponseCall = null;
    APIInterface apiInterface;
/**
 * Static, so it outlives this activity instance and any class in the app can read it; it is null
 * while a parent request is pending and after a response with no body, and it holds the body even
 * when the status is not "true".
 */
public static ParentLoginResponse parentLoginResponse=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Runs full screen without the status bar and keeps the display awake while the form is
        // open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_loginactivity);

        lblPassword = (AxisBoldTextView)findViewById(R.id.lblPassword);
        hinttext = (AxisBoldTextView)findViewById(R.id.hinttext);
        title = (AxisBoldTextView)findViewById(R.id.title);
        txtMobileNo = (AxisEditText)findViewById(R.id.txtMobileNo);
        txtPassword = (AxisEditText)findViewById(R.id.txtPassword);
        lblID = (AxisBoldTextView)findViewById(R.id.lblID);

        // Only the LOGINTYPE extra changes the screen; without it the title, labels and hints stay
        // as the layout defines them.
        if(getIntent()!=null) {
            if(getIntent().getExtras()!=null) {
                if(getIntent().getExtras().containsKey("LOGINTYPE")) {
                    LOGIN_TYPE=getIntent().getExtras().getInt("LOGINTYPE");
                    if(LOGIN_TYPE==Constants1.LOGIN_ADMIN){
                        title.setText("ADMIN LOGIN");
                        lblPassword.setText("PASSWORD");
                        lblPassword.setHint("Password");
                        lblID.setText("ADMIN CODE");
                        lblID.setHint("ADMIN CODE");
                        txtMobileNo.setHint("ADMIN CODE");
                        hinttext.setText("Note:- Contact Head Office to get the access of Admin Login.");
                    }
                    else if(LOGIN_TYPE==Constants1.LOGIN_HO){
                        title.setText("H.O LOGIN");
                        lblPassword.setText("PASSWORD");
                        lblPassword.setHint("Password");
                        lblID.setText("H.O CODE");
                        lblID.setHint("H.O CODE");
                        txtMobileNo.setHint("H.O CODE");
                        hinttext.setText("Note:- Contact the Head Office to get the access of the H.O Login.");
                    }
                    else if(LOGIN_TYPE==Constants1.LOGIN_TEACHER){
                        title.setText("TEACHER  LOGIN");
                        lblPassword.setText("PASSWORD");
                        lblPassword.setHint("Password");
                        lblID.setText("TEACHER CODE");
                        lblID.setHint("TEACHER CODE");
                        txtMobileNo.setHint("TEACHER CODE");
                        hinttext.setText("Note:- Contact Admin of your Branch to get the access of the Teacher Login.");
                    }
                    else if(LOGIN_TYPE==Constants1.LOGIN_PARENT){
                        // For parents the password field is reused for the mobile number, and the
                        // input type is set to plain text so the typed digits show instead of
                        // being masked.
                        title.setText("PARENT  LOGIN");
                        lblPassword.setText("MOBILE NUMBER");
                        txtPassword.setHint("Mobile Number");
                        txtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        lblID.setText("STUDENT CODE");
                        lblID.setHint("STUDENT CODE");
                        txtMobileNo.setHint("Student Code");
                        hinttext.setText("Note:- Enter the Student Code of your child and Mobile No registered with the school. You can contact your school Branch for Student Code");
                    }
                    else if(LOGIN_TYPE==Constants1.LOGIN_RM){
                        title.setText("RM  LOGIN");
                        lblPassword.setText("PASSWORD");
                        lblPassword.setHint("Password");
                        lblID.setText("RM CODE");
                        lblID.setHint("RM CODE");
                        txtMobileNo.setHint("RM CODE");
                        hinttext.setText("Note:- Contact Head Office to get the access of the RM Login.");
                    }
                }
            }
        }
        // This must be set before the auto-login branches below, because clickSubmit at the parent
        // auto-submit path dispatches on this static, not on the instance field.
        Constants1.LOGIN_TYPE=LOGIN_TYPE;
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Constants1.sp is read right after this, so the preferences are initialised first.
        Constants1.initSharedPref(this);
        // The H.O flag is stored as the string "true", compared case-insensitively, and defaults
        // to "false"; when it is set, the form is skipped entirely and the H.O menu opens.
        if(Constants1.LOGIN_TYPE==Constants1.LOGIN_HO) {
            String loginStatus = Constants1.sp.getString(Constants1.KEY_HOISLOGIN_STATUS, "false");
            if (loginStatus.equalsIgnoreCase("true")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(this, HOMenuScreenActivity.class);
                intent.putExtra("id", 2);
                startActivityForResult(intent, Constants1.HOME);
// Finishing straight after starting the menu keeps the login form off the back stack beneath it.
finish();
            } }else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_PARENT){
            // Parents are not sent straight to a menu; instead the stored mobile number and
            // student code are put back into the fields and submitted again, so the server
            // response is fetched fresh. Both stored values must be non-empty after trimming,
            // otherwise the empty form is shown.
            String loginStatus = Constants1.sp.getString(Constants1.KEY_PARENTISLOGIN_STATUS, "false");
            if (loginStatus.equalsIgnoreCase("true")) {
                if(Constants1.sp.getString(Constants1.KEY_PARENTMOBILE,"").trim().length()>0){
                    if(Constants1.sp.getString(Constants1.KEY_PARENT_LOGINSTUDENTCODE,"").trim().length()>0) {
                        txtPassword.setText("" + Constants1.sp.getString(Constants1.KEY_PARENTMOBILE, ""));
                        txtMobileNo.setText("" + Constants1.sp.getString(Constants1.KEY_PARENT_LOGINSTUDENTCODE, ""));
                        // The request starts from onCreate; if it succeeds, parentLogin finishes
                        // this activity, so the user never has to touch the form.
                        clickSubmit(null);
                    }
                }
            }
        }else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_RM) {
            // Same skip as the H.O path, keyed on the RM flag that regionManagerLogin writes after
            // a successful login.
            String loginStatus = Constants1.sp.getString(Constants1.KEY_RM_LOGIN_STATUS, "false");
            if (loginStatus.equalsIgnoreCase("true")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(this, RMMenuActivity.class);
                intent.putExtra("id", 2);
                // Only this stored-flag path adds the AUTO extra; regionManagerLogin opens the
                // same menu without it, so the menu can tell the two entries apart.
                intent.putExtra("AUTO", "AUTO");
                startActivityForResult(intent, Constants1.HOME);
                finish();
            }

        }
    }
    /**
     * Admin sign-in. The request body looks like
     * {"API_ACCESS_KEY":key,"req_type":"loginChkAdmin","data":{"ADMIN_CODE":ID,"PASSWORD":PASSWORD}}
     * and is sent as one string. On a "true" status the branch and region details are stored, the
     * admin menu opens, and the login screen stays beneath it until onActivityResult finishes it.
     */
    public void adminLogin(final String ID, final String PASSWORD){
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Dismissing the dialog cancels the enqueued call; isExecuted is true once enqueue has
        // run. Retrofit reports a cancelled call through onFailure, so the user then sees the
        // connection error dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(adminLoginResponseCall!=null&&adminLoginResponseCall.isExecuted()){
                    adminLoginResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put can throw JSONException; the empty catch lets the method go on and send
        // whatever was put before the exception.
        try{
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "loginChkAdmin");
            jsonObject.put("data", new JSONObject().put("ADMIN_CODE", ID).put("PASSWORD", PASSWORD));
        }catch(Exception e){

        }
        Log.v(Constants1.TAG,"****Admin Login Request****");
        adminLoginResponseCall = apiInterface.adminUserLogin(jsonObject.toString());
        adminLoginResponseCall.enqueue(new Callback<AdminLoginResponse>() {
            @Override
            public void onResponse(Call<AdminLoginResponse> call, Response<AdminLoginResponse> response) {
                // body() is null for a non-2xx or empty response; in that case the dialog closes
                // and nothing else is shown.
                AdminLoginResponse adminLoginResponse = response.body();
                // cancel() also runs the cancel listener above, which then calls cancel() on this
                // call after its response has already been delivered.
                dialog.cancel();
                if (adminLoginResponse != null) {
                    String STATUS= adminLoginResponse.getStatus();
                    // A null status counts as failure, and the server's msg text is shown on both
                    // outcomes.
                    if(STATUS!=null&&STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE=adminLoginResponse.getMsg();
                        // Called again so Constants1.editor is ready before the writes below.
                        Constants1.initSharedPref(LoginActivity.this);
                        // The entered code is trimmed and stored under both KEY_ADMINNAME and
                        // KEY_ADMIN_CODE, for example "  A12 " becomes "A12"; no name from the
                        // server is saved.
                        Constants1.editor.putString(Constants1.KEY_ADMINNAME, ""+txtMobileNo.getText().toString().trim());
                        Constants1.editor.putString(Constants1.KEY_ADMINBRANCH_CODE, adminLoginResponse.getBRANCHCODE());
                        Constants1.editor.putString(Constants1.KEY_ADMINBRANCH_NAME, adminLoginResponse.getBRANCHNAME());
                        Constants1.editor.putString(Constants1.KEY_ADMINISLOGIN_STATUS, "true");
                        Constants1.editor.putString(Constants1.KEY_ADMIN_CODE, ""+txtMobileNo.getText().toString().trim());

                        Constants1.editor.putString(Constants1.KEY_ADMIN_REGION_CODE, adminLoginResponse.getREGIONCODE());
                        Constants1.editor.putString(Constants1.KEY_ADMIN_REGION_NAME, adminLoginResponse.getREGIONNAME());
                        // commit writes synchronously, so the values are in place before the menu
                        // activity starts and reads them.
                        Constants1.editor.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(LoginActivity.this, AdminMenuScreenActivity.class);
                        intent.putExtra("id", 2);
                        // This activity is not finished here; onActivityResult closes it when the
                        // menu returns the HOME result.
                        startActivityForResult(intent, Constants1.HOME);

                        // The success message is shown with the application context, after the
                        // menu has been started.
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                    else{
                        String MESSAGE=adminLoginResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminLoginResponse> call, Throwable t) {
                // A failure to close the dialog is ignored so that the connection error dialog
                // below is still shown.
                call.cancel();
                try {
                    dialog.cancel();
                }catch(Exception e){

                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
            }
        });
    }
    /**
     * Region manager sign-in, built like adminLogin but with req_type "loginChkRegionAdmin" and
     * the code sent as RM_ADMIN_CODE; it stores the manager name and the region name, id and code
     * from the server.
     */
    public void regionManagerLogin(final String ID, final String PASSWORD){
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(rmLoginResponseCall!=null&&rmLoginResponseCall.isExecuted()){
                    rmLoginResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "loginChkRegionAdmin");
            jsonObject.put("data", new JSONObject().put("RM_ADMIN_CODE", ID).put("PASSWORD", PASSWORD));
        }catch(Exception e){

        }
        Log.v(Constants1.TAG,"****RM Login Request****");
        rmLoginResponseCall = apiInterface.regionmanagerUserLogin(jsonObject.toString());
        rmLoginResponseCall.enqueue(new Callback<RMLoginResponse>() {
            @Override
            public void onResponse(Call<RMLoginResponse> call, Response<RMLoginResponse> response) {
                RMLoginResponse rmLoginResponse = response.body();
                dialog.cancel();
                if (rmLoginResponse != null) {
                    String STATUS= rmLoginResponse.getStatus();
                    if(STATUS!=null&&STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE=rmLoginResponse.getMsg();
                        Constants1.initSharedPref(LoginActivity.this);
                        Constants1.editor.putString(Constants1.KEY_RM_CODE, ""+txtMobileNo.getText().toString().trim());
                        Constants1.editor.putString(Constants1.KEY_RM_NAME, rmLoginResponse.getRMADMINNAME());
                        Constants1.editor.putString(Constants1.KEY_RM_REGION_NAME, rmLoginResponse.getREGIONNAME());
                        Constants1.editor.putString(Constants1.KEY_RM_REGION_ID, rmLoginResponse.getREGIONID());
                        Constants1.editor.putString(Constants1.KEY_RM_REGION_CODE, rmLoginResponse.getREGIONCODE());
                        // This is the flag onCreate checks to skip straight to the RM menu on the
                        // next visit.
                        Constants1.editor.putString(Constants1.KEY_RM_LOGIN_STATUS, "true");
                        Constants1.editor.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(LoginActivity.this, RMMenuActivity.class);
                        intent.putExtra("id", 2);
                        // Unlike the stored-flag path in onCreate, no AUTO extra is added here.
                        startActivityForResult(intent, Constants1.HOME);

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                    else{
                        String MESSAGE=rmLoginResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<RMLoginResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                }catch(Exception e){

                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
            }
        });
    }
    /**
     * H.O sign-in with req_type "loginChkHod" and the code sent as HOD_CODE; it stores the
     * server's HOD name, the entered code as user id, and the login flag.
     */
    public void hoLogin(final String ID, final String PASSWORD){
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(hoLoginResponseCall!=null&&hoLoginResponseCall.isExecuted()){
                    hoLoginResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "loginChkHod");
            jsonObject.put("data", new JSONObject().put("HOD_CODE", ID).put("PASSWORD", PASSWORD));
        }catch(Exception e){

        }
        Log.v(Constants1.TAG,"****HO Login Request****");
        hoLoginResponseCall = apiInterface.hoUserLogin(jsonObject.toString());
        hoLoginResponseCall.enqueue(new Callback<HOLoginResponse>() {
            @Override
            public void onResponse(Call<HOLoginResponse> call, Response<HOLoginResponse> response) {
                HOLoginResponse hoLoginResponse = response.body();
                dialog.cancel();
                if (hoLoginResponse != null) {
                    String STATUS= hoLoginResponse.getStatus();
                    if(STATUS!=null&&STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE=hoLoginResponse.getMsg();
                        Constants1.initSharedPref(LoginActivity.this);
                        // The leading "" turns a null name from the server into the string "null"
                        // instead of storing null.
                        Constants1.editor.putString(Constants1.KEY_HONAME, ""+hoLoginResponse.getHODNAME());
                        // onCreate reads this flag to open the H.O menu directly next time.
                        Constants1.editor.putString(Constants1.KEY_HOISLOGIN_STATUS, "true");
                        Constants1.editor.putString(Constants1.KEY_HOUSERID, ""+txtMobileNo.getText().toString().trim());
                        Constants1.editor.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(LoginActivity.this, HOMenuScreenActivity.class);
                        intent.putExtra("id", 2);
                        startActivityForResult(intent, Constants1.HOME);

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                    else{
                        String MESSAGE=hoLoginResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<HOLoginResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                }catch(Exception e){

                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());

            }
        });
    }
    /**
     * Teacher sign-in with req_type "loginChkTeacher" and TEACHER_CODE; on success it stores
     * branch, region and standard from the server and opens the teacher menu.
     */
    public void teacherLogin(final String ID, final String PASSWORD){
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(teacherLoginResponseCall!=null&&teacherLoginResponseCall.isExecuted()){
                    teacherLoginResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "loginChkTeacher");
            jsonObject.put("data", new JSONObject().put("TEACHER_CODE", ID).put("PASSWORD", PASSWORD));
        }catch(Exception e){

        }
        Log.v(Constants1.TAG,"****HO Login Request****");
        teacherLoginResponseCall = apiInterface.teacherUserLogin(jsonObject.toString());
        teacherLoginResponseCall.enqueue(new Callback<TeacherLoginResponse>() {
            @Override
            public void onResponse(Call<TeacherLoginResponse> call, Response<TeacherLoginResponse> response) {
                TeacherLoginResponse teacherLoginResponse = response.body();
                dialog.cancel();
                if (teacherLoginResponse != null) {
                    String STATUS= teacherLoginResponse.getStatus();
                    if(STATUS!=null&&STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE=teacherLoginResponse.getMsg();
                        Constants1.initSharedPref(LoginActivity.this);
                        // The teacher name key holds the entered code, not a name from the server;
                        // the same trimmed code is also written as the user id below.
                        Constants1.editor.putString(Constants1.KEY_TEACHERNAME, ""+txtMobileNo.getText().toString().trim());
                        Constants1.editor.putString(Constants1.KEY_TEACHERBRANCHNAME, teacherLoginResponse.getBRANCHNAME());
                        Constants1.editor.putString(Constants1.KEY_TEACHERBRANCHCODE, teacherLoginResponse.getBRANCHCODE());
                        Constants1.editor.putString(Constants1.KEY_TEACHEREGIONNAME, teacherLoginResponse.getREGIONNAME());
                        Constants1.editor.putString(Constants1.KEY_TEACHERREGIONCODE, teacherLoginResponse.getREGIONCODE());
                        Constants1.editor.putString(Constants1.KEY_TEACHERSTANDARD, teacherLoginResponse.getSTANDARD());


                        Constants1.editor.putString(Constants1.KEY_TEACHERISLOGIN_STATUS, "true");
                        Constants1.editor.putString(Constants1.KEY_TEACHERUSERID, ""+txtMobileNo.getText().toString().trim());
                        Constants1.editor.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(LoginActivity.this, TeacherMenuScreenActivity.class);
                        intent.putExtra("id", 2);
                        startActivityForResult(intent, Constants1.HOME);

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                    else{
                        String MESSAGE=teacherLoginResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<TeacherLoginResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                }catch(Exception e){

                }
                // Unlike the other roles, a teacher failure shows a short Toast with the
                // throwable's toString (its class and message) instead of the shared connection
                // error dialog.
                Toast.makeText(getApplicationContext(), ""+t,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Takes the mobile number first and the student code second, the reverse of the field order on
     * screen. The data object also carries the device push token; org.json's put with a null value
     * removes the key, so a token that is not yet available leaves TOKEN_NO out.
     */
    public void parentLogin(final String MOBILENO, final String STUDENTCODE){
        // Cleared first so that no earlier response is visible while this request is running.
        parentLoginResponse=null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(parentLoginResponseCall!=null&&parentLoginResponseCall.isExecuted()){
                    parentLoginResponseCall.cancel();
                }
            }
        });

        String TOKEN= FirebaseInstanceId.getInstance().getToken();
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "loginChkParent");
            jsonObject.put("data", new JSONObject().put("STUDENT_CODE", STUDENTCODE).put("MOBILE", MOBILENO).put("TOKEN_NO", TOKEN));
        }catch(Exception e){

        }
        Log.v(Constants1.TAG,"****Parent Login Request****");
        parentLoginResponseCall = apiInterface.parentUserLogin(jsonObject.toString());
        parentLoginResponseCall.enqueue(new Callback<ParentLoginResponse>() {
            @Override
            public void onResponse(Call<ParentLoginResponse> call, Response<ParentLoginResponse> response) {
                // The body is assigned to the static before the status check, so a failed login's
                // response is kept there too.
                parentLoginResponse = response.body();
                dialog.cancel();
                if (parentLoginResponse != null) {
                    String STATUS= parentLoginResponse.getStatus();
                    if(STATUS!=null&&STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE= parentLoginResponse.getMsg();
                        Constants1.initSharedPref(LoginActivity.this);
                        // A successful response must carry at least one element in data; only the
                        // first element supplies the parent name, region and branch, and an empty
                        // list makes get(0) throw IndexOutOfBoundsException.
                        Constants1.editor.putString(Constants1.KEY_PARENTNAME, parentLoginResponse.getData().get(0).getFATHERNAME());
                        Constants1.editor.putString(Constants1.KEY_PARENTREGIONCODE, parentLoginResponse.getData().get(0).getREGIONCODE());
                        Constants1.editor.putString(Constants1.KEY_PARENTBRANCH_NAME, parentLoginResponse.getData().get(0).getBRANCHNAME());
                        Constants1.editor.putString(Constants1.KEY_PARENTBRANCH_CODE, parentLoginResponse.getData().get(0).getBRANCHCODE());
                        Constants1.editor.putString(Constants1.KEY_PARENTISLOGIN_STATUS, "true");
                        // The mobile number is taken from the field text untrimmed, while the
                        // student code comes from the parameter; these two are the values onCreate
                        // checks before resubmitting them automatically.
                        Constants1.editor.putString(Constants1.KEY_PARENTMOBILE, txtPassword.getText().toString());
                        Constants1.editor.putString(Constants1.KEY_PARENT_LOGINSTUDENTCODE, STUDENTCODE);
                        // The whole response, including every data element, is serialised with
                        // Gson and stored as JSON text.
                        String data=new Gson().toJson(parentLoginResponse);
                        Constants1.editor.putString(Constants1.KEY_PARENTLOGINRESPONSE, data);
                        Log.v(Constants1.TAG,"Student Details--"+data);
                        Constants1.editor.commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(LoginActivity.this,ChildrenListingActivity.class);
                        intent.putExtra("id", 2);
                        startActivityForResult(intent, Constants1.HOME);
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                        // Only the parent path finishes here, so going back from the children
                        // listing does not return to this form.
                        finish();
                    }
                    else{
                        String MESSAGE= parentLoginResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }

            }

            @Override
            public void onFailure(Call<ParentLoginResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                }catch(Exception e){

                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());

            }
        });
    }
    /**
     * Reads the fields as typed, with no trimming or empty check, so blank fields are sent as
     * empty strings.
     */
    public void clickSubmit(View view) {
        // Dispatches on the five login types; any other value sends nothing. The view
        // argument is unused, so onCreate can call this with null.
        if(Constants1.LOGIN_TYPE==Constants1.LOGIN_ADMIN)
        adminLogin(txtMobileNo.getText().toString(),txtPassword.getText().toString());
        else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_HO)
         hoLogin(txtMobileNo.getText().toString(),txtPassword.getText().toString());
        else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_TEACHER)
         teacherLogin(txtMobileNo.getText().toString(),txtPassword.getText().toString());
        else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_RM)
        regionManagerLogin(txtMobileNo.getText().toString(),txtPassword.getText().toString());
        else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_PARENT)
        // for parents the password field holds the mobile number and the ID field the student code
        parentLogin(txtPassword.getText().toString(),txtMobileNo.getText().toString());
    }

    /**
     * Returns HOME to the caller, the same code onActivityResult here passes on, so a home request
     * unwinds through every screen that handles it this way.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();

    }

    /**
     * Finishes without setting a result, so the caller receives the default cancelled code.
     */
    public void backIconClick(View view) {
        finish();
    }
/**
 * Only the H.O branch does anything: it marks H.O as logged in and opens the H.O menu without a
 * server call. Unlike hoLogin, it stores the entered code as the H.O name; the admin and teacher
 * branches write nothing.
 */
public void startNextActivity(){
    Constants1.initSharedPref(this);
    if(Constants1.LOGIN_TYPE==Constants1.LOGIN_ADMIN){
    }
    else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_HO){
        Constants1.editor.putString(Constants1.KEY_HONAME, ""+txtMobileNo.getText().toString().trim());
        Constants1.editor.putString(Constants1.KEY_HOISLOGIN_STATUS, "true");
        Constants1.editor.putString(Constants1.KEY_HOUSERID, ""+txtMobileNo.getText().toString().trim());
        Constants1.editor.commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(LoginActivity.this, HOMenuScreenActivity.class);
        intent.putExtra("id", 2);
        startActivityForResult(intent, Constants1.HOME);
    }
    else if(Constants1.LOGIN_TYPE==Constants1.LOGIN_TEACHER){
    }
}
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        // A HOME result from a menu is passed up and this screen finishes, so home navigation
        // skips the login form; any other result leaves the form showing.
        if(res==Constants1.HOME) {
            setResult(res);
            finish();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-initialised on every resume so Constants1.sp and editor are set again when the user
        // comes back to this screen.
        Constants1.initSharedPref(this);
    }
}
