/*
 * Robolectric tests of the day-wise or range-wise list of fee receipts for a branch. open() builds
 * the activity as the admin menu (type 1) or the branch report (type 2) would. The tests read the
 * rows and the total label, pick another day, open a receipt as a PDF, and delete a receipt by
 * long click. What the list allows depends on the static login type and the stored head-office
 * user id, both set before the activity is built.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StudentWiseFeesCollectionActivityTest extends AppTest {

    @Before
    public void yearPicked() {
        // initSharedPref has to run before the editor is used to store the head-office user id.
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
    }

    /** As the admin menu (TYPE 1, one day) or the branch report (TYPE 2, a range) starts it. */
    private static StudentWiseFeesCollectionActivity open(int type, String from, String to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentWiseFeesCollectionActivity.class)
                .putExtra("TYPE", type).putExtra("REGION_CODE", "Mum").putExtra("REGION_NAME", "Mumbai")
                .putExtra("DATE_FROM", from).putExtra("DATE_TO", to).putExtra("REGION_COLOR", "#ED701E")
                .putExtra("BRANCH_CODE", "MAHIM").putExtra("BRANCH_NAME", "MAHIM");
        return Robolectric.buildActivity(StudentWiseFeesCollectionActivity.class, intent).setup().get();
    }

    private static String text(LinearLayout rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String total(StudentWiseFeesCollectionActivity collection) {
        return ((TextView) collection.findViewById(R.id.lblTotalCollection)).getText().toString();
    }

    @Test
    public void adminSeesTheDaysReceiptsPicksAnotherDayAndOpensOne() throws Exception {
        Constants1.LOGIN_TYPE = Constants1.LOGIN_ADMIN;
        StudentWiseFeesCollectionActivity collection = open(1, "10/6/2020", "10/6/2020");
        LinearLayout rows = collection.findViewById(R.id.dataLayout);
        // Only one receipt is dated 10/6/2020: MAHIM0001, paid in cash for 4,300, so the total
        // equals that row.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Omar Qureshi S1003 MAHIM0001 CASH 4,300", text(rows, 0, R.id.lblStudentName) + " "
                + text(rows, 0, R.id.lblStudentCode) + " " + text(rows, 0, R.id.lblReceiptNo) + " "
                + text(rows, 0, R.id.lblPaymentMode) + " " + text(rows, 0, R.id.lblAmount));
        assertEquals("Total Collection : Rs. 4,300", total(collection));

        collection.findViewById(R.id.lblDateSelected).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 6 in the picker is July because its months count from 0, so the label reads
        // 08/7/2020 and the list reloads with the 1,600 cheque receipt.
        picker.updateDate(2020, 6, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> total(collection).endsWith("1,600"));
        assertEquals("for 08/7/2020", ((TextView) collection.findViewById(R.id.lblDateSelected)).getText().toString());
        assertEquals("CHQ", text(rows, 0, R.id.lblPaymentMode));

        rows.getChildAt(0).performClick();
        waitFor(() -> shadowOf(collection).peekNextStartedActivity() != null);
        Intent shown = shadowOf(collection).getNextStartedActivity();
        assertEquals("MAHIM0002", shown.getStringExtra("RECEIPT_NUMBER"));
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(shown.getStringExtra("RECEIPT_PATH")), 1)
                .replaceAll("\\s+", " ");
        // The PDF's region line uses the REGION_NAME extra (Mumbai), not the region code.
        assertTrue(pdf, pdf.contains("STUDENT NAME : Omar Qureshi") && pdf.contains("REGION : Mumbai")
                && pdf.contains("One Thousand Six Hundred Only"));
    }

    @Test
    public void headOfficeUserDeletesAReceiptAndItLeavesTheList() throws Exception {
        Constants1.LOGIN_TYPE = Constants1.LOGIN_HO;
        Constants1.editor.putString(Constants1.KEY_HOUSERID, "HO1").commit();
        StudentWiseFeesCollectionActivity collection = open(2, "1/6/2020", "31/7/2020");
        LinearLayout rows = collection.findViewById(R.id.dataLayout);
        // The range from 1/6 to 31/7 holds both receipts: 4,300 + 1,600 = 5,900.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Total Collection : Rs. 5,900", total(collection));
        collection.findViewById(R.id.lblDateSelected).performClick();
        rows.getChildAt(0).performLongClick();
        // DatePickerDialog is an AlertDialog, so a null latest alert dialog shows that neither the
        // date label nor the long click opened anything for user HO1.
        assertNull("no date picker, no delete for other users", ShadowAlertDialog.getLatestAlertDialog());

        // Only after the stored head-office user id changes to this value does a long click offer
        // to delete the receipt.
        Constants1.editor.putString(Constants1.KEY_HOUSERID, "user_alpha01").commit();
        rows.getChildAt(0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete Receipt No. MAHIM0001 of Amount Rs. 4,300 ?",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("MAHIM0002", text(rows, 0, R.id.lblReceiptNo));
        assertEquals("Total Collection : Rs. 1,600", total(collection));
        // Confirming removes the row, recomputes the total as 5,900 − 4,300 = 1,600, and deletes
        // the server row whose RECEIPT_NO is "1".
        assertNull(SERVER.row("receipts", "RECEIPT_NO", "1"));
    }
}
