/*
 * Tests the per-region circular list: a regional manager sees the existing circulars, adds one
 * through the create screen with its length checks and deletes one, while any other login type can
 * only read the list. REGION_CODE and REGION_NAME extras choose the region, and the static
 * Constants1.LOGIN_TYPE decides whether the add and delete controls show, so each test sets it
 * before opening the list. Server rows are read afterwards to confirm who created a circular and
 * that a deleted one is gone.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ManageCircularActivityTest extends AppTest {

    /**
     * Launches the list as another screen would, with the region code used for loading and the
     * name used for the header.
     */
    private static ManageCircularActivity open(String code, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageCircularActivity.class)
                .putExtra("REGION_CODE", code).putExtra("REGION_NAME", name);
        return Robolectric.buildActivity(ManageCircularActivity.class, intent).setup().get();
    }

    @Test
    public void regionManagerAddsAndDeletesCirculars() throws Exception {
        Constants1.LOGIN_TYPE = Constants1.LOGIN_RM;
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        // The manager code stored here is what the create screen records as CREATED_BY.
        Constants1.editor.putString(Constants1.KEY_RM_CODE, "RM1").commit();
        ManageCircularActivity list = open("Mum", "Mumbai");
        final LinearLayout rows = list.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Mumbai", textOf(list.getWindow().getDecorView(), R.id.lblRegionName));
        assertEquals(1, rows.getChildCount());
        assertEquals("Annual Day", textOf(rows.getChildAt(0), R.id.lblTitle));
        assertEquals("Published on: 05 Jan, 2021 10:30", textOf(rows.getChildAt(0), R.id.lblPublishedDate));

        list.findViewById(R.id.lblAddNew).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        final CircularCreateActivity create = Robolectric.buildActivity(CircularCreateActivity.class, started).setup().get();
        assertEquals("Mumbai", textOf(create.getWindow().getDecorView(), R.id.lblRegionName));
        EditText title = create.findViewById(R.id.txtTitle);
        EditText description = create.findViewById(R.id.txtDescription);
        // Trimmed, " Fees " has four characters, which fails the more-than-5 title rule although
        // its raw length is 6, so submit shows the title toast.
        title.setText(" Fees ");
        description.setText("Pay the second term fees by 10 March.");
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Circular Title should be more than 5 Character", ShadowToast.getTextOfLatestToast());
        title.setText("Holiday");
        // Likewise "  Closed.  " trims to "Closed.", 7 characters, failing the more-than-10
        // description rule although its raw length is 11.
        description.setText("  Closed.  ");
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Circular Description should be more than 10 Character", ShadowToast.getTextOfLatestToast());
        description.setText("School stays closed on Friday.");
        create.findViewById(R.id.btnSubmit).performClick();
        // A valid circular is published and the create screen finishes itself.
        waitFor(create::isFinishing);
        assertEquals("Circular published", ShadowToast.getTextOfLatestToast());
        // The new circular gets id 3 and records the manager code stored above as its creator.
        assertEquals("RM1", SERVER.row("circulars", "CIRCULAR_ID", "3").get("CREATED_BY").getAsString());
        // Even a cancelled result makes the list reload, which now shows two rows.
        shadowOf(list).receiveResult(started, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows.getChildCount() == 2);
        list.findViewById(R.id.lblAddNew).performClick();
        // A HOME result code instead makes the list finish, unwinding toward the menu.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Constants1.HOME, null);
        assertTrue(list.isFinishing());

        ManageCircularActivity again = open("Mum", "Mumbai");
        final LinearLayout newRows = again.findViewById(R.id.dataLayout);
        waitFor(() -> newRows.getChildCount() == 2);
        assertEquals("Holiday", textOf(newRows.getChildAt(1), R.id.lblTitle));
        assertEquals("School stays closed on Friday.", textOf(newRows.getChildAt(1), R.id.lblDescription));
        // Deleting the first row removes circular 1 and finishes the screen after the confirmation
        // toast.
        newRows.getChildAt(0).findViewById(R.id.lblDelete).performClick();
        waitFor(again::isFinishing);
        assertEquals("Circular deleted", ShadowToast.getTextOfLatestToast());
        assertNull(SERVER.row("circulars", "CIRCULAR_ID", "1"));
    }

    @Test
    public void othersOnlyReadTheirRegionsCirculars() throws Exception {
        Constants1.LOGIN_TYPE = Constants1.LOGIN_PARENT;
        // For a parent the region's circulars load, but the add link and each row's delete link
        // are hidden.
        ManageCircularActivity list = open("MH", "Maharashtra");
        final LinearLayout rows = list.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Term 1 exams", textOf(rows.getChildAt(0), R.id.lblTitle));
        assertEquals(View.GONE, list.findViewById(R.id.lblAddNew).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.lblDelete).getVisibility());

        final ManageCircularActivity none = open("CH", "Chennai");
        final TextView message = none.findViewById(R.id.messageLayout);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // A region with no circulars shows this tappable message instead of rows.
        assertEquals("No circular published for this region\n\nClick here to refresh!!", message.getText().toString());

        // With the list request answered by nothing, the screen shows the connection error message
        // instead.
        SERVER.on("regionWiseCircularList", data -> null);
        final TextView error = open("MH", "Maharashtra").findViewById(R.id.messageLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.getText().toString().startsWith("It seems you don't have active internet connection"));
    }
}
