/*
 * Exercises the login screen for each role: a parent signs in with a student code and mobile
 * number, while admin, head office, teacher and regional manager sign in with an id and password.
 * Each case first submits wrong credentials and expects an "Invalid" toast with no screen started,
 * then submits correct ones and checks the menu that is started, the welcome label it shows and
 * the shared preferences it reads. Remembered logins are also covered: a parent, head office or
 * manager already logged in is forwarded straight to the menu until logout, while the admin and
 * teacher flags do not skip the form.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.utils.Constants1;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Before
    public void firebase() {
        // the host's part: on a device FirebaseInitProvider makes the default app when the app starts
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** LoginActivity as MenuScreen opens it for the role. */
    private static LoginActivity login(int type) {
        // LOGINTYPE picks the role, and with it the title and which credential check runs on
        // submit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGINTYPE", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void submit(LoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.txtMobileNo)).setText(id);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        // The button is found by its visible text, so a changed label breaks every submit.
        withText(login, "Submit").performClick();
    }

    private static Intent opened(LoginActivity login, Class<? extends Activity> menu) throws Exception {
        // The started screen appears only once the credential check has finished, so this waits
        // for any started intent before started(...) checks its class.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return started(login, menu);
    }

    private static String pref(String key) {
        // A missing key reads as "", so an unset preference fails equality with any expected value
        // instead of throwing.
        return Constants1.sp.getString(key, "");
    }

    @Test
    public void parentLogsInWithStudentCodeAndMobileAndComesBackLoggedInUntilLogout() throws Exception {
        LoginActivity login = login(Constants1.LOGIN_PARENT);
        // The double space is part of the expected title for the parent, teacher and manager
        // roles.
        assertEquals("PARENT  LOGIN", textOf(login.getWindow().getDecorView(), R.id.title));
        // A known student code paired with a mobile number that does not match is rejected with a
        // toast and nothing started.
        submit(login, "S1001", "9000000002");
        waitFor(() -> "Invalid Student Code or Mobile Number".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, "S1001", "9000000001");
        ChildrenListingActivity children = Robolectric.buildActivity(ChildrenListingActivity.class,
                opened(login, ChildrenListingActivity.class)).setup().get();
        // The login screen finishes itself once it starts the children list, so Back does not
        // return to it.
        assertTrue(login.isFinishing());
        assertEquals("Salim Shaikh", pref(Constants1.KEY_PARENTNAME));
        assertEquals("MAHIM", pref(Constants1.KEY_PARENTBRANCH_CODE));
        assertEquals("9000000001", pref(Constants1.KEY_PARENTMOBILE));
        // Two child rows are expected for this parent's mobile number.
        assertEquals(2, ((LinearLayout) children.findViewById(R.id.dataLayout)).getChildCount());

        // After a successful login, opening the parent form again pre-fills the student code and
        // forwards to the list with no submit.
        LoginActivity again = login(Constants1.LOGIN_PARENT);
        assertEquals("S1001", ((EditText) again.findViewById(R.id.txtMobileNo)).getText().toString());
        opened(again, ChildrenListingActivity.class);

        withText(children, "Logout").performClick();
        confirm();
        // After the logout confirmation, a fresh parent form shows an empty code field and starts
        // nothing.
        LoginActivity loggedOut = login(Constants1.LOGIN_PARENT);
        assertEquals("", ((EditText) loggedOut.findViewById(R.id.txtMobileNo)).getText().toString());
        assertNull(shadowOf(loggedOut).getNextStartedActivity());
    }

    @Test
    public void staffLoginsCheckThePasswordThenStoreWhatTheirMenuReadsAndOpenIt() throws Exception {
        // Each row holds the login type, expected title, user id, correct password, menu class,
        // welcome label, one preference key the login stores and that key's expected value.
        Object[][] roles = {
                {Constants1.LOGIN_ADMIN, "ADMIN LOGIN", "ADM1", "admin@123", AdminMenuScreenActivity.class, "Welcome, ADM1",
                        Constants1.KEY_ADMIN_REGION_NAME, "Mumbai"},
                {Constants1.LOGIN_HO, "H.O LOGIN", "HO1", "ho@123", HOMenuScreenActivity.class, "Welcome, Head Office",
                        Constants1.KEY_HOUSERID, "HO1"},
                {Constants1.LOGIN_TEACHER, "TEACHER  LOGIN", "T1", "teach@123", TeacherMenuScreenActivity.class, "Welcome, T1",
                        Constants1.KEY_TEACHERSTANDARD, "5th Std"},
                {Constants1.LOGIN_RM, "RM  LOGIN", "RM1", "rm@123", RMMenuActivity.class, "Welcome, Mumbai Manager",
                        Constants1.KEY_RM_REGION_CODE, "Mum"}};
        for (Object[] role : roles) {
            LoginActivity login = login((Integer) role[0]);
            assertEquals(role[1], textOf(login.getWindow().getDecorView(), R.id.title));
            submit(login, (String) role[2], "wrong");
            // Toast text differs by role, so only its "Invalid" prefix is checked; the null guard
            // covers the time before any toast is shown.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Invalid"));
            assertNull(shadowOf(login).getNextStartedActivity());
            submit(login, (String) role[2], (String) role[3]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) role[4];
            // The menu is built from the intent login started, so it sees the extras and
            // preferences exactly as login left them.
            Activity menu = Robolectric.buildActivity(type, opened(login, type)).setup().get();
            assertEquals(role[5], textOf(menu.getWindow().getDecorView(), R.id.lblName));
            assertEquals(role[7], pref((String) role[6]));
        }
        // Checked after the loop: these keys are written by the admin and teacher logins and are
        // still set after the later role logins.
        assertEquals("ADM1", pref(Constants1.KEY_ADMINNAME));
        assertEquals("MAHIM", pref(Constants1.KEY_TEACHERBRANCHCODE));
    }

    @Test
    public void headOfficeAndManagerOpenTheirMenuDirectlyUntilTheyLogOut() throws Exception {
        // Marks all four staff roles as logged in without going through the form.
        prefs(Constants1.KEY_HOISLOGIN_STATUS, "true", Constants1.KEY_RM_LOGIN_STATUS, "true",
                Constants1.KEY_ADMINISLOGIN_STATUS, "true", Constants1.KEY_TEACHERISLOGIN_STATUS, "true");
        LoginActivity ho = login(Constants1.LOGIN_HO);
        // With its flag set, the head office form finishes immediately and forwards to its menu.
        assertTrue(ho.isFinishing());
        HOMenuScreenActivity menu = Robolectric.buildActivity(HOMenuScreenActivity.class,
                started(ho, HOMenuScreenActivity.class)).setup().get();
        LoginActivity rm = login(Constants1.LOGIN_RM);
        assertTrue(rm.isFinishing());
        started(rm, RMMenuActivity.class);
        // The admin and teacher flags alone do not bypass the form: it stays open and starts
        // nothing.
        for (int type : new int[]{Constants1.LOGIN_ADMIN, Constants1.LOGIN_TEACHER}) {
            LoginActivity form = login(type);
            assertFalse(form.isFinishing());
            assertNull(shadowOf(form).getNextStartedActivity());
        }

        withText(menu, "Logout").performClick();
        confirm();
        // Logout from the head office menu clears its flag, so the form now stays open.
        LoginActivity form = login(Constants1.LOGIN_HO);
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
