/*
 * Robolectric test of the admin menu. It stores the admin's login preferences, builds the menu
 * activity and checks its two header labels. It then taps each tile and checks which activity
 * starts and which extras that activity receives. Tiles that ask for an academic year go through
 * withYear, which answers the year dialog before the started intent is read. Each started intent
 * is taken from Robolectric's queue in launch order, so every check has to follow its own click.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

public class AdminMenuScreenActivityTest extends AppTest {

    /** Taps the tile, picks 2020-2021 in the year dialog and returns what it started. */
    private static Intent withYear(Activity menu, int tile, Class<? extends Activity> screen) {
        menu.findViewById(tile).performClick();
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Academic Year", shadowOf(years).getTitle().toString());
        // Item index 1 is the second entry of the year list, and the next assertion expects that
        // entry to be 2020-2021.
        shadowOf(years).clickOnItem(1);
        // Picking an item has to close the dialog by itself.
        assertFalse(years.isShowing());
        // The chosen year is checked in the static Constants1 field, not in an extra of the
        // intent.
        assertEquals("2020-2021", Constants1.CURRENT_ACEDMIC_YEAR);
        return started(menu, screen);
    }

    @Test
    public void tilesAskTheYearWhereTheCodeDoesThenOpenTheirScreens() {
        // what LoginActivity stores for admin ADM1
        prefs(Constants1.KEY_ADMINNAME, "ADM1", Constants1.KEY_ADMIN_CODE, "ADM1", Constants1.KEY_ADMINISLOGIN_STATUS, "true",
                Constants1.KEY_ADMINBRANCH_CODE, "MAHIM", Constants1.KEY_ADMINBRANCH_NAME, "MAHIM",
                Constants1.KEY_ADMIN_REGION_CODE, "Mum", Constants1.KEY_ADMIN_REGION_NAME, "Mumbai");
        AdminMenuScreenActivity menu = Robolectric.buildActivity(AdminMenuScreenActivity.class).setup().get();
        View screen = menu.getWindow().getDecorView();
        assertEquals("Welcome, ADM1", textOf(screen, R.id.lblName));
        assertEquals("MAHIM", textOf(screen, R.id.lblBranch));

        // The first tile opens the standards list with id 2, the third tile with id 3 and the
        // fourth tile with id 9.
        assertEquals(2, withYear(menu, R.id.dataLayout1, StandardListActivity.class).getIntExtra("id", 0));
        Intent feedback = withYear(menu, R.id.dataLayout2, FeedbackListActivity.class);
        assertEquals(3, feedback.getIntExtra("TYPE", 0));
        assertEquals("MAHIM", feedback.getStringExtra("BRANCH_CODE"));
        assertEquals("Mum", feedback.getStringExtra("REGION_CODE"));
        assertEquals(3, withYear(menu, R.id.dataLayout3, StandardListActivity.class).getIntExtra("id", 0));
        // The fourth tile shows no year dialog, so its click starts the screen at once.
        menu.findViewById(R.id.dataLayout4).performClick();
        assertEquals(9, started(menu, StandardListActivity.class).getIntExtra("id", 0));
        Intent today = withYear(menu, R.id.dataLayout5, StudentWiseFeesCollectionActivity.class);
        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, hence the +1, and day and month are not zero-padded, so 5
        // March 2024 gives 5/3/2024.
        String date = c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        assertEquals(date, today.getStringExtra("DATE_FROM"));
        assertEquals(date, today.getStringExtra("DATE_TO"));
        assertEquals("MAHIM", today.getStringExtra("BRANCH_CODE"));
        Intent pending = withYear(menu, R.id.dataLayout6, PendingFeesBranchParticularActivity.class);
        assertEquals(4, pending.getIntExtra("TYPE", 0));
        assertEquals("MAHIM", pending.getStringExtra("BRANCH_NAME"));

        // These buttons are found by their label text.
        withText(menu, "Curriculum").performClick();
        // The default of -1 makes the check prove that the id extra is present with value 0,
        // rather than merely missing.
        assertEquals(0, started(menu, StandardListActivity.class).getIntExtra("id", -1));
        withText(menu, "Circular").performClick();
        Intent circulars = started(menu, ManageCircularActivity.class);
        assertEquals("Mum", circulars.getStringExtra("REGION_CODE"));
        assertEquals("Mumbai", circulars.getStringExtra("REGION_NAME"));
    }
}
