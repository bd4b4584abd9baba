/*
 * Drives AddClassWorkActivity under Robolectric against SERVER's classwork table. In the first
 * test the teacher's form starts empty for today, saving stores the entered rows as one WORK_DATA
 * JSON and closes the form, and reopening refills the fields. The preview then opens
 * ClassWorkViewActivity, whose downloaded PDF carries the saved text. The second test checks that
 * the subject titles change with the teacher's standard.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

public class AddClassWorkActivityTest extends AppTest {

    /**
     * Starts the form with id 2 through setup, then waits until the loading dialog closes so the
     * fields show the day's fetched classwork.
     */
    private static AddClassWorkActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddClassWorkActivity.class).putExtra("id", 2);
        AddClassWorkActivity form = Robolectric.buildActivity(AddClassWorkActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the day's classwork has been fetched
        return form;
    }

    private static TextView field(AddClassWorkActivity form, int row, int id) {
        // Rows are the children of dataLayout; the view is looked up inside the given row.
        return ((LinearLayout) form.findViewById(R.id.dataLayout)).getChildAt(row).findViewById(id);
    }

    @Test
    public void teacherSavesTheDaysClassworkReopensItAndPreviewsThePdf() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        AddClassWorkActivity form = open();
        String today = LocalDate.now().toString();
        assertEquals("No classwork available for " + today + ". Please submit the same.", ShadowToast.getTextOfLatestToast());
        assertEquals(37, ((LinearLayout) form.findViewById(R.id.dataLayout)).getChildCount());
        field(form, 1, R.id.txtComments).setText("Read chapter 2");
        field(form, 18, R.id.txtComments).setText("Surah Al-Fatiha");
        form.findViewById(R.id.lblSubmit).performClick();
        // Submitting finishes the activity once the save succeeds, so waiting for isFinishing
        // waits for the server write.
        waitFor(form::isFinishing);
        assertEquals("Classwork saved for " + today, ShadowToast.getTextOfLatestToast());
        JsonObject work = new JsonParser().parse(SERVER.row("classwork", "WORK_DATE", today).get("WORK_DATA").getAsString())
                .getAsJsonObject();
        assertEquals("Read chapter 2", work.get("ACADEMIC1").getAsString());
        // Row 1 is stored under ACADEMIC1, and the saved object has 34 keys, so rows left blank
        // are saved too.
        assertEquals(34, work.size());

        AddClassWorkActivity again = open();
        assertEquals("Read chapter 2", field(again, 1, R.id.txtComments).getText().toString());
        assertEquals("Surah Al-Fatiha", field(again, 18, R.id.txtComments).getText().toString());

        // the preview is the parent's homework view of this class; a newer record without work data hides nothing
        JsonObject blank = new JsonObject();
        blank.addProperty("BRANCH_CODE", "MAHIM");
        blank.addProperty("STANDARD", "5th Std");
        blank.addProperty("WORK_DATE", LocalDate.now().plusDays(1).toString());
        SERVER.table("classwork").add(blank);
        again.findViewById(R.id.btnPreview).performClick();
        // The preview button starts another activity; its intent is replayed to build
        // ClassWorkViewActivity.
        Intent preview = shadowOf(again).getNextStartedActivity();
        ClassWorkViewActivity view = Robolectric.buildActivity(ClassWorkViewActivity.class, preview).setup().get();
        TextView pdf = view.findViewById(R.id.pdfView);
        // The test waits until the view's text is filled, which happens once the PDF has been
        // produced.
        waitFor(() -> pdf.getText().length() > 0);
        assertEquals("MAHIM_5th Std.pdf: 1 page", pdf.getText().toString());
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(
                new File(Environment.getExternalStorageDirectory(), "MAHIM_5th Std.pdf").getPath()), 1).replaceAll("\\s+", " ");
        assertTrue(text, text.contains("English Read chapter 2") && text.contains("Tahfeez Surah Al-Fatiha"));
    }

    @Test
    public void primaryStandardsGetThePrimarySubjects() throws Exception {
        TeacherWorkTests.teacher("5th Std");
        // Each open builds a fresh form after the teacher is changed, so row 3's title follows
        // that standard's subject list.
        assertEquals("Science", field(open(), 3, R.id.lblTitle).getText().toString());
        TeacherWorkTests.teacher("Jr Kg");
        assertEquals("General Knowledge", field(open(), 3, R.id.lblTitle).getText().toString());
    }
}
