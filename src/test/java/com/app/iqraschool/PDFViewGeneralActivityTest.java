/*
 * Covers the general PDF viewer. An offline brochure is downloaded, rendered and saved, and a
 * second open renders the saved file without a new progress dialog; print then shows a dialog
 * naming the saved path. An online region circular is downloaded and rendered, while a missing one
 * raises a "File not available" alert. A screen destroyed during its download must stop the
 * download thread and show no alert.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class PDFViewGeneralActivityTest extends AppTest {

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle itself,
     * as the destroy test does.
     */
    private static ActivityController<PDFViewGeneralActivity> build(String fileName, String title, String type, String subPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewGeneralActivity.class)
                .putExtra("FILE_NAME", fileName).putExtra("MAIN_TITLE", title)
                .putExtra("FILE_TYPE", type).putExtra("SUB_PATH", subPath);
        return Robolectric.buildActivity(PDFViewGeneralActivity.class, intent);
    }

    private static PDFViewGeneralActivity open(String fileName, String title, String type, String subPath) {
        return build(fileName, title, type, subPath).setup().get();
    }

    @Test
    public void brochureIsDownloadedShownThenOpenedFromTheSavedFile() throws Exception {
        final PDFViewGeneralActivity first = open("brochure.pdf", "Admission Brochure", "OFFLINE", "brochure");
        final TextView pdf = first.findViewById(R.id.pdfView);
        waitFor(() -> pdf.getText().length() > 0);
        // The pdfView label reports the file name and page count once rendering is done.
        assertEquals("brochure.pdf: 2 pages", pdf.getText().toString());
        assertTrue(new File(first.LOAD_FILE_PATH).isFile());
        // The first dialog shown is the download progress.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);

        Dialog progress = ShadowDialog.getLatestDialog();
        PDFViewGeneralActivity second = open("brochure.pdf", "Admission Brochure", "OFFLINE", "brochure");
        TextView shown = second.findViewById(R.id.pdfView);
        assertEquals("brochure.pdf: 2 pages", shown.getText().toString());
        // The second open of the saved brochure shows the page count at once and adds no dialog,
        // so no download was started.
        assertEquals("no new download", progress, ShadowDialog.getLatestDialog());

        second.findViewById(R.id.txtPrint).performClick();
        AlertDialog print = (AlertDialog) ShadowDialog.getLatestDialog();
        // The print dialog's message includes the saved file's path.
        assertTrue(shadowOf(print).getMessage().toString().contains(second.LOAD_FILE_PATH));
    }

    @Test
    public void regionCircularIsDownloadedOrReportedMissing() throws Exception {
        final PDFViewGeneralActivity mumbai = open("MUM.pdf", "Circular", "ONLINE", "Circular");
        final TextView pdf = mumbai.findViewById(R.id.pdfView);
        waitFor(() -> pdf.getText().length() > 0);
        assertEquals("MUM.pdf: 1 page", pdf.getText().toString());

        open("CH.pdf", "Circular", "ONLINE", "Circular");
        // No circular file exists for CH, so the download fails and an alert replaces the progress
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("File not available",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void closingTheScreenStopsItsDownload() throws Exception {
        // Destroyed straight after create, before the download can report back.
        build("CH.pdf", "Circular", "ONLINE", "Circular").create().destroy();
        // Waits until no thread with the downloader's thread name is left running.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("PRDownloader")));
        // The latest dialog is still the progress one, so the failed download did not alert the
        // closed screen.
        assertTrue("no alert on the closed screen", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
