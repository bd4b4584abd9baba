/*
 * Records one fee payment for a single student and lets the admin flip the student's block flag.
 * onCreate reads the student's details from the launching intent, wires up the views and at once
 * requests the student's fee details. That response fills the academic-year spinner, putting the
 * previous year ahead of the student's own year when an unpaid balance exists for it. Fee
 * particulars are chosen on StudentFeesDetailsActivity, and its result (code 90) fills
 * FEES_DETAIL_JSON and the amount field. Submit checks the form and passes it to
 * insertFeesDetails, while the block button calls blockUser. Each network call shows a progress
 * dialog, and cancelling that dialog cancels the pending call.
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
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.adapters.CustomAdapter;
import com.app.beans.BlockUnclockUserResponse;
import com.app.beans.FeesInsertResponse;
import com.app.beans.GetStudentFeesDetailsResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.util.Vector;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentFeesCollectionActivity extends Activity {
    AxisTextView lblClickHere;
    public int REQ_ID = -1;
    Spinner spinnerAcademicYear;
    /**
     * Backing list for the academic-year spinner, filled once by the fee-details response: the
     * previous year first when a balance is outstanding, then the student's own year. Submit reads
     * the selected entry from here by its position.
     */
    Vector academicYearVector = new Vector();
    AxisEditText txtAmount, txtChequeNumber;
    AxisBoldTextView lblChequeComments;
    RelativeLayout chequeDetailsLayout;
    LinearLayout feesDetailsLayout;
    AxisTextView lblPreviousYearBalance;
    AxisBoldTextView title, lblStudentName, lblStudentNo, lblblockStatus, blockunblock;
    AxisTextView lblFeesDetais;
    String strStudentName = "";
    String strStudentID = "";
    String strCurrentAcademicYear = "";
    /**
     * The student's year from the intent. It is expected as two numeric parts joined by "-",
     * because the fee-details response splits it to build the previous year.
     */
    String strStudentAcedemicYear = "";
    String STANDARD_CODE = "";
    /**
     * Block flag from the intent. "1" shows the unblock button and the blocked label; any other
     * value shows the block button.
     */
    String studentBlockStatus = "";
    APIInterface apiInterface;
    Call<GetStudentFeesDetailsResponse> getStudentFeesDetailsResponseCall = null;
    /**
     * Public and static, so it can be read without this instance. Each fee-details response
     * overwrites it, and a response with no body sets it to null.
     */
    public static GetStudentFeesDetailsResponse studentFeesDetailsResponse;
    Call<FeesInsertResponse> feesInsertResponseCall = null;

    /**
     * Total returned by the particulars screen under "AMOUNT", and -1 until then. The submit
     * handler declares a local String with the same name, so the request carries the amount text
     * field, not this field.
     */
    int TOTAL_AMOUNT = -1;
    /**
     * Previous year's unpaid balance. It is overwritten from the response only when that balance
     * is positive and unpaid, and it is copied into the amount field when the previous year is
     * selected.
     */
    int LAST_YEAER_AMOUNT = 100;

    /**
     * Fee code to amount map for the chosen particulars. It is rebuilt on each result from the
     * particulars screen, sent as FEES with the insert request, and left empty if nothing was
     * chosen.
     */
    JSONObject FEES_DETAIL_JSON = new JSONObject();
    Call<BlockUnclockUserResponse> blockUnclockUserResponseCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android throws if a feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_student_fees_collection);

        // All view lookups, listeners and the fee request depend on the intent's extras. Without
        // extras the screen shows a toast and finishes.
        if (getIntent().getExtras() != null) {
            lblStudentName = (AxisBoldTextView) findViewById(R.id.lblStudentName);
            lblStudentName.setText(getIntent().getExtras().getString("studentName"));
            strStudentID = getIntent().getExtras().getString("studentNumber");
            strStudentAcedemicYear = getIntent().getExtras().getString("studentAcedemicYear");
            STANDARD_CODE = getIntent().getExtras().getString("standardCode");
            studentBlockStatus = getIntent().getExtras().getString("studentBlockStatus");

            lblStudentNo = (AxisBoldTextView) findViewById(R.id.lblStudentNo);
            lblStudentNo.setText(strStudentID);
            lblFeesDetais = (AxisTextView) findViewById(R.id.lblFeesDetais);

            blockunblock = (AxisBoldTextView) findViewById(R.id.blockunblock);
            lblblockStatus = (AxisBoldTextView) findViewById(R.id.lblblockStatus);

            // Status "1" means the student is blocked: the button offers to unblock in green and
            // the blocked label shows. Otherwise the button offers to block in red and the label
            // is removed.
            if (studentBlockStatus.equalsIgnoreCase("1")) {
                blockunblock.setBackgroundColor(Color.parseColor("#01B81F"));
                blockunblock.setText("Un Block Student");
                lblblockStatus.setVisibility(View.VISIBLE);
            } else {
                blockunblock.setBackgroundColor(Color.parseColor("#FF0000"));
                blockunblock.setText("Block Student");
                lblblockStatus.setVisibility(View.GONE);
            }

            blockunblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click sends the opposite of the current flag, so "1" sends "0" and
                    // anything else sends "1". The ID is wrapped in single quotes first. The flag
                    // field is not updated here; a successful response finishes the screen
                    // instead.
                    if (studentBlockStatus.equalsIgnoreCase("1"))
                        blockUser("'" + strStudentID + "'", strStudentAcedemicYear, "0");
                    else
                        blockUser("'" + strStudentID + "'", strStudentAcedemicYear, "1");
                }
            });
            lblPreviousYearBalance = (AxisTextView) findViewById(R.id.lblPreviousYearBalance);
            // Hidden until the fee response reports an unpaid previous-year balance.
            lblPreviousYearBalance.setVisibility(View.GONE);

            txtAmount = (AxisEditText) findViewById(R.id.txtAmount);
            txtChequeNumber = (AxisEditText) findViewById(R.id.txtChequeNumber);
            lblChequeComments = (AxisBoldTextView) findViewById(R.id.lblChequeComments);
            lblClickHere = (AxisTextView) findViewById(R.id.lblClickHere);
            lblClickHere.setText("Fees Particular");
            spinnerAcademicYear = (Spinner) findViewById(R.id.spinnerAcademicYear);
            feesDetailsLayout = (LinearLayout) findViewById(R.id.feesDetailsLayout);
            chequeDetailsLayout = (RelativeLayout) findViewById(R.id.chequeDetailsLayout);
            // Cheque fields start hidden. The submit handler picks CHQ or CASH from this layout's
            // visibility, not from the radio buttons' state.
            chequeDetailsLayout.setVisibility(View.GONE);

            findViewById(R.id.lblClickHere).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent iIntent = new Intent(Intent.ACTION_VIEW);
                    iIntent.setClass(StudentFeesCollectionActivity.this, StudentFeesDetailsActivity.class);
                    iIntent.putExtra("studentName", lblStudentName.getText().toString());
                    iIntent.putExtra("studentNumber", lblStudentNo.getText().toString());
                    // The chosen particulars come back through onActivityResult, which checks for
                    // result code 90; the request code 90 here is not what it tests.
                    startActivityForResult(iIntent, 90);
                }
            });

            lblChequeComments.setVisibility(View.GONE);
            RadioButton rdnCash = (RadioButton) findViewById(R.id.radioCash);

            // Checking cash hides the cheque fields, and unchecking cash shows them. The cheque
            // listener below handles only its checked case, so hiding the fields on a switch
            // relies on this listener.
            rdnCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        chequeDetailsLayout.setVisibility(View.GONE);
                        lblChequeComments.setVisibility(View.GONE);

                    } else {
                        chequeDetailsLayout.setVisibility(View.VISIBLE);
                        lblChequeComments.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Only the checked case is handled; the fields are hidden again by the cash listener
            // when cash becomes checked.
            RadioButton rdnCheque = (RadioButton) findViewById(R.id.radioCheque);
            rdnCheque
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked) {
                                chequeDetailsLayout.setVisibility(View.VISIBLE);
                                lblChequeComments.setVisibility(View.VISIBLE);

                            }
                        }
                    });

            // The client is created before the fee request, and insertFeesDetails and blockUser
            // use it too.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            getStudentFeesDetails(strStudentID);
        } else {

            Toast.makeText(getApplicationContext(), "Unable to get the Student Details", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Builds the insert request from the form and from admin values in shared preferences. It
        // checks, in this order, the amount, a payment option, the cheque number for cheque
        // payments, and the academic year. Only the first failing check's message is shown, and
        // nothing is sent.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String MSG = "";

                String ID = strStudentID;
                // Branch, region and admin codes come from Constants1.sp and default to empty
                // strings when absent.
                String BRANCH_CODE = Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE, "");
                String REGION_CODE = Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE, "");
                // This local hides the int field of the same name. The amount sent is the text
                // field's content, which holds either the previous-year balance or the particulars
                // total.
                String TOTAL_AMOUNT = txtAmount.getText().toString().trim();
                String PAYMENT_METHOD;
                String CHQ_NO;
                // The cheque number is read only while the cheque layout is showing; a cash
                // payment sends an empty CHQ_NO.
                if (chequeDetailsLayout.getVisibility() == View.VISIBLE) {
                    PAYMENT_METHOD = "CHQ";
                    CHQ_NO = txtChequeNumber.getText().toString().trim();
                } else {
                    PAYMENT_METHOD = "CASH";
                    CHQ_NO = "";
                }

                String ADMIN_CODE = Constants1.sp.getString(Constants1.KEY_ADMIN_CODE, "");

                String IS_BALANCE = "0";
                String BALANCE_FEES = "";
                // Hidden fee details mean the previous year is selected, so the payment is marked
                // as a balance and the amount is also sent as BALANCE_FEES. Example: with a
                // balance of 500, selecting that year sets the amount to 500, so IS_BALANCE is "1"
                // and BALANCE_FEES is "500".
                if (feesDetailsLayout.getVisibility() == View.GONE) {
                    IS_BALANCE = "1";
                    BALANCE_FEES = txtAmount.getText().toString().trim();
                }
                // The academic year sent is the spinner's current entry. It is either the previous
                // year, when a balance is outstanding, or the student's own year; it is empty while
                // the fee details have not arrived and the spinner has no entry.
                String ACADEMIC_YEAR = spinnerAcademicYear.getSelectedItemPosition() < 0 ? ""
                        : academicYearVector.get(spinnerAcademicYear.getSelectedItemPosition()).toString();

                if (TOTAL_AMOUNT.trim().length() == 0) {

                    MSG = "Please Select the Fees Particular";
                } else if (!((RadioButton) findViewById(R.id.radioCash)).isChecked()
                        && !((RadioButton) findViewById(R.id.radioCheque)).isChecked()) {

                    MSG = "Please Select Payment Option";
                } else if (PAYMENT_METHOD.equalsIgnoreCase("CHQ") && CHQ_NO.trim().length() == 0) {

                    MSG = "Please Enter Cheque No.";
                } else if (ACADEMIC_YEAR.length() == 0) {

                    MSG = "Please Select the Academic Year";
                }

                // An empty message means every check passed.
                if (MSG.length() == 0) {
                    insertFeesDetails(ID, STANDARD_CODE, BRANCH_CODE, REGION_CODE, TOTAL_AMOUNT, PAYMENT_METHOD,
                            CHQ_NO, ADMIN_CODE, IS_BALANCE, BALANCE_FEES, ACADEMIC_YEAR);

                } else
                    Constants1.displayDialogAlert(MSG, "Payment Error", StudentFeesCollectionActivity.this);
            }
        });
    }

    /**
     * Requests fee details for the student in Constants1.CURRENT_ACEDMIC_YEAR, not in the year
     * from the intent. The response then builds the spinner and its selection handler. The
     * progress dialog covers the screen until a response or a failure arrives.
     */
    public void getStudentFeesDetails(String ID) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                // isExecuted is true once the call has been enqueued, so dismissing the dialog by
                // cancel stops a request that is in flight.
                if (getStudentFeesDetailsResponseCall != null && getStudentFeesDetailsResponseCall.isExecuted())
                    getStudentFeesDetailsResponseCall.cancel();
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getStudFeesDetail");
            jsonObject.put("data", new JSONObject().put("STUDENT_CODE", ID).put("ACADEMIC_YEAR",
                    Constants1.CURRENT_ACEDMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Student Fees Details Request****");
        // Only the request data is logged, not the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        getStudentFeesDetailsResponseCall = apiInterface.getStudentFeesDetails(jsonObject.toString());
        getStudentFeesDetailsResponseCall
                .enqueue(new Callback<GetStudentFeesDetailsResponse>() {

                    @Override
                    public void onResponse(Call<GetStudentFeesDetailsResponse> call,
                                           Response<GetStudentFeesDetailsResponse> response) {
                        // A response with no body, as Retrofit gives for a non-success status,
                        // only closes the dialog; the spinner stays empty.
                        studentFeesDetailsResponse = response
                                .body();

                        dialog.cancel();
                        if (studentFeesDetailsResponse != null) {
                            // The balance is parsed as an integer further down, so it must be a
                            // whole-number string. ISPAID 0 marks it as unpaid.
                            String LAST_YEAR_BAL = studentFeesDetailsResponse.getBALANCEFEES().getAMOUNT();
                            int ISPAID = studentFeesDetailsResponse.getBALANCEFEES().getISPAID();
                            int Y1, Y2;
                            // The student's year must split on "-" into exactly two parts.
                            // Anything else reports an unmapped year and closes the screen.
                            String[] yearParts = strStudentAcedemicYear.split("-");

                            if (yearParts.length == 2) {
                                // Only the first part is used. It is decremented to give the
                                // previous year's start, and the end is that value plus one.
                                // Example: a first part of N gives LAST_YEAR "(N-1)-N".
                                Y1 = Integer.parseInt(yearParts[0].trim());
                                Y1 = Y1 - 1;

                                Y2 = Y1 + 1;
                                final String LAST_YEAR = Y1 + "-" + Y2;

                                // The previous year is offered only for a positive, unpaid
                                // balance. It is added first, so it sits at position 0, before the
                                // student's year.
                                if (Integer.parseInt(LAST_YEAR_BAL) > 0 && ISPAID == 0) {
                                    academicYearVector.add(Y1 + "-" + Y2);
                                    lblPreviousYearBalance.setVisibility(View.VISIBLE);
                                    LAST_YEAER_AMOUNT = Integer.parseInt(LAST_YEAR_BAL);

                                    lblPreviousYearBalance.setText("Last year Balance : " +
                                            getResources().getString(R.string.Rs) + ". " + LAST_YEAER_AMOUNT);
                                }
                                // The student's own year is always appended, so the spinner has
                                // one or two entries.
                                academicYearVector.add(strStudentAcedemicYear);

                                CustomAdapter customAdapter = new CustomAdapter(StudentFeesCollectionActivity.this,
                                        academicYearVector);
                                spinnerAcademicYear.setAdapter(customAdapter);

                                // Selecting LAST_YEAR hides the fee particulars and puts the
                                // balance in the amount field. Any other entry shows the
                                // particulars and clears the amount field; FEES_DETAIL_JSON is
                                // kept but must be chosen again to refill the amount.
                                spinnerAcademicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        if (academicYearVector.get(position).equals(LAST_YEAR)) {
                                            feesDetailsLayout.setVisibility(View.GONE);
                                            txtAmount.setText("" + LAST_YEAER_AMOUNT);
                                        } else {
                                            feesDetailsLayout.setVisibility(View.VISIBLE);
                                            txtAmount.setText("");
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                                // When the previous year was added, this moves the default
                                // selection to the student's own year at position 1. With a single
                                // entry, the default position 0 is already that year.
                                if (lblPreviousYearBalance.getVisibility() == View.VISIBLE)
                                    spinnerAcademicYear.setSelection(1);
                            } else {

                                // Reported on this activity, which is then closed, because the
                                // year cannot be derived.
                                Constants1.showDialog("Academic Year is not mapped properly for the Student!!" +
                                        " Kindy checked with Admin", StudentFeesCollectionActivity.this);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStudentFeesDetailsResponse> call,
                                          Throwable t) {
                        // After a failure the spinner has no entries, so a later submit stops at
                        // the academic-year check.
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
     * Posts one insertFees request that joins the form values passed in with the fee-code map held
     * by the activity. A body with status "true" shows its message and ends the screen. Any other
     * body shows its message as an alert and keeps the form for another try.
     */
    public void insertFeesDetails(String ID, String STANDARD_CODE, String BRANCH_CODE,
                                  String REGION_CODE, String TOTAL_AMOUNT, String PAYMENT_METHOD, String CHQ_NO,
                                  String ADMIN_CODE, String IS_BALANCE, String BALANCE_FEES, String ACADEMIC_YEAR) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                // Same rule as the fee-details call: cancelling the dialog cancels the enqueued
                // insert.
                if (feesInsertResponseCall != null && feesInsertResponseCall.isExecuted())
                    feesInsertResponseCall.cancel();
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "insertFees");
            // ACADEMIC_YEAR is the spinner entry, which can differ from the year used to fetch the
            // details. FEES nests the code-to-amount map; for a balance payment it holds whatever
            // particulars were picked earlier, or nothing.
            jsonObject
                    .put("data", new JSONObject().put("STUDENT_CODE", ID)
                            .put("BRANCH_CODE", BRANCH_CODE)
                            .put("REGION_CODE", REGION_CODE).put("STANDARD", STANDARD_CODE)
                            .put("TOTAL_AMOUNT", TOTAL_AMOUNT)
                            .put("PAY_METHOD", PAYMENT_METHOD).put("CHQ_NO", CHQ_NO)
                            .put("ADMIN_CODE", ADMIN_CODE).put("IS_BALANCE", IS_BALANCE)
                            .put("BALANCE_FEES", BALANCE_FEES)
                            .put("ACADEMIC_YEAR", ACADEMIC_YEAR)
                            .put("FEES", FEES_DETAIL_JSON));

        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Insert Fees Request****");
        // Only the request data is logged, not the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        feesInsertResponseCall = apiInterface.insertStudentFees(jsonObject.toString());
        feesInsertResponseCall
                .enqueue(new Callback<FeesInsertResponse>() {

                    @Override
                    public void onResponse(Call<FeesInsertResponse> call,
                                           Response<FeesInsertResponse> response) {
                        FeesInsertResponse feesInsertResponse = response
                                .body();

                        dialog.cancel();
                        if (feesInsertResponse != null) {
                            String STATUS = feesInsertResponse.getStatus();
                            // The status is compared as text, ignoring case. A null status counts
                            // as failure.
                            if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                                Constants1.showDialog(feesInsertResponse.getMsg(), getApplicationContext());
                                finish();
                            } else {
                                Constants1.displayDialogAlert(feesInsertResponse.getMsg(),
                                        "Payment Error", StudentFeesCollectionActivity.this);
                            }
                        } else {
                            // No body was parsed, so the HTTP status code is appended to the
                            // alert.
                            Constants1.displayDialogAlert("Failed to made a Payment!>>>>" + response.code(),
                                    "Payment Error", StudentFeesCollectionActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeesInsertResponse> call,
                                          Throwable t) {
                        call.cancel();
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                        }
                        // The failure is reported twice, by showDialog and by an alert on this
                        // activity. The form stays filled, so submit can be pressed again.
                        Constants1.showDialog("Failed to Submit Fees Details!>>>>"
                                + t, getApplicationContext());

                        Constants1.displayDialogAlert("Failed to made a Payment!>>>>" + t,
                                "Payment Error", StudentFeesCollectionActivity.this);
                    }
                });

    }

    /**
     * Sends Constants1.HOME as the result. This activity's own onActivityResult passes the same
     * code on from screens it started, so a chain of screens can close together.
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
     * A HOME result from a child is passed on and closes this screen too. Result code 90 carries
     * the chosen particulars: a label, comma-separated amounts and codes matched by index, and an
     * int total.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        } else {
            if (res == 90) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    try {

                        FEES_DETAIL_JSON = null;
                        // The map is replaced on each result, so earlier choices are dropped
                        // rather than merged.
                        FEES_DETAIL_JSON = new JSONObject();

                        String FEES_PARTICULAT = bundle.getString("PARTICULAR");
                        String FEES_AMOUNT = bundle.getString("FEES_AMOUNT");
                        String FEES_CODE = bundle.getString("FEES_CODE");

                        Log.v(Constants1.TAG, "FEED_AOUNT--->" + FEES_AMOUNT + "--FEES_CODE--->" + FEES_CODE);
                        // The total arrives as an int extra, separate from the per-code strings,
                        // and is 0 when the extra is absent. It is what the amount field shows.
                        TOTAL_AMOUNT = bundle.getInt("AMOUNT");
                        lblFeesDetais.setVisibility(View.VISIBLE);
                        lblFeesDetais.setText("" + FEES_PARTICULAT);
                        txtAmount.setText("" + TOTAL_AMOUNT);
                        lblClickHere.setText("Edit Fees Particular");

                        // Amounts and codes are paired by index, and a code that is blank after
                        // trimming is skipped. Example: amounts "100,200" with codes "A, " give
                        // {"A":"100"}. The loop runs over the amount count, so a shorter codes
                        // list throws, and the catch below reports it.
                        String[] FEES_AMOUNT_ARRAY = FEES_AMOUNT.split(",");
                        String[] FEES_CODET_ARRAY = FEES_CODE.split(",");

                        for (int i = 0; i < FEES_AMOUNT_ARRAY.length; i++) {
                            if (FEES_CODET_ARRAY[i].trim().length() != 0)
                                FEES_DETAIL_JSON.put(FEES_CODET_ARRAY[i].trim(), FEES_AMOUNT_ARRAY[i]);
                        }
                        Log.v(Constants1.TAG, "FEES_DETAILS_JSON---->" + FEES_DETAIL_JSON.toString());

                    } catch (Exception e) {
                        // Any parsing error, including a missing FEES_AMOUNT or FEES_CODE extra,
                        // lands here with the map possibly filled only in part.
                        Constants1.showDialog("Unexpected Error Occured" + e.getMessage(), StudentFeesCollectionActivity.this);
                    }
                }
            }
        }
    }


    /**
     * Sends a blockStudent request that sets the student's flag to VALUE ("1" block, "0" unblock)
     * for ACADEMIC_YEAR. The message title and text are built here from VALUE and STANDARD_CODE. A
     * "true" status shows the reply and closes the screen, so the button, which still shows the
     * old state, is not seen again. Any other status shows the reply and keeps the screen open.
     */
    public void blockUser(String ID, String ACADEMIC_YEAR, String VALUE) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

                if (blockUnclockUserResponseCall != null && blockUnclockUserResponseCall.isExecuted())
                    blockUnclockUserResponseCall.cancel();
            }
        });

        JSONObject jsonObject = new JSONObject();

        JSONObject dataJson = null;
        String MSG = "";
        String MSG_TITLE = "";

        // Any value other than "1" gets the unblock wording.
        if (VALUE.equalsIgnoreCase("1")) {
            MSG = "You are not able to access the Details of your Child of " + STANDARD_CODE
                    + " due to non payment of Fees. Kindly contact admin of your school for further details.";
            MSG_TITLE = "Student Blocked!";
        } else {
            MSG = "Your Child of Standard " + STANDARD_CODE + " is now unblock; Now onwards" +
                    " you will be able to acess his/ her details";
            MSG_TITLE = "Student Unblocked!";
        }
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "blockStudent");
            // The ID arrives already wrapped in single quotes by the click handler and is sent as
            // given.
            dataJson = new JSONObject().put("STUDENT_CODE", "" + ID)
                    .put("VALUE", VALUE)
                    .put("MSG", MSG)
                    .put("MSG_TITLE", MSG_TITLE)
                    .put("ACADEMIC_YEAR", ACADEMIC_YEAR);

            jsonObject.put("data", dataJson);
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Blok User Request****");
        // Only the request data is logged, not the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        blockUnclockUserResponseCall = apiInterface.blockUnblockUser(jsonObject.toString());
        blockUnclockUserResponseCall
                .enqueue(new Callback<BlockUnclockUserResponse>() {

                    @Override
                    public void onResponse(Call<BlockUnclockUserResponse> call,
                                           Response<BlockUnclockUserResponse> response) {
                        BlockUnclockUserResponse blockUnclockUserResponse = response
                                .body();

                        dialog.cancel();
                        if (blockUnclockUserResponse != null) {
                            String STATUS = blockUnclockUserResponse.getStatus();
                            String MESSAGE;

                            if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                                MESSAGE = blockUnclockUserResponse.getMsg();
                                Constants1.showDialog(MESSAGE, getApplicationContext());
                                finish();
                            } else {
                                MESSAGE = blockUnclockUserResponse.getMsg();
                                Constants1.showDialog(MESSAGE, getApplicationContext());
                            }
                        } else
                            Constants1.displayDialogAlert(Constants1.CONNECTION_ERROR,
                                    "Error", StudentFeesCollectionActivity.this);
                    }

                    @Override
                    public void onFailure(Call<BlockUnclockUserResponse> call,
                                          Throwable t) {
                        call.cancel();
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                        }
                        // The screen stays open after a failure, so the button can be pressed
                        // again with the same flag.
                        Constants1.displayDialogAlert(Constants1.CONNECTION_ERROR,
                                "Error", StudentFeesCollectionActivity.this);
                    }
                });
    }
}
