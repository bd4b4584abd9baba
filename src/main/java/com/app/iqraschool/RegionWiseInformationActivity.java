/*
 * Shows a per-region summary whose mode comes from the integer "TYPE" extra: 1 and 5 list regions
 * for today only, 2 lists collection totals over a chosen date range, 3 lists feedback counts and
 * 4 lists pending fees. onCreate binds the views and calls onAcademicYearSelect, which sets up
 * titles and date pickers for the mode and then calls fetchData. fetchData starts one of three
 * Retrofit requests; each callback stores the body in a field and calls a display method that
 * inflates one row per region and sums a footer total. RegionClickListener reads that same stored
 * body by row index to open a branch-level or circular screen, so rows and body must stay in step.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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

import com.app.beans.PendingFeesRegionWiseReponse;
import com.app.beans.RegionWiseCollectionResponse;
import com.app.beans.RegionWiseFeedbackResponse;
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

/**
 * When a child screen returns Constants1.HOME, or the home icon is tapped, this screen finishes
 * with that same code, which lets a chain of screens close together.
 */
public class RegionWiseInformationActivity extends Activity {

    /**
     * Picker state for the two dates. Months are 0-based as in Calendar, so every label adds 1;
     * month index 2 is shown as 3.
     */
    private int mYear_from, mMonth_from, mDay_from;
    private int mYear_to, mMonth_to, mDay_to;
    /**
     * Created in onAcademicYearSelect, before any request is sent; every getRegionWise* method
     * dereferences it.
     */
    APIInterface apiInterface;
    /**
     * Last body received for each mode. It is assigned before its status is checked, and the row
     * click listener indexes into it, so it must describe the rows on screen.
     */
    RegionWiseCollectionResponse regionWiseCollectionResponse;
    RegionWiseFeedbackResponse regionWiseFeedbackResponse;
    PendingFeesRegionWiseReponse pendingFeesRegionWiseReponse;
    AlertDialog alertDialog1;
    public int REQ_ID = -1;
    /**
     * Stays 0 when the intent has no extras; no branch below handles 0, so nothing is fetched and
     * the title is left unset.
     */
    int TYPE = 0;
    /**
     * The display methods overwrite the row count with the list size. color_ID flips between 0 and
     * 1 once per row. TOTAL_VALUE is reset to 0 and then accumulates the footer sum.
     */
    int TOTAL_REION_COUNT = 11, color_ID = 0, TOTAL_VALUE = 0;
    /**
     * Parallel arrays with one slot per region row, reallocated by each display method to the size
     * of the current list.
     */
    View[] view;
    LinearLayout[] dataLayoutList;
    AxisBoldTextView[] lblRegionName, lblSr;
    AxisTextView[] lblValue;
    AxisBoldTextView lblTitle, lblTotalVaue, lblBranch, lblDateFromVal, lblDateToVal, lblStandard, messageLayout;
    AxisTextView lblValueTitle;
    LinearLayout dataLayout, dateSelectionLayout;
    /**
     * Kept in fields so that the progress dialog's cancel listener can reach the request that is
     * in flight.
     */
    Call<RegionWiseCollectionResponse> regionWiseCollectionResponseCall = null;
    Call<RegionWiseFeedbackResponse> regionWiseFeedbackResponseCall = null;
    Call<PendingFeesRegionWiseReponse> pendingFeesRegionWiseReponseCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_regionwise_information);
        messageLayout = (AxisBoldTextView) findViewById(R.id.messageLayout);
        lblDateFromVal = (AxisBoldTextView) findViewById(R.id.lblDateFromVal);
        lblDateToVal = (AxisBoldTextView) findViewById(R.id.lblDateToVal);
        lblTitle = (AxisBoldTextView) findViewById(R.id.lblTitle);
        lblTotalVaue = (AxisBoldTextView) findViewById(R.id.lblTotalVaue);
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        dateSelectionLayout = (LinearLayout) findViewById(R.id.dateSelectionLayout);
        lblValueTitle = (AxisTextView) findViewById(R.id.lblValueTitle);
        // Needs the views bound above, because it writes titles and labels straight away and may
        // start a request.
        onAcademicYearSelect();
    }


    public void onAcademicYearSelect() {
        // Without extras TYPE keeps its default of 0.
        if (getIntent().getExtras() != null) {
            TYPE = getIntent().getExtras().getInt("TYPE");
        }
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The listener calls resetCollectionData whatever the TYPE, so it sends the collection
        // request using the current date labels.
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCollectionData();
            }
        });

        // Modes 1 and 5 hide both pickers and the search button. The date stays at today from the
        // code below, and the list loads once on entry.
        if (TYPE == 1) {
            ((LinearLayout) findViewById(R.id.toDateLayout)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.fromDateLayout)).setVisibility(View.GONE);
            lblTitle.setText("Student Fees Status");
            ((AxisBoldTextView) findViewById(R.id.lblFromDate)).setText("Select Date ");
            findViewById(R.id.btnSearch).setVisibility(View.GONE);
            // The total and its column heading are hidden because rows in modes 1 and 5 hide their
            // amounts.
            findViewById(R.id.lblTotalVaue).setVisibility(View.GONE);
            findViewById(R.id.lblValueTitle).setVisibility(View.GONE);
        } else if (TYPE == 2) {
            //Region wise collection
            lblTitle.setText("Consolidated Collection");
        } else if (TYPE == 3) {
            //Feedback
            lblTitle.setText("Feedback/ Suggestion");
        } else if (TYPE == 4) {
            //Pending Fees
            lblTitle.setText("Pending Fees");
        } else if (TYPE == 5) {
            //Circular
            ((LinearLayout) findViewById(R.id.toDateLayout)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.fromDateLayout)).setVisibility(View.GONE);
            lblTitle.setText("Circular");
            ((AxisBoldTextView) findViewById(R.id.lblFromDate)).setText("Select Date ");
            findViewById(R.id.btnSearch).setVisibility(View.GONE);
            findViewById(R.id.lblTotalVaue).setVisibility(View.GONE);
            findViewById(R.id.lblValueTitle).setVisibility(View.GONE);
        }

        // Date-based modes. Both dates start at today and are shown unpadded as day/month/year, so
        // day 5 of month index 2 shows as "5/3/" followed by the year.
        if (TYPE == 1 || TYPE == 2||TYPE==5) {
            lblValueTitle.setText("Amount");
            final Calendar c = Calendar.getInstance();
            mYear_from = c.get(Calendar.YEAR);
            mMonth_from = c.get(Calendar.MONTH);
            mDay_from = c.get(Calendar.DAY_OF_MONTH);
            mYear_to = c.get(Calendar.YEAR);
            mMonth_to = c.get(Calendar.MONTH);
            mDay_to = c.get(Calendar.DAY_OF_MONTH);
            lblDateFromVal.setText(mDay_from + "/" + (mMonth_from + 1) + "/" + mYear_from);
            lblDateToVal.setText(mDay_to + "/" + (mMonth_to + 1) + "/" + mYear_to);
            //Date
            findViewById(R.id.fromDateLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens on the last chosen from-date, because onDateSet writes back
                    // into the same fields it is seeded from.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(RegionWiseInformationActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    mYear_from = year;
                                    mMonth_from = monthOfYear;
                                    mDay_from = dayOfMonth;
                                    String DATE = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    // Only the day is zero-padded here. Picking day 5 of month
                                    // index 2 gives "05/3/…", while the initial label gives
                                    // "5/3/…". Both forms are later passed to
                                    // Constants1.parseDateToYYYY_MM_DD.
                                    if (mDay_from < 10) {
                                        DATE = "0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    }
                                    lblDateFromVal.setText(DATE);
                                }
                            }, mYear_from, mMonth_from, mDay_from);
                    datePickerDialog.show();
                }
            });

            // Nothing here compares the to-date with the from-date; both labels are sent as they
            // are.
            findViewById(R.id.toDateLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(RegionWiseInformationActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    mYear_to = year;
                                    mMonth_to = monthOfYear;
                                    mDay_to = dayOfMonth;
                                    String DATE = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    if (mDay_to < 10) {
                                        DATE = "0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                    }
                                    lblDateToVal.setText(DATE);
                                }
                            }, mYear_to, mMonth_to, mDay_to);
                    datePickerDialog.show();
                }
            });
            // The first load happens at once with today's dates; later loads come from the search
            // button or from tapping the message.
            fetchData();
        } else if (TYPE == 3) {
            dateSelectionLayout.setVisibility(View.GONE);
            lblValueTitle.setText("Count");
            fetchData();
        } else if (TYPE == 4) {
            dateSelectionLayout.setVisibility(View.GONE);
            lblValueTitle.setText("Pending Amount");
            fetchData();
        }

        // messageLayout doubles as a retry control. Error text has Constants1.CLICK_HERE_MESSAGE
        // appended, and a tap reruns the request for the current mode.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
    }


    /**
     * Routes to the request for the mode. TYPE 0 or any value outside 1 to 5 does nothing.
     */
    public void fetchData() {
        if (TYPE == 1 || TYPE == 2||TYPE==5) {
            resetCollectionData();
        } else if (TYPE == 3) {
            getRegionWiseFeedback();
        } else if (TYPE == 4) {
            getRegionWisePendingFees();

        }
    }

    public void resetCollectionData() {
        // The dates are read back from the label text, not from the mYear/mMonth/mDay fields. For
        // modes 1 and 5, TO equals FROM, so the query covers a single day.
        String FROM = lblDateFromVal.getText().toString(), TO = FROM;
        if (TYPE != 1 && TYPE != 5) {
            TO = lblDateToVal.getText().toString();
        }
        getRegionWiseCollection(Constants1.parseDateToYYYY_MM_DD(FROM), Constants1.parseDateToYYYY_MM_DD(TO));
    }

    /**
     * Runs only after the collection response reports status "true". It clears the old rows and
     * builds one row per entry, in response order.
     */
    public void dislayRegionCollection() {
        dataLayout.removeAllViews();
        TOTAL_VALUE = 0;
        dataLayout.setVisibility(View.VISIBLE);
        // Row i takes its colour from Constants1.REGION_COLOR[i], so the list may hold no more
        // entries than that array has.
        TOTAL_REION_COUNT = regionWiseCollectionResponse.getData().size();
        view = new View[TOTAL_REION_COUNT];
        lblRegionName = new AxisBoldTextView[TOTAL_REION_COUNT];
        lblValue = new AxisTextView[TOTAL_REION_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_REION_COUNT];
        dataLayoutList = new LinearLayout[TOTAL_REION_COUNT];
        for (int i = 0; i < TOTAL_REION_COUNT; i++) {
            view[i] = View.inflate(RegionWiseInformationActivity.this, R.layout.inflate_collection_regionlist, null);
            lblRegionName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblRegionName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
            dataLayoutList[i] = (LinearLayout) view[i].findViewById(R.id.dataLayout);

            lblRegionName[i].setText(regionWiseCollectionResponse.getData().get(i).getREGIONNAME());
            // The amount text is the R.string.Rs resource, ". ", then the server value passed
            // through Constants1.addGroupingCommas.
            lblValue[i].setText(getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + regionWiseCollectionResponse.getData().get(i).getTotalAmount()));
            // Each listener keeps its row index, so a tap reads the same list entry that filled
            // the row.
            view[i].setOnClickListener(new RegionClickListener(i));
            dataLayoutList[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[i]));
            lblRegionName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);
            // Modes 1 and 5 show region names only.
            if(TYPE==1||TYPE==5){
                lblValue[i].setVisibility(View.GONE);
            }
            if (color_ID == 0) {
                color_ID = 1;
            } else {
                color_ID = 0;
            }
            // With the RM login, only the row whose REGIONCODE matches the saved
            // KEY_RM_REGION_CODE is shown, numbered "1", and added to the total. The other rows
            // are still added to the layout, but as GONE, so view indexes keep lining up with the
            // response. Example: with three regions and the second matching, rows 0 and 2 are
            // hidden and the total equals region 2's amount.
            if (Constants1.LOGIN_TYPE == Constants1.LOGIN_RM) {
                if (regionWiseCollectionResponse.getData().get(i).getREGIONCODE().equalsIgnoreCase(Constants1.sp.getString(Constants1.KEY_RM_REGION_CODE, ""))) {
                    lblSr[i].setText("1");
                    // The amount is parsed as an int. Text such as a decimal makes
                    // Integer.parseInt throw NumberFormatException, and sums past 2147483647 wrap
                    // around.
                    TOTAL_VALUE += Integer.parseInt(regionWiseCollectionResponse.getData().get(i).getTotalAmount());
                } else {
                    view[i].setVisibility(View.GONE);
                }
            } else {
                // For other logins every row is summed and numbered from 1, in list order.
                TOTAL_VALUE += Integer.parseInt(regionWiseCollectionResponse.getData().get(i).getTotalAmount());
                lblSr[i].setText("" + (i + 1));
            }
            dataLayout.addView(view[i]);
        }
        lblTotalVaue.setText("Total Collection : " + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + TOTAL_VALUE));
    }

    /**
     * Same row-building as the collection view, but each row shows the fees still outstanding
     * rather than a collected amount.
     */
    public void displayRegionWisePendingFees() {
        dataLayout.removeAllViews();
        dataLayout.setVisibility(View.VISIBLE);
        TOTAL_VALUE = 0;
        TOTAL_REION_COUNT = pendingFeesRegionWiseReponse.getData().size();
        view = new View[TOTAL_REION_COUNT];
        lblRegionName = new AxisBoldTextView[TOTAL_REION_COUNT];
        lblValue = new AxisTextView[TOTAL_REION_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_REION_COUNT];
        dataLayoutList = new LinearLayout[TOTAL_REION_COUNT];
        int AMOUNT;
        for (int i = 0; i < TOTAL_REION_COUNT; i++) {
            view[i] = View.inflate(RegionWiseInformationActivity.this, R.layout.inflate_collection_regionlist, null);
            lblRegionName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblRegionName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
            dataLayoutList[i] = (LinearLayout) view[i].findViewById(R.id.dataLayout);
            lblRegionName[i].setText(pendingFeesRegionWiseReponse.getData().get(i).getREGIONNAME());
            // Pending is FEESTOTAL minus COLLECTEDAMOUNT; 50000 − 32000 shows 18,000 after
            // addGroupingCommas. The value is negative if more was collected than billed.
            AMOUNT = Integer.parseInt(pendingFeesRegionWiseReponse.getData().get(i).getFEESTOTAL()) - Integer.parseInt(pendingFeesRegionWiseReponse.getData().get(i).getCOLLECTEDAMOUNT());
            lblValue[i].setText(getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + AMOUNT));
            view[i].setOnClickListener(new RegionClickListener(i));
            dataLayoutList[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[i]));
            // A long press toasts the gross FEESTOTAL, while the row itself shows the pending
            // difference.
            view[i].setOnLongClickListener(new GenericLongClick("Actual Amount : " + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + pendingFeesRegionWiseReponse.getData().get(i).getFEESTOTAL())));
            lblRegionName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);
            if (color_ID == 0) {
                color_ID = 1;
            } else {
                color_ID = 0;
            }
            // Same RM filtering as the collection view: non-matching rows stay in the layout but
            // hidden, and only the matching row adds to the total.
            if (Constants1.LOGIN_TYPE == Constants1.LOGIN_RM) {
                if (pendingFeesRegionWiseReponse.getData().get(i).getREGIONCODE().equalsIgnoreCase(Constants1.sp.getString(Constants1.KEY_RM_REGION_CODE, ""))) {
                    lblSr[i].setText("1");
                    TOTAL_VALUE += AMOUNT;
                } else {
                    view[i].setVisibility(View.GONE);
                }
            } else {
                lblSr[i].setText("" + (i + 1));
                TOTAL_VALUE += AMOUNT;
            }
            dataLayout.addView(view[i]);
        }
        lblTotalVaue.setText("Total Pending : " + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + TOTAL_VALUE));
    }

    /**
     * Feedback rows skip the RM filtering, so every region is shown, numbered and summed.
     */
    public void dislayFeedbackResult() {
        dataLayout.removeAllViews();
        dataLayout.setVisibility(View.VISIBLE);
        TOTAL_VALUE = 0;
        TOTAL_REION_COUNT = regionWiseFeedbackResponse.getData().getFEEDLIST().size();
        view = new View[TOTAL_REION_COUNT];
        lblRegionName = new AxisBoldTextView[TOTAL_REION_COUNT];
        lblValue = new AxisTextView[TOTAL_REION_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_REION_COUNT];
        dataLayoutList = new LinearLayout[TOTAL_REION_COUNT];
        for (int i = 0; i < TOTAL_REION_COUNT; i++) {
            view[i] = View.inflate(RegionWiseInformationActivity.this, R.layout.inflate_collection_regionlist, null);
            lblRegionName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblRegionName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);
            dataLayoutList[i] = (LinearLayout) view[i].findViewById(R.id.dataLayout);
            lblRegionName[i].setText(regionWiseFeedbackResponse.getData().getFEEDLIST().get(i).getREGIONNAME());
            lblValue[i].setText(Constants1.addGroupingCommas("" + regionWiseFeedbackResponse.getData().getFEEDLIST().get(i).getFEEDCOUNT()));
            // FEEDCOUNT is shown through addGroupingCommas and also parsed as an int for the
            // total; non-integer text throws here.
            TOTAL_VALUE += Integer.parseInt(regionWiseFeedbackResponse.getData().getFEEDLIST().get(i).getFEEDCOUNT());
            lblSr[i].setText("" + (i + 1));
            view[i].setOnClickListener(new RegionClickListener(i));
            dataLayoutList[i].setBackgroundColor(Color.parseColor(Constants1.REGION_COLOR[i]));
            lblRegionName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);
            if (color_ID == 0) {
                color_ID = 1;
            } else {
                color_ID = 0;
            }
            dataLayout.addView(view[i]);
        }
        lblTotalVaue.setText("Total Feedback : " + Constants1.addGroupingCommas("" + TOTAL_VALUE));
    }

    /**
     * Only the HOME result is acted on, whatever the request code. Any other result leaves this
     * screen and its rows as they were.
     */
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }

    /**
     * Returns HOME to the caller, which can handle it the way onActivityResult above does.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    /**
     * Built with a row index. On a tap it picks the response field that belongs to the current
     * TYPE and reads the entry at that index.
     */
    public class RegionClickListener implements View.OnClickListener {
        int pos = 0;

        public RegionClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View viw) {
            // Dates are passed in their displayed day/month/year form, not converted. For mode 1
            // the to-date is the from-label, matching the single-day request.
            if (TYPE == 1 || TYPE == 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(RegionWiseInformationActivity.this, BranchWiseInformationActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", regionWiseCollectionResponse.getData().get(pos).getREGIONCODE());
                intent.putExtra("REGION_NAME", regionWiseCollectionResponse.getData().get(pos).getREGIONNAME());
                intent.putExtra("DATE_FROM", lblDateFromVal.getText().toString() + "");
                //If it is the fees status date then to = from date
                if (TYPE == 1) {
                    intent.putExtra("DATE_TO", lblDateFromVal.getText().toString() + "");
                } else {
                    intent.putExtra("DATE_TO", lblDateToVal.getText().toString() + "");
                }
                Log.v(Constants1.TAG, "FROM " + lblDateFromVal.getText().toString() + "---To Val " + lblDateToVal.getText().toString());
                // The row's colour is passed along so the next screen can match it.
                intent.putExtra("REGION_COLOR", "" + Constants1.REGION_COLOR[pos]);
                // Request code 100; onActivityResult ignores the code and checks only the result.
                startActivityForResult(intent, 100);
            } else if (TYPE == 3) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(RegionWiseInformationActivity.this, BranchWiseInformationActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", regionWiseFeedbackResponse.getData().getFEEDLIST().get(pos).getREGIONCODE());
                intent.putExtra("REGION_NAME", regionWiseFeedbackResponse.getData().getFEEDLIST().get(pos).getREGIONNAME());
                // Feedback and pending-fee lists do not depend on dates, so empty strings are
                // sent.
                intent.putExtra("DATE_FROM", "");
                intent.putExtra("DATE_TO", "");
                intent.putExtra("REGION_COLOR", "" + Constants1.REGION_COLOR[pos]);
                startActivityForResult(intent, 100);
            } else if (TYPE == 4) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(RegionWiseInformationActivity.this, BranchWiseInformationActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", pendingFeesRegionWiseReponse.getData().get(pos).getREGIONCODE());
                intent.putExtra("REGION_NAME", pendingFeesRegionWiseReponse.getData().get(pos).getREGIONNAME());
                intent.putExtra("DATE_FROM", "");
                intent.putExtra("DATE_TO", "");
                intent.putExtra("REGION_COLOR", "" + Constants1.REGION_COLOR[pos]);
                startActivityForResult(intent, 100);
            } else if (TYPE == 5) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(RegionWiseInformationActivity.this, ManageCircularActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", regionWiseCollectionResponse.getData().get(pos).getREGIONCODE());
                intent.putExtra("REGION_NAME", regionWiseCollectionResponse.getData().get(pos).getREGIONNAME());
                startActivityForResult(intent, 100);
            }

        }
    }

    /**
     * Finishes without setResult, so the caller receives the default RESULT_CANCELED.
     */
    public void backIconClick(View view) {
        finish();
    }


    /**
     * Hides any earlier message, shows a progress dialog, then posts a JSON string with req_type
     * "RWC" and a data object carrying TYPE "ALL", the two dates and
     * Constants1.CURRENT_ACEDMIC_YEAR.
     */
    public void getRegionWiseCollection(String FROM, String TO) {
        messageLayout.setVisibility(View.GONE);
        final ACProgressFlower dialog;
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // dialog.cancel() in both callbacks also fires this listener, so cancel is called as well
        // on a call that has already finished. A user dismissing the dialog cancels the live
        // request.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (regionWiseCollectionResponseCall != null && regionWiseCollectionResponseCall.isExecuted()) {
                    regionWiseCollectionResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is swallowed, so a partly filled object would still be sent.
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "RWC");
            jsonObject.put("data", new JSONObject().put("TYPE", "ALL").put("FROM", FROM).put("TO", TO).put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Region Wise Collection Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // Assigned before enqueue so the cancel listener can reach this call.
        regionWiseCollectionResponseCall = apiInterface.regionWiseCollection(jsonObject.toString());
        regionWiseCollectionResponseCall.enqueue(new Callback<RegionWiseCollectionResponse>() {
            @Override
            public void onResponse(Call<RegionWiseCollectionResponse> call, Response<RegionWiseCollectionResponse> response) {
                regionWiseCollectionResponse = response.body();
                dialog.cancel();
                // Retrofit gives a null body for a non-success HTTP status or an empty reply. In
                // that case the previous rows, whose clicks read this response, are hidden and
                // the network error is shown as on a failure.
                if (regionWiseCollectionResponse != null) {
                    String STATUS = regionWiseCollectionResponse.getStatus();
                    // The status string is compared case-insensitively with "true"; a null status
                    // takes the message branch.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        dislayRegionCollection();
                    } else {
                        String MESSAGE = regionWiseCollectionResponse.getMsg();
                        dataLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                } else {
                    dataLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
                }

            }

            @Override
            public void onFailure(Call<RegionWiseCollectionResponse> call, Throwable t) {
                // Retrofit also calls onFailure for a cancelled call, so dismissing the dialog
                // ends here and shows the network error text.
                call.cancel();
                try {
                    // Exceptions from closing the dialog are ignored, so the error message below
                    // is still shown.
                    dialog.cancel();
                } catch (Exception e) {
                }

                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });

    }

    /**
     * Same flow as the collection request, with req_type "regionWiseFeedbackCount", IS_ACK "0" and
     * no dates.
     */
    public void getRegionWiseFeedback() {
        messageLayout.setVisibility(View.GONE);
        final ACProgressFlower dialog;
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (regionWiseFeedbackResponseCall != null && regionWiseFeedbackResponseCall.isExecuted()) {
                    regionWiseFeedbackResponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "regionWiseFeedbackCount");
            jsonObject.put("data", new JSONObject().put("TYPE", "ALL").put("IS_ACK", "0").put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Region Wise Feedback Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        regionWiseFeedbackResponseCall = apiInterface.getRegionWiseFeedback(jsonObject.toString());
        regionWiseFeedbackResponseCall.enqueue(new Callback<RegionWiseFeedbackResponse>() {
            @Override
            public void onResponse(Call<RegionWiseFeedbackResponse> call, Response<RegionWiseFeedbackResponse> response) {
                regionWiseFeedbackResponse = response.body();
                dialog.cancel();
                // With a null body only the dialog closes: dataLayout keeps what it showed and
                // messageLayout stays hidden from the start of this method.
                if (regionWiseFeedbackResponse != null) {
                    String STATUS = regionWiseFeedbackResponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        dislayFeedbackResult();
                    } else {
                        String MESSAGE = regionWiseFeedbackResponse.getMsg();
                        dataLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegionWiseFeedbackResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Constants1.NETWORK_ERROR);
            }
        });

    }

    /**
     * Same flow again, with req_type "regionWiseFeesPending" and only TYPE and academic year in
     * the data object.
     */
    public void getRegionWisePendingFees() {
        messageLayout.setVisibility(View.GONE);
        final ACProgressFlower dialog;
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (pendingFeesRegionWiseReponseCall != null && pendingFeesRegionWiseReponseCall.isExecuted()) {
                    pendingFeesRegionWiseReponseCall.cancel();
                }
            }
        });
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "regionWiseFeesPending");
            jsonObject.put("data", new JSONObject().put("TYPE", "ALL").put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));
        } catch (Exception e) {
        }
        Log.v(Constants1.TAG, "****Region Wise Pending Fees Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        pendingFeesRegionWiseReponseCall = apiInterface.getPendingFeesRegionWise(jsonObject.toString());
        pendingFeesRegionWiseReponseCall.enqueue(new Callback<PendingFeesRegionWiseReponse>() {
            @Override
            public void onResponse(Call<PendingFeesRegionWiseReponse> call, Response<PendingFeesRegionWiseReponse> response) {
                pendingFeesRegionWiseReponse = response.body();
                dialog.cancel();
                // As with feedback, a null body only closes the dialog and leaves the screen as it
                // was.
                if (pendingFeesRegionWiseReponse != null) {
                    String STATUS = pendingFeesRegionWiseReponse.getStatus();
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        displayRegionWisePendingFees();
                    } else {
                        String MESSAGE = pendingFeesRegionWiseReponse.getMsg();
                        dataLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        messageLayout.setText(MESSAGE + "\n\n" + Constants1.CLICK_HERE_MESSAGE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingFeesRegionWiseReponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
                dataLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
            }
        });

    }

    /**
     * Long-press handler that toasts a fixed text given when the row was built.
     */
    public class GenericLongClick implements View.OnLongClickListener {
        String TEXT = "";

        public GenericLongClick(String TEXT) {
            this.TEXT = TEXT;
        }

        @Override
        public boolean onLongClick(View view) {
            Toast.makeText(getApplicationContext(), "" + TEXT, Toast.LENGTH_LONG).show();
            // Returning true consumes the long press, so the row's click listener does not also
            // fire and open the next screen.
            return true;
        }
    }

    public void startNextActivity() {

    }
}
