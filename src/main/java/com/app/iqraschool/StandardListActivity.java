/*
 * Shows one scrolling list of tappable rows and, on a tap, moves on to another screen, with the
 * rows and the tap behaviour chosen by the integer "id" extra that onCreate stores in REQTYPE. Ids
 * 0, 6 and 7 list standards and use MyCickListener; 2, 3 and 9 list standards and use
 * AdminClickListener; 4 lists fee categories; any other id lists regions whose taps open circular
 * PDFs. Each click listener reads REQTYPE when tapped, so a tap is handled by the mode the screen
 * was built in. Several paths pass data through the static Constants1 preferences instead of
 * intent extras, so they depend on an earlier write. An EXIT_APP result from any child screen is
 * passed up and closes this one too.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.cocosw.bottomsheet.BottomSheet;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

public class StandardListActivity extends Activity {

	String TITLES[] = { "Madinah Reader Exercises for\nIst Standard",
			"Madinah Reader Exercises for\n2nd Standard",
			"Madinah Reader Exercises for\n3rd Standard",
			"Madinah Reader Exercises for 4th\nStandard",
			"Madinah Reader Exercises for 5th\nStandard",
			"Madinah Reader Exercises for\n6th Standard" };
	LinearLayout contentLayout;
	View viewView[];

	AxisBoldTextView numberText[], titleText[], title;

	DrawerLayout drawer_layout;
	int totalItem = 0;
	int REQTYPE = 0;
	/**
	 * Filled only in the region mode, in step with regionBeansAbbrivations, so index i of both
	 * Vectors describes the same region.
	 */
	Vector regionBeansName = new Vector();
	Vector regionBeansAbbrivations = new Vector();
	/**
	 * Assigned only here, so it stays -1 in the shown code; initSideMenu compares it with the
	 * Constants1 screen ids to decide which drawer entries to leave out.
	 */
	int REQ_ID = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, or Android throws, so this
		// call must stay ahead of the layout inflation below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_mainah_list);
		title = (AxisBoldTextView) findViewById(R.id.title);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// With no extras or no "id" key, REQTYPE keeps its default of 0 and the screen opens in
		// the filtered standard list mode.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("id")) {
			REQTYPE = getIntent().getExtras().getInt("id");
		}
		if (REQTYPE == 0) {
			String CHILD_STANDARD = "";
			if (getIntent().getExtras() != null
					&& getIntent().getExtras().containsKey("CHILD_STANDARD")) {
				CHILD_STANDARD = getIntent().getExtras().getString(
						"CHILD_STANDARD");

			}

			// The row arrays are sized from Constants1.STANDARD, and the same index also reads
			// STANDARD_ROMAN here and STANDARD_CODE in the listeners, so those arrays must be at
			// least as long.
			totalItem = Constants1.STANDARD.length;
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];
			for (int i = 0; i < totalItem; i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(Constants1.STANDARD[i]);
				numberText[i].setText(Constants1.STANDARD_ROMAN[i]);
				viewView[i].setOnClickListener(new MyCickListener(i));
				Log.v(Constants1.TAG, "CHILD_STANDARD" + CHILD_STANDARD + "----"
						+ Constants1.STANDARD[i]);
				// A blank CHILD_STANDARD shows every row; otherwise a row stays only if its label
				// appears as a substring of CHILD_STANDARD, so one extra that holds several labels
				// keeps several rows, and a label found inside a longer label also matches.
				if (CHILD_STANDARD.trim().length() > 0) {
					if (!(CHILD_STANDARD.contains(Constants1.STANDARD[i]))) {
						// GONE rather than removal keeps viewView indexed by standard position, so
						// the position held by each MyCickListener still points at the right
						// entry.
						viewView[i].setVisibility(View.GONE);
					}
				}
				contentLayout.addView(viewView[i]);

			}
		} else if (REQTYPE == 6) {
			totalItem = Constants1.STANDARD.length;
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];
			for (int i = 0; i < totalItem; i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(Constants1.STANDARD[i]);
				numberText[i].setText(Constants1.STANDARD_ROMAN[i]);
				viewView[i].setOnClickListener(new MyCickListener(i));
				contentLayout.addView(viewView[i]);

			}
			// PARTICULAR_ID has to be in the extras here, because it is unboxed and used as an
			// index into Constants1.FEES_TYPES to name the fee category in the title.
			title.setText("Select Standard - "
					+ Constants1.FEES_TYPES[getIntent().getExtras().getInt("PARTICULAR_ID")]);
		} else if (REQTYPE == 7) {
			totalItem = Constants1.STANDARD.length;
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];
			for (int i = 0; i < totalItem; i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(Constants1.STANDARD[i]);
				numberText[i].setText(Constants1.STANDARD_ROMAN[i]);
				viewView[i].setOnClickListener(new MyCickListener(i));
				contentLayout.addView(viewView[i]);

			}
			title.setText("Select Standard");
		} else if (REQTYPE == 2 || REQTYPE == 3 || REQTYPE == 9) {
			totalItem = Constants1.STANDARD.length;
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];

			for (int i = 0; i < totalItem; i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(Constants1.STANDARD[i]);
				numberText[i].setText(Constants1.STANDARD_ROMAN[i]);
				// These three modes share AdminClickListener, which branches on REQTYPE again when
				// a row is tapped, so only the title text differs here.
				viewView[i].setOnClickListener(new AdminClickListener(i));
				contentLayout.addView(viewView[i]);

			}
			if (REQTYPE == 3) {
				title.setText("Defaulter Student");
			} else if (REQTYPE == 9) {
				title.setText("Select Standard");
			} else {
				title.setText("Student Fees");
			}

		} else if (REQTYPE == 4) {

			// The position of each label is sent as PARTICULAR_ID when the row is tapped, so
			// reordering this array changes the category id that the next screen gets.
			String FEES_TYPES[] = { "School Dev Fees", "Form Fees",
					"Admission Fees", "Book Fees", "Uniform Fees",
					"Term 1 Fees", "1st Month Fees", "2nd Month Fees",
					"3rd Month Fees", "4th Month Fees", "5th Month Fees",
					"6th Month Fees", "Term 2 Fees", "7th Month Fees",
					"8th Month Fees", "9th Month Fees", "10th Month Fees",
					"11th Month Fees", "12th Month Fees" };
			totalItem = FEES_TYPES.length;
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];

			for (int i = 0; i < totalItem; i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(FEES_TYPES[i]);
				// Fee rows carry no number, so the number view is hidden instead of left empty.
				numberText[i].setVisibility(View.GONE);
				viewView[i].setOnClickListener(new AdminClickListener(i));
				contentLayout.addView(viewView[i]);

			}

			AxisBoldTextView branch = (AxisBoldTextView) findViewById(R.id.branch);
			title.setText("Fees Category");
			// The branch name comes from Constants1.sp with an empty default, so Constants1's
			// preferences must be set up before this mode is opened.
			branch.setText(Constants1.sp
					.getString(Constants1.KEY_ADMINBRANCH_NAME, ""));
			branch.setVisibility(View.VISIBLE);
		} else {
			((AxisBoldTextView) findViewById(R.id.title)).setText("Circular");

			// Each add to regionBeansName is paired with one to regionBeansAbbrivations; the
			// abbreviation becomes the PDF file name on tap, so both lists have to stay the same
			// length and in the same order.
			regionBeansName.add("Mumbai");
			regionBeansAbbrivations.add("MUM");
			
			regionBeansName.add("Maharashtra");
			regionBeansAbbrivations.add("MAH");

			regionBeansName.add("Telangana");
			regionBeansAbbrivations.add("TEL");

			regionBeansName.add("Karnataka");
			regionBeansAbbrivations.add("KAR");
			
			regionBeansName.add("Jammu");
			regionBeansAbbrivations.add("JAM");
			
			regionBeansName.add("Kashmir");
			regionBeansAbbrivations.add("KAS");
			
			regionBeansName.add("Bihar");
			regionBeansAbbrivations.add("BIH");
			
			regionBeansName.add("Tamil nadu");
			regionBeansAbbrivations.add("TN");
			
			regionBeansName.add("Delhi");
			regionBeansAbbrivations.add("DEL");
			
			regionBeansName.add("Uttar pardesh");
			regionBeansAbbrivations.add("UP");
			

			regionBeansName.add("Other Region");
			regionBeansAbbrivations.add("OR");
			
			

			totalItem = regionBeansName.size();
			viewView = new View[totalItem];
			numberText = new AxisBoldTextView[totalItem];
			titleText = new AxisBoldTextView[totalItem];

			for (int i = 0; i < regionBeansName.size(); i++) {
				viewView[i] = View.inflate(this, R.layout.inflate_madinah_iem,
						null);

				titleText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.title);
				numberText[i] = (AxisBoldTextView) viewView[i]
						.findViewById(R.id.no);
				titleText[i].setText(regionBeansName.get(i).toString());
				numberText[i].setText(regionBeansAbbrivations.get(i).toString());
				viewView[i].setOnClickListener(new MyCickListener_REGION(i));
				contentLayout.addView(viewView[i]);

			}
		}
		// Called in every mode, after the content rows exist, to build the navigation drawer.
		initSideMenu();

	}

	/**
	 * Handles taps on standard rows in modes 0, 6 and 7; pos is the row's index into the
	 * Constants1 standard arrays.
	 */
	public class MyCickListener implements OnClickListener {
		int pos = 0;

		public MyCickListener(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {

			Log.v(Constants1.TAG, "REQUEST TYPE---------" + REQTYPE);
			// Mode 6 forwards PARTICULAR_ID, BRANCHCODE and BRANCH_NAME from this screen's own
			// intent and adds the tapped standard's code, so those extras must have come in with
			// the launch.
			if (REQTYPE == 6) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Constants1.initSharedPref(StandardListActivity.this);
				intent.setClass(StandardListActivity.this,
						StudentListPendingCategoryWiseActivity.class);
				intent.putExtra("PARTICULAR_ID",
						getIntent().getExtras().getInt("PARTICULAR_ID"));
				intent.putExtra("STANDARDCODE", Constants1.STANDARD_CODE[pos]);
				intent.putExtra("BRANCHCODE", getIntent().getExtras()
						.getString("BRANCHCODE"));
				intent.putExtra("BRANCH_NAME", getIntent().getExtras()
						.getString("BRANCH_NAME"));
				startActivityForResult(intent, Constants1.HOME);
			} else if (REQTYPE == 7) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Constants1.initSharedPref(StandardListActivity.this);
				intent.setClass(StandardListActivity.this,
						StudentListActivity.class);
				intent.putExtra("STANDARDCODE", Constants1.STANDARD_CODE[pos]);
				intent.putExtra("BRANCHCODE", getIntent().getExtras()
						.getString("BRANCHCODE"));
				intent.putExtra("BRANCH_NAME", getIntent().getExtras()
						.getString("BRANCH_NAME"));
				// REGIONCODE is copied only when present, so the student list gets it just when
				// this screen got it.
				if (getIntent().getExtras().containsKey("REGIONCODE")) {
					intent.putExtra("REGIONCODE", getIntent().getExtras()
							.getString("REGIONCODE"));
				}
				startActivityForResult(intent, Constants1.HOME);
			} else {
				// Mode 0, and any other mode that reaches this listener, opens the content action
				// sheet for the tapped standard.
				bottomDialog(pos);
			}

		}

	}

	/**
	 * Handles standard taps in modes 2, 3 and 9, and fee category taps in mode 4; pos is the
	 * tapped row's index.
	 */
	public class AdminClickListener implements OnClickListener {
		int pos = 0;

		public AdminClickListener(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {
			// The chosen standard's code and name are committed to shared preferences before the
			// launch, so the next screen can read them without extras; only REQTYPE is passed
			// directly.
			if (REQTYPE == 2) {
				Constants1.initSharedPref(getApplicationContext());
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDCODE,
						"" + Constants1.STANDARD_CODE[pos]);
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDNAME,
						"" + Constants1.STANDARD[pos]);
				Constants1.editor.commit();

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("REQTYPE", REQTYPE);
				intent.setClass(StandardListActivity.this,
						StudentListActivity.class);
				startActivityForResult(intent, 100);

			} else if (REQTYPE == 3) {
				// Unlike the other branches, this one calls no initSharedPref first, so it needs
				// Constants1.editor to be set up already.
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDCODE,
						"" + Constants1.STANDARD_CODE[pos]);
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDNAME,
						"" + Constants1.STANDARD[pos]);
				Constants1.editor.commit();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setClass(StandardListActivity.this,
						StandardListActivity.class);
				// Reopens this activity with id 4, so the defaulter flow is: pick a standard here,
				// saved to preferences, then pick a fee category in the new instance.
				intent.putExtra("id", 4);
				startActivityForResult(intent, Constants1.HOME);
			} else if (REQTYPE == 4) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Constants1.initSharedPref(StandardListActivity.this);
				intent.setClass(StandardListActivity.this,
						StudentListPendingCategoryWiseActivity.class);
				// In mode 4 the row position is the fee category index, and standard and branch
				// come from the preferences written in the earlier mode 3 step; for example,
				// tapping "Term 1 Fees" sends PARTICULAR_ID 5.
				intent.putExtra("PARTICULAR_ID", pos);
				intent.putExtra("STANDARDCODE",
						Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDCODE, ""));
				intent.putExtra(
						"BRANCHCODE",
						Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_CODE, ""));
				intent.putExtra("BRANCH_NAME",
						Constants1.sp.getString(Constants1.KEY_ADMINBRANCH_NAME, ""));
				startActivityForResult(intent, Constants1.HOME);

			} else if (REQTYPE == 9) {
				Constants1.initSharedPref(getApplicationContext());
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDCODE,
						"" + Constants1.STANDARD_CODE[pos]);
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDNAME,
						"" + Constants1.STANDARD[pos]);
				Constants1.editor.commit();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Constants1.initSharedPref(StandardListActivity.this);
				intent.setClass(StandardListActivity.this,
						StudentMarkAttendanceActivity.class);
				// Saves the chosen standard the same way as mode 2, then opens the attendance
				// screen with id 1.
				intent.putExtra("id", 1);
				startActivityForResult(intent, Constants1.HOME);

			}
		}
	}

	public class FeesTypeClickListener implements OnClickListener {
		int pos = 0;

		public FeesTypeClickListener(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {
			// Same store-then-launch steps as mode 2 in AdminClickListener, for the standard at
			// pos.
			if (REQTYPE == 2) {
				Constants1.initSharedPref(getApplicationContext());
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDCODE,
						"" + Constants1.STANDARD_CODE[pos]);
				Constants1.editor.putString(Constants1.KEY_ADMINSTANDARDNAME,
						"" + Constants1.STANDARD[pos]);
				Constants1.editor.commit();

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("REQTYPE", REQTYPE);
				intent.setClass(StandardListActivity.this,
						StudentListActivity.class);
				startActivityForResult(intent, 100);

			} else if (REQTYPE == 3) {

			}
		}
	}

	/**
	 * Stores the tapped position in Constants1.USER_STANDARD as a string, e.g. position 2 becomes
	 * "2", then shows an action sheet titled with the standard name and its roman number.
	 */
	public void bottomDialog(int pos) {
		Constants1.USER_STANDARD = pos + "";
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		new BottomSheet.Builder(StandardListActivity.this)
				.title(Constants1.STANDARD[pos] + " - " + Constants1.STANDARD_ROMAN[pos])
				.darkTheme().sheet(R.menu.menu_cat_action).darkTheme()
				.listener(new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Each menu item sets the static Constants1.VIEW_TYPE before launching, so
						// the view type and the target screen are chosen together: the ebook items
						// open EBookActivity, and the pdf and paper items open
						// AcademicListActivity.
						switch (which) {
						case R.id.arebook:
							Constants1.VIEW_TYPE = Constants1.TYPE_VIEW_ARABIC;
							intent.setClass(StandardListActivity.this,
									EBookActivity.class);
							startActivityForResult(intent, Constants1.EXIT_APP);
							break;
						case R.id.arpdf:
							Constants1.VIEW_TYPE = Constants1.TYPE_VIEW_ARABIC;
							intent.setClass(StandardListActivity.this,
									AcademicListActivity.class);
							startActivityForResult(intent, Constants1.EXIT_APP);
							break;
						case R.id.acebook:
							Constants1.VIEW_TYPE = Constants1.TYPE_VIEW_ACADEMIC;
							intent.setClass(StandardListActivity.this,
									EBookActivity.class);
							startActivityForResult(intent, Constants1.EXIT_APP);
							break;
						case R.id.acpdf:
							Constants1.VIEW_TYPE = Constants1.TYPE_VIEW_ACADEMIC;
							intent.setClass(StandardListActivity.this,
									AcademicListActivity.class);
							startActivityForResult(intent, Constants1.EXIT_APP);
							break;
						case R.id.paper:
							Constants1.VIEW_TYPE = Constants1.TYPE_VIEW_QUESTONPAPER;
							intent.setClass(StandardListActivity.this,
									AcademicListActivity.class);
							startActivityForResult(intent, Constants1.EXIT_APP);
							break;

						default:
							break;
						}

					}
				}).show();

	}

	/**
	 * Builds the drawer items in display order and dispatches taps by comparing titles, so the
	 * Constants1 title strings must be different from one another.
	 */
	public void initSideMenu() {
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

		ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();

		navDrawerItems.add(new NavDrawerItem(
				Constants1.ABOUT_US,
				R.drawable.aboutus_icon_menu));

		// Because REQ_ID stays -1, these four entries are left out only if the matching Constants1
		// id is itself -1.
		if (REQ_ID != Constants1.GALLARY_ID) {
			navDrawerItems.add(new NavDrawerItem(
					Constants1.GALLERY,
					R.drawable.gallery_icon_menu));
		}

		if (REQ_ID != Constants1.VIDEO_ID) {
			navDrawerItems.add(new NavDrawerItem(
					Constants1.Video,
					R.drawable.video_icon_menu));
		}

		if (REQ_ID != Constants1.FEEDBACK_ID) {
			navDrawerItems.add(new NavDrawerItem(
					Constants1.RECOGNITION,
					R.drawable.feedback_icon_menu));
		}

		if (REQ_ID != Constants1.SPEECHES_ID) {
			navDrawerItems.add(new NavDrawerItem(
					Constants1.OUR_BRANCHES,
					R.drawable.speeches_icon_menu));
		}

		navDrawerItems.add(new NavDrawerItem(Constants1.Contact_us,
				R.drawable.contactus_icon_menu));
		navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev,
				R.drawable.developer_icon));
		navDrawerItems.add(new NavDrawerItem(Constants1.Rate,
				R.drawable.rateus_icon));
		navDrawerItems.add(new NavDrawerItem(Constants1.Share,
				R.drawable.share_icon));
		navDrawerItems
				.add(new NavDrawerItem(Constants1.Exit, R.drawable.exit_icon));

		NavDrawerListAdapter adapter = new NavDrawerListAdapter(
				getApplicationContext(), navDrawerItems);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter list and the click handler share navDrawerItems, so the tapped
				// position maps straight to the item that was shown.
				NavDrawerItem nav = navDrawerItems.get(position);
				String TITLE = nav.title;
				if (TITLE.equalsIgnoreCase(Constants1.ABOUT_US)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(StandardListActivity.this, AboutUS.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					// The animation is looked up by name through reflection, and any failure is
					// swallowed, so the new screen still opens without the animation.
					try {
						Method method = anim.getClass().getMethod(
								"appearTopLeftAnimation", Activity.class);
						method.invoke(anim, StandardListActivity.this);
					} catch (Exception e) {

					}
				} else if (TITLE.equalsIgnoreCase(Constants1.GALLERY)) {
					callAct(Constants1.GALLARY_ID);
				} else if (TITLE.equalsIgnoreCase(Constants1.Video)) {
					callAct(Constants1.VIDEO_ID);
				} else if (TITLE.equalsIgnoreCase(Constants1.RECOGNITION)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(StandardListActivity.this,
							RecognitionActivity.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						Method method = anim.getClass().getMethod(
								"appearTopLeftAnimation", Activity.class);
						method.invoke(anim, StandardListActivity.this);
					} catch (Exception e) {

					}
				} else if (TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(StandardListActivity.this,
							OurBranches.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						Method method = anim.getClass().getMethod(
								"appearTopLeftAnimation", Activity.class);
						method.invoke(anim, StandardListActivity.this);
					} catch (Exception e) {

					}
				} else if (TITLE.equalsIgnoreCase(Constants1.Contact_us)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClass(StandardListActivity.this,
							ContactUs.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						Method method = anim.getClass().getMethod(
								"appearTopLeftAnimation", Activity.class);
						method.invoke(anim, StandardListActivity.this);
					} catch (Exception e) {

					}
				} else if (TITLE.equalsIgnoreCase(Constants1.Share)) {
					Constants1.startShareAct(StandardListActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.Rate)) {
					Constants1.startRateUsAct(StandardListActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.About_Dev)) {
					Constants1.showAboutDeveloper(StandardListActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.Exit)) {
					// Sets EXIT_APP so the parent's onActivityResult also finishes, closing the
					// stack one screen at a time.
					setResult(Constants1.EXIT_APP);
					finish();
				}

				// Runs after every branch, Exit included; the drawer is anchored at the END edge,
				// matching openDrawer below.
				drawer_layout.closeDrawer(Gravity.END);

			}
		});

		findViewById(R.id.sideicon).setOnClickListener(
				new View.OnClickListener() {


					@Override
					public void onClick(View v) {
						drawer_layout.openDrawer(Gravity.END);
					}
				});
	}

	/**
	 * Opens VideoListActivity with the given Constants1 id as "id", so the gallery and video
	 * entries reach the same screen in different modes.
	 */
	public void callAct(int pos) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(StandardListActivity.this, VideoListActivity.class);
		intent.putExtra("id", pos);
		startActivityForResult(intent, Constants1.START_ACT);
		ActivityAnimator anim = new ActivityAnimator();
		try {
			Method method = anim.getClass().getMethod(
					"appearTopLeftAnimation", Activity.class);
			method.invoke(anim, StandardListActivity.this);
		} catch (Exception e) {

		}

	}

	public void backIconClick(View view) {
		finish();
	}

	public void homeIconClick(View view) {
		// Sends HOME to the parent; onActivityResult here only passes on EXIT_APP, so what happens
		// with HOME depends on the screen that opened this one.
		setResult(Constants1.HOME);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only EXIT_APP is checked, whatever the request code, so an exit chosen deep in the stack
		// closes every screen back to the root.
		if (resultCode == Constants1.EXIT_APP) {
			setResult(resultCode);
			finish();
		}
	}

	/**
	 * Used only in the region mode; pos indexes both region Vectors.
	 */
	public class MyCickListener_REGION implements OnClickListener {
		int pos = 0;

		public MyCickListener_REGION(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The file name is the region abbreviation plus ".pdf" and the title is prefixed with
			// "Circular - "; for example, position 0 gives "MUM.pdf" and "Circular - Mumbai".
			intent.putExtra("FILE_NAME", regionBeansAbbrivations.get(pos).toString() + ".pdf");
			intent.putExtra("MAIN_TITLE", "Circular - "
					+ regionBeansName.get(pos).toString());
			// The PDF screen is told the file is online and lives under the "Circular" sub path.
			intent.putExtra("FILE_TYPE", "ONLINE");
			intent.putExtra("SUB_PATH", "Circular");
			intent.setClass(StandardListActivity.this,
					PDFViewGeneralActivity.class);
			startActivityForResult(intent, Constants1.START_ACT);

		}

	}
}
