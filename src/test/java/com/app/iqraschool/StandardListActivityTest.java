/*
 * Checks StandardListActivity, whose title, row count and tap action depend on the int extra "id".
 * No extra gives the curriculum list, and the tests cover 1 (region circulars), 2 (student fees),
 * 3 (defaulters, leading to a fees-category list), 6 (standards for one fee particular), 7 (one
 * branch's standards) and 9 (attendance). A tapped row opens a bottom sheet, or starts the next
 * screen with extras, sometimes after storing the standard in shared preferences or Constants1
 * statics. Each test follows the started Intents and checks what they carry.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.Constants1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StandardListActivityTest extends AppTest {

    private static StandardListActivity open(Intent intent) {
        return Robolectric.buildActivity(StandardListActivity.class, intent).setup().get();
    }

    private static Intent list(int id) {
        // The list mode goes in the int extra "id"; an Intent without it opens the curriculum
        // list.
        return new Intent(RuntimeEnvironment.getApplication(), StandardListActivity.class).putExtra("id", id);
    }

    private static LinearLayout rows(StandardListActivity activity) {
        return activity.findViewById(R.id.contentLayout);
    }

    /** Picks an entry of the open bottom sheet by its title. */
    private static void sheet(String item) {
        // The sheet's GridView is found by searching the latest dialog's view tree. Each adapter
        // item is a MenuItem, and its title is matched exactly.
        GridView grid = (GridView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view -> view instanceof GridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((MenuItem) grid.getAdapter().getItem(i)).getTitle().toString().equals(item)) {
                // performItemClick runs the grid's item click listener, passing the child at the
                // same index as the clicked view.
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                return;
            }
        }
        // A renamed or missing sheet entry fails the test here instead of passing silently.
        throw new AssertionError("no sheet item " + item);
    }

    @Test
    public void curriculumListsTheStandardsAndItsSheetOpensBooksPapersAndEbooks() {
        StandardListActivity all = open(new Intent(RuntimeEnvironment.getApplication(), StandardListActivity.class));
        // The curriculum lists 15 standards. Row 7 is 5th Standard, numbered V.
        assertEquals(15, rows(all).getChildCount());
        View fifth = rows(all).getChildAt(7);
        assertEquals("5th Standard", textOf(fifth, R.id.title));
        assertEquals("V", textOf(fifth, R.id.no));

        fifth.performClick();
        // Both taps in this test store the tapped row index as USER_STANDARD: row 7 stores "7" and
        // row 3 stores "3".
        assertEquals("7", Constants1.USER_STANDARD);
        sheet("Academic eBook");
        started(all, EBookActivity.class);
        // Each sheet entry starts its screen and sets VIEW_TYPE. The row is tapped again before
        // each pick to reopen the sheet.
        assertEquals(Constants1.TYPE_VIEW_ACADEMIC, Constants1.VIEW_TYPE);
        fifth.performClick();
        sheet("Arabic Books (PDF)");
        started(all, AcademicListActivity.class);
        assertEquals(Constants1.TYPE_VIEW_ARABIC, Constants1.VIEW_TYPE);
        rows(all).getChildAt(3).performClick();
        sheet("Question Paper");
        started(all, AcademicListActivity.class);
        assertEquals(Constants1.TYPE_VIEW_QUESTONPAPER, Constants1.VIEW_TYPE);
        assertEquals("3", Constants1.USER_STANDARD);
    }

    @Test
    public void regionCircularsOpenTheRegionsPdf() {
        StandardListActivity circulars = open(list(1));
        assertEquals("Circular", ((TextView) circulars.findViewById(R.id.title)).getText().toString());
        // There are 11 circular rows. The first opens Mumbai's circular as an online PDF under the
        // Circular sub-path.
        assertEquals(11, rows(circulars).getChildCount());
        rows(circulars).getChildAt(0).performClick();
        Intent pdf = started(circulars, PDFViewGeneralActivity.class);
        assertEquals("MUM.pdf", pdf.getStringExtra("FILE_NAME"));
        assertEquals("Circular - Mumbai", pdf.getStringExtra("MAIN_TITLE"));
        assertEquals("ONLINE", pdf.getStringExtra("FILE_TYPE"));
        assertEquals("Circular", pdf.getStringExtra("SUB_PATH"));
    }

    @Test
    public void adminListsStoreTheStandardAndOpenStudentsDefaultersOrAttendance() {
        // The admin's branch is set in preferences before any admin list is built; the category
        // list later shows it and forwards it.
        prefs(Constants1.KEY_ADMINBRANCH_CODE, "MAHIM", Constants1.KEY_ADMINBRANCH_NAME, "MAHIM");
        StandardListActivity fees = open(list(2));
        assertEquals("Student Fees", ((TextView) fees.findViewById(R.id.title)).getText().toString());
        rows(fees).getChildAt(7).performClick();
        started(fees, StudentListActivity.class);
        // The fees list hands the chosen standard on through shared preferences, not extras. Row 7
        // stores the code "5th Std" and the name "5th Standard".
        assertEquals("5th Std", Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDCODE, ""));
        assertEquals("5th Standard", Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDNAME, ""));

        StandardListActivity defaulters = open(list(3));
        assertEquals("Defaulter Student", ((TextView) defaulters.findViewById(R.id.title)).getText().toString());
        rows(defaulters).getChildAt(3).performClick();
        // Defaulters opens the category list as another StandardListActivity, so the started
        // Intent is built into a new instance.
        StandardListActivity category = open(started(defaulters, StandardListActivity.class));
        assertEquals("Fees Category", ((TextView) category.findViewById(R.id.title)).getText().toString());
        TextView branch = category.findViewById(R.id.branch);
        assertEquals(View.VISIBLE, branch.getVisibility());
        assertEquals("MAHIM", branch.getText().toString());
        assertEquals(19, rows(category).getChildCount());
        assertEquals("1st Month Fees", textOf(rows(category).getChildAt(6), R.id.title));
        rows(category).getChildAt(6).performClick();
        Intent pending = started(category, StudentListPendingCategoryWiseActivity.class);
        // The category list has 19 fee heads, and row 6 is 1st Month Fees. Its index goes out as
        // PARTICULAR_ID 6, together with the standard picked on the previous screen (row 3, 1st
        // Std) and the admin's branch.
        assertEquals(6, pending.getIntExtra("PARTICULAR_ID", -1));
        assertEquals("1st Std", pending.getStringExtra("STANDARDCODE"));
        assertEquals("MAHIM", pending.getStringExtra("BRANCHCODE"));
        assertEquals("MAHIM", pending.getStringExtra("BRANCH_NAME"));

        StandardListActivity attendance = open(list(9));
        rows(attendance).getChildAt(1).performClick();
        // Attendance passes the row index as "id" and also stores the standard code; row 1 is Jr
        // Kg.
        assertEquals(1, started(attendance, StudentMarkAttendanceActivity.class).getIntExtra("id", 0));
        assertEquals("Jr Kg", Constants1.sp.getString(Constants1.KEY_ADMINSTANDARDCODE, ""));
    }

    @Test
    public void branchListsOpenTheStandardsPendingStudentsOrStudents() {
        StandardListActivity particular = open(list(6).putExtra("PARTICULAR_ID", 2)
                .putExtra("BRANCHCODE", "MAHIM").putExtra("BRANCH_NAME", "MAHIM"));
        // Mode 6 gets a fee particular and a branch from its caller. The particular's name
        // (Admission Fees for 2) is added to the title, and the values are forwarded with the
        // picked standard.
        assertEquals("Select Standard - Admission Fees", ((TextView) particular.findViewById(R.id.title)).getText().toString());
        rows(particular).getChildAt(7).performClick();
        Intent pending = started(particular, StudentListPendingCategoryWiseActivity.class);
        assertEquals(2, pending.getIntExtra("PARTICULAR_ID", -1));
        assertEquals("5th Std", pending.getStringExtra("STANDARDCODE"));
        assertEquals("MAHIM", pending.getStringExtra("BRANCHCODE"));

        StandardListActivity branch = open(list(7).putExtra("BRANCHCODE", "KURLA")
                .putExtra("BRANCH_NAME", "KURLA").putExtra("REGIONCODE", "Mum"));
        assertEquals("Select Standard", ((TextView) branch.findViewById(R.id.title)).getText().toString());
        rows(branch).getChildAt(7).performClick();
        // Mode 7 forwards the branch, the region and the picked standard as extras to the student
        // list.
        Intent students = started(branch, StudentListActivity.class);
        assertEquals("5th Std", students.getStringExtra("STANDARDCODE"));
        assertEquals("KURLA", students.getStringExtra("BRANCHCODE"));
        assertEquals("Mum", students.getStringExtra("REGIONCODE"));
    }
}
