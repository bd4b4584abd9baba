/*
 * Robolectric tests of the head office menu and the reports reached by drilling down from it.
 * @Before stores the head-office login in preferences and sets LOGIN_TYPE, since the screens read
 * both. report() opens a menu tile, picks a year and builds the region screen from the Intent the
 * menu started; open() builds any screen and waits for its rows. Each test then feeds the Intent
 * that one screen started into the next: regions, then branches, then students, standards, fee
 * heads or feedback. Along the way they check amounts in Indian digit grouping such as "Rs.
 * 1,14,200", a generated CSV report, its mailing, and logout.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.stubserver.StubServer;
import com.app.utils.Constants1;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.icegreen.greenmail.util.GreenMail;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.util.List;

import au.com.bytecode.opencsv.CSVReader;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/** The head office's menu and the region, branch and fee-head reports it leads to. */
public class HOMenuScreenActivityTest extends AppTest {

    @Before
    public void headOffice() {
        // what LoginActivity stores for HO1
        prefs(Constants1.KEY_HONAME, "Head Office", Constants1.KEY_HOISLOGIN_STATUS, "true", Constants1.KEY_HOUSERID, "HO1");
        // A static field, set for every test in this class.
        Constants1.LOGIN_TYPE = Constants1.LOGIN_HO;
    }

    /** Opens the menu's tile with the year 2020-2021 and waits for the region rows. */
    static RegionWiseInformationActivity report(Activity menu, int tile) throws Exception {
        menu.findViewById(tile).performClick();
        // Index 1 of the year dialog is chosen; that choice starts the region screen, whose Intent
        // started() captures.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        return open(RegionWiseInformationActivity.class, started(menu, RegionWiseInformationActivity.class));
    }

