/*
 * Turns a teacher job application typed into the screen's fields into a multi-page PDF and emails
 * it to the administrator for the chosen region. onCreate binds every input view, fills the region
 * spinner and fixes the output path DEST; the submit button then calls createPdf on the UI thread.
 * createPdf stops while the spinner is on its first entry; otherwise it writes the document
 * section by section, closes it, shows a progress dialog and fills the shared toMail, ccMail and
 * path fields before starting SendMailTask. The task's background step reads those fields through
 * sendEmail, and its result string decides whether the activity finishes or stays open for another
 * try.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.adapters.CustomAdapter;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.Constants1;
import com.app.utils.Mail;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.DottedLineSeparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class TeacherFormActivity extends Activity {
    /**
     * Full path of the generated PDF, set once in onCreate. createPdf writes to it, and the same
     * string becomes the single mail attachment, so the file must be completely written before the
     * mail task starts.
     */
    String DEST = "";
    /**
     * Spinner labels in display order. The chosen spinner position is reused as an index into
     * Constants1.ADMIN_EMAILIDS, so this order and that array must stay aligned. Position 0,
     * "Select", is the placeholder that createPdf rejects.
     */
    Vector<String> regionBeansName = new Vector<>();
    AxisBoldTextView btn;
    /**
     * Replaced with a new instance on each submission, because an AsyncTask can be executed only
     * once.
     */
    SendMailTask sendMailTask;
    /**
     * Progress indicator that createPdf shows after the PDF is closed and that onPostExecute
     * cancels when the mail attempt ends.
     */
    ACProgressFlower dialog;
    /**
     * One-address recipient list, chosen from the region in createPdf just before the task starts
     * and read by doInBackground.
     */
    String[] toMail;
    /**
     * Attachment paths handed to sendEmail; createPdf puts DEST in its only slot.
     */
    String[] path;
    /**
     * Carbon-copy list that sendEmail reads directly rather than taking as an argument, so it has
     * to be filled before sendEmail runs.
     */
    String[] ccMail;

    /**
     * Personal details printed in the first borderless table of the PDF, one label/value row each.
     * Contact number and email share a row, and the children count shares the married row.
     */
    AxisEditText txt_applicantName, txt_PostAppliedFor, txt_birth, txt_currunt_teaching, txt_address, txt_number, txt_email, txt_children;
    /**
     * Each of these seven lines holds one qualification row of the academic table. Their values go
     * into cells in the order year, percentage, medium, school name, special subject, whatever
     * order they are declared in here.
     */
    AxisEditText txt_ssc_year, txt_ssc_medum, txt_ssc_per, txt_ssc_spsubject, txt_ssc_schoolname;
    AxisEditText txt_hsc_year, txt_hsc_per, txt_hsc_medum, txt_hsc_spsubject, tx_hsc_schoolname;
    AxisEditText txt_diploma_year, txt_diploma_per, txt_diploma_medum, txt_diploma_spsubject, txt_diploma_schoolname;
    AxisEditText txt_postgraduation_year, txt_postgraduation_per, txt_postgraduation__medum, txt_postgraduation_subject, txt_postgraduation_schoolname;
    AxisEditText txt_graduation_year, txt_graduation_per, txt_graduation_medum, txt_graduation_subject, txt_graduation_schoolname;
    AxisEditText txt_MountCourse_year, txt_MountCourse_per, txt_MountCourse_medum, txt_MountCourse_subject, txt_MountCourse_schoolname;
    AxisEditText txt_Computer_year, txt_Computer_per, txt_Computer_medum, txt_Computer_subject, txt_Computer_schoolname;

    /**
     * Four work-experience rows, each printed as institution, post and years in the experience
     * table.
     */
    AxisEditText txt_institution_name1, txt_Post1, txt_exp1;
    AxisEditText txt_institution_name2, txt_Post2, txt_exp2;
    AxisEditText txt_institution_name3, txt_Post3, txt_exp3;
    AxisEditText txt_institution_name4, txt_Post4, txt_exp4;

    /**
     * Answers to the numbered questions on the second page; the printed numbers do not follow the
     * q-prefixes. ExpectedSalary prints as question 3 and AreYouFluentMarathi as 16, so q3_Like to
     * q14_fluentA print one higher than their prefix and q15_contract to q17_mustlearn two higher.
     */
    AxisEditText q1_occupation, q2_salary, ExpectedSalary, q3_Like, q4_islamicSchool, q5_cable, q6_member, q7_StudyQuran, q8_hadithbook, q9_goal, q10_child,
            q11_imam, q12_hijab, q13_fluentE, q14_fluentA, AreYouFluentMarathi, q15_contract, q16_subject, q17_mustlearn;
    Spinner spinnerRegion;

    /**
     * Terms printed in this order near the end of the PDF, each numbered by its position plus one,
     * so the 21 entries appear as 1). to 21). Adding or removing an entry renumbers the rest with
     * no other change.
     */
    String[] TERMS_CONDITION = new String[]{"One should follow good classroom management skills." ,
            "Good commnication with parents is must; no harsh words should be used",
            "One should have knowledge of subject matter",
            "No commnication between male and female staff",
            "Maintainence of student's personal record is mandatory",
            "Hijab along with veil is compulsory; Hijab should not be fancy or body fitting",
            "Accessories or jewelleries, makeup, perfumes, coloured lenses etc are not allowed." ,
            "English communication is must." ,
            "Physical punishment or beating students is forbidden.",
            "Submitting origional copies of marksheet and certificate is must.",
            "One month salary slip will kept as a held back will be returned only after teacher complete the academic year." ,
            "It is responsibility of the respective class teachers to update and submit the assessment on before time." ,
            "Up gradation of Hall of fame after each assessment or semsester is must, your school work should be done in satisfactory mannr for that you should budget sometime extra curricular activities",
            "Timing:- 7:10 am to 2:15pm",
            "Punctuality:- 3 Lates= 1 day deduction, in case of absentees on Saturday or Monday salary of Sunday will also get deduct.",
            "Staff will get 6 casual leave in academic year but need to submit the leave application on prior basis.",
            "Involvement & presence is mandatory in Annual function, Sports and Picnic.",
            "It is mandatory to attend Training session at Regional Branch twice in academic year." ,
            "After completing 3 years in IQRA staff is eligible to get the vacation month salary" ,
            "Staff must pray Salah on time and should attend weekly Dars in school premises" ,
            "A Charge of rupees 500 will be applicable to those who breaks any of the above rules"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_teacher__detalis);

        // Position 0 is a placeholder that createPdf treats as no region. The eleven real entries
        // at positions 1 to 11 each pick a recipient from Constants1.ADMIN_EMAILIDS at the same
        // index.
        regionBeansName.add("Select");
        regionBeansName.add("Mumbai");
        regionBeansName.add("Maharashtra");
        regionBeansName.add("Telangana");
        regionBeansName.add("Karnataka");
        regionBeansName.add("Jammu");
        regionBeansName.add("Kashmir");
        regionBeansName.add("Bihar");
        regionBeansName.add("Tamil nadu");
        regionBeansName.add("Delhi");
        regionBeansName.add("Uttar pardesh");
        regionBeansName.add("Other Region");

        spinnerRegion = (Spinner) findViewById(R.id.spinnerRegion);
        // The adapter receives this vector, so spinner positions follow the add order above.
        spinnerRegion.setAdapter(new CustomAdapter(TeacherFormActivity.this, regionBeansName));

        // Each id below must exist in activity_teacher__detalis and be an AxisEditText.
        // findViewById returns null for a missing id, and a view of another type fails the cast
        // here.
        txt_applicantName = (AxisEditText) findViewById(R.id.txt_applicantName);

        txt_PostAppliedFor = (AxisEditText) findViewById(R.id.PostAppliedFor);
        txt_birth = (AxisEditText) findViewById(R.id.DateOfBirth);
        txt_currunt_teaching = (AxisEditText) findViewById(R.id.CurruntlyTeaching);
        txt_address = (AxisEditText) findViewById(R.id.PermanentAddress);
        txt_number = (AxisEditText) findViewById(R.id.ContactNumber);
        txt_email = (AxisEditText) findViewById(R.id.Email);
        // The If_Married view supplies the children count printed next to the married answer.
        txt_children = (AxisEditText) findViewById(R.id.If_Married);

        // Layout ids map to qualifications by suffix: none for SSC, 1 HSC, 2 diploma, 3 post
        // graduation, 4 graduation, 5 Mont Course, 6 computer. Post graduation (suffix 3) is still
        // printed after graduation (suffix 4) in the table.
        txt_ssc_year = (AxisEditText) findViewById(R.id.Year);
        txt_ssc_medum = (AxisEditText) findViewById(R.id.Medum);
        txt_ssc_per = (AxisEditText) findViewById(R.id.Percentage);
        txt_ssc_spsubject = (AxisEditText) findViewById(R.id.Special_Subject);
        txt_ssc_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool);

        txt_hsc_year = (AxisEditText) findViewById(R.id.Year1);
        txt_hsc_per = (AxisEditText) findViewById(R.id.Percentage1);
        txt_hsc_medum = (AxisEditText) findViewById(R.id.Medum1);
        txt_hsc_spsubject = (AxisEditText) findViewById(R.id.Special_Subject1);
        tx_hsc_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool1);

        txt_diploma_year = (AxisEditText) findViewById(R.id.Year2);
        txt_diploma_per = (AxisEditText) findViewById(R.id.Percentage2);
        txt_diploma_medum = (AxisEditText) findViewById(R.id.Medum2);
        txt_diploma_spsubject = (AxisEditText) findViewById(R.id.Special_Subject2);
        txt_diploma_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool2);

        txt_postgraduation_year = (AxisEditText) findViewById(R.id.Year3);
        txt_postgraduation_per = (AxisEditText) findViewById(R.id.Percentage3);
        txt_postgraduation__medum = (AxisEditText) findViewById(R.id.Medum3);
        txt_postgraduation_subject = (AxisEditText) findViewById(R.id.Special_Subject3);
        txt_postgraduation_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool3);

        txt_graduation_year = (AxisEditText) findViewById(R.id.Year4);
        txt_graduation_per = (AxisEditText) findViewById(R.id.Percentage4);
        txt_graduation_medum = (AxisEditText) findViewById(R.id.Medum4);
        txt_graduation_subject = (AxisEditText) findViewById(R.id.Special_Subject4);
        txt_graduation_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool4);

        txt_MountCourse_year = (AxisEditText) findViewById(R.id.Year5);
        txt_MountCourse_per = (AxisEditText) findViewById(R.id.Percentage5);
        txt_MountCourse_medum = (AxisEditText) findViewById(R.id.Medum5);
        txt_MountCourse_subject = (AxisEditText) findViewById(R.id.Special_Subject5);
        txt_MountCourse_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool5);

        txt_Computer_year = (AxisEditText) findViewById(R.id.Year6);
        txt_Computer_per = (AxisEditText) findViewById(R.id.Percentage6);
        txt_Computer_medum = (AxisEditText) findViewById(R.id.Medum6);
        txt_Computer_subject = (AxisEditText) findViewById(R.id.Special_Subject6);
        txt_Computer_schoolname = (AxisEditText) findViewById(R.id.NameoftheSchool6);

        // Experience rows 1 to 4 use ids with no suffix, then the suffixes 1, 2 and 3.
        txt_institution_name1 = (AxisEditText) findViewById(R.id.Name_Of);
        txt_Post1 = (AxisEditText) findViewById(R.id.Post);
        txt_exp1 = (AxisEditText) findViewById(R.id.NoOfYears);

        txt_institution_name2 = (AxisEditText) findViewById(R.id.Name_Of1);
        txt_Post2 = (AxisEditText) findViewById(R.id.Post1);
        txt_exp2 = (AxisEditText) findViewById(R.id.NoOfYears1);

        txt_institution_name3 = (AxisEditText) findViewById(R.id.Name_Of2);
        txt_Post3 = (AxisEditText) findViewById(R.id.Post2);
        txt_exp3 = (AxisEditText) findViewById(R.id.NoOfYears2);

        txt_institution_name4 = (AxisEditText) findViewById(R.id.Name_Of3);
        txt_Post4 = (AxisEditText) findViewById(R.id.Post3);
        txt_exp4 = (AxisEditText) findViewById(R.id.NoOfYears3);

        // Layout ids differ from field names here. The question each answer is printed under is
        // fixed in createPdf, not by the id.
        q1_occupation = (AxisEditText) findViewById(R.id.PresentOccupation);
        q2_salary = (AxisEditText) findViewById(R.id.PresentSalary);
        q3_Like =(AxisEditText) findViewById(R.id.PleaseBriefly);
        ExpectedSalary =(AxisEditText) findViewById(R.id.ExpectedSalary);
        q4_islamicSchool = (AxisEditText) findViewById(R.id.HowMany);
        q5_cable =(AxisEditText) findViewById(R.id.cable);
        q6_member = (AxisEditText) findViewById(R.id.AreYou);
        q7_StudyQuran =(AxisEditText) findViewById(R.id.HaveYouStudy);
        q8_hadithbook = (AxisEditText) findViewById(R.id.HadithBook);
        q9_goal =(AxisEditText) findViewById(R.id.WhatIsTheGoal);
        q10_child = (AxisEditText) findViewById(R.id.WhatWhouldYouLike);
        q11_imam = (AxisEditText) findViewById(R.id.WhichImamYouFollow);
        q12_hijab =(AxisEditText) findViewById(R.id.AreYouMaintaining);
        q13_fluentE =(AxisEditText) findViewById(R.id.AreYouFluent);
        q14_fluentA =(AxisEditText) findViewById(R.id.AreYouFluentArabic);
        AreYouFluentMarathi=(AxisEditText) findViewById(R.id.AreYouFluentMarathi);
        q15_contract =(AxisEditText) findViewById(R.id.IfSelected);
        q16_subject =(AxisEditText) findViewById(R.id.WhichSubject);
        q17_mustlearn = (AxisEditText) findViewById(R.id.WhatWhould);

        // Computed once per activity. Every submission overwrites the same file, because the
        // FileOutputStream opened in createPdf truncates an existing one.
        DEST = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teacherform.pdf";


        // PDF creation runs synchronously on the UI thread inside this handler; only the email is
        // sent in the background.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used only to reach the parent folder; createPdf opens its own stream on the same
                // path.
                File file = new File(DEST);
                // Makes sure the folder holding DEST exists before createPdf opens the file. That
                // parent is the external storage root itself.
                file.getParentFile().mkdirs();
                try {
                    // A failure while building the PDF is logged and shown to the user. No dialog
                    // or mail task starts, because both are created after document.close().
                    createPdf(DEST);
                } catch (Exception e) {
                    Log.v("EROR", "" + e);
                    Toast.makeText(TeacherFormActivity.this, "Unexpected Error--->" + e, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Wraps an image in a table cell; the true argument makes iText scale the image to fit the
     * cell width.
     */
    public static PdfPCell createImageCell(Image img) throws DocumentException, IOException {
        return new PdfPCell(img, true);
    }

    /**
     * Builds the whole PDF at dest and, when that succeeds, starts the mail. Sections go in this
     * order: logo, title, personal table, academic table, experience table, then on a new page
     * further details, terms and closing lines. A FileNotFoundException from opening dest or a
     * DocumentException from iText leaves the method before the dialog or task exist, and the
     * click handler reports it.
     */
    public void createPdf(String dest) throws FileNotFoundException, DocumentException {

        // Position 0 is the "Select" placeholder. In that case only the else branch runs, so no
        // file is written and no mail is sent.
        if (spinnerRegion.getSelectedItemPosition()!=0) {
            Document document = new Document();
            // 10-point margins on every side replace iText's default margins, leaving more room
            // for the full-width tables.
            document.setMargins(10, 10, 10, 10);
            // The writer has to be attached before open() so that content added afterwards streams
            // to the file. Creating the FileOutputStream empties any earlier form at dest.
            PdfWriter.getInstance(document, new FileOutputStream(dest));
            document.open();
            // Bold for printed labels and normal weight for typed values, both 12-point Helvetica,
            // as used in every label/value row.
            Font title_font = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
            Font detail_font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // iText takes encoded image bytes, not an Android Bitmap, so the drawable is
                // decoded and then re-encoded in memory as JPEG at quality 100. Any exception
                // here, including one caused by decodeResource returning null, lands in the catch
                // below.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.drawable.iqralogo_receipt);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Image myImg = Image.getInstance(stream.toByteArray());
                myImg.setAlignment(Image.MIDDLE);
                document.add(myImg);
            } catch (Exception e) {
                // The form is still created without the logo
            }

            // 18-point bold, reused for the section headings and the closing quotation.
            Font header_font = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);

            document.add(new Paragraph("\n"));

            Paragraph header_title = new Paragraph();
            header_title.setAlignment(Element.ALIGN_CENTER);
            // The title is centred by the paragraph's alignment rather than by a table.
            header_title.add(new Chunk("Teacher's Application Form", header_font));
            document.add(header_title);

            // One-column table whose cells come from getCell, so each label/value paragraph
            // becomes a borderless full-width row.
            PdfPTable pdfPTable = new PdfPTable(1);
            pdfPTable.setWidthPercentage(100);


            Paragraph p = new Paragraph();
            p.add(new Chunk("Name of the Applicant: ", title_font));
            p.add(new Chunk(txt_applicantName.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p));

            // The table is only added to the document later, so this newline and the one just
            // before document.add(pdfPTable) both appear above the personal table as spacing.
            document.add(new Phrase("\n"));

            Paragraph p1 = new Paragraph();
            p1.add(new Chunk("Post applied for: ", title_font));
            p1.add(new Chunk(txt_PostAppliedFor.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p1));

            Paragraph pBirth = new Paragraph();
            pBirth.add(new Chunk("Date of Birth: ", title_font));
            pBirth.add(new Chunk(txt_birth.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(pBirth));

            Paragraph p2 = new Paragraph();
            p2.add(new Chunk("Currently teaching in which School/Standard: ", title_font));
            p2.add(new Chunk(txt_currunt_teaching.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p2));

            Paragraph p3 = new Paragraph();
            p3.add(new Chunk("Permenant Home Address: ", title_font));
            p3.add(new Chunk(txt_address.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p3));

            Paragraph p4 = new Paragraph();
            p4.add(new Chunk("Contact No: ", title_font));
            p4.add(new Chunk(txt_number.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            p4.add(new Chunk(" Email Id: ", title_font));
            // Contact number and email share one row; the leading space in " Email Id: " separates
            // them.
            p4.add(new Chunk(txt_email.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p4));

            Paragraph p5 = new Paragraph();
            p5.add(new Chunk("Married: ", title_font));
            // r1 is the yes button. Any other state, including no choice at all, prints NO.
            RadioButton marriedYes = (RadioButton) findViewById(R.id.r1);
            if (marriedYes.isChecked()) {
                p5.add(new Chunk("YES", detail_font).setUnderline(0.2f, -2f));
            } else {
                p5.add(new Chunk("NO", detail_font).setUnderline(0.2f, -2f));
            }
            p5.add(new Chunk(" How many children do you have: ", title_font));
            // An empty field gives an empty chunk, so nothing visible follows the label.
            p5.add(new Chunk("" + txt_children.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable.addCell(getCell(p5));

            document.add(new Phrase("\n"));
            // Added only after all seven rows exist: name, post, birth date, current school,
            // address, contact/email and married/children.
            document.add(pdfPTable);

            document.add(new Phrase("\n"));

            PdfPTable header_table = new PdfPTable(1);
            header_table.setWidthPercentage(100);

            // The heading sits in a grey, padded one-cell table, so it spans the page width like
            // the tables under it.
            Paragraph pg = new Paragraph("Fill in the following acadmic details: ", header_font);
            PdfPCell header_cell = new PdfPCell(pg);
            header_cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            header_cell.setPadding(5);
            header_table.addCell(header_cell);

            document.add(header_table);

            // Relative column widths that sum to 21. The school-name column gets 6/21, about 29%
            // of the width, and the "#" column gets 1/21, about 5%.
            PdfPTable table_details = new PdfPTable(new float[]{1, 3, 3, 2, 3, 6, 3});
            table_details.setWidthPercentage(100);

            // Seven headers for seven columns. PdfPTable fills cells left to right and wraps every
            // seven, so each data row below must add exactly seven cells in this header order, or
            // later values land under the wrong headings.
            String[] CELL_HEAR = new String[]{"#", "Academic", "Year of\npassing", "%", "Medium of instruction", "Name of school/ college", "Special Subject"};
            Font table_header_font = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD);

            // Header cells use the 14-point bold font, centred, on a light grey background.
            for (int i = 0; i < CELL_HEAR.length; i++) {
                PdfPCell cell_header = new PdfPCell(new Phrase("" + CELL_HEAR[i], table_header_font));
                cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
                // GrayColor 0.75 is a light grey on a scale from 0 (black) to 1 (white).
                cell_header.setBackgroundColor(new GrayColor(0.75f));
                table_details.addCell(cell_header);
            }
            // 10-point black font for every data cell of the academic and experience tables.
            Font f = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, GrayColor.GRAYBLACK);

            // Row labels in print order. The index is the row number minus 1, so "Graduation" at
            // index 3 is row 4.
            String[] DETAILS_ARRAY = new String[]{"SSC/ Hafiz", "HSC/ Alimieat", "Diploma/ Fazilat", "Graduation", "Post Graduation", "Mont Course", "Computer"};
            // Every row repeats one pattern: a centred row number, the left-aligned label from
            // DETAILS_ARRAY, then year, percentage, medium, school name and special subject.
            PdfPCell cell_details = new PdfPCell(new Phrase("1", f));
            cell_details.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details);

            PdfPCell cell_details1 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[0], f));
            cell_details1.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details1);

            PdfPCell cell_details2 = new PdfPCell(new Phrase("" + txt_ssc_year.getText().toString(), f));
            cell_details2.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details2);

            PdfPCell cell_details3 = new PdfPCell(new Phrase("" + txt_ssc_per.getText().toString(), f));
            cell_details3.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details3);

            PdfPCell cell_details4 = new PdfPCell(new Phrase("" + txt_ssc_medum.getText().toString(), f));
            cell_details4.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details4);

            PdfPCell cell_details5 = new PdfPCell(new Phrase("" + txt_ssc_schoolname.getText().toString(), f));
            cell_details5.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details5);

            PdfPCell cell_details6 = new PdfPCell(new Phrase("" + txt_ssc_spsubject.getText().toString(), f));
            cell_details6.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details6);

            // Row 2 reads the HSC fields; the school-name field for this row is tx_hsc_schoolname.
            PdfPCell cell_details7 = new PdfPCell(new Phrase("2", f));
            cell_details7.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details7);

            PdfPCell cell_details8 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[1], f));
            cell_details8.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details8);

            PdfPCell cell_details9 = new PdfPCell(new Phrase("" + txt_hsc_year.getText().toString(), f));
            cell_details9.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details9);

            PdfPCell cell_details10 = new PdfPCell(new Phrase("" + txt_hsc_per.getText().toString(), f));
            cell_details10.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details10);

            PdfPCell cell_details11 = new PdfPCell(new Phrase("" + txt_hsc_medum.getText().toString(), f));
            cell_details11.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details11);

            PdfPCell cell_details12 = new PdfPCell(new Phrase("" + tx_hsc_schoolname.getText().toString(), f));
            cell_details12.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details12);

            PdfPCell cell_details13 = new PdfPCell(new Phrase("" + txt_hsc_spsubject.getText().toString(), f));
            cell_details13.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details13);

            // Row 3 reads the diploma fields bound to the suffix-2 ids.
            PdfPCell cell_details14 = new PdfPCell(new Phrase("3", f));
            cell_details14.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details14);

            PdfPCell cell_details15 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[2], f));
            cell_details15.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details15);

            PdfPCell cell_details16 = new PdfPCell(new Phrase("" + txt_diploma_year.getText().toString(), f));
            cell_details16.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details16);

            PdfPCell cell_details17 = new PdfPCell(new Phrase("" + txt_diploma_per.getText().toString(), f));
            cell_details17.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details17);

            PdfPCell cell_details18 = new PdfPCell(new Phrase("" + txt_diploma_medum.getText().toString(), f));
            cell_details18.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details18);

            PdfPCell cell_details19 = new PdfPCell(new Phrase("" + txt_diploma_schoolname.getText().toString(), f));
            cell_details19.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details19);

            PdfPCell cell_details20 = new PdfPCell(new Phrase("" + txt_diploma_spsubject.getText().toString(), f));
            cell_details20.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details20);

            PdfPCell cell_details21 = new PdfPCell(new Phrase("4", f));
            cell_details21.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details21);

            PdfPCell cell_details22 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[3], f));
            cell_details22.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details22);

            // Row 4 reads the graduation fields bound to the suffix-4 ids.
            PdfPCell cell_details23 = new PdfPCell(new Phrase("" + txt_graduation_year.getText().toString(), f));
            cell_details23.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details23);

            PdfPCell cell_details24 = new PdfPCell(new Phrase("" + txt_graduation_per.getText().toString(), f));
            cell_details24.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details24);

            PdfPCell cell_details25 = new PdfPCell(new Phrase("" + txt_graduation_medum.getText().toString(), f));
            cell_details25.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details25);

            PdfPCell cell_details26 = new PdfPCell(new Phrase("" + txt_graduation_schoolname.getText().toString(), f));
            cell_details26.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details26);

            PdfPCell cell_details27 = new PdfPCell(new Phrase("" + txt_graduation_subject.getText().toString(), f));
            cell_details27.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details27);

            PdfPCell cell_details28 = new PdfPCell(new Phrase("5", f));
            cell_details28.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details28);

            PdfPCell cell_details29 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[4], f));
            cell_details29.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details29);

            // Row 5 reads the post-graduation fields bound to the suffix-3 ids; the medium field
            // here has a double underscore in its name.
            PdfPCell cell_details30 = new PdfPCell(new Phrase("" + txt_postgraduation_year.getText().toString(), f));
            cell_details30.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details30);

            PdfPCell cell_details31 = new PdfPCell(new Phrase("" + txt_postgraduation_per.getText().toString(), f));
            cell_details31.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details31);

            PdfPCell cell_details32 = new PdfPCell(new Phrase("" + txt_postgraduation__medum.getText().toString(), f));
            cell_details32.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details32);

            PdfPCell cell_details33 = new PdfPCell(new Phrase("" + txt_postgraduation_schoolname.getText().toString(), f));
            cell_details33.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details33);

            PdfPCell cell_details34 = new PdfPCell(new Phrase("" + txt_postgraduation_subject.getText().toString(), f));
            cell_details34.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details34);

            PdfPCell cell_details35 = new PdfPCell(new Phrase("6", f));
            cell_details35.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details35);

            PdfPCell cell_details36 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[5], f));
            cell_details36.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details36);

            // Row 6 is labelled "Mont Course" and reads the txt_MountCourse fields.
            PdfPCell cell_details37 = new PdfPCell(new Phrase("" + txt_MountCourse_year.getText().toString(), f));
            cell_details37.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details37);

            PdfPCell cell_details38 = new PdfPCell(new Phrase("" + txt_MountCourse_per.getText().toString(), f));
            cell_details38.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details38);

            PdfPCell cell_details39 = new PdfPCell(new Phrase("" + txt_MountCourse_medum.getText().toString(), f));
            cell_details39.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details39);

            PdfPCell cell_details40 = new PdfPCell(new Phrase("" + txt_MountCourse_schoolname.getText().toString(), f));
            cell_details40.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details40);

            PdfPCell cell_details41 = new PdfPCell(new Phrase("" + txt_MountCourse_subject.getText().toString(), f));
            cell_details41.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details41);

            PdfPCell cell_details42 = new PdfPCell(new Phrase("7", f));
            cell_details42.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details.addCell(cell_details42);

            PdfPCell cell_details43 = new PdfPCell(new Phrase("" + DETAILS_ARRAY[6], f));
            cell_details43.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details43);

            // Row 7 is the computer row. cell_details48 is the last of 49 data cells, numbered 0
            // to 48.
            PdfPCell cell_details44 = new PdfPCell(new Phrase("" + txt_Computer_year.getText().toString(), f));
            cell_details44.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details44);

            PdfPCell cell_details45 = new PdfPCell(new Phrase("" + txt_Computer_per.getText().toString(), f));
            cell_details45.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details45);

            PdfPCell cell_details46 = new PdfPCell(new Phrase("" + txt_Computer_medum.getText().toString(), f));
            cell_details46.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details46);

            PdfPCell cell_details47 = new PdfPCell(new Phrase("" + txt_Computer_schoolname.getText().toString(), f));
            cell_details47.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details47);

            PdfPCell cell_details48 = new PdfPCell(new Phrase("" + txt_Computer_subject.getText().toString(), f));
            cell_details48.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details.addCell(cell_details48);

            // 7 header cells plus 49 data cells make 56, exactly 8 rows of 7, so every row is
            // complete when the table is added.
            document.add(table_details);

            document.add(new Phrase("\n"));

            // Relative widths 1, 5, 3 and 2 sum to 11, so the institution name gets 5/11 of the
            // width, about 45%.
            PdfPTable table_details_experiance = new PdfPTable(new float[]{1, 5, 3, 2});
            table_details_experiance.setWidthPercentage(100);

            // Four headers. Each of the four experience rows below adds a centred number and three
            // left-aligned values, so header and data together make 20 cells, or 5 rows of 4.
            String[] CELL_HEAR_experiance = new String[]{"#", "Name of Institution", "Post", "No of Years"};
            for (int i = 0; i < CELL_HEAR_experiance.length; i++) {
                PdfPCell cell_header_experiance = new PdfPCell(new Phrase("" + CELL_HEAR_experiance[i], table_header_font));
                cell_header_experiance.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_header_experiance.setBackgroundColor(new GrayColor(0.75f));
                table_details_experiance.addCell(cell_header_experiance);
            }

            // Row 1 pairs its number with the fields bound to the suffix-free Name_Of, Post and
            // NoOfYears ids.
            PdfPCell cell_details_experiance = new PdfPCell(new Phrase("1", f));
            cell_details_experiance.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details_experiance.addCell(cell_details_experiance);

            PdfPCell cell_details_experiance1 = new PdfPCell(new Phrase("" + txt_institution_name1.getText().toString(), f));
            cell_details_experiance1.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance1);

            PdfPCell cell_details_experiance2 = new PdfPCell(new Phrase("" + txt_Post1.getText().toString(), f));
            cell_details_experiance2.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance2);

            PdfPCell cell_details_experiance3 = new PdfPCell(new Phrase("" + txt_exp1.getText().toString(), f));
            cell_details_experiance3.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance3);

            // Rows 2 and 3 follow the same four-cell pattern, using the suffix-1 and suffix-2 ids.
            PdfPCell cell_details_experiance4 = new PdfPCell(new Phrase("2", f));
            cell_details_experiance4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details_experiance.addCell(cell_details_experiance4);

            PdfPCell cell_details_experiance5 = new PdfPCell(new Phrase("" + txt_institution_name2.getText().toString(), f));
            cell_details_experiance5.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance5);

            PdfPCell cell_details_experiance6 = new PdfPCell(new Phrase("" + txt_Post2.getText().toString(), f));
            cell_details_experiance6.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance6);

            PdfPCell cell_details_experiance7 = new PdfPCell(new Phrase("" + txt_exp2.getText().toString(), f));
            cell_details_experiance7.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance7);

            PdfPCell cell_details_experiance8 = new PdfPCell(new Phrase("3", f));
            cell_details_experiance8.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details_experiance.addCell(cell_details_experiance8);

            PdfPCell cell_details_experiance9 = new PdfPCell(new Phrase("" + txt_institution_name3.getText().toString(), f));
            cell_details_experiance9.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance9);

            PdfPCell cell_details_experiance10 = new PdfPCell(new Phrase("" + txt_Post3.getText().toString(), f));
            cell_details_experiance10.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance10);

            PdfPCell cell_details_experiance11 = new PdfPCell(new Phrase("" + txt_exp3.getText().toString(), f));
            cell_details_experiance11.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance11);

            // Row 4 reads the fields bound to the suffix-3 ids.
            PdfPCell cell_details_experiance12 = new PdfPCell(new Phrase("4", f));
            cell_details_experiance12.setHorizontalAlignment(Element.ALIGN_CENTER);
            table_details_experiance.addCell(cell_details_experiance12);

            PdfPCell cell_details_experiance13 = new PdfPCell(new Phrase("" + txt_institution_name4.getText().toString(), f));
            cell_details_experiance13.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance13);

            PdfPCell cell_details_experiance14 = new PdfPCell(new Phrase("" + txt_Post4.getText().toString(), f));
            cell_details_experiance14.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance14);

            PdfPCell cell_details_experiance15 = new PdfPCell(new Phrase("" + txt_exp4.getText().toString(), f));
            cell_details_experiance15.setHorizontalAlignment(Element.ALIGN_LEFT);
            table_details_experiance.addCell(cell_details_experiance15);

            document.add(table_details_experiance);

            document.add(new Phrase("\n"));

            // Starts a fresh page, so the further details and terms begin at the top of a page
            // after the experience table.
            document.newPage();

            PdfPCell header_cell1;
            // Heading for the second page, placed in a one-cell grey table of its own.
            Paragraph pg1 = new Paragraph("APPLICANT FURTHER DETAILS");
            pg1.setFont(header_font);

            PdfPTable header_table1 = new PdfPTable(1);
            header_table1.setWidthPercentage(100);


            header_cell1 = new PdfPCell(pg1);
            header_cell1.setBackgroundColor(BaseColor.LIGHT_GRAY);
            // Border 0 removes the frame around this heading cell, unlike the academic heading
            // header_cell, which keeps the default border.
            header_cell1.setBorder(0);
            header_cell1.setPadding(5);
            // header_table1 holds only this cell, so adding it places the heading at the top of
            // the new page.
            header_table1.addCell(header_cell1);

            document.add(header_table1);

            // Second one-column borderless table. Question numbers are written into the label
            // strings, so adding or removing a question means renumbering the labels that follow
            // by hand, unlike the terms list.
            PdfPTable pdfPTable_otherinfo = new PdfPTable(1);
            pdfPTable_otherinfo.setWidthPercentage(100);


            // Questions 1 to 3 share one row, separated by the leading spaces in the second and
            // third labels.
            Paragraph p6 = new Paragraph();
            p6.add(new Chunk("1) Present Occupation: ", title_font));
            p6.add(new Chunk(q1_occupation.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            p6.add(new Chunk(" 2) Present Salary: ", title_font));
            p6.add(new Chunk(q2_salary.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            p6.add(new Chunk(" 3) Expected Salary: ", title_font));
            p6.add(new Chunk(ExpectedSalary.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p6));

            Paragraph p7 = new Paragraph();
            // From here on each question gets its own row; q3_Like supplies the answer to printed
            // question 4.
            p7.add(new Chunk("4) Please briefly write why you would like to teach in Iqra Internationl School: ", title_font));
            p7.add(new Chunk(q3_Like.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p7));

            Paragraph p8 = new Paragraph();
            p8.add(new Chunk("5) How many islamic Schools you know in India?: ", title_font));
            p8.add(new Chunk(q4_islamicSchool.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p8));

            Paragraph p9 = new Paragraph();
            p9.add(new Chunk("6) Do you have cable connection at home?: ", title_font));
            p9.add(new Chunk(q5_cable.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p9));

            Paragraph p10 = new Paragraph();
            p10.add(new Chunk("7) Are you a member of any organisation or society?: ", title_font));
            p10.add(new Chunk(q6_member.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p10));

            Paragraph p11 = new Paragraph();
            p11.add(new Chunk("8) Have you study the Quraan with translation?: ", title_font));
            p11.add(new Chunk(q7_StudyQuran.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p11));

            Paragraph p12 = new Paragraph();
            p12.add(new Chunk("9) Name the most authenticate Hadith book you have studied?: ", title_font));
            p12.add(new Chunk(q8_hadithbook.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p12));

            Paragraph p13 = new Paragraph();
            p13.add(new Chunk("10) What is the Goal of your life?: ", title_font));
            p13.add(new Chunk(q9_goal.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p13));

            Paragraph p14 = new Paragraph();
            p14.add(new Chunk("11) What you you like your child to become?: ", title_font));
            p14.add(new Chunk(q10_child.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p14));

            Paragraph p15 = new Paragraph();
            p15.add(new Chunk("12) Which Imam you follow? ", title_font));
            p15.add(new Chunk(q11_imam.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p15));

            Paragraph p16 = new Paragraph();
            p16.add(new Chunk("13) Are you maintaining Hijab at home and outside? ", title_font));
            p16.add(new Chunk(q12_hijab.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p16));

            Paragraph p17 = new Paragraph();
            p17.add(new Chunk("14) Are you Fluent in English ", title_font));
            p17.add(new Chunk(q13_fluentE.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p17));

            Paragraph p18 = new Paragraph();
            p18.add(new Chunk("15) Are you Fluent in Arabic ", title_font));
            p18.add(new Chunk(q14_fluentA.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p18));

            Paragraph p19 = new Paragraph();
            // AreYouFluentMarathi takes question 16, which moves q15_contract to q17_mustlearn to
            // printed numbers 17 to 19.
            p19.add(new Chunk("16) Are you Fluent in Marathi ", title_font));
            p19.add(new Chunk(AreYouFluentMarathi.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p19));

            Paragraph p20 = new Paragraph();
            p20.add(new Chunk("17) If selected are you ready to sign a contract of minimum 5 years?", title_font));
            p20.add(new Chunk(q15_contract.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p20));

            Paragraph p21 = new Paragraph();
            p21.add(new Chunk("18) Which subject you like the most?", title_font));
            p21.add(new Chunk(q16_subject.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p21));

            Paragraph p22 = new Paragraph();
            p22.add(new Chunk("19) What do you think a student must learn in school?", title_font));
            p22.add(new Chunk(q17_mustlearn.getText().toString(), detail_font).setUnderline(0.2f, -2f));
            pdfPTable_otherinfo.addCell(getCell(p22));

            // The whole question table is added at once, after all 17 of its rows exist.
            document.add(pdfPTable_otherinfo);
            document.add(new Phrase("\n"));


            Paragraph pg2 = new Paragraph("TERMS & CONDITION");
            pg2.setFont(header_font);

            PdfPTable header_table2 = new PdfPTable(1);
            header_table2.setWidthPercentage(100);

            // Same grey, borderless, padded heading style as the further-details heading.
            PdfPCell header_cell2 = new PdfPCell(pg2);
            header_cell2.setBackgroundColor(BaseColor.LIGHT_GRAY);
            header_cell2.setBorder(0);
            header_cell2.setPadding(5);

            header_table2.addCell(header_cell2);

            document.add(header_table2);
            // Terms are printed in 12-point normal text, each as its own paragraph outside any
            // table.
            Font terms_condition_font = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);

            // For i = 0 the first line reads "1). One should follow good classroom management
            // skills.", and a blank paragraph after each term spaces the terms apart.
            for (int i = 0; i < TERMS_CONDITION.length; i++) {
                Paragraph p23 = new Paragraph();
                p23.add(new Chunk((i + 1) + "). " + TERMS_CONDITION[i], terms_condition_font));
                document.add(p23);
                document.add(new Paragraph("\n"));
            }

            // Closing quotation, set in the 18-point header font.
            Paragraph p23 = new Paragraph();
            p23.add(new Chunk("The Messenger of Allah(Peace And Blessing Be Upon Him)Said,Verify, Allah Did Not Send Me To Be Harsh or Obstinate, But" +
                    "Rather He Sent Me To Teach And To Put At Ease", header_font));
            document.add(p23);

            document.add(new Phrase("\n"));
            Paragraph p24 = new Paragraph();
            // Last line of the document, in the 12-point terms font.
            p24.add(new Chunk("Jazakumullahu Khair", terms_condition_font));
            document.add(p24);

            // Closing writes the rest of the PDF to dest. Only after this is the file complete, so
            // the dialog and the mail task are created afterwards.
            document.close();
            sendMailTask = new SendMailTask();
            // ACProgressFlower builds a spinning indicator labelled "Please wait..". It stays on
            // screen until onPostExecute cancels it.
            dialog =
                    new ACProgressFlower.Builder(TeacherFormActivity.this)
                            .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                            .themeColor(Color.WHITE)
                            .text("Please wait..")
                            .fadeColor(Color.DKGRAY).build();
            dialog.show();

            // The listener is empty, so cancelling the dialog changes nothing else: the mail task
            // keeps running and onPostExecute still reports its result.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            // The recipient depends on the selected region
            toMail = new String[1];
            // The spinner position indexes the admin list directly. Picking "Mumbai" (position 1)
            // sends to ADMIN_EMAILIDS[1], and "Other Region" (position 11) sends to
            // ADMIN_EMAILIDS[11], so that array needs entries at positions 1 through 11, in the
            // same order as regionBeansName.
            toMail[0] = Constants1.ADMIN_EMAILIDS[spinnerRegion.getSelectedItemPosition()];
            // Logs the region label next to the chosen address, which shows whether the two lists
            // line up.
            Log.v(Constants1.TAG, regionBeansName.get(spinnerRegion.getSelectedItemPosition())+"---------"+toMail[0]);

            ccMail = new String[1];
            // Every submission copies the same central address, whatever region is chosen.
            ccMail[0] = Constants1.IQRA_ADMIN_EMAIL;

            path = new String[1];
            // The only attachment is the PDF just closed at DEST.
            path[0] = DEST;

            // doInBackground never reads the "" argument; the task takes its inputs from the
            // fields set above.
            sendMailTask.execute("");
        } else {
            // No file is written in this branch, so an earlier teacherform.pdf, if any, is left as
            // it was.
            Toast.makeText(getApplicationContext(), "Please select Region", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the personal and further-details tables. 10 points of top padding separate the
     * rows and NO_BORDER hides the grid, so the rows read like lines of a form.
     */
    public PdfPCell getCell(Paragraph p) {
        PdfPCell cell = new PdfPCell(p);
        cell.setPaddingTop(10);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Dotted-separator subclass that draws dashes instead. With dash 5 and phase 2.5, each stroke
     * is 5 units long, strokes are separated by the gap inherited from DottedLineSeparator, and
     * the pattern starts halfway into the first dash.
     */
    class CustomDashedLineSeparator extends DottedLineSeparator {
        protected float dash = 5;
        protected float phase = 2.5f;

        public float getDash() {
            return dash;
        }

        public float getPhase() {
            return phase;
        }

        /**
         * New dash or phase values take effect the next time draw runs.
         */
        public void setDash(float dash) {
            this.dash = dash;
        }

        public void setPhase(float phase) {
            this.phase = phase;
        }

        @Override
        public void draw(PdfContentByte canvas, float llx, float lly,
                         float urx, float ury, float y) {
            // saveState and restoreState bracket the changes, so the line width and dash pattern
            // do not carry over to content drawn after the line.
            canvas.saveState();
            canvas.setLineWidth(lineWidth);
            // Dash pattern: strokes of length dash, spaces of length gap, starting phase units
            // into the pattern.
            canvas.setLineDash(dash, gap, phase);
            drawLine(canvas, llx, urx, y);
            canvas.restoreState();
        }
    }

    /**
     * Sends one mail through the Mail helper and returns what mail.send() returns. A null or empty
     * subject or body falls back to "Subject" or "Message", and a null attachment array adds no
     * attachments. The CC list comes from the ccMail field, not from a parameter. Any exception
     * from Mail propagates to the caller, which SendMailTask turns into "Error".
     */
    public boolean sendEmail(String[] to, String from, String subject, String message, String[] attachements)
            throws Exception {
        // The password comes from the system property iqra.smtp.password. It is read on every call
        // and passed both to the constructor and to setPassword.
        Mail mail = new Mail(from, System.getProperty("iqra.smtp.password", ""));
        mail.setPassword(System.getProperty("iqra.smtp.password", ""));
        // For example, "Teacher Application Form" is kept as given, while a null or zero-length
        // subject would be replaced.
        if (subject != null && subject.length() > 0) {
            mail.setSubject(subject);
        } else {
            mail.setSubject("Subject");
        }
        if (message != null && message.length() > 0) {
            mail.setBody(message);
        } else {
            mail.setBody("Message");
        }
        mail.setCC(ccMail);
        mail.setFrom(from);
        mail.setTo(to);
        if (attachements != null) {
            // Each path is handed to addAttachment in array order; here path holds only DEST.
            for (String attachement : attachements) {
                mail.addAttachment(attachement);
            }
        }

        return mail.send();
    }

    /**
     * Runs sendEmail off the UI thread and reports back through a string: "true" or "false" from
     * the boolean result, or "Error" when sendEmail throws.
     */
    private class SendMailTask extends AsyncTask<String, String, String> {

        /**
         * Holds the last result. onPostExecute's parameter of the same name shadows it, so that
         * method uses the value doInBackground returned.
         */
        String response = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                // "" + boolean turns true into "true", the only value onPostExecute treats as
                // success. The sender address comes from the string resource testgmail.
                response = "" + sendEmail(toMail, getResources().getString(R.string.testgmail), "Teacher Application Form", "Ass salam alekum,\n\nPlease find " +
                        "the attached Teacher application form created from IQRA Mobile App\n\n\nRegards,\n\nIQRA School", path);
            } catch (Exception e) {
                // The exception itself is dropped; only the word "Error" reaches the user,
                // appended to the failure message.
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            // Nothing is prepared here, because createPdf has already shown the progress dialog.
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Cancelling removes the indicator and fires the empty cancel listener set in
            // createPdf.
            dialog.cancel();
            // equalsIgnoreCase matches the "true" from a successful send; "false" and "Error" both
            // take the failure branch.
            if (response.equalsIgnoreCase("TRUE")) {
                Toast.makeText(getApplicationContext(), "Your request has been submitted successfully!", Toast.LENGTH_LONG).show();
                // The form closes only on success. After a failure the typed fields stay in place,
                // and pressing submit again rebuilds the PDF and starts a new task.
                finish();
            } else {
                // The raw response is appended with no space, e.g. "Failed To Send Mail. Please
                // try again later.false".
                Toast.makeText(getApplicationContext(), "Failed To Send Mail. Please try again later." + response, Toast.LENGTH_LONG).show();
            }
        }
    }
}
