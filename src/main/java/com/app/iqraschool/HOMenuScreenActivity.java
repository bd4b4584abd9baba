/*
 * Shows the menu for a user whose name comes from stored preferences under KEY_HONAME. Four data
 * tiles each open an academic-year picker tagged with TYPE 1 to 4. Picking a year stores it in
 * Constants1.CURRENT_ACEDMIC_YEAR and opens RegionWiseInformationActivity with that TYPE. The
 * circular icon opens the same screen with TYPE 5 and no year prompt. Logout clears the stored
 * login flag, and a HOME result from a child is passed further up.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;

public class HOMenuScreenActivity extends Activity {

	AxisBoldTextView lblName, lblBranch;
	public int REQ_ID = -1;
	AxisBoldTextView title;
	/**
	 * Held in a field so the item click listener, created before the dialog exists, can dismiss
	 * it.
	 */
	AlertDialog alertDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_ho_menu_activity);
		lblBranch = (AxisBoldTextView) findViewById(R.id.lblBranch);
		lblName = (AxisBoldTextView) findViewById(R.id.lblName);

		// Shows "Welcome, " followed by an empty name when nothing is stored under the key.
		lblName.setText("Welcome, "
				+ Constants1.sp.getString(Constants1.KEY_HONAME, ""));

		findViewById(R.id.dataLayout1).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SelectAcademicYear(1);
					}
				});
		findViewById(R.id.dataLayout2).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SelectAcademicYear(2);
					}
				});
		findViewById(R.id.dataLayout3).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SelectAcademicYear(3);
					}
				});
		findViewById(R.id.dataLayout4).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SelectAcademicYear(4);
					}
				});
	}

	public void SelectAcademicYear(final int TYPE) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Academic Year");
		// A checked index of -1 starts with no year selected; the listener fires on the first tap,
		// so one tap both picks and proceeds.
		builder.setSingleChoiceItems(Constants1.ACADEMIC_YEAR_LIST, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						Toast.makeText(HOMenuScreenActivity.this,
								"" + Constants1.ACADEMIC_YEAR_LIST[item],
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(
								android.content.Intent.ACTION_VIEW);
						intent.setClass(HOMenuScreenActivity.this,
								RegionWiseInformationActivity.class);
						// Only TYPE travels in the intent; the chosen year is kept in the static
						// Constants1.CURRENT_ACEDMIC_YEAR instead.
						intent.putExtra("TYPE", TYPE);
						startActivityForResult(intent, 100);
						Constants1.CURRENT_ACEDMIC_YEAR = Constants1.ACADEMIC_YEAR_LIST[item];
						Log.v(Constants1.TAG, "Selected Academic Year----"
								+ Constants1.CURRENT_ACEDMIC_YEAR);
						alertDialog1.dismiss();
					}
				});
		alertDialog1 = builder.create();
		alertDialog1.show();
	}

	public void homeIconClick(View v) {
		setResult(Constants1.HOME);
		finish();
	}

	public void cirriculumIconClick(View v) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setClass(this, StandardListActivity.class);
		// Passes id 0 as the "id" extra.
		intent.putExtra("id", 0);
		startActivityForResult(intent, Constants1.START_ACT);
	}

	public void logoutIconClick(View v) {
		new AlertDialog.Builder(this)
				.setTitle("Logout Confirmation")
				.setMessage("Are your sure you want to logout?")
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Stores the text "false", not a boolean, under the login-status
								// key and commits it before this screen closes.
								Constants1.editor.putString(
										Constants1.KEY_HOISLOGIN_STATUS,
										"false");
								Constants1.editor.commit();
								finish();
							}
						}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	public void circularIconClick(View v) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setClass(this, RegionWiseInformationActivity.class);
		// TYPE 5 is used only here and skips the academic-year dialog that TYPE 1 to 4 go through.
		intent.putExtra("TYPE", 5);
		startActivityForResult(intent, 100);
	}

	public void backIconClick(View v) {
		finish();
	}

	public void startNextActivity() {
	}

	@Override
	public void onActivityResult(int req, int res, Intent intent) {
		// Only HOME closes this screen and is passed on; any other result code leaves it open.
		if (res == Constants1.HOME) {
			setResult(res);
			finish();
		}
	}

}
