/*
 * Shows the students of one branch and standard, fetched from a remote API, and opens a
 * per-student screen when a row is tapped. onCreate works out the branch and standard from saved
 * preferences (teacher, admin) or from the launching intent (HO, RM) and normalises the standard
 * code. It then calls getStudent, which posts a JSON request through Retrofit and passes a
 * successful response to displayStudent, which builds one inflated row per student. The present
 * and absent totals are shared fields: StudentAttendanceOption changes them and
 * updatePresentAbsentData shows them. A HOME result from any activity started here finishes this
 * one with the same result.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.Dialog;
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

import com.app.beans.GetStudentResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the resolved branch and standard in fields, so the retry handler and the assignment
 * handler resend exactly what onCreate worked out.
 */
public class StudentListActivity extends Activity {
    public int REQ_ID = -1;

    String BRANCHCODE = "";
    String BRANCHNAME = "";
    String STANDARDNAME = "";
    String STANDARDCODE = "";
    /**
     * Starts at 10, but displayStudent replaces it with the size of the received list before any
     * row array is sized from it.
     */
    int TOTAL_STUDENT_COUNT = 10;
    /**
     * Running totals used by the confirm dialog to size its arrays; in this class only
     * StudentAttendanceOption changes them, one step per tap, moving one count from one total to
     * the other.
     */
    int TOTAL_ABSENT_COUNT = 0;
    int TOTAL_PRESENT_COUNT = 0;
    AxisBoldTextView lblPresentCount, lblAbsentCount;
    AxisBoldTextView lblAttendanceDate;
    LinearLayout bottomLayout;

    /**
     * Kept in a field so the progress dialog's cancel listener in getStudent can reach the request
     * that is in flight.
     */
    Call<GetStudentResponse> studentListResponseCall = null;