    /** Starts the screen and waits for its rows. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.dataLayout);
        // Waits until at least one row exists, so open() suits only screens whose first load
        // yields rows; otherwise it waits until waitFor gives up.
        waitFor(() -> rows.getChildCount() > 0);
        return activity;
    }

    static View row(Activity screen, int i) {
        // Returns null when i is past the last row.
        return ((LinearLayout) screen.findViewById(R.id.dataLayout)).getChildAt(i);
    }

    static String shown(Activity screen, int id) {
        // Searches the whole window, so it finds any view by id, not only those inside the rows.
        return textOf(screen.getWindow().getDecorView(), id);
    }

    private static void pickDate(Activity screen, int layout, int year, int month, int day) {
        screen.findViewById(layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2020, 5, 1) is 1 June 2020, shown as "01/6/2020":
        // the day is zero-padded but the month is not.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date listener update the label before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HOMenuScreenActivity menu() {
        return Robolectric.buildActivity(HOMenuScreenActivity.class).setup().get();
    }

    @Test
    public void consolidatedCollectionSumsTheReceiptsBetweenTheDates() throws Exception {
        RegionWiseInformationActivity regions = report(menu(), R.id.dataLayout2);
        assertEquals("Consolidated Collection", shown(regions, R.id.lblTitle));
        pickDate(regions, R.id.fromDateLayout, 2020, 5, 1);
        pickDate(regions, R.id.toDateLayout, 2020, 5, 30);
        assertEquals("01/6/2020", shown(regions, R.id.lblDateFromVal));
        regions.findViewById(R.id.btnSearch).performClick();
        // The total is set once the search's response arrives, so the test polls for the exact
        // text.
        waitFor(() -> shown(regions, R.id.lblTotalVaue).equals("Total Collection : Rs. 4,300"));
        assertEquals("Mumbai", textOf(row(regions, 0), R.id.lblRegionName));
        assertEquals("Rs. 4,300", textOf(row(regions, 0), R.id.lblValue));
        // A region with no receipts in the range still gets a row, with "Rs. 0".
        assertEquals("Rs. 0", textOf(row(regions, 1), R.id.lblValue));

        row(regions, 0).performClick();
        Intent region = started(regions, BranchWiseInformationActivity.class);
        // The chosen dates travel to the branch screen as extras in the same d/M/yyyy form.
        assertEquals("30/6/2020", region.getStringExtra("DATE_TO"));
        BranchWiseInformationActivity branches = open(BranchWiseInformationActivity.class, region);
        assertEquals("from 01/6/2020 to 30/6/2020", shown(branches, R.id.lblDateSelected));
        assertEquals("MAHIM", textOf(row(branches, 0), R.id.lblBranchName));
        assertEquals("Rs. 4,300", textOf(row(branches, 0), R.id.lblValue));
        assertEquals("Rs. 0", textOf(row(branches, 1), R.id.lblValue));
        assertEquals("Total Collection : Rs. 4,300", shown(branches, R.id.lblTotalCollection));
        row(branches, 0).performClick();
        Intent branch = started(branches, StudentWiseFeesCollectionActivity.class);
        assertEquals("MAHIM", branch.getStringExtra("BRANCH_CODE"));
        // The branch code and the date range are passed on to the student-wise screen.
        assertEquals("01/6/2020", branch.getStringExtra("DATE_FROM"));

        // Month 6 is July, so the range becomes 1 June to 31 July and the total rises to 5,900.
        pickDate(regions, R.id.toDateLayout, 2020, 6, 31);
        regions.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> shown(regions, R.id.lblTotalVaue).equals("Total Collection : Rs. 5,900"));

        SERVER.on("RWC", data -> null); // a server error: the rows of the last search go, as they can't be opened
        regions.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> regions.findViewById(R.id.messageLayout).getVisibility() == View.VISIBLE);
        // The list is hidden along with the message shown, so stale rows from the last search
        // can't be tapped.
        assertEquals(View.GONE, regions.findViewById(R.id.dataLayout).getVisibility());
    }

    @Test
    public void feesStatusListsRegionsThenBranchesThenTheirStandards() throws Exception {
        RegionWiseInformationActivity regions = report(menu(), R.id.dataLayout1);
        assertEquals("Student Fees Status", shown(regions, R.id.lblTitle));
        // Three regions are listed, and this report shows no amount beside them.
        assertEquals(3, ((LinearLayout) regions.findViewById(R.id.dataLayout)).getChildCount());
        assertEquals(View.GONE, row(regions, 0).findViewById(R.id.lblValue).getVisibility());
        row(regions, 0).performClick();
        BranchWiseInformationActivity branches = open(BranchWiseInformationActivity.class, started(regions, BranchWiseInformationActivity.class));
        // The branch screen hides its amount header for this report.
        assertEquals(View.GONE, branches.findViewById(R.id.lblAmount).getVisibility());
        assertEquals("KURLA", textOf(row(branches, 1), R.id.lblBranchName));
        row(branches, 1).performClick();
        Intent standards = started(branches, StandardListActivity.class);
        // This screen receives the branch and region under BRANCHCODE and REGIONCODE, without the
        // underscore used elsewhere.
        assertEquals(7, standards.getIntExtra("id", 0));
        assertEquals("KURLA", standards.getStringExtra("BRANCHCODE"));
        assertEquals("Mum", standards.getStringExtra("REGIONCODE"));
    }

    /**
     * Seeds only the columns the count needs: id, branch, year and the acknowledged flag.
     */
    private static void feedback(String id, String branch, String ack) {
        JsonObject row = new JsonObject();
        row.addProperty("FEED_ID", id);
        row.addProperty("BRANCH_CODE", branch);
        row.addProperty("ACADEMIC_YEAR", "2020-2021");
        row.addProperty("IS_ACK", ack);
        SERVER.table("feedback").add(row);
    }

    @Test
    public void feedbackCountsTheUnacknowledgedFeedbackPerRegionAndBranch() throws Exception {
        feedback("1", "MAHIM", "0");
        feedback("2", "MAHIM", "0");
        feedback("3", "MAHIM", "1");
        feedback("4", "KURLA", "0");
        feedback("5", "PUNE", "0");
        RegionWiseInformationActivity regions = report(menu(), R.id.dataLayout3);
        // Only IS_ACK "0" rows count. The first region holds MAHIM (2 open) and KURLA (1) for 3,
        // the next holds PUNE for 1, and 4 open rows in all.
        assertEquals("3", textOf(row(regions, 0), R.id.lblValue));
        assertEquals("1", textOf(row(regions, 1), R.id.lblValue));
        assertEquals("0", textOf(row(regions, 2), R.id.lblValue));
        assertEquals("Total Feedback : 4", shown(regions, R.id.lblTotalVaue));
        row(regions, 0).performClick();
        BranchWiseInformationActivity branches = open(BranchWiseInformationActivity.class, started(regions, BranchWiseInformationActivity.class));
        assertEquals("2", textOf(row(branches, 0), R.id.lblValue));
        // MAHIM shows 2 because its third row is acknowledged; the region total is 2 + 1 = 3.
        assertEquals("Total Feedback : 3", shown(branches, R.id.lblTotalCollection));
        row(branches, 0).performClick();
        assertEquals("MAHIM", started(branches, FeedbackListActivity.class).getStringExtra("BRANCH_CODE"));
    }

