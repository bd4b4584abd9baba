/*
 * Robolectric tests of the head office's per-branch feedback list. feedback() seeds the stub
 * server, and the static Constants1 login type and current academic year are set before
 * openMahim() starts the screen. The list must show only MAHIM rows of that year. For a
 * head-office login, a long press followed by confirmation acknowledges a row on the server and
 * removes it from the list; once the list is empty, a message replaces it. A refusal from the
 * server appears as a toast, and an admin login can only read the list.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.stubserver.StubServer;
import com.app.utils.Constants1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackListActivityTest extends AppTest {

    private static void feedback(String id, String student, String branch, String year, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("FEED_ID", id);
        row.addProperty("STUDENT_CODE", student);
        row.addProperty("BRANCH_CODE", branch);
        row.addProperty("ACADEMIC_YEAR", year);
        row.addProperty("FEED_DESC", text);
        // The id is used as the day, so it must be one digit: id "1" gives "2021-02-01 15:20:00",
        // shown as "01-Feb-2021".
        row.addProperty("DATE", "2021-02-0" + id + " 15:20:00");
        row.addProperty("IS_ACK", "0");
        SERVER.table("feedback").add(row);
    }

    @Test
    public void branchFeedbackIsListedAndAcknowledgedByHeadOffice() throws Exception {
        feedback("1", "S1001", "MAHIM", "2020-2021", "More sports please");
        feedback("2", "S1003", "MAHIM", "2020-2021", "Bus was late twice");
        // Excluded because of its branch; the next row is excluded because of its year.
        feedback("3", "S2001", "KURLA", "2020-2021", "Other branch");
        feedback("4", "S1004", "MAHIM", "2019-2020", "Other year");
        // These statics are read by the screen, so they must be set before openMahim(); they stay
        // set for later tests unless reset elsewhere.
        Constants1.LOGIN_TYPE = Constants1.LOGIN_HO;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        FeedbackListActivity activity = openMahim();
        final LinearLayout rows = activity.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        // Only ids 1 and 2 match both MAHIM and 2020-2021.
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("More sports please", textOf(first, R.id.lblFeedBack));
        assertEquals("01-Feb-2021", textOf(first, R.id.lblFeedbackDate));
        // On this screen the third label shows the student code, not the name.
        assertEquals("Student Code : S1001", textOf(first, R.id.lblStudentCode));

        // A long press on a row opens the confirmation dialog checked below.
        first.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Confirmation", shadowOf(confirm).getTitle().toString());
        // Confirming sends the acknowledgement; the row then leaves the list and the server row's
        // IS_ACK changes from "0" to "1".
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Bus was late twice", textOf(rows.getChildAt(0), R.id.lblFeedBack));
        assertEquals("1", SERVER.row("feedback", "FEED_ID", "1").get("IS_ACK").getAsString());

        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Here messageLayout is a TextView, and it carries the empty-list text.
        final TextView message = activity.findViewById(R.id.messageLayout);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("No Feedback Available!", message.getText().toString());
        // The emptied list has no children, and the message view is visible instead.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aRefusedAcknowledgementShowsItsOwnMessage() throws Exception {
        feedback("1", "S1001", "MAHIM", "2020-2021", "More sports please");
        // Replaces the stub's handler for the acknowledge call with a refusal that carries its own
        // message text.
        SERVER.on("feedbackMarkAck", data -> StubServer.reply(false, "Feedback is already acknowledged"));
        Constants1.LOGIN_TYPE = Constants1.LOGIN_HO;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        final LinearLayout rows = openMahim().findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performLongClick();
        // Confirms the latest dialog through the shared helper.
        confirm();
        // The refusal reaches the user as a toast with the server's text.
        waitFor(() -> "Feedback is already acknowledged".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void adminOnlyReadsTheList() throws Exception {
        feedback("1", "S1001", "MAHIM", "2020-2021", "More sports please");
        Constants1.LOGIN_TYPE = Constants1.LOGIN_ADMIN;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        FeedbackListActivity activity = openMahim();
        final LinearLayout rows = activity.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        // performLongClick returns false because nothing consumes the press for an admin, so no
        // dialog opens.
        assertFalse(rows.getChildAt(0).performLongClick());
        // The server row stays unacknowledged.
        assertEquals("0", SERVER.row("feedback", "FEED_ID", "1").get("IS_ACK").getAsString());
    }

    /** As AdminMenuScreenActivity and BranchWiseInformationActivity (TYPE 3) open it. */
    private static FeedbackListActivity openMahim() {
        // Empty DATE_FROM and DATE_TO are passed, and TYPE 3 selects the feedback list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class)
                .putExtra("TYPE", 3).putExtra("REGION_CODE", "Mum").putExtra("REGION_NAME", "Mumbai")
                .putExtra("DATE_FROM", "").putExtra("DATE_TO", "").putExtra("REGION_COLOR", "#ED701E")
                .putExtra("BRANCH_CODE", "MAHIM").putExtra("BRANCH_NAME", "MAHIM");
        return Robolectric.buildActivity(FeedbackListActivity.class, intent).setup().get();
    }
}
