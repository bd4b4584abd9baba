/*
 * Exercises the report card flow end to end. A teacher picks a student in StudentListActivity and
 * fills the term or assessment form in ReportCardCreateActivity. The stored card is then rendered
 * by StudentReportCard, downloaded and read back with iText. The helpers form and pdf open these
 * screens in chain: each screen is built from the Intent the previous one started. Other tests
 * cover a card with missing marks, a fetch that fails as the form opens, and which subject rows
 * each standard shows.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ReportCardCreateActivityTest extends AppTest {

    /** The teacher menu's marks entry: the class list, then the tapped student's form. */
    private static ReportCardCreateActivity form(String type, int row) throws Exception {
        // The TYPE extra ("TERM" or "ASSESEMENT") picks which result section the form shows, as
        // the visibility checks below confirm.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class).putExtra("TYPE", type);
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        LinearLayout rows = list.findViewById(R.id.dataLayout);
        // Rows are added after an asynchronous load, so the test waits until the requested index
        // exists before tapping it.
        waitFor(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        // The tapped row's Intent carries the student's extras, and the form is built from that
        // same Intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        ReportCardCreateActivity form = Robolectric.buildActivity(ReportCardCreateActivity.class, open).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the stored card has arrived
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Opens the parent's card for student S1003 and checks the file name shown. It then taps
     * download and returns the text of every page, with whitespace runs collapsed to single
     * spaces. This lets checks such as "ENGLISH A" match even when the PDF breaks the line between
     * a label and its grade.
     */
    private static String pdf(String type) throws Exception {
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021"; // the child page sets the child's year
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentReportCard.class)
                .putExtra("studentNumber", "S1003").putExtra("studentBranchCode", "MAHIM")
                .putExtra("studentName", "Omar Qureshi").putExtra("studentBranchName", "MAHIM")
                .putExtra("studentStandardCode", "5th Std").putExtra("studentRegionCode", "Mum").putExtra("TYPE", type);
        StudentReportCard card = Robolectric.buildActivity(StudentReportCard.class, intent).setup().get();
        TextView shown = card.findViewById(R.id.pdfView);
        // The view stays empty until the PDF has been built.
        waitFor(() -> shown.getText().length() > 0);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("S1003_reportCard_" + type + ".pdf: "));
        card.findViewById(R.id.downloadicon).performClick();
        assertEquals("Download Succesfull", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Download leaves two files. One is under BASE_PATH_RECEIPT, with an upper-case REPORTCARD
        // and a trailing underscore in its name. The other, read below, is in external storage
        // under the name shown on screen.
        assertTrue(new File(Constants1.BASE_PATH_RECEIPT, "S1003_REPORTCARD_" + type + "_.pdf").isFile());
        File written = new File(Environment.getExternalStorageDirectory(), "S1003_reportCard_" + type + ".pdf");
        PdfReader reader = new PdfReader(written.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        return text.toString().replaceAll("\\s+", " ");
    }

    @Test
    public void teacherEntersTermThenAssessmentMarksAndTheParentGetsBothCards() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        // Row 1 of the 5th Std list is student S1003, the same student whose cards pdf opens
        // later.
        ReportCardCreateActivity term = form("TERM", 1); // Omar Qureshi, 5th Std
        assertEquals(View.VISIBLE, term.findViewById(R.id.academicResult).getVisibility());
        assertEquals(View.GONE, term.findViewById(R.id.assementResult).getVisibility());
        type(term, R.id.txt_english1, "A");
        type(term, R.id.txt_science1, "B+");
        type(term, R.id.txt_remarkfirst, "Works hard");
        term.findViewById(R.id.btnSubmit).performClick();
        waitFor(term::isFinishing);
        assertEquals("Report card saved", ShadowToast.getTextOfLatestToast());
        // The saved card is looked up by student code and academic year. RESULTDATA nests grades
        // by subject and then by term column, so english."1st" holds what was typed into
        // txt_english1.
        JsonObject stored = SERVER.row("report_cards", "STUDENT_CODE", "S1003", "ACADEMIC_YEAR", "2020-2021");
        assertEquals("A", stored.getAsJsonObject("RESULTDATA").getAsJsonObject("academicsubject")
                .getAsJsonObject("english").get("1st").getAsString());
        // The teacher code saved with the card comes from the teacher login set up above, not from
        // the form.
        assertEquals("T1", stored.get("UPDATE_BY_TEACHER").getAsString());

        ReportCardCreateActivity assessment = form("ASSESEMENT", 1);
        assertEquals(View.VISIBLE, assessment.findViewById(R.id.assementResult).getVisibility());
        // The assessment form reloads the stored card, so the term grade typed earlier reappears.
        // Waiting for it makes sure the fetch is done before new values are typed.
        waitFor(() -> ((TextView) assessment.findViewById(R.id.txt_english1)).getText().toString().equals("A"));
        type(assessment, R.id.txt_english1_assesement, "A+");
        type(assessment, R.id.txt_remark1_assesement, "Good start");
        assessment.findViewById(R.id.btnSubmit_assesement).performClick();
        waitFor(assessment::isFinishing);

        // Both PDFs come from one stored record. The term card shows the first form's grades and
        // remark, and the assessment card the second form's.
        String termCard = pdf("TERM");
        assertTrue(termCard, termCard.contains("ENGLISH A") && termCard.contains("SCIENCE B+") && termCard.contains("Works hard"));
        String assessmentCard = pdf("ASSESEMENT");
        assertTrue(assessmentCard, assessmentCard.contains("ENGLISH A+") && assessmentCard.contains("Good start"));
    }

    @Test
    public void aCardThatCannotBeBuiltSaysSo() throws Exception {
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        // This card is put straight into the report_cards table. Its academicsubject object is
        // empty, so the PDF has no English marks to read.
        JsonObject stored = new JsonObject(); // a card without the English marks
        stored.addProperty("STUDENT_CODE", "S1003");
        stored.addProperty("ACADEMIC_YEAR", "2020-2021");
        stored.add("RESULTDATA", new JsonParser().parse("{\"status\":\"true\",\"academicsubject\":{}}"));
        SERVER.table("report_cards").add(stored);
        for (String type : new String[]{"ASSESEMENT", null}) { // no TYPE extra: no layout to build
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentReportCard.class)
                    .putExtra("studentNumber", "S1003").putExtra("studentStandardCode", "5th Std").putExtra("TYPE", type);
            StudentReportCard card = Robolectric.buildActivity(StudentReportCard.class, intent).setup().get();
            TextView message = card.findViewById(R.id.messageLayout);
            // Once the progress dialog closes, the fetch has returned and the message can be
            // checked.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, message.getVisibility());
            // The assessment type and a missing type must both end in this message instead of a
            // PDF.
            assertEquals("Unable to create the Report Card, please try again later.", message.getText().toString());
        }
    }

    @Test
    public void aCardThatCouldNotBeFetchedIsNotOfferedForOverwriting() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportCardCreateActivity.class)
                .putExtra("studentNumber", "S1003").putExtra("standardCode", "5th Std").putExtra("TYPE", "TERM");
        // Port 1 on loopback refuses connections, so the fetch started during setup fails. The URL
        // is restored right after setup so later calls reach the test server.
        System.setProperty("iqra.api.url", "http://127.0.0.1:1/api/"); // no network when the form opens
        ReportCardCreateActivity form = Robolectric.buildActivity(ReportCardCreateActivity.class, intent).setup().get();
        System.setProperty("iqra.api.url", SERVER.apiUrl());
        // When no card could be fetched, the form closes with the connection error toast instead
        // of staying open for a submit.
        waitFor(form::isFinishing);
        assertEquals(Constants1.CONNECTION_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void primaryAndSecondaryStandardsShowTheirOwnSubjectRows() throws Exception {
        // Jr Kg shows general knowledge and participation activities but no science. 5th Std shows
        // science and physical education instead of general knowledge.
        TeacherWorkTests.teacher("Jr Kg");
        ReportCardCreateActivity kg = form("TERM", 0); // Zara Shaikh, Jr Kg
        assertEquals(View.VISIBLE, kg.findViewById(R.id.layout_generalknowledge).getVisibility());
        assertEquals(View.GONE, kg.findViewById(R.id.layout_scince).getVisibility());
        assertEquals(View.VISIBLE, kg.findViewById(R.id.layout_participationactivites).getVisibility());

        TeacherWorkTests.teacher("5th Std");
        ReportCardCreateActivity fifth = form("TERM", 0);
        assertEquals(View.GONE, fifth.findViewById(R.id.layout_generalknowledge).getVisibility());
        assertEquals(View.VISIBLE, fifth.findViewById(R.id.layout_scince).getVisibility());
        assertEquals(View.VISIBLE, fifth.findViewById(R.id.layout_physicaleducation).getVisibility());
    }
}
