package com.app.iqraschool;

import com.app.utils.Constants1;

import org.robolectric.RuntimeEnvironment;

/** What the teacher login leaves behind for the teacher's screens. */
final class TeacherWorkTests {

    private TeacherWorkTests() {
    }

    static void teacher(String standard) {
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        Constants1.editor.putString(Constants1.KEY_TEACHERUSERID, "T1").putString(Constants1.KEY_TEACHERSTANDARD, standard)
                .putString(Constants1.KEY_TEACHERBRANCHNAME, "MAHIM").putString(Constants1.KEY_TEACHERBRANCHCODE, "MAHIM")
                .putString(Constants1.KEY_TEACHERREGIONCODE, "Mum").putString(Constants1.KEY_TEACHEREGIONNAME, "Mumbai").commit();
        Constants1.LOGIN_TYPE = Constants1.LOGIN_TEACHER;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021"; // the seed's year, for the newest listed one the app starts with
    }
}
