/*
 * Shows a per-branch list for one region in one of four modes picked by the "TYPE" intent extra:
 * all-time collection (1), date-range collection (2), feedback counts (3) or pending fees (4).
 * onCreate reads the region, colour and dates from the launching intent, sets up the header for
 * the mode and starts the matching Retrofit request. Each callback stores the parsed body in a
 * field and, when its status is "true", calls a display method that inflates one row per branch
 * and adds up a total. BranchClickListener reads those same response fields by row index, so rows
 * exist only after their response is stored. In mode 4, LOGIN_HO and LOGIN_RM logins can also
 * fetch a detailed report, write it to a CSV file, and then open it or mail it through an
 * AsyncTask.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVWriter;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.BranchWiseCollectionResponse;
import com.app.beans.BranchWiseFeedbackResponse;
import com.app.beans.PendingFeesBranchWiseResponse;
import com.app.beans.PendingReportRegiontWiseResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.app.utils.Mail;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchWiseInformationActivity extends Activity {

    public int REQ_ID = -1;
    /**
     * Mode selector from the "TYPE" extra. It stays 0 when the intent has no extras, and then
     * onCreate starts no request and only the header is shown.
     */
    int TYPE = 0;
    /**
     * Sent as REGION_CODE in every request, used in the CSV file name and forwarded to each child
     * screen.
     */
    String REGION_CODE = "";
    String REGION_NAME = "";
    /**
     * DATE_FROM and DATE_TO keep the format they arrived in. They are shown as-is in the header
     * and forwarded to child screens, and converted by Constants1.parseDateToYYYY_MM_DD only for
     * the collection request.
     */
    String DATE_FROM = "";
    String DATE_TO = "";
    /**
     * Passed to Color.parseColor for every other row, so it must be a colour string that method
     * accepts. Otherwise the display method throws IllegalArgumentException on the first row.
     */
    String REGION_COLOR = "";

    /**
     * The starting value is replaced in each display method by the size of the response list
     * before any array is sized from it.
     */
    int TOTAL_BRANCH_COUNT = 30;

    /**
     * Toggles between 0 and 1 on each row to alternate styles. Rows 1, 3, 5… (serial numbers) get
     * the region colour with white text, and rows 2, 4, 6… get a white background with blue text.
     */
    int color_ID = 0;


    AxisBoldTextView lblTitle;
    AxisBoldTextView lblRegionName;
    AxisBoldTextView lblDateSelected;
    AxisBoldTextView lblTotalCollection;
    LinearLayout dataLayout;
    AxisBoldTextView lblReport;

    /**
     * Running total shared by all three display methods. onCreate starts one request for the
     * current TYPE, so it ends up holding that mode's sum.
     */
    int TOTAL_COLLECTION = 0;

    /**
     * Parallel arrays indexed by row position, the same index as the response list, so view[i]
     * shows data item i.
     */
    View[] view;
    AxisBoldTextView[] lblBranchName;
    AxisBoldTextView lblSr[];
    AxisTextView[] lblValue;


    /**
     * Call handles are kept in fields so each progress dialog's cancel listener can cancel the
     * request still in flight.
     */
    Call<BranchWiseCollectionResponse> branchWiseCollectionResponseCall = null;
    Call<PendingReportRegiontWiseResponse> pendingReportRegiontWiseResponseCall = null;
    Call<BranchWiseFeedbackResponse> branchWiseFeedbackResponseCall = null;
    Call<PendingFeesBranchWiseResponse> pendingFeesBranchWiseResponseCall = null;

    APIInterface apiInterface;

    /**
     * Parsed bodies are kept after display because BranchClickListener and createPendingReportCSV
     * read them again by index later.
     */
    BranchWiseCollectionResponse branchWiseCollectionResponse;
    BranchWiseFeedbackResponse branchWiseFeedbackResponse;
    PendingReportRegiontWiseResponse pendingReportRegiontWiseResponse;
    PendingFeesBranchWiseResponse pendingFeesBranchWiseResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_branchwise_information);

        lblTitle = (AxisBoldTextView) findViewById(R.id.lblTitle);
        lblRegionName = (AxisBoldTextView) findViewById(R.id.lblRegionName);
        lblTotalCollection = (AxisBoldTextView) findViewById(R.id.lblTotalCollection);
        lblDateSelected = (AxisBoldTextView) findViewById(R.id.lblDateSelected);
        dataLayout = (LinearLayout) findViewById(R.id.dataLayout);
        lblReport = (AxisBoldTextView) findViewById(R.id.lblReport);

        // Hidden by default. Only mode 4 makes it visible, and only for the two login types
        // checked below.
        lblReport.setVisibility(View.GONE);

        // Without extras, every field keeps its default, such as TYPE 0 and empty strings.
        if (getIntent().getExtras() != null) {
            TYPE = getIntent().getExtras().getInt("TYPE");
            REGION_CODE = getIntent().getExtras().getString("REGION_CODE");
            REGION_NAME = getIntent().getExtras().getString("REGION_NAME");
            REGION_COLOR = getIntent().getExtras().getString("REGION_COLOR");
            DATE_FROM = getIntent().getExtras().getString("DATE_FROM");
            DATE_TO = getIntent().getExtras().getString("DATE_TO");
        }

        // Only the header differs per mode here. The data request is chosen again by TYPE further
        // down, once apiInterface exists.
        if (TYPE == 1) {
            //All TIme Collection
            lblDateSelected.setVisibility(View.GONE);
            // For mode 1 the total and amount labels are hidden, but dislayBranchCollection still
            // computes and sets the total text on the hidden view.
            findViewById(R.id.lblTotalCollection).setVisibility(View.GONE);
            findViewById(R.id.lblAmount).setVisibility(View.GONE);

        } else if (TYPE == 2) {
            //Date Wise Collection
            lblDateSelected.setText(Html.fromHtml("<b>from </b>" + DATE_FROM + " <b> to </b>" + DATE_TO));
        } else if (TYPE == 3) {
            //FeedBack
            lblDateSelected.setVisibility(View.GONE);
            // Mode 3 reuses the collection layout and only changes the title. The value column
            // then shows counts rather than amounts.
            lblTitle.setText("Feedback/ Suggestion");
        } else if (TYPE == 4) {
            //Pending Fees
            lblDateSelected.setVisibility(View.GONE);
            lblTitle.setText("Pending Fees");

            // The pending report link is offered only when Constants1.LOGIN_TYPE equals LOGIN_HO
            // or LOGIN_RM.
            if (Constants1.LOGIN_TYPE == Constants1.LOGIN_HO || Constants1.LOGIN_TYPE == Constants1.LOGIN_RM) {
                lblReport.setVisibility(View.VISIBLE);
            }
        }


        lblRegionName.setText(REGION_NAME);

        // Must be created before any get… request method runs, since each one calls apiInterface.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        if (TYPE == 1 || TYPE == 2) {

            // Modes 1 and 2 share one endpoint. Mode 1 still passes the converted DATE_FROM and
            // DATE_TO values, whatever they hold.
            getBranchWiseCollection(REGION_CODE, Constants1.parseDateToYYYY_MM_DD(DATE_FROM), Constants1.parseDateToYYYY_MM_DD(DATE_TO));

        } else if (TYPE == 3) {

            getBranchWiseFeedBack(REGION_CODE);

        } else if (TYPE == 4) {

            getBranchWisePendingFees(REGION_CODE);
        }


        // Registered in every mode, but it can be tapped only where the label was made visible
        // above.
        lblReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPendingReport(REGION_CODE);
            }
        });
    }


    /**
     * Runs only from the collection callback after a "true" status. For data amounts "1200", "800"
     * and "500" it adds three rows, TOTAL_COLLECTION becomes 2500, and addGroupingCommas receives
     * "2500" for the total label.
     */
    public void dislayBranchCollection() {

        // Sizing every array from the list length keeps index i aligned across view, labels and
        // response data.
        TOTAL_BRANCH_COUNT = branchWiseCollectionResponse.getData().size();

        view = new View[TOTAL_BRANCH_COUNT];
        lblBranchName = new AxisBoldTextView[TOTAL_BRANCH_COUNT];
        lblValue = new AxisTextView[TOTAL_BRANCH_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_BRANCH_COUNT];

        for (int i = 0; i < TOTAL_BRANCH_COUNT; i++) {

            // Inflated with no parent, so nothing is attached until dataLayout.addView at the end
            // of this iteration.
            view[i] = View.inflate(this, R.layout.inflate_collection_branchlist, null);

            lblBranchName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblBranchName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);

            lblBranchName[i].setText("" + branchWiseCollectionResponse.getData().get(i).getBRANCHNAME());
            // The value cell is the currency string resource, a period and a space, then the
            // amount as formatted by addGroupingCommas.
            lblValue[i].setText("" + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + branchWiseCollectionResponse.getData().get(i).getTotalAmount()));

            // Amounts must arrive as whole-number strings, because Integer.parseInt throws
            // NumberFormatException on "1200.50" or "". That exception would escape from the
            // Retrofit onResponse callback.
            TOTAL_COLLECTION += Integer.parseInt(branchWiseCollectionResponse.getData().get(i).getTotalAmount());
            lblSr[i].setText("" + (i + 1));

            // The listener keeps only the index. The data is read from
            // branchWiseCollectionResponse when the row is tapped.
            view[i].setOnClickListener(new BranchClickListener(i));

            // White text is the default, and the white-background branch below overrides it with
            // blue so the text stays readable.
            lblBranchName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);

            if (color_ID == 0) {
                color_ID = 1;
                view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
            } else {
                color_ID = 0;
                view[i].setBackgroundColor(Color.WHITE);
                lblBranchName[i].setTextColor(Color.BLUE);
                lblValue[i].setTextColor(Color.BLUE);
                lblSr[i].setTextColor(Color.BLUE);
            }

            // In mode 1 the per-branch amount is hidden, but it has already been added to
            // TOTAL_COLLECTION above.
            if (TYPE == 1) {
                lblValue[i].setVisibility(View.GONE);
            }

            dataLayout.addView(view[i]);
        }

        // Uses the same currency prefix and grouping as each row.
        lblTotalCollection.setText("Total Collection : " + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + TOTAL_COLLECTION));
    }


    /**
     * Same row-building flow as dislayBranchCollection, but over getData().getFEEDLIST(), showing
     * FEEDCOUNT without a currency prefix.
     */
    public void dislayBranchFeedback() {

        TOTAL_BRANCH_COUNT = branchWiseFeedbackResponse.getData().getFEEDLIST().size();

        view = new View[TOTAL_BRANCH_COUNT];
        lblBranchName = new AxisBoldTextView[TOTAL_BRANCH_COUNT];
        lblValue = new AxisTextView[TOTAL_BRANCH_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_BRANCH_COUNT];

        for (int i = 0; i < TOTAL_BRANCH_COUNT; i++) {

            view[i] = View.inflate(this, R.layout.inflate_collection_branchlist, null);

            lblBranchName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblBranchName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);

            lblBranchName[i].setText("" + branchWiseFeedbackResponse.getData().getFEEDLIST().get(i).getBRANCHNAME());
            lblValue[i].setText(Constants1.addGroupingCommas("" + branchWiseFeedbackResponse.getData().getFEEDLIST().get(i).getFEEDCOUNT()));

            // FEEDCOUNT must parse as an int for the same reason as the collection amounts. The
            // sum is the region's feedback count.
            TOTAL_COLLECTION += Integer.parseInt(branchWiseFeedbackResponse.getData().getFEEDLIST().get(i).getFEEDCOUNT());
            lblSr[i].setText("" + (i + 1));

            view[i].setOnClickListener(new BranchClickListener(i));

            lblBranchName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);

            if (color_ID == 0) {
                color_ID = 1;
                view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
            } else {
                color_ID = 0;
                view[i].setBackgroundColor(Color.WHITE);
                lblBranchName[i].setTextColor(Color.BLUE);
                lblValue[i].setTextColor(Color.BLUE);
                lblSr[i].setTextColor(Color.BLUE);
            }

            dataLayout.addView(view[i]);
        }

        // This total reads "Total Feedback", with grouping but no currency prefix.
        lblTotalCollection.setText("Total Feedback : " + Constants1.addGroupingCommas("" + TOTAL_COLLECTION));
    }


    /**
     * Same row flow, but each row's value is derived as FEESTOTAL minus COLLECTEDAMOUNT rather
     * than read directly.
     */
    public void dislayBranchPendingFees() {

        TOTAL_BRANCH_COUNT = pendingFeesBranchWiseResponse.getData().size();

        view = new View[TOTAL_BRANCH_COUNT];
        lblBranchName = new AxisBoldTextView[TOTAL_BRANCH_COUNT];
        lblValue = new AxisTextView[TOTAL_BRANCH_COUNT];
        lblSr = new AxisBoldTextView[TOTAL_BRANCH_COUNT];

        for (int i = 0; i < TOTAL_BRANCH_COUNT; i++) {

            view[i] = View.inflate(this, R.layout.inflate_collection_branchlist, null);

            lblBranchName[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblBranchName);
            lblValue[i] = (AxisTextView) view[i].findViewById(R.id.lblValue);
            lblSr[i] = (AxisBoldTextView) view[i].findViewById(R.id.lblSr);

            lblBranchName[i].setText("" + pendingFeesBranchWiseResponse.getData().get(i).getBRANCHNAME());

            // Both fields are parsed as ints and subtracted. For example, FEESTOTAL "50000" and
            // COLLECTEDAMOUNT "32000" give 18000, and a collected amount above the total gives a
            // negative value that is still summed.
            int AMOUNT = Integer.parseInt(pendingFeesBranchWiseResponse.getData().get(i).getFEESTOTAL()) - Integer.parseInt(pendingFeesBranchWiseResponse.getData().get(i).getCOLLECTEDAMOUNT());

            lblValue[i].setText(getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + AMOUNT));

            TOTAL_COLLECTION += AMOUNT;

            lblSr[i].setText("" + (i + 1));

            view[i].setOnClickListener(new BranchClickListener(i));

            // A long press shows the full fee total for the branch, which the row itself does not
            // display.
            view[i].setOnLongClickListener(new GenericLongClick("Actual Amount : " + getResources().getString(R.string.Rs) + ". " + Constants1.addGroupingCommas("" + pendingFeesBranchWiseResponse.getData().get(i).getFEESTOTAL())));

            lblBranchName[i].setTextColor(Color.WHITE);
            lblValue[i].setTextColor(Color.WHITE);
            lblSr[i].setTextColor(Color.WHITE);

            if (color_ID == 0) {
                color_ID = 1;
                view[i].setBackgroundColor(Color.parseColor(REGION_COLOR));
            } else {
                color_ID = 0;
                view[i].setBackgroundColor(Color.WHITE);
                lblBranchName[i].setTextColor(Color.BLUE);
                lblValue[i].setTextColor(Color.BLUE);
                lblSr[i].setTextColor(Color.BLUE);
            }

            dataLayout.addView(view[i]);
        }

        // Unlike the rows, the total label has no currency prefix.
        lblTotalCollection.setText("Total Pending : " + Constants1.addGroupingCommas("" + TOTAL_COLLECTION));
    }


    /**
     * Shows a progress dialog, posts the "branchWithRegionViewFeesPending" request for the region
     * and, on a "true" status, hands off to createPendingReportCSV. The parameter shadows the
     * field, and onCreate's click handler passes the field's value.
     */
    public void getPendingReport(String REGION_CODE) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY)
                .build();
        dialog.show();

        // Cancelling the dialog, by back press or by the cancel() calls in the callbacks, cancels
        // the call once it has been enqueued. isExecuted is true from enqueue onwards.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if (pendingReportRegiontWiseResponseCall != null) {
                    if (pendingReportRegiontWiseResponseCall.isExecuted())
                        pendingReportRegiontWiseResponseCall.cancel();
                }
            }
        });

        // Every request here has the same envelope: API_ACCESS_KEY, req_type and a nested data
        // object. A JSONException from put is swallowed, and the request is sent with whatever
        // keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "branchWithRegionViewFeesPending");
            JSONObject jsonObject_data = new JSONObject();
            jsonObject_data.put("TYPE", "ALL");
            jsonObject_data.put("REGION_CODE", REGION_CODE);
            jsonObject_data.put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);
            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Pending Fees Request Request****");
        // only the request data is logged, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));

        // The JSON is passed to the interface method as a plain string, and Retrofit maps the
        // reply into the response bean.
        pendingReportRegiontWiseResponseCall = apiInterface.pendingReportRegionWise(jsonObject.toString());

        pendingReportRegiontWiseResponseCall.enqueue(new Callback<PendingReportRegiontWiseResponse>() {
            @Override
            public void onResponse(Call<PendingReportRegiontWiseResponse> call, Response<PendingReportRegiontWiseResponse> response) {

                // response.body() is null for a non-success HTTP code or a body that could not be
                // converted. The null check below then only closes the dialog.
                pendingReportRegiontWiseResponse = response.body();

                // cancel() rather than dismiss() also runs the cancel listener above, which calls
                // cancel() on this call after it has already completed.
                dialog.cancel();

                if (pendingReportRegiontWiseResponse != null) {

                    String STATUS = pendingReportRegiontWiseResponse.getStatus();
                    Log.v(Constants1.TAG, "Report Response" + pendingReportRegiontWiseResponse.getData());

                    // The status is compared to "true" ignoring case, so "TRUE" also passes, while
                    // null or any other text shows the server message.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        createPendingReportCSV();

                    } else {
                        String MESSAGE = pendingReportRegiontWiseResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());

                    }
                }
            }

            @Override
            public void onFailure(Call<PendingReportRegiontWiseResponse> call, Throwable t) {
                // Covers network errors and calls cancelled from the dialog. The user gets no
                // message, and the dialog is closed inside a try so a failure there is ignored.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Needs pendingReportRegiontWiseResponse to hold a successful reply. It writes a CSV with one
     * row per branch and a column per fee type, then shows a dialog to open or email the file.
     */
    public void createPendingReportCSV() {
        CSVWriter csvWriter = null;
        try {

            // The file is named from the region code and academic year. For region "R1" the path
            // is BASE_PATH/R1_ followed by the year and ".csv", so each region and year keeps one
            // report.
            String REPORT_FILE_PATH = Constants1.BASE_PATH + "/" + REGION_CODE + "_" + Constants1.CURRENT_ACEDMIC_YEAR + ".csv";

            // Any earlier report for the same region and year is removed before the new one is
            // written.
            if (new File(REPORT_FILE_PATH).exists()) {
                new File(REPORT_FILE_PATH).delete();
            }

            // There are 22 header columns: SR, Branch, 19 fee columns and Total. Term 1 comes
            // before months 1 to 6 and Term 2 before months 7 to 12, and the data row and footer
            // follow this same order.
            String FEES_TYPES[] = {
                    "SR",
                    "Branch",
                    "School Dev Fees",
                    "Form Fees",
                    "Admission Fees",
                    "Book Fees",
                    "Uniform Fees",
                    "Term 1 Fees",
                    "1st Month Fees",
                    "2nd Month Fees",
                    "3rd Month Fees",
                    "4th Month Fees",
                    "5th Month Fees",
                    "6th Month Fees",
                    "Term 2 Fees",
                    "7th Month Fees",
                    "8th Month Fees",
                    "9th Month Fees",
                    "10th Month Fees",
                    "11th Month Fees",
                    "12th Month Fees",
                    "Total"
            };

            // Uses opencsv's default comma separator and quoting. The FileWriter opens the file on
            // the path built above.
            csvWriter = new CSVWriter(new FileWriter(REPORT_FILE_PATH));

            // These metadata rows have two cells, a label and a value, above the table.
            csvWriter.writeNext(new String[]{"Region Name", "" + REGION_NAME});
            csvWriter.writeNext(new String[]{"Region Code", "" + REGION_CODE});
            csvWriter.writeNext(new String[]{"Academic Year", "" + Constants1.CURRENT_ACEDMIC_YEAR});

            csvWriter.writeNext(new String[]{"Report Date", "" + Constants1.getCurrentTimeStamp()});

            // The empty row separates the metadata block from the table header.
            csvWriter.writeNext(new String[]{});

            csvWriter.writeNext(FEES_TYPES);

            // Twenty running totals: slots 0 to 18 follow the 19 fee columns in header order, and
            // slot 19 holds the grand total of all branch totals.
            int SUM_TYPE[] = new int[20];

            // For each branch, every fee value is added to the branch SUM and to its column slot
            // in SUM_TYPE.
            for (int i = 0; i < pendingReportRegiontWiseResponse.getData().size(); i++) {

                int SUM = 0;

                // A zero value would add nothing, so the != 0 guards only skip no-op additions.
                // For example, development 1000, form 0 and month 1 500 give SUM 1500, with 1000
                // added to SUM_TYPE[0], 500 to SUM_TYPE[6] and 1500 to SUM_TYPE[19].
                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getDEVELOPMENT_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getDEVELOPMENT_FEES();
                    SUM_TYPE[0] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getDEVELOPMENT_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_FORM() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_FORM();
                    SUM_TYPE[1] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_FORM();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_ADMISSION() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_ADMISSION();
                    SUM_TYPE[2] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_ADMISSION();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_BOOK() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_BOOK();
                    SUM_TYPE[3] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_BOOK();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_UNIFORM() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_UNIFORM();
                    SUM_TYPE[4] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_UNIFORM();
                }

                // TF1 goes to slot 5, matching "Term 1 Fees", the eighth header column after SR
                // and Branch.
                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF1() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF1();
                    SUM_TYPE[5] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF1();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_1_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_1_FEES();
                    SUM_TYPE[6] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_1_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_2_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_2_FEES();
                    SUM_TYPE[7] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_2_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_3_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_3_FEES();
                    SUM_TYPE[8] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_3_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_4_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_4_FEES();
                    SUM_TYPE[9] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_4_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_5_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_5_FEES();
                    SUM_TYPE[10] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_5_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_6_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_6_FEES();
                    SUM_TYPE[11] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_6_FEES();
                }

                // TF2 goes to slot 12, between months 6 and 7, matching where "Term 2 Fees" sits
                // in the header.
                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF2() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF2();
                    SUM_TYPE[12] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF2();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_7_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_7_FEES();
                    SUM_TYPE[13] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_7_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_8_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_8_FEES();
                    SUM_TYPE[14] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_8_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_9_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_9_FEES();
                    SUM_TYPE[15] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_9_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_10_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_10_FEES();
                    SUM_TYPE[16] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_10_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_11_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_11_FEES();
                    SUM_TYPE[17] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_11_FEES();
                }

                if (pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_12_FEES() != 0) {
                    SUM += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_12_FEES();
                    SUM_TYPE[18] += pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_12_FEES();
                }

                // Slot 19 sums the per-branch SUM values, which equals the sum of slots 0 to 18.
                SUM_TYPE[19] += SUM;

                // The serial number is the list index plus one, then the branch name and the 19
                // raw fee values in header order, ending with the branch SUM.
                csvWriter.writeNext(new String[]{
                        "" + (i + 1),
                        pendingReportRegiontWiseResponse.getData().get(i).getBRANCH_NAME(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getDEVELOPMENT_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_FORM(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_ADMISSION(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_BOOK(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_UNIFORM(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF1(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_1_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_2_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_3_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_4_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_5_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_6_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getFEES_TF2(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_7_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_8_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_9_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_10_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_11_FEES(),
                        "" + pendingReportRegiontWiseResponse.getData().get(i).getDATAIL().getData().getFEES_SUM_REQ().getMONTH_12_FEES(),
                        "" + SUM
                });
            }

            // The footer lines up with the header: column 0 is blank, column 1 is "Total", and
            // columns 2 to 21 take SUM_TYPE[s-2]. So column 2 gets the development fee total and
            // column 21 gets SUM_TYPE[19], the grand total.
            String FOOTER_COLUMN[] = new String[22];
            FOOTER_COLUMN[0] = "";
            FOOTER_COLUMN[1] = "Total";

            for (int s = 2; s < 22; s++) {
                FOOTER_COLUMN[s] = "" + SUM_TYPE[s - 2];
            }

            csvWriter.writeNext(new String[]{});

            csvWriter.writeNext(FOOTER_COLUMN);

            // Closing flushes buffered rows to disk before the file is offered for opening or
            // mailing.
            csvWriter.close();

            // Must run before Constants1.sp and Constants1.editor are used below to read and save
            // the email address.
            Constants1.initSharedPref(getApplicationContext());

            // Kept in a field so SendMailTask can close it after a successful send. On failure it
            // stays open for another try.
            dialog_box = new Dialog(this);
            dialog_box.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_box.setContentView(R.layout.dialog_report_pendingfees);

            dialog_box.show();

            AxisBoldTextView lblCofirmMsg = (AxisBoldTextView) dialog_box.findViewById(R.id.lblCofirmMsg);
            lblCofirmMsg.setText("Report of " + REGION_NAME + " Region for Academic Year " + Constants1.CURRENT_ACEDMIC_YEAR + " has been generated succefully.\n\nHow do you wish to View the Report?");

            final AxisEditText txtEmailId = (AxisEditText) dialog_box.findViewById(R.id.txtEmailId);

            // Pre-fills the address saved after the last successful validation, or empty if none
            // was saved.
            txtEmailId.setText(Constants1.sp.getString(Constants1.KEY_EMAIL_ID, ""));

            // A valid address is saved first and then used to mail the report file. An invalid one
            // only shows a toast and keeps the dialog open.
            dialog_box.findViewById(R.id.btnEmail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String m_Text = txtEmailId.getText().toString();
                    if (m_Text != null && Constants1.isValidEmail(m_Text)) {
                        // commit() writes synchronously, so the address is stored before the mail
                        // task starts.
                        Constants1.editor.putString(Constants1.KEY_EMAIL_ID, m_Text);
                        Constants1.editor.commit();
                        sendMailFile(m_Text, REPORT_FILE_PATH);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter valid Emaild ID", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            dialog_box.findViewById(R.id.btnOpenNow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        File file = new File(REPORT_FILE_PATH);
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // With no app registered for this MIME type, startActivity throws
                        // ActivityNotFoundException, which the catch turns into a toast.
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "It seems you don't have the application install to open the CSV flie. Please install compatible app and try again", Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } catch (Exception e) {
            // On any failure while writing, the writer is closed if it was opened, and the toast
            // includes the exception text.
            try {
                if (csvWriter != null) csvWriter.close();
            } catch (Exception closeError) {
            }
            Toast.makeText(getApplicationContext(), "Unable to Create Report! Please try again" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These fields are shared with SendMailTask. sendMailFile fills the recipient, CC and
     * attachment arrays before execute, and the background thread reads them in sendEmail.
     */
    SendMailTask sendMailTask;
    Dialog dialog_box;
    ACProgressFlower dialog;
    String[] toMail;
    String[] ccMail;
    String[] path;

    /**
     * Shows a progress dialog in the dialog field, which onPostExecute closes, then starts
     * SendMailTask for one recipient and one attachment.
     */
    public void sendMailFile(final String toEmail, final String FILE) {

        sendMailTask = new SendMailTask();
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The cancel listener is empty, so cancelling the dialog does not stop the task.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        toMail = new String[1];
        toMail[0] = toEmail;

        path = new String[1];
        path[0] = FILE;

        // An empty array gives the mail no CC recipients.
        ccMail = new String[0];

        // The string argument is not read by doInBackground. All inputs come from the fields set
        // above.
        sendMailTask.execute("");

    }


    /**
     * Runs the SMTP send off the UI thread, where Android would otherwise throw
     * NetworkOnMainThreadException. It returns "true", "false" or "Error" to onPostExecute.
     */
    private class SendMailTask extends AsyncTask<String, String, String> {

        String response = "";

        @Override
        protected String doInBackground(String... args) {

            try {

                // The sender address comes from a string resource. The subject and body name the
                // region, the academic year and the current time stamp.
                boolean sent = sendEmail(toMail, "" + getResources().getString(R.string.testgmail),
                        "Pending Fees Report for " + REGION_NAME + " Region of Academic Year " + Constants1.CURRENT_ACEDMIC_YEAR
                        , "Ass salam alekum,\n\n"
                                + "Please find the attached Report of " + REGION_NAME + " Region for Academic Year " + Constants1.CURRENT_ACEDMIC_YEAR + " as on " + Constants1.getCurrentTimeStamp() + "."
                                + "\n\n"
                                + "\n"
                                + "Regards,\n\n"
                                + "Sample Academy",
                        path);

                // Concatenating the boolean with "" gives "true" or "false", which onPostExecute
                // matches.
                response = "" + sent;

            } catch (Exception e) {
                // Any exception from building or sending the mail is reduced to the text "Error".
                response = "Error";
            }

            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.v("TTTTTTTTTTTT", "" + response);
            dialog.cancel();

            // Only a send that returned true closes the report dialog. "false" and "Error" are
            // appended to the failure toast.
            if (response.equalsIgnoreCase("TRUE")) {
                Toast.makeText(getApplicationContext(), "Report has been sent to your Email ID.", Toast.LENGTH_LONG).show();
                dialog_box.cancel();
            } else {
                Toast.makeText(getApplicationContext(), "Failed To Send Mail. Please try again later." + response, Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Builds a Mail with the given sender, subject, body, the ccMail field and each attachment
     * path, then returns the result of send(). Exceptions propagate to doInBackground.
     */
    public boolean sendEmail(String[] to, String from, String subject, String message, String[] attachements) throws Exception {

        // The password is read from the "iqra.smtp.password" system property and defaults to an
        // empty string when unset.
        final Mail mail = new Mail(from, System.getProperty("iqra.smtp.password", ""));
        mail.setPassword(System.getProperty("iqra.smtp.password", ""));
        // A null or empty subject is replaced with the literal "Subject", and an empty body
        // likewise with "Message".
        if (subject != null && subject.length() > 0) {
            mail.setSubject(subject);
        } else {
            mail.setSubject("Subject");
        }
        mail.setCC(ccMail);
        if (message != null && message.length() > 0) {
            mail.setBody(message);
        } else {
            mail.setBody("Message");
        }

        mail.setFrom(from);

        mail.setTo(to);
        if (attachements != null) {
            for (String attachement : attachements) {
                mail.addAttachment(attachement);
            }
        }
        return mail.send();

    }


    /**
     * Same dialog, request and callback flow as getPendingReport, with req_type
     * "branchWiseCollection" and FROM and TO already converted by the caller. Success fills
     * branchWiseCollectionResponse and draws the rows.
     */
    public void getBranchWiseCollection(String REGION_CODE, String FROM, String TO) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if (branchWiseCollectionResponseCall != null) {
                    if (branchWiseCollectionResponseCall.isExecuted())
                        branchWiseCollectionResponseCall.cancel();
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "branchWiseCollection");
            JSONObject jsonObject_data = new JSONObject();
            jsonObject_data.put("TYPE", "ALL");
            jsonObject_data.put("REGION_CODE", REGION_CODE);
            jsonObject_data.put("FROM", FROM);
            jsonObject_data.put("TO", TO);
            jsonObject_data.put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);
            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Branch Wise Collection Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));

        branchWiseCollectionResponseCall = apiInterface.branchWiseCollection(jsonObject.toString());

        branchWiseCollectionResponseCall.enqueue(new Callback<BranchWiseCollectionResponse>() {
            @Override
            public void onResponse(Call<BranchWiseCollectionResponse> call, Response<BranchWiseCollectionResponse> response) {

                // Stored before any check, so BranchClickListener later reads the same object the
                // rows were built from.
                branchWiseCollectionResponse = response.body();

                dialog.cancel();

                if (branchWiseCollectionResponse != null) {

                    String STATUS = branchWiseCollectionResponse.getStatus();

                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        dislayBranchCollection();

                    } else {
                        String MESSAGE = branchWiseCollectionResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchWiseCollectionResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Same flow, with req_type "feedbackbranchWiseCount" and IS_ACK sent as "0". Success fills
     * branchWiseFeedbackResponse and calls dislayBranchFeedback.
     */
    public void getBranchWiseFeedBack(String REGION_CODE) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if (branchWiseFeedbackResponseCall != null) {
                    if (branchWiseFeedbackResponseCall.isExecuted())
                        branchWiseFeedbackResponseCall.cancel();
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "feedbackbranchWiseCount");
            JSONObject jsonObject_data = new JSONObject();
            jsonObject_data.put("TYPE", "ALL");
            jsonObject_data.put("REGION_CODE", REGION_CODE);
            jsonObject_data.put("IS_ACK", "0");
            jsonObject_data.put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);
            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Branch Wise Feedback Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));

        branchWiseFeedbackResponseCall = apiInterface.getBranchWiseFeedback(jsonObject.toString());

        branchWiseFeedbackResponseCall.enqueue(new Callback<BranchWiseFeedbackResponse>() {
            @Override
            public void onResponse(Call<BranchWiseFeedbackResponse> call, Response<BranchWiseFeedbackResponse> response) {

                branchWiseFeedbackResponse = response.body();

                dialog.cancel();

                if (branchWiseFeedbackResponse != null) {

                    String STATUS = branchWiseFeedbackResponse.getStatus();

                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        dislayBranchFeedback();

                    } else {
                        String MESSAGE = branchWiseFeedbackResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchWiseFeedbackResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Same flow, with req_type "branchWiseFeesPending". Success fills
     * pendingFeesBranchWiseResponse and calls dislayBranchPendingFees.
     */
    public void getBranchWisePendingFees(String REGION_CODE) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if (pendingFeesBranchWiseResponseCall != null) {
                    if (pendingFeesBranchWiseResponseCall.isExecuted())
                        pendingFeesBranchWiseResponseCall.cancel();
                }
            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "branchWiseFeesPending");
            JSONObject jsonObject_data = new JSONObject();
            jsonObject_data.put("TYPE", "ALL");
            jsonObject_data.put("REGION_CODE", REGION_CODE);
            jsonObject_data.put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR);
            jsonObject.put("data", jsonObject_data);
        } catch (Exception e) {
        }

        Log.v(Constants1.TAG, "****Branch Wise Pending Fees Request****");
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));

        pendingFeesBranchWiseResponseCall = apiInterface.getPendingFeesBranchWise(jsonObject.toString());

        pendingFeesBranchWiseResponseCall.enqueue(new Callback<PendingFeesBranchWiseResponse>() {
            @Override
            public void onResponse(Call<PendingFeesBranchWiseResponse> call, Response<PendingFeesBranchWiseResponse> response) {

                pendingFeesBranchWiseResponse = response.body();

                dialog.cancel();

                if (pendingFeesBranchWiseResponse != null) {

                    String STATUS = pendingFeesBranchWiseResponse.getStatus();

                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {

                        dislayBranchPendingFees();

                    } else {
                        String MESSAGE = pendingFeesBranchWiseResponse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());

                    }
                }
            }

            @Override
            public void onFailure(Call<PendingFeesBranchWiseResponse> call, Throwable t) {
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Returns Constants1.HOME to the caller, which onActivityResult below also uses to close every
     * screen in the chain.
     */
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    /**
     * Closes without setting a result, so the caller gets the default cancelled result and stays
     * open.
     */
    public void backIconClick(View view) {
        finish();
    }

    /**
     * Tap handler for one branch row. It opens the detail screen for the current TYPE, reading
     * branch code and name from that mode's response at the stored index.
     */
    public class BranchClickListener implements View.OnClickListener {

        int pos;

        public BranchClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View viw) {

            // The intent gets an explicit class below, so it goes to that activity despite the
            // ACTION_VIEW action.
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Mode 1 passes "id" 7, the branch code and name, and the region code, and uses
            // Constants1.HOME as the request code. Other modes use 100.
            if (TYPE == 1) {

                intent.setClass(BranchWiseInformationActivity.this, StandardListActivity.class);
                intent.putExtra("id", 7);
                intent.putExtra("BRANCHCODE", branchWiseCollectionResponse.getData().get(pos).getBRANCHCODE());
                Log.v(Constants1.TAG, "BRANCH-----****************" + branchWiseCollectionResponse.getData().get(pos).getBRANCHCODE() + "***********" + pos);
                intent.putExtra("BRANCH_NAME", branchWiseCollectionResponse.getData().get(pos).getBRANCHNAME());
                intent.putExtra("REGIONCODE", REGION_CODE);

                // onActivityResult looks only at the result code, so either request code lets a
                // HOME result close this screen.
                startActivityForResult(intent, Constants1.HOME);

            } else if (TYPE == 2) {

                // Mode 2 forwards the date range and region colour along with the branch, so the
                // next screen can repeat the same date filter.
                intent.setClass(BranchWiseInformationActivity.this, StudentWiseFeesCollectionActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", "" + REGION_CODE);
                intent.putExtra("REGION_NAME", "" + REGION_NAME);
                intent.putExtra("DATE_FROM", "" + DATE_FROM);
                intent.putExtra("DATE_TO", "" + DATE_TO);
                intent.putExtra("REGION_COLOR", REGION_COLOR);
                intent.putExtra("BRANCH_CODE", "" + branchWiseCollectionResponse.getData().get(pos).getBRANCHCODE());
                intent.putExtra("BRANCH_NAME", "" + branchWiseCollectionResponse.getData().get(pos).getBRANCHNAME());
                startActivityForResult(intent, 100);

            } else if (TYPE == 3) {


                // Mode 3 reads the branch from the feedback list rather than the collection list,
                // matching the rows dislayBranchFeedback built.
                intent.setClass(BranchWiseInformationActivity.this, FeedbackListActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", "" + REGION_CODE);
                intent.putExtra("REGION_NAME", "" + REGION_NAME);
                intent.putExtra("DATE_FROM", "" + DATE_FROM);
                intent.putExtra("DATE_TO", "" + DATE_TO);
                intent.putExtra("REGION_COLOR", REGION_COLOR);
                intent.putExtra("BRANCH_CODE", "" + branchWiseFeedbackResponse.getData().getFEEDLIST().get(pos).getBRANCHCODE());
                intent.putExtra("BRANCH_NAME", "" + branchWiseFeedbackResponse.getData().getFEEDLIST().get(pos).getBRANCHNAME());
                startActivityForResult(intent, 100);


            } else if (TYPE == 4) {

                // Mode 4 sends no dates. The branch comes from the pending fees list.
                intent.setClass(BranchWiseInformationActivity.this, PendingFeesBranchParticularActivity.class);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("REGION_CODE", "" + REGION_CODE);
                intent.putExtra("REGION_NAME", "" + REGION_NAME);
                intent.putExtra("REGION_COLOR", REGION_COLOR);
                intent.putExtra("BRANCH_CODE", "" + pendingFeesBranchWiseResponse.getData().get(pos).getBRANCHCODE());
                intent.putExtra("BRANCH_NAME", "" + pendingFeesBranchWiseResponse.getData().get(pos).getBRANCHNAME());
                startActivityForResult(intent, 100);

            }

        }
    }


    public void startNextActivity() {
    }

    /**
     * A HOME result from any child is passed on unchanged and this screen closes, so one tap
     * unwinds the whole chain. Other results leave this screen open.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {

        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }


    /**
     * Long-press handler that shows a fixed message in a long toast. The text is built once when
     * the row is created.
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
            // fire.
            return true;
        }
    }
}
