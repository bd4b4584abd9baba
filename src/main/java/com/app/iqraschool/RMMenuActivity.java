/*
 * Main menu for a user whose name and region come from shared preferences. Each of the first four
 * tiles asks for an academic year and then opens RegionWiseInformationActivity with the tile
 * number as TYPE, and the fifth opens ManageCircularActivity with the stored region. Logout sets
 * the stored login status to "false" and closes the menu. A HOME result from any child screen
 * finishes this one and passes HOME upward.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;

public class RMMenuActivity extends Activity
{
    AxisBoldTextView title,lblName,lblBranch;
    public int REQ_ID = -1;
    /**
     * Kept as a field so the item listener inside SelectAcademicYear can dismiss the dialog that
     * owns it.
     */
    AlertDialog alertDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_rm_menu);

        lblBranch=(AxisBoldTextView)findViewById(R.id.lblBranch);
        lblName=(AxisBoldTextView)findViewById(R.id.lblName);

        // Has to run before Constants1.sp is read below and before Constants1.editor is used at
        // logout.
        Constants1.initSharedPref(RMMenuActivity.this);
        lblName.setText("Welcome, "+Constants1.sp.getString(Constants1.KEY_RM_NAME, ""));

        findViewById(R.id.dataLayout1).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tile number 1 to 4 becomes the TYPE extra sent to the region screen.
                SelectAcademicYear(1);
            }
        });

        findViewById(R.id.dataLayout2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectAcademicYear(2);
            }
        });

        findViewById(R.id.dataLayout3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectAcademicYear(3);
            }
        });

        findViewById(R.id.dataLayout4).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectAcademicYear(4);
            }
        });

        findViewById(R.id.dataLayout5).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(RMMenuActivity.this,ManageCircularActivity.class);
                // Region code and name come from stored preferences and default to "" when not
                // saved.
                intent.putExtra("REGION_CODE",Constants1.sp.getString(Constants1.KEY_RM_REGION_CODE,""));
                intent.putExtra("REGION_NAME",Constants1.sp.getString(Constants1.KEY_RM_REGION_NAME,""));
                startActivityForResult(intent,1000);
            }
        });
    }

    /**
     * Shows a single-choice list of Constants1.ACADEMIC_YEAR_LIST with nothing preselected (-1);
     * picking an item acts at once without an OK button, sets the global academic year, opens the
     * region screen with the given TYPE and closes the dialog.
     */
    public void SelectAcademicYear(final int TYPE)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Academic Year");
        builder.setSingleChoiceItems(Constants1.ACADEMIC_YEAR_LIST, -1, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int item)
            {
                Toast.makeText(RMMenuActivity.this,""+Constants1.ACADEMIC_YEAR_LIST[item],Toast.LENGTH_SHORT).show();

                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setClass(RMMenuActivity.this,RegionWiseInformationActivity.class);
                intent.putExtra("TYPE",TYPE);
                // The new activity is only created after this handler returns, so the year set
                // just below is already in place when it starts.
                startActivityForResult(intent,100);

                // A global shared with other screens; the pending-fees request reads it for
                // ACADEMIC_YEAR.
                Constants1.CURRENT_ACEDMIC_YEAR=Constants1.ACADEMIC_YEAR_LIST[item];
                Log.v(Constants1.TAG,"Selected Academic Year----"+Constants1.CURRENT_ACEDMIC_YEAR);

                alertDialog1.dismiss();
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    public void homeIconClick(View v)
    {
        setResult(Constants1.HOME);
        finish();
    }

    public void cirriculumIconClick(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(this,StandardListActivity.class);
        // id 0 here, whereas the pending-fees rows open the same activity with id 6.
        intent.putExtra("id",0);
        startActivityForResult(intent,Constants1.START_ACT);
    }

    public void logoutIconClick(View v)
    {
        new AlertDialog.Builder(this)
            .setTitle("Logout Confirmation")
            .setMessage("Are your sure you want to logout?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        // The status is stored as the string "false" and written synchronously
                        // with commit before the menu closes.
                        Constants1.editor.putString(Constants1.KEY_RM_LOGIN_STATUS,"false");
                        Constants1.editor.commit();
                        // Finishes without setting a result.
                        RMMenuActivity.this.finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {

                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public void backIconClick(View v)
    {
        finish();
    }

    public void startNextActivity()
    {

    }

    public void onActivityResult(int req, int res, Intent intent)
    {
        // Only HOME is passed upward, so the chain of screens closes back to the one that started
        // this menu.
        if(res==Constants1.HOME)
        {
            RMMenuActivity.this.setResult(res);
            RMMenuActivity.this.finish();
        }
    }
}
