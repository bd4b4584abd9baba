/*
 * Lists the school's branches from the parallel arrays in Constants1, with one inflated row per
 * branch showing name, address and phone, plus a call icon and a directions link. A button swaps
 * this list for a map layout. A right-side drawer menu opens other screens, matched by title.
 * Tapping a call icon saves the number in CLICKNO and then either dials at once or asks for the
 * call permission and dials from the permission callback, so the field carries the number across
 * that request.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.app.utils.PermissionUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class OurBranches extends FragmentActivity {

    /**
     * It is never changed here and keeps -1, so a drawer item is left out only if its id constant
     * equals -1.
     */
    int REQ_ID = -1;
    /**
     * Holds the number from the most recent call tap, read again in onRequestPermissionsResult
     * after the permission dialog.
     */
    String CLICKNO = "";
    LinearLayout mapLayout;
    AxisTextView optionButton;
    ScrollView sc;
    /**
     * Each array holds one entry per branch, indexed the same way as Constants1.BRANCH_NAME.
     */
    AxisTextView[] phontext, addressText;
    AxisBoldTextView[] titleText, txtDirection;

    ImageView[] callIcon;
    View[] viewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_our_branches);


        mapLayout=(LinearLayout)findViewById(R.id.mapLayout);
        optionButton=(AxisTextView)findViewById(R.id.optionButton);
        // The listener uses sc, which is looked up only further down; that works because the field
        // is read when the button is clicked, after onCreate has assigned it.
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the map and the list, and the button text names the view that a
                // further tap will show.
                if(mapLayout.getVisibility()==View.VISIBLE)
                {
                    mapLayout.setVisibility(View.GONE);
                    sc.setVisibility(View.VISIBLE);
                    optionButton.setText("MAP View");
                }else
                {
                    mapLayout.setVisibility(View.VISIBLE);
                    sc.setVisibility(View.GONE);
                    optionButton.setText("List View");
                }
            }
        });

        sc = (ScrollView)findViewById(R.id.sc);
        LinearLayout contentLayout=(LinearLayout)findViewById(R.id.contentLayout);

        // The branch count comes from BRANCH_NAME alone, so BRANCH_ADDRESS and BRANHC_PHONE must
        // hold at least as many entries or the loop throws ArrayIndexOutOfBoundsException.
        int size= Constants1.BRANCH_NAME.length;

        viewView = new View[size];
        addressText=new AxisTextView[size];
        phontext=new AxisTextView[size];
        titleText = new AxisBoldTextView[size];
        callIcon = new ImageView[size];
        txtDirection= new AxisBoldTextView[size];
        // Clears whatever the layout file put in the container, so only the generated rows remain.
        contentLayout.removeAllViews();
        for (int pos = 0; pos < size; pos++) {
            // Inflating with a null parent gives a detached row, which is added to contentLayout
            // at the end of each pass.
            viewView[pos] = View.inflate(this, R.layout.inflate_branch, null);
            titleText[pos] = (AxisBoldTextView) viewView[pos].findViewById(R.id.city);
            addressText[pos]=(AxisTextView) viewView[pos].findViewById(R.id.address);
            phontext[pos]=(AxisTextView) viewView[pos].findViewById(R.id.phoneno);
            callIcon[pos] = (ImageView)viewView[pos].findViewById(R.id.call);
            txtDirection[pos]= (AxisBoldTextView) viewView[pos].findViewById(R.id.direction);
            titleText[pos].setText(Constants1.BRANCH_NAME[pos]);
            addressText[pos].setText(Constants1.BRANCH_ADDRESS[pos]);
            phontext[pos].setText("Phone No:- "+Constants1.BRANHC_PHONE[pos]);

            // Each listener keeps its own index, so a tap on row 2 reads address and phone entry 2
            // at click time.
            txtDirection[pos].setOnClickListener(new DirectinListener(pos));

            callIcon[pos].setOnClickListener(new CallListener(pos));
            contentLayout.addView(viewView[pos]);
        }
        // The menu is built after the rows.
        initSideMenu();
    }

    DrawerLayout drawer_layout;

    /**
     * Fills the drawer list and handles taps by comparing the tapped item's title with the
     * Constants1 names, ignoring case.
     */
    public void initSideMenu() {

        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        // Declared final because the click listener below reads it; list order fixes the position
        // each title gets in the adapter.
        final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
        navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US, R.drawable.aboutus_icon_menu));

        if (REQ_ID != Constants1.GALLARY_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY, R.drawable.gallery_icon_menu));
        if (REQ_ID != Constants1.VIDEO_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.Video, R.drawable.video_icon_menu));
        if (REQ_ID != Constants1.FEEDBACK_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION, R.drawable.feedback_icon_menu));
        if (REQ_ID != Constants1.SPEECHES_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES, R.drawable.speeches_icon_menu));

        // These four items, like About Us, are always added, whatever REQ_ID is.
        navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev, R.drawable.developer_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Rate, R.drawable.rateus_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Share, R.drawable.share_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Exit, R.drawable.exit_icon));
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(),
                navDrawerItems);
        mDrawerList.setAdapter(adapter);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position maps straight to navDrawerItems because the adapter was built from
                // this same list.
                NavDrawerItem nav = navDrawerItems.get(position);
                final String TITLE = nav.title;
                if (TITLE.equalsIgnoreCase(Constants1.ABOUT_US)) {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setClass(OurBranches.this, AboutUS.class);
                    startActivityForResult(mIntent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        // The animation is found and called by reflection; if the method is absent
                        // or fails, the exception is swallowed and the new screen simply opens
                        // without it.
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, OurBranches.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(Constants1.GALLERY)) {
                    callAct(Constants1.GALLARY_ID);
                } else if (TITLE.equalsIgnoreCase(Constants1.Video)) {
                    callAct(Constants1.VIDEO_ID);
                }
                else if (TITLE.equalsIgnoreCase(Constants1.RECOGNITION)) {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setClass(OurBranches.this, RecognitionActivity.class);
                    startActivityForResult(mIntent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, OurBranches.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)) {
                    // The branches item opens the shared list screen with SPEECHES_ID, the same id
                    // that can filter it out of the menu.
                    callAct(Constants1.SPEECHES_ID);
                } else if (TITLE.equalsIgnoreCase(Constants1.Contact_us)) {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setClass(OurBranches.this, ContactUs.class);
                    startActivityForResult(mIntent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, OurBranches.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(Constants1.Share)) {
                    Constants1.startShareAct(OurBranches.this);
                } else if (TITLE.equalsIgnoreCase(Constants1.Rate)) {
                    Constants1.startRateUsAct(OurBranches.this);
                } else if (TITLE.equalsIgnoreCase(Constants1.About_Dev)) {
                    Constants1.showAboutDeveloper(OurBranches.this);
                } else if (TITLE.equalsIgnoreCase(Constants1.Exit)) {
                    // EXIT_APP is handed to the caller as this screen's result before it closes.
                    setResult(Constants1.EXIT_APP);
                    finish();
                }
                // This runs after every branch, including Exit, so the drawer is closed after any
                // tap.
                drawer_layout.closeDrawer(Gravity.END);

            }
        });
        findViewById(R.id.sideicon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The drawer is attached to the end edge, so the side icon opens it from there.
                drawer_layout.openDrawer(Gravity.END);
            }
        });
    }

    /**
     * pos is a screen id, not a list index: gallery, video and branches all open
     * VideoListActivity, which receives the id under the "id" extra.
     */
    public void callAct(int pos) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setClass(OurBranches.this, VideoListActivity.class);
        mIntent.putExtra("id", pos);
        startActivityForResult(mIntent, Constants1.START_ACT);
        ActivityAnimator anim = new ActivityAnimator();
        try {
            Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
            method.invoke(anim, OurBranches.this);
        } catch (Exception e) {
        }
    }

    public class CallListener implements View.OnClickListener {

        int pos = 0;

        public CallListener(int pos1) {
            pos = pos1;
        }

        @Override
        public void onClick(View view) {
            // Concatenating with an empty string turns the stored phone value into a String,
            // whatever its type.
            String phoneNumber = ""+ Constants1.BRANHC_PHONE[pos];
            checkForPerMissions(phoneNumber);
        }
    }

    public void checkForPerMissions(String PhoneNO) {
        // The number is saved before any permission request, because the result callback receives
        // no number of its own.
        CLICKNO = PhoneNO;
        if (!PermissionUtil.checkIfPermissionGiven_Call(getApplicationContext())) {
            // No call is made here; dialing resumes in onRequestPermissionsResult once the user
            // answers.
            ActivityCompat.requestPermissions(OurBranches.this, PermissionUtil.permission_call, PermissionUtil.MULTIPLE_PERMISSIONS);
        } else {
            try {
                // ACTION_CALL dials directly without showing the dialer; any exception when
                // starting it, such as a missing permission, only shows a toast.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + PhoneNO));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Unable to made a call since you have not granted a permission earlier", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The outcome is read by checking the permission again, not from grantResults.
        if (requestCode == PermissionUtil.MULTIPLE_PERMISSIONS) {//call
            if (!PermissionUtil.checkIfPermissionGiven_Call(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), "Calling from the APP required permission which you have denied earlier", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Dials the number saved by the last checkForPerMissions call.
                    intent.setData(Uri.parse("tel:" + CLICKNO));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to made a call since you have not granted a permission earlier", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    public void backIconClick(View v) {
        finish();
    }

    /**
     * Returns Constants1.HOME so that a caller checking for it, as the login screens do in
     * onActivityResult, can close in turn.
     */
    public void homeIconClick(View v){
        setResult(Constants1.HOME);
        finish();
    }

    public class DirectinListener implements View.OnClickListener {

        int pos = 0;

        public DirectinListener(int pos1) {
            pos = pos1;
        }

        @Override
        public void onClick(View view) {
            String address = ""+ Constants1.BRANCH_ADDRESS[pos];

            // geo:0,0 with a q parameter asks the maps app to search for the address text instead
            // of showing a fixed point.
            Intent mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=" + address));

            // Setting the package means only Google Maps can handle the intent.
            mIntent.setPackage("com.google.android.apps.maps");
            startActivity(mIntent);
        }
    }
}
