/*
 * Shows the OTP entry screen, where submit opens MPINSetActivity for a result. A result code of
 * Constants1.HOME is handed back to this screen's caller before it closes, which continues the
 * same unwinding used by MobileNumberActivity.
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

public class OTPVerifyActivity extends Activity {
  public int REQ_ID = -1;
    public int LOGIN_TYPE = 0;
    AxisBoldTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_verify_otp);
    }



    public void startNextActivity() {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setClass(this, MPINSetActivity.class);
        // The request code is HOME, but only the result code is checked when the screen returns.
        startActivityForResult(mIntent, Constants1.HOME);
    }

    public void clickSubmit(View v) {
        startNextActivity();
    }

    public void homeIconClick(View v) {

    }



    public void backIconClick(View v) {
        finish();
    }


    /**
     * Any other result code, including a plain back press from MPINSetActivity, leaves this screen
     * open.
     */
    public void onActivityResult(int req, int res, Intent data) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
