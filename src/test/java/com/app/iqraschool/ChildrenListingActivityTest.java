/*
 * Tests the parent's children list. A loginChkParent request is sent to the test server over HTTP,
 * and its reply is stored in preferences with the parent's details. The activity then builds one
 * row per child from that stored reply. The first test checks the rows, the blocked-child alert,
 * and the Curriculum, Circular and Logout buttons. The second starts the screen with the AUTO
 * extra, so it refreshes the saved login itself: once against an HTTP error and once against no
 * server. Both times it expects a toast and the activity finishing.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.utils.Constants1;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class ChildrenListingActivityTest extends AppTest {

    @Test
    public void listsTheChildrenAndOpensTheirPagesCurriculumCircularsAndLogout() throws Exception {
        // S1002 is blocked in the server data before the login request, so the stored reply
        // reflects it.
        SERVER.row("students", "STUDENT_CODE", "S1002").addProperty("BLOCKED", "1");
        // what LoginActivity stores after the parent of S1001 logged in
        String reply;
        // The request JSON is URL-encoded into the data query parameter of index.php.
        try (InputStream in = new URL(SERVER.apiUrl() + "index.php?data=" + URLEncoder.encode(
                "{\"req_type\":\"loginChkParent\",\"data\":{\"STUDENT_CODE\":\"S1001\",\"MOBILE\":\"9000000001\"}}", "UTF-8")).openStream()) {
            // The \A delimiter makes next() return the whole response body as one token.
            reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        prefs(Constants1.KEY_PARENTNAME, "Salim Shaikh", Constants1.KEY_PARENTREGIONCODE, "Mum",
                Constants1.KEY_PARENTBRANCH_NAME, "MAHIM", Constants1.KEY_PARENTBRANCH_CODE, "MAHIM",
                Constants1.KEY_PARENTISLOGIN_STATUS, "true", Constants1.KEY_PARENTMOBILE, "9000000001",
                Constants1.KEY_PARENT_LOGINSTUDENTCODE, "S1001", Constants1.KEY_PARENTLOGINRESPONSE, reply);
        ChildrenListingActivity children = Robolectric.buildActivity(ChildrenListingActivity.class).setup().get();
        View screen = children.getWindow().getDecorView();
        assertEquals("Welcome, Salim Shaikh", textOf(screen, R.id.lblWelcome));
        assertEquals("MAHIM", textOf(screen, R.id.lblBranch));
        LinearLayout rows = children.findViewById(R.id.dataLayout);
        // The reply holds two children for this mobile number, so the list has two rows.
        assertEquals(2, rows.getChildCount());
        assertEquals("Ayaan Shaikh", textOf(rows.getChildAt(0), R.id.lblStudentName));
        assertEquals("Student Code: S1001", textOf(rows.getChildAt(0), R.id.lblStudentCode));
        assertEquals("5th Std", textOf(rows.getChildAt(0), R.id.lblStudentStandard));
        assertEquals("Zara Shaikh", textOf(rows.getChildAt(1), R.id.lblStudentName));

        rows.getChildAt(0).performClick();
        // The row index is passed on as position, the same extra ChildAttendanceRecordActivityTest
        // opens that screen with.
        assertEquals(0, started(children, ChildAttendanceRecordActivity.class).getIntExtra("position", -1));
        rows.getChildAt(1).performClick();
        assertEquals("Access Blocked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Tapping the blocked child shows the alert and starts no activity.
        assertNull(shadowOf(children).getNextStartedActivity());

        withText(children, "Curriculum").performClick();
        Intent curriculum = started(children, StandardListActivity.class);
        // The standards list is built from the intent the button started, to check which standards
        // a parent sees.
        StandardListActivity standards = Robolectric.buildActivity(StandardListActivity.class, curriculum).setup().get();
        LinearLayout list = standards.findViewById(R.id.contentLayout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Hidden rows are skipped, and only visible titles are joined with semicolons.
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(textOf(list.getChildAt(i), R.id.title)).append(';');
            }
        }
        assertEquals("JR. KG;5th Standard;", shown.toString());

        withText(children, "Circular").performClick();
        assertEquals("Mum", started(children, ManageCircularActivity.class).getStringExtra("REGION_CODE"));

        withText(children, "Logout").performClick();
        assertEquals("Logout Confirmation", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // confirm presses YES and idles the looper, so the logout has run before the checks.
        confirm();
        assertEquals("false", Constants1.sp.getString(Constants1.KEY_PARENTISLOGIN_STATUS, ""));
        assertTrue(children.isFinishing());
    }

    @Test
    public void aFailedRefreshOfTheSavedLoginSaysSoAndCloses() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as FirebaseInitProvider on a device
        prefs(Constants1.KEY_PARENTMOBILE, "9000000001", Constants1.KEY_PARENT_LOGINSTUDENTCODE, "S1001");
        // an HTTP error status, then no server at all
        for (String api : new String[]{SERVER.contentUrl() + "/", "http://127.0.0.1:1/"}) {
            // Nothing normally listens on loopback port 1, so the connection is refused.
            System.setProperty("iqra.api.url", api);
            try {
                Intent auto = new Intent(RuntimeEnvironment.getApplication(), ChildrenListingActivity.class).putExtra("AUTO", "AUTO");
                ChildrenListingActivity children = Robolectric.buildActivity(ChildrenListingActivity.class, auto).setup().get();
                // The activity finishes only after the failed reply is handled on the main looper.
                waitFor(children::isFinishing);
                assertEquals("Unable to fetch the Child Details, please try again", ShadowToast.getTextOfLatestToast());
            } finally {
                System.setProperty("iqra.api.url", SERVER.apiUrl());
            }
        }
    }
}
