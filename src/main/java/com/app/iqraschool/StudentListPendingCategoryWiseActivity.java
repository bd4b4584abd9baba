/*
 * Shows the students of one branch and standard who still owe a chosen fee type, and lets staff
 * block them or send them a fee reminder. onCreate reads the branch, standard and fee index from
 * the intent and resolves the fee code. It then starts getDefaulter, whose callback stores the
 * response and calls displayDefaulterStudent to add one row per student. Row buttons and the two
 * bulk buttons all go through blockUser, which posts the action to the server and shows its reply.
 * The stored response is the shared state between the fetch and every button.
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

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.BlockUnclockUserResponse;
import com.app.beans.PendingFeesForSingleStandardResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentListPendingCategoryWiseActivity extends Activity {
    /**
     * Reset to null when a fetch starts and replaced by the response body when it returns; the
     * bulk buttons and displayDefaulterStudent both read its data list.
     */
    PendingFeesForSingleStandardResponse pendingFeesForSingleStandardResponse;
    APIInterface apiInterface;
    LinearLayout dataLayout;
    /**
     * Parallel arrays with one slot per student row, sized in displayDefaulterStudent to the data
     * size.
     */
    AxisBoldTextView[] lblStudentName, lblStudentID, lblAmount, lblAcademicYear;
    AxisTextView[] lblNotification, lblBlock;
    View[] view;
    /**
     * CATEGORY's initial value is replaced in onCreate by the fee code chosen through
     * PARTICULAR_ID.
     */
    String STANDARDCODE = "", BRANCHCODE = "", BRANCH_NAME = "", CATEGORY = "DEVELOPMENT_FEES";
    /**
     * TOTAL_STUDENT_COUNT starts at 30 but is overwritten with the data size before any array is
     * built.
     */
    int PARTICULAR_ID = 0,
            TOTAL_STUDENT_COUNT = 30, color_ID = 0, TOTAL_COLLECTION = 0;
    /**
     * Calls are kept in fields so each progress dialog's cancel listener can reach and cancel the
     * request in flight.
     */
    Call<PendingFeesForSingleStandardResponse> pendingFeesForSingleStandardResponseCall = null;
    Call<BlockUnclockUserResponse> blockUnclockUserResponseCall = null;
    AxisBoldTextView lblBranch, lblStandard, lblCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pending_categorywise);
        //-----Get Extras-----//
        if (getIntent().getExtras() != null) {
            PARTICULAR_ID = getIntent().getExtras().getInt("PARTICULAR_ID");
            STANDARDCODE = getIntent().getExtras().getString("STANDARDCODE");
            BRANCHCODE = getIntent().getExtras().getString("BRANCHCODE");
            BRANCH_NAME = getIntent().getExtras().getString("BRANCH_NAME");
        }
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        lblBranch = (AxisBoldTextView) findViewById(R.id.lblBranch);
        lblStandard = (AxisBoldTextView) findViewById(R.id.lblStandard);
        lblCategory = (AxisBoldTextView) findViewById(R.id.lblCategory);

        Constants1.initSharedPref(StudentListPendingCategoryWiseActivity.this);

        lblBranch.setText(BRANCH_NAME);
        lblStandard.setText(STANDARDCODE);
        // PARTICULAR_ID indexes two parallel arrays: the code sent to the server and the label
        // shown. For example, index 0 takes element 0 of both, and an index outside either array
        // throws ArrayIndexOutOfBoundsException.
        CATEGORY = Constants1.FEES_TYPE_CODE[PARTICULAR_ID];
        lblCategory.setText(Constants1.FEES_TYPES[PARTICULAR_ID]);

        // The API proxy must exist before getDefaulter runs on the next line, because getDefaulter
        // uses it.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Rows appear only later, when the asynchronous callback delivers data.
        getDefaulter(STANDARDCODE, BRANCHCODE, CATEGORY, Constants1.CURRENT_ACEDMIC_YEAR);
        findViewById(R.id.lblBlockAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins every loaded student code into a quoted, comma-separated list; for
                // example, codes S1, S2 and S3 give 'S1','S2','S3', with no comma after the last.
                // The list is sent with action "1" to block them all, and an absent or empty list
                // shows an alert instead.
                if (pendingFeesForSingleStandardResponse != null && pendingFeesForSingleStandardResponse.getData().size() > 0) {
                    String IDs = "";
                    for (int i = 0; i < pendingFeesForSingleStandardResponse.getData().size(); i++) {
                        if (i == pendingFeesForSingleStandardResponse.getData().size() - 1)
                            IDs = IDs + "'" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE() + "'";
                        else
                            IDs = IDs + "'" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE() + "',";
                    }
                    Log.v(Constants1.TAG, "IDs------>" + IDs);
                    blockUser(IDs, "1");
                } else
                    Constants1.displayDialogAlert("No record available to block", "Block Error", StudentListPendingCategoryWiseActivity.this);
            }
        });
        findViewById(R.id.lblNotificationAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same quoted list but sends action "2", so every listed student gets
                // the fee-reminder message rather than a block.
                if (pendingFeesForSingleStandardResponse != null && pendingFeesForSingleStandardResponse.getData().size() > 0) {
                    String IDs = "";
                    for (int i = 0; i < pendingFeesForSingleStandardResponse.getData().size(); i++) {
                        if (i == pendingFeesForSingleStandardResponse.getData().size() - 1)
                            IDs = IDs + "'" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE() + "'";
                        else
                            IDs = IDs + "'" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE() + "',";
                    }
                    Log.v(Constants1.TAG, "IDs------>" + IDs);
                    blockUser(IDs, "2");
                } else
                    Constants1.displayDialogAlert("No record available to block", "Block Error", StudentListPendingCategoryWiseActivity.this);
            }
        });
    }

    /**
     * Inflates one row per entry of the data list, in list order, fills in its name, code and
     * formatted amount, and appends it to dataLayout after any children already there. Each row's
     * view and labels sit at the same index in the parallel arrays.
     */
    public void displayDefaulterStudent() {
        // The count is taken from the data list so that the arrays and the loop match the rows
        // exactly.
        TOTAL_STUDENT_COUNT = pendingFeesForSingleStandardResponse.getData().size();
        view = new View[TOTAL_STUDENT_COUNT];
        lblAmount = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblStudentID = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblStudentName = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
        lblBlock = new AxisTextView[TOTAL_STUDENT_COUNT];
        lblNotification = new AxisTextView[TOTAL_STUDENT_COUNT];
        for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {
            view[i] = View.inflate(StudentListPendingCategoryWiseActivity.this, R.layout.inflate_student_list_defaulter, null);
            lblStudentName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentName);
            lblStudentID[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentID);
            lblAmount[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAmount);
            lblNotification[i] = (AxisTextView) view[i].findViewById(R.id.lblNotification);
            lblBlock[i] = (AxisTextView) view[i].findViewById(R.id.lblBlock);
            // The amount is formatted by addGroupingCommas and prefixed with the currency string, e.g.
            // "Rs. " followed by the formatted value.
            lblAmount[i].setText("" + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + pendingFeesForSingleStandardResponse.getData().get(i).getAMOUNT()));
            lblStudentName[i].setText("" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTNAME());
            lblStudentID[i].setText("(" + pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE() + ")");
            lblStudentName[i].setTextColor(Color.BLUE);
            // Each listener captures its student code when it is built, so a row always acts on
            // its own student.
            lblBlock[i].setOnClickListener(new MyBolckClickListener(pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE(), "1"));
            lblNotification[i].setOnClickListener(new MyBolckClickListener(pendingFeesForSingleStandardResponse.getData().get(i).getSTUDENTCODE(), "2"));
            dataLayout.addView(view[i]);
        }
    }

    /**
     * Clears the previous response, shows a cancellable progress dialog, and posts a JSON request
     * built from the four arguments. The reply arrives through the Retrofit callback, which
     * Retrofit delivers on the Android main thread, so the callback can touch views directly.
     */
    public void getDefaulter(String STANDARD, String BRANCH_CODE, String FEES_TYPE, String ACADEMIC_YEAR) {
        pendingFeesForSingleStandardResponse = null;
        final ACProgressFlower dialog = new ACProgressFlower.Builder(StudentListPendingCategoryWiseActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the dialog aborts the request only once it has been enqueued, which is when
        // isExecuted becomes true.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (pendingFeesForSingleStandardResponseCall != null && pendingFeesForSingleStandardResponseCall.isExecuted()) {
                    pendingFeesForSingleStandardResponseCall.cancel();
                }
            }
        });
        // The body has an access key, a req_type naming the server action, and a data object
        // holding the standard, branch, fee type and academic year.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getSingleFeesPendingForStandard");
            jsonObject.put("data", new JSONObject()
                    .put("STANDARD", "" + STANDARD)
                    .put("BRANCH_CODE", BRANCH_CODE)
                    .put("FEES_TYPE", FEES_TYPE)
                    .put("ACADEMIC_YEAR", ACADEMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Pending Fees Branch Wise Request****");
        // log only the request data, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The whole JSON object is serialized to a single String and passed to the interface
        // method.
        pendingFeesForSingleStandardResponseCall = apiInterface.getPendingFeesForSingleStandard(jsonObject.toString());
        pendingFeesForSingleStandardResponseCall.enqueue(new Callback<PendingFeesForSingleStandardResponse>() {
            @Override
            public void onResponse(Call<PendingFeesForSingleStandardResponse> call, Response<PendingFeesForSingleStandardResponse> response) {
                // Retrofit gives a null body for non-2xx responses; in that case the dialog closes
                // and nothing else is shown.
                pendingFeesForSingleStandardResponse = response.body();
                dialog.cancel();
                if (pendingFeesForSingleStandardResponse != null) {
                    String STATUS = pendingFeesForSingleStandardResponse.getStatus();
                    // The status is a string compared with "true" ignoring case; any other value,
                    // including null, shows the server's message instead of rows.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        displayDefaulterStudent();
                    } else {
                        String MESSAGE = pendingFeesForSingleStandardResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingFeesForSingleStandardResponse> call, Throwable t) {
                // Retrofit also calls onFailure when a call is cancelled, so dismissing the
                // progress dialog ends with the connection-error message as well.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
            }
        });
    }

    //----Block Student----//
    public void blockUser(String ID, String VALUE) {
        // Posts a "blockStudent" request for ID, which must already be a quoted code list, with
        // VALUE choosing the message sent to the student: "1" blocks, "0" unblocks and "2" sends a
        // fee reminder. Any other VALUE leaves the message and title empty.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(StudentListPendingCategoryWiseActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (blockUnclockUserResponseCall != null && blockUnclockUserResponseCall.isExecuted()) {
                    blockUnclockUserResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        String MSG = "", MSG_TITLE = "";
        if (VALUE.equalsIgnoreCase("1")) {
            MSG = "You are not able to access the Details of your Child of " + STANDARDCODE + " due to non payment of Fees. Kindly contact admin of your school for further details.";
            MSG_TITLE = "Student Blocked!";
        } else if (VALUE.equalsIgnoreCase("0")) {
            MSG = "Your Child of Standard " + STANDARDCODE + " is now unblock; Now onwards you will be able to acess his/ her details";
            MSG_TITLE = "Student Unblocked!";
        } else if (VALUE.equalsIgnoreCase("2")) {
            // The reminder names the fee type code held in CATEGORY, not the label shown on
            // screen.
            MSG = "It seems you have not yet paid the " + CATEGORY + " for the child studying in " + STANDARDCODE + ". Kindly requested you to pay the Fees as early as possible.";
            MSG_TITLE = "FEES REMINDER!";
        }
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "blockStudent");
            jsonObject.put("data", new JSONObject()
                    .put("STUDENT_CODE", "" + ID)
                    .put("VALUE", VALUE)
                    .put("MSG", MSG)
                    .put("MSG_TITLE", MSG_TITLE)
                    .put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Blok User Request****");
        // log only the request data, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // Stored in the field so the cancel listener above can abort it while it is in flight.
        blockUnclockUserResponseCall = apiInterface.blockUnblockUser(jsonObject.toString());
        blockUnclockUserResponseCall.enqueue(new Callback<BlockUnclockUserResponse>() {
            @Override
            public void onResponse(Call<BlockUnclockUserResponse> call, Response<BlockUnclockUserResponse> response) {
                BlockUnclockUserResponse blockUnclockUserResponse = response.body();
                dialog.cancel();
                if (blockUnclockUserResponse != null) {
                    String STATUS = blockUnclockUserResponse.getStatus();
                    // Both branches show the server's msg, so the user sees the server's own
                    // wording whether the action succeeded or not.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE = blockUnclockUserResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    } else {
                        String MESSAGE = blockUnclockUserResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<BlockUnclockUserResponse> call, Throwable t) {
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
     * Binds one student code to one action value; onClick wraps the code in single quotes, for
     * example S1 becomes 'S1', so blockUser gets the same format as the bulk list.
     */
    public class MyBolckClickListener implements View.OnClickListener {
        String STUDENT_CODE, VALUE;

        public MyBolckClickListener(String STUDENT_CODE, String VALUE) {
            this.STUDENT_CODE = STUDENT_CODE;
            this.VALUE = VALUE;
        }

        @Override
        public void onClick(View view) {
            blockUser("'" + STUDENT_CODE + "'", VALUE);
        }
    }

    //----Click Event For Home ICON----//
    public void homeIconClick(View view) {
        // Returns the HOME result code so the launching screen can close in turn.
        setResult(Constants1.HOME);
        finish();
    }

    //----Click Event For Back ICON----//
    public void backIconClick(View view) {
        finish();
    }

    //----called after getting back from next screen----//
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        // A child screen that finished with HOME makes this one finish with HOME too, passing the
        // result up the stack; any other result keeps this screen open.
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
