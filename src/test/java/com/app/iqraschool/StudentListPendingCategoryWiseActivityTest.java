/*
 * Robolectric tests of the screen listing students who have not paid one fee head in one standard
 * of a branch. The screen is opened as the standard list would open it. The tests then click the
 * per-row block, notify-all and block-all controls and check the effect through the server's
 * students and notifications tables. The order of steps matters because each action changes server
 * rows that the next assertion reads.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StudentListPendingCategoryWiseActivityTest extends AppTest {

    /** As StandardListActivity opens it for a fee head (PARTICULAR_ID) and a standard of a branch. */
    private static StudentListPendingCategoryWiseActivity open(int head, String standard, String branch) {
        // The year has to be set before the activity is built, because the defaulter lists below
        // are for 2020-2021.
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListPendingCategoryWiseActivity.class)
                .putExtra("PARTICULAR_ID", head).putExtra("STANDARDCODE", standard)
                .putExtra("BRANCHCODE", branch).putExtra("BRANCH_NAME", branch);
        return Robolectric.buildActivity(StudentListPendingCategoryWiseActivity.class, intent).setup().get();
    }

    private static String blocked(String student) {
        // BLOCKED is stored as the string "0" or "1", so it is read with getAsString.
        return SERVER.row("students", "STUDENT_CODE", student).get("BLOCKED").getAsString();
    }

    @Test
    public void defaultersOfAHeadAreBlockedAndReminded() throws Exception {
        // 1st month fees of 5th Std at MAHIM: S1003 has a receipt for it
        StudentListPendingCategoryWiseActivity activity = open(6, "5th Std", "MAHIM");
        final LinearLayout rows = activity.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("1st Month Fees", textOf(activity.getWindow().getDecorView(), R.id.lblCategory));
        // Only S1001 and S1004 owe this head, because S1003's receipt takes it off the list. Each
        // row owes the 800 monthly fee.
        assertEquals(2, rows.getChildCount());
        assertEquals("Ayaan Shaikh", textOf(rows.getChildAt(0), R.id.lblStudentName));
        assertEquals("(S1001)", textOf(rows.getChildAt(0), R.id.lblStudentID));
        assertEquals("Rs. 800", textOf(rows.getChildAt(0), R.id.lblAmount));
        assertEquals("(S1004)", textOf(rows.getChildAt(1), R.id.lblStudentID));

        // Blocking one row must change only that student, so S1004 is checked to still be "0".
        rows.getChildAt(0).findViewById(R.id.lblBlock).performClick();
        waitFor(() -> "Student blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", blocked("S1001"));
        assertEquals("0", blocked("S1004"));

        activity.findViewById(R.id.lblNotificationAll).performClick();
        waitFor(() -> "Reminder sent".equals(ShadowToast.getTextOfLatestToast()));
        // Notifying all sends one reminder per listed student, 2 here. The message names the
        // head's key and the standard, and it does not block anyone.
        assertEquals(2, SERVER.rows("notifications", "MSG_TITLE", "FEES REMINDER!").size());
        assertEquals("It seems you have not yet paid the MONTH_1_FEES for the child studying in 5th Std."
                        + " Kindly requested you to pay the Fees as early as possible.",
                SERVER.row("notifications", "STUDENT_CODE", "S1004", "MSG_TITLE", "FEES REMINDER!").get("MSG").getAsString());
        assertEquals("0", blocked("S1004"));

        activity.findViewById(R.id.lblBlockAll).performClick();
        // The total of 3 "Student Blocked!" notifications is one from the single block earlier
        // plus one for each of the 2 listed rows.
        waitFor(() -> SERVER.rows("notifications", "MSG_TITLE", "Student Blocked!").size() == 3);
        assertEquals("1", blocked("S1004"));
    }

    @Test
    public void noDefaultersNothingToBlock() throws Exception {
        // Head 0 for 1st Std at KURLA has no defaulters. The test waits for the screen's toast so
        // the empty fetch has finished before blocking is tried.
        final StudentListPendingCategoryWiseActivity activity = open(0, "1st Std", "KURLA");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        activity.findViewById(R.id.lblBlockAll).performClick();
        // An empty list makes block-all show an error dialog and send no notifications.
        assertEquals("Block Error", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(0, SERVER.table("notifications").size());
    }
}
