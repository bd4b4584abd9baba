/*
 * Shows a full-screen, always-on screen with a title built from the user's standard and the
 * current view type, a tabbed pager of content fragments, and a side drawer menu. onCreate sets
 * window flags before inflating the layout, wires the pager and tab strip through MyPageAdapter,
 * and then builds the drawer. Drawer taps open other screens for a result, each followed by an
 * optional animation. Exit and home taps hand a result code back to whichever activity started
 * this one.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.fragments.BookFragement;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.app.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AcademicListActivity extends FragmentActivity {

	private PagerSlidingTabStrip pagertab;
	private ViewPager pager;
	private MyPageAdapter pageAdapter;

	/**
	 * Page titles are looked up by pager position, so index i labels the i-th fragment; with the
	 * single fragment from getFragments only "BOOK" is shown.
	 */
	String TITLES[] = { "BOOK", "MODEL PAPER" };

	// drawer menu

	DrawerLayout drawer_layout;

	AxisBoldTextView title;
	/**
	 * Sections whose id equals this value are left out of the drawer; it starts at -1 and is not
	 * reassigned in this class.
	 */
	int REQ_ID = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_academic_list);

		title = (AxisBoldTextView) findViewById(R.id.title);

		// USER_STANDARD must parse as an int that is a valid index into STANDARD, or parseInt or
		// the array lookup throws here. Any view type other than academic or question paper falls
		// through to the Arabic label.
		if (Constants1.VIEW_TYPE
				.equalsIgnoreCase(Constants1.TYPE_VIEW_ACADEMIC)) {
			title.setText(Constants1.STANDARD[Integer
					.parseInt(Constants1.USER_STANDARD)] + " (Academic)");

		} else if (Constants1.VIEW_TYPE
				.equalsIgnoreCase(Constants1.TYPE_VIEW_QUESTONPAPER)) {
			title.setText(Constants1.STANDARD[Integer
					.parseInt(Constants1.USER_STANDARD)] + " (Question Paper)");

		} else {
			title.setText(Constants1.STANDARD[Integer
					.parseInt(Constants1.USER_STANDARD)] + " (Arabic)");
		}

		pager = (ViewPager) findViewById(R.id.activity_main_pager);

		pagertab = (PagerSlidingTabStrip) findViewById(R.id.activity_main_pagertabstrip);

		// The adapter count comes from this list's size, so adding a fragment here also needs a
		// matching entry in TITLES.
		List<Fragment> fragments = getFragments();
		pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pageAdapter);
		// The tab strip reads page titles from the adapter already attached to the pager, so the
		// adapter must be set first.
		pagertab.setViewPager(pager);

		initSideMenu();
	}

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();

		// Only one tab is created, so getCount returns 1 and the pager cannot be swiped.
		fList.add(BookFragement.newInstance("DNA", "book", ""));

		return fList;
	}

	// drawer item section

	public void initSideMenu() {
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		// load slide menu items

		ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();

		// adding nav drawer items to array

		navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US,
				R.drawable.aboutus_icon_menu));

		// Each optional section is skipped only when REQ_ID matches its id. Because of this, list
		// positions shift, and the click handler matches items by title rather than by position.
		if (REQ_ID != Constants1.GALLARY_ID) {
			navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY,
					R.drawable.gallery_icon_menu));
		}

		if (REQ_ID != Constants1.VIDEO_ID) {
			navDrawerItems.add(new NavDrawerItem(Constants1.Video,
					R.drawable.video_icon_menu));
		}

		if (REQ_ID != Constants1.FEEDBACK_ID) {
			navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION,
					R.drawable.feedback_icon_menu));
		}

		if (REQ_ID != Constants1.SPEECHES_ID) {
			navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES,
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

		navDrawerItems.add(new NavDrawerItem(Constants1.Exit,
				R.drawable.exit_icon));

		// setting the nav drawer list adapter
		NavDrawerListAdapter adapter = new NavDrawerListAdapter(
				getApplicationContext(), navDrawerItems);
		mDrawerList.setAdapter(adapter);

		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tapped item is read back from the same list the adapter was built from, so
				// its position always lines up with what was shown.
				NavDrawerItem nav = navDrawerItems.get(position);

				final String TITLE = nav.title;

				if (TITLE.equalsIgnoreCase(Constants1.ABOUT_US)) {
					startActivityForResult(new Intent(Intent.ACTION_VIEW)
							.setClass(AcademicListActivity.this, AboutUS.class),
							Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						// The animation is looked up by name through reflection, and any failure
						// is swallowed. A missing or failing animation therefore only skips the
						// transition, and the new screen still opens.
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, AcademicListActivity.this);

					} catch (Exception e) {
					}
				}

				else if (TITLE.equalsIgnoreCase(Constants1.GALLERY)) {

					// Gallery and Video both open VideoListActivity and differ only in the "id"
					// extra passed by callAct.
					callAct(Constants1.GALLARY_ID);

				} else if (TITLE.equalsIgnoreCase(Constants1.Video)) {
					callAct(Constants1.VIDEO_ID);

				} else if (TITLE.equalsIgnoreCase(Constants1.RECOGNITION)) {
					startActivityForResult(new Intent(Intent.ACTION_VIEW)
							.setClass(AcademicListActivity.this, RecognitionActivity.class),
							Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, AcademicListActivity.this);

					} catch (Exception e) {
					}
				}

				else if (TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)) {

					startActivityForResult(new Intent(Intent.ACTION_VIEW)
							.setClass(AcademicListActivity.this,
									OurBranches.class), Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, AcademicListActivity.this);

					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.Contact_us)) {

					startActivityForResult(new Intent(Intent.ACTION_VIEW)
							.setClass(AcademicListActivity.this,
									ContactUs.class), Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, AcademicListActivity.this);

					} catch (Exception e) {
					}

				} else if (TITLE.equalsIgnoreCase(Constants1.Share)) {
					Constants1.startShareAct(AcademicListActivity.this);

				} else if (TITLE.equalsIgnoreCase(Constants1.Rate)) {
					Constants1.startRateUsAct(AcademicListActivity.this);
				} 

				else if (TITLE.equalsIgnoreCase(Constants1.About_Dev)) {
					Constants1.showAboutDeveloper(AcademicListActivity.this);

				} else if (TITLE.equalsIgnoreCase(Constants1.Exit)) {

					// The exit code is set before finish so the activity that started this one
					// receives it in onActivityResult.
					setResult(Constants1.EXIT_APP);
					finish();
				}
				// This runs after every branch, including Exit, so the drawer closes whichever
				// item was tapped.
				drawer_layout.closeDrawer(Gravity.END);

			}
		});

		findViewById(R.id.sideicon).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// The drawer is anchored to the end edge, matching the gravity used to
						// close it.
						drawer_layout.openDrawer(Gravity.END);
					}
				});

	}

	/**
	 * pos is sent as the "id" extra, so VideoListActivity can tell which section was chosen, for
	 * example the gallery id versus the video id.
	 */
	public void callAct(int pos) {
		startActivityForResult(new Intent(Intent.ACTION_VIEW).setClass(
				AcademicListActivity.this, VideoListActivity.class).putExtra(
				"id", pos), Constants1.START_ACT);
		ActivityAnimator anim = new ActivityAnimator();
		try {
			anim.getClass()
					.getMethod("appearTopLeftAnimation", Activity.class)
					.invoke(anim, AcademicListActivity.this);

		} catch (Exception e) {
		}
	}

	/**
	 * Serves fragments from a fixed list handed in at construction. getItem and getPageTitle share
	 * the same position index, so TITLES needs at least as many entries as the list.
	 */
	class MyPageAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;

		public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}
	}

	// BACK PRESSED

	public void backIconClick(View v) {
		// No result is set here, so the caller sees the default cancelled result, unlike
		// homeIconClick.
		finish();
	}

	public void homeIconClick(View v) {
		// The HOME result code lets the caller react, for example by returning to its own main
		// screen.
		setResult(Constants1.HOME);
		finish();
	}

}
