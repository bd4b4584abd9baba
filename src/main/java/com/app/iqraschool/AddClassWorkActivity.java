/*
 * Teacher screen for entering one day's classwork for the stored branch and standard: it loads any
 * saved entry for the chosen date and sends the edited form back to the server. onCreate reads
 * branch and standard from Constants1.sp when the login type is teacher, normalises the standard
 * and records whether it is a primary class. It then builds an empty form with updateList(null)
 * and calls fetcClassWork. fetcClassWork posts a getClassWork request and, on every outcome except
 * an error while reading the returned data, rebuilds the form through updateList, filling it from
 * the returned WORK_DATA JSON when the server reports success. The submit button runs
 * createRequest, which serialises the form fields with Gson and hands the string to
 * submitClassWork for an insertClassWork request; the selected date, the form fields and the
 * pending call handles are shared as instance fields between these steps.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.ClassWorkGetSingleResponse;
import com.app.beans.ClassworkResponse;
import com.app.beans.ClassworkSubmitResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.fonts.AxisTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.google.gson.Gson;

import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Returns Constants1.HOME as its result when the user goes home from here or from the preview
 * screen, so the calling screen can unwind as well.
 */
public class AddClassWorkActivity extends Activity
{
    public int REQ_ID =-1;
    /**
     * One edit field per input row of CATEGORY_ARRAY, at the same index as the row; entries for
     * rows marked NA stay null. The array is rebuilt on each updateList call, so text typed before
     * a refetch is lost with the old views.
     */
    AxisEditText[] txtComments;
    LinearLayout dataLayout;
    /**
     * Inflated row views and their title labels, in the same order as CATEGORY_ARRAY; dataLayout
     * shows them in that order.
     */
    View[] view;
    AxisTextView[] lblTitle;

    APIInterface apiInterface;

    String BRANCHCODE="";
    String BRANCHNAME ="";
    String STANDARDNAME ="";
    String STANDARDCODE ="";
    /**
     * Set only in onCreate, when the standard is a nursery or kindergarten name; chooses the
     * primary field table in updateList.
     */
    boolean isPrimary=false;
    /**
     * Date the form belongs to. Both requests send it as WORK_DATE and the messages quote it, so
     * it must be set before fetcClassWork or createRequest runs.
     */
    String CLASSWORK_DATE ="";

    AxisBoldTextView messageLayout,lblBranch,lblStandard,lblClassWorkDate;


    /**
     * Kept in a field so the progress dialog's cancel listener can cancel the request in flight;
     * replaced on every fetch.
     */
    Call<ClassWorkGetSingleResponse> classWorkGetSingleResponseCall = null;

    int TOTAL_ROW=0;

    /**
     * Field table for the current form. Column 0 is the row title, column 1 is NA for a header
     * row, and a column 2 of NO hides an input row while keeping it in txtComments.
     */
    String[][] CATEGORY_ARRAY;
    /**
     * Date last shown in the picker, seeded with today in onCreate and overwritten by each pick,
     * so the dialog reopens on the previous choice; the month is zero-based as in Calendar.
     */
    private int mYear_from, mMonth_from, mDay_from;


