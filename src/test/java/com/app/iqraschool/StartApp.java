/*
 * Runs the app's launch path as one test. It starts the mail server, initializes Firebase and
 * builds SplashScreen, which must request exactly PermissionUtil.permission. After the test grants
 * these and feeds back an all-granted result, the splash finishes and MenuScreen is built from the
 * Intent the splash started. The test waits for three banners, prints each banner's image URL and
 * all visible text, then taps every menu entry and builds each started screen so that its setup
 * runs too. It ends with the module a visitor may not open and the staff login choice for a
 * regional manager.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.fragments.BannerFragement;
import com.app.utils.Constants1;
import com.app.utils.PermissionUtil;
import com.google.firebase.FirebaseApp;
import com.icegreen.greenmail.util.GreenMail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): the server stand-in and GreenMail run, SplashScreen is launched under
 * Robolectric (the host, which grants the permissions it asks for) and what the first screen shows
 * is printed; then each menu item is tapped.
 */
public class StartApp extends AppTest {

    @Test
    public void splashAsksForPermissionsThenTheMenuShowsTheBannersAndOpensItsScreens() throws Exception {
        GreenMail smtp = startGreenMail();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        System.out.println("server stand-in: " + SERVER.apiUrl() + " and " + SERVER.contentUrl()
                + "; SMTP (GreenMail): 127.0.0.1:" + smtp.getSmtp().getPort());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PermissionUtil.permission, asked.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action.
        // Taking it off the queue here leaves the menu Intent as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        System.out.println("SplashScreen asks for " + String.join(", ", asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(splash.isFinishing());

        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class, started(splash, MenuScreen.class)).setup().get();
        ViewPager pager = menu.findViewById(R.id.activity_main_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Banners load asynchronously, and tempBanner must be hidden once the pager has its three
        // pages.
        assertEquals(View.GONE, menu.findViewById(R.id.tempBanner).getVisibility());
        System.out.println("MenuScreen shows:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            BannerFragement banner = (BannerFragement) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            // Each banner fragment's PATH and ID arguments make up the gallery image URL that is
            // printed.
            System.out.println("  banner " + (i + 1) + ": " + Constants1.BASE_URL + "/content/Gallery/"
                    + banner.getArguments().getString("PATH") + "/" + banner.getArguments().getString("ID") + ".jpg");
        }
        print(menu.getWindow().getDecorView());

        // Each pair maps a menu view id to the activity its tap must start. menuItem3 and
        // menuItem4 both lead to VideoListActivity, and circularIcon and cirriculumLayout both
        // lead to StandardListActivity.
        Object[][] items = {
                {R.id.menuItem1, LoginActivity.class}, {R.id.menuItem3, VideoListActivity.class},
                {R.id.menuItem4, VideoListActivity.class}, {R.id.menuItem5, StandardListActivity.class},
                {R.id.menuItem6, FormMenuActivity.class}, {R.id.menuItem7, OurBranches.class},
                {R.id.menuItem8, ContactUs.class}, {R.id.menuItem9, AboutUS.class},
                {R.id.circularIcon, StandardListActivity.class}, {R.id.cirriculumLayout, StandardListActivity.class}};
        for (Object[] item : items) {
            menu.findViewById((Integer) item[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) item[1];
            // setup runs the started screen's lifecycle through resume, so a crash while any
            // screen is created fails this test.
            Robolectric.buildActivity(screen, started(menu, screen)).setup();
        }
        menu.findViewById(R.id.menuItem2).performClick();
        // A visitor's tap on menuItem2 is answered with this toast.
        assertEquals("You are not authorize to access this module.", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.staffLogin).performClick();
        // Item 3 of the staff login dialog is the regional manager choice. It reaches
        // LoginActivity as LOGINTYPE LOGIN_RM.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent rm = started(menu, LoginActivity.class);
        assertEquals(Constants1.LOGIN_RM, rm.getIntExtra("LOGINTYPE", 0));
        smtp.stop();
    }

    /**
     * Prints the text of visible TextViews depth-first. A hidden view returns at once, so none of
     * its children are printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        // The instanceof test in the loop condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
