/*
 * Robolectric test of a parent's receipt list for one child, the PDF it builds for a receipt, and
 * the viewer that saves that PDF. The child is picked by position from the parent-login JSON
 * stored in shared preferences. Clicking a receipt starts the viewer with the receipt number and a
 * file path. The test then reads the PDF's first page with iText, rebuilds the viewer from that
 * same intent, and taps download.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class StudentReceiptActivityTest extends AppTest {

    @Test
    public void parentOpensAReceiptAsPdfAndSavesIt() throws Exception {
        // what the parent login stores for the children of the mobile
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        // The list reads the children from this stored login response, and the intent's position 0
        // selects its only entry, S1003.
        Constants1.editor.putString(Constants1.KEY_PARENTLOGINRESPONSE, "{\"status\":\"true\",\"data\":[{"
                + "\"STUDENT_NAME\":\"Omar Qureshi\",\"STUDENT_CODE\":\"S1003\",\"STANDARD\":\"5th Std\","
                + "\"BRANCH_CODE\":\"MAHIM\",\"BRANCH_NAME\":\"MAHIM\",\"REGION_CODE\":\"Mum\"}]}").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentReceiptActivity.class).putExtra("position", 0);
        StudentReceiptActivity receipts = Robolectric.buildActivity(StudentReceiptActivity.class, intent).setup().get();
        LinearLayout rows = receipts.findViewById(R.id.dataLayout);
        // S1003 has two receipts, and row 1 is the cheque receipt MAHIM0002 for 1,600.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("MAHIM0002", ((TextView) rows.getChildAt(1).findViewById(R.id.lblReceiptNumber)).getText().toString());
        assertEquals("Rs. 1,600", ((TextView) rows.getChildAt(1).findViewById(R.id.lblAmount)).getText().toString());
        assertEquals("08 Jul, 2020 11:00", ((TextView) rows.getChildAt(1).findViewById(R.id.lblReceiptDate)).getText().toString());

        rows.getChildAt(1).performClick();
        // The PDF is written before the viewer is started, so the test peeks until the intent
        // appears and only then takes it.
        waitFor(() -> shadowOf(receipts).peekNextStartedActivity() != null);
        Intent shown = shadowOf(receipts).getNextStartedActivity();
        assertEquals(ReceiptDetailsActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("MAHIM0002", shown.getStringExtra("RECEIPT_NUMBER"));
        // Whitespace is collapsed so the contains checks match even where the PDF layout breaks
        // lines.
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(shown.getStringExtra("RECEIPT_PATH")), 1)
                .replaceAll("\\s+", " ");
        assertTrue(pdf, pdf.contains("RECEIPT NO : MAHIM0002") && pdf.contains("STUDENT NAME : Omar Qureshi")
                && pdf.contains("CHEQUE NO : 123456"));
        // months above 300 split into academic (300 each) and Arabic dars fees
        assertTrue(pdf, pdf.contains("Academic Feees (MONTH_2_FEES, 600 MONTH_3_FEES)") && pdf.contains("Arabic Dars Fees 1,000"));
        assertTrue(pdf, pdf.contains("TOTAL 1,600") && pdf.contains("One Thousand Six Hundred Only"));

        ReceiptDetailsActivity viewer = Robolectric.buildActivity(ReceiptDetailsActivity.class, shown).setup().get();
        // The viewer's pdfView reports the file name and page count of the PDF it opened.
        assertEquals("RECEIPT.pdf: 1 page", ((TextView) viewer.findViewById(R.id.pdfView)).getText().toString());
        viewer.findViewById(R.id.downloadicon).performClick();
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download Succesfull", shadowOf(saved).getTitle().toString());
        // Downloading copies the PDF into BASE_PATH_RECEIPT under the receipt number.
        assertTrue(new File(Constants1.BASE_PATH_RECEIPT, "MAHIM0002.pdf").isFile());
    }
}
