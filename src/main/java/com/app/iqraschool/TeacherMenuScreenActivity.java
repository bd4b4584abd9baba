/*
 * Presents the teacher's home menu, with a greeting and branch read from shared preferences, and
 * tiles that open attendance, class-work, term or assessment lists, and feedback screens. Each
 * child screen is started for a result. When a child finishes with the HOME result code,
 * onActivityResult finishes this menu with the same code, so a home tap deep in the stack unwinds
 * through here.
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

public class TeacherMenuScreenActivity extends Activity {

    public int REQ_ID = -1;
    AxisBoldTextView title, lblName, lblBranch;

    //----On Creation----//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_teacher_menu);
        lblBranch = (AxisBoldTextView) findViewById(R.id.lblBranch);
        lblName = (AxisBoldTextView) findViewById(R.id.lblName);

        Constants1.initSharedPref(TeacherMenuScreenActivity.this);
        // Both values default to "" when the key is missing, giving "Welcome, " and a blank branch
        // label.
        lblName.setText("Welcome, " + Constants1.sp.getString(Constants1.KEY_TEACHERNAME, ""));
        lblBranch.setText("" + Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, ""));
        // Every tile uses HOME as its request code; onActivityResult checks only the result code,
        // so the request code does not change what happens on return.
        findViewById(R.id.dataLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(TeacherMenuScreenActivity.this, StudentMarkAttendanceActivity.class);
                intent.putExtra("id", 2);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
        findViewById(R.id.dataLayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(TeacherMenuScreenActivity.this, AddClassWorkActivity.class);
                intent.putExtra("id", 2);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
        // This tile and the next open the same list screen and differ only in the TYPE extra,
        // "TERM" or "ASSESEMENT".
        findViewById(R.id.dataLayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("TYPE", "TERM");
                intent.setClass(TeacherMenuScreenActivity.this, StudentListActivity.class);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
        findViewById(R.id.dataLayout2_assesement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("TYPE", "ASSESEMENT");
                intent.setClass(TeacherMenuScreenActivity.this, StudentListActivity.class);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
        findViewById(R.id.dataLayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //-----Init shared pref------//
                Constants1.initSharedPref(TeacherMenuScreenActivity.this);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(TeacherMenuScreenActivity.this, FeedbackForTeacherActivity.class);

                intent.putExtra("REGION_CODE", "" + Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""));
                intent.putExtra("REGION_NAME", "" + Constants1.sp.getString(Constants1.KEY_TEACHEREGIONNAME, ""));
                intent.putExtra("BRANCH_CODE", "" + Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHCODE, ""));
                intent.putExtra("BRANCH_NAME", "" + Constants1.sp.getString(Constants1.KEY_TEACHERBRANCHNAME, ""));
                intent.putExtra("STANDARD_CODE", "" + Constants1.sp.getString(Constants1.KEY_TEACHERSTANDARD, ""));
                intent.putExtra("REGION_COLOR", "#ED701E");
                intent.putExtra("id", 2);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
    }

    //----Click Event For Home ICON----//
    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    //----Click Event For Curriculum ICON----//
    public void cirriculumIconClick(View view) {
        // The curriculum screen is started with START_ACT and an "id" extra of 0.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(TeacherMenuScreenActivity.this, StandardListActivity.class);
        intent.putExtra("id", 0);
        startActivityForResult(intent, Constants1.START_ACT);
    }

    //----Click Event For Back ICON----//
    public void backIconClick(View view) {
        finish();
    }

    public void startNextActivity() {
    }

    //----Click Event For Circular ICON----//
    public void circularIconClick(View view) {
        // Reads Constants1.sp without re-initializing it, relying on the initSharedPref call made
        // in onCreate; request code 1000 is not checked on return.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(TeacherMenuScreenActivity.this, ManageCircularActivity.class);
        intent.putExtra("REGION_CODE", Constants1.sp.getString(Constants1.KEY_TEACHERREGIONCODE, ""));
        intent.putExtra("REGION_NAME", Constants1.sp.getString(Constants1.KEY_TEACHEREGIONNAME, ""));
        startActivityForResult(intent, 1000);
    }

    //----called after getting back from next screen----//
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        // Only the HOME result is propagated; returns from any other screen, including the
        // circular screen, keep the menu open.
        if (res == Constants1.HOME) {
            setResult(res);
            finish();
        }
    }

}
