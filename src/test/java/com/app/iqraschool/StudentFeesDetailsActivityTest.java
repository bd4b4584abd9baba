/*
 * Robolectric tests of the fee-status screen opened in view mode for one student. Each test builds
 * the activity from a launch intent, waits until its row list fills or the activity finishes, and
 * then reads the checkbox, amount and total views. A ticked, disabled checkbox marks a paid head.
 * Both tests rely on the academic year set before each test and on rows in SERVER that the screen
 * fetches.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StudentFeesDetailsActivityTest extends AppTest {

    @Before
    public void parentLoggedIn() {
        // The expected paid heads and totals below are for the 2020-2021 year, so this shared
        // static field is set before every test.
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
    }

    /** As the child page's "fees status" button starts it. */
    private static StudentFeesDetailsActivity view(String code) {
        // The TYPE "VIEW" extra is what the tests then check for: a read-only list with the Done
        // button hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentFeesDetailsActivity.class)
                .putExtra("studentNumber", code).putExtra("studentName", "Omar Qureshi").putExtra("TYPE", "VIEW");
        return Robolectric.buildActivity(StudentFeesDetailsActivity.class, intent).setup().get();
    }

    private static LinearLayout rows(StudentFeesDetailsActivity details) throws Exception {
        LinearLayout rows = details.findViewById(R.id.dataLayout);
        // The finishing check lets the unknown-student case return, because its list never gets a
        // row.
        waitFor(() -> rows.getChildCount() > 0 || details.isFinishing());
        return rows;
    }

    private static boolean paid(LinearLayout rows, int row) {
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.chk)).isChecked();
    }

    @Test
    public void parentSeesPaidAndPendingHeadsWithThePendingTotal() throws Exception {
        StudentFeesDetailsActivity details = view("S1003");
        LinearLayout rows = rows(details);
        // 19 fee heads are listed for 5th Std, and each must be ticked only when a receipt covers
        // it.
        assertEquals(19, rows.getChildCount());
        assertEquals(View.GONE, details.findViewById(R.id.btnDone).getVisibility());
        for (int row = 0; row < 19; row++) {
            CheckBox head = rows.getChildAt(row).findViewById(R.id.chk);
            // seeded receipts: Book Fees, Term 1 Fees and months 1 to 3
            assertEquals(head.getText().toString(), row == 3 || (row >= 5 && row <= 8), head.isChecked());
            assertTrue(!head.isEnabled());
        }
        // Row 3 is the Book Fees head.
        assertEquals("Rs. 1,500", ((TextView) rows.getChildAt(3).findViewById(R.id.lblAmount)).getText().toString());
        // 24,500 due for 5th Std in the year, 5,900 paid
        assertEquals("TOTAL PENDING: Rs . 18,600",
                ((TextView) details.findViewById(R.id.lblTotalAmount)).getText().toString());
    }

    @Test
    public void aZeroAmountHeadCountsPaidAndAStudentWithoutHeadsIsReported() throws Exception {
        // Setting the 7th month's fee to 0 makes row 13 count as paid with no receipt, while row
        // 14 stays pending. The total drops from 18,600 to 17,800, so that head had been 800.
        SERVER.row("fee_heads", "STANDARD", "5th Std").getAsJsonObject("FEES").addProperty("MONTH_7_FEES", 0);
        StudentFeesDetailsActivity details = view("S1003");
        LinearLayout rows = rows(details);
        assertTrue(paid(rows, 13));
        assertTrue(!paid(rows, 14));
        assertEquals("TOTAL PENDING: Rs . 17,800",
                ((TextView) details.findViewById(R.id.lblTotalAmount)).getText().toString());

        // S9999 has no fee heads on the server, so the screen finishes and shows the error toast.
        StudentFeesDetailsActivity unknown = view("S9999");
        rows(unknown);
        assertTrue(unknown.isFinishing());
        assertEquals("Unable to fetch Fees Details, please contact admin!", ShadowToast.getTextOfLatestToast());
    }
}
