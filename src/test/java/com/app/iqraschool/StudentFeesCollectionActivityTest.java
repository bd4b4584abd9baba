/*
 * Covers fee collection by a branch admin in StudentFeesCollectionActivity. The tests choose fee
 * heads in StudentFeesDetailsActivity and pass the result back, pay by cheque or cash, settle a
 * previous year's balance, meet server failures, and block a student. Before each test,
 * preferences and Constants1 statics describe an admin of branch MAHIM in the current academic
 * year. start sends the extras that StudentListActivity would send, and open also waits for the
 * year spinner. Every payment is then checked against the rows the test server stored.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.utils.Constants1;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StudentFeesCollectionActivityTest extends AppTest {

    @Before
    public void adminLoggedIn() {
        // initSharedPref is called first because the editor used next is a Constants1 static.
        // commit writes synchronously, so the values are in place before any activity is built.
        Constants1.initSharedPref(RuntimeEnvironment.getApplication());
        Constants1.editor.putString(Constants1.KEY_ADMINBRANCH_CODE, "MAHIM")
                .putString(Constants1.KEY_ADMIN_REGION_CODE, "Mum").putString(Constants1.KEY_ADMIN_CODE, "ADM1").commit();
        Constants1.LOGIN_TYPE = Constants1.LOGIN_ADMIN;
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
    }

    /** As StudentListActivity starts it for an admin. */
    private static StudentFeesCollectionActivity start(String code, String blocked) {
        // blocked is "0" or "1", and it decides the block button's label and whether the blocked
        // label shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentFeesCollectionActivity.class)
                .putExtra("studentName", "Student " + code).putExtra("studentNumber", code)
                .putExtra("standardCode", "5th Std").putExtra("studentAcedemicYear", "2020-2021")
                .putExtra("studentBlockStatus", blocked).putExtra("studentBranchCode", "MAHIM")
                .putExtra("studentRegionCode", "Mum");
        return Robolectric.buildActivity(StudentFeesCollectionActivity.class, intent).setup().get();
    }

    /** Starts it and waits for the fee details. */
    private static StudentFeesCollectionActivity open(String code, String blocked) throws Exception {
        StudentFeesCollectionActivity activity = start(code, blocked);
        Spinner years = activity.findViewById(R.id.spinnerAcademicYear);
        // The spinner gets its adapter once the fee details have loaded, so waiting for it waits
        // for the fetch.
        waitFor(() -> years.getAdapter() != null);
        return activity;
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the fee particulars for the admin, ticks the given rows and returns the picked heads. */
    private static StudentFeesDetailsActivity pickHeads(StudentFeesCollectionActivity collection, int... rows) {
        // lblClickHere starts the particulars screen. Robolectric does not launch it, so the test
        // builds it from the recorded Intent.
        collection.findViewById(R.id.lblClickHere).performClick();
        Intent pick = shadowOf(collection).getNextStartedActivity();
        StudentFeesDetailsActivity details = Robolectric.buildActivity(StudentFeesDetailsActivity.class, pick).setup().get();
        LinearLayout list = details.findViewById(R.id.dataLayout);
        // Rows are fixed positions in the head list: 3 is Book Fees and 6 is 1st Month Fees.
        for (int row : rows) {
            ((CheckBox) list.getChildAt(row).findViewById(R.id.chk)).setChecked(true);
        }
        return details;
    }

    @Test
    public void adminPicksHeadsPaysByChequeAndTheHeadsShowPaid() throws Exception {
        StudentFeesCollectionActivity collection = open("S1001", "0");
        assertEquals(1, ((Spinner) collection.findViewById(R.id.spinnerAcademicYear)).getCount());
        collection.findViewById(R.id.btnSubmit).performClick();
        // Submitting before any head is picked only brings up an alert.
        assertEquals("Please Select the Fees Particular", alert());

        StudentFeesDetailsActivity details = pickHeads(collection, 3, 6); // Book Fees, 1st Month Fees
        assertEquals(20, ((LinearLayout) details.findViewById(R.id.dataLayout)).getChildCount());
        // The list has 20 rows, and the total of 2300 is the sum of the two ticked heads.
        assertEquals("TOTAL: Rs . 2300", text(details, R.id.lblTotalAmount));
        details.findViewById(R.id.btnDone).performClick();
        ShadowActivity picked = shadowOf(details);
        assertEquals(90, picked.getResultCode());
        // Done sets result code 90. The result is fed back to the collection screen by hand, and
        // that screen fills the amount and lists the heads in reverse row order, each followed by
        // ", ".
        shadowOf(collection).receiveResult(details.getIntent(), 90, picked.getResultIntent());
        assertEquals("2300", text(collection, R.id.txtAmount));
        assertEquals("1st Month Fees, Book Fees, ", text(collection, R.id.lblFeesDetais));

        ((RadioButton) collection.findViewById(R.id.radioCheque)).setChecked(true);
        collection.findViewById(R.id.btnSubmit).performClick();
        // Cheque payment needs a cheque number before anything is sent.
        assertEquals("Please Enter Cheque No.", alert());
        ((TextView) collection.findViewById(R.id.txtChequeNumber)).setText("445566");
        collection.findViewById(R.id.btnSubmit).performClick();
        waitFor(collection::isFinishing);
        assertEquals("Fees collected, receipt no. 3", ShadowToast.getTextOfLatestToast());
        JsonObject receipt = SERVER.row("receipts", "STUDENT_CODE", "S1001");
        assertEquals("3", receipt.get("RECEIPT_NO").getAsString()); // MAHIM's receipts 1 and 2 are seeded
        // The receipt fields are joined into one string so that a single assert checks the header.
        // DETAIL holds one entry for each paid head.
        assertEquals("CHQ 445566 2300 2020-2021", receipt.get("PAY_METHOD").getAsString() + " "
                + receipt.get("CHQ_NO").getAsString() + " " + receipt.get("TOTAL_AMOUNT").getAsString() + " "
                + receipt.get("ACADEMIC_YEAR").getAsString());
        assertEquals(2, receipt.getAsJsonArray("DETAIL").size());

        // With no rows ticked by the test, any checked box comes from the server. After the
        // payment, heads 3 and 6 must be checked and disabled, and no other head among the first
        // 19 may be both.
        LinearLayout again = (LinearLayout) pickHeads(open("S1001", "0")).findViewById(R.id.dataLayout);
        for (int row = 0; row < 19; row++) {
            CheckBox head = again.getChildAt(row).findViewById(R.id.chk);
            assertEquals(head.getText().toString(), row == 3 || row == 6, head.isChecked() && !head.isEnabled());
        }
    }

    @Test
    public void lastYearBalanceIsOfferedPaidAndThenGone() throws Exception {
        StudentFeesCollectionActivity collection = open("S1004", "0");
        Spinner years = collection.findViewById(R.id.spinnerAcademicYear);
        // S1004 owes a balance from the previous year, so a second year is offered and position 1
        // is preselected.
        assertEquals(2, years.getCount());
        assertEquals(1, years.getSelectedItemPosition());
        assertEquals("Last year Balance : Rs. 2500", text(collection, R.id.lblPreviousYearBalance));

        years.setSelection(0);
        // The spinner's selection callback runs only once the main looper is idled. Then position
        // 0, the previous year, hides the head picker and puts the balance into the amount.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, collection.findViewById(R.id.feesDetailsLayout).getVisibility());
        assertEquals("2500", text(collection, R.id.txtAmount));
        ((RadioButton) collection.findViewById(R.id.radioCash)).setChecked(true);
        collection.findViewById(R.id.btnSubmit).performClick();
        waitFor(collection::isFinishing);
        JsonObject receipt = SERVER.row("receipts", "STUDENT_CODE", "S1004");
        // IS_BALANCE "1" marks a balance payment, stored against the previous academic year.
        assertEquals("1 2019-2020 CASH", receipt.get("IS_BALANCE").getAsString() + " "
                + receipt.get("ACADEMIC_YEAR").getAsString() + " " + receipt.get("PAY_METHOD").getAsString());

        // Once the balance is paid, the previous year is no longer offered.
        assertEquals(1, ((Spinner) open("S1004", "0").findViewById(R.id.spinnerAcademicYear)).getCount());
    }

    /** Fills in an amount and cash, then submits. */
    private static void payCash(StudentFeesCollectionActivity collection) {
        ((TextView) collection.findViewById(R.id.txtAmount)).setText("500");
        ((RadioButton) collection.findViewById(R.id.radioCash)).setChecked(true);
        collection.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void serverErrorsStopThePaymentWithAMessage() throws Exception {
        // getStudFeesDetail is answered by a handler that returns null, so no academic year is
        // loaded and the payment stops at the year check.
        SERVER.on("getStudFeesDetail", data -> null);
        StudentFeesCollectionActivity noYears = start("S1001", "0");
        // open would wait for a spinner adapter, so the test waits for the progress dialog to
        // close instead.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        payCash(noYears);
        assertEquals("Please Select the Academic Year", alert());

        SERVER.reset();
        // After reset, only insertFees is overridden, so the fee details load normally.
        SERVER.on("insertFees", data -> null);
        StudentFeesCollectionActivity failed = open("S1001", "0");
        payCash(failed);
        // The failure alert includes the amount sent, and the screen stays unfinished.
        waitFor(() -> alert().equals("Failed to made a Payment!>>>>500"));
        assertFalse(failed.isFinishing());
    }

    @Test
    public void adminBlocksThenUnblocksTheStudent() throws Exception {
        StudentFeesCollectionActivity collection = open("S1001", "0");
        assertEquals("Block Student", text(collection, R.id.blockunblock));
        assertEquals(View.GONE, collection.findViewById(R.id.lblblockStatus).getVisibility());
        // With status "0", blocking finishes the screen, sets BLOCKED to "1" and stores a Student
        // Blocked! notification.
        collection.findViewById(R.id.blockunblock).performClick();
        waitFor(collection::isFinishing);
        assertEquals("Student blocked", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SERVER.row("students", "STUDENT_CODE", "S1001").get("BLOCKED").getAsString());
        assertEquals("Student Blocked!", SERVER.row("notifications", "STUDENT_CODE", "S1001").get("MSG_TITLE").getAsString());

        // The screen is reopened with status "1", which shows Un Block Student and the blocked
        // label. Unblocking sets BLOCKED back to "0" and adds an Unblocked notification.
        StudentFeesCollectionActivity blocked = open("S1001", "1");
        assertEquals("Un Block Student", text(blocked, R.id.blockunblock));
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.lblblockStatus).getVisibility());
        blocked.findViewById(R.id.blockunblock).performClick();
        waitFor(blocked::isFinishing);
        assertEquals("0", SERVER.row("students", "STUDENT_CODE", "S1001").get("BLOCKED").getAsString());
        assertFalse(SERVER.rows("notifications", "MSG_TITLE", "Student Unblocked!").isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unblocked"));
    }
}
