/*
 * Shows one child's attendance for a month on a calendar and opens that child's other screens.
 * onCreate takes a child index from the intent and parses the stored parent login response with
 * Gson. It keeps that child's entry and wires the buttons, then loads the current month through
 * updateData. updateData builds the month's first and last day strings and calls
 * getAttendanceRecord, which posts a JSON request through Retrofit; a successful reply reaches
 * updateGrid, which colours one calendar event per attendance entry. Scrolling the calendar
 * repeats this path, and a HOME result from any child screen is passed up and closes this one.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.GetSingleStudentAttendanceMonthlyResponse;
import com.app.beans.ParentLoginResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildAttendanceRecordActivity extends Activity {
	public int REQ_ID = -1;
	CompactCalendarView compactCalendarView;
	Calendar calendar;
	AxisBoldTextView title, lblStudentName;
	AxisBoldTextView lblDateYear;
	/**
	 * Index into parentLoginResponse.getData() choosing the child; stays 0 when the intent carries
	 * no "position" extra.
	 */
	int position = 0;

	LinearLayout dataLayout;
	APIInterface apiInterface;
	/**
	 * Latest request, kept so the progress dialog's cancel listener can cancel it; each
	 * getAttendanceRecord call replaces it.
	 */
	Call<GetSingleStudentAttendanceMonthlyResponse> getSingleStudentAttendanceMonthlyCall = null;
	/**
	 * Body of the last response; onResponse sets it before calling updateGrid, which reads it.
	 */
	GetSingleStudentAttendanceMonthlyResponse getSingleStudentAttendanceMonthly;

	ParentLoginResponse parentLoginResponse;
	/**
	 * Selected child's entry, set in onCreate before updateData first runs; updateData and every
	 * button handler read their codes and names from it.
	 */
	ParentLoginResponse.DataBean seleDataBean;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_childattendancerecord);

		lblStudentName = (AxisBoldTextView) findViewById(R.id.lblStudentName);
		lblDateYear = (AxisBoldTextView) findViewById(R.id.lblDateYear);

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey("position")) {
				position = getIntent().getExtras().getInt("position");
			}
		}

		lblStudentName = (AxisBoldTextView) findViewById(R.id.lblStudentName);
		compactCalendarView = (CompactCalendarView) findViewById(R.id.compactcalendar_view);
		calendar = Calendar.getInstance();

		compactCalendarView
				.setListener(new CompactCalendarView.CompactCalendarViewListener() {
					@Override
					public void onDayClick(Date dateClicked) {

					}

					@Override
					public void onMonthScroll(Date firstDayOfNewMonth) {
						Log.v(Constants1.TAG,
								"CURRENT DATE & MONTH---"
										+ firstDayOfNewMonth.getMonth() + "----"
										+ firstDayOfNewMonth.getTime());

						// Each month change reloads attendance for that month; day clicks do
						// nothing.
						updateData(firstDayOfNewMonth);
					}
				});

		Gson gson = new Gson();
		// Runs before Constants1.sp is read on the next line.
		Constants1.initSharedPref(this);
		// Depends on a login response saved earlier under KEY_PARENTLOGINRESPONSE; position then
		// picks which child in its data list is shown.
		parentLoginResponse = gson.fromJson(Constants1.sp.getString(
				Constants1.KEY_PARENTLOGINRESPONSE, ""),
				ParentLoginResponse.class);

		lblStudentName.setText(""
				+ parentLoginResponse.getData().get(position).getSTUDENTNAME());
		seleDataBean = parentLoginResponse.getData().get(position);
		// Puts the child's academic year in a static field of Constants1, shared with any code
		// that reads it.
		Constants1.CURRENT_ACEDMIC_YEAR = seleDataBean.getACADEMICYEAR();
		Log.v(Constants1.TAG, "ACADEMIC__YEAR" + Constants1.CURRENT_ACEDMIC_YEAR);

		// Fees screen gets only the student code and name, with TYPE "VIEW".
		findViewById(R.id.btnFeesStatus).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.putExtra("studentNumber", ""
								+ seleDataBean.getSTUDENTCODE());
						intent.putExtra("studentName", ""
								+ seleDataBean.getSTUDENTNAME());
						intent.putExtra("TYPE", "VIEW");
						intent.setClass(ChildAttendanceRecordActivity.this,
								StudentFeesDetailsActivity.class);
						// Started for result with Constants1.HOME so a HOME reply reaches
						// onActivityResult; every button below does the same.
						startActivityForResult(intent, Constants1.HOME);

					}
				});

		// Feedback and receipt screens receive only the position index and look up the child
		// themselves.
		findViewById(R.id.btnFeedBack).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("position", position);
				intent.setClass(ChildAttendanceRecordActivity.this,
						FeedBackAddActivity.class);
				startActivityForResult(intent, Constants1.HOME);

			}
		});

		findViewById(R.id.btnFeedReceipt).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.putExtra("position", position);
						intent.setClass(ChildAttendanceRecordActivity.this,
								StudentReceiptActivity.class);
						startActivityForResult(intent, Constants1.HOME);

					}
				});

		// Term and assessment buttons send the same six extras to StudentReportCard and differ
		// only in TYPE ("TERM" or "ASSESEMENT").
		findViewById(R.id.btnReportCard_Term).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.putExtra("studentNumber", ""
								+ seleDataBean.getSTUDENTCODE());
						intent.putExtra("studentName", ""
								+ seleDataBean.getSTUDENTNAME());
						intent.putExtra("studentBranchCode", ""
								+ seleDataBean.getBRANCHCODE());
						intent.putExtra("studentBranchName", ""
								+ seleDataBean.getBRANCHNAME());
						intent.putExtra("studentStandardCode", ""
								+ seleDataBean.getSTANDARD());
						intent.putExtra("studentRegionCode", ""
								+ seleDataBean.getREGIONCODE());
						intent.putExtra("TYPE", "TERM");
						intent.setClass(ChildAttendanceRecordActivity.this,
								StudentReportCard.class);
						startActivityForResult(intent, Constants1.HOME);

					}
				});

		findViewById(R.id.btnReportCard_Assesement).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.putExtra("studentNumber", ""
								+ seleDataBean.getSTUDENTCODE());
						intent.putExtra("studentName", ""
								+ seleDataBean.getSTUDENTNAME());
						intent.putExtra("studentBranchCode", ""
								+ seleDataBean.getBRANCHCODE());
						intent.putExtra("studentBranchName", ""
								+ seleDataBean.getBRANCHNAME());
						intent.putExtra("studentStandardCode", ""
								+ seleDataBean.getSTANDARD());
						intent.putExtra("studentRegionCode", ""
								+ seleDataBean.getREGIONCODE());
						intent.putExtra("TYPE", "ASSESEMENT");
						intent.setClass(ChildAttendanceRecordActivity.this,
								StudentReportCard.class);
						startActivityForResult(intent, Constants1.HOME);

					}
				});

		
		// Homework screen uses its own uppercase extra keys and no student code or name.
		findViewById(R.id.btnHomeWork).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.putExtra("BRANCHCODE", ""+seleDataBean.getBRANCHCODE());
						intent.putExtra("BRANCHNAME", ""+seleDataBean.getBRANCHNAME());
						intent.putExtra("STANDARDCODE", ""+seleDataBean.getSTANDARD());
						intent.putExtra("REGIONCODE", ""+seleDataBean.getREGIONCODE());
						intent.setClass(ChildAttendanceRecordActivity.this, ClassWorkViewActivity.class);
						startActivityForResult(intent,Constants1.HOME);
						
					}
				});

		findViewById(R.id.btnHallTicket).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("studentNumber", ""
						+ seleDataBean.getSTUDENTCODE());
				intent.putExtra("studentName", ""
						+ seleDataBean.getSTUDENTNAME());
				intent.putExtra("studentBranchCode", ""
						+ seleDataBean.getBRANCHCODE());
				intent.putExtra("studentBranchName", ""
						+ seleDataBean.getBRANCHNAME());
				intent.putExtra("studentStandardCode", ""
						+ seleDataBean.getSTANDARD());
				intent.putExtra("studentRegionCode", ""
						+ seleDataBean.getREGIONCODE());
				intent.putExtra("TYPE", "HALLTICKET");
				intent.setClass(ChildAttendanceRecordActivity.this,
						HallTicketActivity.class);
				startActivityForResult(intent, Constants1.HOME);
			
				
			}
		});
		

		// Must be built before updateData below, since getAttendanceRecord uses it at once.
		apiInterface = APIClient.getClient().create(APIInterface.class);

		// Initial load for the month containing today.
		updateData(new Date());
	}

	/**
	 * Turns a date into the month's first and last day as text and requests that range. For a date
	 * in November, getMonth() gives 10, so MONTH is 11 (no padding), getActualMaximum gives 30,
	 * and the range is YEAR-11-01 to YEAR-11-30.
	 */
	public void updateData(Date curDate) {
		// Date.getMonth() counts from 0, so 1 is added for the request string.
		int MONTH = curDate.getMonth() + 1;
		String MONTH_STR = "";
		// Pads single-digit months, e.g. 3 becomes "03", so the month always has two digits.
		if (MONTH <= 9) {
			MONTH_STR = "0" + MONTH;
			Log.v(Constants1.TAG, "MMMMMMMMMMMMM" + MONTH);

		} else {
			MONTH_STR = "" + MONTH;
		}
		// Sets the shared calendar to the requested date so the day count and year below belong to
		// that month, leap-year Februaries included.
		calendar.setTime(curDate);
		int total_days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		String DAYS = "" + total_days;

		String YEAR = "" + calendar.get(Calendar.YEAR);

		String inputDateFrom = YEAR + "-" + MONTH_STR + "-01";
		String inputDateTO = YEAR + "-" + MONTH_STR + "-" + DAYS;
		Log.v(Constants1.TAG, "inputDateTo--" + inputDateTO);

		getAttendanceRecord(seleDataBean.getSTUDENTCODE(),
				seleDataBean.getBRANCHCODE(), seleDataBean.getSTANDARD(),
				inputDateFrom, inputDateTO, seleDataBean.getACADEMICYEAR());

		lblDateYear.setText(Constants1.getCurrentDateInMONTH_YEAR(curDate));
	}

	/**
	 * Adds a coloured event for each attendance entry of the last response. Unmarked entries are
	 * holiday-coloured on SAT or SUN and grey otherwise; marked entries are green when ISPRESENT
	 * is "1" and red otherwise.
	 */
	public void updateGrid() {

		String ABSENT_COLOUR = "#FF0000";
		String PRESENT_COLOUR = "#01B81F";

		// Eight-digit form, which Color.parseColor reads with a leading alpha byte.
		String HOLIADY_COLOUR = "#c0ffbd21";
		String NOT_MARKED = "#999B9E";

		String CURRENT_COLOR = "#000000";
		// Selected day's background starts out in the not-marked grey.
		compactCalendarView.setCurrentSelectedDayBackgroundColor(Color
				.parseColor(NOT_MARKED));

		Event event = null;
		for (int i = 0; i < getSingleStudentAttendanceMonthly.getData()
				.getATTENDANCE().size(); i++) {

			GetSingleStudentAttendanceMonthlyResponse.DataBean.ATTENDANCEBean att = getSingleStudentAttendanceMonthly
					.getData().getATTENDANCE().get(i);

			long MILI = getMillisecondFromDate(att.getDATE());
			Log.v(Constants1.TAG, "MILLISECONG---" + MILI);

			if (att.getISMARKED().equalsIgnoreCase("0")) {
				// Not Yet Marked
				if (att.getDAY().equalsIgnoreCase("SUN")
						|| att.getDAY().equalsIgnoreCase("SAT")) {
					event = new Event(Color.parseColor(HOLIADY_COLOUR), MILI, "");
					CURRENT_COLOR = HOLIADY_COLOUR;
				} else {
					event = new Event(Color.parseColor(NOT_MARKED), MILI, "");
					CURRENT_COLOR = NOT_MARKED;
				}

			} else if (att.getISMARKED().equalsIgnoreCase("1")) {
				// Marked
				if (att.getISPRESENT().equalsIgnoreCase("1")) {
					// Present
					event = new Event(Color.parseColor(PRESENT_COLOUR), MILI,
							"");
					CURRENT_COLOR = PRESENT_COLOUR;

				} else {
					// absent
					event = new Event(Color.parseColor(ABSENT_COLOUR), MILI, "");
					CURRENT_COLOR = ABSENT_COLOUR;

				}
			}

			// When the entry falls on today, today's highlight takes the same colour as that
			// entry's event.
			if (DateUtils.isToday(MILI)) {
				Log.v(Constants1.TAG, "TODAYS COLOUR---" + MILI);
				compactCalendarView.setCurrentDayBackgroundColor(Color
						.parseColor(CURRENT_COLOR));
			}

			compactCalendarView.addEvent(event);
		}

		// Requests a redraw so the newly added events appear.
		compactCalendarView.invalidate();

	}

	/**
	 * Converts a "year-month-day" string to epoch milliseconds by splitting on "-". The year,
	 * month and day fields of a Calendar set to now are replaced, so the time of day stays the
	 * current time. A month part of "03" becomes Calendar.MONTH 2, March. Any failure, such as a
	 * null string, fewer than three parts or non-numeric text, is caught and 0 is returned.
	 */
	public long getMillisecondFromDate(String DATE) {
		Log.v(Constants1.TAG, "DATE--" + DATE);
		new SimpleDateFormat("yyyy-mm-dd", Locale.US);
		try {
			// Local Calendar, not the field, so the calendar updateData set is not disturbed.
			Calendar calendar = Calendar.getInstance();
			String[] data = DATE.split("-");

			calendar.set(Calendar.YEAR, Integer.parseInt(data[0]));
			calendar.set(Calendar.MONTH, Integer.parseInt(data[1]) - 1);
			calendar.set(Calendar.DATE, Integer.parseInt(data[2]));
			return calendar.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Shows a progress dialog, then sends the attendance request for one child and date range
	 * asynchronously; the reply is handled in the callback, not returned.
	 */
	public void getAttendanceRecord(String STUDENT_CODE, String BRANCH_CODE,
			String STANDARD, String FROM, String TO, String ACADEMIC_YEAR) {

		final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
				.direction(ACProgressConstant.DIRECT_CLOCKWISE)
				.themeColor(Color.WHITE).text("Please wait..")
				.fadeColor(Color.DKGRAY).build();
		dialog.show();

		// Cancelling the dialog cancels the stored call if it has already been enqueued.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				if (getSingleStudentAttendanceMonthlyCall != null
						&& getSingleStudentAttendanceMonthlyCall.isExecuted()) {
					getSingleStudentAttendanceMonthlyCall.cancel();
				}
			}
		});

		// Request body: access key, request type, and a data object holding the six parameters; a
		// JSONException here is swallowed and whatever was built is still sent.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
			jsonObject.put("req_type", "getSingleStudAttMonthly");

			JSONObject dataObj = new JSONObject();
			dataObj.put("STUDENT_CODE", STUDENT_CODE).put("BRANCH_CODE",
					BRANCH_CODE);
			dataObj.put("STANDARD", STANDARD).put("FROM", FROM).put("TO", ""+TO)
					.put("ACADEMIC_YEAR", ACADEMIC_YEAR);

			jsonObject.put("data", dataObj);
		} catch (Exception e) {
		}

		Log.v(Constants1.TAG, "****Get Student Attendance Monthyl Request****");
		Log.v(Constants1.TAG, "" + jsonObject.toString());

		// Stored before enqueue so the cancel listener above can reach it.
		getSingleStudentAttendanceMonthlyCall = apiInterface
				.singleStudentAttendanceMonthly(jsonObject.toString());
		getSingleStudentAttendanceMonthlyCall
				.enqueue(new Callback<GetSingleStudentAttendanceMonthlyResponse>() {

					@Override
					public void onResponse(
							Call<GetSingleStudentAttendanceMonthlyResponse> call,
							Response<GetSingleStudentAttendanceMonthlyResponse> response) {

						// Retrofit on Android runs this callback on the main thread, so views can
						// be touched; body() is null for an unsuccessful HTTP reply, in which case
						// only the dialog closes.
						getSingleStudentAttendanceMonthly = response.body();
						dialog.cancel();
						if (getSingleStudentAttendanceMonthly != null) {
							String STATUS = getSingleStudentAttendanceMonthly
									.getStatus();

							// Status is compared case-insensitively to "true"; any other value, or
							// none, shows the server's message instead.
							if (STATUS != null
									&& STATUS.equalsIgnoreCase("true")) {

								updateGrid();

							} else {
								String MESSAGE = getSingleStudentAttendanceMonthly
										.getMsg();
								Constants1.showDialog(MESSAGE,
										getApplicationContext());
							}

						}

					}

					@Override
					public void onFailure(
							Call<GetSingleStudentAttendanceMonthlyResponse> call,
							Throwable t) {
						// On network or parse failure the dialog is closed and the throwable's
						// text is shown in a toast.
						call.cancel();
						try {
							dialog.cancel();
						} catch (Exception e) {

						}
						Toast.makeText(getApplicationContext(), "" + t,
								Toast.LENGTH_SHORT).show();

					}
				});

	}

	/**
	 * Returns HOME to the launching screen and closes this one.
	 */
	public void homeIconClick(View v) {
		setResult(Constants1.HOME);
		finish();
	}

	/**
	 * Closes without setting a result.
	 */
	public void backIconClick(View v) {
		finish();
	}

	public void startNextActivity() {

	}

	/**
	 * Any child screen started here that replies HOME makes this screen reply HOME and close too,
	 * whatever the request code.
	 */
	@Override
	public void onActivityResult(int req, int res, Intent in) {
		if (res == Constants1.HOME) {
			setResult(res);
			finish();
		}
	}

	/**
	 * Repeats the shared-preference setup on every resume, not only in onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Constants1.initSharedPref(this);
	}

}
