package com.app.iqraschool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedbackForTeacherActivityTest extends AppTest {

    /** A row as the parents' feedback form stores it (insertFeedback). */
    private static void feedback(String id, String student, String standard, String text) {
        JsonObject row = new JsonObject();
        String[][] fields = {{"FEED_ID", id}, {"STUDENT_CODE", student}, {"BRANCH_CODE", "MAHIM"}, {"STANDARD", standard},
                {"FEED_DESC", text}, {"REGION_CODE", "Mum"}, {"FEED_TYPE", "1"}, {"MOBILE", "9000000001"},
                {"ACADEMIC_YEAR", "2020-2021"}, {"DATE", "2021-01-1" + id + " 09:30:00"}, {"IS_ACK", "0"}};
        for (String[] field : fields) {
            row.addProperty(field[0], field[1]);
        }
        SERVER.table("feedback").add(row);
    }

    @Test
    public void teacherReadsTheParentsFeedbackOfTheClass() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        feedback("1", "S1003", "5th Std", "Please share the test syllabus");
        feedback("2", "S1002", "Jr Kg", "Other class");
        feedback("3", "S1001", "5th Std", "Thanks for the extra class");
        // as the teacher menu starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackForTeacherActivity.class)
                .putExtra("REGION_CODE", "Mum").putExtra("REGION_NAME", "Mumbai").putExtra("BRANCH_CODE", "MAHIM")
                .putExtra("STANDARD_CODE", "5th Std").putExtra("REGION_COLOR", "#ED701E").putExtra("id", 2);
        FeedbackForTeacherActivity screen = Robolectric.buildActivity(FeedbackForTeacherActivity.class, intent).setup().get();
        LinearLayout rows = screen.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Please share the test syllabus | 11-Jan-2021 | Student Name : Omar Qureshi", row(rows, 0));
        assertEquals("Thanks for the extra class | 13-Jan-2021 | Student Name : Ayaan Shaikh", row(rows, 1));
    }

    private static String row(LinearLayout rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.lblFeedBack)).getText() + " | "
                + ((TextView) rows.getChildAt(row).findViewById(R.id.lblFeedbackDate)).getText() + " | "
                + ((TextView) rows.getChildAt(row).findViewById(R.id.lblStudentCode)).getText();
    }
}
