/*
 * Tests the screens reachable without login: gallery and video lists with their image pager,
 * search and player, the recognition list, about us, contact us, the branch list with its map
 * toggle, calls and directions, the menu banner timer, and the side drawer that several screens
 * share. Screens are built with Robolectric through open, which supplies a plain intent when none
 * is given, while text, next and screen read labels, the next started intent and its short class
 * name. The gallery list is kept in a CSV under Constants1.BASE_PATH for offline use, and the
 * network error path is reached by deleting that file with the connection off.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.app.utils.NavDrawerItem;
import com.app.utils.PermissionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;

public class PublicScreensTest extends AppTest {

    /**
     * The Robolectric application context used for every intent built here.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent means the screen needs no extras, so an explicit intent for it is built
        // instead.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(APP, screen) : intent).setup().get();
    }

    /** VideoListActivity as MenuScreen.callAct starts it: "id" 0 = gallery, 1 = videos. */
    private static VideoListActivity list(int id) {
        return open(VideoListActivity.class, new Intent(APP, VideoListActivity.class).putExtra("id", id));
    }

    static String text(View view, int id) {
        // Casts to TextView, so it throws if the id names another kind of view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view, so ids anywhere in the window, including the toolbar
        // title, are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Intent next(Activity activity) {
        // Consumes the intent: each started activity is returned once, and null once none are
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Classes in the app's package yield a name starting with a dot, for example
        // ".OurBranches".
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void galleryListsAlbumsAndPagesTheirImages() throws Exception {
        VideoListActivity albums = list(0);
        LinearLayout rows = albums.findViewById(R.id.contentLayout);
        // Two albums are expected; the first shows its publication date and the second is titled
        // Sports Day.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("GALLERY", text(albums, R.id.title));
        assertEquals("Sports Day", text(rows.getChildAt(1), R.id.title));
        assertEquals("Published on: 15-01-2020", text(rows.getChildAt(0), R.id.date));

        rows.getChildAt(0).performClick();
        Intent album = next(albums);
        // The row click passes the album's category on to the gallery.
        assertEquals("AnnualDay", album.getStringExtra("category"));
        GalleryActivity gallery = open(GalleryActivity.class, album);
        View back = gallery.findViewById(R.id.backword);
        View forward = gallery.findViewById(R.id.forward);
        // The title reads position/total; on the first of three images the back arrow is hidden.
        assertEquals("1/3", text(gallery, R.id.title));
        assertEquals(View.INVISIBLE, back.getVisibility());
        forward.performClick();
        assertEquals("2/3", text(gallery, R.id.title));
        assertEquals(View.VISIBLE, back.getVisibility());
        forward.performClick();
        assertEquals("3/3", text(gallery, R.id.title));
        // At 3/3 forward is hidden, and stepping back to 2/3 shows it again.
        assertEquals(View.INVISIBLE, forward.getVisibility());
        back.performClick();
        assertEquals("2/3", text(gallery, R.id.title));
        assertEquals(View.VISIBLE, forward.getVisibility());
    }

    @Test
    public void offlineTheSavedListIsShownElseTheNetworkError() throws Exception {
        // Loading online first writes the saved list that the offline pass reads.
        LinearLayout online = list(0).findViewById(R.id.contentLayout);
        waitFor(() -> online.getChildCount() == 2);
        // A null active network is how the screen learns there is no connection.
        shadowOf((ConnectivityManager) APP.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        LinearLayout offline = list(0).findViewById(R.id.contentLayout);
        // Offline, both albums appear at once from the saved list, with no wait needed.
        assertEquals(2, offline.getChildCount());

        // With the saved list removed there is nothing to show, so the screen raises a Network
        // Error alert whose positive button closes it.
        assertTrue(new File(Constants1.BASE_PATH + "/Gallery/master.csv").delete());
        VideoListActivity nothing = list(0);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Network Error", shadowOf(error).getTitle().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The finish runs as a posted main-looper task, so the looper is drained before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nothing.isFinishing());
    }

    @Test
    public void videosAreSearchedByTitleAndPlayed() throws Exception {
        VideoListActivity videos = list(1);
        LinearLayout rows = videos.findViewById(R.id.contentLayout);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("VIDEO", text(videos, R.id.title));

        ((EditText) videos.findViewById(R.id.searchText)).setText("SCIENCE");
        assertEquals(View.GONE, rows.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).getVisibility());

        rows.getChildAt(1).performClick();
        // The player shows the video's title and loads an embed URL ending in the video's id.
        YoutubePlayerActivity player = open(YoutubePlayerActivity.class, next(videos));
        assertEquals("Science Exhibition", text(player, R.id.title));
        assertEquals("https://www.youtube.com/embed/vid-science",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void recognitionRowsShowTitleDateAndDescription() throws Exception {
        RecognitionActivity recognition = open(RecognitionActivity.class, null);
        LinearLayout rows = recognition.findViewById(R.id.contentLayout);
        waitFor(() -> rows.getChildCount() == 2);
        // The list container becomes visible once rows are loaded.
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("Clean Campus Award", text(rows.getChildAt(1), R.id.title));
        assertEquals("Published on: 15-09-2020", text(rows.getChildAt(1), R.id.date));
        assertEquals("Awarded by the city for a clean and green campus.", text(rows.getChildAt(1), R.id.Desc));
    }

    @Test
    public void aboutUsShowsTheTextAndOpensRecognitionAndTheBrochure() throws Exception {
        AboutUS about = open(AboutUS.class, null);
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        // The base URL points at drawable resources and the fonts are referenced as asset URLs;
        // opening each asset proves the file ships with the app.
        assertEquals("file:///android_res/drawable/", page.baseUrl);
        assertTrue(page.data.contains("<div class=\"mytitle\">About us</div>"));
        for (String font : new String[]{"cipher.ttf", "1 MUHAMMADI QURANIC_0.ttf", "arial.ttf"}) {
            assertTrue(page.data.contains("file:///android_asset/" + font));
            about.getAssets().open(font).close();
        }

        about.findViewById(R.id.btnRecognition).performClick();
        assertEquals(".RecognitionActivity", screen(next(about)));
        // The brochure button starts the PDF viewer for brochure.pdf, the file the viewer tests
        // download.
        about.findViewById(R.id.btnBroucher).performClick();
        Intent brochure = next(about);
        assertEquals(".PDFViewGeneralActivity", screen(brochure));
        assertEquals("brochure.pdf", brochure.getStringExtra("FILE_NAME"));
    }

    @Test
    public void contactUsOpensTheSiteCallsAfterThePermissionAndOpensBranches() {
        ContactUs contact = open(ContactUs.class, null);
        contact.findViewById(R.id.link).performClick();
        assertEquals("http://www.school.example", next(contact).getDataString());

        // The first tap without CALL_PHONE only asks for the permission; after granting, the same
        // tap starts ACTION_CALL to the contact number.
        contact.findViewById(R.id.callicon).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(contact).getAction());
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(APP).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.callicon).performClick();
        Intent call = next(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-0000 0000", call.getDataString());

        // Tapping the bottom area opens the branch list.
        contact.findViewById(R.id.bottomLayout).performClick();
        assertEquals(".OurBranches", screen(next(contact)));
    }

    @Test
    public void ourBranchesListsEveryBranchWithCallsAndDirections() {
        OurBranches branches = open(OurBranches.class, null);
        LinearLayout rows = branches.findViewById(R.id.contentLayout);
        // One row per entry of the Constants1 branch arrays, 54 in all, in array order, so row 53
        // shows BRANCH_NAME[53].
        assertEquals(54, rows.getChildCount());
        assertEquals(Constants1.BRANCH_NAME[53], text(rows.getChildAt(53), R.id.city));
        assertEquals("Phone No:- " + Constants1.BRANHC_PHONE[1], text(rows.getChildAt(1), R.id.phoneno));

        TextView toggle = branches.findViewById(R.id.optionButton);
        // The toggle swaps the map and list, and its label names the view it will switch to next.
        toggle.performClick();
        assertEquals(View.VISIBLE, branches.findViewById(R.id.mapLayout).getVisibility());
        assertEquals(View.GONE, branches.findViewById(R.id.sc).getVisibility());
        assertEquals("List View", toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.VISIBLE, branches.findViewById(R.id.sc).getVisibility());
        assertEquals("MAP View", toggle.getText().toString());

        String[] call = {Manifest.permission.CALL_PHONE};
        rows.getChildAt(1).findViewById(R.id.call).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(branches).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(branches).getLastRequestedPermission().requestedPermissions[0]);
        // The permission result is fed in directly: a denial shows the toast and places no call.
        branches.onRequestPermissionsResult(PermissionUtil.MULTIPLE_PERMISSIONS, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Calling from the APP required permission which you have denied earlier", ShadowToast.getTextOfLatestToast());
        assertNull(next(branches));
        shadowOf(APP).grantPermissions(Manifest.permission.CALL_PHONE);
        // On grant, the number of the row tapped earlier, row 1, is dialled.
        branches.onRequestPermissionsResult(PermissionUtil.MULTIPLE_PERMISSIONS, call, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:" + Constants1.BRANHC_PHONE[1], next(branches).getData().toString());

        rows.getChildAt(2).findViewById(R.id.direction).performClick();
        Intent map = next(branches);
        // Directions open a geo query for the branch address, tied to one maps app package.
        assertEquals("geo:0,0?q=" + Constants1.BRANCH_ADDRESS[2], map.getData().toString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void theMenuBannerTimerStopsWithTheMenu() throws Exception {
        ActivityController<MenuScreen> menu = Robolectric.buildActivity(MenuScreen.class).setup();
        ViewPager pager = menu.get().findViewById(R.id.activity_main_pager);
        // Three banner pages are expected once the adapter is set.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // After the menu is torn down, seven seconds of main-looper time pass; the pager stays on
        // page 0, so the banner timer no longer advances it.
        menu.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void sideMenuOpensTheScreensAndExitUnwinds() throws Exception {
        Intent album = new Intent(APP, GalleryActivity.class).putExtra("category", "AnnualDay").putExtra("count", "3");
        CurriculumTest.choose("3", Constants1.TYPE_VIEW_ACADEMIC);
        Constants1.initSharedPref(APP);
        // regionID 0 is stored before the PDF screen below is opened.
        Constants1.editor.putInt("regionID", 0).commit();
        Intent book = new Intent(APP, PDFViewActivity.class).putExtra("pos", 0).putExtra("cat", "book");
        // Each of these screens has the same drawer and side menu, so one loop checks all eight.
        Activity[] screens = {list(1), open(ContactUs.class, null), open(OurBranches.class, null), open(GalleryActivity.class, album),
                open(EBookActivity.class, null), open(AcademicListActivity.class, null), open(PDFViewActivity.class, book),
                open(CircularActivity.class, null)};
        for (Activity screen : screens) {
            DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            screen.findViewById(R.id.sideicon).performClick();
            // The drawer opens by animation, so scrolling is stepped in 16 ms frames, at most 100,
            // until it reports open.
            for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.END); i++) {
                drawer.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            assertTrue(drawer.isDrawerOpen(Gravity.END));
            ListView menu = screen.findViewById(R.id.list_slidermenu);
            for (int i = 0; i < menu.getCount(); i++) {
                String item = ((NavDrawerItem) menu.getItemAtPosition(i)).title;
                // Each item's title picks the expected effect below; an unknown title fails the
                // test.
                menu.performItemClick(null, i, i);
                Intent started = next(screen);
                switch (item) {
                    case "About us":
                        assertEquals(".AboutUS", screen(started));
                        break;
                    case "Gallery":
                    case "Video":
                        assertEquals(".VideoListActivity", screen(started));
                        assertEquals(item.equals("Gallery") ? 0 : 1, started.getIntExtra("id", -1));
                        break;
                    case "Recognition":
                        assertEquals(".RecognitionActivity", screen(started));
                        break;
                    case "Our Branches":
                        // on Our Branches itself the entry starts the retired list 3, which closes at once
                        assertEquals(screen instanceof OurBranches ? ".VideoListActivity" : ".OurBranches", screen(started));
                        break;
                    case "Contact us":
                        assertEquals(".ContactUs", screen(started));
                        break;
                    case "About Developer":
                        // About Developer shows a dialog instead of starting a screen.
                        assertEquals("About Developer", ((TextView) ShadowDialog.getLatestDialog()
                                .findViewById(android.support.v4.R.id.title)).getText().toString());
                        break;
                    case "Rate App":
                        assertEquals("market://details?id=com.app.iqraschool", started.getDataString());
                        break;
                    case "Share App":
                        assertEquals(Intent.ACTION_SEND, started.getAction());
                        break;
                    case "Exit":
                        // Exit hands EXIT_APP back to the caller and finishes the screen.
                        assertEquals(Constants1.EXIT_APP, shadowOf(screen).getResultCode());
                        assertTrue(screen.isFinishing());
                        break;
                    default:
                        throw new AssertionError(item);
                }
            }
        }
        ContactUs parent = open(ContactUs.class, null);
        // A screen that gets EXIT_APP back from a child passes it on and finishes, so the whole
        // chain unwinds.
        parent.onActivityResult(Constants1.START_ACT, Constants1.EXIT_APP, null);
        assertEquals(Constants1.EXIT_APP, shadowOf(parent).getResultCode());
        assertTrue(parent.isFinishing());
    }
}
