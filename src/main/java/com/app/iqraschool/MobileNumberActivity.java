/*
 * Shows a login screen whose title follows the LOGINTYPE extra, copies that type into the shared
 * Constants1.LOGIN_TYPE, and on submit opens OTPVerifyActivity for a result. When that result
 * comes back as Constants1.HOME, this screen passes the same code to its own caller and closes, so
 * a home signal unwinds the whole chain.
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

public class MobileNumberActivity extends Activity {
    public int REQ_ID = -1;
    public int LOGIN_TYPE = 0;
    AxisBoldTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mobilenumberactivity);
        title = (AxisBoldTextView) findViewById(R.id.title);

        // Without the extra, LOGIN_TYPE stays 0 and the layout's own title is kept; a value other
        // than 0, 1 or 2 also leaves the title unchanged.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("LOGINTYPE")) {
            LOGIN_TYPE=getIntent().getExtras().getInt("LOGINTYPE");
            if(LOGIN_TYPE==0)
                title.setText("ADMIN LOGIN");
            else if(LOGIN_TYPE==1)
                title.setText("HO LOGIN");
            else if(LOGIN_TYPE==2)
                title.setText("PARENT LOGIN");
        }
        // This runs on every create, so the shared value is reset to 0 whenever no type was
        // passed.
        Constants1.LOGIN_TYPE=LOGIN_TYPE;
    }

    public void clickSubmit(View v) {
        startNextActivity();
    }

    public void homeIconClick(View v) {

    }



    public void backIconClick(View v) {
        finish();
    }


    public void startNextActivity() {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setClass(this, OTPVerifyActivity.class);
        startActivityForResult(mIntent, Constants1.HOME);
    }


    public void onActivityResult(int req, int res, Intent data) {
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
