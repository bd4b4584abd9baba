/*
 * Robolectric tests of the forms menu and of the two forms that mail a PDF. A GreenMail SMTP
 * server is started before each test and stopped after it, so the forms deliver real mail to it.
 * received() waits for the delivered copies, checks the sender, the TO and CC recipients and the
 * attachment name, and pdfText() extracts one page of the attached PDF with iText. The tests cover
 * the admission entry, which opens a web page chosen by region, and the franchise and teacher
 * forms: their validation toasts, a failed send, and the PDF's contents.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/** The forms menu as MenuScreen opens it, and the two application forms it leads to. */
public class FormMenuActivityTest extends AppTest {

    private GreenMail smtp;

    @Before
    public void startSmtp() {
        // startGreenMail() comes from AppTest; the forms send mail through the server it starts.
        smtp = startGreenMail();
    }

    @After
    public void stopSmtp() {
        // Stopping it after every test lets the next test start a fresh server.
        smtp.stop();
    }

    private static String string(int id) {
        // Reads string resources such as the sender address the forms mail from.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static FormMenuActivity menu() {
        // Starts the menu with the same "id" extra MenuScreen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormMenuActivity.class).putExtra("id", 1);
        return Robolectric.buildActivity(FormMenuActivity.class, intent).setup().get();
    }

    /** Opens the menu entry and the screen it starts. */
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        FormMenuActivity menu = menu();
        // Clicks the entry and captures the Intent it started, then checks the target class before
        // building that screen from the same Intent, so the screen receives whatever extras the
        // menu added.
        menu.findViewById(entry).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void region(Activity a, int position) {
        ((Spinner) a.findViewById(R.id.spinnerRegion)).setSelection(position);
    }

