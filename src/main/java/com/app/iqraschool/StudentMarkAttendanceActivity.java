/*
 * Loads a class's attendance list for one date from the server, shows one tappable row per student
 * that flips that student between present and absent, keeps running present and absent totals, and
 * submits the absent students' codes. onCreate picks the branch and standard from shared
 * preferences based on login type, normalises the standard code and calls getStudent for today;
 * choosing another date clears the rows and calls it again. getStudent's callback passes the
 * response to displayStudent, which builds the rows and makes both count labels open
 * dialog_attendance_confirm, whose submit button calls markAttendance. Row taps change the
 * response's student beans and the shared TOTAL_ fields in place, and the dialog and the request
 * both read those later, so the totals must stay in step with the beans.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.GetClassWiseAttendanceResponse;
import com.app.beans.GetStudentResponse;
import com.app.beans.MarkStudentAttendanceResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentMarkAttendanceActivity extends Activity {

    public int REQ_ID = -1;
    AxisBoldTextView lblBranch, messageLayout, lblStandard, lblAttendanceDate, lblPresentCount, lblAbsentCount;
    /**
     * Per-row widget arrays, reallocated by displayStudent to the roster size; index i always
     * refers to position i in the response's STUDLIST.
     */
    AxisBoldTextView lblStudentName[], lblSr[], lblAttendanceOption[];
    AxisTextView lblStudenID[];
    View view[];
    LinearLayout dataLayout;

    String BRANCHCODE = "", BRANCHNAME = "", STANDARDNAME = "", STANDARDCODE = "";
    /**
     * TOTAL_STUDENT_COUNT is replaced by the roster size before any row array is built. The
     * present and absent totals are changed by displayStudent, by row taps and by a date change,
     * and markAttendance sends them exactly as they stand.
     */
    int TOTAL_STUDENT_COUNT = 10, TOTAL_ABSENT_COUNT = 0, TOTAL_PRESENT_COUNT = 0;
    /**
     * ABSENCE_CODE_STRING holds comma-terminated absent student codes and is rebuilt each time the
     * confirmation dialog opens. ATTENDANCE_DATE is the date sent with both requests, written
     * year-month-day with dashes as the picker handler builds it.
     */
    String ABSENCE_CODE_STRING = "", ATTENDANCE_DATE = "";

    LinearLayout linearSelect[];
    Dialog dialog_box;

    /**
     * Kept in fields so each progress spinner's cancel listener can reach the request in flight;
     * every new request replaces the reference.
     */
    Call<MarkStudentAttendanceResponse> markStudentAttendanceResponseCall = null;
    Call<GetClassWiseAttendanceResponse> getClassWiseAttendanceResponseCall = null;
    LinearLayout bottomLayout;

    /**
     * Date picker state, with the month zero-based as Calendar and DatePicker use it. Seeded with
     * today and updated on each pick, so the picker reopens on the last chosen date.
     */
    private int mYear_from, mMonth_from, mDay_from;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the framework throws, so
        // the window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_studentmarkattendance);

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

        // Teacher logins read the standard, branch name and branch code from teacher keys.
        // STANDARDNAME and STANDARDCODE both take the KEY_TEACHERSTANDARD value, so the code sent
        // to the server is derived from that value by the normalisation below.
        if (Constants1.LOGIN_TYPE == Constants1.LOGIN_TEACHER) {
            lblStandard.setText(Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, ""));
            lblBranch.setText(Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, ""));

            STANDARDNAME = Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            STANDARDCODE = Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            BRANCHNAME = Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, "");
            BRANCHCODE = Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHCODE, "");
        } else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN) {
            STANDARDNAME = Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDNAME, "");
            STANDARDCODE = Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDCODE, "");

            lblStandard.setText(STANDARDNAME);
            lblBranch.setText(Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME, ""));

            BRANCHNAME = Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME, "");
            BRANCHCODE = Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE, "");
        }

        // Normalises the standard code before any request. JUNIOR becomes Jr Kg and SENIOR becomes
        // Sr Kg. Nursery, Jr Kg and Sr Kg stay as they are. Any other value gets " Std" appended,
        // so 5 becomes "5 Std".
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
            // The suffix check is case-sensitive, so only a value ending in exactly "Std" is left
            // unchanged.
            if (!STANDARDCODE.endsWith("Std"))
                STANDARDCODE = STANDARDCODE + " Std";
        }

        lblAttendanceDate.setVisibility(View.VISIBLE);
        // The label shows the date as day-month-year, while the requests use the year-month-day
        // value set below.
        lblAttendanceDate.setText(Constants1.getCurrentDateInDDMMYYYY());
        bottomLayout.setVisibility(View.VISIBLE);

        Calendar c = Calendar.getInstance();
        mYear_from = c.get(Calendar.YEAR);
        mMonth_from = c.get(Calendar.MONTH);
        mDay_from = c.get(Calendar.DAY_OF_MONTH);

        // One Retrofit service instance is created here and shared by getStudent and
        // markAttendance.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        ATTENDANCE_DATE = Constants1.getCurrentDateInYYYY_MM_DD();

        // The user id sent as TEACHER_CODE depends on the login type. For any other login type the
        // user sees a toast and the activity finishes without making a request.
        if (Constants1.LOGIN_TYPE == Constants1.LOGIN_TEACHER) {
            getStudent(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""), STANDARDCODE, ATTENDANCE_DATE);
        } else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN) {
            getStudent(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_ADMIN_CODE, ""), STANDARDCODE, ATTENDANCE_DATE);
        } else {
            Toast.makeText(getApplicationContext(), "Unable to mark attendance", Toast.LENGTH_SHORT).show();
            finish();
        }

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
        dateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on mYear_from, mMonth_from and mDay_from, which hold today's
                // date until a date is chosen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(StudentMarkAttendanceActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                mYear_from = year;
                                mMonth_from = monthOfYear;
                                mDay_from = dayOfMonth;

                                String tempDayStr = "" + mDay_from;
                                // One is added because the picker's month is zero-based. Day 5
                                // with month index 2 gives "5" and "3", and the padding below
                                // turns them into "05" and "03".
                                String tempMonthStr = "" + (mMonth_from + 1);

                                if (tempDayStr.trim().length() == 1)
                                    tempDayStr = "0" + tempDayStr;
                                if (tempMonthStr.trim().length() == 1)
                                    tempMonthStr = "0" + tempMonthStr;

                                // With the values above, ATTENDANCE_DATE becomes the year followed
                                // by -03-05, the same form getCurrentDateInYYYY_MM_DD supplies at
                                // startup.
                                ATTENDANCE_DATE = mYear_from + "-" + tempMonthStr + "-" + tempDayStr;

                                // Clears the rows, totals and count listeners of the previous
                                // date before refetching, so none of them is shown or submitted
                                // under the new date.
                                dataLayout.removeAllViews();
                                TOTAL_ABSENT_COUNT = TOTAL_PRESENT_COUNT = 0;
                                updatePresentAbsentData();
                                lblPresentCount.setOnClickListener(null);
                                lblAbsentCount.setOnClickListener(null);
                                // Any login type other than teacher uses the admin code here;
                                // other login types have already finished in onCreate.
                                if (Constants1.LOGIN_TYPE == Constants1.LOGIN_TEACHER)
                                    getStudent(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""), STANDARDCODE, ATTENDANCE_DATE);
                                else
                                    getStudent(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_ADMIN_CODE, ""), STANDARDCODE, ATTENDANCE_DATE);
                                // The label changes at once, before the list for the new date has
                                // loaded.
                                lblAttendanceDate.setText(tempDayStr + "-" + tempMonthStr + "-" + mYear_from);
                            }
                        }, mYear_from, mMonth_from, mDay_from);

                // Capping the picker at the current time stops a future date from being chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
    }

    public void clickSubmit(View view) {
        startNextActivity();
    }

    public void homeIconClick(View view) {
    }

    public void backIconClick(View view) {
        // Closes the screen without submitting anything.
        finish();
    }

    public void startNextActivity() {

    }

    /**
     * Builds one row per student from the response and recounts both totals from the beans. Rows
     * are appended to dataLayout without clearing it, which is why the date handler removes the
     * old rows before fetching. For example, three students with ISPRESENT "1", null and "0" end
     * up as 2 present and 1 absent, because the null is stored as "1".
     */
    public void displayStudent(GetClassWiseAttendanceResponse getStudentResponse) {
        if (getStudentResponse != null && getStudentResponse.getData().getSTUDLIST().size() > 0) {
            TOTAL_ABSENT_COUNT = 0;
            TOTAL_PRESENT_COUNT = 0;
            dataLayout.setVisibility(View.VISIBLE);

            TOTAL_STUDENT_COUNT = getStudentResponse.getData().getSTUDLIST().size();

            view = new View[TOTAL_STUDENT_COUNT];
            lblStudentName = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            lblSr = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            lblStudenID = new AxisTextView[TOTAL_STUDENT_COUNT];
            lblAttendanceOption = new AxisBoldTextView[TOTAL_STUDENT_COUNT];
            linearSelect = new LinearLayout[TOTAL_STUDENT_COUNT];

            for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {
                view[i] = View.inflate(this, R.layout.inflate_student_list_grid, null);

                lblStudentName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblStudentName);
                lblStudenID[i] = (AxisTextView) view[i].findViewById(R.id.lblStudentID);
                lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
                linearSelect[i] = (LinearLayout) view[i].findViewById(R.id.linearSelect);
                lblAttendanceOption[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblAttendanceOption);

                lblStudentName[i].setText("" + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTNAME());
                lblStudenID[i].setText("" + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTCODE());
                lblSr[i].setText("" + (i + 1));
                // The default is written into the bean itself, so a student with no stored value
                // is shown, counted, toggled and submitted as present.
                if (getStudentResponse.getData().getSTUDLIST().get(i).getISPRESENT() == null)
                    getStudentResponse.getData().getSTUDLIST().get(i).setISPRESENT("1");

                // Only "1", in any case, counts as present; every other value is drawn and counted
                // as absent.
                if (getStudentResponse.getData().getSTUDLIST().get(i).getISPRESENT().equalsIgnoreCase("1")) {
                    lblAttendanceOption[i].setBackgroundResource(R.drawable.green_circle);
                    TOTAL_PRESENT_COUNT++;
                } else {
                    TOTAL_ABSENT_COUNT++;
                    lblAttendanceOption[i].setBackgroundResource(R.drawable.read_circle);
                }

                // The listener holds the same bean object that the count-label listeners pass to
                // the dialog, so a row tap is seen by the dialog and by the submission.
                view[i].setOnClickListener(new StudentAttendanceOption(i, lblAttendanceOption[i], getStudentResponse.getData().getSTUDLIST().get(i)));
                dataLayout.addView(view[i]);
            }

            updatePresentAbsentData();

            // Both labels capture this response. Tapping the present count opens the confirmation
            // with TYPE 1, and tapping the absent count opens it with TYPE 0.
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
            // The totals and label listeners are left as they are here; when the date changes,
            // they have already been cleared before this call.
            messageLayout.setText("No Student Record Found!!");
            messageLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a dialog listing the students whose ISPRESENT equals TYPE, and collects the codes of
     * every student marked "0" whichever TYPE was chosen. The local dataLayout and messageLayout
     * shadow the fields and refer to the dialog's own views.
     */
    public void dialog_attendance_confirm(GetClassWiseAttendanceResponse getStudentResponse, int TYPE) {
        // Reset so codes from an earlier opening of the dialog do not pile up.
        ABSENCE_CODE_STRING = "";
        dialog_box = new Dialog(this);
        dialog_box.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_box.setContentView(R.layout.dialog_teacher_absent_student);
        LinearLayout dataLayout = (LinearLayout) dialog_box.findViewById(R.id.dataLayout);
        dialog_box.setCancelable(true);
        AxisBoldTextView messageLayout = (AxisBoldTextView) dialog_box.findViewById(R.id.messageLayout);
        AxisBoldTextView lblCofirmMsg = (AxisBoldTextView) dialog_box.findViewById(R.id.lblCofirmMsg);
        dialog_box.show();

        // Local copy that shadows the field, read fresh from the list this dialog was given.
        int TOTAL_STUDENT_COUNT = getStudentResponse.getData().getSTUDLIST().size();
        int TEMP_COUNT = 0, COUNT;
        String ATTENDANCE_TEXT;
        if (TYPE == 1) {
            // COUNT comes from the running totals and sets the size of the arrays, which
            // TEMP_COUNT then fills. This relies on the totals matching the number of beans whose
            // ISPRESENT equals TYPE.
            COUNT = TOTAL_PRESENT_COUNT;
            ATTENDANCE_TEXT = "<font color='#01B81F'><b>PRESENT</b></font>";
        } else {
            COUNT = TOTAL_ABSENT_COUNT;
            ATTENDANCE_TEXT = "<font color='#ff0000'><b>ABSENT</b></font>";
        }

        // Html.fromHtml renders the coloured total, status word and date; the date appears in its
        // year-month-day request form.
        lblCofirmMsg.setText(Html.fromHtml("Make sure below mentioned Student's (<font color='#9C00FF'><b>Total " + COUNT + "</b></font>) are " + ATTENDANCE_TEXT + " on <font color='#0000FF'><b>" + ATTENDANCE_DATE + " </b></font>before submitting the attendance."));

        // When COUNT is 0, the loop below does not run, so ABSENCE_CODE_STRING stays empty and the
        // submit handler decides what to send.
        if (COUNT != 0) {
            View view[] = new View[COUNT];
            AxisBoldTextView lblStudentName[] = new AxisBoldTextView[COUNT];
            AxisBoldTextView lblSr[] = new AxisBoldTextView[COUNT];
            AxisTextView lblStudenID[] = new AxisTextView[COUNT];
            AxisBoldTextView lblAttendanceOption[] = new AxisBoldTextView[COUNT];

            for (int i = 0; i < TOTAL_STUDENT_COUNT; i++) {
                // Only an exact "0", in any case, adds a code here, which is narrower than
                // displayStudent's rule that any value other than "1" counts as absent.
                if (getStudentResponse.getData().getSTUDLIST().get(i).getISPRESENT().equalsIgnoreCase("0")) {
                    ABSENCE_CODE_STRING = ABSENCE_CODE_STRING + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTCODE() + ",";
                }

                // TYPE becomes "1" or "0", so only the students on the chosen side get a row.
                if (getStudentResponse.getData().getSTUDLIST().get(i).getISPRESENT().equalsIgnoreCase("" + TYPE)) {
                    view[TEMP_COUNT] = View.inflate(this, R.layout.inflate_student_list_grid, null);
                    lblStudentName[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblStudentName);
                    lblStudenID[TEMP_COUNT] = (AxisTextView) view[TEMP_COUNT].findViewById(R.id.lblStudentID);
                    lblSr[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblSr);
                    lblAttendanceOption[TEMP_COUNT] = (AxisBoldTextView) view[TEMP_COUNT].findViewById(R.id.lblAttendanceOption);

                    lblStudentName[TEMP_COUNT].setText("" + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTNAME());
                    lblStudenID[TEMP_COUNT].setText("" + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTCODE());
                    // Serial numbers restart at 1 inside the dialog rather than repeating the main
                    // list's positions.
                    lblSr[TEMP_COUNT].setText("" + (TEMP_COUNT + 1));

                    if (TYPE == 1)
                        lblAttendanceOption[TEMP_COUNT].setBackgroundResource(R.drawable.green_circle);
                    else
                        lblAttendanceOption[TEMP_COUNT].setBackgroundResource(R.drawable.read_circle);

                    dataLayout.addView(view[TEMP_COUNT]);
                    TEMP_COUNT++;
                }

            }

            dataLayout.setVisibility(View.VISIBLE);

        } else {
            if (TYPE == 0) {
                messageLayout.setText("Total Absent Student : 0");
            } else {
                messageLayout.setText("Total Present Student : 0");
            }
        }

        dialog_box.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local hides the field, so a submit repeated after a failed one starts again
                // from the codes the dialog collected instead of stripping a further character.
                String ABSENCE_CODE_STRING = StudentMarkAttendanceActivity.this.ABSENCE_CODE_STRING;
                // Three outcomes. If some students are absent and codes were collected, the
                // trailing comma is removed. If some are absent but nothing was collected, every
                // student's code is sent. If no one is absent, an empty string is sent.
                if (TOTAL_ABSENT_COUNT != 0) {
                    if (ABSENCE_CODE_STRING.trim().length() != 0) {
                        // For example, "A1,A3," becomes "A1,A3".
                        ABSENCE_CODE_STRING = ABSENCE_CODE_STRING.substring(0, ABSENCE_CODE_STRING.length() - 1);
                    } else {
                        // No absent codes collected: every student is absent
                        for (int i = 0; i < getStudentResponse.getData().getSTUDLIST().size(); i++) {
                            // This case happens when the dialog was opened on the present side
                            // with zero present, so the collecting loop never ran and every
                            // student is absent.
                            ABSENCE_CODE_STRING = ABSENCE_CODE_STRING + getStudentResponse.getData().getSTUDLIST().get(i).getSTUDENTCODE() + ",";
                        }
                        ABSENCE_CODE_STRING = ABSENCE_CODE_STRING.substring(0, ABSENCE_CODE_STRING.length() - 1);
                    }
                } else {
                    // When the absent total is zero, the request's student list is empty, and the
                    // present total carries the whole class.
                    ABSENCE_CODE_STRING = "";
                }

                Log.v(Constants1.TAG, "Absent String---->" + ABSENCE_CODE_STRING + "---------Total Absent Count--->" + TOTAL_ABSENT_COUNT);

                // The region code key depends on the login type. Any other login type gets a toast
                // and no request.
                if (Constants1.LOGIN_TYPE == Constants1.LOGIN_TEACHER) {
                    markAttendance(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""), STANDARDCODE, ATTENDANCE_DATE,
                            Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""), ABSENCE_CODE_STRING);
                } else if (Constants1.LOGIN_TYPE == Constants1.LOGIN_ADMIN) {
                    markAttendance(BRANCHCODE, Constants1.sp.getString(Constants1.KEY_ADMIN_CODE, ""), STANDARDCODE, ATTENDANCE_DATE,
                            Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE, ""), ABSENCE_CODE_STRING);
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to submit attendance. Since login user is not either admin or teacher", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog_box.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without submitting. The collected codes stay in the field
                // until the next opening resets them.
                dialog_box.cancel();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When an activity started from here returns Constants1.HOME, the same result is passed up
        // and this screen finishes; any other result, and the request code, are ignored.
        if (resultCode == Constants1.HOME) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Copies both running totals into their labels; it is called after every change to either
     * total.
     */
    public void updatePresentAbsentData() {
        lblAbsentCount.setText("" + TOTAL_ABSENT_COUNT);
        lblPresentCount.setText("" + TOTAL_PRESENT_COUNT);
    }

    /**
     * Row click handler that opens StudentFeesCollectionActivity with the student's name, code and
     * academic year as string extras, using request code 100, so its result arrives in
     * onActivityResult.
     */
    public class StudentListItemClick implements View.OnClickListener {
        int pos;
        GetStudentResponse.DataBean dataBean;

        public StudentListItemClick(int pos, GetStudentResponse.DataBean dataBean) {
            this.pos = pos;
            this.dataBean = dataBean;
        }

        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(StudentMarkAttendanceActivity.this, StudentFeesCollectionActivity.class);
            intent.putExtra("studentName", "" + dataBean.getSTUDENTNAME());
            intent.putExtra("studentNumber", "" + dataBean.getSTUDENTCODE());
            intent.putExtra("studentAcedemicYear", "" + dataBean.getACADEMICYEAR());
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Sends the attendance for one date. The totals come from the fields at the time of the call,
     * and the ABSENCE_CODE_STRING parameter shadows the field, so the value the dialog trimmed is
     * the one sent.
     */
    public void markAttendance(String BRANCH_CODE, String TEACHER_CODE, String STANDARD, String ATT_DATE, String REGION_CODE, String ABSENCE_CODE_STRING) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();

        dialog.show();
        // Cancelling the spinner cancels the request, but only once the call has been executed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (markStudentAttendanceResponseCall != null && markStudentAttendanceResponseCall.isExecuted())
                    markStudentAttendanceResponseCall.cancel();
            }
        });

        // The request is a JSON envelope holding the access key, a req_type and a data object. If
        // any put throws, the catch swallows it and whatever had been added so far is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "markAttendance");
            jsonObject.put("data", new JSONObject().put("BRANCH_CODE", "" + BRANCH_CODE).
                    put("STANDARD", STANDARD).
                    put("ATT_DATE", "" + ATT_DATE).
                    put("TEACHER_CODE", TEACHER_CODE).
                    put("TOTAL_PRESENT", TOTAL_PRESENT_COUNT).
                    put("TOTAL_ABSENT", TOTAL_ABSENT_COUNT).
                    put("REGION_CODE", REGION_CODE).
                    put("ACADEMIC_YEAR", Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1]).
                    put("STUD_LIST", ABSENCE_CODE_STRING));
        } catch (Exception e) {

        }
        // Hides any earlier network error before the new attempt.
        messageLayout.setVisibility(View.GONE);
        Log.v(Constants1.TAG, "****Mark Attendance Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The service receives the whole envelope as one string.
        markStudentAttendanceResponseCall = apiInterface.markStudentAttendance(jsonObject.toString());
        markStudentAttendanceResponseCall.enqueue(new Callback<MarkStudentAttendanceResponse>() {
            @Override
            public void onResponse(Call<MarkStudentAttendanceResponse> call, Response<MarkStudentAttendanceResponse> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response; in that case the
                // spinner is only dismissed and nothing else happens.
                final MarkStudentAttendanceResponse markStudentAttendanceResponse = response.body();
                dialog.cancel();
                if (markStudentAttendanceResponse != null) {
                    String STATUS = markStudentAttendanceResponse.getStatus();
                    Log.v(Constants1.TAG, "Status--->" + STATUS);
                    // On a "true" status, the message is shown, the confirm dialog closes and the
                    // activity finishes. On any other status, the message is shown and the dialog
                    // stays open so the user can submit again.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        String MESSAGE = markStudentAttendanceResponse.getMsg();
                        Log.v(Constants1.TAG, "Message--->" + MESSAGE);

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                        dialog_box.cancel();
                        finish();
                    } else {
                        String MESSAGE = markStudentAttendanceResponse.getMsg();
                        Log.v(Constants1.TAG, "Message--->" + MESSAGE);

                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkStudentAttendanceResponse> call, Throwable t) {
                call.cancel();
                try {
                    // A failure while dismissing the spinner is swallowed, so the error message
                    // below is still shown.
                    dialog.cancel();
                } catch (Exception e) {

                }

                // The throwable's message is shown in a dialog and the fixed network error text is
                // shown in messageLayout.
                Constants1.showDialog(t.getMessage(), getApplicationContext());
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText("" + Constants1.NETWORK_ERROR);

            }
        });
    }

    /**
     * Fetches the class list with each student's stored attendance for the given date, following
     * the same spinner, envelope and callback pattern as markAttendance, with req_type
     * getClassAttList.
     */
    public void getStudent(String BRANCH_CODE, String TEACHER_CODE, String STANDARD, String ATT_DATE) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();

        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling this spinner cancels the fetch once it has been executed.
                if (getClassWiseAttendanceResponseCall != null && getClassWiseAttendanceResponseCall.isExecuted())
                    getClassWiseAttendanceResponseCall.cancel();
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "getClassAttList");
            // The envelope matches markAttendance's but has no totals, region or student list.
            jsonObject.put("data", new JSONObject().put("BRANCH_CODE", "" + BRANCH_CODE).
                    put("STANDARD", STANDARD).
                    put("ATT_DATE", "" + ATT_DATE).
                    put("TEACHER_CODE", TEACHER_CODE).
                    put("ACADEMIC_YEAR", Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1]));
        } catch (Exception e) {

        }

        messageLayout.setVisibility(View.GONE);
        Log.v(Constants1.TAG, "****Get Student Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        getClassWiseAttendanceResponseCall = apiInterface.getClassWiseAttendance(jsonObject.toString());
        getClassWiseAttendanceResponseCall.enqueue(new Callback<GetClassWiseAttendanceResponse>() {
            @Override
            public void onResponse(Call<GetClassWiseAttendanceResponse> call, Response<GetClassWiseAttendanceResponse> response) {
                GetClassWiseAttendanceResponse getClassWiseAttendanceResponse = response.body();
                dialog.cancel();
                if (getClassWiseAttendanceResponse != null) {
                    String STATUS = getClassWiseAttendanceResponse.getStatus();
                    Log.v(Constants1.TAG, "Status--->" + STATUS);
                    String MESSAGE = getClassWiseAttendanceResponse.getMsg();
                    Log.v(Constants1.TAG, "Message--->" + MESSAGE);

                    Constants1.showDialog(MESSAGE, getApplicationContext());
                    // The status is logged but never checked; any non-null body reaches
                    // displayStudent, which shows either rows or the no-record message depending
                    // on the list size.
                    displayStudent(getClassWiseAttendanceResponse);
                }
            }

            @Override
            public void onFailure(Call<GetClassWiseAttendanceResponse> call, Throwable t) {
                // Cancelling the failed call and dismissing the spinner happen before the error is
                // shown, as in markAttendance.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {

                }

                Constants1.showDialog(t.getMessage(), getApplicationContext());
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText("" + Constants1.NETWORK_ERROR);

            }
        });
    }

    /**
     * Row tap handler that flips one student between present and absent by writing to the shared
     * bean and moving one unit between the two totals.
     */
    public class StudentAttendanceOption implements View.OnClickListener {
        int pos;
        GetClassWiseAttendanceResponse.DataBean.STUDLISTBean dataBean;
        AxisBoldTextView lblAttendanceOption;

        public StudentAttendanceOption(int pos, AxisBoldTextView lblAttendanceOption, GetClassWiseAttendanceResponse.DataBean.STUDLISTBean dataBean) {
            this.pos = pos;
            this.lblAttendanceOption = lblAttendanceOption;
            this.dataBean = dataBean;
        }

        public void onClick(View v) {

            // Only "1" counts as present. For example, with 30 present and 0 absent, one tap gives
            // 29 and 1, and a second tap gives 30 and 0. Any other stored value becomes "1" and is
            // treated as a change from absent to present.
            if (dataBean.getISPRESENT().equalsIgnoreCase("1")) {
                dataBean.setISPRESENT("0");
                lblAttendanceOption.setBackgroundResource(R.drawable.read_circle);
                TOTAL_ABSENT_COUNT = TOTAL_ABSENT_COUNT + 1;
                TOTAL_PRESENT_COUNT = TOTAL_PRESENT_COUNT - 1;
            } else {
                dataBean.setISPRESENT("1");
                lblAttendanceOption.setBackgroundResource(R.drawable.green_circle);
                TOTAL_ABSENT_COUNT = TOTAL_ABSENT_COUNT - 1;
                TOTAL_PRESENT_COUNT = TOTAL_PRESENT_COUNT + 1;
            }

            // The labels are refreshed right away, so the count the dialog uses always matches
            // what is shown.
            updatePresentAbsentData();
        }
    }
}
