/*
 * Robolectric tests of the teacher's view of parents' feedback. feedback() seeds the stub server's
 * feedback table, and open() starts the screen with the extras the teacher menu sends. Each test
 * then polls until the screen's asynchronous load has filled dataLayout, and reads each row
 * through row(). The first test checks that only rows of the teacher's standard are listed. The
 * second makes the first load fail, then recovers by clicking the message view.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedbackForTeacherActivityTest extends AppTest {

    /** A row as the parents' feedback form stores it (insertFeedback). */
    private static void feedback(String id, String student, String standard, String text) {
        // Builds one stored row from key/value pairs, so every row has the same eleven columns and
        // differs only in id, student, standard and text.
        JsonObject row = new JsonObject();
        String[][] fields = {{"FEED_ID", id}, {"STUDENT_CODE", student}, {"BRANCH_CODE", "MAHIM"}, {"STANDARD", standard},
                {"FEED_DESC", text}, {"REGION_CODE", "Mum"}, {"FEED_TYPE", "1"}, {"MOBILE", "9000000001"},
                {"ACADEMIC_YEAR", "2020-2021"}, {"DATE", "2021-01-1" + id + " 09:30:00"}, {"IS_ACK", "0"}};
        for (String[] field : fields) {
            row.addProperty(field[0], field[1]);
        }
        // Appends the row to the stub server's feedback table, which the screen reads when it
        // loads.
        SERVER.table("feedback").add(row);
    }

    /** The screen as the teacher menu starts it. */
    private static FeedbackForTeacherActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackForTeacherActivity.class)
                .putExtra("REGION_CODE", "Mum").putExtra("REGION_NAME", "Mumbai").putExtra("BRANCH_CODE", "MAHIM")
                .putExtra("BRANCH_NAME", "MAHIM").putExtra("STANDARD_CODE", "5th Std").putExtra("REGION_COLOR", "#ED701E")
                .putExtra("id", 2);
        // setup() runs the activity through create, start and resume, so the screen has already
        // started its load when it is returned.
        return Robolectric.buildActivity(FeedbackForTeacherActivity.class, intent).setup().get();
    }

    @Test
    public void teacherReadsTheParentsFeedbackOfTheClass() throws Exception {
        // Prepares the teacher through TeacherWorkTests for "5th Std", the same standard that
        // open() passes as STANDARD_CODE.
        TeacherWorkTests.teacher("5th Std");
        feedback("1", "S1003", "5th Std", "Please share the test syllabus");
        // Belongs to another standard, so it must not appear; that is why two rows are expected,
        // not three.
        feedback("2", "S1002", "Jr Kg", "Other class");
        feedback("3", "S1001", "5th Std", "Thanks for the extra class");
        FeedbackForTeacherActivity screen = open();
        assertEquals("MAHIM", ((TextView) screen.findViewById(R.id.lblBranchName)).getText().toString());
        LinearLayout rows = screen.findViewById(R.id.dataLayout);
        // The rows arrive asynchronously, so the test polls the child count before reading any
        // row.
        waitFor(() -> rows.getChildCount() == 2);
        // Rows follow the stored order (ids 1 then 3). The third label shows the student's name,
        // not the code.
        assertEquals("Please share the test syllabus | 11-Jan-2021 | Student Name : Omar Qureshi", row(rows, 0));
        assertEquals("Thanks for the extra class | 13-Jan-2021 | Student Name : Ayaan Shaikh", row(rows, 1));
    }

    @Test
    public void aRetryAfterAFailureShowsTheListInPlaceOfTheMessage() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        feedback("1", "S1003", "5th Std", "Please share the test syllabus");
        // Port 1 on loopback refuses connections, so the load started during open() fails.
        System.setProperty("iqra.api.url", "http://127.0.0.1:1/api/"); // no network when the screen opens
        FeedbackForTeacherActivity screen = open();
        // The property is restored before a new client is built below, so that client targets the
        // stub server.
        System.setProperty("iqra.api.url", SERVER.apiUrl());
        View message = screen.findViewById(R.id.messageLayout);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // The screen keeps the interface it built at open time against the refused address, so a
        // fresh one is made from the restored property.
        screen.apiInterface = APIClient.getClient().create(APIInterface.class); // the network is back
        // A click on the message view retries the load; success must show the list and hide the
        // message.
        message.performClick();
        LinearLayout rows = screen.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, message.getVisibility());
    }

    /**
     * Joins the row's feedback text, date and student label with " | ", so one assertEquals checks
     * all three at once.
     */
    private static String row(LinearLayout rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.lblFeedBack)).getText() + " | "
                + ((TextView) rows.getChildAt(row).findViewById(R.id.lblFeedbackDate)).getText() + " | "
                + ((TextView) rows.getChildAt(row).findViewById(R.id.lblStudentCode)).getText();
    }
}
