/*
 * Shows a full-screen contact page: an underlined link opens a web address, the bottom area opens
 * the branches screen, and the call icon places a phone call once the call permission is held. A
 * right-edge navigation drawer lists sections, and picking one starts the matching screen with
 * startActivityForResult and then plays an entrance animation looked up by reflection on
 * ActivityAnimator. A child screen or the drawer's Exit item can return Constants1.EXIT_APP, which
 * onActivityResult passes on as this screen's own result before finishing, so an exit request
 * unwinds every screen in the chain. initSideMenu looks up views, so it must run after
 * setContentView.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.app.utils.PermissionUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ContactUs  extends  Activity{

    /**
     * Compared against section ids in initSideMenu to drop a drawer item; it stays -1 here, so an
     * item is left out only when its id in Constants1 equals -1.
     */
    public int REQ_ID = -1;

    AxisBoldTextView title;
    AxisTextView link;

    DrawerLayout drawer_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display from sleeping while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_contact_us);


        title = (AxisBoldTextView)findViewById(R.id.title);
        link = (AxisTextView)findViewById(R.id.link);

        // ACTION_VIEW with a web address lets the system choose the app that opens it, normally a
        // browser.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.school.example"));
                startActivity(i);
            }
        });
        // Spans every character, from 0 to the text length, with an underline so the text looks
        // like a link; an empty text gets an empty span and shows nothing underlined.
        SpannableString content = new SpannableString(link.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        link.setText(content);

        // initSideMenu registers this listener and the call icon's listener again; a view keeps
        // only its latest click listener, so the later copies are the ones in effect, and both
        // copies behave the same.
        findViewById(R.id.bottomLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(ContactUs.this, OurBranches.class);
                startActivityForResult(intent, Constants1.START_ACT);
                // The animation method is found by name at run time; if it is missing or throws,
                // the exception is swallowed, and the new screen, already started, simply opens
                // without it.
                ActivityAnimator anim = new ActivityAnimator();
                try {
                    Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                    method.invoke(anim, ContactUs.this);
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.callicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkForPerMissions();
            }
        });
        initSideMenu();
    }

    /**
     * Opens VideoListActivity with the section id under the extra "id", so one screen serves both
     * the gallery and the video items; for example, the gallery item passes Constants1.GALLARY_ID.
     */
    public void callAct(int pos){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(ContactUs.this, VideoListActivity.class);
        intent.putExtra("id", pos);
        startActivityForResult(intent, Constants1.START_ACT);
        ActivityAnimator anim = new ActivityAnimator();
        try {
            Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
            method.invoke(anim, ContactUs.this);
        } catch (Exception e) {
        }
    }
    /**
     * Builds the drawer items in display order and wires the drawer, the side icon, the bottom
     * area and the call icon; it reads REQ_ID, so that field must hold its final value before this
     * runs.
     */
    public void initSideMenu(){

        drawer_layout = (DrawerLayout)findViewById(R.id.drawer_layout);

        ListView mDrawerList = (ListView)findViewById(R.id.list_slidermenu);

        // Declared final so the click listener below can map a tapped position back to its item.
        final ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<>();
        navDrawerItems.add(new NavDrawerItem(Constants1.ABOUT_US, R.drawable.aboutus_icon_menu));
        if(REQ_ID != Constants1.GALLARY_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.GALLERY, R.drawable.gallery_icon_menu));
        if(REQ_ID != Constants1.VIDEO_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.Video, R.drawable.video_icon_menu));
        if(REQ_ID != Constants1.FEEDBACK_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.RECOGNITION, R.drawable.feedback_icon_menu));
        if(REQ_ID != Constants1.SPEECHES_ID)
            navDrawerItems.add(new NavDrawerItem(Constants1.OUR_BRANCHES, R.drawable.speeches_icon_menu));
        navDrawerItems.add(new NavDrawerItem(Constants1.About_Dev, R.drawable.developer_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Rate, R.drawable.rateus_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Share, R.drawable.share_icon));
        navDrawerItems.add(new NavDrawerItem(Constants1.Exit, R.drawable.exit_icon));

        // The adapter is built from this same list, which is what lets a tapped position index
        // navDrawerItems directly.
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mDrawerList.setAdapter(adapter);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's title, compared case-insensitively, chooses the action, so items with
                // equal titles take the same branch and a title matching no branch does nothing
                // except close the drawer.
                NavDrawerItem nav = navDrawerItems.get(position);

                String TITLE = nav.title;
                if(TITLE.equalsIgnoreCase(Constants1.ABOUT_US)){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(ContactUs.this, AboutUS.class);
                    startActivityForResult(intent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, ContactUs.this);
                    } catch (Exception e) {
                    }

                }else if(TITLE.equalsIgnoreCase(Constants1.GALLERY)){
                    callAct(Constants1.GALLARY_ID);
                }
                else if(TITLE.equalsIgnoreCase(Constants1.Video)){

                    callAct(Constants1.VIDEO_ID);

                }
                else if(TITLE.equalsIgnoreCase(Constants1.RECOGNITION)){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(ContactUs.this, RecognitionActivity.class);
                    startActivityForResult(intent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, ContactUs.this);
                    } catch (Exception e) {
                    }

                }
                else if(TITLE.equalsIgnoreCase(Constants1.OUR_BRANCHES)){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(ContactUs.this, OurBranches.class);
                    startActivityForResult(intent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, ContactUs.this);
                    } catch (Exception e) {
                    }

                }
                else if(TITLE.equalsIgnoreCase(Constants1.Contact_us)){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(ContactUs.this, ContactUs.class);
                    startActivityForResult(intent, Constants1.START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                        method.invoke(anim, ContactUs.this);
                    } catch (Exception e) {
                    }

                }else if(TITLE.equalsIgnoreCase(Constants1.Share)){

                    Constants1.startShareAct(ContactUs.this);

                }else if(TITLE.equalsIgnoreCase(Constants1.Rate)){

                    Constants1.startRateUsAct(ContactUs.this);

                }else if(TITLE.equalsIgnoreCase(Constants1.About_Dev)){

                    Constants1.showAboutDeveloper(ContactUs.this);

                }else if(TITLE.equalsIgnoreCase(Constants1.Exit)){
                    // EXIT_APP as the result makes the caller's onActivityResult finish too, and
                    // the same repeats down the chain of screens.
                    setResult(Constants1.EXIT_APP);
                    ContactUs.this.finish();
                }

                // Runs after every choice, including Exit, where finish has already been called.
                drawer_layout.closeDrawer(Gravity.END);
            }
        });

        findViewById(R.id.sideicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from the end edge, the same edge closeDrawer uses above.
                drawer_layout.openDrawer(Gravity.END);
            }
        });

        findViewById(R.id.bottomLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(ContactUs.this, OurBranches.class);
                startActivityForResult(intent, Constants1.START_ACT);
                ActivityAnimator anim = new ActivityAnimator();
                try {
                    Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
                    method.invoke(anim, ContactUs.this);
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.callicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkForPerMissions();
            }
        });
    }

    /**
     * Only EXIT_APP is acted on: it is forwarded as this screen's result and the screen finishes;
     * any other code, HOME included, leaves this screen open.
     */
    @Override
    public void onActivityResult(int req, int res, Intent intent) {
        if (res == Constants1.EXIT_APP) {
            setResult(res);
            ContactUs.this.finish();
        }
    }

    public static void showSnackBar(Context context, String messge) {
    }

    // Places the call directly when the call permission is granted, otherwise requests it
    public void checkForPerMissions()
    {
        // Without the permission only the request is made, under the MULTIPLE_PERMISSIONS request
        // code, and no call is placed in this pass.
        if(!PermissionUtil.checkIfPermissionGiven_Call(getApplicationContext()))
        {
            ActivityCompat.requestPermissions(ContactUs.this,PermissionUtil.permission_call,PermissionUtil.MULTIPLE_PERMISSIONS);
        }
        else
        {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials at once without the dialer's confirmation, which is why the call
            // permission must be held first.
            intent.setData(Uri.parse("tel:000-0000 0000"));
            startActivity(intent);
        }
    }

    /**
     * The public method with a single View parameter fits an onClick handler named in a layout; it
     * finishes without setting a result, so the caller receives the default canceled result.
     */
    public void backIconClick(View view){

        ContactUs.this.finish();
    }

    public void homeIconClick(View view){
        // HOME is returned to the caller, which decides what to do with it; this class's own
        // onActivityResult acts only on EXIT_APP.
        setResult(Constants1.HOME);
        ContactUs.this.finish();
    }
}
