package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;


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
        TeacherWorkTests.teacher("5th Std");
    }

    private static StudentMarkAttendanceActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentMarkAttendanceActivity.class).putExtra("id", 2);
        StudentMarkAttendanceActivity register = Robolectric.buildActivity(StudentMarkAttendanceActivity.class, intent).setup().get();
        LinearLayout rows = register.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() == 3);
        return register;
    }

    private static String count(StudentMarkAttendanceActivity register, int id) {
        return ((TextView) register.findViewById(id)).getText().toString();
    }

    private static int background(LinearLayout rows, int row) {
        return shadowOf(rows.getChildAt(row).findViewById(R.id.lblAttendanceOption).getBackground()).getCreatedFromResId();
    }

    @Test
    public void teacherMarksOneAbsentSubmitsAndTheDateReopensAsStored() throws Exception {
        StudentMarkAttendanceActivity register = open();
        LinearLayout rows = register.findViewById(R.id.dataLayout);
        assertEquals("3 0", count(register, R.id.lblPresentCount) + " " + count(register, R.id.lblAbsentCount));
        rows.getChildAt(1).performClick(); // Omar Qureshi
        assertEquals("2 1", count(register, R.id.lblPresentCount) + " " + count(register, R.id.lblAbsentCount));
        assertEquals(R.drawable.read_circle, background(rows, 1));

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
        assertEquals("0", SERVER.row("attendance", "STUDENT_CODE", "S1003", "ATT_DATE", today).get("IS_PRESENT").getAsString());
        assertEquals("1", SERVER.row("attendance", "STUDENT_CODE", "S1001", "ATT_DATE", today).get("IS_PRESENT").getAsString());

        StudentMarkAttendanceActivity again = open();
        LinearLayout stored = again.findViewById(R.id.dataLayout);
        assertEquals("2 1", count(again, R.id.lblPresentCount) + " " + count(again, R.id.lblAbsentCount));
        assertEquals(R.drawable.read_circle, background(stored, 1));
        assertEquals(R.drawable.green_circle, background(stored, 0));

        // yesterday is not marked: everyone starts present
        again.findViewById(R.id.dateLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored.getChildCount() == 3);
        assertEquals("3 0", count(again, R.id.lblPresentCount) + " " + count(again, R.id.lblAbsentCount));
    }
}
