/*
 * Robolectric test that the student list sends each login type to a different next screen. It sets
 * the static login type, the shared preferences and the intent extras that the list reads, then
 * clicks a row and inspects the intent it starts. The steps run in sequence and reuse the same
 * static state, so each one must set its login type before building its list. The last step checks
 * the empty-class message.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StudentListActivityTest extends AppTest {

    /**
     * The list is built from the given intent and filled asynchronously. The helper waits until
     * the requested row exists, clicks it and returns the intent that was started, without
     * consuming any later one.
     */
    private static Intent openRow(Intent intent, int row) throws Exception {
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        LinearLayout rows = list.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void eachLoginOpensItsStudentScreenAndBlockedStudentsAreGreyed() throws Exception {
        // Blocking S1003 on the server should grey its row and pass block status 1 to the fee
        // collection screen.
        SERVER.row("students", "STUDENT_CODE", "S1003").addProperty("BLOCKED", "1");
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        // An admin login reads its branch and standard from these preference keys, and the editor
        // only exists after initSharedPref.
        Constants1.editor.putString(Constants1.KEY_ADMINBRANCH_CODE, "MAHIM").putString(Constants1.KEY_ADMINBRANCH_NAME, "MAHIM")
                .putString(Constants1.KEY_ADMINSTANDARDCODE, "5th Std").putString(Constants1.KEY_ADMINSTANDARDNAME, "5th Standard").commit();
        Constants1.LOGIN_TYPE = Constants1.LOGIN_ADMIN;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class).putExtra("REQTYPE", 2)).setup().get();
        LinearLayout rows = list.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() == 3);
        // S1003 is row 1 of the 5th Std class at MAHIM, and a blocked row has a transparent
        // (0x00000000) background.
        assertEquals(0x00000000, ((ColorDrawable) rows.getChildAt(1).getBackground()).getColor()); // blocked: transparent row
        rows.getChildAt(1).performClick();
        Intent fees = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentFeesCollectionActivity.class.getName(), fees.getComponent().getClassName());
        // The region code "Mum" is not in the extras built here, so it comes from the student data
        // the list fetched.
        assertEquals("S1003 1 2020-2021 Mum", fees.getStringExtra("studentNumber") + " " + fees.getStringExtra("studentBlockStatus")
                + " " + fees.getStringExtra("studentAcedemicYear") + " " + fees.getStringExtra("studentRegionCode"));

        Constants1.LOGIN_TYPE = Constants1.LOGIN_HO;
        // With a head-office login, the branch and standard come from the extras, and the row
        // opens the fee details screen in view mode.
        Intent view = openRow(new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class)
                .putExtra("STANDARDCODE", "5th Std").putExtra("BRANCHCODE", "MAHIM").putExtra("BRANCH_NAME", "MAHIM"), 0);
        assertEquals(StudentFeesDetailsActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("VIEW", view.getStringExtra("TYPE"));

        TeacherWorkTests.teacher("5th Std");
        // A teacher list for TERM marks opens the report card screen, passing the type along. Row
        // 2 is S1004.
        Intent marks = openRow(new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class).putExtra("TYPE", "TERM"), 2);
        assertEquals(ReportCardCreateActivity.class.getName(), marks.getComponent().getClassName());
        assertEquals("TERM S1004", marks.getStringExtra("TYPE") + " " + marks.getStringExtra("studentNumber"));

        TeacherWorkTests.teacher("9th Std"); // a class with no students
        StudentListActivity empty = Robolectric.buildActivity(StudentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class).putExtra("TYPE", "TERM")).setup().get();
        View message = empty.findViewById(R.id.messageLayout);
        // The message text is polled because the fetch for 9th Std finishes asynchronously and
        // returns no students.
        waitFor(() -> textOf(empty.getWindow().getDecorView(), R.id.messageLayout).equals("No Student Record Found!!"));
        assertEquals(View.VISIBLE, message.getVisibility());
    }
}