    Call<ClassworkSubmitResponse> classworkSubmitResponseCall =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_addclasswork);

        lblBranch=(AxisBoldTextView)findViewById(R.id.lblBranch);
        messageLayout=(AxisBoldTextView)findViewById(R.id.messageLayout);
        lblStandard=(AxisBoldTextView)findViewById(R.id.lblStandard);
        lblClassWorkDate=(AxisBoldTextView)findViewById(R.id.lblClassWorkDate);


        dataLayout=(LinearLayout)findViewById(R.id.dataLayout);
        if(Constants1.LOGIN_TYPE==Constants1.LOGIN_TEACHER)
        {
            lblBranch.setText(Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, ""));
            // Name and code both come from the same stored standard; only STANDARDCODE is
            // normalised below, and STANDARDNAME keeps the raw value.
            STANDARDNAME=Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            STANDARDCODE=Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, "");
            BRANCHNAME=Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, "");
            BRANCHCODE=Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHCODE, "");
        }



        // A case-insensitive match against the five nursery and kindergarten names marks the class
        // as primary. JUNIOR and SENIOR are rewritten to Jr Kg and Sr Kg. Any other standard gets
        // a Std suffix unless it already ends with it, so 5 becomes 5 Std while 5 Std stays as is;
        // both requests send this rewritten code.
        if (STANDARDCODE.toUpperCase().equalsIgnoreCase("NURSERY") || STANDARDCODE.toUpperCase().equalsIgnoreCase("Sr Kg") || STANDARDCODE.toUpperCase().equalsIgnoreCase("Jr Kg") || STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR") || STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR"))
        {
            isPrimary=true;
            if(STANDARDCODE.toUpperCase().equalsIgnoreCase("JUNIOR"))
            {
                STANDARDCODE="Jr Kg";
            }
            else if(STANDARDCODE.toUpperCase().equalsIgnoreCase("SENIOR"))
            {
                STANDARDCODE="Sr Kg";
            }
        }
        else
        {
            if(!STANDARDCODE.endsWith("Std"))
            {
                STANDARDCODE=STANDARDCODE+" Std";
            }
        }
        lblStandard.setText(""+STANDARDCODE);



        final Calendar c = Calendar.getInstance();
        mYear_from = c.get(Calendar.YEAR);
        mMonth_from = c.get(Calendar.MONTH);
        mDay_from = c.get(Calendar.DAY_OF_MONTH);

        // One API proxy, reused by both the fetch and the submit calls.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        // The picker later overwrites this with its own zero-padded year-month-day string.
        CLASSWORK_DATE =Constants1.getCurrentDateInYYYY_MM_DD();
        lblClassWorkDate.setText(CLASSWORK_DATE);

        LinearLayout dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
        dateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddClassWorkActivity.this,new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        mYear_from = year;
                        mMonth_from = monthOfYear;
                        mDay_from = dayOfMonth;
                        String tempDayStr = "" + mDay_from;
                        // DatePicker months start at 0, so 1 is added before padding. Day 5 of
                        // month index 2 becomes 05 and 03, giving year-03-05.
                        String tempMonthStr = "" + (mMonth_from + 1);
                        if (tempDayStr.trim().length() == 1) {
                            tempDayStr = "0" + tempDayStr;
                        }
                        if (tempMonthStr.trim().length() == 1) {
                            tempMonthStr = "0" + tempMonthStr;
                        }

                        // Old rows are cleared at once so the previous date's entries are not
                        // shown while the new date loads; the fetch then rebuilds the form.
                        dataLayout.removeAllViews();

                        CLASSWORK_DATE =""+mYear_from+"-"+tempMonthStr+"-"+tempDayStr;
                        lblClassWorkDate.setText(CLASSWORK_DATE);
                        fetcClassWork(BRANCHCODE,STANDARDCODE,Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""));

                    }
                }, mYear_from, mMonth_from, mDay_from);
                // Only today and the previous day can be picked
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() );
                // 86400000 ms is 24 hours, so the lower bound is the current moment one day
                // earlier.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 86400000);
                datePickerDialog.show();

            }
        });

        // Builds the empty form before the fetch returns, so txtComments exists and createRequest
        // can read it even if the fetch never fills it.
        updateList(null);


        findViewById(R.id.lblSubmit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                createRequest();
            }
        });

        findViewById(R.id.btnPreview).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The preview screen receives branch, standard and region but not the selected
                // date. Its result code is checked in onActivityResult.
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setClass(AddClassWorkActivity.this,ClassWorkViewActivity.class);
                i.putExtra("BRANCHCODE",BRANCHCODE);
                i.putExtra("BRANCHNAME",BRANCHNAME);
                i.putExtra("STANDARDCODE",STANDARDCODE);
                i.putExtra("REGIONCODE",Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""));
                startActivityForResult(i,Constants1.HOME);
            }
        });



        // Without a network the screen closes right after the toast; refetches from the date
        // picker skip this check.
        if(Constants1.isNetworkAvailable(this))
        {
             fetcClassWork(BRANCHCODE,STANDARDCODE,Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""));
        }
        else
        {
            Toast.makeText(getApplicationContext(), "" + Constants1.CONNECTION_ERROR, Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Posts a getClassWork request for one date and rebuilds the form from the reply. The date
     * comes from CLASSWORK_DATE, not a parameter, so callers set it first. Cancelling the progress
     * dialog cancels the call, which Retrofit then reports through onFailure.
     */
    public  void fetcClassWork(final String BRANCH_CODE,final  String STANDARD,final String REGION_CODE)
    {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                if(classWorkGetSingleResponseCall!=null)
                {
                    // cancel is only tried on a call that has already been enqueued.
                    if(classWorkGetSingleResponseCall.isExecuted())
                    {
                        classWorkGetSingleResponseCall.cancel();
                    }
                }
            }
        });
        // The body is a JSON object holding the access key, the request type and a nested data
        // object; a failing put is swallowed and leaves the body partly built.
        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("API_ACCESS_KEY",Constants1.API_KEY);
            jsonObject.put("req_type","getClassWork");
            // Both the fetch and the submit requests carry the newest listed academic year.
            JSONObject jsonObjectData=new JSONObject()
                    .put("BRANCH_CODE",""+BRANCH_CODE)
                    .put("STANDARD",STANDARD)
                    .put("WORK_DATE",""+CLASSWORK_DATE)
                    .put("REGION_CODE",REGION_CODE)
                    .put("RANGE","1")
                    .put("ACADEMIC_YEAR",Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1]);
            jsonObject.put("data",jsonObjectData);
        }
        catch (Exception e)
        {

        }
        Log.v(Constants1.TAG,"****Get Class Work Request Single****");
        // The access key is left out of the log
        Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));

        // The whole JSON goes as one string. On Android, Retrofit runs these callbacks on the main
        // thread, which lets them touch the views directly.
        classWorkGetSingleResponseCall=apiInterface.classworkFetchSingle(jsonObject.toString());
        classWorkGetSingleResponseCall.enqueue(new Callback<ClassWorkGetSingleResponse>()
        {
            @Override
            public void onResponse(Call<ClassWorkGetSingleResponse> call, Response<ClassWorkGetSingleResponse> response)
            {
                // body() is null for a non-2xx response, which falls through to the outer else
                // branch.
                ClassWorkGetSingleResponse classWorkGetSingleResponse = response.body();

                // The progress dialog is closed before the body is inspected, on every response.
                dialog.cancel();
                if(classWorkGetSingleResponse!=null)
                {
                    String STATUS=classWorkGetSingleResponse.getStatus();
                    Log.v(Constants1.TAG,"Status--->"+STATUS);
                    // Status is a string compared case-insensitively with true; any other value,
                    // including null, is treated as no saved classwork for the date.
                    if(STATUS!=null && STATUS.equalsIgnoreCase("true"))
                    {
                        String MESSAGE=classWorkGetSingleResponse.getMsg();
                        Log.v(Constants1.TAG,"Message--->"+MESSAGE);
                        try
                        {
                            // Only the first data element is used, and its WORK_DATA is turned
                            // into a string and parsed again in updateList. An empty list or a
                            // null field throws here and shows the exception text instead of
                            // rebuilding the form.
                            String WORK_DATA=classWorkGetSingleResponse.getData().get(0).getWORK_DATA().toString();
                            Log.v(Constants1.TAG,"WORK_DATA---->"+WORK_DATA+"\n"+classWorkGetSingleResponse.getData().get(0).getWORK_DATA());
                            updateList(WORK_DATA);
                        }
                        catch (Exception e)
                        {
                            Constants1.showDialog(""+e,getApplicationContext());
                        }
                    }
                    else
                    {
                        String MESSAGE=classWorkGetSingleResponse.getMsg();
                        Log.v(Constants1.TAG,"Message--->"+MESSAGE);
                        Constants1.showDialog("No classwork available for "+CLASSWORK_DATE+". Please submit the same.",getApplicationContext());
                        updateList(null);
                    }
                }
                else
                {
                    Constants1.showDialog("No classwork available for "+CLASSWORK_DATE+". Please submit the same. If you have already submitted earlier please try again to fetch the same.",getApplicationContext());
                    updateList(null);
                }
            }

            @Override
            public void onFailure(Call<ClassWorkGetSingleResponse> call, Throwable t)
            {
                call.cancel();
                try
                {
                    dialog.cancel();
                }
                catch (Exception e)
                {

                }
                // Two dialogs are shown in turn, the raw failure message and then the hint to
                // submit. The form is reset to empty so the teacher can still enter data.
                Constants1.showDialog(t.getMessage(),getApplicationContext());
                Constants1.showDialog("Unable to fetch classwork for  "+CLASSWORK_DATE+". Please submit the same. If you have already submitted earlier please try again to fetch the same.",getApplicationContext());
                updateList(null);
            }
        });
    }

    /**
     * Rebuilds every row from the field table chosen by isPrimary and, when data is given, fills
     * the input fields from a JSON object string. Passing null gives an empty form. Old views are
     * dropped, so unsaved text is lost each time this runs.
     */
    public void updateList(String data)
    {
        if(isPrimary)
        {
            CATEGORY_ARRAY=Constants1.CLASSWORK_FIELDS_PRIMARY;
        }
        else
        {
            CATEGORY_ARRAY=Constants1.CLASSWORK_FIELDS_SECONDARY;
        }

        TOTAL_ROW=CATEGORY_ARRAY.length;

        view =  new View[TOTAL_ROW];
        lblTitle =  new AxisTextView[TOTAL_ROW];
        txtComments=   new AxisEditText[TOTAL_ROW];

        dataLayout.removeAllViews();

        for (int loop = 0; loop < view.length; loop++)
        {
            // Rows marked "NA" are section headers without an input field
            if(CATEGORY_ARRAY[loop][1].equalsIgnoreCase("NA"))
            {
                view[loop] = View.inflate(this, R.layout.inflate_section_heder, null);
                lblTitle[loop] = (AxisTextView) view[loop].findViewById(R.id.lblTitle);

                lblTitle[loop].setText(CATEGORY_ARRAY[loop][0]);
            }
            else
            {
                view[loop] = View.inflate(this, R.layout.inflate_addclasswork_fields, null);
                lblTitle[loop] = (AxisTextView) view[loop].findViewById(R.id.lblTitle);
                txtComments[loop] = (AxisEditText) view[loop].findViewById(R.id.txtComments);

                lblTitle[loop].setText(CATEGORY_ARRAY[loop][0]);
                // Hidden rows are still inflated and kept in txtComments, so they are filled from
                // data and sent on submit.
                if(CATEGORY_ARRAY[loop][2].equalsIgnoreCase("NO"))
                {
                    view[loop].setVisibility(View.GONE);
                }
            }



            dataLayout.addView(view[loop]);
        }

        // Fixed indices map JSON keys to rows: ACADEMIC1 to 16 go to rows 1 to 16, ARABIC1 to 15
        // to rows 18 to 32, and OTHER1 to 3 to rows 34 to 36. createRequest reads the same
        // positions, so both field tables must have at least 37 rows, with input rows at these
        // places.
        if(data!=null)
        {
            try
            {
                // getString throws on the first missing key. Rows set before it keep their values,
                // the rest stay empty, and the error is only logged.
                JSONObject jsonObject=new JSONObject(data);
                Log.v(Constants1.TAG,"DATA IN PLAIN TEXT-->"+data);
                if(jsonObject != null)
                {
                    Log.v(Constants1.TAG,"111111111111111111111111111-->"+jsonObject.getString("ACADEMIC1"));
                    txtComments[1].setText(""+jsonObject.getString("ACADEMIC1"));
                    txtComments[2].setText(""+jsonObject.getString("ACADEMIC2"));
                    txtComments[3].setText(""+jsonObject.getString("ACADEMIC3"));
                    txtComments[4].setText(""+jsonObject.getString("ACADEMIC4"));
                    txtComments[5].setText(""+jsonObject.getString("ACADEMIC5"));
                    txtComments[6].setText(""+jsonObject.getString("ACADEMIC6"));
                    txtComments[7].setText(""+jsonObject.getString("ACADEMIC7"));
                    txtComments[8].setText(""+jsonObject.getString("ACADEMIC8"));
                    txtComments[9].setText(""+jsonObject.getString("ACADEMIC9"));
                    txtComments[10].setText(""+jsonObject.getString("ACADEMIC10"));
                    txtComments[11].setText(""+jsonObject.getString("ACADEMIC11"));
                    txtComments[12].setText(""+jsonObject.getString("ACADEMIC12"));
                    txtComments[13].setText(""+jsonObject.getString("ACADEMIC13"));
                    txtComments[14].setText(""+jsonObject.getString("ACADEMIC14"));
                    txtComments[15].setText(""+jsonObject.getString("ACADEMIC15"));
                    txtComments[16].setText(""+jsonObject.getString("ACADEMIC16"));

                    txtComments[18].setText(""+jsonObject.getString("ARABIC1"));
                    txtComments[19].setText(""+jsonObject.getString("ARABIC2"));
                    txtComments[20].setText(""+jsonObject.getString("ARABIC3"));
                    txtComments[21].setText(""+jsonObject.getString("ARABIC4"));
                    txtComments[22].setText(""+jsonObject.getString("ARABIC5"));
                    txtComments[23].setText(""+jsonObject.getString("ARABIC6"));
                    txtComments[24].setText(""+jsonObject.getString("ARABIC7"));
                    txtComments[25].setText(""+jsonObject.getString("ARABIC8"));
                    txtComments[26].setText(""+jsonObject.getString("ARABIC9"));
                    txtComments[27].setText(""+jsonObject.getString("ARABIC10"));
                    txtComments[28].setText(""+jsonObject.getString("ARABIC11"));
                    txtComments[29].setText(""+jsonObject.getString("ARABIC12"));
                    txtComments[30].setText(""+jsonObject.getString("ARABIC13"));
                    txtComments[31].setText(""+jsonObject.getString("ARABIC14"));
                    txtComments[32].setText(""+jsonObject.getString("ARABIC15"));

                    txtComments[34].setText(""+jsonObject.getString("OTHER1"));
                    txtComments[35].setText(""+jsonObject.getString("OTHER2"));
                    txtComments[36].setText(""+jsonObject.getString("OTHER3"));

                }
            }
            catch (Exception e)
            {
                Log.v(Constants1.TAG,"---Setting Class Work Error----"+e);
            }
        }
    }

    /**
     * Latest form snapshot built by createRequest; replaced on every submit.
     */
    ClassworkResponse classworkResponse;

    /**
     * Copies the text of the fixed input rows into a new ClassworkResponse, serialises it with
     * Gson and submits it with the selected date. It depends on updateList having run, which
     * onCreate ensures, and on each index named here being an input row.
     */
    public void createRequest()
    {
        classworkResponse=new ClassworkResponse();
         classworkResponse.setACADEMIC1(txtComments[1].getText().toString());
         Log.v(Constants1.TAG,"----------------->"+txtComments[1].getText().toString());
         classworkResponse.setACADEMIC2(txtComments[2].getText().toString());
         classworkResponse.setACADEMIC3(txtComments[3].getText().toString());
         classworkResponse.setACADEMIC4(txtComments[4].getText().toString());
         classworkResponse.setACADEMIC5(txtComments[5].getText().toString());
         classworkResponse.setACADEMIC6(txtComments[6].getText().toString());
         classworkResponse.setACADEMIC7(txtComments[7].getText().toString());
         classworkResponse.setACADEMIC8(txtComments[8].getText().toString());
         classworkResponse.setACADEMIC9(txtComments[9].getText().toString());
         classworkResponse.setACADEMIC10(txtComments[10].getText().toString());
         classworkResponse.setACADEMIC11(txtComments[11].getText().toString());
         classworkResponse.setACADEMIC12(txtComments[12].getText().toString());
         classworkResponse.setACADEMIC13(txtComments[13].getText().toString());
         classworkResponse.setACADEMIC14(txtComments[14].getText().toString());
         classworkResponse.setACADEMIC15(txtComments[15].getText().toString());
         classworkResponse.setACADEMIC16(txtComments[16].getText().toString());

        classworkResponse.setARABIC1(txtComments[18].getText().toString());
        classworkResponse.setARABIC2(txtComments[19].getText().toString());
        classworkResponse.setARABIC3(txtComments[20].getText().toString());
        classworkResponse.setARABIC4(txtComments[21].getText().toString());
        classworkResponse.setARABIC5(txtComments[22].getText().toString());
        classworkResponse.setARABIC6(txtComments[23].getText().toString());
        classworkResponse.setARABIC7(txtComments[24].getText().toString());
        classworkResponse.setARABIC8(txtComments[25].getText().toString());
        classworkResponse.setARABIC9(txtComments[26].getText().toString());
        classworkResponse.setARABIC10(txtComments[27].getText().toString());
        classworkResponse.setARABIC11(txtComments[28].getText().toString());
        classworkResponse.setARABIC12(txtComments[29].getText().toString());
        classworkResponse.setARABIC13(txtComments[30].getText().toString());
        classworkResponse.setARABIC14(txtComments[31].getText().toString());
        classworkResponse.setARABIC15(txtComments[32].getText().toString());

        classworkResponse.setOTHER1(txtComments[34].getText().toString());
        classworkResponse.setOTHER2(txtComments[35].getText().toString());
        classworkResponse.setOTHER3(txtComments[36].getText().toString());

        Gson gson = new Gson();
        // The Gson string is sent as the string value of WORK_DATA, so it travels as escaped JSON
        // inside the request. updateList parses it again after a later fetch and expects the same
        // ACADEMIC, ARABIC and OTHER keys.
        String data = gson.toJson(classworkResponse, ClassworkResponse.class);

        Log.v(Constants1.TAG,"Class Work Object------>"+data);


        if(Constants1.isNetworkAvailable(this))
        {
            // The teacher user id fills both TEACHER_CODE and TEACHER_NAME, so USER_ID and
            // USER_NAME carry the same value.
            submitClassWork(BRANCHCODE,Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""),STANDARDCODE,CLASSWORK_DATE, Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""),data,Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""));
        }
        else
        {
            Constants1.displayDialogAlert("Internet Connection is not available","Connection Error",this);
        }
    }

    /**
     * Posts an insertClassWork request with the serialised form and closes the screen on a true
     * status. Dialog and cancel handling match fetcClassWork. A false status keeps the screen open
     * with the server message so the teacher can try again.
     */
    public void submitClassWork(final String BRANCH_CODE, final String TEACHER_CODE, final String STANDARD, final String ATT_DATE,final String REGION_CODE,String WORK_DATA,final String TEACHER_NAME)
    {
           final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                   .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                   .themeColor(Color.WHITE)
                   .text("Please wait..")
                   .fadeColor(Color.DKGRAY).build();
            dialog.show();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialogInterface)
                {
                    if(classworkSubmitResponseCall!=null)
                    {
                        if(classworkSubmitResponseCall.isExecuted())
                        {
                            classworkSubmitResponseCall.cancel();
                        }
                    }
                }
            });
       JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("API_ACCESS_KEY",Constants1.API_KEY);
            jsonObject.put("req_type","insertClassWork");
            JSONObject jsonObjectData=new JSONObject()
                    .put("BRANCH_CODE",""+BRANCH_CODE)
                    .put("STANDARD",STANDARD)
                    .put("WORK_DATA",WORK_DATA)
                    .put("WORK_DATE",""+ATT_DATE)
                    .put("USER_ID",TEACHER_CODE)
                    .put("USER_NAME",TEACHER_NAME)
                    .put("REGION_CODE",REGION_CODE)
                    .put("USER_TYPE","1")
                    .put("ACADEMIC_YEAR",Constants1.ACADEMIC_YEAR_LIST[Constants1.ACADEMIC_YEAR_LIST.length-1]);
            jsonObject.put("data",jsonObjectData);
        }
        catch (Exception e)
        {

        }
        Log.v(Constants1.TAG,"****Classwork Submit Request****");
        // The access key is left out of the log
        Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));
        // The call is stored before enqueueing so that cancelling the dialog can reach it.
        classworkSubmitResponseCall = apiInterface.addUpdateClassWork(jsonObject.toString());
        classworkSubmitResponseCall.enqueue(new Callback<ClassworkSubmitResponse>()
        {
            @Override
            public void onResponse(Call<ClassworkSubmitResponse> call, Response<ClassworkSubmitResponse> response)
            {
                ClassworkSubmitResponse classworkSubmitResponse = response.body();
                dialog.cancel();
                if(classworkSubmitResponse!=null)
                {
                    String STATUS=classworkSubmitResponse.getStatus();
                    Log.v(Constants1.TAG,"Status--->"+STATUS);
                    if(STATUS!=null && STATUS.equalsIgnoreCase("true"))
                    {
                        String MESSAGE=classworkSubmitResponse.getMsg();
                        Log.v(Constants1.TAG,"Message--->"+MESSAGE);
                        Constants1.showDialog(MESSAGE,getApplicationContext());
                        // Finishes without setting a result, so the caller gets the default result
                        // code rather than HOME.
                        finish();
                    }
                    else
                    {
                        String MESSAGE=classworkSubmitResponse.getMsg();
                        Log.v(Constants1.TAG,"Message--->"+MESSAGE);
                        Constants1.showDialog(MESSAGE,getApplicationContext());
                    }
                }
                else
                {
                    // A null body only shows a short toast; the screen stays open with the entered
                    // data.
                    Toast.makeText(getApplicationContext(),"Weer",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassworkSubmitResponse> call, Throwable t)
            {
                call.cancel();
                try
                {
                    dialog.cancel();
                }
                catch (Exception e)
                {

                }
                Constants1.showDialog(t.getMessage(),getApplicationContext());
                // On a network failure the message line becomes visible with the network error
                // text, alongside the dialog.
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText(""+Constants1.NETWORK_ERROR);
            }
        });
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Only the result code is checked. When the preview screen returns HOME, this screen
        // passes that code on and closes too, so a home tap unwinds the chain.
        if (res == Constants1.HOME)
        {
            setResult(res);
            finish();
        }
    }

    public void homeIconClick(View v)
    {
        // Sends HOME to the caller, the same code this screen handles in onActivityResult.
        setResult(Constants1.HOME);
        finish();
    }

    public void backIconClick(View v)
    {
        // Closes without setting a result, so the caller does not unwind further.
        finish();
    }
}
