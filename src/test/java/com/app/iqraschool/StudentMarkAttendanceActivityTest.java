/*
 * Robolectric tests of the teacher's attendance register for the 5th Std class. open() builds the
 * register and waits for its three students. Clicking a row toggles that student between present
 * and absent and updates the two counts. Clicking the absent count opens a confirmation dialog
 * whose submit button stores the day's attendance through the activity's apiInterface and finishes
 * the activity. pick() changes the date through the date picker, which reloads the list. The tests
 * read results back from the server's attendance table.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class StudentMarkAttendanceActivityTest extends AppTest {

    @Before
    public void teacherLoggedIn() {
        // Every test needs a teacher login for 5th Std, because the register lists that class.
        TeacherWorkTests.teacher("5th Std");
    }

    private static StudentMarkAttendanceActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentMarkAttendanceActivity.class).putExtra("id", 2);
        StudentMarkAttendanceActivity register = Robolectric.buildActivity(StudentMarkAttendanceActivity.class, intent).setup().get();
        LinearLayout rows = register.findViewById(R.id.dataLayout);
        // The list is filled by an asynchronous fetch, so tests proceed only once all 3 students
        // are shown.
        waitFor(() -> rows.getChildCount() == 3);
        return register;
    }

    private static String count(StudentMarkAttendanceActivity register, int id) {
        return ((TextView) register.findViewById(id)).getText().toString();
    }

    private static void pick(StudentMarkAttendanceActivity register, LocalDate date) {
        register.findViewById(R.id.dateLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so LocalDate's month 1 to 12 is shifted down by
        // one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int background(LinearLayout rows, int row) {
        // The drawable's source resource id shows whether a row shows as present (green_circle) or
        // absent (read_circle).
        return shadowOf(rows.getChildAt(row).findViewById(R.id.lblAttendanceOption).getBackground()).getCreatedFromResId();
    }

    @Test
    public void teacherMarksOneAbsentSubmitsAndTheDateReopensAsStored() throws Exception {
        StudentMarkAttendanceActivity register = open();
        LinearLayout rows = register.findViewById(R.id.dataLayout);
        // An unmarked date starts with every student present: 3 present, 0 absent.
        assertEquals("3 0", count(register, R.id.lblPresentCount) + " " + count(register, R.id.lblAbsentCount));
        rows.getChildAt(1).performClick(); // Omar Qureshi
        assertEquals("2 1", count(register, R.id.lblPresentCount) + " " + count(register, R.id.lblAbsentCount));
        assertEquals(R.drawable.read_circle, background(rows, 1));

        // Clicking the absent count opens the confirmation dialog. It lists only the absent
        // students, here S1003, and states today's date.
        register.findViewById(R.id.lblAbsentCount).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.lblCofirmMsg)).getText().toString()
                .startsWith("Make sure below mentioned Student's (Total 1) are ABSENT on " + LocalDate.now()));
        LinearLayout absent = confirm.findViewById(R.id.dataLayout);
        assertEquals(1, absent.getChildCount());
        assertEquals("S1003", ((TextView) absent.getChildAt(0).findViewById(R.id.lblStudentID)).getText().toString());
        confirm.findViewById(R.id.btnSubmit).performClick();
        waitFor(register::isFinishing);
        assertEquals("Attendance saved: 2 present, 1 absent", ShadowToast.getTextOfLatestToast());
        String today = LocalDate.now().toString();
        // Submitting stores one row per student for today: IS_PRESENT is "0" for the absent
        // student and "1" for the others.
        assertEquals("0", SERVER.row("attendance", "STUDENT_CODE", "S1003", "ATT_DATE", today).get("IS_PRESENT").getAsString());
        assertEquals("1", SERVER.row("attendance", "STUDENT_CODE", "S1001", "ATT_DATE", today).get("IS_PRESENT").getAsString());

        // Reopening the same date must show the stored marks rather than all present: row 1 is red
        // and row 0 is green.
        StudentMarkAttendanceActivity again = open();
        LinearLayout stored = again.findViewById(R.id.dataLayout);
        assertEquals("2 1", count(again, R.id.lblPresentCount) + " " + count(again, R.id.lblAbsentCount));
        assertEquals(R.drawable.read_circle, background(stored, 1));
        assertEquals(R.drawable.green_circle, background(stored, 0));

        // yesterday is not marked: everyone starts present
        pick(again, LocalDate.now().minusDays(1));
        waitFor(() -> stored.getChildCount() == 3);
        assertEquals("3 0", count(again, R.id.lblPresentCount) + " " + count(again, R.id.lblAbsentCount));

        // a date with nobody in the class leaves nothing of yesterday's list to submit
        for (JsonObject student : SERVER.rows("students", "BRANCH_CODE", "MAHIM", "STANDARD", "5th Std")) {
            student.addProperty("STANDARD", "6th Std");
        }
        pick(again, LocalDate.now().minusDays(2));
        waitFor(() -> count(again, R.id.messageLayout).equals("No Student Record Found!!"));
        assertEquals("0 0", count(again, R.id.lblPresentCount) + " " + count(again, R.id.lblAbsentCount));
        // With no students, the counts read 0 0 and the present count loses its click listener, so
        // nothing from yesterday's list can be submitted.
        assertFalse(again.findViewById(R.id.lblPresentCount).hasOnClickListeners());
    }

    @Test
    public void submitRetriedAfterAFailureSendsTheWholeAbsentCode() throws Exception {
        StudentMarkAttendanceActivity register = open();
        ((LinearLayout) register.findViewById(R.id.dataLayout)).getChildAt(1).performClick(); // Omar Qureshi, S1003
        register.findViewById(R.id.lblAbsentCount).performClick();
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit);
        APIInterface online = register.apiInterface;
        // APIClient reads the URL property when the client is created. The test points it at a
        // port nothing listens on, builds a failing interface, and restores the property right
        // away so later clients reach SERVER again.
        System.setProperty("iqra.api.url", "http://127.0.0.1:1/api/"); // the network drops: nothing listens there
        register.apiInterface = APIClient.getClient().create(APIInterface.class);
        System.setProperty("iqra.api.url", SERVER.apiUrl());
        submit.performClick();
        // The failed submit shows the message layout and leaves the activity open, with the same
        // dialog button still usable.
        waitFor(() -> register.findViewById(R.id.messageLayout).getVisibility() == View.VISIBLE);
        register.apiInterface = online;
        // Retrying with the working interface must still save S1003 as absent, so the first
        // failure must not have cleared the absent list.
        submit.performClick();
        waitFor(register::isFinishing);
        assertEquals("0", SERVER.row("attendance", "STUDENT_CODE", "S1003", "ATT_DATE", LocalDate.now().toString())
                .get("IS_PRESENT").getAsString());
    }
}
