/*
 * Robolectric test of the teacher's main menu: it seeds the preferences a teacher login leaves,
 * builds TeacherMenuScreenActivity, checks the greeting and branch labels, then clicks each tile
 * in turn and checks which activity is launched and with what extras. The seeded values differ
 * where extras must be told apart, such as region code Mum against region name Mumbai.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeacherMenuScreenActivityTest extends AppTest {

    @Test
    public void tilesOpenAttendanceClassworkMarksFeedbackCurriculumAndCirculars() {
        // what LoginActivity stores for teacher T1
        prefs(Constants1.KEY_TEACHERNAME, "T1", Constants1.KEY_TEACHERUSERID, "T1", Constants1.KEY_TEACHERISLOGIN_STATUS, "true",
                Constants1.KEY_TEACHERBRANCHNAME, "MAHIM", Constants1.KEY_TEACHERBRANCHCODE, "MAHIM",
                Constants1.KEY_TEACHEREGIONNAME, "Mumbai", Constants1.KEY_TEACHERREGIONCODE, "Mum",
                Constants1.KEY_TEACHERSTANDARD, "5th Std");
        // setup() takes the activity through create, start and resume, so the labels are already
        // filled from the preferences when they are read.
        TeacherMenuScreenActivity menu = Robolectric.buildActivity(TeacherMenuScreenActivity.class).setup().get();
        View screen = menu.getWindow().getDecorView();
        assertEquals("Welcome, T1", textOf(screen, R.id.lblName));
        assertEquals("MAHIM", textOf(screen, R.id.lblBranch));

        menu.findViewById(R.id.dataLayout1).performClick();
        started(menu, StudentMarkAttendanceActivity.class);
        menu.findViewById(R.id.dataLayout5).performClick();
        started(menu, AddClassWorkActivity.class);
        menu.findViewById(R.id.dataLayout2).performClick();
        // Marks and assessment open the same StudentListActivity, and only the TYPE extra tells
        // them apart: TERM or ASSESEMENT, spelt as here.
        assertEquals("TERM", started(menu, StudentListActivity.class).getStringExtra("TYPE"));
        menu.findViewById(R.id.dataLayout2_assesement).performClick();
        assertEquals("ASSESEMENT", started(menu, StudentListActivity.class).getStringExtra("TYPE"));
        menu.findViewById(R.id.dataLayout3).performClick();
        Intent feedback = started(menu, FeedbackForTeacherActivity.class);
        assertEquals("MAHIM", feedback.getStringExtra("BRANCH_CODE"));
        assertEquals("MAHIM", feedback.getStringExtra("BRANCH_NAME"));
        assertEquals("5th Std", feedback.getStringExtra("STANDARD_CODE"));
        assertEquals("Mum", feedback.getStringExtra("REGION_CODE"));

        // These two tiles are found by their visible text rather than by id, so changing their
        // labels breaks the lookup.
        withText(menu, "Curriculum").performClick();
        // -1 is the fallback, so this passes only when the menu puts id 0 into the intent.
        assertEquals(0, started(menu, StandardListActivity.class).getIntExtra("id", -1));
        withText(menu, "Circular").performClick();
        Intent circulars = started(menu, ManageCircularActivity.class);
        assertEquals("Mum", circulars.getStringExtra("REGION_CODE"));
        assertEquals("Mumbai", circulars.getStringExtra("REGION_NAME"));
    }
}