    /** The copy GreenMail delivered to the TO address; checks recipients and attachment name. */
    private MimeMessage received(String to, String subject, String attachment) throws Exception {
        // Waits up to 5000 ms for two messages: GreenMail delivers one copy to the TO recipient
        // and one to the CC recipient.
        assertTrue(smtp.waitForIncomingEmail(5000, 2));
        MimeMessage m = smtp.getReceivedMessagesForDomain(to)[0];
        assertEquals(subject, m.getSubject());
        assertEquals(string(R.string.testgmail), m.getFrom()[0].toString());
        assertEquals(to, m.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("admin@mail.example", m.getRecipients(Message.RecipientType.CC)[0].toString());
        // Part 0 is the text body and part 1 is the PDF attachment.
        BodyPart pdf = ((MimeMultipart) m.getContent()).getBodyPart(1);
        assertEquals(attachment, pdf.getFileName());
        return m;
    }

    private static String pdfText(MimeMessage m, int page) throws Exception {
        try (InputStream in = ((MimeMultipart) m.getContent()).getBodyPart(1).getInputStream()) {
            // iText numbers pages from 1.
            return PdfTextExtractor.getTextFromPage(new PdfReader(in), page);
        }
    }

    @Test
    public void admissionFormOpensTheChosenRegionsPage() {
        FormMenuActivity menu = menu();
        menu.findViewById(R.id.dataLayout1).performClick();
        // Tapping the admission entry shows a region chooser instead of starting a screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Region", shadowOf(dialog).getTitle().toString());
        // Pressing OK with no region chosen only shows a toast and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so the toast and any started activity are recorded
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select Region", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.findViewById(R.id.dataLayout1).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 6, and the expected URL belongs to that position.
        shadowOf(dialog).clickOnItem(6);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://forms.example/form-d", view.getDataString());
    }

    @Test
    public void franchiseApplicationIsMailedAsPdf() throws Exception {
        FranchiseFormActivity form = open(R.id.dataLayout2, FranchiseFormActivity.class);
        // Position 0 counts as no region, as the next test shows; position 1 is a real region.
        region(form, 1);
        fill(form, R.id.Organisation_Name, "Noor Trust");
        fill(form, R.id.Address, "12 Station Road");
        fill(form, R.id.President, "Abdul Karim");
        fill(form, R.id.VicePresident, "Salim Shaikh");
        fill(form, R.id.Secretary, "Ayesha Khan");
        fill(form, R.id.Treasurer, "Imran Patel");
        fill(form, R.id.Land, "4000 sq ft");
        fill(form, R.id.MusilmPopulation, "20000");
        fill(form, R.id.SecurityDeposite, "Yes");
        form.findViewById(R.id.btnSubmit).performClick();

        // The mail goes out asynchronously, and the form finishes only after a successful send.
        waitFor(form::isFinishing);
        assertEquals("Your request has been submitted successfully!", ShadowToast.getTextOfLatestToast());
        // The subject and attachment name are compared exactly as the form writes them.
        MimeMessage m = received("staff1@mail.example", "Frachisee Application Form", "franchisee.pdf");
        assertTrue(GreenMailUtil.getBody(m).contains("Please find the attached Franchisee application form"));
        String page = pdfText(m, 1);
        assertTrue(page, page.contains("Application For Franchisee"));
        // Checks that the fields appear in the PDF in form order: address, then president, then
        // vice president.
        assertTrue(page, page.indexOf("Address: 12 Station Road") < page.indexOf("President: Abdul Karim")
                && page.indexOf("President: Abdul Karim") < page.indexOf("Vice President: Salim Shaikh"));
        assertTrue(page.contains("Muslim Population Approximately: 20000"));
        assertTrue(page.contains("TERMS & CONDITION"));
        // The PDF is also left on disk at DEST.
        assertTrue(new File(form.DEST).length() > 0);
    }

    @Test
    public void franchiseFormNamesWhatIsMissingOrThatTheMailFailed() throws Exception {
        FranchiseFormActivity form = open(R.id.dataLayout2, FranchiseFormActivity.class);
        // Every field is filled, so the region is the only thing missing and the region check is
        // the one that fires.
        for (int id : new int[]{R.id.Organisation_Name, R.id.Address, R.id.President, R.id.VicePresident,
                R.id.Secretary, R.id.Treasurer, R.id.Land, R.id.MusilmPopulation, R.id.SecurityDeposite}) {
            fill(form, id, "x");
        }
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select Region", ShadowToast.getTextOfLatestToast());

        region(form, 3);
        // A blank of spaces counts as empty, so the check trims before testing.
        fill(form, R.id.Treasurer, "  ");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please fill all the details", ShadowToast.getTextOfLatestToast());

        // Changes the password GreenMail expects, so the form's SMTP login fails.
        smtp.setUser(string(R.string.testgmail), "another password");
        fill(form, R.id.Treasurer, "x");
        form.findViewById(R.id.btnSubmit).performClick();
        // The failure toast comes from the background send, so the test polls for it.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Failed"));
        assertEquals("Failed To Send Mail. Please try again later.Error", ShadowToast.getTextOfLatestToast());
        // On failure the form stays open, and nothing was delivered.
        assertFalse(form.isFinishing());
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void teacherApplicationIsMailedAsPdf() throws Exception {
        TeacherFormActivity form = open(R.id.dataLayout3, TeacherFormActivity.class);
        fill(form, R.id.txt_applicantName, "Sana Shaikh");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select Region", ShadowToast.getTextOfLatestToast());
        // The region check runs before the PDF is written, so no file exists yet.
        assertFalse(new File(form.DEST).exists());

        region(form, 8);
        fill(form, R.id.DateOfBirth, "14/03/1994");
        // Year4 and NameoftheSchool4 fill one row of the education table, which the PDF prints as
        // "4 Graduation 2015".
        fill(form, R.id.Year4, "2015");
        fill(form, R.id.NameoftheSchool4, "City College");
        fill(form, R.id.Name_Of, "Crescent School");
        fill(form, R.id.AreYouFluentMarathi, "Yes");
        // Clicking r1 is what the PDF reports as "Married: YES".
        form.findViewById(R.id.r1).performClick();
        form.findViewById(R.id.btnSubmit).performClick();

        waitFor(form::isFinishing);
        assertEquals("Your request has been submitted successfully!", ShadowToast.getTextOfLatestToast());
        MimeMessage m = received("staff7@mail.example", "Teacher Application Form", "teacherform.pdf");
        String first = pdfText(m, 1);
        assertTrue(first, first.contains("Name of the Applicant: Sana Shaikh"));
        assertTrue(first, first.contains("Date of Birth: 14/03/1994"));
        assertTrue(first, first.contains("Married: YES"));
        assertTrue(first, first.contains("4 Graduation 2015"));
        assertTrue(first, first.contains("City College"));
        assertTrue(first, first.contains("1 Crescent School"));
        // The teacher PDF has a second page, holding question 16 and the terms.
        String second = pdfText(m, 2);
        assertTrue(second, second.contains("16) Are you Fluent in Marathi Yes"));
        assertTrue(second, second.contains("TERMS & CONDITION"));
    }
}