    LinearLayout dataLayout;
    /**
     * Parallel arrays indexed by row position; displayStudent allocates them all with the same
     * length, TOTAL_STUDENT_COUNT.
     */
    View[] view;
    AxisBoldTextView[] lblStudentName, lblSr, lblAttendanceOption;
    AxisTextView[] lblStudenID;
    LinearLayout[] linearSelect;
    AxisBoldTextView messageLayout, lblBranch, lblStandard;
    APIInterface apiInterface;
    AxisTextView txtAssignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen with no title bar, and the screen is kept on while this list is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_studentlist);
        lblBranch = (AxisBoldTextView) findViewById(R.id.lblBranch);
        messageLayout = (AxisBoldTextView) findViewById(R.id.messageLayout);
        lblStandard = (AxisBoldTextView) findViewById(R.id.lblStandard);
        lblAttendanceDate = (AxisBoldTextView) findViewById(R.id.lblAttendanceDate);
        lblAttendanceDate.setVisibility(View.GONE);
        lblPresentCount = (AxisBoldTextView) findViewById(R.id.lblPresentCount);
        lblAbsentCount = (AxisBoldTextView) findViewById(R.id.lblAbsentCount);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setVisibility(View.GONE);
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        txtAssignment = (AxisTextView) findViewById(R.id.txtAssignment);
        // Each login type gets branch and standard from a different source; a login type that
        // matches none of the three branches leaves all four strings empty and still sends the
        // request.
        if (Constants1.LOGIN_TYPE == Constants1.LOGIN_TEACHER) {
            lblStandard.setText(Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, ""));
            lblBranch.setText(Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, ""));
            STANDARDNAME = Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            STANDARDCODE = Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            BRANCHNAME = Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, "");
            BRANCHCODE = Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHCODE, "");
            // Kindergarten standards are kept as they are, with JUNIOR and SENIOR rewritten to "Jr
            // Kg" and "Sr Kg"; every other value gets the " Std" suffix unless it already ends
            // with "Std". For example, "5" becomes "5 Std", "5 Std" stays the same, and "junior"
            // becomes "Jr Kg".
            if (STANDARDCODE.toUpperCase().equalsIgnoreCase("NURSERY") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("Sr Kg") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("Jr Kg") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR")) {
                if (STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR"))
                    STANDARDCODE = "Jr Kg";
                else if (STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR"))
                    STANDARDCODE = "Sr Kg";
            } else {
                if (!STANDARDCODE.endsWith("Std"))
                    STANDARDCODE += " Std";
            }
        } else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN) {
            lblStandard.setText(Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDNAME, ""));
            lblBranch.setText(Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME, ""));
            BRANCHNAME = Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME, "");
            BRANCHCODE = Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE, "");
            STANDARDNAME = Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDNAME, "");
            STANDARDCODE = Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDCODE, "");

        } else if ((Constants1.LOGIN_TYPE == Constants1.LOGIN_HO) || (Constants1.LOGIN_TYPE == Constants1.LOGIN_RM)) {
            // HO and RM users arrive from another screen, so the intent must carry these extras;
            // getExtras() returning null here would throw before the request is built.
            STANDARDNAME = getIntent().getExtras().getString("STANDARDCODE");
            STANDARDCODE = getIntent().getExtras().getString("STANDARDCODE");
            BRANCHNAME = getIntent().getExtras().getString("BRANCH_NAME");
            BRANCHCODE = getIntent().getExtras().getString("BRANCHCODE");

            // Same normalisation as the teacher branch, applied to the code taken from the intent;
            // STANDARDNAME keeps the raw value for the label.
            if (STANDARDCODE.toUpperCase().equalsIgnoreCase("NURSERY") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("Sr Kg") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("Jr Kg") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR") ||
                    STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR")) {
                if (STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR"))
                    STANDARDCODE = "Jr Kg";
                else if (STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR"))
                    STANDARDCODE = "Sr Kg";
            } else {
                if (!STANDARDCODE.endsWith("Std"))
                    STANDARDCODE += " Std";
            }
            lblStandard.setText(STANDARDNAME);
            lblBranch.setText(BRANCHNAME);
        }
        // The Retrofit service must exist before getStudent runs, because getStudent uses it
        // straight away to build the call.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getStudent(BRANCHCODE, BRANCHNAME, STANDARDCODE);
        // The message label doubles as a retry button: it shows failure text and re-runs the same
        // request when tapped.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getStudent(BRANCHCODE, BRANCHNAME, STANDARDCODE);
            }
        });
        txtAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(StudentListActivity.this, ClassWorkViewActivity.class);
                intent.putExtra("BRANCHCODE", BRANCHCODE);
                intent.putExtra("BRANCHNAME", BRANCHNAME);
                intent.putExtra("STANDARDCODE", STANDARDCODE);
                // The region code is taken from a different source for each login type; a teacher
                // login sends no REGIONCODE extra at all.
                if (Constants1.LOGIN_TYPE == Constants1.LOGIN_HO)
                    intent.putExtra("REGIONCODE", getIntent().getExtras().getString("REGIONCODE"));
                else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN)
                    intent.putExtra("REGIONCODE", Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE, ""));
                else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_RM)
                    intent.putExtra("REGIONCODE", Constants1.sp.getString(Constants1.KEY_RM_REGION_CODE, ""));

                // Started with the HOME request code; onActivityResult looks only at the result
                // code, so a HOME result from this screen closes this list too.
                startActivityForResult(intent, Constants1.HOME);
            }
        });
    }

    /**
     * Layout click hook that forwards to startNextActivity, which has an empty body in this class.
     */
    public void clickSubmit(View view) {
        startNextActivity();
    }

    public void homeIconClick(View view) {
    }

    /**
     * Ends this screen without setting a result, so the caller receives the default result code.
     */
    public void backIconClick(View view) {
        finish();
    }

    public void startNextActivity() {

    }

    /**
     * Builds one row per student inside dataLayout and wires the present and absent labels to the
     * confirm dialog; an empty or null response shows the "no record" message instead. Rows are
     * appended to whatever dataLayout already holds.
     */
    public void displayStudent(final GetStudentResponse getStudentResponse) {
        Random rnd = new Random();
        // nextInt() can be negative, so the remainder falls between -10 and 10. For example, 25
        // gives 3, while -7 gives -7, which the next line turns into 2. Index 0 is never chosen,
        // and REGION_COLOR needs at least 11 entries.
        int colorIndex = rnd.nextInt() % 11;
        if (colorIndex < 1) colorIndex = 2;
        // The null check runs before getData(), so a null response falls through to the message
        // branch; a non-null response whose getData() is null would still throw here.
        if ((getStudentResponse != null) && (getStudentResponse.getData().size() > 0)) {
            dataLayout.setVisibility(View.VISIBLE);
            // The list size drives every array allocated below, so each array has exactly one slot
            // per student.
            TOTAL_STUDENT_COUNT = getStudentResponse.getData().size();
            view = new View[TOTAL_STUDENT_COUNT];
            lblStudentName = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            lblSr = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            lblStudenID = new AxisTextView[TOTAL_STUDENT_COUNT];
            lblAttendanceOption = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            linearSelect = new LinearLayout[TOTAL_STUDENT_COUNT];
            // Toggles between 0 and 1 on each row: rows 1, 3, 5 take the region colour with white
            // text, and rows 2, 4, 6 stay white with blue text.
            int TEMP_COUNT = 0;
            for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {
                view[i] = View.inflate(this, R.layout.inflate_student_list_grid, null);
                lblStudentName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentName);
                lblStudenID[i] = (AxisTextView) view[i].findViewById(R.id.lblStudentID);
                lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
                linearSelect[i] = (LinearLayout) view[i].findViewById(R.id.linearSelect);
                lblAttendanceOption[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAttendanceOption);
                lblStudentName[i].setText("" + getStudentResponse.getData().get(i).getSTUDENTNAME());
                lblStudenID[i].setText("" + getStudentResponse.getData().get(i).getSTUDENTCODE());
                lblSr[i].setText("" + (i + 1));
                lblAttendanceOption[i].setTextColor(Color.BLUE);
                // Each row's listener captures its position and its own DataBean, so a tap opens
                // that student even though the arrays are replaced on a later display.
                view[i].setOnClickListener(new StudentListItemClick(i, getStudentResponse.getData().get(i)));
                view[i].setBackgroundColor(Color.WHITE);
                // Alternate rows are drawn in the region colour
                if (TEMP_COUNT == 0) {
                    lblStudentName[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[colorIndex]));
                    lblStudenID[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[colorIndex]));
                    lblSr[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[colorIndex]));
                    linearSelect[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[colorIndex]));
                    TEMP_COUNT = 1;
                    lblStudentName[i].setTextColor(Color.WHITE);
                    lblStudenID[i].setTextColor(Color.WHITE);
                    lblSr[i].setTextColor(Color.WHITE);
                    lblAttendanceOption[i].setTextColor(Color.WHITE);
                    view[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[colorIndex]));
                } else {
                    TEMP_COUNT = 0;
                    lblStudentName[i].setTextColor(Color.BLUE);
                    lblStudenID[i].setTextColor(Color.BLUE);
                    lblSr[i].setTextColor(Color.BLUE);
                    lblAttendanceOption[i].setTextColor(Color.BLUE);
                }
                // A blocked student (ISBLOCKED "1", compared case-insensitively) has the colour
                // just chosen overridden by light grey cells on a transparent row, while the text
                // colour from the alternation stays.
                if (getStudentResponse.getData().get(i).getISBLOCKED().equalsIgnoreCase("1")) {
                    lblStudentName[i].setBackgroundColor(Color.LTGRAY);
                    lblStudenID[i].setBackgroundColor(Color.LTGRAY);
                    lblSr[i].setBackgroundColor(Color.LTGRAY);
                    linearSelect[i].setBackgroundColor(Color.LTGRAY);
                    view[i].setBackgroundColor(Color.TRANSPARENT);
                }
                dataLayout.addView(view[i]);
            }
            // The listeners capture this response, so the dialog reads the attendance flags held
            // in these same DataBean objects.
            lblPresentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_attendance_confirm(getStudentResponse, 1);
                }
            });
            lblAbsentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_attendance_confirm(getStudentResponse, 0);
                }
            });
        } else {
            // Shown only when the call reported success but returned no students, or when the
            // response was null.
            messageLayout.setText("No Student Record Found!!");
            messageLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog listing the students whose ATTENDANCE equals TYPE (1 for present, 0 for
     * absent), with a header giving the running total for that type and today's date.
     */
    public void dialog_attendance_confirm(GetStudentResponse getStudentResponse, int TYPE) {
        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_teacher_absent_student);
        final LinearLayout dataLayout = (LinearLayout) dialog.findViewById(R.id.dataLayout);
        dialog.setCancelable(true);
        AxisBoldTextView messageLayout = (AxisBoldTextView) dialog.findViewById(R.id.messageLayout);
        AxisBoldTextView lblCofirmMsg = (AxisBoldTextView) dialog.findViewById(R.id.lblCofirmMsg);
        dialog.show();
        // Shadows the field with the size of this response's list, which is what the loop walks.
        final int TOTAL_STUDENT_COUNT = getStudentResponse.getData().size();
        int TEMP_COUNT = 0, COUNT = 0;
        String ATTENDANCE_TEXT = "";
        // COUNT comes from the running totals, not from the list, so the arrays below hold as many
        // rows as that total says.
        if (TYPE == 1) {
            COUNT = TOTAL_PRESENT_COUNT;
            ATTENDANCE_TEXT = "<font color='#01B81F'><b>PRESENT</b></font>";
        } else {
            COUNT = TOTAL_ABSENT_COUNT;
            ATTENDANCE_TEXT = "<font color='#ff0000'><b>ABSENT</b></font>";
        }
        // Html.fromHtml renders the font tags, so the count, status word and date show coloured
        // and bold inside one label.
        lblCofirmMsg.setText(Html.fromHtml("Make sure below mentioned Student's (<font color='#9C00FF'><b>Total " + COUNT + "</b></font>) are " + ATTENDANCE_TEXT + " on <font color='#0000FF'><b>" + Constants1.getCurrentDateInDDMMMYYYY() + " </b></font>before submitting the attendance."));
        // When the total is zero no rows are built and only the zero message is shown. Otherwise
        // the number of students whose flag matches TYPE must not exceed COUNT, because TEMP_COUNT
        // indexes arrays of that size.
        if (COUNT != 0) {
            View view[] = new View[COUNT];
            AxisBoldTextView lblStudentName[] = new AxisBoldTextView[COUNT];
            AxisBoldTextView lblSr[] = new AxisBoldTextView[COUNT];
            AxisTextView lblStudenID[] = new AxisTextView[COUNT];
            AxisBoldTextView lblAttendanceOption[] = new AxisBoldTextView[COUNT];
            // Scans every student but fills only the matching ones, packing them from index 0. For
            // example, with flags 1,0,1 and TYPE 1, students 1 and 3 land at indices 0 and 1.
            for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {
                if (getStudentResponse.getData().get(i).getATTENDANCE() == TYPE) {
                    view[TEMP_COUNT] = View.inflate(this, R.layout.inflate_student_list_grid, null);
                    lblStudentName[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblStudentName);
                    lblStudenID[TEMP_COUNT] = (AxisTextView) view[TEMP_COUNT].findViewById(R.id.lblStudentID);
                    lblSr[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblSr);
                    lblAttendanceOption[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblAttendanceOption);
                    lblStudentName[TEMP_COUNT].setText("" + getStudentResponse.getData().get(i).getSTUDENTNAME());
                    lblStudenID[TEMP_COUNT].setText("" + getStudentResponse.getData().get(i).getSTUDENTCODE());
                    // Numbering follows position in the filtered list, not position in the full
                    // list.
                    lblSr[TEMP_COUNT].setText("" + (TEMP_COUNT + 1));
                    if (TYPE == 1)
                        lblAttendanceOption[TEMP_COUNT].setBackgroundResource(R.drawable.green_circle);
                    else
                        lblAttendanceOption[TEMP_COUNT].setBackgroundResource(R.drawable.read_circle);
                    // Post-increment adds the current row and then moves to the next free slot.
                    dataLayout.addView(view[TEMP_COUNT++]);
                }
            }
            dataLayout.setVisibility(View.VISIBLE);
        } else {
            // The zero message goes to the dialog's own message label, not to the activity's.
            if (TYPE == 0)
                messageLayout.setText("Total Absent Student : 0");
            else
                messageLayout.setText("Total Present Student : 0");
        }
        // Submit and Cancel both only cancel the dialog here; neither sends anything.
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Row click handler that carries one student's data to the next screen; the target activity
     * depends on the login type.
     */
    public class StudentListItemClick implements View.OnClickListener {
        int pos;
        GetStudentResponse.DataBean dataBean;

        public StudentListItemClick(int pos, GetStudentResponse.DataBean dataBean) {
            this.pos = pos;
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View viw) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Admin opens fees collection, HO and RM open fee details in "VIEW" mode, and any
            // other login opens report card creation with the TYPE extra passed on from this
            // activity's own intent.
            if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN)
                intent.setClass(StudentListActivity.this, StudentFeesCollectionActivity.class);
            else if ((Constants1.LOGIN_TYPE == Constants1.LOGIN_HO) || (Constants1.LOGIN_TYPE == Constants1.LOGIN_RM)) {
                intent.setClass(StudentListActivity.this, StudentFeesDetailsActivity.class);
                intent.putExtra("TYPE", "VIEW");
            } else {
                intent.setClass(StudentListActivity.this, ReportCardCreateActivity.class);
                intent.putExtra("TYPE", getIntent().getExtras().getString("TYPE"));
            }
            // Each value is prefixed with "" so null fields arrive as the string "null" rather
            // than as missing extras.
            intent.putExtra("studentName", "" + dataBean.getSTUDENTNAME());
            intent.putExtra("studentNumber", "" + dataBean.getSTUDENTCODE());
            intent.putExtra("standardCode", "" + dataBean.getSTANDARD());
            intent.putExtra("studentAcedemicYear", "" + dataBean.getACADEMICYEAR());
            intent.putExtra("studentBlockStatus", "" + dataBean.getISBLOCKED());
            intent.putExtra("studentBranchCode", "" + dataBean.getBRANCHCODE());
            intent.putExtra("studentRegionCode", "" + dataBean.getREGIONCODE());
            // Request code 100 is not examined by onActivityResult; only a HOME result code has an
            // effect.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Toggles one student's attendance flag and its circle drawable, and shifts one count between
     * the present and absent totals.
     */
    public class StudentAttendanceOption implements View.OnClickListener {
        int pos;
        GetStudentResponse.DataBean dataBean;
        AxisBoldTextView lblAttendanceOption;

        public StudentAttendanceOption(int pos, AxisBoldTextView lblAttendanceOption, GetStudentResponse.DataBean dataBean) {
            this.pos = pos;
            this.lblAttendanceOption = lblAttendanceOption;
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View viw) {
            // Any value other than 1 is treated as absent, so a tap on such a row sets it to
            // present and moves one count from absent to present.
            if (dataBean.getATTENDANCE() == 1) {
                dataBean.setATTENDANCE(0);
                lblAttendanceOption.setBackgroundResource(R.drawable.read_circle);
                TOTAL_ABSENT_COUNT = TOTAL_ABSENT_COUNT + 1;
                TOTAL_PRESENT_COUNT = TOTAL_PRESENT_COUNT - 1;
            } else {
                dataBean.setATTENDANCE(1);
                lblAttendanceOption.setBackgroundResource(R.drawable.green_circle);
                TOTAL_ABSENT_COUNT = TOTAL_ABSENT_COUNT - 1;
                TOTAL_PRESENT_COUNT = TOTAL_PRESENT_COUNT + 1;
            }
            // Refreshes both labels after each toggle so the shown totals match the fields.
            updatePresentAbsentData();
        }
    }

    /**
     * Writes both totals into their labels; the "" prefix turns the ints into text.
     */
    public void updatePresentAbsentData() {
        lblAbsentCount.setText("" + TOTAL_ABSENT_COUNT);
        lblPresentCount.setText("" + TOTAL_PRESENT_COUNT);
    }

    /**
     * Requests the students of the given branch and standard while a progress dialog is shown; the
     * callbacks either hand the result to displayStudent or show a retryable message. BRANCH_NAME
     * is not used in the request.
     */
    public void getStudent(String BRANCH_CODE, String BRANCH_NAME, String STANDARD) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the progress dialog cancels the call only once it has been enqueued, since
        // isExecuted() is false before enqueue.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (studentListResponseCall != null && studentListResponseCall.isExecuted()) {
                    studentListResponseCall.cancel();
                }
            }
        });
        // A JSONException while building the body is swallowed, so a partly built object is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getStudList");
            jsonObject.put("data",
                    new JSONObject()
                            .put("BRANCH_CODE", "" + BRANCH_CODE)
                            .put("STANDARD", STANDARD)
                            .put("TYPE", "500")
                            .put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR)
            );
        } catch (Exception ex) {
        }
        // Hides any earlier error or retry text while the new request runs.
        messageLayout.setVisibility(View.GONE);
        Log.v(Constants1.TAG, "****Get Student Request****");
        // Only the request data is logged, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The whole JSON object goes to the service as one string, and the call is kept in the
        // field for the cancel listener.
        studentListResponseCall =
                apiInterface.getStudentList(jsonObject.toString());
        studentListResponseCall.enqueue(new Callback<GetStudentResponse>() {

            @Override
            public void onResponse(Call<GetStudentResponse> call, Response<GetStudentResponse> response) {
                // A null body, such as from a non-2xx reply, only closes the progress dialog; no
                // message is shown and the layouts keep their current state.
                GetStudentResponse getStudentResponse = response.body();
                dialog.cancel();
                if (getStudentResponse != null) {
                    String STATUS = getStudentResponse.getStatus();
                    Log.v(Constants1.TAG, "Status--->" + STATUS);
                    // Only a status of "true" (any letter case) counts as success; any other or
                    // null status shows the server message with the retry prompt.
                    if ((STATUS != null) && (STATUS.equalsIgnoreCase("true"))) {
                        String MESSAGE = getStudentResponse.getMsg();
                        Log.v(Constants1.TAG, "Message--->" + MESSAGE);
                        // The server message is shown on success too, before the rows are built.
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                        displayStudent(getStudentResponse);
                    } else {
                        String MESSAGE = getStudentResponse.getMsg();
                        dataLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStudentResponse> call, Throwable t) {
                // Marks the call cancelled; the progress dialog is closed inside try so an
                // exception there does not stop the error display.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception ex) {
                }
                // Shows the throwable's message and swaps the list for the network error text,
                // which stays tappable for a retry.
                Constants1.showDialog(t.getMessage(), getApplicationContext());
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });
    }

    /**
     * Passes a HOME result up to the caller and closes, so a HOME result unwinds the stack of
     * screens one by one.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
