/*
 * Fetches one student's marks from the school server, turns them into a PDF report card and shows
 * it in an on-screen viewer, with a button that copies the file to a second folder. onCreate reads
 * the student fields from the launching intent and calls getStudentReportCard, whose Retrofit
 * callback passes a successful response to createResult. createResult sets DEST and picks
 * createPdf_Term or createPdf_Assesement; each builds Subject rows, writes the tables, closes the
 * file and loads DEST into the viewer. DEST is shared state read by the download button. Every
 * failure path ends in a message on messageLayout rather than a crash.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.StudentReportCardResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose string fields carry the student's identity from the intent into the request, the
 * PDF text and both file names. The term layout also overwrites STANDARD_CODE and ACADEMIC_YEAR
 * with values from the response, so these fields do not always hold what the intent supplied.
 */
public class StudentReportCard extends Activity{
	/**
	 * Status text view shown in place of a report. It is hidden when a request starts and shown
	 * again, with a message, on the no-result, network-failure and PDF-failure paths.
	 */
	AxisBoldTextView messageLayout;
	public int REQ_ID=-1;
	/**
	 * Absolute path of the generated PDF. It stays empty until createResult sets it, and it is
	 * read by the download button and by both viewer calls.
	 */
	String DEST="";
	/**
	 * Filled from intent extras in onCreate. Bundle.getString returns null for a missing key, so
	 * an intent without one of these extras leaves that field null rather than empty. Later calls
	 * such as STANDARD_CODE.toUpperCase() then throw.
	 */
	String STUDENT_CODE="",BRANCH_CODE="",ACADEMIC_YEAR="",STUDENT_NAME="",BRANCH_NAME="",STANDARD_CODE="",REGION_CODE="";
	/**
	 * Selects the layout in createResult and appears in both file names. It is set only when the
	 * intent has extras; otherwise it stays null.
	 */
	String RESULT_TYPE ;

	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because the platform throws if a
		// window feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full-screen mode hides the status bar, so the viewer and the message view get the whole
		// screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display on while this screen is visible, so the screen does not time out while
		// someone reads the report.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);      
		setContentView(R.layout.activity_student_report_card);
		// Extras are read only when a bundle is present. Without one, the string fields keep their
		// empty defaults and RESULT_TYPE stays null, which later stops createResult.
		if(getIntent().getExtras()!=null){
			STUDENT_CODE=getIntent().getExtras().getString("studentNumber");
			BRANCH_CODE=getIntent().getExtras().getString("studentBranchCode");
			STUDENT_NAME=getIntent().getExtras().getString("studentName");
			BRANCH_NAME=getIntent().getExtras().getString("studentBranchName");
			STANDARD_CODE=getIntent().getExtras().getString("studentStandardCode");
			REGION_CODE=getIntent().getExtras().getString("studentRegionCode");
			RESULT_TYPE=getIntent().getExtras().getString("TYPE");
		} 
		messageLayout=(AxisBoldTextView) findViewById(R.id.messageLayout);
		// Copies the generated PDF into the receipt folder under a name built from STUDENT_CODE
		// and RESULT_TYPE. Any exception, such as a missing source or an unwritable target, lands
		// in the catch and is shown in an error dialog that includes the exception text.
		findViewById(R.id.downloadicon).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// mkdir creates only the last directory of BASE_PATH_RECEIPT, so its parent
					// must already exist. If it does not, mkdir returns false without throwing,
					// and the copy below then fails into the error dialog.
					if (!new File(Constants1.BASE_PATH_RECEIPT).exists()) {
						new File(Constants1.BASE_PATH_RECEIPT).mkdir();
					} 

