/*
 * Shows the admin menu, greets the admin with the name and branch read from the shared preferences
 * in Constants1, and maps six tiles to screens. Most tiles first open a single-choice academic
 * year dialog through SelectAcademicYear. That method stores the chosen year in
 * Constants1.CURRENT_ACEDMIC_YEAR and then, by its type code, starts a fees, feedback,
 * pending-fees or standard-list screen with region and branch extras. Every child is started for a
 * result, and a child returning Constants1.HOME makes this screen finish too.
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

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;

import java.util.Calendar;

public class AdminMenuScreenActivity extends Activity {

	AxisBoldTextView title,lblBranch,lblName;
	/**
	 * Kept as a field so the item listener inside SelectAcademicYear can dismiss its own dialog;
	 * it is assigned when the builder creates the dialog, before any item can be tapped.
	 */
	AlertDialog alertDialog1;
	public int REQ_ID=-1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_admin_menu);
		
		
		lblBranch = (AxisBoldTextView)findViewById(R.id.lblBranch);
		lblName = (AxisBoldTextView)findViewById(R.id.lblName);
		
		
		// An absent key reads as an empty string, so the name label then shows only the greeting.
		lblName.setText("Welcome, "+Constants1.sp.getString(Constants1.KEY_ADMINNAME,""));
		lblBranch.setText(""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME,""));
		
		findViewById(R.id.dataLayout1).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Code 2 has no branch of its own in SelectAcademicYear, so after a year is picked
				// it falls to the final else and opens StandardListActivity with id 2.
				SelectAcademicYear(2);
			}
		});
		
		
		findViewById(R.id.dataLayout2).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				SelectAcademicYear(421);
			}
		});
		
		
		findViewById(R.id.dataLayout3).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Like code 2, code 3 reaches StandardListActivity with id 3 once a year is
				// chosen.
				SelectAcademicYear(3);
			}
		});
		
		findViewById(R.id.dataLayout4).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Skips the year dialog, so the list opens with whatever CURRENT_ACEDMIC_YEAR was
				// set last.
				Intent intent=new Intent(Intent.ACTION_VIEW);
				intent.setClass(AdminMenuScreenActivity.this, StandardListActivity.class);
				intent.putExtra("id",9);
				startActivityForResult(intent, Constants1.HOME);
			}
		});
		
		
		
		
		
		findViewById(R.id.dataLayout5).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				SelectAcademicYear(420);
			}
		});
		
		findViewById(R.id.dataLayout6).setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				SelectAcademicYear(422);
				}
		});
		
	}
	/**
	 * Nothing is preselected (-1), and work happens only when an item is tapped, so cancelling
	 * keeps the current year and opens nothing. TYPE 420, 421 and 422 open dedicated screens; any
	 * other value is passed on as the StandardListActivity id.
	 */
	public void SelectAcademicYear(final int TYPE){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Academic Year");				
		builder.setSingleChoiceItems(Constants1.ACADEMIC_YEAR_LIST, -1, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {

				// Set before branching so every target screen sees the newly chosen year.
				Constants1.CURRENT_ACEDMIC_YEAR=Constants1.ACADEMIC_YEAR_LIST[item];
				Log.v(Constants1.TAG, "Selected Academic Year----"+Constants1.CURRENT_ACEDMIC_YEAR);
				if(TYPE==420){
					Calendar c = Calendar.getInstance();
					int mYear_to=c.get(Calendar.YEAR);
					int mMonth_to=c.get(Calendar.MONTH);
					int mDay_to=c.get(Calendar.DATE);
					
					// Calendar.MONTH is zero-based, hence the +1. With day 5 and month index 2 the
					// string starts "5/3/", with no zero padding. The same string goes into both
					// DATE_FROM and DATE_TO, limiting the range to today.
					String dateStr=(mDay_to)+"/"+(mMonth_to+1)+"/"+mYear_to;
					
					Constants1.initSharedPref(AdminMenuScreenActivity.this);
					
					Intent intent=new Intent(Intent.ACTION_VIEW);				
					intent.setClass(AdminMenuScreenActivity.this, StudentWiseFeesCollectionActivity.class);	
					intent.putExtra("TYPE", 1);
					intent.putExtra("REGION_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE,""));
					intent.putExtra("REGION_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_NAME,""));
					intent.putExtra("DATE_FROM", ""+dateStr);
					intent.putExtra("DATE_TO", ""+dateStr);
					intent.putExtra("REGION_COLOR", "#ED701E");
					intent.putExtra("BRANCH_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE,""));
					intent.putExtra("BRANCH_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME,""));
					startActivityForResult(intent, 100);
				
				}else if(TYPE==421){
					Constants1.initSharedPref(AdminMenuScreenActivity.this);
					
					Intent intent=new Intent(Intent.ACTION_VIEW);				
					intent.setClass(AdminMenuScreenActivity.this, FeedbackListActivity.class);	
					intent.putExtra("TYPE", 3);
					intent.putExtra("REGION_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE,""));
					intent.putExtra("REGION_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_NAME,""));
					// Unlike the fees branch, feedback gets empty date bounds.
					intent.putExtra("DATE_FROM", "");
					intent.putExtra("DATE_TO", "");
					intent.putExtra("REGION_COLOR", "#ED701E");
					intent.putExtra("BRANCH_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE,""));
					intent.putExtra("BRANCH_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME,""));
					
					startActivityForResult(intent, 100);
				}
				else if(TYPE==422){
					Constants1.initSharedPref(AdminMenuScreenActivity.this);
					
					Intent intent=new Intent(Intent.ACTION_VIEW);				
					intent.setClass(AdminMenuScreenActivity.this, PendingFeesBranchParticularActivity.class);	
					intent.putExtra("TYPE", 4);
					intent.putExtra("REGION_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE,""));
					intent.putExtra("REGION_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_NAME,""));			
					intent.putExtra("REGION_COLOR", "#ED701E");
					intent.putExtra("BRANCH_CODE", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE,""));
					intent.putExtra("BRANCH_NAME", ""+Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME,""));
					
					startActivityForResult(intent, 100);
				}
				else{
					Intent intent=new Intent(Intent.ACTION_VIEW);
					intent.setClass(AdminMenuScreenActivity.this, StandardListActivity.class);
					intent.putExtra("id", TYPE);
					startActivityForResult(intent, Constants1.HOME);
				}
				// Runs after every branch, so the dialog closes whichever screen was started.
				alertDialog1.dismiss();
			}
		});
		alertDialog1 = builder.create();
		alertDialog1.show();
	}
	
	public void homeIconClick(View v) {		
		// Returns HOME so a caller that checks for it can close as well, as onActivityResult does
		// here.
		setResult(Constants1.HOME);
		finish();
	}
	
	
	public void startNextActivity(){}
	
	public void cirriculumIconClick(View v) {		
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, StandardListActivity.class);
		intent.putExtra("id",0);
		startActivityForResult(intent, Constants1.START_ACT);
	}
	public void backIconClick(View v) {		
		finish();
	}
	
	public void circularIconClick(View v){
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, ManageCircularActivity.class);
		intent.putExtra("REGION_CODE", Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_CODE,""));
		intent.putExtra("REGION_NAME", Constants1.sp.getString(Constants1.KEY_ADMIN_REGION_NAME,""));
		startActivityForResult(intent, 1000);
	}
	
	@Override
	public void onActivityResult(int req, int res, Intent intent) {
		// Only the result code is checked, never the request code. A HOME result from any child
		// (request HOME, START_ACT, 100 or 1000) closes this menu and hands HOME on, while other
		// results leave it open.
		if(res==Constants1.HOME){
			setResult(res);
			finish();
		}
	}
	
}
