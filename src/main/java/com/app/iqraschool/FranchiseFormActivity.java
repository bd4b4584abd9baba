/*
 * Collects a franchise application from nine text fields and a region spinner, writes it as a PDF
 * on external storage, and emails that PDF from a background task. The submit click checks that
 * every field has non-blank text and that a region other than the first placeholder is chosen,
 * then calls createPdf. createPdf writes the logo, a details table and the fixed terms list, then
 * closes the file. It then shows a progress dialog, fills the shared toMail, ccMail and path
 * arrays, and starts SendMailTask. The task sends the mail through sendEmail on a worker thread,
 * and onPostExecute closes the dialog and finishes the activity only when the send result reads
 * "true".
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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class FranchiseFormActivity extends Activity {
    /**
     * Form inputs are read twice: trimmed in the click handler for validation, and untrimmed when
     * their text is copied into the PDF, so leading or trailing spaces the user typed appear in
     * the document.
     */
    AxisEditText Organisation_Name,Address,President_Name,VicePresident_Name,Secretary_Name,Treasurer,Land,Musilm_Population,Security_Deposite;
    Spinner spinnerRegion;
    AxisBoldTextView SUBMIT;
    /**
     * DEST holds the PDF path set in onCreate. ccMail, toMail and path are one-element arrays that
     * createPdf fills just before starting the mail task, and sendEmail and doInBackground read
     * them, so they must be assigned before execute is called.
     */
    String DEST = ""; String[] ccMail,toMail,path;
    /**
     * Index 0 is the "Select" placeholder that validation rejects. The spinner position indexes
     * both this list and Constants1.ADMIN_EMAILIDS, so both must stay in the same order.
     */
    Vector regionBeansName = new Vector();
    SendMailTask sendMailTask;ACProgressFlower dialog;

    /**
     * Each element becomes its own paragraph, in array order, after the details table. Item 33 is
     * joined to the following literal with +, so the two form a single element. The "\n" elements
     * become blank spacing lines above the two signature labels.
     */
    String[] TERMS_CONDITION={"1. LEGAL AGREMENT:",
            "2. IQRA SCHOOL HAS A VERY COMPACT AND EFFCTIVE SYLABUS FOR ACADEMIC AND ARABIC."
            ,"3. IQRA DEVELOP THE SYALLABUS AS PER THE GUIDE LINE OF SPQEM."
            ,"4. IQRA IS RUNNING MORE THAN 60 SCHOOLS AND MAKTABS ALL OVER INDIA."
            ,"5. IQRA WANTS TO EXPAND IN DIFFERENT REGIONS WITH THE HELP OF ASSOCIATES."
            ,"6. ASSOSIATES WILL BE ANY INDIVIDUAL MALE OR FEMALE HAD INTREST IN THE FIELD OF EDUCATION AND HAVE COMPASSION TO PERFORM RESPONSIBILITES GIVEN BY THE LORD OF THE WORLD TO WHOM HE OR SHE BELIEVES."
            ,"7. FOR THIS REASIONS IQRA CALL ITS ASSOCIATES TO EXTEND ITS SUPPORT FOR SCHOOL PREMISES WITH ALL BASIC AMINTIES AND GOVERNMENT REGISTRATION."
            ,"8. IQRA HAD A POLICY TO NOT COLLECT FUNDS FROM SOCIETY OR ANY OTHER SOURCE BUT TO GENERATE FROM THE PROCESS, FOR ITS LONG LASTING WORK."
            ,"9. APPROXIMATE COST FOR ONE SCHOOL IF IT IS TAKEN ON LEASE WILL BE 15 LAKH RUPEES."
            ,"10. THIS INCLUDES 2 LAKH REGISTRATION FEES OF HO, DEPOSIT, INTERIORS, FURNITURES, OFFICE EQUIPMENTS, ADVERTISMENTS, CCTV ETC."
            ,"11. THE SCHOOL PREMISES MUST BE OF MINIMUM 3000 SQ FT WITH 6 ROOMS, TOILETS, OFFICE ETC FOR INITIAL SETUP."
            ,"12. IQRA WILL HAVE A TRUST UNDER WHICH ALL LEGAL FORMALITIES WILL BE DONE."
            ,"13. IQRA HAD A POLICY TO ADHERE THE DEFINE SYLABUS WITHOUT ANY COMPROMISE."
            ,"14. IT IS NIOS PATTERN TILL 8TH AND THAN STATE BOARD FOR IX AND XTH STD."
            ,"15. ASSOCIATES ARE 40 PERCENT PROFIT OR LOST SHARE WITH IQRA AT THE END OF EVRY YAER."
            ,"16. THE TOTAL FEES WILL BE DEPOSITED IN BANK ACCOUNT AND ALL EXPENSES LIKE RENT, SALARY, ELECT BILL, TELPHONE BILLS, HO COST, TRAVELLING FOR TRAINING ,RMS AND LEGALS."
            ,"17. HO COST 12 THOUSAND PER MONTH FOR PRE-PRIMARY, AND 15 THOUSAND FOR PRIMARY AND 20 THOSAND FOR SECONDRY WILL BE INCLUDED."
            ,"18. ALL FEES COLLECTION MINUS ALL EXPENSES DONE WILL BE PROFIT OR LOSS WHICH WILL BE SHARED AT 40:60 BY ASSOCIATES: IQRA RESPECTIVELY."
            ,"19. ALL HO COST WILL INCLUDE PROVISION OF SYLLABUS, TRAINING, CONTRL ON SUPERVISORS, EXAMS ETC."
            ,"20. THE DUTY OF ASSOCIATES WILL BE PUBLICITY AND PROMOTIPN AT LOCAL PLACE AT HIS OWN COST TO GET 50 AT LEAST 50 ADMISSIONS OR MORE."
            ,"21. THE RESULT SHOWS THAT SOME BRANCHES REACH TO EQUILIBRIUM FROM THE DAY FIRST OR MAXIMUM 3 YEARS."
            ,"22. IF THERE IS LOSS IQRA BARES 60 PERCENT AND ASSOCIATES TO BEAR 40 PERCENT."
            ,"23. THE ASSOCIATES HAS TO PAY LOSSES AT THE END OF THE YEAR OR IF IT IS PROFIT IT SHOULD BE AT THE END OF THE YEAR."
            ,"24. 10 TO 15 PERCENT FEES COULD NOT BE RECOVERED AT THE END OF EVERY YEAR."
            ,"25. OUT OF 10, 4 BRANCHES GENRATE PROFIT, 3 LOSS AND 3 AT EQUIIBRIUM."
            ,"26. A LAND AND AREA TO CHOSEN NEAR MASJID AND IT SHOULD BE SAFE."
            ,"27. IN CASE ASSOCIATES AFTER YEAR COULDNOT AGREE TO THIS PATTERN THAN IQRA WILL PART WITH UNDERSTANDING THAT IT WILL TAKE OVER THE BRANCH FOR THE SAKE OF EDUCATION SHOULD NOT BE SUFFERED AND STUDENTS MAY NOT BE IN TROUBLE."
            ,"28. AT NO COST ASSOCIATES WILL INTERFEAR IN ANY MATTER OF SCHOOL EITHER IN TEACHING, ADMINISTRATION OR SITTING IN SCHOOL."
            ,"29. ALL THE DELINGS WILL BE DONE IN HO AND THROUGH CHEQUES."
            ,"30. ALL TAXES APPLICABLE WILL BE AS PER THE NORM."
            ,"31. ALL BOOKS AND UNIFORM OR ANY OTHER MATERIAL WILL BE PROVIDED BY MORAL PUBLICATION ONLY WITHOUT ANY ASSOCIATION."
            ,"32. IN CASE IF WE ARE NOT AGREEING TO WORK THAN THE ASSOCIATES WILL BE GIVEN 5 LAKH RUPEES IN A YEAR. BUT SCHOOL WILL NOT BE DISSOLVED."
            ,"33. THOUGH IT IS AN ISLAMIC SCHOOL, IF ANY DIFFRENCES ARISES IT WILL BE SORTED OUT BY THE AMIR IF JAMIAT E AHLE HADITH MUMBAI IN SHA  ALLAH."
            + " MAY ALLAH ACCEPT OUR DEEDS AND GIVE US THE RIGHT PATH."
            ,"\n" ,"SIGNATURE OF ASSOCIATES:"
            ,"\n" ,"SIGNATURE OF IQRA MANAGMNET:"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why the window
        // setup comes first in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while the form is open and while the mail task runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_franchise__form);
        // Insertion order fixes the spinner positions. For example, position 1 shows "Mumbai", and
        // createPdf uses index 1 of the admin address array as the recipient.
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

        spinnerRegion=(Spinner)findViewById(R.id.spinnerRegion);
        spinnerRegion.setAdapter(new CustomAdapter(FranchiseFormActivity.this,regionBeansName));

        Organisation_Name=(AxisEditText)findViewById(R.id.Organisation_Name);
        Address=(AxisEditText)findViewById(R.id.Address);
        President_Name=(AxisEditText)findViewById(R.id.President);
        VicePresident_Name=(AxisEditText)findViewById(R.id.VicePresident);
        Secretary_Name=(AxisEditText)findViewById(R.id.Secretary);
        Treasurer=(AxisEditText)findViewById(R.id.Treasurer);
        Land=(AxisEditText)findViewById(R.id.Land);
        Musilm_Population=(AxisEditText)findViewById(R.id.MusilmPopulation);
        Security_Deposite=(AxisEditText)findViewById(R.id.SecurityDeposite);

        // The path is fixed at the external storage root, so each submission overwrites the same
        // franchisee.pdf.
        DEST=Environment.getExternalStorageDirectory().getAbsolutePath()+"/franchisee.pdf";


        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes sure the parent directory exists before createPdf opens a FileOutputStream
                // on the path. If the directory already exists, mkdirs just returns false.
                File file = new File(DEST);
                file.getParentFile().mkdirs();

                // All nine trimmed texts must be non-empty and the region must not be the
                // placeholder. Because of the trim, input made only of spaces counts as empty.
                if (!(Organisation_Name.getText().toString().trim().length() > 0
                        && Address.getText().toString().trim().length() > 0
                        && President_Name.getText().toString().trim().length() > 0
                        && VicePresident_Name.getText().toString().trim().length() > 0
                        && Secretary_Name.getText().toString().trim().length() > 0
                        && Treasurer.getText().toString().trim().length() > 0
                        && Land.getText().toString().trim().length() > 0
                        && Musilm_Population.getText().toString().trim().length() > 0
                        && Security_Deposite.getText().toString().trim().length() > 0
                        && spinnerRegion.getSelectedItemPosition() != 0)) {

                    // The region message takes priority: with no region selected and empty fields,
                    // only "Please select Region" is shown.
                    if(spinnerRegion.getSelectedItemPosition() == 0)
                        Toast.makeText(getApplicationContext(),"Please select Region",Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getApplicationContext(),"Please fill all the details",Toast.LENGTH_SHORT).show();
                } else {
                    // Any exception from createPdf is logged and shown in a toast, for example
                    // FileNotFoundException when the path cannot be opened. No mail is sent in
                    // that case, because sending only starts at the end of createPdf.
                    try {
                        createPdf(DEST);
                    } catch (Exception e) {
                        Log.v("EROR",e+"");
                        Toast.makeText(FranchiseFormActivity.this,"Unexected Error--->"+e,Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

      /**
       * Builds a Mail from the sender plus a password read from the "iqra.smtp.password" system
       * property, which falls back to an empty string when unset. It sets subject, body, sender,
       * CC and recipients, attaches each path, and returns the result of send(). Exceptions
       * propagate to doInBackground, which turns them into "Error".
       */
      public boolean sendEmail(String[] to,String from,String subject,String message,String[] attachements) throws Exception {
          Mail mail = new Mail(from,System.getProperty("iqra.smtp.password",""));

          mail.setPassword(System.getProperty("iqra.smtp.password",""));

          // A null or empty subject is replaced with "Subject". The body below follows the same
          // rule and falls back to "Message".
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

          mail.setFrom(from);
          // CC comes from the ccMail field, not from a parameter, so it holds whatever createPdf
          // last assigned.
          mail.setCC(ccMail);
          mail.setTo(to);


          // A null attachment array adds nothing; otherwise each path is attached in array order.
          if(attachements!=null)
          {
              for (String attachement:attachements) {

                  mail.addAttachment(attachement);
              }
          }

          return mail.send();

      }

    /**
     * Passing true to the PdfPCell constructor scales the image to fit the cell width instead of
     * keeping its natural size.
     */
    public static PdfPCell createImageCell(Image img) throws DocumentException, IOException {
        return new PdfPCell(img, true);
    }

    /**
     * Throws FileNotFoundException or DocumentException to the click handler before any mail work
     * starts. A failure after the mail task has started is reported only through that task's
     * result.
     */
    public void createPdf(String dest) throws FileNotFoundException, DocumentException {
        Document document = new Document();
        document.setMargins(10,10,10,10);
        // The writer must be bound to the document before open(). The FileOutputStream fails
        // immediately if DEST cannot be opened.
        PdfWriter.getInstance(document, new FileOutputStream(dest));

        document.open();
        // title_font and detail_font have the same settings, so labels and values differ only by
        // the underline set on the value chunks.
        Font header_font = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
        Font title_font = new Font(Font.FontFamily.HELVETICA, 12,  Font.NORMAL);
        Font detail_font = new Font(Font.FontFamily.HELVETICA, 12,  Font.NORMAL);

        try {
            // The logo drawable is decoded, compressed to a JPEG at quality 100 in memory, and
            // those bytes are handed to iText. If any step fails, the catch below skips the logo.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(),
                    R.drawable.iqralogo_receipt);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Image myImg = Image.getInstance(stream.toByteArray());
            myImg.setAlignment(Image.MIDDLE);
            document.add(myImg);


        } catch (Exception e) {
            // the PDF is still generated without the logo
        }
        // Blank paragraphs like this one add vertical space between blocks.
        document.add(new Paragraph("\n"));
        Paragraph header_title = new Paragraph();
        header_title.setAlignment(Element.ALIGN_CENTER);
        header_title.add(new Chunk("Application For Franchisee", header_font));
        document.add(header_title);
        document.add(new Paragraph("\n"));

        // Section headers are built as a one-column, full-width table holding a single grey,
        // borderless cell with 5-point padding. The terms header below repeats this pattern.
        PdfPTable header_table = new PdfPTable(1);
        header_table.setWidthPercentage(100);
        Paragraph pg = new Paragraph("FRANCHISEE DETAILS");
        pg.setFont(header_font);
        PdfPCell cell = new PdfPCell(pg);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell.setBorder(0);
        cell.setPadding(5);
        header_table.addCell(cell);
        document.add(header_table);

        // One row per form field. getCell makes each cell borderless with 10 points of top
        // padding, so the table reads as a plain list of label and value lines.
        PdfPTable pdfPTable=new PdfPTable(1);

        pdfPTable.setWidthPercentage(100);
        Paragraph p=new Paragraph();
        p.add(new Chunk("Name of the Oraganisation: ", title_font));
        p.add(new Chunk(Organisation_Name.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p));

        Paragraph p1=new Paragraph();
        p1.add(new Chunk("Address: ", title_font));
        p1.add(new Chunk(Address.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p1));

        Paragraph pPresident=new Paragraph();
        pPresident.add(new Chunk("President: ", title_font));
        pPresident.add(new Chunk(President_Name.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(pPresident));

        Paragraph p2=new Paragraph();
        p2.add(new Chunk("Vice President: ", title_font));
        p2.add(new Chunk(VicePresident_Name.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p2));

        Paragraph p3=new Paragraph();
        p3.add(new Chunk("Secretary: ", title_font));
        p3.add(new Chunk(Secretary_Name.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p3));

        Paragraph p4=new Paragraph();
        p4.add(new Chunk("Treasurer: ", title_font));
        p4.add(new Chunk(Treasurer.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p4));

        Paragraph p5=new Paragraph();
        p5.add(new Chunk("How much Land or Structural Details you are Having To Open Maktab  & School: ", title_font));
        p5.add(new Chunk(Land.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p5));

        Paragraph p6=new Paragraph();
        p6.add(new Chunk("Muslim Population Approximately: ", title_font));
        p6.add(new Chunk(Musilm_Population.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p6));

        Paragraph p7=new Paragraph();
        p7.add(new Chunk("15 Lakhs as security Deposit: ", title_font));
        p7.add(new Chunk(Security_Deposite.getText().toString(), detail_font).setUnderline(0.2f, -2f));
        pdfPTable.addCell(getCell(p7));

        document.add(pdfPTable);
        document.add(new Paragraph("\n"));

        Paragraph pg1 = new Paragraph("TERMS & CONDITION");
        pg1.setFont(header_font);
        PdfPTable header_table1 = new PdfPTable(1);
        header_table1.setWidthPercentage(100);
        PdfPCell cell1 = new PdfPCell(pg1);
        cell1.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell1.setBorder(0);
        cell1.setPadding(5);
        header_table1.addCell(cell1);
        document.add(header_table1);

        Font terms_condition_font = new Font(Font.FontFamily.HELVETICA, 12,  Font.NORMAL);
        // Each term is followed by an empty paragraph, which leaves a blank line between entries.
        for(int i=0;i<TERMS_CONDITION.length;i++)
        {
            Paragraph p8=new Paragraph();
            p8.add(new Chunk(TERMS_CONDITION[i], terms_condition_font));
            document.add(p8);
            document.add(new Paragraph("\n"));
        }

        // close() finishes writing the file. It has to happen before the mail task attaches DEST,
        // or the attachment would be incomplete.
        document.close();

        sendMailTask=new SendMailTask();
        // The dialog is built and shown on the UI thread and stays up until onPostExecute cancels
        // it.
        dialog=new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        toMail= new String[1];
        // createPdf is only reached after validation, so the position here is at least 1 and never
        // selects index 0 of the address array.
        toMail[0]=Constants1.ADMIN_EMAILIDS[spinnerRegion.getSelectedItemPosition()];
        Log.v(Constants1.TAG,regionBeansName.get(spinnerRegion.getSelectedItemPosition()).toString()+"---------"+toMail[0]);
        ccMail=new String[1];
        ccMail[0]=Constants1.IQRA_ADMIN_EMAIL;
        path=new String[1];
        path[0]=DEST;
        // The "" argument is ignored by doInBackground, which reads the shared arrays instead.
        // Exceptions thrown by execute itself are shown in a long toast.
        try {
            new SendMailTask().execute("");
        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),""+e,Toast.LENGTH_LONG).show();
        }
    }

    public void setIimage() {

    }
    /**
     * Shared row style for the details table: no border and a top padding of 10.
     */
    public PdfPCell getCell(Paragraph p)
    {
        PdfPCell cell=new PdfPCell(p);
        cell.setPaddingTop(10);
        cell.setBorder(0);
        return cell;
    }
    /**
     * Both the back and home handlers simply finish this activity, returning to whatever screen
     * launched it.
     */
    public void backIconClick(View view)
    {
        finish();
    }

    public void homeIconClick(View view)
    {
        finish();
    }

    /**
     * Runs sendEmail off the UI thread and hands back a string result: "true" or "false" from
     * send(), or "Error" if sendEmail threw.
     */
    private class SendMailTask extends AsyncTask<String, String, String> {
        String response="";
        @Override
        protected String doInBackground(String... params) {
            try {
                // Concatenating the boolean to "" turns it into "true" or "false". The sender
                // address comes from the testgmail string resource.
                response="" + sendEmail(toMail, getResources().getString(R.string.testgmail), "Frachisee Application Form", "Dear Admin,\n\nPlease find the attached Franchisee application form generated from IQRA Mobile App" + "\n\nRegards,IQRA Mobile APP Team", path);
            }catch (Exception e)
            {
                response="Error";
            }

            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Closes the progress dialog first, whatever the result.
            dialog.cancel();
            // Only the exact text "true" (in any case) counts as success. On "false" or "Error"
            // the toast appends that text and the activity stays open, so the user can submit
            // again.
            if(response.equalsIgnoreCase("TRUE"))
            {
                Toast.makeText(getApplicationContext(),"Your request has been submitted successfully!",Toast.LENGTH_LONG).show();
                finish();
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Failed To Send Mail. Please try again later."+response,Toast.LENGTH_LONG).show();
            }

        }


    }
}