					// The saved name differs from DEST. With STUDENT_CODE "S101" and RESULT_TYPE
					// "TERM", this file is BASE_PATH_RECEIPT + "/S101_REPORTCARD_TERM_.pdf", while
					// DEST ends in "/S101_reportCard_TERM.pdf". A file already at this path is
					// overwritten, because FileOutputStream truncates it.
					File newFile=new File(Constants1.BASE_PATH_RECEIPT+"/"+STUDENT_CODE+"_REPORTCARD_"+RESULT_TYPE+"_.pdf");
					// The source is whatever DEST names at the moment of the tap. Before any
					// report is built, DEST is the empty string, so opening it throws and the user
					// sees the download error dialog.
					copy(new File(DEST), newFile);
					// The path in this message repeats the expression used for newFile, so a
					// change to the naming must be made in both places to keep the message
					// truthful.
					Constants1.displayDialogAlert("Report Card has been saved to path\n\n"+Constants1.BASE_PATH_RECEIPT+"/"+STUDENT_CODE+"_REPORTCARD_"+RESULT_TYPE+"_.pdf", "Download Succesfull",StudentReportCard.this);
				}catch(Exception e){
					// The dialog text appends the exception's toString, so the user sees its class
					// and message.
					Constants1.displayDialogAlert("Unable to Download File--->"+e,"Download Error",StudentReportCard.this);

				}
			}
		});
		// The Retrofit service must exist before the request on the last line of onCreate, which
		// reaches it through getStudentReportCard.
		apiInterface = APIClient.getClient().create(APIInterface.class);  
		// An empty click listener makes the message view clickable. It then consumes taps on
		// itself, so they do not fall through to views beneath it.
		messageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Passes the intent's branch, standard and region together with the app-wide current
		// academic year. The STUDENT_CODE that goes into the request is read from the field, not
		// from these arguments.
		getStudentReportCard(BRANCH_CODE, BRANCH_NAME, STANDARD_CODE, Constants1.CURRENT_ACEDMIC_YEAR,REGION_CODE);
	}
	/**
	 * Posts a GetMarksEntry request and reacts in the Retrofit callbacks on the main thread. A
	 * status of "true" goes on to PDF generation; anything else shows the no-result message. The
	 * parameters shadow the fields of the same names, so inside this method BRANCH_CODE,
	 * REGION_CODE and ACADEMIC_YEAR are the passed values.
	 */
	public void getStudentReportCard(String BRANCH_CODE,String BRANCH_NAME,String STANDARD,String ACADEMIC_YEAR,String REGION_CODE){
		// The spinner is shown before the request starts and is cancelled in both callbacks, so it
		// never outlives the request.
		final ACProgressFlower dialog = new ACProgressFlower.Builder(this).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).text("Please wait..").fadeColor(Color.DKGRAY).build();
		dialog.show();
		// Cancelling the spinner, for example with the back key, cancels the request if it has
		// been enqueued. The null check covers the moment before the call object is assigned.
		// isExecuted is true once enqueue has been called, so only a started call is cancelled.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if(studentReportCardResponseCall!=null&&studentReportCardResponseCall.isExecuted()){
					studentReportCardResponseCall.cancel();
				}
			}
		});
		// The body has the shape {"API_ACCESS_KEY": key, "req_type": "GetMarksEntry", "data":
		// {STUDENT_CODE, BRANCH_CODE, REGION_CODE, STANDARD, ACADEMIC_YEAR}}. org.json removes a
		// key whose value is null, so a null STUDENT_CODE is left out of "data". ""+BRANCH_CODE
		// instead turns a null into the text "null".
		JSONObject jsonObject=new JSONObject();
		try{
			jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
			jsonObject.put("req_type","GetMarksEntry");
			jsonObject.put("data", new JSONObject().put("STUDENT_CODE",STUDENT_CODE)
					.put("BRANCH_CODE",""+BRANCH_CODE)
					.put("REGION_CODE",REGION_CODE)
					.put("STANDARD",STANDARD)
					.put("ACADEMIC_YEAR",ACADEMIC_YEAR));
		}catch(Exception e){
		}
		// Hidden so that a message from an earlier attempt does not cover a new result. Each
		// failure branch below shows it again.
		messageLayout.setVisibility(View.GONE);
		// The verbose log marks the start of each request under the shared Constants1.TAG.
		Log.v(Constants1.TAG,"****Get Student Result****");
		// only the request data is logged, never the access key
		Log.v(Constants1.TAG,""+jsonObject.optJSONObject("data"));
		// Stored in the field so the spinner's cancel listener can reach it. The whole JSON object
		// is passed as one string; how it is sent over the wire is decided by APIInterface.
		studentReportCardResponseCall=apiInterface.getStudentReportCard(jsonObject.toString());
		studentReportCardResponseCall.enqueue(new Callback<StudentReportCardResponse>() {
			@Override
			public void onResponse(Call<StudentReportCardResponse> call, Response<StudentReportCardResponse> response) {
				// Retrofit returns a null body for a non-2xx HTTP response. That case takes the
				// outer else branch and shows the same message as a false status.
				StudentReportCardResponse studentReportCardResponse = response.body();
				// The spinner is closed before PDF generation, which runs inside this callback on
				// the main thread and can take a while for the image and table work.
				dialog.cancel();
				if(studentReportCardResponse!=null){
					String STATUS = studentReportCardResponse.getStatus();
					Log.v(Constants1.TAG,"Status--->"+STATUS);
					// The status is compared without regard to case, so "TRUE" and "True" also
					// count as success. A null status is treated like a false one.
					if(STATUS !=null && STATUS.equalsIgnoreCase("true")){
						// Only a response that passed both checks reaches createResult, so the
						// builders can assume rp is not null.
						createResult(studentReportCardResponse);
					}else{
						messageLayout.setVisibility(View.VISIBLE);
						messageLayout.setText("Currently no result is uploaded! Will be made available once uploaded by Teacher.");
					}
				}else{
					messageLayout.setVisibility(View.VISIBLE);
					messageLayout.setText("Currently no result is uploaded! Will be made available once uploaded by Teacher.");
					// Only the log tells this case apart from a false status; the user sees the
					// same text.
					Log.v(Constants1.TAG,"Unxpected Error");
				} 
			}
			@Override
			public void onFailure(Call<StudentReportCardResponse> call, Throwable t) {
				call.cancel();
				try{
					// Closing the spinner has its own try, so a failure there does not stop the
					// dialog and the network error text below.
					dialog.cancel();
				}catch(Exception e){};
				// Shows the throwable's message through Constants1.showDialog, using the
				// application context rather than the activity.
				Constants1.showDialog(t.getMessage(), getApplicationContext());
				messageLayout.setVisibility(View.VISIBLE);
				// NETWORK_ERROR is parsed as HTML, so any markup in that constant is rendered as
				// formatted text in the message view.
				messageLayout.setText(Html.fromHtml(Constants1.NETWORK_ERROR));
			}
		});
	}
	/**
	 * Copies src to dst byte for byte. A missing src throws before either stream exists. The
	 * nested finally blocks close the output before the input, and they close the input even when
	 * dst cannot be opened. Every IOException reaches the caller, which here is the download
	 * button's catch.
	 */
	public static void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				// A fixed 1024-byte buffer keeps memory use constant whatever the file size.
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of file, which ends the loop. For example, a 2500-byte
				// file takes three passes of 1024, 1024 and 452 bytes before read returns -1.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
	/**
	 * Called only from onResponse, with a non-null response whose status was true. It fixes DEST
	 * for this report and hands off to one of the two builders. Each builder also loads the
	 * viewer, so nothing needs to happen here afterwards.
	 */
	public void createResult(StudentReportCardResponse rp){ 
		// The file sits at the root of external storage under a name made from the student code
		// and type. For example, STUDENT_CODE "S101" and RESULT_TYPE "TERM" give
		// ".../S101_reportCard_TERM.pdf". Each call overwrites DEST, so the download button copies
		// the most recent report.
		DEST = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+STUDENT_CODE+"_reportCard_"+RESULT_TYPE+".pdf";
		File file = new File(DEST); 
		// The parent directory here is the storage root itself. mkdirs has nothing to create when
		// it exists, and its result is not checked, so a missing directory only shows up as the
		// builder's FileNotFoundException.
		file.getParentFile().mkdirs(); 
		try { 
			// Only "TERM", ignoring case, selects the term layout, and any other non-null type
			// gets the assessment layout. A null RESULT_TYPE throws here, as does a file that
			// cannot be opened, and the catch shows the message instead of a report card.
			if(RESULT_TYPE.equalsIgnoreCase("TERM")){
				// Both builders write to DEST and push it to the viewer themselves.
				createPdf_Term(DEST,rp);
			}else{
				createPdf_Assesement(DEST,rp);
			}
		}catch(Exception e){ 
			messageLayout.setVisibility(View.VISIBLE);
			messageLayout.setText("Unable to create the Report Card, please try again later.");
		}
	}
	/**
	 * Builds the assessment card. It has a header with logo, title and student details, then
	 * academic, Arabic and extra-curricular tables with four assessment columns, four remark
	 * blocks and a stamp. STANDARD_CODE decides which subjects appear. Failing to open the file or
	 * create the writer throws out to createResult; later failures are handled inside.
	 */
	public void createPdf_Assesement(String dest,StudentReportCardResponse rp) throws FileNotFoundException,DocumentException {
		Document document = new Document(); 
		// Margins of 10 points on each side let the tables, set to 100% width, span nearly the
		// whole page. Document() uses A4 portrait by default.
		document.setMargins(10,10,10,10);
		// Opening the stream before the try means a path that cannot be written throws
		// FileNotFoundException straight to createResult.
		FileOutputStream fOut = new FileOutputStream(dest);
		// The writer must be attached before open(). From then on, added content is streamed into
		// fOut, and closing the document also closes that stream.
		PdfWriter.getInstance(document, fOut);
		document.open();
		Font catFont = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD); 
		Font subFont = new Font(Font.FontFamily.HELVETICA, 12,Font.NORMAL);
		// headertable has two columns and gets exactly two cells: the logo-and-title cell and the
		// student-details cell. PdfPTable does not draw an incomplete final row, so dropping
		// either cell would hide the whole header.
		PdfPTable headertable = new PdfPTable(2);
		// A nested one-column table stacks the logo above the title inside the left header cell.
		PdfPTable headertable_logo = new PdfPTable(1); 
		headertable_logo.setWidthPercentage(100);
		headertable.setWidthPercentage(100);
		// An 18-point bold font is used for the title and a 14-point font for the student details.
		Font header_font=new Font(Font.FontFamily.HELVETICA, 18,Font.BOLD);
		Font student_details_font=new Font(Font.FontFamily.HELVETICA, 14,Font.NORMAL);
		try { 
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The logo resource is decoded to a Bitmap and re-encoded as JPEG at quality 100 into
			// a byte array, because iText's Image.getInstance reads encoded image bytes here.
			Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(),
					R.drawable.iqralogo_receipt);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			Image myImg = Image.getInstance(stream.toByteArray());
			// The image is centred within its cell, which is the first row of the logo table.
			myImg.setAlignment(Image.ALIGN_CENTER);  
			com.itextpdf.text.pdf.PdfPCell cell = new com.itextpdf.text.pdf.PdfPCell(myImg);
			cell.setBorder(0);
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setBorderColorTop(new BaseColor(255, 0, 0));
			headertable_logo.addCell(cell);
			Paragraph header_title=new Paragraph();
			header_title.setAlignment(Element.ALIGN_LEFT);
			header_title.add(new Chunk("Report Card - Assesement", header_font));
			PdfPCell cell2=new PdfPCell(header_title);
			cell2.setPaddingTop(10); 
			cell2.setBorderColorTop(new BaseColor(255, 0, 0)); 
			cell2.setBorder(0); 
			cell2.setBorder(Rectangle.NO_BORDER); 
			// getCell gives the title row 10 points of top padding and no border, separating it
			// from the logo above.
			headertable_logo.addCell(getCell(header_title)); 
			// The finished logo table becomes one borderless cell, which fills the left column of
			// headertable.
			PdfPCell cell4 = new PdfPCell(headertable_logo);
			cell4.setPaddingTop(10); 
			cell4.setBorderColorTop(new BaseColor(255, 0, 0)); 
			cell4.setBorder(0); 
			cell4.setBorder(Rectangle.NO_BORDER); 
			headertable.addCell(cell4); 
			try{
				{
				// Relative widths 3:5 give labels 3/8 (37.5%) and values 5/8 (62.5%) of the
				// details cell. Ten cells fill five label/value rows in order, so each label must
				// be followed by its value.
				PdfPTable table_details = new PdfPTable(new float[] { 3,5});
				table_details.setWidthPercentage(100);
				PdfPCell cell_header = new PdfPCell(new Phrase("Name", student_details_font));
				cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header);
				PdfPCell cell_header1 = new PdfPCell(new Phrase(STUDENT_NAME, student_details_font));
				cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header1);
				PdfPCell cell_header2 = new PdfPCell(new Phrase("Student Id", student_details_font));
				cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header2);
				PdfPCell cell_header3 = new PdfPCell(new Phrase(STUDENT_CODE, student_details_font));
				cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header3);
				PdfPCell cell_header4 = new PdfPCell(new Phrase("Standard", student_details_font));
				cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header4);
				PdfPCell cell_header5 = new PdfPCell(new Phrase(STANDARD_CODE, student_details_font));
				cell_header5.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header5);
				PdfPCell cell_header6 = new PdfPCell(new Phrase("Aademic Year", student_details_font));
				cell_header6.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header6);
				// Unlike the term card, this card shows the app-wide current academic year, not a
				// year from the response.
				PdfPCell cell_header7 = new PdfPCell(new Phrase(Constants1.CURRENT_ACEDMIC_YEAR, student_details_font));
				cell_header7.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header7);
				PdfPCell cell_header8 = new PdfPCell(new Phrase("Branch", student_details_font));
				cell_header8.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header8);
				PdfPCell cell_header9 = new PdfPCell(new Phrase(BRANCH_NAME, student_details_font));
				cell_header9.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header9);
				PdfPCell pdfPCell = new PdfPCell();
				pdfPCell.setBorderColorTop(new BaseColor(255, 0, 0)); 
				pdfPCell.setBorder(0); 
				pdfPCell.setBorder(Rectangle.NO_BORDER); 
				// The details table is added as an element of a borderless cell. That cell is the
				// second one in headertable, so it completes the header's only row.
				pdfPCell.addElement(table_details);  
				headertable.addCell(pdfPCell); 
				}

				// All rows are collected as Subject objects before anything is drawn. A null
				// section anywhere in the response therefore stops the build before the header is
				// added, and the document stays empty.
				ArrayList<Subject> academic_subjects=new ArrayList<Subject>();

				// A standard counts as early years when it equals NURSERY, Sr Kg, Jr Kg, JUNIOR or
				// SENIOR, ignoring case; toUpperCase does not change the outcome. "SR KG" matches,
				// but "SRKG" or "Sr. Kg" do not and get the eleven-row list. A null STANDARD_CODE
				// throws here and is caught by the catch further down.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){
					// This branch builds eleven academic rows, each reading four assessment values
					// from its own section of the response. Every getter in the chain must return
					// non-null. A null section throws here; a null value is stored and makes the
					// Subject getter throw when the row is drawn.
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH");
					s.setASSESEMENT_1(rp.getAcademicsubject().getEnglish().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getEnglish().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getEnglish().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getEnglish().getAssesment4());
					academic_subjects.add(s); 

					s=new Subject();
					s.setSUBJECTNAME("MATHEMATICS");
					s.setASSESEMENT_1(rp.getAcademicsubject().getMathematics().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getMathematics().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getMathematics().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getMathematics().getAssesment4());
					academic_subjects.add(s);  


					s=new Subject();
					s.setSUBJECTNAME("SCIENCE");
					s.setASSESEMENT_1(rp.getAcademicsubject().getScience().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getScience().getAssesment2());  
					s.setASSESEMENT_3(rp.getAcademicsubject().getScience().getAssesment3());  
					s.setASSESEMENT_4(rp.getAcademicsubject().getScience().getAssesment4());  
					academic_subjects.add(s);  
					s=new Subject();
					// One row covers several regional languages, and its values all come from the
					// response's Marathi section.
					s.setSUBJECTNAME("MAR/TEL/MAL/KAN/KASHMIRI");
					s.setASSESEMENT_1(rp.getAcademicsubject().getMarathi().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getMarathi().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getMarathi().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getMarathi().getAssesment4());
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("HINDI");
					s.setASSESEMENT_1(rp.getAcademicsubject().getHindi().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getHindi().getAssesment2());  
					s.setASSESEMENT_3(rp.getAcademicsubject().getHindi().getAssesment3());  
					s.setASSESEMENT_4(rp.getAcademicsubject().getHindi().getAssesment4());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("SOCIAL STUDIES/ EVS");
					s.setASSESEMENT_1(rp.getAcademicsubject().getSocial().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getSocial().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getSocial().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getSocial().getAssesment4());   
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("I.S.E");
					s.setASSESEMENT_1(rp.getAcademicsubject().getIse().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getIse().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getIse().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getIse().getAssesment4());   
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("DRAWING");
					s.setASSESEMENT_1(rp.getAcademicsubject().getDrawing().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getDrawing().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getDrawing().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getDrawing().getAssesment4());   
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("URDU");
					s.setASSESEMENT_1(rp.getAcademicsubject().getUrdu().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getUrdu().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getUrdu().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getUrdu().getAssesment4());  
					academic_subjects.add(s);   
					s=new Subject();
					s.setSUBJECTNAME("ICT");
					s.setASSESEMENT_1(rp.getAcademicsubject().getIct().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getIct().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getIct().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getIct().getAssesment4());    
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("WORK EXPERIENCE/ G.K");
					s.setASSESEMENT_1(rp.getAcademicsubject().getWorkexperiance().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getWorkexperiance().getAssesment2());   
					s.setASSESEMENT_3(rp.getAcademicsubject().getWorkexperiance().getAssesment3());   
					s.setASSESEMENT_4(rp.getAcademicsubject().getWorkexperiance().getAssesment4());
					academic_subjects.add(s);   
				}else{
					// The early-years list has eight rows. It adds GENERAL KNOWLEDGE, POEM, STORY
					// and ENGLISH CONVERSATION, and leaves out science, Hindi, Urdu, social
					// studies, ICT and work experience.
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH");
					s.setASSESEMENT_1(rp.getAcademicsubject().getEnglish().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getEnglish().getAssesment2());  
					s.setASSESEMENT_3(rp.getAcademicsubject().getEnglish().getAssesment3());  
					s.setASSESEMENT_4(rp.getAcademicsubject().getEnglish().getAssesment4());  
					academic_subjects.add(s); 

					s=new Subject();
					s.setSUBJECTNAME("MATHEMATICS");
					s.setASSESEMENT_1(rp.getAcademicsubject().getMathematics().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getMathematics().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getMathematics().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getMathematics().getAssesment4());
					academic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("GENERAL KNOWLEDGE");
					s.setASSESEMENT_1(rp.getAcademicsubject().getGeneralknowledge().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getGeneralknowledge().getAssesment2());  
					s.setASSESEMENT_3(rp.getAcademicsubject().getGeneralknowledge().getAssesment3());  
					s.setASSESEMENT_4(rp.getAcademicsubject().getGeneralknowledge().getAssesment4());
					academic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("I.S.E");
					s.setASSESEMENT_1(rp.getAcademicsubject().getIse().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getIse().getAssesment2());  
					s.setASSESEMENT_3(rp.getAcademicsubject().getIse().getAssesment3());  
					s.setASSESEMENT_4(rp.getAcademicsubject().getIse().getAssesment4());  
					academic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("POEM");
					s.setASSESEMENT_1(rp.getAcademicsubject().getPoem().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getPoem().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getPoem().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getPoem().getAssesment4());
					academic_subjects.add(s);   	
					s=new Subject();
					s.setSUBJECTNAME("STORY");
					s.setASSESEMENT_1(rp.getAcademicsubject().getStory().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getStory().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getStory().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getStory().getAssesment4());
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ENGLISH CONVERSATION");
					s.setASSESEMENT_1(rp.getAcademicsubject().getEnglishconversation().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getEnglishconversation().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getEnglishconversation().getAssesment3()); 
					s.setASSESEMENT_4(rp.getAcademicsubject().getEnglishconversation().getAssesment4()); 
					academic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("DRAWING");
					s.setASSESEMENT_1(rp.getAcademicsubject().getDrawing().getAssesment1());
					s.setASSESEMENT_2(rp.getAcademicsubject().getDrawing().getAssesment2());
					s.setASSESEMENT_3(rp.getAcademicsubject().getDrawing().getAssesment3());
					s.setASSESEMENT_4(rp.getAcademicsubject().getDrawing().getAssesment4());
					academic_subjects.add(s);  
				}   

				ArrayList<Subject> arabic_subjects=new ArrayList<Subject>();

				// This is the same early-years test as above. The Arabic lists differ in both
				// content and order: ten rows here and twelve in the else branch.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){
					// TAHFEEZ heads this list, while the early-years list starts with TAJWEED &
					// MAKHRAJ. Rows are drawn in the order they are added.
					Subject s=new Subject();
					s.setSUBJECTNAME("TAHFEEZ");
					s.setASSESEMENT_1(rp.getArabicsubject().getTahfeez().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getTahfeez().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getTahfeez().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getTahfeez().getAssesment4());
					arabic_subjects.add(s);

					s=new Subject();
					s.setSUBJECTNAME("TILAWAT");
					s.setASSESEMENT_1(rp.getArabicsubject().getTilawat().getAssesment1());  
					s.setASSESEMENT_2(rp.getArabicsubject().getTilawat().getAssesment2());   
					s.setASSESEMENT_3(rp.getArabicsubject().getTilawat().getAssesment3());   
					s.setASSESEMENT_4(rp.getArabicsubject().getTilawat().getAssesment4());  
					arabic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("TAJWEED & MAKHRAJ");
					s.setASSESEMENT_1(rp.getArabicsubject().getTajweedandmakhraj().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getTajweedandmakhraj().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getTajweedandmakhraj().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getTajweedandmakhraj().getAssesment4());
					arabic_subjects.add(s);

					s=new Subject();
					s.setSUBJECTNAME("TARTEEL");
					s.setASSESEMENT_1(rp.getArabicsubject().getTarteel().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getTarteel().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getTarteel().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getTarteel().getAssesment4());
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("DUA");
					s.setASSESEMENT_1(rp.getArabicsubject().getDua().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getDua().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getDua().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getDua().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC LANGUAGE");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabiclanguage().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabiclanguage().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabiclanguage().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabiclanguage().getAssesment4());
					arabic_subjects.add(s);     
					s=new Subject();
					s.setSUBJECTNAME("ARABIC CONVERSATION");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicconversation().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicconversation().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicconversation().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicconversation().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC WRITING");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicwriting().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicwriting().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicwriting().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicwriting().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC POEM");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicpoem().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicpoem().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicpoem().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicpoem().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("I.S.A");
					s.setASSESEMENT_1(rp.getArabicsubject().getIsa().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getIsa().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getIsa().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getIsa().getAssesment4());
					arabic_subjects.add(s);   
				}else{

					// There are twelve early-years rows. DUA, TAHFEEZ, ARABIC POEM, ARABIC
					// CONVERSATION and ARABIC WRITING also appear in the other list and read the
					// same response sections.
					Subject s=new Subject();
					s.setSUBJECTNAME("TAJWEED & MAKHRAJ");
					s.setASSESEMENT_1(rp.getArabicsubject().getTajweedandmakhraj().getAssesment1());  
					s.setASSESEMENT_2(rp.getArabicsubject().getTajweedandmakhraj().getAssesment2());  
					s.setASSESEMENT_3(rp.getArabicsubject().getTajweedandmakhraj().getAssesment3());  
					s.setASSESEMENT_4(rp.getArabicsubject().getTajweedandmakhraj().getAssesment4());  
					arabic_subjects.add(s);   

					s=new Subject();
					s.setSUBJECTNAME("TAHFEEZ");
					s.setASSESEMENT_1(rp.getArabicsubject().getTahfeez().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getTahfeez().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getTahfeez().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getTahfeez().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("DUA");
					s.setASSESEMENT_1(rp.getArabicsubject().getDua().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getDua().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getDua().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getDua().getAssesment4());
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("HADITH");
					s.setASSESEMENT_1(rp.getArabicsubject().getHadith().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getHadith().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getHadith().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getHadith().getAssesment4());
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("ASMAUL HUSNA");
					s.setASSESEMENT_1(rp.getArabicsubject().getAsmaulhusna().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getAsmaulhusna().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getAsmaulhusna().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getAsmaulhusna().getAssesment4());
					arabic_subjects.add(s);    
					s=new Subject();
					s.setSUBJECTNAME("SURAH NAMES");
					s.setASSESEMENT_1(rp.getArabicsubject().getSurahnames().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getSurahnames().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getSurahnames().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getSurahnames().getAssesment4());
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("TIP OF THE TONGUE");
					s.setASSESEMENT_1(rp.getArabicsubject().getTipofthetongue().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getTipofthetongue().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getTipofthetongue().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getTipofthetongue().getAssesment4());
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("ARABIC VOCABULARY");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicvocabulary().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicvocabulary().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicvocabulary().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicvocabulary().getAssesment4());
					arabic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ARABIC POEM");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicpoem().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicpoem().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicpoem().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicpoem().getAssesment4());
					arabic_subjects.add(s);   
					s=new Subject();
					s.setSUBJECTNAME("ARABIC NUMBERS");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicnumbers().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicnumbers().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicnumbers().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicnumbers().getAssesment4());
					arabic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ARABIC CONVERSATION");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicconversation().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicconversation().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicconversation().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicconversation().getAssesment4());
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC WRITING");
					s.setASSESEMENT_1(rp.getArabicsubject().getArabicwriting().getAssesment1());
					s.setASSESEMENT_2(rp.getArabicsubject().getArabicwriting().getAssesment2());
					s.setASSESEMENT_3(rp.getArabicsubject().getArabicwriting().getAssesment3());
					s.setASSESEMENT_4(rp.getArabicsubject().getArabicwriting().getAssesment4());
					arabic_subjects.add(s);
				}  


				ArrayList<Subject> extra_cirricular_activities=new ArrayList<Subject>();

				// Both branches add the same two rows, so the standard has no effect on this
				// section of the assessment card.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH PUBLIC SPEAKING");
					// Extra-curricular values come through getAssesement1 to getAssesement4,
					// spelled differently from the getAssesment methods of the subject sections.
					s.setASSESEMENT_1(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement1());
					s.setASSESEMENT_2(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement2());  
					s.setASSESEMENT_3(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement3());  
					s.setASSESEMENT_4(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement4());  
					extra_cirricular_activities.add(s);

					s=new Subject();
					s.setSUBJECTNAME("ARABIC PUBLIC SPEAKING");
					s.setASSESEMENT_1(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement1());  
					s.setASSESEMENT_2(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement2());   
					s.setASSESEMENT_3(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement3());   
					s.setASSESEMENT_4(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement4());   
					extra_cirricular_activities.add(s);  
				}else{
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH PUBLIC SPEAKING");
					s.setASSESEMENT_1(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement1());
					s.setASSESEMENT_2(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement2());  
					s.setASSESEMENT_3(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement3());  
					s.setASSESEMENT_4(rp.getExtracurricularactivity().getEnglishpublicspeaking().getAssesement4());  
					extra_cirricular_activities.add(s);

					s=new Subject();
					s.setSUBJECTNAME("ARABIC PUBLIC SPEAKING");
					s.setASSESEMENT_1(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement1());  
					s.setASSESEMENT_2(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement2());   
					s.setASSESEMENT_3(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement3());   
					s.setASSESEMENT_4(rp.getExtracurricularactivity().getArabicpublicspeaking().getAssesement4());   
					extra_cirricular_activities.add(s);
				}

				// The header is added only after all three lists are built. That ordering is why a
				// failure while reading the response leaves the document empty and makes close
				// throw.
				document.add(headertable);  
				// Red bold 15-point text is used for column headings, white bold for section
				// titles over the dark blue fill, and black regular for values.
				Font header_font_result=new Font(FontFamily.HELVETICA, 15,Font.BOLD, GrayColor.RED); 
				Font header_title_font_result=new Font(FontFamily.HELVETICA, 15,Font.BOLD, GrayColor.WHITE); 
				Font score_font_result=new Font(FontFamily.HELVETICA, 15,Font.NORMAL, GrayColor.BLACK); 

				// Each section title is a one-column table of its own, so its fill spans the full
				// page width above the values table.
				PdfPTable header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				Paragraph pg = new Paragraph("ACADEMIC SUBJECTS",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				PdfPCell section_title_cell=new PdfPCell(pg);
				// The RGB fill 19, 68, 126 is used for every section title bar in both layouts.
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				// The relative widths sum to 18. The subject column gets 6/18, a third of the
				// width, and each of the four assessment columns gets 3/18, a sixth.
				float[] columnWidths_result_table = new float[] { 6,3,3,3,3 };
				PdfPTable table_details1 = new PdfPTable(columnWidths_result_table);
				table_details1.setWidthPercentage(100);
				// Five headings match the five columns. The loop bound of 5 and the five cells
				// added per subject must stay in step with columnWidths_result_table, or cells
				// shift into the wrong columns.
				String[] CELL_HEAR=new String[]{"Subject","1st","2nd","3rd","4th"};
				for(int i=0;i<5;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
				} 
				// Each subject adds exactly five cells, which is one full row. The getters replace
				// blank entries with the default value, so no cell is empty; ""+ only turns the
				// value into text.
				for(int i=0;i<academic_subjects.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+academic_subjects.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
					
					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getASSESEMENT_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details1.addCell(cell_header1);
					
					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getASSESEMENT_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details1.addCell(cell_header2);
					
					
					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getASSESEMENT_3(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details1.addCell(cell_header3);
					
					PdfPCell cell_header4 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getASSESEMENT_4(), score_font_result));
					cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header4.setBackgroundColor(GrayColor.WHITE);
					cell_header4.setPadding(5.0f);
					table_details1.addCell(cell_header4); 
				}  
				// A newline phrase puts vertical space before the section. The title table and the
				// values table are then added back to back, so they sit together.
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details1);

				// The Arabic section repeats the academic pattern with new tables and reuses the
				// same fonts, widths and headings.
				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("ARABIC SUBJECTS",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				table_details1 = new PdfPTable(columnWidths_result_table);
				table_details1.setWidthPercentage(100);
				
				for(int i=0;i<5;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
				} 
				for(int i=0;i<arabic_subjects.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
					
					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getASSESEMENT_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details1.addCell(cell_header1);
					
					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getASSESEMENT_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details1.addCell(cell_header2);
					
					
					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getASSESEMENT_3(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details1.addCell(cell_header3);
					
					PdfPCell cell_header4 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getASSESEMENT_4(), score_font_result));
					cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header4.setBackgroundColor(GrayColor.WHITE);
					cell_header4.setPadding(5.0f);
					table_details1.addCell(cell_header4); 
				}  
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details1);
				// The space is added after this table rather than before the next title, so the
				// extra-curricular section is still set apart.
				document.add(new Phrase("\n"));

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("EXTRA CURRICULAR ACTIVITIES",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				table_details1 = new PdfPTable(columnWidths_result_table);
				table_details1.setWidthPercentage(100);
				
				for(int i=0;i<5;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
				} 
				int count=0;
				// Here the assessment card has only the two rows built above, both placed in the
				// five-column table.
				for(int i=0;i<extra_cirricular_activities.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getASSESEMENT_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details1.addCell(cell_header1);

					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getASSESEMENT_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details1.addCell(cell_header2);


					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getASSESEMENT_3(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details1.addCell(cell_header3);

					PdfPCell cell_header4 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getASSESEMENT_4(), score_font_result));
					cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header4.setBackgroundColor(GrayColor.WHITE);
					cell_header4.setPadding(5.0f);
					table_details1.addCell(cell_header4); 
					count++;
				}  
				// Unlike the two subject sections, no newline is added just before this title,
				// because the gap was already added after the Arabic table.
				document.add(header_table);
				document.add(table_details1);

				// Each remark table has a single cell holding one remark from the response.
				PdfPTable table_details2  = new PdfPTable(1);
				table_details2.setWidthPercentage(100);

				

				// Four remark blocks follow, one per assessment, each with its own title bar and
				// one-cell text table.
				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK - ASSESEMENT 1",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);


				// String concatenation turns a null remark into the word "null" on the card; an
				// empty remark gives an empty cell.
				PdfPCell cell_header_remarks = new PdfPCell(new Phrase(""+rp.getRemarksassesment1(), score_font_result));
				cell_header_remarks.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks.setPadding(5.0f);
				table_details2.addCell(cell_header_remarks);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details2);


				PdfPTable table_details3  = new PdfPTable(1);
				table_details3.setWidthPercentage(100);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK - ASSESEMENT 2",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);
				PdfPCell cell_header_remarks1 = new PdfPCell(new Phrase(""+rp.getRemarksassesment2(), score_font_result));
				cell_header_remarks1.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks1.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks1.setPadding(5.0f);
				table_details3.addCell(cell_header_remarks1);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details3);

				PdfPTable table_details4  = new PdfPTable(1);
				table_details4.setWidthPercentage(100);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK - ASSESEMENT 3",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);
				PdfPCell cell_header_remarks2 = new PdfPCell(new Phrase(""+rp.getRemarksassesment3(), score_font_result));
				cell_header_remarks2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks2.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks2.setPadding(5.0f);
				table_details4.addCell(cell_header_remarks2);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details4);


				PdfPTable table_details5  = new PdfPTable(1);
				table_details5.setWidthPercentage(100);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK - ASSESEMENT 4",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);
				PdfPCell cell_header_remarks3 = new PdfPCell(new Phrase(""+rp.getRemarksassesment4(), score_font_result));
				cell_header_remarks3.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks3.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks3.setPadding(5.0f);
				table_details5.addCell(cell_header_remarks3);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details5);  

				// The stamp follows the last remark after a blank line.
				document.add(new Phrase("\n")); 
				// The stamp resource goes through the same Bitmap-to-JPEG conversion as the logo.
				ByteArrayOutputStream stream1= new ByteArrayOutputStream();
				Bitmap bitmap1=BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.stamp_image);
				bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
				Image myImg1 = Image.getInstance(stream1.toByteArray());
				myImg1.setAlignment(Element.ALIGN_RIGHT);
				// Right alignment with a 20-point right indent keeps the stamp slightly inside the
				// right margin.
				myImg1.setIndentationRight(20);
				document.add(myImg1); 
			}catch(Exception e){ 
				// The exception text is logged at verbose level under Constants1.TAG; nothing from
				// this catch reaches the screen.
				Log.v(Constants1.TAG, "STUDENT REPORT CARD ERROR--------->"+e);
			}
			// Runs after the inner catch as well, so the file is finished with whatever was added
			// before any failure. That file is what the viewer then loads; with nothing added,
			// close throws instead.
			document.close(); 
			try {
				// Loads the finished file at DEST into the on-screen viewer, with annotation
				// rendering and a draggable scroll handle.
				PDFView pdfView=(PDFView) findViewById(R.id.pdfView);
				pdfView.fromFile(new File(DEST)).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(StudentReportCard.this)).load();
			} catch (Exception e) { 
				// A viewer failure only shows a toast with the exception text; the file stays at
				// DEST and can still be downloaded.
				Toast.makeText(getApplicationContext(), "eee"+e, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// A failure before the inner try, or closing a document that got no content, lands
			// here: the writer's file is closed and the message is shown.
			try{ fOut.close(); }catch(IOException ex){}
			messageLayout.setVisibility(View.VISIBLE);
			messageLayout.setText("Unable to create the Report Card, please try again later.");
		}
	}


	/**
	 * Builds the term card with the same header, file handling and error handling as the
	 * assessment card. It has First Term, Second Term and Overall columns, an extra-curricular
	 * section split into two tables, a personality profile and two term remarks. STANDARD_CODE and
	 * ACADEMIC_YEAR are first replaced with the response's values, and those decide the subject
	 * lists.
	 */
	public void createPdf_Term(String dest,StudentReportCardResponse rp) throws FileNotFoundException,DocumentException {
		Document document = new Document(); 
		document.setMargins(10,10,10,10);
		// As in the assessment builder, a path that cannot be opened throws from here to
		// createResult before any catch in this method.
		FileOutputStream fOut = new FileOutputStream(dest);
		PdfWriter.getInstance(document, fOut);
		document.open();
		Font catFont = new Font(Font.FontFamily.HELVETICA, 12,Font.BOLD); 
		Font subFont = new Font(Font.FontFamily.HELVETICA, 12,Font.NORMAL);
		PdfPTable headertable = new PdfPTable(2);
		PdfPTable headertable_logo = new PdfPTable(1); 
		headertable_logo.setWidthPercentage(100);
		headertable.setWidthPercentage(100);
		Font header_font=new Font(Font.FontFamily.HELVETICA, 18,Font.BOLD);
		Font student_details_font=new Font(Font.FontFamily.HELVETICA, 14,Font.NORMAL);
		try { 
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(),
					R.drawable.iqralogo_receipt);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			Image myImg = Image.getInstance(stream.toByteArray());
			myImg.setAlignment(Image.ALIGN_CENTER);  
			com.itextpdf.text.pdf.PdfPCell cell = new com.itextpdf.text.pdf.PdfPCell(myImg);
			cell.setBorder(0);
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setBorderColorTop(new BaseColor(255, 0, 0));
			headertable_logo.addCell(cell);
			Paragraph header_title=new Paragraph();
			header_title.setAlignment(Element.ALIGN_LEFT);
			header_title.add(new Chunk("Report Card - Term", header_font));
			PdfPCell cell2=new PdfPCell(header_title);
			cell2.setPaddingTop(10); 
			cell2.setBorderColorTop(new BaseColor(255, 0, 0)); 
			cell2.setBorder(0); 
			cell2.setBorder(Rectangle.NO_BORDER); 
			headertable_logo.addCell(getCell(header_title)); 
			PdfPCell cell4 = new PdfPCell(headertable_logo);
			cell4.setPaddingTop(10); 
			cell4.setBorderColorTop(new BaseColor(255, 0, 0)); 
			cell4.setBorder(0); 
			cell4.setBorder(Rectangle.NO_BORDER); 
			headertable.addCell(cell4); 
			try{
				// From here on, the header shows the standard and year that the server returned.
				// STANDARD_CODE is a field, so the replaced value stays in place after this build.
				// A null standard from the response throws at the early-years test and is caught
				// below.
				if(rp!=null){
					STANDARD_CODE=rp.getStandardCode();
					ACADEMIC_YEAR=rp.getAcademicyear();
				}
				{
				// The details table is laid out exactly like the assessment card's: a 3:5 split
				// with five label/value rows.
				PdfPTable table_details = new PdfPTable(new float[] { 3,5});
				table_details.setWidthPercentage(100);
				PdfPCell cell_header = new PdfPCell(new Phrase("Name", student_details_font));
				cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header);
				PdfPCell cell_header1 = new PdfPCell(new Phrase(STUDENT_NAME, student_details_font));
				cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header1);
				PdfPCell cell_header2 = new PdfPCell(new Phrase("Student Id", student_details_font));
				cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header2);
				PdfPCell cell_header3 = new PdfPCell(new Phrase(STUDENT_CODE, student_details_font));
				cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header3);
				PdfPCell cell_header4 = new PdfPCell(new Phrase("Standard", student_details_font));
				cell_header4.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header4);
				PdfPCell cell_header5 = new PdfPCell(new Phrase(STANDARD_CODE, student_details_font));
				cell_header5.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header5);
				PdfPCell cell_header6 = new PdfPCell(new Phrase("Aademic Year", student_details_font));
				cell_header6.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header6);
				// ACADEMIC_YEAR here comes from the response, unlike on the assessment card.
				PdfPCell cell_header7 = new PdfPCell(new Phrase(ACADEMIC_YEAR, student_details_font));
				cell_header7.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header7);
				PdfPCell cell_header8 = new PdfPCell(new Phrase("Branch", student_details_font));
				cell_header8.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header8);
				PdfPCell cell_header9 = new PdfPCell(new Phrase(BRANCH_NAME, student_details_font));
				cell_header9.setHorizontalAlignment(Element.ALIGN_LEFT);
				table_details.addCell(cell_header9);
				PdfPCell pdfPCell = new PdfPCell();
				pdfPCell.setBorderColorTop(new BaseColor(255, 0, 0)); 
				pdfPCell.setBorder(0); 
				pdfPCell.setBorder(Rectangle.NO_BORDER); 
				pdfPCell.addElement(table_details);  
				headertable.addCell(pdfPCell); 
				}

				ArrayList<Subject> academic_subjects=new ArrayList<Subject>();

				// This is the same early-years test as the assessment card, applied to the
				// standard from the response. Each row stores get$1st, get$2nd and getOverall in
				// SCORE_1, SCORE_2 and SCORE_OVERALL.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH");
					s.setSCORE_1(rp.getAcademicsubject().getEnglish().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getEnglish().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getEnglish().getOverall());  
					academic_subjects.add(s); 

					s=new Subject();
					s.setSUBJECTNAME("MATHEMATICS");
					s.setSCORE_1(rp.getAcademicsubject().getMathematics().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getMathematics().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getMathematics().getOverall());  
					academic_subjects.add(s);  


					s=new Subject();
					s.setSUBJECTNAME("SCIENCE");
					s.setSCORE_1(rp.getAcademicsubject().getScience().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getScience().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getScience().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					// As on the assessment card, this single row takes all its values from the
					// Marathi section.
					s.setSUBJECTNAME("MAR/TEL/MAL/KAN/KASHMIRI");
					s.setSCORE_1(rp.getAcademicsubject().getMarathi().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getMarathi().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getMarathi().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("HINDI");
					s.setSCORE_1(rp.getAcademicsubject().getHindi().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getHindi().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getHindi().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("SOCIAL STUDIES/ EVS");
					s.setSCORE_1(rp.getAcademicsubject().getSocial().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getSocial().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getSocial().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("I.S.E");
					s.setSCORE_1(rp.getAcademicsubject().getIse().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getIse().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getIse().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("DRAWING"); 
					s.setSCORE_1(rp.getAcademicsubject().getDrawing().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getDrawing().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getDrawing().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("URDU");
					s.setSCORE_1(rp.getAcademicsubject().getUrdu().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getUrdu().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getUrdu().getOverall());  
					academic_subjects.add(s);   
					s=new Subject();
					s.setSUBJECTNAME("ICT");
					s.setSCORE_1(rp.getAcademicsubject().getIct().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getIct().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getIct().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("WORK EXPERIENCE/ G.K");
					s.setSCORE_1(rp.getAcademicsubject().getWorkexperiance().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getWorkexperiance().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getWorkexperiance().getOverall());  
					academic_subjects.add(s);   
				}else{
					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH");
					s.setSCORE_1(rp.getAcademicsubject().getEnglish().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getEnglish().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getEnglish().getOverall());  
					academic_subjects.add(s); 

					s=new Subject();
					s.setSUBJECTNAME("MATHEMATICS");
					s.setSCORE_1(rp.getAcademicsubject().getMathematics().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getMathematics().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getMathematics().getOverall());  
					academic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("GENERAL KNOWLEDGE");
					s.setSCORE_1(rp.getAcademicsubject().getGeneralknowledge().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getGeneralknowledge().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getGeneralknowledge().getOverall());  
					academic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("I.S.E");
					s.setSCORE_1(rp.getAcademicsubject().getIse().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getIse().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getIse().getOverall());  
					academic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("POEM");
					s.setSCORE_1(rp.getAcademicsubject().getPoem().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getPoem().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getPoem().getOverall());  
					academic_subjects.add(s);   	
					s=new Subject();
					s.setSUBJECTNAME("STORY");
					s.setSCORE_1(rp.getAcademicsubject().getStory().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getStory().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getStory().getOverall());  
					academic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ENGLISH CONVERSATION");
					s.setSCORE_1(rp.getAcademicsubject().getEnglishconversation().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getEnglishconversation().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getEnglishconversation().getOverall()); 
					academic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("DRAWING");
					s.setSCORE_1(rp.getAcademicsubject().getDrawing().get$1st());
					s.setSCORE_2(rp.getAcademicsubject().getDrawing().get$2nd());
					s.setSCORE_OVERALL(rp.getAcademicsubject().getDrawing().getOverall());
					academic_subjects.add(s);  
				}   

				ArrayList<Subject> arabic_subjects=new ArrayList<Subject>();

				// There are ten Arabic rows here and eleven in the early-years branch. Unlike the
				// assessment card, the early-years term list has no DUA row.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){
					Subject s=new Subject();
					s.setSUBJECTNAME("TAHFEEZ");
					s.setSCORE_1(rp.getArabicsubject().getTahfeez().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTahfeez().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTahfeez().getOverall());  
					arabic_subjects.add(s);

					s=new Subject();
					s.setSUBJECTNAME("TILAWAT");
					s.setSCORE_1(rp.getArabicsubject().getTilawat().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTilawat().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTilawat().getOverall());  
					arabic_subjects.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("TAJWEED & MAKHRAJ");
					s.setSCORE_1(rp.getArabicsubject().getTajweedandmakhraj().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTajweedandmakhraj().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTajweedandmakhraj().getOverall());  
					arabic_subjects.add(s);

					s=new Subject();
					s.setSUBJECTNAME("TARTEEL");
					s.setSCORE_1(rp.getArabicsubject().getTarteel().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTarteel().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTarteel().getOverall()); 
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("DUA");
					s.setSCORE_1(rp.getArabicsubject().getDua().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getDua().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getDua().getOverall()); 
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC LANGUAGE");
					s.setSCORE_1(rp.getArabicsubject().getArabiclanguage().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabiclanguage().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabiclanguage().getOverall()); 
					arabic_subjects.add(s);     
					s=new Subject();
					s.setSUBJECTNAME("ARABIC CONVERSATION");
					s.setSCORE_1(rp.getArabicsubject().getArabicconversation().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicconversation().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicconversation().getOverall()); 
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC WRITING");
					s.setSCORE_1(rp.getArabicsubject().getArabicwriting().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicwriting().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicwriting().getOverall()); 
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC POEM");
					s.setSCORE_1(rp.getArabicsubject().getArabicpoem().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicpoem().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicpoem().getOverall()); 
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("I.S.A");
					s.setSCORE_1(rp.getArabicsubject().getIsa().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getIsa().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getIsa().getOverall()); 
					arabic_subjects.add(s);   
				}else{

					Subject s=new Subject();
					s.setSUBJECTNAME("TAJWEED & MAKHRAJ");
					s.setSCORE_1(rp.getArabicsubject().getTajweedandmakhraj().get$1st()); 
					s.setSCORE_2(rp.getArabicsubject().getTajweedandmakhraj().get$2nd()); 
					s.setSCORE_OVERALL(rp.getArabicsubject().getTajweedandmakhraj().getOverall()); 
					arabic_subjects.add(s);   

					s=new Subject();
					s.setSUBJECTNAME("TAHFEEZ");
					s.setSCORE_1(rp.getArabicsubject().getTahfeez().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTahfeez().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTahfeez().getOverall());  
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("HADITH");
					s.setSCORE_1(rp.getArabicsubject().getHadith().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getHadith().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getHadith().getOverall()); 
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("ASMAUL HUSNA");
					s.setSCORE_1(rp.getArabicsubject().getAsmaulhusna().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getAsmaulhusna().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getAsmaulhusna().getOverall());  
					arabic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("SURAH NAMES");
					s.setSCORE_1(rp.getArabicsubject().getSurahnames().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getSurahnames().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getSurahnames().getOverall());  
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("TIP OF THE TONGUE");
					s.setSCORE_1(rp.getArabicsubject().getTipofthetongue().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getTipofthetongue().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getTipofthetongue().getOverall());   
					arabic_subjects.add(s);
					s=new Subject();
					s.setSUBJECTNAME("ARABIC VOCABULARY");
					s.setSCORE_1(rp.getArabicsubject().getArabicvocabulary().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicvocabulary().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicvocabulary().getOverall());  
					arabic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ARABIC POEM");
					s.setSCORE_1(rp.getArabicsubject().getArabicpoem().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicpoem().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicpoem().getOverall());   
					arabic_subjects.add(s);   
					s=new Subject();
					s.setSUBJECTNAME("ARABIC NUMBERS");
					s.setSCORE_1(rp.getArabicsubject().getArabicnumbers().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicnumbers().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicnumbers().getOverall());  
					arabic_subjects.add(s);  
					s=new Subject();
					s.setSUBJECTNAME("ARABIC CONVERSATION");
					s.setSCORE_1(rp.getArabicsubject().getArabicconversation().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicconversation().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicconversation().getOverall()); 
					arabic_subjects.add(s); 
					s=new Subject();
					s.setSUBJECTNAME("ARABIC WRITING");
					s.setSCORE_1(rp.getArabicsubject().getArabicwriting().get$1st());
					s.setSCORE_2(rp.getArabicsubject().getArabicwriting().get$2nd());
					s.setSCORE_OVERALL(rp.getArabicsubject().getArabicwriting().getOverall()); 
					arabic_subjects.add(s);
				}  


				ArrayList<Subject> extra_cirricular_activities=new ArrayList<Subject>();

				// Either branch yields three rows. Higher standards get PHYSICAL EDUCATION last,
				// and the early years get PARTICIPATION IN ACTIVITIES first. The two-table split
				// below relies on the four single-value rows coming after these.
				if(!STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")&&!STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")){

					Subject s=new Subject();
					s.setSUBJECTNAME("ENGLISH PUBLIC SPEAKING");
					s.setSCORE_1(rp.getExtracurricularactivity().getEnglishpublicspeaking().get$1st());
					s.setSCORE_2(rp.getExtracurricularactivity().getEnglishpublicspeaking().get$2nd());
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getEnglishpublicspeaking().getOverall());  
					extra_cirricular_activities.add(s);

					s=new Subject();
					s.setSUBJECTNAME("ARABIC PUBLIC SPEAKING");
					s.setSCORE_1(rp.getExtracurricularactivity().getArabicpublicspeaking().get$1st());  
					s.setSCORE_2(rp.getExtracurricularactivity().getArabicpublicspeaking().get$2nd());   
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getArabicpublicspeaking().getOverall());    
					extra_cirricular_activities.add(s);  

					s=new Subject();
					s.setSUBJECTNAME("PHYSICAL EDUCATION");
					s.setSCORE_1(rp.getExtracurricularactivity().getPhysicaleducation().get$1st());
					s.setSCORE_2(rp.getExtracurricularactivity().getPhysicaleducation().get$2nd());
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getPhysicaleducation().getOverall());
					extra_cirricular_activities.add(s);
				}else{
					
					Subject s=new Subject();
					s.setSUBJECTNAME("PARTICIPATION IN ACTIVITIES");
					s.setSCORE_1(rp.getExtracurricularactivity().getParticipationinactivities().get$1st());
					s.setSCORE_2(rp.getExtracurricularactivity().getParticipationinactivities().get$2nd());
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getParticipationinactivities().getOverall());  
					extra_cirricular_activities.add(s);
					
					s=new Subject();
					s.setSUBJECTNAME("ENGLISH PUBLIC SPEAKING");
					s.setSCORE_1(rp.getExtracurricularactivity().getEnglishpublicspeaking().get$1st());
					s.setSCORE_2(rp.getExtracurricularactivity().getEnglishpublicspeaking().get$2nd());
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getEnglishpublicspeaking().getOverall());  
					extra_cirricular_activities.add(s);
					
					s=new Subject();
					s.setSUBJECTNAME("ARABIC PUBLIC SPEAKING");
					s.setSCORE_1(rp.getExtracurricularactivity().getArabicpublicspeaking().get$1st());  
					s.setSCORE_2(rp.getExtracurricularactivity().getArabicpublicspeaking().get$2nd());   
					s.setSCORE_OVERALL(rp.getExtracurricularactivity().getArabicpublicspeaking().getOverall());    
					extra_cirricular_activities.add(s); 
				}
				
				// the last four activities carry a single value and go into their own two-column table
				Subject ss=new Subject();
				// These four rows are appended after the graded ones, and only their SCORE_1 is
				// printed. SCORE_2 and SCORE_OVERALL are set to empty but are not drawn. A null
				// from getSports or the other three getters makes getSCORE_1 throw when the row is
				// drawn.
				ss.setSUBJECTNAME("SPORTS");
				ss.setSCORE_1(rp.getSports());
				ss.setSCORE_2("");
				ss.setSCORE_OVERALL("");
				extra_cirricular_activities.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("ANNUAL FUNCTION");
				ss.setSCORE_1(rp.getAnnualFunction());
				ss.setSCORE_2("");
				ss.setSCORE_OVERALL("");
				extra_cirricular_activities.add(ss);
				
				
				ss=new Subject();
				ss.setSUBJECTNAME("PICNIC");
				ss.setSCORE_1(rp.getPicnic());
				ss.setSCORE_2("");
				ss.setSCORE_OVERALL("");
				extra_cirricular_activities.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("PARESNTS INVOLVEMENT");
				ss.setSCORE_1(rp.getParentsInvolvement());
				ss.setSCORE_2("");
				ss.setSCORE_OVERALL("");
				extra_cirricular_activities.add(ss);
				
				
				// Six personality rows are read from the response's personality profile, each with
				// two term values and an overall value.
				ArrayList<Subject> personlaity_profile=new ArrayList<Subject>();
				
				ss=new Subject();
				ss.setSUBJECTNAME("CONDUCT");
				ss.setSCORE_1(rp.getPersonalityprofile().getConduct().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getConduct().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getConduct().getOverall());
				personlaity_profile.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("PUNCTUALITY");
				ss.setSCORE_1(rp.getPersonalityprofile().getPunctuality().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getPunctuality().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getPunctuality().getOverall());
				personlaity_profile.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("CONFIDENCE");
				ss.setSCORE_1(rp.getPersonalityprofile().getConfidence().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getConfidence().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getConfidence().getOverall());
				personlaity_profile.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("NEATNESS");
				ss.setSCORE_1(rp.getPersonalityprofile().getNeatness().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getNeatness().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getNeatness().getOverall());
				personlaity_profile.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("CLEANLINESS");
				// CLEANLINESS reads its values through getCleaness.
				ss.setSCORE_1(rp.getPersonalityprofile().getCleaness().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getCleaness().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getCleaness().getOverall());
				personlaity_profile.add(ss);
				
				ss=new Subject();
				ss.setSUBJECTNAME("ATTENDANCE");
				ss.setSCORE_1(rp.getPersonalityprofile().getAttendance().get$1st());
				ss.setSCORE_2(rp.getPersonalityprofile().getAttendance().get$2nd());
				ss.setSCORE_OVERALL(rp.getPersonalityprofile().getAttendance().getOverall());
				personlaity_profile.add(ss);
				
				// As on the assessment card, the header goes in only after every list has been
				// read from the response.
				document.add(headertable);  
				Font header_font_result=new Font(FontFamily.HELVETICA, 15,Font.BOLD, GrayColor.RED); 
				Font header_title_font_result=new Font(FontFamily.HELVETICA, 15,Font.BOLD, GrayColor.WHITE); 
				Font score_font_result=new Font(FontFamily.HELVETICA, 15,Font.NORMAL, GrayColor.BLACK); 

				PdfPTable header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				Paragraph pg = new Paragraph("ACADEMIC SUBJECTS",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				PdfPCell section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				// The relative widths sum to 15. The subject column gets 6/15 (40%) and each score
				// column gets 3/15 (20%).
				float[] columnWidths_result_table = new float[] { 6,3,3,3 };
				PdfPTable table_details1 = new PdfPTable(columnWidths_result_table);
				table_details1.setWidthPercentage(100);
				// Four headings match the four columns. The loop bound of 4 and the four cells
				// added per row must change together with them.
				String[] CELL_HEAR=new String[]{"Subject","First Term","Second Term","Overall Grade"};
				for(int i=0;i<4;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  
				} 
				// Each academic row adds four cells: name, first term, second term and overall.
				// Blank values show the default value.
				for(int i=0;i<academic_subjects.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+academic_subjects.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details1.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getSCORE_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details1.addCell(cell_header1);

					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getSCORE_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details1.addCell(cell_header2);


					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+academic_subjects.get(i).getSCORE_OVERALL(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details1.addCell(cell_header3);
				}  
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details1);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("ARABIC SUBJECTS",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				// Each section uses its own table variable with the same four-column layout as the
				// academic table.
				PdfPTable table_details2 = new PdfPTable(columnWidths_result_table);
				table_details2.setWidthPercentage(100);

				for(int i=0;i<4;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details2.addCell(cell_header);  
				} 
				for(int i=0;i<arabic_subjects.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details2.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getSCORE_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details2.addCell(cell_header1);

					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getSCORE_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details2.addCell(cell_header2);


					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+arabic_subjects.get(i).getSCORE_OVERALL(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details2.addCell(cell_header3);
				}  
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details2);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("EXTRA CURRICULAR ACTIVITIES",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				PdfPTable table_details3 = new PdfPTable(columnWidths_result_table);
				table_details3.setWidthPercentage(100);

				for(int i=0;i<4;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details3.addCell(cell_header);  
				} 
				int count=0;
				// Only the graded rows go here, because size minus 4 skips the four single-value
				// rows appended last. With three graded rows the size is 7, the loop runs for i =
				// 0, 1 and 2, and count ends at 3.
				for(int i=0;i<extra_cirricular_activities.size()-4;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details3.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSCORE_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details3.addCell(cell_header1);

					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSCORE_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details3.addCell(cell_header2);


					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSCORE_OVERALL(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details3.addCell(cell_header3);
					count++;
				}  
				// No newline phrase comes before this title, so the section sits directly under
				// the Arabic table.
				document.add(header_table);
				document.add(table_details3);
				
				// Columns in the ratio 6:9 (40% and 60%) line the label up with the 6/15 subject
				// column above, while the value spans the three score columns.
				PdfPTable table_details4 = new PdfPTable(new float[] { 6,9});
				table_details4.setWidthPercentage(100);
				// This loop starts where the graded loop stopped. With count 3 and size 7 it draws
				// rows 3 to 6, SPORTS through the last row, each as a label and its SCORE_1.
				for(int i=count;i<extra_cirricular_activities.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details4.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+extra_cirricular_activities.get(i).getSCORE_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details4.addCell(cell_header1);

				} 
				// Added straight after the graded table with no gap, so the two tables read as one
				// section under a single title.
				document.add(table_details4);
				document.add(new Phrase("\n"));
				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("PERSONALITY PROFILE",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				// The personality table uses the same four columns and headings as the subject
				// tables and has six rows.
				PdfPTable table_details5 = new PdfPTable(columnWidths_result_table);
				table_details5.setWidthPercentage(100);

				for(int i=0;i<4;i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+CELL_HEAR[i], header_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details5.addCell(cell_header);  
				} 
				for(int i=0;i<personlaity_profile.size();i++){ 
					PdfPCell cell_header = new PdfPCell(new Phrase(""+personlaity_profile.get(i).getSUBJECTNAME(), score_font_result));
					cell_header.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header.setBackgroundColor(GrayColor.WHITE);
					cell_header.setPadding(5.0f);
					table_details5.addCell(cell_header);  

					PdfPCell cell_header1 = new PdfPCell(new Phrase(""+personlaity_profile.get(i).getSCORE_1(), score_font_result));
					cell_header1.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header1.setBackgroundColor(GrayColor.WHITE);
					cell_header1.setPadding(5.0f);
					table_details5.addCell(cell_header1);

					PdfPCell cell_header2 = new PdfPCell(new Phrase(""+personlaity_profile.get(i).getSCORE_2(), score_font_result));
					cell_header2.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header2.setBackgroundColor(GrayColor.WHITE);
					cell_header2.setPadding(5.0f);
					table_details5.addCell(cell_header2);


					PdfPCell cell_header3 = new PdfPCell(new Phrase(""+personlaity_profile.get(i).getSCORE_OVERALL(), score_font_result));
					cell_header3.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell_header3.setBackgroundColor(GrayColor.WHITE);
					cell_header3.setPadding(5.0f);
					table_details5.addCell(cell_header3);
				}  
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details5);  

				PdfPTable table_details6  = new PdfPTable(1);
				table_details6.setWidthPercentage(100);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK FOR FIRST TERM",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);

				// As on the assessment card, a null first-term remark prints as the word "null".
				PdfPCell cell_header_remarks = new PdfPCell(new Phrase(""+rp.getRemarks1stterm(), score_font_result));
				cell_header_remarks.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks.setPadding(5.0f);
				table_details6.addCell(cell_header_remarks);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details6);


				// The second-term remark follows the same title-bar-plus-cell pattern.
				PdfPTable table_details7  = new PdfPTable(1);
				table_details7.setWidthPercentage(100);

				header_table = new PdfPTable(1);
				header_table.setWidthPercentage(100);
				pg = new Paragraph("REMARK FOR SECOND TERM",
						header_title_font_result);
				pg.setAlignment(Element.ALIGN_CENTER); 
				section_title_cell=new PdfPCell(pg);
				section_title_cell.setBackgroundColor(new BaseColor(19,68,126)); 
				section_title_cell.setPadding(5.0f);
				header_table.addCell(section_title_cell);
				PdfPCell cell_header_remarks1 = new PdfPCell(new Phrase(""+rp.getRemarks2ndterm(), score_font_result));
				cell_header_remarks1.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_header_remarks1.setBackgroundColor(GrayColor.WHITE);
				cell_header_remarks1.setPadding(5.0f);
				table_details7.addCell(cell_header_remarks1);
				document.add(new Phrase("\n"));
				document.add(header_table);
				document.add(table_details7);  
				 
				document.add(new Phrase("\n")); 
				// The stamp is added last, right-aligned with a 20-point indent, exactly as on the
				// assessment card.
				ByteArrayOutputStream stream1= new ByteArrayOutputStream();
				Bitmap bitmap1=BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.stamp_image);
				bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
				Image myImg1 = Image.getInstance(stream1.toByteArray());
				myImg1.setAlignment(Element.ALIGN_RIGHT);
				myImg1.setIndentationRight(20);
				document.add(myImg1); 

			}catch(Exception e){ 
				Log.v(Constants1.TAG, "STUDENT REPORT CARD ERROR--------->"+e);
			}
			// As with the assessment card, the document is closed and shown even after a failed
			// build, unless nothing was added to it.
			document.close(); 
			try {
				// Shows the finished term card from DEST; a viewer failure only raises a toast.
				PDFView pdfView=(PDFView) findViewById(R.id.pdfView);
				pdfView.fromFile(new File(DEST)).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(StudentReportCard.this)).load(); 
			} catch (Exception e) {  
				Toast.makeText(getApplicationContext(), "eee"+e, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// A failure before the inner try, or closing a document that got no content, lands
			// here: the writer's file is closed and the message is shown.
			try{ fOut.close(); }catch(IOException ex){}
			messageLayout.setVisibility(View.VISIBLE);
			messageLayout.setText("Unable to create the Report Card, please try again later.");
		}
	}
	
	
	/**
	 * Wraps an image in a cell; passing true makes iText scale the image to fit the cell's width.
	 */
	public static PdfPCell createImageCell(Image img) throws DocumentException, IOException {
		return new PdfPCell(img, true);
	}
	/**
	 * Borderless cell with 10 points of top padding, used for the title row under the logo in both
	 * layouts.
	 */
	public PdfPCell getCell(Paragraph p){
		PdfPCell cell=new PdfPCell(p);
		cell.setPaddingTop(10); 
		cell.setBorder(Rectangle.NO_BORDER); 
		return cell;
	}

	/**
	 * Created once in onCreate and used by every request this screen makes.
	 */
	APIInterface apiInterface;
	/**
	 * The in-flight request. It is null until the first request and is read by the spinner's
	 * cancel listener.
	 */
	Call<StudentReportCardResponse> studentReportCardResponseCall = null;
	/**
	 * Sets Constants1.HOME as the result code before finishing, so the caller receives it in
	 * onActivityResult. backIconClick finishes without setting a result, which leaves the default
	 * RESULT_CANCELED.
	 */
	public void homeIconClick(View v){
		setResult(Constants1.HOME);
		finish();
	}
	public void backIconClick(View v){
		finish();
	}
	/**
	 * Holder for one table row: a display name plus either three term values or four assessment
	 * values, depending on the layout. It is a non-static inner class, so rows are created from
	 * the activity's instance methods.
	 */
	public class Subject{
		/**
		 * SCORE_2 has no initializer, so it starts null, unlike the other strings. Every
		 * term-layout row sets it before getSCORE_2 is read, and assessment rows never read it.
		 */
		public String SCORE_2;
		/**
		 * These fields start as empty strings, which the score and assessment getters report as
		 * the default value until a setter replaces them.
		 */
		public String TYPE = "", SUBJECTNAME="", SCORE_1="", SCORE_OVERALL="",ASSESEMENT_1="",ASSESEMENT_2="",ASSESEMENT_3="",ASSESEMENT_4="";
		public String getTYPE() {
			return TYPE;
		}
		public void setTYPE(String tYPE) {
			TYPE = tYPE;
		}
		public String getSUBJECTNAME() {
			return SUBJECTNAME;
		}
		public void setSUBJECTNAME(String sUBJECTNAME) {
			SUBJECTNAME = sUBJECTNAME;
		}
		// score getters fall back to the default result value when blank
		public String getSCORE_1() {
			// A value counts as blank after trimming, but a non-blank value is returned untrimmed.
			// " A " stays " A ", while "  " or "" becomes RESULT_DEFAULT_VALUE. A null passed to
			// the setter throws here.
			return SCORE_1.trim().length()>0?SCORE_1:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setSCORE_1(String sCORE_1) {
			SCORE_1 = sCORE_1;
		}
		public String getSCORE_2() {
			// Same rule as getSCORE_1. SCORE_2 must have been set first, because its field starts
			// null.
			return SCORE_2.trim().length()>0?SCORE_2:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setSCORE_2(String sCORE_2) {
			SCORE_2 = sCORE_2;
		}
		public String getSCORE_OVERALL() {
			// The overall grade follows the same blank-to-default rule and starts empty, so an
			// unset value shows the default.
			return SCORE_OVERALL.trim().length()>0?SCORE_OVERALL:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setSCORE_OVERALL(String sCORE_OVERALL) {
			SCORE_OVERALL = sCORE_OVERALL;
		}
		public String getASSESEMENT_1() {
			// The assessment getters use the same blank rule; only the assessment layout reads
			// them, one per column from first to fourth.
			return ASSESEMENT_1.trim().length()>0?ASSESEMENT_1:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setASSESEMENT_1(String aSSESEMENT_1) {
			ASSESEMENT_1 = aSSESEMENT_1;
		}
		public String getASSESEMENT_2() {
			return ASSESEMENT_2.trim().length()>0?ASSESEMENT_2:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setASSESEMENT_2(String aSSESEMENT_2) {
			ASSESEMENT_2 = aSSESEMENT_2;
		}
		public String getASSESEMENT_3() {
			return ASSESEMENT_3.trim().length()>0?ASSESEMENT_3:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setASSESEMENT_3(String aSSESEMENT_3) {
			ASSESEMENT_3 = aSSESEMENT_3;
		}
		public String getASSESEMENT_4() {
			return ASSESEMENT_4.trim().length()>0?ASSESEMENT_4:Constants1.RESULT_DEFAULT_VALUE;
		}
		public void setASSESEMENT_4(String aSSESEMENT_4) {
			ASSESEMENT_4 = aSSESEMENT_4;
		}
		
		
	}
}