    @Test
    public void pendingFeesAreTheDueLessTheCollectedPerRegionBranchAndHead() throws Exception {
        RegionWiseInformationActivity regions = report(menu(), R.id.dataLayout4);
        // The region's pending amount is the sum of its branches below: 89,700 + 24,500 =
        // 1,14,200.
        assertEquals("Rs. 1,14,200", textOf(row(regions, 0), R.id.lblValue));
        assertEquals("Total Pending : Rs. 1,60,800", shown(regions, R.id.lblTotalVaue));
        // A long press shows the amount due before collections, as a toast.
        row(regions, 0).performLongClick();
        assertEquals("Actual Amount : Rs. 1,20,100", ShadowToast.getTextOfLatestToast());

        row(regions, 0).performClick();
        BranchWiseInformationActivity branches = open(BranchWiseInformationActivity.class, started(regions, BranchWiseInformationActivity.class));
        assertEquals("Rs. 89,700", textOf(row(branches, 0), R.id.lblValue));
        assertEquals("Rs. 24,500", textOf(row(branches, 1), R.id.lblValue));
        // On this screen the total carries no "Rs." prefix.
        assertEquals("Total Pending : 1,14,200", shown(branches, R.id.lblTotalCollection));
        assertEquals(View.VISIBLE, branches.findViewById(R.id.lblReport).getVisibility());

        row(branches, 0).performClick();
        PendingFeesBranchParticularActivity heads = open(PendingFeesBranchParticularActivity.class,
                started(branches, PendingFeesBranchParticularActivity.class));
        // 19 fee heads are listed for the branch, and the fourth one (index 3) is checked.
        assertEquals(19, ((LinearLayout) heads.findViewById(R.id.dataLayout)).getChildCount());
        assertEquals("Book Fees", textOf(row(heads, 3), R.id.lblParticuar));
        assertEquals("Rs. 4,500", textOf(row(heads, 3), R.id.lblAmount));
        assertEquals("Total Amount : Rs. 89,700", shown(heads, R.id.lblTotalValue));
        row(heads, 3).performLongClick();
        assertEquals("Actual Amount : Rs. 6,000", ShadowToast.getTextOfLatestToast());
        row(heads, 3).performClick();
        Intent standards = started(heads, StandardListActivity.class);
        assertEquals(6, standards.getIntExtra("id", 0));
        // Tapping the head at index 3 passes PARTICULAR_ID 3 to the standards screen.
        assertEquals(3, standards.getIntExtra("PARTICULAR_ID", -1));
        assertEquals("MAHIM", standards.getStringExtra("BRANCHCODE"));

        // Drops one key from the FEES object of every stored fee-head row, so a response lacks
        // that head.
        for (JsonElement fees : SERVER.table("fee_heads")) { // a head the server leaves out
            fees.getAsJsonObject().getAsJsonObject("FEES").remove("MONTH_12_FEES");
        }
        // Reopens the screen with the same Intent so it reloads from the changed table.
        PendingFeesBranchParticularActivity fewerHeads = open(PendingFeesBranchParticularActivity.class, heads.getIntent());
        // The last of the 19 rows then shows "-" instead of an amount.
        assertEquals("-", textOf(row(fewerHeads, 18), R.id.lblAmount));
    }

    @Test
    public void pendingReportIsWrittenAsCsvThenMailedOrOpened() throws Exception {
        // MenuScreen makes the app's folder when the app starts
        new File(Constants1.BASE_PATH).mkdirs();
        // The year goes into the CSV name, the dialog text and the mail subject.
        Constants1.CURRENT_ACEDMIC_YEAR = "2020-2021";
        Intent mumbai = new Intent(RuntimeEnvironment.getApplication(), BranchWiseInformationActivity.class)
                .putExtra("TYPE", 4).putExtra("REGION_CODE", "Mum").putExtra("REGION_NAME", "Mumbai")
                .putExtra("DATE_FROM", "").putExtra("DATE_TO", "").putExtra("REGION_COLOR", "#ED701E");
        // Opens the pending-fees branch screen (TYPE 4) directly rather than through the menu.
        BranchWiseInformationActivity branches = open(BranchWiseInformationActivity.class, mumbai);
        branches.findViewById(R.id.lblReport).performClick();
        // The report is written in the background, so the test polls until the choice dialog with
        // its email button is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnEmail) != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("Report of Mumbai Region for Academic Year 2020-2021 has been generated succefully.\n\n"
                + "How do you wish to View the Report?", ((TextView) choice.findViewById(R.id.lblCofirmMsg)).getText().toString());

