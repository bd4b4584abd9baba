/*
 * Drives the hall ticket screen the way a student page starts it, then waits for six exam rows and
 * checks that only rows with all their fees paid show open and share buttons while the others show
 * the non-payment message. It then opens the first ticket and reads the generated PDF's text, and
 * shares the second to confirm the file exists under the expected name. The academic year set on
 * Constants1 at the start feeds both the PDF text and the file names.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.app.utils.Constants1;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class HallTicketActivityTest extends AppTest {

    @Test
    public void paidHeadsUnlockTicketsThatOpenAndShareAsPdf() throws Exception {
        // Set before the activity is built, because the year appears in the file name
        // "..._2020-2021_S1003.pdf" and in the ACADEMIC YEAR line checked below.
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        // as the child page's hall ticket button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HallTicketActivity.class)
                .putExtra("studentNumber", "S1003").putExtra("studentName", "Omar Qureshi")
                .putExtra("studentBranchCode", "MAHIM").putExtra("studentBranchName", "MAHIM")
                .putExtra("studentStandardCode", "5th Std").putExtra("studentRegionCode", "Mum")
                .putExtra("TYPE", "HALLTICKET");
        HallTicketActivity tickets = Robolectric.buildActivity(HallTicketActivity.class, intent).setup().get();
        LinearLayout rows = tickets.findViewById(R.id.dataLayout);
        waitFor(() -> rows.getChildCount() == 6);
        // paid: Book Fees, Term 1 Fees, months 1-3; Term 1 also needs month 4
        for (int row = 0; row < 6; row++) {
            boolean open = rows.getChildAt(row).findViewById(R.id.buttonLayout).getVisibility() == View.VISIBLE;
            // Only rows 0 and 1 are expected open; for row 3, row < 2 is false, so its button
            // layout must be hidden.
            assertEquals(row < 2, open);
            // Buttons and message are exclusive, so each row shows exactly one of the two.
            assertEquals(!open, rows.getChildAt(row).findViewById(R.id.txtNonPaymentMessage).getVisibility() == View.VISIBLE);
        }

        rows.getChildAt(0).findViewById(R.id.btnOpen).performClick();
        Intent view = shadowOf(tickets).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("/HallTicket/HallTicket_Assesement 1_2020-2021_S1003.pdf"));
        // Collapsing runs of whitespace to one space lets the contains checks ignore how the PDF
        // broke its lines.
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(view.getData().getPath()), 1).replaceAll("\\s+", " ");
        assertTrue(pdf, pdf.contains("Hall Ticket for Assesement 1") && pdf.contains("STUDENT NAME : Omar Qureshi")
                && pdf.contains("BRANCH NAME : MAHIM") && pdf.contains("ACADEMIC YEAR : 2020-2021"));

        rows.getChildAt(1).findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(tickets).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the file name is compared here, unlike the path suffix checked on the view intent.
        assertEquals("HallTicket_Assesement 2_2020-2021_S1003.pdf", new File(file.getPath()).getName());
        assertTrue(new File(file.getPath()).isFile());
    }
}
