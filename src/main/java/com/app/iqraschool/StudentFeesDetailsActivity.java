/*
 * Shows a student's fee heads as checkable rows and, in selection mode, lets the user pick unpaid
 * heads plus an optional miscellaneous amount, then returns the picks to the calling screen.
 * onCreate chooses the data source: with a TYPE extra it fetches the fee details over the network
 * and hides the Done button; otherwise it reads the response already held by
 * StudentFeesCollectionActivity. Both paths end in updateList, which builds one FeedType per fee
 * head and one inflated row per FeedType, kept in step by index across feedTypesList, chk and
 * lblAmount. The check listeners rebuild TOTAL_AMOUNT, FEES_DATA, FEES_AMOUNT and FEES_CODE, and
 * the Done button reads them.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.GetStudentFeesDetailsResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;

import java.util.Vector;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentFeesDetailsActivity extends Activity
{
   LinearLayout dataLayout;
   CheckBox chk_miss;
   public int REQ_ID = -1;
   /**
    * Stays EDIT when the caller sends no TYPE extra; updateList compares it case-insensitively,
    * showing a pending total only for VIEW and selectable rows with a miscellaneous entry for any
    * other value.
    */
   String TYPE = "EDIT";

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      setContentView(R.layout.activity_student_feesdetails);
      lblStudentName = findViewById(R.id.lblStudentName);
      lblStudentNo = findViewById(R.id.lblStudentNo);
      lblTotalAmount = findViewById(R.id.lblTotalAmount);
      dataLayout = findViewById(R.id.dataLayout);
      // TOTAL_AMOUNT is still 0 here, so the label starts at zero until a row is checked.
      lblTotalAmount.setText(Html.fromHtml("<b>TOTAL: </b> " + getResources()
            .getString(R.string.Rs) + " . " + TOTAL_AMOUNT));

      findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View view)
         {
            // The miscellaneous amount is appended only when its box is ticked and the field holds
            // a positive integer; parseInt throws NumberFormatException on text that is not an
            // integer.
            int MIS_AMOUNT = 0;

            if (chk_miss.isChecked() && txtMissAmount.getText().toString().trim()
                  .length() > 0)
            {
               MIS_AMOUNT = Integer
                     .parseInt(txtMissAmount.getText().toString().trim());
               if (MIS_AMOUNT > 0)
               {
                  // Each string gains one more comma-separated entry, so with Form Fees 500
                  // checked and 100 miscellaneous, FEES_AMOUNT goes from ",500" to ",500,100" and
                  // TOTAL_AMOUNT from 500 to 600.
                  FEES_DATA += ",MISCELLANEOUS_FEES";
                  FEES_AMOUNT += "," + MIS_AMOUNT;
                  Log.v(Constants1.TAG, "FEES_AMOUNT*****" + FEES_AMOUNT + "******" + MIS_AMOUNT);
                  FEES_CODE += ",MISCELLANEOUS_FEES";
                  TOTAL_AMOUNT = TOTAL_AMOUNT + MIS_AMOUNT;
               }
            }

            Intent result = new Intent();
            result.putExtra("AMOUNT", TOTAL_AMOUNT);
            result.putExtra("PARTICULAR", FEES_DATA);
            result.putExtra("FEES_CODE", FEES_CODE);
            result.putExtra("FEES_AMOUNT", FEES_AMOUNT);
            // Result code 90 with these four extras is what the caller receives; the strings keep
            // the separators built by CheckChangeListener.
            setResult(90, result);
            finish();

         }
      });
      apiInterface = APIClient.getClient().create(APIInterface.class);
      // Both branches read studentName and studentNumber from the extras; the else branch calls
      // getExtras() without a null check, so the caller must supply extras.
      if (getIntent().getExtras() != null
            && getIntent().getExtras().containsKey("TYPE"))
      {
         TYPE = getIntent().getExtras().getString("TYPE");
         ((AxisBoldTextView) findViewById(R.id.btnDone)).setVisibility(View.GONE);
         lblStudentName.setText(getIntent().getExtras().getString("studentName"));
         lblStudentNo
               .setText(getIntent().getExtras().getString("studentNumber"));
         // The student number is sent to the server as STUDENT_CODE.
         getStudentFeesDetails(
               getIntent().getExtras().getString("studentNumber"));

      }
      else
      {
         lblStudentName.setText(getIntent().getExtras().getString("studentName"));
         lblStudentNo
               .setText(getIntent().getExtras().getString("studentNumber"));
         // The other activity's static field must already hold the response before this screen
         // starts, because updateList dereferences it without a null check.
         getStudentFeesDetailsResponse = StudentFeesCollectionActivity.studentFeesDetailsResponse;
         updateList();
      }

   }


   APIInterface apiInterface;

   /**
    * Must run once per response: it appends to feedTypesList and adds views to dataLayout without
    * clearing either, so a second call would duplicate rows. Index i links a FEES_TYPES title, the
    * code string, the amount, a checkbox and an amount label, so the titles and codes below must
    * stay in the same order.
    */
   public void updateList()
   {
      feedTypesList.add(new FeedType(FEES_TYPES[0],"DEVELOPMENT_FEES",
            getStudentFeesDetailsResponse.getDEVELOPMENTFEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getDEVELOPMENTFEES().getISPAID()));
      feedTypesList.add(new FeedType(FEES_TYPES[1],"FEES_FORM",
            getStudentFeesDetailsResponse.getFEESFORM().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESFORM().getISPAID()));
      feedTypesList.add(new FeedType(FEES_TYPES[2],"FEES_ADMISSION",
            getStudentFeesDetailsResponse.getFEESADMISSION().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESADMISSION().getISPAID()));
      feedTypesList.add(new FeedType(FEES_TYPES[3],"FEES_BOOK",
            getStudentFeesDetailsResponse.getFEESBOOK().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESBOOK().getISPAID()));
      feedTypesList.add(new FeedType(FEES_TYPES[4],"FEES_UNIFORM",
            getStudentFeesDetailsResponse.getFEESUNIFORM().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESUNIFORM().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[5],"FEES_TF1",
            getStudentFeesDetailsResponse.getFEESTF1().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESTF1().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[6],"MONTH_1_FEES",
            getStudentFeesDetailsResponse.getMONTH1FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH1FEES().getISPAID()));

      feedTypesList.add(new FeedType(FEES_TYPES[7],"MONTH_2_FEES",
            getStudentFeesDetailsResponse.getMONTH2FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH2FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[8],"MONTH_3_FEES",
            getStudentFeesDetailsResponse.getMONTH3FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH3FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[9],"MONTH_4_FEES",
            getStudentFeesDetailsResponse.getMONTH4FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH4FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[10],"MONTH_5_FEES",
            getStudentFeesDetailsResponse.getMONTH5FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH5FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[11],"MONTH_6_FEES",
            getStudentFeesDetailsResponse.getMONTH6FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH6FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[12],"FEES_TF2",
            getStudentFeesDetailsResponse.getFEESTF2().getAMOUNT(),
            getStudentFeesDetailsResponse.getFEESTF2().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[13],"MONTH_7_FEES",
            getStudentFeesDetailsResponse.getMONTH7FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH7FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[14],"MONTH_8_FEES",
            getStudentFeesDetailsResponse.getMONTH8FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH8FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[15],"MONTH_9_FEES",
            getStudentFeesDetailsResponse.getMONTH9FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH9FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[16],"MONTH_10_FEES",
            getStudentFeesDetailsResponse.getMONTH10FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH10FEES().getISPAID()));
      
      feedTypesList.add(new FeedType(FEES_TYPES[17],"MONTH_11_FEES",
            getStudentFeesDetailsResponse.getMONTH11FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH11FEES().getISPAID()));

      feedTypesList.add(new FeedType(FEES_TYPES[18],"MONTH_12_FEES",
            getStudentFeesDetailsResponse.getMONTH12FEES().getAMOUNT(),
            getStudentFeesDetailsResponse.getMONTH12FEES().getISPAID()));

      // TOTAL_FEES_TYPE is overwritten with the title count, 19, so the arrays and loop below
      // cover exactly the FeedType entries added above.
      TOTAL_FEES_TYPE = FEES_TYPES.length;
      view = new View[TOTAL_FEES_TYPE];
      chk = new CheckBox[TOTAL_FEES_TYPE];
      lblAmount = new AxisBoldTextView[TOTAL_FEES_TYPE];


      for (int i = 0; i < TOTAL_FEES_TYPE; i++)
      {
         view[i] = View.inflate(this, R.layout.inflate_fees_details, null);
         chk[i] = (CheckBox) view[i].findViewById(R.id.chk);
         lblAmount[i] = (AxisBoldTextView) view[i]
               .findViewById(R.id.lblAmount);
         chk[i].setText(""+feedTypesList.get(i).TITLE);
         lblAmount[i]
               .setText(getResources().getString(R.string.Rs) + ". " + Constants1
                     .addGroupingCommas(feedTypesList.get(i).AMOUNT));
         // Only the value 1 counts as paid; any other value is treated as unpaid.
         if (feedTypesList.get(i).isPaid == 1)
         {
            // Paid fees are locked, struck through and shown in green
            chk[i].setEnabled(false);
            chk[i].setChecked(true);
            chk[i].setPaintFlags(chk[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            lblAmount[i].setPaintFlags(lblAmount[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            chk[i].setTextColor(Color.parseColor("#03880D"));
            lblAmount[i].setTextColor(Color.parseColor("#03880D"));
         }
         else
         {
            chk[i].setTextColor(Color.RED);
            lblAmount[i].setTextColor(Color.RED);
            // In EDIT mode unpaid rows stay enabled and recompute totals when toggled; in other
            // modes they are disabled and their amounts accumulate, so unpaid rows of 500 and 1200
            // give TOTAL_PENDING 1700.
            if (TYPE.equalsIgnoreCase("EDIT"))
            {
               chk[i].setOnCheckedChangeListener(new CheckChangeListener(i));
            }
            else
            {
               chk[i].setEnabled(false);
               TOTAL_PENDING = TOTAL_PENDING + Integer
                     .parseInt(feedTypesList.get(i).AMOUNT);
            }
         }

         dataLayout.addView(view[i]);
      }
      // Only VIEW shows the pending total; every other TYPE gets the miscellaneous row instead.
      if (TYPE.equalsIgnoreCase("VIEW"))
      {
         lblTotalAmount.setTextColor(Color.RED);
         lblTotalAmount.setText(Html.fromHtml("<b>TOTAL PENDING: </b> " + getResources()
               .getString(R.string.Rs) + " . " + Constants1
               .addGroupingCommas("" + TOTAL_PENDING)));
      }
      else
      {

         final View miss_view = View
               .inflate(this, R.layout.inflate_misleneous, null);
         // chk_miss and txtMissAmount are created only in this branch, and both the Done handler
         // and CheckChangeListener read them.
         chk_miss = (CheckBox) miss_view.findViewById(R.id.chk);
         txtMissAmount = (AxisEditText) miss_view.findViewById(R.id.txtMissAmount);
         dataLayout.addView(miss_view);

         // Unticking clears the field and resets the label to TOTAL_AMOUNT alone; clearing the
         // text also fires the text watcher below, which shows the same value.
         chk_miss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
         {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {

               if (isChecked)
               {
                  txtMissAmount.setEnabled(true);
               }
               else
               {

                  txtMissAmount.setEnabled(false);
                  txtMissAmount.setText("");
                  lblTotalAmount.setText(Html.fromHtml("<b>TOTAL: </b> " + getResources()
                        .getString(R.string.Rs) + " . " + TOTAL_AMOUNT));
               }
            }
         });
         txtMissAmount.addTextChangedListener(new TextWatcher()
         {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
               // Recomputes the displayed total as TOTAL_AMOUNT plus the typed value without
               // changing TOTAL_AMOUNT itself; Done adds the amount only when clicked.
               int MIS_AMOUNT = 0;
               if (txtMissAmount.getText().toString().trim().length() > 0)
               {
                  MIS_AMOUNT = Integer
                        .parseInt(txtMissAmount.getText().toString().trim());

               }
               lblTotalAmount.setText(Html.fromHtml("<b>TOTAL: </b> " + getResources()
                     .getString(R.string.Rs) + " . " + (TOTAL_AMOUNT + MIS_AMOUNT)));
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
         });
      }
   }

   /**
    * Holds one fee head: the display title, the server code sent back in FEES_CODE, the amount as
    * a string that callers parse as an integer, and the paid flag where 1 means paid.
    */
   public class FeedType
   {
      String TITLE;
      String TYPE;String AMOUNT; int isPaid;

      public FeedType(String TITLE, String TYPE, String AMOUNT, int isPaid)
      {
         this.TITLE = TITLE;
         this.TYPE = TYPE;
         this.AMOUNT = AMOUNT;
         this.isPaid = isPaid;
      }
   }


   View[] view;
   CheckBox[] chk;
   AxisBoldTextView[] lblAmount;
   AxisEditText txtMissAmount;
   /**
    * Initial value only; updateList sets it to FEES_TYPES.length before sizing any array.
    */
   int TOTAL_FEES_TYPE = 24;

   /**
    * Display titles in the same order as the codes in updateList; a new title needs a matching
    * FeedType entry there, or feedTypesList.get would run past its end.
    */
   String[] FEES_TYPES =new String[]
         {"School Dev Fees","Form Fees","Admission Fees","Book Fees","Uniform Fees","Term 1 Fees",
               "1st Month Fees","2nd Month Fees","3rd Month Fees","4th Month Fees","5th Month Fees","6th Month Fees",
               "Term 2 Fees","7th Month Fees","8th Month Fees","9th Month Fees","10th Month Fees","11th Month Fees",
               "12th Month Fees"
         };


   /**
    * Sum of unpaid amounts, filled only while rows are shown disabled outside EDIT mode.
    */
   int TOTAL_PENDING = 0;
   AxisBoldTextView lblStudentName, lblStudentNo, lblTotalAmount, title;

   /**
    * Attached only to unpaid rows in EDIT mode; every toggle recomputes from all rows, so the
    * result does not depend on which row changed.
    */
   public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
   {

      int pos;

      public CheckChangeListener(int pos)
      {
         this.pos = pos;
      }

      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
      {
         // Rebuild the totals from all selectable, checked fee rows
         TOTAL_AMOUNT = 0;
         FEES_DATA = "";
         FEES_AMOUNT = "";
         FEES_CODE = "";
         // Paid rows are disabled, so the isEnabled test keeps them out even though they are
         // checked. Checking Form Fees (500) and Book Fees (1200) yields TOTAL_AMOUNT 1700,
         // FEES_DATA "Book Fees, Form Fees, " because titles are prepended, FEES_AMOUNT
         // ",500,1200" and FEES_CODE ",FEES_FORM,FEES_BOOK".
         for (int i = 0; i < TOTAL_FEES_TYPE; i++)
         {
            if(chk[i].isEnabled() && chk[i].isChecked())
            {
               TOTAL_AMOUNT = TOTAL_AMOUNT + Integer
                     .parseInt(feedTypesList.get(i).AMOUNT);
               FEES_DATA = chk[i].getText() + ", " + FEES_DATA;
               FEES_AMOUNT += "," + feedTypesList.get(i).AMOUNT;
               FEES_CODE += "," + feedTypesList.get(i).TYPE;
            }
         }
         // The miscellaneous amount only affects the label here; Done adds it to the fields.
         int MIS_AMOUNT = 0;
         if (chk_miss.isChecked() && txtMissAmount.getText()
               .toString().trim().length() > 0)
         {
            MIS_AMOUNT = Integer
                  .parseInt(txtMissAmount.getText().toString().trim());

         }
         lblTotalAmount.setText(Html.fromHtml("<b>TOTAL: </b> " + getResources()
               .getString(R.string.Rs) + " . " + (TOTAL_AMOUNT + MIS_AMOUNT)));
      }
   }

   GetStudentFeesDetailsResponse getStudentFeesDetailsResponse;
   Vector<FeedType> feedTypesList = new Vector<>();
   Call<GetStudentFeesDetailsResponse> getStudentFeesDetailsResponseCall = null;

   /**
    * Sends the request asynchronously behind a progress dialog, and cancelling the dialog cancels
    * the call once it has been executed. A body with a non-null balance amount builds the list, a
    * body without one shows a message and closes the screen, and a null body or network failure
    * only dismisses the dialog and leaves the list empty.
    */
   public void getStudentFeesDetails(String ID)
   {

      final ACProgressFlower dialog = new ACProgressFlower.Builder(StudentFeesDetailsActivity.this)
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
            if (getStudentFeesDetailsResponseCall != null && getStudentFeesDetailsResponseCall
                  .isExecuted())
            {
               getStudentFeesDetailsResponseCall.cancel();
            }

         }
      });

      JSONObject jsonObject = new JSONObject();
      // Exceptions from building the JSON are swallowed, so the request carries whatever fields
      // were set before the failure.
      try
      {
         jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
         jsonObject.put("req_type", "getStudFeesDetail");
         jsonObject.put("data", new JSONObject().put("STUDENT_CODE", ID)
               .put("ACADEMIC_YEAR", Constants1.CURRENT_ACEDMIC_YEAR));
      }
      catch (Exception e)
      {

      }


      Log.v(Constants1.TAG, "****Student Fees Details Request****");
      Log.v(Constants1.TAG, "" + jsonObject.toString());

      getStudentFeesDetailsResponseCall = apiInterface
            .getStudentFeesDetails(jsonObject.toString());

      getStudentFeesDetailsResponseCall
            .enqueue(new Callback<GetStudentFeesDetailsResponse>()
            {
               @Override
               public void onResponse(
                     Call<GetStudentFeesDetailsResponse> call,
                     Response<GetStudentFeesDetailsResponse> response)
               {

                  // Retrofit delivers this callback on the Android main thread, so updateList can
                  // touch views directly.
                  getStudentFeesDetailsResponse = response.body();
                  dialog.cancel();

                  if (getStudentFeesDetailsResponse != null)
                  {
                     // getBALANCEFEES() must be non-null here; only its AMOUNT is tested as the
                     // sign that the server returned usable details.
                     if (getStudentFeesDetailsResponse.getBALANCEFEES().getAMOUNT() != null)
                     {
                        updateList();
                     }
                     else
                     {
                        // Finishes without setting a result, so the caller sees RESULT_CANCELED.
                        Constants1.showDialog("Unable to fetch Fees Details, please contact admin!",getApplicationContext());
                        finish();
                     }
                  }
               }

               @Override
               public void onFailure(
                     Call<GetStudentFeesDetailsResponse> call, Throwable t)
               {

                  // Nothing is shown to the user on failure; any exception from cancelling the
                  // dialog is swallowed.
                  call.cancel();
                  try
                  {
                     dialog.cancel();
                  }
                  catch (Exception e)
                  {
                  }
               }
            });
   }


   public void homeIconClick(View view)
   {
      // Constants1.HOME lets the caller tell a home tap apart from back, which finishes without a
      // result and so reports RESULT_CANCELED.
      setResult(Constants1.HOME);
      finish();
   }

   public void backIconClick(View view)
   {
      finish();
   }

   /**
    * Running selection state, rebuilt by CheckChangeListener on every toggle and extended with the
    * miscellaneous entry by Done; FEES_AMOUNT and FEES_CODE start with a comma, and FEES_DATA ends
    * with ", " once it has an entry.
    */
   int TOTAL_AMOUNT = 0;
   String FEES_DATA = "";
   String FEES_AMOUNT = "";
   String FEES_CODE = "";
}