        // The name is region code, an underscore and the year: "Mum" and "2020-2021" give
        // "Mum_2020-2021.csv".
        File csv = new File(Constants1.BASE_PATH, "Mum_2020-2021.csv");
        // Row 0 holds the region name, row 5 the head titles, rows 6 and 7 the branches and row 9
        // the totals. Column 5 is one head and column 21 is the branch total. CSV amounts are
        // plain digits, e.g. 89700 + 24500 = 114200.
        List<String[]> lines = new CSVReader(new FileReader(csv)).readAll();
        assertEquals("Mumbai", lines.get(0)[1]);
        assertEquals("Book Fees", lines.get(5)[5]);
        String[] mahim = lines.get(6);
        assertEquals("MAHIM", mahim[1]);
        assertEquals("4500", mahim[5]);
        assertEquals("89700", mahim[21]);
        assertEquals("24500", lines.get(7)[21]);
        String[] totals = lines.get(9);
        assertEquals("Total", totals[1]);
        assertEquals("6000", totals[5]);
        assertEquals("114200", totals[21]);

        EditText email = choice.findViewById(R.id.txtEmailId);
        email.setText("head office");
        choice.findViewById(R.id.btnEmail).performClick();
        // An invalid address is rejected before any send; the mail server is started only
        // afterwards.
        assertEquals("Please enter valid Emaild ID", ShadowToast.getTextOfLatestToast());
        GreenMail smtp = startGreenMail();
        email.setText("accounts@school.example");
        choice.findViewById(R.id.btnEmail).performClick();
        // The mail is sent in the background, so the test polls for the success toast.
        waitFor(() -> "Report has been sent to your Email ID.".equals(ShadowToast.getTextOfLatestToast()));
        MimeMessage mail = smtp.getReceivedMessagesForDomain("accounts@school.example")[0];
        // Stopped here because this class has no @After that would stop it.
        smtp.stop();
        assertEquals("Pending Fees Report for Mumbai Region of Academic Year 2020-2021", mail.getSubject());
        assertEquals("Mum_2020-2021.csv", ((MimeMultipart) mail.getContent()).getBodyPart(1).getFileName());
        // The accepted address is stored in preferences.
        assertEquals("accounts@school.example", Constants1.sp.getString(Constants1.KEY_EMAIL_ID, ""));
        // The dialog closes after sending, but its views stay usable through the reference, which
        // the next click relies on.
        assertFalse(choice.isShowing());

        choice.findViewById(R.id.btnOpenNow).performClick();
        Intent open = shadowOf(branches).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(csv), open.getData());
        // Opening the report starts a viewer for the CSV file's Uri with the Excel MIME type.
        assertEquals("application/vnd.ms-excel", open.getType());

        // When the report call is refused, the server's message is shown as a toast.
        SERVER.on("branchWithRegionViewFeesPending", data -> StubServer.reply(false, "Report not ready, try later"));
        branches.findViewById(R.id.lblReport).performClick();
        waitFor(() -> "Report not ready, try later".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void menuOpensCircularsOfARegionAndLogsOut() throws Exception {
        HOMenuScreenActivity menu = menu();
        // The greeting is built from the name stored in @Before.
        assertEquals("Welcome, Head Office", shown(menu, R.id.lblName));
        withText(menu, "Curriculum").performClick();
        // Curriculum opens the standards list with id 0.
        assertEquals(0, started(menu, StandardListActivity.class).getIntExtra("id", -1));
        withText(menu, "Circular").performClick();
        Intent circulars = started(menu, RegionWiseInformationActivity.class);
        // TYPE 5 makes the region screen list regions for circulars, without amounts.
        assertEquals(5, circulars.getIntExtra("TYPE", 0));
        RegionWiseInformationActivity regions = open(RegionWiseInformationActivity.class, circulars);
        assertEquals(View.GONE, row(regions, 1).findViewById(R.id.lblValue).getVisibility());
        row(regions, 1).performClick();
        Intent region = started(regions, ManageCircularActivity.class);
        // The second region row passes its code and name on to the circulars screen.
        assertEquals("MH", region.getStringExtra("REGION_CODE"));
        assertEquals("Maharashtra", region.getStringExtra("REGION_NAME"));

        withText(menu, "Logout").performClick();
        // Logout asks first; confirming stores "false" as the login status and finishes the menu.
        confirm();
        assertEquals("false", Constants1.sp.getString(Constants1.KEY_HOISLOGIN_STATUS, ""));
        assertTrue(menu.isFinishing());
    }
}
