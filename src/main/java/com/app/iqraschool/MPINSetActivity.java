/*
 * Shows the MPIN layout; submitting starts another instance of this same activity with request
 * code HOME, and a HOME result from that child closes this one and passes HOME up the chain.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;

public class MPINSetActivity extends Activity {

	AxisBoldTextView title;
	public int REQ_ID = -1;
	public int LOGIN_TYPE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_mpinset);
	}

	public void startNextActivity() {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setClass(this, MPINSetActivity.class);
		// Constants1.HOME serves as the request code here, while onActivityResult checks the
		// result code against it.
		startActivityForResult(intent, Constants1.HOME);
	}

	public void clickSubmit(View v) {
		startNextActivity();
	}

	/**
	 * Does nothing, unlike the other screens, which set HOME and finish.
	 */
	public void homeIconClick(View v) {
	}

	public void backIconClick(View v) {
		finish();
	}

	@Override
	public void onActivityResult(int req, int res, Intent intent) {
		if (res == Constants1.HOME) {
			setResult(res);
			finish();
		}
	}

}
