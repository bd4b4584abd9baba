/*
 * Shows a swipeable, full-screen gallery of image pages for one category, with a page counter and
 * side navigation menu. onCreate reads the category and page count from the intent and builds one
 * ImageFragment per page. It feeds them to a ViewPager and keeps the "n/count" title and the
 * back/forward arrows in step with the selected page. initSideMenu fills the drawer and sends each
 * entry to another screen. Child results of EXIT_APP are passed up through onActivityResult so
 * that a whole chain of screens closes.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.fragments.ImageFragment;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GalleryActivity extends FragmentActivity {

	String SERVICE_PATH = "";
	Vector v = new Vector();
	AxisBoldTextView title;
	DrawerLayout drawer_layout;

	ImageView backwordicon;

	ImageView forwardicon;

	String category;

	/**
	 * Stays -1 in this class; initSideMenu leaves out a drawer entry only when REQ_ID equals that
	 * entry's screen id.
	 */
	int REQ_ID = -1;

	/**
	 * Number of pages, parsed from the intent; it sets how many fragments are built, the title's
	 * denominator and when the forward arrow is hidden.
	 */
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order cannot change.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_gallery);

		title = (AxisBoldTextView) findViewById(R.id.title);
		// Both the "category" and "count" extras must be present; "count" arrives as a String and
		// must hold a decimal integer, or parseInt throws.
		category = getIntent().getExtras().getString("category");
		count = Integer.parseInt(getIntent().getExtras().getString("count"));

		// getFragments loops up to count, so count has to be assigned before this call.
		List<Fragment> fragments = getFragments();
		final ViewPager pager = (ViewPager) findViewById(R.id.activity_main_pager);
		MyPageAdapter pageAdapter = new MyPageAdapter(
				getSupportFragmentManager(), fragments);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				// Worked example with count = 5: pos 0 shows "1/5" and hides the back arrow, pos 4
				// shows "5/5" and hides the forward arrow, and pos 2 shows "3/5" with both arrows
				// visible.
				title.setText((pos + 1) + "/" + count);
				// Both arrows are made visible first, so leaving an end page brings back the arrow
				// that page had hidden.
				backwordicon.setVisibility(View.VISIBLE);
				forwardicon.setVisibility(View.VISIBLE);
				if ((pos + 1) == count) {
					forwardicon.setVisibility(View.INVISIBLE);
				}
				if (pos == 0) {
					backwordicon.setVisibility(View.INVISIBLE);
				}
			}
		});

		pager.setAdapter(pageAdapter);
		// The first page's title and arrows are set directly here rather than through
		// onPageSelected.
		title.setText("1/" + count);

		forwardicon = (ImageView) findViewById(R.id.forward);
		backwordicon = (ImageView) findViewById(R.id.backword);

		backwordicon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps one page back; the back arrow is hidden on page 0, so this is normally
				// only reachable from a later page.
				pager.setCurrentItem(pager.getCurrentItem() - 1);
			}
		});

		forwardicon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps one page forward; the forward arrow is hidden on the last page.
				pager.setCurrentItem(pager.getCurrentItem() + 1);

			}
		});
		// The first page starts without a back arrow, and without a forward arrow when it is the
		// only page, matching what onPageSelected would do for pos 0.
		backwordicon.setVisibility(View.INVISIBLE);
		if (count <= 1)
			forwardicon.setVisibility(View.INVISIBLE);
		// The network check only shows a toast; the pages and menu are still built whether or not
		// a connection is found.
		if (!Constants1.isNetworkAvailable(this))
			Toast.makeText(
					getApplicationContext(),
					"It seems you do not have Internet connection or no offline content is available. Kindly connect with active internet connection and try again.",
					Toast.LENGTH_SHORT).show();
		initSideMenu();
	}

	/**
	 * Builds one ImageFragment per index from 0 to count - 1, each with the shared category and an
	 * empty second argument. With count 0 the list is empty and the pager has no pages.
	 */
	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();
		for (int i = 0; i < count; i++) {
			fList.add(ImageFragment.newInstance(category, "", i));

		}
		return fList;
	}

	/**
	 * Fills the right-hand drawer, with entries listed in the order they are added, and wires its
	 * clicks and the side icon. The click handler looks up the tapped item by position in the same
	 * list it was built from, so the list and the adapter must stay in step.
	 */
	public void initSideMenu() {
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();

		navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US,
				R.drawable.aboutus_icon_menu));

		// Each of these four entries is skipped only when REQ_ID matches its screen id, letting a
		// screen hide the entry that would open itself.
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

		NavDrawerListAdapter adapter = new NavDrawerListAdapter(
				getApplicationContext(), navDrawerItems);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NavDrawerItem nav = navDrawerItems.get(position);
				String TITLE = nav.title;
				// Entries are told apart by case-insensitive title comparison against the
				// Constants1 labels; a title that matches no branch only closes the drawer.
				if (TITLE.equalsIgnoreCase(Constants1.ABOUT_US)) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setClass(GalleryActivity.this, AboutUS.class);
					// Started for a result so that an EXIT_APP result from the child reaches
					// onActivityResult below.
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						// The transition animation is looked up and run by reflection; any
						// exception is swallowed, so a failure only means no animation.
						anim.getClass().getMethod("appearTopLeftAnimation",
								Activity.class).invoke(anim, GalleryActivity.this);
					} catch (Exception ex) {
					}
				} else if (TITLE.equalsIgnoreCase(Constants1.GALLERY)) {
					// Gallery and Video entries both open the same list screen through callAct and
					// differ only in the id extra.
					callAct(Constants1.GALLARY_ID);
				} else if (TITLE.equalsIgnoreCase(Constants1.Video)) {
					callAct(Constants1.VIDEO_ID);
				} else if (TITLE.equalsIgnoreCase(Constants1.RECOGNITION)) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setClass(GalleryActivity.this, RecognitionActivity.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass().getMethod("appearTopLeftAnimation",
								Activity.class).invoke(anim, GalleryActivity.this);
					} catch (Exception ex) {
					}
				} else if (TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)) {

					Intent intent = new Intent(
							android.content.Intent.ACTION_VIEW);
					intent.setClass(GalleryActivity.this, OurBranches.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, GalleryActivity.this);
					} catch (Exception ex) {
					}
				} else if (TITLE.equalsIgnoreCase(Constants1.Contact_us)) {
					Intent intent = new Intent(
							android.content.Intent.ACTION_VIEW);
					intent.setClass(GalleryActivity.this, ContactUs.class);
					startActivityForResult(intent, Constants1.START_ACT);
					ActivityAnimator anim = new ActivityAnimator();
					try {
						anim.getClass()
								.getMethod("appearTopLeftAnimation",
										Activity.class)
								.invoke(anim, GalleryActivity.this);
					} catch (Exception ex) {
					}
				} else if (TITLE.equalsIgnoreCase(Constants1.Share)) {
					Constants1.startShareAct(GalleryActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.Rate)) {
					Constants1.startRateUsAct(GalleryActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.About_Dev)) {
					Constants1.showAboutDeveloper(GalleryActivity.this);
				} else if (TITLE.equalsIgnoreCase(Constants1.Exit)) {
					// EXIT_APP tells the calling screen to close as well, in the same way
					// onActivityResult here passes it on.
					setResult(Constants1.EXIT_APP);
					finish();
				}
				// Runs after every branch, including Exit, so the drawer is always closed after a
				// tap.
				drawer_layout.closeDrawer(Gravity.END);
			}
		});
		findViewById(R.id.sideicon).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens from the END edge, the same edge the item handler closes.
				drawer_layout.openDrawer(Gravity.END);
			}
		});
	}

	/**
	 * Opens VideoListActivity with the given id as the "id" extra, for a result, and then runs the
	 * same reflective animation as the drawer entries.
	 */
	public void callAct(int pos) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setClass(GalleryActivity.this, VideoListActivity.class);
		intent.putExtra("id", pos);
		startActivityForResult(intent, Constants1.START_ACT);
		ActivityAnimator anim = new ActivityAnimator();
		try {
			anim.getClass().getMethod("appearTopLeftAnimation", Activity.class)
					.invoke(anim, GalleryActivity.this);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onActivityResult(int req, int res, Intent intent) {
		// Only EXIT_APP is passed up and closes this screen; any other result, HOME included,
		// leaves the gallery open.
		if (res == Constants1.EXIT_APP) {
			setResult(res);
			finish();
		}
	}

	public void backIconClick(View v) {
		finish();
	}

	public void homeIconClick(View v) {
		// Hands HOME to the caller, which can use it to close screens back to its own.
		setResult(Constants1.HOME);
		finish();
	}

	/**
	 * Keeps the fragment list it is given and serves pages straight from it, so the page count is
	 * the list size.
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
			// Every page gets the same fixed title; the visible counter comes from onPageSelected
			// instead.
			return "title";
		}
	}

}
