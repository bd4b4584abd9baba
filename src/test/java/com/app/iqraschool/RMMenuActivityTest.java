/*
 * Drives the regional manager's menu from a logged-in state, in order: the greeting, the
 * region-wise report, the circulars screen and logout. The login values and the static login type
 * are set before the activity is built, because the greeting is already checked right after setup.
 * Helpers from HOMenuScreenActivityTest read shown text, open the report and return its rows.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RMMenuActivityTest extends AppTest {

    @Test
    public void reportsShowOnlyTheManagersRegionAndItsCircularsAreManaged() throws Exception {
        // what LoginActivity stores for RM1
        prefs(Constants1.KEY_RM_CODE, "RM1", Constants1.KEY_RM_NAME, "Mumbai Manager", Constants1.KEY_RM_REGION_NAME, "Mumbai",
                Constants1.KEY_RM_REGION_ID, "1", Constants1.KEY_RM_REGION_CODE, "Mum", Constants1.KEY_RM_LOGIN_STATUS, "true");
        // LOGIN_TYPE is a static that other tests also assign, so it is set here for this test
        // rather than assumed.
        Constants1.LOGIN_TYPE = Constants1.LOGIN_RM;
        RMMenuActivity menu = Robolectric.buildActivity(RMMenuActivity.class).setup().get();
        assertEquals("Welcome, Mumbai Manager", HOMenuScreenActivityTest.shown(menu, R.id.lblName));

        RegionWiseInformationActivity regions = HOMenuScreenActivityTest.report(menu, R.id.dataLayout4);
        // Only row 0 is visible and numbered 1, while rows 1 and 2 are hidden, so the report lists
        // the manager's single region. The total uses Indian digit grouping, as in 1,14,200.
        assertEquals(View.VISIBLE, HOMenuScreenActivityTest.row(regions, 0).getVisibility());
        assertEquals("1", textOf(HOMenuScreenActivityTest.row(regions, 0), R.id.lblSr));
        assertEquals(View.GONE, HOMenuScreenActivityTest.row(regions, 1).getVisibility());
        assertEquals(View.GONE, HOMenuScreenActivityTest.row(regions, 2).getVisibility());
        assertEquals("Total Pending : Rs. 1,14,200", HOMenuScreenActivityTest.shown(regions, R.id.lblTotalVaue));

        menu.findViewById(R.id.dataLayout5).performClick();
        Intent circulars = started(menu, ManageCircularActivity.class);
        // The circulars screen gets the region code and name that were stored at login.
        assertEquals("Mum", circulars.getStringExtra("REGION_CODE"));
        assertEquals("Mumbai", circulars.getStringExtra("REGION_NAME"));

        withText(menu, "Logout").performClick();
        // Logout first asks for confirmation. Only after it is confirmed does the login flag hold
        // the string "false" and the menu finish.
        confirm();
        assertEquals("false", Constants1.sp.getString(Constants1.KEY_RM_LOGIN_STATUS, ""));
        assertTrue(menu.isFinishing());
    }
}
