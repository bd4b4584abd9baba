/*
 * Shows an editable report-card form for one student, loads any saved marks from the server into
 * it, and posts the whole form back. onCreate reads the student and standard from the launching
 * intent, picks the term grid or the assessment grid from the TYPE extra, hides the subject rows
 * that do not belong to the student's section, binds the boxes, and then calls
 * getStudentReportCard. A successful fetch hands the reply to updateFileds, which fills the boxes.
 * Either submit button runs createData, which reads the boxes of both grids into a
 * StudentReportCardResponse tree, turns it into JSON with Gson and sends it through
 * insertReportCard.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.app.beans.CreateReportCardResoonse;
import com.app.beans.StudentReportCardResponse;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisEditText;
import com.app.utils.APIClient;
import com.app.utils.APIInterface;
import com.app.utils.Constants1;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each box is a field because it is bound in onCreate, written by updateFileds when the fetch
 * succeeds, and read by createData on submit. All three methods share these references, so a box
 * must be bound in onCreate before either of the other two can touch it; a box that is declared
 * but never bound stays null and throws at its first use.
 */
public class ReportCardCreateActivity extends Activity {
    /**
     * Read-only labels that show the name and code taken from the intent extras; they are set once
     * in onCreate and are not part of the submitted card.
     */
    AxisBoldTextView lblStudentCode, lblStudentName;
    /**
     * The fields start as empty strings so that, when the intent carries no extras at all, the
     * checks in onCreate compare "" instead of null. With the defaults, RESULT_TYPE "" selects the
     * assessment grid and STANDARD_CODE "" matches none of the five primary codes, so the form
     * takes the secondary layout.
     */
    String STUDENT_CODE = "", BRANCH_CODE = "", ACADEMIC_YEAR = "", STUDENT_NAME = "";
    String BRANCH_NAME = "", STANDARD_CODE = "", REGION_CODE = "", RESULT_TYPE = "";
    /**
     * Set in onCreate to PRIMARY_SECTION or SECONDARY_SECTION by the same standard-code test that
     * decides which subject rows are hidden.
     */
    String SECTION_TYPE = "";
    /**
     * The two values SECTION_TYPE can be given; they are plain labels compared nowhere else in
     * this class.
     */
    String PRIMARY_SECTION = "PRIMARY", SECONDARY_SECTION = "SECONDARY";

    /**
     * The Retrofit implementation of the service interface, created in onCreate before
     * getStudentReportCard runs; both requests in this class are built from it.
     */
    APIInterface apiInterface;
    /**
     * Two alternative scroll views from the layout: one holds the term grid, the other the
     * assessment grid. onCreate makes exactly one of them visible, but the boxes inside the hidden
     * one stay bound, filled and submitted.
     */
    ScrollView sc_academicResult, sc_assementResult;
    /**
     * The calls are kept as fields, not locals, so that the cancel listener of each progress
     * dialog can reach the request that is in flight. Each stays null until its request method
     * first runs, which is why the listeners test for null before cancelling.
     */
    Call<CreateReportCardResoonse> createReportCardResoonseCall = null;
    Call<StudentReportCardResponse> studentReportCardResponseCall = null;

    /**
     * Term-grid boxes. For each subject, suffix 1 holds the first-term value, suffix 2 the
     * second-term value and suffix 3 the overall value; updateFileds fills them from get$1st,
     * get$2nd and getOverall, and createData writes them back through set$1st, set$2nd and
     * setOverall in the same order.
     */
    AxisEditText txt_english1, txt_english2, txt_english3;
    AxisEditText txt_mathamathics1, txt_mathamathics2, txt_mathamathics3;
    AxisEditText txt_ise1, txt_ise2, txt_ise3;
    AxisEditText txt_ganeralknowlege1, txt_ganeralknowlege2, txt_ganeralknowlege3;
    AxisEditText txt_drawing1, txt_drawing2, txt_drawing3;
    AxisEditText txt_englishconversion1, txt_englishconversion2, txt_englishconversion3;
    AxisEditText txt_story1, txt_story2, txt_story3;
    AxisEditText txt_poem1, txt_poem2, txt_poem3;
    AxisEditText txt_science1, txt_science2, txt_science3;
    AxisEditText txt_socialstudies1, txt_socialstudies2, txt_socialstudies3;
    AxisEditText txt_hindi1, txt_hindi2, txt_hindi3;
    AxisEditText txt_mar_tel1, txt_mar_tel2, txt_mar_tel3;
    AxisEditText txt_ict1, txt_ict2, txt_ict3;
    AxisEditText txt_urdu1, txt_urdu2, txt_urdu3;
    AxisEditText txt_workexperienace1, txt_workexperienace2, txt_workexperienace3;
    AxisEditText txt_tajweed1, txt_tajweed2, txt_tajweed3;
    AxisEditText txt_tarteel1, txt_tarteel2, txt_tarteel3;
    AxisEditText txt_tilawat1, txt_tilawat2, txt_tilawat3;
    AxisEditText txt_dua1, txt_dua2, txt_dua3;
    AxisEditText txt_tongue1, txt_tongue2, txt_tongue3;
    AxisEditText txt_arabicvoc1, txt_arabicvoc2, txt_arabicvoc3;
    AxisEditText txt_tahfeez1, txt_tahfeez2, txt_tahfeez3;
    AxisEditText txt_hadith1, txt_hadith2, txt_hadith3;
    AxisEditText txt_asmaulhusna1, txt_asmaulhusna2, txt_asmaulhusna3;
    AxisEditText txt_surah1, txt_surah2, txt_surah3;
    AxisEditText txt_arabicpoem1, txt_arabicpoem2, txt_arabicpoem3;
    AxisEditText txt_arabiclanguage1, txt_arabiclanguage2, txt_arabiclanguage3;
    AxisEditText txt_physicaleducation1, txt_physicaleducation2, txt_physicaleducation3;
    AxisEditText txt_participation1, txt_participation2, txt_participation3;
    AxisEditText txt_isa1, txt_isa2, txt_isa3;
    AxisEditText txt_arabicwriting1, txt_arabicwriting2, txt_arabicwriting3;
    AxisEditText txt_arabicconversion1, txt_arabicconversion2, txt_arabicconversion3;
    AxisEditText txt_arabicnumber1, txt_arabicnumber2, txt_arabicnumber3;
    AxisEditText txt_arabicspeak1, txt_arabicspeak2, txt_arabicspeak3;
    AxisEditText txt_englishspeak1, txt_englishspeak2, txt_englishspeak3;
    /**
     * The personality rows (conduct through attendance) have only the three term boxes. There are
     * no assessment boxes for them, nor for participation or physical education, so those values
     * can be entered only while the term grid is visible.
     */
    AxisEditText txt_conduct1, txt_conduct2, txt_conduct3;
    AxisEditText txt_punctuality1, txt_punctuality2, txt_punctuality3;
    AxisEditText txt_confidance1, txt_confidance2, txt_confidance3;
    AxisEditText txt_neatness1, txt_neatness2, txt_neatness3;
    AxisEditText txt_cleanliness1, txt_cleanliness2, txt_cleanliness3;
    AxisEditText txt_attendance1, txt_attendance2, txt_attendance3;
    /**
     * Assessment-grid boxes. The number in each name, 1 to 4, is the assessment it holds, and it
     * maps to getAssesment1 to getAssesment4 on read and setAssesment1 to setAssesment4 on submit.
     * Names are declared in no fixed order within a line; only the number in the name matters.
     */
    AxisEditText txt_mathamathics4_assesement, txt_mathamathics2_assesement, txt_mathamathics1_assesement, txt_mathamathics3_assesement;
    AxisEditText txt_english1_assesement, txt_ise2_assesement, txt_english4_assesement, txt_english3_assesement, txt_ise3_assesement, txt_english2_assesement, txt_ise4_assesement, txt_ise1_assesement;
    AxisEditText txt_poem2_assesement, txt_poem3_assesement, txt_story2_assesement, txt_story1_assesement, txt_story3_assesement, txt_poem1_assesement, txt_story4_assesement, txt_poem4_assesement;
    AxisEditText txt_englishconversion3_assesement, txt_englishconversion1_assesement, txt_drawing3_assesement, txt_englishconversion4_assesement, txt_englishconversion2_assesement, txt_drawing4_assesement, txt_drawing1_assesement, txt_drawing2_assesement, txt_ganeralknowlege3_assesement, txt_ganeralknowlege2_assesement, txt_ganeralknowlege4_assesement, txt_ganeralknowlege1_assesement;
    AxisEditText txt_tajweed3_assesement, txt_tilawat3_assesement, txt_tajweed4_assesement, txt_tahfeez4_assesement, txt_tajweed2_assesement, txt_tajweed1_assesement, txt_tarteel4_assesement, txt_tilawat1_assesement, txt_dua1_assesement, txt_tilawat4_assesement, txt_tarteel3_assesement, txt_dua4_assesement, txt_tahfeez2_assesement, txt_tarteel1_assesement, txt_dua2_assesement, txt_tarteel2_assesement, txt_tahfeez1_assesement, txt_dua3_assesement, txt_tilawat2_assesement, txt_tahfeez3_assesement;
    /**
     * The hadith assessment boxes are spelled asseseement in both the field names and the layout
     * ids, unlike every other subject; renaming one side alone breaks the findViewById lookup.
     */
    AxisEditText txt_hadith1_asseseement, txt_surah4_assesement, txt_asmaulhusna4_assesement, txt_asmaulhusna1_assesement, txt_asmaulhusna2_assesement, txt_asmaulhusna3_assesement, txt_tongue3_assesement, txt_tongue4_assesement, txt_surah1_assesement, txt_surah3_assesement, txt_hadith2_asseseement, txt_surah2_assesement, txt_tongue1_assesement, txt_hadith3_asseseement, txt_tongue2_assesement, txt_hadith4_asseseement;
    AxisEditText txt_arabicvoc2_assesement, txt_arabicvoc1_assesement, txt_arabicpoem2_assesement, txt_arabicpoem1_assesement, txt_arabicnumber3_assesement, txt_arabicvoc3_assesement, txt_arabicnumber4_assesement, txt_arabicpoem4_assesement, txt_arabicnumber1_assesement, txt_arabicnumber2_assesement, txt_arabicvoc4_assesement, txt_arabicpoem3_assesement;
    AxisEditText txt_arabiclanguage4_assesement, txt_arabiclanguage1_assesement, txt_arabiclanguage2_assesement, txt_arabiclanguage3_assesement;
    AxisEditText txt_isa4_assesement, txt_isa1_assesement, txt_isa2_assesement, txt_isa3_assesement;
    AxisEditText txt_arabicconversion1_assesement, txt_arabicconversion3_assesement, txt_arabicconversion4_assesement, txt_arabicconversion2_assesement, txt_arabicwriting3_assesement, txt_arabicwriting1_assesement, txt_arabicwriting2_assesement, txt_arabicwriting4_assesement;
    /**
     * Public speaking boxes use a different bean API from the subjects: their assessments go
     * through getAssesement and setAssesement, with the extra e. The Arabic ones also end in
     * _assement while their layout ids end in _assesement, so the field and id names differ.
     */
    AxisEditText txt_arabicspeak2_assement, txt_arabicspeak1_assement, txt_arabicspeak3_assement, txt_arabicspeak4_assement, txt_englishpublic2_assesement, txt_englishpublic3_assesement, txt_englishpublic1_assesement, txt_englishpublic4_assesement;
    AxisEditText txt_science1_assesement, txt_science3_assesement, txt_science4_assesement, txt_science2_assesement;
    AxisEditText txt_mar_tel2_assesement, txt_mar_tel4_assesement, txt_mar_tel1_assesement, txt_mar_tel3_assesement;
    AxisEditText txt_hindi4_assesement, txt_hindi1_assesement, txt_hindi2_assesement, txt_hindi3_assesement;
    AxisEditText txt_socialstudies1_assesement, txt_socialstudies2_assesement, txt_socialstudies3_assesement, txt_socialstudies4_assesement;
    AxisEditText txt_urdu2_assesement, txt_urdu4_assesement, txt_urdu1_assesement, txt_urdu3_assesement;
    AxisEditText txt_ict2_assesement, txt_ict4_assesement, txt_ict1_assesement, txt_ict3_assesement;
    AxisEditText txt_workexperienace1_assesement, txt_workexperienace2_assesement, txt_workexperienace3_assesement, txt_workexperienace4_assesement;
    /**
     * Single event boxes with no term or assessment split; each maps one to one to a top-level
     * property of the card (sports, annual function, picnic, parents' involvement).
     */
    AxisEditText txt_sports, txt_annualfunction, txt_picnic, txt_parentsinvolvement;

    /**
     * Rows hidden for primary standards, in the term grid on this line and in the assessment grid
     * on the next. Hiding sets only visibility, so the boxes inside are still filled and sent.
     */
    LinearLayout layout_scince, layout_mar_tel, layout_hindi, layout_socialstudies, layout_urdu, layout_ict, layout_workexperience, layout_tilawat, layout_arabiclanguage, layout_isa, layout_tarteel;
    LinearLayout layout_scince_assesement, layout_mar_tel_assesement, layout_hindi_assesement, layout_socialstudies_assesement, layout_urdu_assesement, layout_ict_assesement, layout_workexperience_assesement, layout_tilawat_assesement, layout_arabiclanguage_assesement, layout_isa_assesement, layout_tarteel_assesement;
    /**
     * Rows hidden for secondary standards, again paired between the term grid and the assessment
     * grid.
     */
    LinearLayout layout_story, layout_englihs_conversation, layout_generalknowledge, layout_poem;
    LinearLayout layout_story_assesement, layout_englihs_conversation_assesement, layout_generalknowledge_assesement, layout_poem_assesement;
    LinearLayout layout_hadith, layout_asmaulhusna, layout_surahname, layout_tipofthetongue, layout_arabicvocabulary, layout_arabicnumbers;
    LinearLayout layout_hadith_assesement, layout_asmaulhusna_assesement, layout_surahname_assesement, layout_tipofthetongue_assesement, layout_arabicvocabulary_assesement, layout_arabicnumbers_assesement;
    /**
     * These two rows exist only in the term grid: participation is hidden for secondary standards
     * and physical education for primary standards.
     */
    LinearLayout layout_participationactivites, layout_physicaleducation;
    /**
     * Remark boxes: one for each term in the term grid and four in the assessment grid. They map
     * to Remarks1stterm, Remarks2ndterm and Remarksassesment1 to Remarksassesment4 on the card.
     */
    AxisEditText txt_remarkfirst, txt_remarksecond, txt_remark1_assesement, txt_remark3_assesement, txt_remark4_assesement, txt_remark2_assesement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order: window flags before the content view, boxes bound
        // before the fetch, and the fetch last. This order matters because the fetch reply writes
        // straight into the bound fields.
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView. Android throws if it is
        // requested after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this window is in front, so a long marks-entry session is
        // not cut off by the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only after the layout is inflated can the findViewById calls below resolve any id.
        setContentView(R.layout.activity_reportcard_create);
        sc_academicResult = (ScrollView) findViewById(R.id.academicResult);
        sc_assementResult = (ScrollView) findViewById(R.id.assementResult);
        // With no extras bundle, every field keeps its "" default. When a bundle exists, getString
        // returns null for a missing key, so the launcher has to supply TYPE and standardCode: the
        // equalsIgnoreCase calls below are made on those values and would throw on null.
        if (getIntent().getExtras() != null) {
            STUDENT_CODE = getIntent().getExtras().getString("studentNumber");
            BRANCH_CODE = getIntent().getExtras().getString("studentBranchCode");
            STUDENT_NAME = getIntent().getExtras().getString("studentName");
            STANDARD_CODE = getIntent().getExtras().getString("standardCode");
            ACADEMIC_YEAR = getIntent().getExtras().getString("studentAcedemicYear");
            REGION_CODE = getIntent().getExtras().getString("studentRegionCode");
            RESULT_TYPE = getIntent().getExtras().getString("TYPE");

        }
        // The test ignores case, so "TERM", "Term" and "term" all show the term grid. Any other
        // value, including the "" default, shows the assessment grid. Both grids stay in the
        // layout and both are read on submit; only their visibility changes.
        if (RESULT_TYPE.equalsIgnoreCase("TERM")) {
            sc_academicResult.setVisibility(View.VISIBLE);
            sc_assementResult.setVisibility(View.GONE);
        } else {
            sc_academicResult.setVisibility(View.GONE);
            sc_assementResult.setVisibility(View.VISIBLE);
        }
        lblStudentName = (AxisBoldTextView) findViewById(R.id.lblStudentName);
        lblStudentCode = (AxisBoldTextView) findViewById(R.id.lblStudentCode);
        // The labels show the raw extras. With no extras they show empty text, because the fields
        // default to "".
        lblStudentName.setText(STUDENT_NAME);
        lblStudentCode.setText(STUDENT_CODE);
        // Each cast assumes the view with that id is an AxisEditText. A wrong view type throws
        // ClassCastException here, and an id missing from this layout gives null, which throws
        // later at the first setText in updateFileds or getText in createData.
        txt_english1 = (AxisEditText) findViewById(R.id.txt_english1);
        txt_english2 = (AxisEditText) findViewById(R.id.txt_english2);
        txt_english3 = (AxisEditText) findViewById(R.id.txt_english3);
        txt_english1_assesement = (AxisEditText) findViewById(R.id.txt_english1_assesement);
        txt_english2_assesement = (AxisEditText) findViewById(R.id.txt_english2_assesement);
        txt_english3_assesement = (AxisEditText) findViewById(R.id.txt_english3_assesement);
        txt_english4_assesement = (AxisEditText) findViewById(R.id.txt_english4_assesement);
        // The fields spelled mathamathics are bound to layout ids spelled mathamatics. Keep each
        // pair matched if either side is renamed.
        txt_mathamathics1 = (AxisEditText) findViewById(R.id.txt_mathamatics1);
        txt_mathamathics2 = (AxisEditText) findViewById(R.id.txt_mathamatics2);
        txt_mathamathics3 = (AxisEditText) findViewById(R.id.txt_mathamatics3);
        txt_mathamathics1_assesement = (AxisEditText) findViewById(R.id.txt_mathamatics1_assesement);
        txt_mathamathics2_assesement = (AxisEditText) findViewById(R.id.txt_mathamatics2_assesement);
        txt_mathamathics3_assesement = (AxisEditText) findViewById(R.id.txt_mathamatics3_assesement);
        txt_mathamathics4_assesement = (AxisEditText) findViewById(R.id.txt_mathamatics4_assesement);
        // The ganeralknowlege fields are bound to ids spelled generalknowledge; the field and id
        // spellings differ on purpose here.
        txt_ganeralknowlege1 = (AxisEditText) findViewById(R.id.txt_generalknowledge1);
        txt_ganeralknowlege2 = (AxisEditText) findViewById(R.id.txt_generalknowledge2);
        txt_ganeralknowlege3 = (AxisEditText) findViewById(R.id.txt_generalknowledge3);
        txt_ganeralknowlege1_assesement = (AxisEditText) findViewById(R.id.txt_generalknowledge1_assesement);
        txt_ganeralknowlege2_assesement = (AxisEditText) findViewById(R.id.txt_generalknowledge2_assesement);
        txt_ganeralknowlege3_assesement = (AxisEditText) findViewById(R.id.txt_generalknowledge3_assesement);
        txt_ganeralknowlege4_assesement = (AxisEditText) findViewById(R.id.txt_generalknowledge4_assesement);

        // The first ISE term box and its assessment sibling are bound to ids with a doubled
        // txt_txt_ prefix, while boxes 2 to 4 use a single txt_ prefix.
        txt_ise1 = (AxisEditText) findViewById(R.id.txt_txt_ise1);
        txt_ise2 = (AxisEditText) findViewById(R.id.txt_ise2);
        txt_ise3 = (AxisEditText) findViewById(R.id.txt_ise3);
        txt_ise1_assesement = (AxisEditText) findViewById(R.id.txt_txt_ise1_assesement);
        txt_ise2_assesement = (AxisEditText) findViewById(R.id.txt_ise2_assesement);
        txt_ise3_assesement = (AxisEditText) findViewById(R.id.txt_ise3_assesement);
        txt_ise4_assesement = (AxisEditText) findViewById(R.id.txt_ise4_assesement);

        // The poem fields are bound to ids spelled poeam, and the first term box and first
        // assessment box again use the doubled txt_txt_ prefix.
        txt_poem1 = (AxisEditText) findViewById(R.id.txt_txt_poeam1);
        txt_poem2 = (AxisEditText) findViewById(R.id.txt_poeam2);
        txt_poem3 = (AxisEditText) findViewById(R.id.txt_poeam3);
        txt_poem1_assesement = (AxisEditText) findViewById(R.id.txt_txt_poeam1_assesement);
        txt_poem2_assesement = (AxisEditText) findViewById(R.id.txt_poeam2_assesement);
        txt_poem3_assesement = (AxisEditText) findViewById(R.id.txt_poeam3_assesement);
        txt_poem4_assesement = (AxisEditText) findViewById(R.id.txt_poeam4_assesement);

        // The first story term box and first story assessment box use the doubled txt_txt_ prefix,
        // like ISE and poem above.
        txt_story1 = (AxisEditText) findViewById(R.id.txt_txt_story1);
        txt_story2 = (AxisEditText) findViewById(R.id.txt_story2);
        txt_story3 = (AxisEditText) findViewById(R.id.txt_story3);
        txt_story1_assesement = (AxisEditText) findViewById(R.id.txt_txt_story1_assesement);
        txt_story2_assesement = (AxisEditText) findViewById(R.id.txt_story2_assesement);
        txt_story3_assesement = (AxisEditText) findViewById(R.id.txt_story3_assesement);
        txt_story4_assesement = (AxisEditText) findViewById(R.id.txt_story4_assesement);

        // The englishconversion fields are filled from and written to the Englishconversation
        // bean; only the field names carry the conversion spelling.
        txt_englishconversion1 = (AxisEditText) findViewById(R.id.txt_englishconversion1);
        txt_englishconversion2 = (AxisEditText) findViewById(R.id.txt_englishconversion2);
        txt_englishconversion3 = (AxisEditText) findViewById(R.id.txt_englishconversion3);
        txt_englishconversion1_assesement = (AxisEditText) findViewById(R.id.txt_englishconversion1_assesement);
        txt_englishconversion2_assesement = (AxisEditText) findViewById(R.id.txt_englishconversion2_assesement);
        txt_englishconversion3_assesement = (AxisEditText) findViewById(R.id.txt_englishconversion3_assesement);
        txt_englishconversion4_assesement = (AxisEditText) findViewById(R.id.txt_englishconversion4_assesement);

        txt_drawing1 = (AxisEditText) findViewById(R.id.txt_drawing1);
        txt_drawing2 = (AxisEditText) findViewById(R.id.txt_drawing2);
        txt_drawing3 = (AxisEditText) findViewById(R.id.txt_drawing3);
        txt_drawing1_assesement = (AxisEditText) findViewById(R.id.txt_drawing1_assesement);
        txt_drawing2_assesement = (AxisEditText) findViewById(R.id.txt_drawing2_assesement);
        txt_drawing3_assesement = (AxisEditText) findViewById(R.id.txt_drawing3_assesement);
        txt_drawing4_assesement = (AxisEditText) findViewById(R.id.txt_drawing4_assesement);

        /*Arabic Subject Result Widget*/
        txt_tajweed1 = (AxisEditText) findViewById(R.id.tajweed1);
        txt_tajweed2 = (AxisEditText) findViewById(R.id.txt_tajweed2);
        txt_tajweed3 = (AxisEditText) findViewById(R.id.txt_tajweed3);
        // Like the tajweed term box just above, the first tajweed assessment box is bound to an id
        // without the txt_ prefix, while boxes 2 to 4 keep the prefix.
        txt_tajweed1_assesement = (AxisEditText) findViewById(R.id.tajweed1_assesement);
        txt_tajweed2_assesement = (AxisEditText) findViewById(R.id.txt_tajweed2_assesement);
        txt_tajweed3_assesement = (AxisEditText) findViewById(R.id.txt_tajweed3_assesement);
        txt_tajweed4_assesement = (AxisEditText) findViewById(R.id.txt_tajweed4_assesement);

        // The first tahfeez term and assessment boxes use ids without the txt_ prefix, the same
        // pattern as tajweed.
        txt_tahfeez1 = (AxisEditText) findViewById(R.id.tahfeez1);
        txt_tahfeez2 = (AxisEditText) findViewById(R.id.txt_tahfeez2);
        txt_tahfeez3 = (AxisEditText) findViewById(R.id.txt_tahfeez3);
        txt_tahfeez1_assesement = (AxisEditText) findViewById(R.id.tahfeez1_assesement);
        txt_tahfeez2_assesement = (AxisEditText) findViewById(R.id.txt_tahfeez2_assesement);
        txt_tahfeez3_assesement = (AxisEditText) findViewById(R.id.txt_tahfeez3_assesement);
        txt_tahfeez4_assesement = (AxisEditText) findViewById(R.id.txt_tahfeez4_assesement);

        txt_dua1 = (AxisEditText) findViewById(R.id.txt_dua1);
        txt_dua2 = (AxisEditText) findViewById(R.id.txt_dua2);
        txt_dua3 = (AxisEditText) findViewById(R.id.txt_dua3);
        txt_dua1_assesement = (AxisEditText) findViewById(R.id.txt_dua1_assesement);
        txt_dua2_assesement = (AxisEditText) findViewById(R.id.txt_dua2_assesement);
        txt_dua3_assesement = (AxisEditText) findViewById(R.id.txt_dua3_assesement);
        txt_dua4_assesement = (AxisEditText) findViewById(R.id.txt_dua4_assesement);

        txt_hadith1 = (AxisEditText) findViewById(R.id.txt_hadith1);
        txt_hadith2 = (AxisEditText) findViewById(R.id.txt_hadith2);
        txt_hadith3 = (AxisEditText) findViewById(R.id.txt_hadith3);
        // These four ids carry the asseseement spelling that matches the field names; the hadith
        // term boxes above use ordinary ids.
        txt_hadith1_asseseement = (AxisEditText) findViewById(R.id.txt_hadith1_asseseement);
        txt_hadith2_asseseement = (AxisEditText) findViewById(R.id.txt_hadith2_asseseement);
        txt_hadith3_asseseement = (AxisEditText) findViewById(R.id.txt_hadith3_asseseement);
        txt_hadith4_asseseement = (AxisEditText) findViewById(R.id.txt_hadith4_asseseement);

        txt_asmaulhusna1 = (AxisEditText) findViewById(R.id.txt_asmaulhusna1);
        txt_asmaulhusna2 = (AxisEditText) findViewById(R.id.txt_asmaulhusna2);
        txt_asmaulhusna3 = (AxisEditText) findViewById(R.id.txt_asmaulhusna3);
        txt_asmaulhusna1_assesement = (AxisEditText) findViewById(R.id.txt_asmaulhusna1_assesement);
        txt_asmaulhusna2_assesement = (AxisEditText) findViewById(R.id.txt_asmaulhusna2_assesement);
        txt_asmaulhusna3_assesement = (AxisEditText) findViewById(R.id.txt_asmaulhusna3_assesement);
        txt_asmaulhusna4_assesement = (AxisEditText) findViewById(R.id.txt_asmaulhusna4_assesement);
        // The surah fields are bound to surahnames ids, and they map to the Surahnames bean in
        // updateFileds and createData.
        txt_surah1 = (AxisEditText) findViewById(R.id.txt_surahnames1);
        txt_surah2 = (AxisEditText) findViewById(R.id.txt_surahnames2);
        txt_surah3 = (AxisEditText) findViewById(R.id.txt_surahnames3);
        txt_surah1_assesement = (AxisEditText) findViewById(R.id.txt_surahnames1_assesement);
        txt_surah2_assesement = (AxisEditText) findViewById(R.id.txt_surahnames2_assesement);
        txt_surah3_assesement = (AxisEditText) findViewById(R.id.txt_surahnames3_assesement);
        txt_surah4_assesement = (AxisEditText) findViewById(R.id.txt_surahnames4_assesement);
        // The tongue fields are bound to tipof ids, and they map to the Tipofthetongue bean.
        txt_tongue1 = (AxisEditText) findViewById(R.id.txt_tipof1);
        txt_tongue2 = (AxisEditText) findViewById(R.id.txt_tipof2);
        txt_tongue3 = (AxisEditText) findViewById(R.id.txt_tipof3);
        txt_tongue1_assesement = (AxisEditText) findViewById(R.id.txt_tipof1_assesement);
        txt_tongue2_assesement = (AxisEditText) findViewById(R.id.txt_tipof2_assesement);
        txt_tongue3_assesement = (AxisEditText) findViewById(R.id.txt_tipof3_assesement);
        txt_tongue4_assesement = (AxisEditText) findViewById(R.id.txt_tipof4_assesement);
        txt_arabicvoc1 = (AxisEditText) findViewById(R.id.txt_arabicvoc1);
        txt_arabicvoc2 = (AxisEditText) findViewById(R.id.txt_arabicvoc2);
        txt_arabicvoc3 = (AxisEditText) findViewById(R.id.txt_arabicvoc3);
        txt_arabicvoc1_assesement = (AxisEditText) findViewById(R.id.txt_arabicvoc1_assesement);
        txt_arabicvoc2_assesement = (AxisEditText) findViewById(R.id.txt_arabicvoc2_assesement);
        txt_arabicvoc3_assesement = (AxisEditText) findViewById(R.id.txt_arabicvoc3_assesement);
        txt_arabicvoc4_assesement = (AxisEditText) findViewById(R.id.txt_arabicvoc4_assesement);

        txt_arabicpoem1 = (AxisEditText) findViewById(R.id.txt_arabicpoem1);
        txt_arabicpoem2 = (AxisEditText) findViewById(R.id.txt_arabicpoem2);
        txt_arabicpoem3 = (AxisEditText) findViewById(R.id.txt_arabicpoem3);
        txt_arabicpoem1_assesement = (AxisEditText) findViewById(R.id.txt_arabicpoem1_assesement);
        txt_arabicpoem2_assesement = (AxisEditText) findViewById(R.id.txt_arabicpoem2_assesement);
        txt_arabicpoem3_assesement = (AxisEditText) findViewById(R.id.txt_arabicpoem3_assesement);
        txt_arabicpoem4_assesement = (AxisEditText) findViewById(R.id.txt_arabicpoem4_assesement);
        txt_arabicnumber1 = (AxisEditText) findViewById(R.id.txt_arabicnumber1);
        txt_arabicnumber2 = (AxisEditText) findViewById(R.id.txt_arabicnumber2);
        txt_arabicnumber3 = (AxisEditText) findViewById(R.id.txt_arabicnumber3);
        txt_arabicnumber1_assesement = (AxisEditText) findViewById(R.id.txt_arabicnumber1_assesement);
        txt_arabicnumber2_assesement = (AxisEditText) findViewById(R.id.txt_arabicnumber2_assesement);
        txt_arabicnumber3_assesement = (AxisEditText) findViewById(R.id.txt_arabicnumber3_assesement);
        txt_arabicnumber4_assesement = (AxisEditText) findViewById(R.id.txt_arabicnumber4_assesement);
        // The arabicconversion fields map to the Arabicconversation bean, the same field-name
        // versus bean-name split as the English conversation boxes.
        txt_arabicconversion1 = (AxisEditText) findViewById(R.id.txt_arabicconversion1);
        txt_arabicconversion2 = (AxisEditText) findViewById(R.id.txt_arabicconversion2);
        txt_arabicconversion3 = (AxisEditText) findViewById(R.id.txt_arabicconversion3);
        txt_arabicconversion1_assesement = (AxisEditText) findViewById(R.id.txt_arabicconversion1_assesement);
        txt_arabicconversion2_assesement = (AxisEditText) findViewById(R.id.txt_arabicconversion2_assesement);
        txt_arabicconversion3_assesement = (AxisEditText) findViewById(R.id.txt_arabicconversion3_assesement);
        txt_arabicconversion4_assesement = (AxisEditText) findViewById(R.id.txt_arabicconversion4_assesement);
        txt_arabicwriting1 = (AxisEditText) findViewById(R.id.txt_arabicwriting1);
        txt_arabicwriting2 = (AxisEditText) findViewById(R.id.txt_arabicwriting2);
        txt_arabicwriting3 = (AxisEditText) findViewById(R.id.txt_arabicwriting3);
        txt_arabicwriting1_assesement = (AxisEditText) findViewById(R.id.txt_arabicwriting1_assesement);
        txt_arabicwriting2_assesement = (AxisEditText) findViewById(R.id.txt_arabicwriting2_assesement);
        txt_arabicwriting3_assesement = (AxisEditText) findViewById(R.id.txt_arabicwriting3_assesement);
        txt_arabicwriting4_assesement = (AxisEditText) findViewById(R.id.txt_arabicwriting4_assesement);

        // The participation boxes are bound to ids spelled particiapation. This row has only the
        // three term boxes and is hidden for secondary standards.
        txt_participation1 = (AxisEditText) findViewById(R.id.txt_particiapation1);
        txt_participation2 = (AxisEditText) findViewById(R.id.txt_particiapation2);
        txt_participation3 = (AxisEditText) findViewById(R.id.txt_particiapation3);

        // The English speaking term fields are bound to englishpublic ids, and its assessment
        // fields already use the englishpublic name. Both sets feed the Englishpublicspeaking
        // bean.
        txt_englishspeak1 = (AxisEditText) findViewById(R.id.txt_englishpublic1);
        txt_englishspeak2 = (AxisEditText) findViewById(R.id.txt_englishpublic2);
        txt_englishspeak3 = (AxisEditText) findViewById(R.id.txt_englishpublic3);
        txt_englishpublic1_assesement = (AxisEditText) findViewById(R.id.txt_englishpublic1_assesement);
        txt_englishpublic2_assesement = (AxisEditText) findViewById(R.id.txt_englishpublic2_assesement);
        txt_englishpublic3_assesement = (AxisEditText) findViewById(R.id.txt_englishpublic3_assesement);
        txt_englishpublic4_assesement = (AxisEditText) findViewById(R.id.txt_englishpublic4_assesement);

        // The Arabic speaking fields are bound to arabicpublic ids. Their assessment fields end in
        // _assement while the ids end in _assesement.
        txt_arabicspeak1 = (AxisEditText) findViewById(R.id.txt_arabicpublic1);
        txt_arabicspeak2 = (AxisEditText) findViewById(R.id.txt_arabicpublic2);
        txt_arabicspeak3 = (AxisEditText) findViewById(R.id.txt_arabicpublic3);
        txt_arabicspeak1_assement = (AxisEditText) findViewById(R.id.txt_arabicpublic1_assesement);
        txt_arabicspeak2_assement = (AxisEditText) findViewById(R.id.txt_arabicpublic2_assesement);
        txt_arabicspeak3_assement = (AxisEditText) findViewById(R.id.txt_arabicpublic3_assesement);
        txt_arabicspeak4_assement = (AxisEditText) findViewById(R.id.txt_arabicpublic4_assesement);

        // The personality profile rows bind only term boxes, three for each quality: first term,
        // second term and overall.
        txt_conduct1 = (AxisEditText) findViewById(R.id.txt_conduct1);
        txt_conduct2 = (AxisEditText) findViewById(R.id.txt_conduct2);
        txt_conduct3 = (AxisEditText) findViewById(R.id.txt_conduct3);
        txt_punctuality1 = (AxisEditText) findViewById(R.id.txt_punctuality1);
        txt_punctuality2 = (AxisEditText) findViewById(R.id.txt_punctuality2);
        txt_punctuality3 = (AxisEditText) findViewById(R.id.txt_punctuality3);
        // The confidance fields are bound to ids spelled confidence, and they map to the
        // Confidence bean.
        txt_confidance1 = (AxisEditText) findViewById(R.id.txt_confidence1);
        txt_confidance2 = (AxisEditText) findViewById(R.id.txt_confidence2);
        txt_confidance3 = (AxisEditText) findViewById(R.id.txt_confidence3);
        txt_neatness1 = (AxisEditText) findViewById(R.id.txt_neatness1);
        txt_neatness2 = (AxisEditText) findViewById(R.id.txt_neatness2);
        txt_neatness3 = (AxisEditText) findViewById(R.id.txt_neatness3);
        txt_cleanliness1 = (AxisEditText) findViewById(R.id.txt_cleanliness1);
        txt_cleanliness2 = (AxisEditText) findViewById(R.id.txt_cleanliness2);
        txt_cleanliness3 = (AxisEditText) findViewById(R.id.txt_cleanliness3);
        txt_attendance1 = (AxisEditText) findViewById(R.id.txt_attendance1);
        txt_attendance2 = (AxisEditText) findViewById(R.id.txt_attendance2);
        txt_attendance3 = (AxisEditText) findViewById(R.id.txt_attendance3);

        /*Remarks and Annual School event*/
        txt_remarkfirst = (AxisEditText) findViewById(R.id.txt_remarkfirst);
        txt_remarksecond = (AxisEditText) findViewById(R.id.txt_remarksecond);
        // The four assessment remark boxes map by number to Remarksassesment1 to
        // Remarksassesment4. Their values are trimmed on submit, while the two term remarks are
        // not.
        txt_remark1_assesement = (AxisEditText) findViewById(R.id.txt_remark1_assesement);
        txt_remark2_assesement = (AxisEditText) findViewById(R.id.txt_remark2_assesement);
        txt_remark3_assesement = (AxisEditText) findViewById(R.id.txt_remark3_assesement);
        txt_remark4_assesement = (AxisEditText) findViewById(R.id.txt_remark4_assesement);
        //Science


        txt_science1 = (AxisEditText) findViewById(R.id.txt_science1);
        // The science row belongs to the secondary subjects: layout_scince and its assessment twin
        // are hidden for primary standards, but these boxes are still bound, filled and sent.
        txt_science2 = (AxisEditText) findViewById(R.id.txt_science2);
        txt_science3 = (AxisEditText) findViewById(R.id.txt_science3);
        txt_science1_assesement = (AxisEditText) findViewById(R.id.txt_science1_assesement);
        txt_science2_assesement = (AxisEditText) findViewById(R.id.txt_science2_assesement);
        txt_science3_assesement = (AxisEditText) findViewById(R.id.txt_science3_assesement);
        txt_science4_assesement = (AxisEditText) findViewById(R.id.txt_science4_assesement);

        //Mar Tl
        txt_mar_tel1 = (AxisEditText) findViewById(R.id.txt_mar_tel1);
        // The mar_tel boxes are filled from, and written back to, the Marathi bean; the field
        // names and the bean names differ.
        txt_mar_tel2 = (AxisEditText) findViewById(R.id.txt_mar_tel2);
        txt_mar_tel3 = (AxisEditText) findViewById(R.id.txt_mar_tel3);
        txt_mar_tel1_assesement = (AxisEditText) findViewById(R.id.txt_mar_tel1_assesement);
        txt_mar_tel2_assesement = (AxisEditText) findViewById(R.id.txt_mar_tel2_assesement);
        txt_mar_tel3_assesement = (AxisEditText) findViewById(R.id.txt_mar_tel3_assesement);
        txt_mar_tel4_assesement = (AxisEditText) findViewById(R.id.txt_mar_tel4_assesement);

        //Hindi
        txt_hindi1 = (AxisEditText) findViewById(R.id.txt_hindi1);
        txt_hindi2 = (AxisEditText) findViewById(R.id.txt_hindi2);
        txt_hindi3 = (AxisEditText) findViewById(R.id.txt_hindi3);
        txt_hindi1_assesement = (AxisEditText) findViewById(R.id.txt_hindi1_assesement);
        txt_hindi2_assesement = (AxisEditText) findViewById(R.id.txt_hindi2_assesement);
        txt_hindi3_assesement = (AxisEditText) findViewById(R.id.txt_hindi3_assesement);
        txt_hindi4_assesement = (AxisEditText) findViewById(R.id.txt_hindi4_assesement);

        //Social Studies
        txt_socialstudies1 = (AxisEditText) findViewById(R.id.txt_socialstudies1);
        // The socialstudies boxes correspond to the Social bean of the card.
        txt_socialstudies2 = (AxisEditText) findViewById(R.id.txt_socialstudies2);
        txt_socialstudies3 = (AxisEditText) findViewById(R.id.txt_socialstudies3);
        txt_socialstudies1_assesement = (AxisEditText) findViewById(R.id.txt_socialstudies1_assesement);
        txt_socialstudies2_assesement = (AxisEditText) findViewById(R.id.txt_socialstudies2_assesement);
        txt_socialstudies3_assesement = (AxisEditText) findViewById(R.id.txt_socialstudies3_assesement);
        txt_socialstudies4_assesement = (AxisEditText) findViewById(R.id.txt_socialstudies4_assesement);

        //Urdu
        txt_urdu1 = (AxisEditText) findViewById(R.id.txt_urdu1);
        txt_urdu2 = (AxisEditText) findViewById(R.id.txt_urdu2);
        txt_urdu3 = (AxisEditText) findViewById(R.id.txt_urdu3);
        txt_urdu1_assesement = (AxisEditText) findViewById(R.id.txt_urdu1_assesement);
        txt_urdu2_assesement = (AxisEditText) findViewById(R.id.txt_urdu2_assesement);
        txt_urdu3_assesement = (AxisEditText) findViewById(R.id.txt_urdu3_assesement);
        txt_urdu4_assesement = (AxisEditText) findViewById(R.id.txt_urdu4_assesement);

        //Ict
        txt_ict1 = (AxisEditText) findViewById(R.id.txt_ict1);
        txt_ict2 = (AxisEditText) findViewById(R.id.txt_ict2);
        txt_ict3 = (AxisEditText) findViewById(R.id.txt_ict3);
        txt_ict1_assesement = (AxisEditText) findViewById(R.id.txt_ict1_assesement);
        txt_ict2_assesement = (AxisEditText) findViewById(R.id.txt_ict2_assesement);
        txt_ict3_assesement = (AxisEditText) findViewById(R.id.txt_ict3_assesement);
        txt_ict4_assesement = (AxisEditText) findViewById(R.id.txt_ict4_assesement);
        //Work Experiance
        txt_workexperienace1 = (AxisEditText) findViewById(R.id.txt_workexperienace1);
        // The workexperienace boxes correspond to the Workexperiance bean; the field and bean
        // spellings differ and both must stay as they are.
        txt_workexperienace2 = (AxisEditText) findViewById(R.id.txt_workexperienace2);
        txt_workexperienace3 = (AxisEditText) findViewById(R.id.txt_workexperienace3);
        txt_workexperienace1_assesement = (AxisEditText) findViewById(R.id.txt_workexperienace1_assesement);
        txt_workexperienace2_assesement = (AxisEditText) findViewById(R.id.txt_workexperienace2_assesement);
        txt_workexperienace3_assesement = (AxisEditText) findViewById(R.id.txt_workexperienace3_assesement);
        txt_workexperienace4_assesement = (AxisEditText) findViewById(R.id.txt_workexperienace4_assesement);

        /*Tarteel*/
        txt_tarteel1 = (AxisEditText) findViewById(R.id.txt_tarteel1);
        // Tarteel and tilawat are Arabic subjects, but their rows are hidden for primary
        // standards, together with the secondary academic subjects.
        txt_tarteel2 = (AxisEditText) findViewById(R.id.txt_tarteel2);
        txt_tarteel3 = (AxisEditText) findViewById(R.id.txt_tarteel3);
        txt_tarteel1_assesement = (AxisEditText) findViewById(R.id.txt_tarteel1_assesement);
        txt_tarteel2_assesement = (AxisEditText) findViewById(R.id.txt_tarteel2_assesement);
        txt_tarteel3_assesement = (AxisEditText) findViewById(R.id.txt_tarteel3_assesement);
        txt_tarteel4_assesement = (AxisEditText) findViewById(R.id.txt_tarteel4_assesement);

        /*Tilawat*/
        txt_tilawat1 = (AxisEditText) findViewById(R.id.txt_tilawat1);
        txt_tilawat2 = (AxisEditText) findViewById(R.id.txt_tilawat2);
        txt_tilawat3 = (AxisEditText) findViewById(R.id.txt_tilawat3);
        txt_tilawat1_assesement = (AxisEditText) findViewById(R.id.txt_tilawat1_assesement);
        txt_tilawat2_assesement = (AxisEditText) findViewById(R.id.txt_tilawat2_assesement);
        txt_tilawat3_assesement = (AxisEditText) findViewById(R.id.txt_tilawat3_assesement);
        txt_tilawat4_assesement = (AxisEditText) findViewById(R.id.txt_tilawat4_assesement);


        /*Arabic Language*/
        txt_arabiclanguage1 = (AxisEditText) findViewById(R.id.txt_arabiclanguage1);
        // Arabic language is the one subject whose fill in updateFileds checks for null. Its boxes
        // therefore keep their layout text when the reply has no such object, and that text is
        // still sent on submit.
        txt_arabiclanguage2 = (AxisEditText) findViewById(R.id.txt_arabiclanguage2);
        txt_arabiclanguage3 = (AxisEditText) findViewById(R.id.txt_arabiclanguage3);
        txt_arabiclanguage1_assesement = (AxisEditText) findViewById(R.id.txt_arabiclanguage1_assesement);
        txt_arabiclanguage2_assesement = (AxisEditText) findViewById(R.id.txt_arabiclanguage2_assesement);
        txt_arabiclanguage3_assesement = (AxisEditText) findViewById(R.id.txt_arabiclanguage3_assesement);
        txt_arabiclanguage4_assesement = (AxisEditText) findViewById(R.id.txt_arabiclanguage4_assesement);


        /*Isa*/
        txt_isa1 = (AxisEditText) findViewById(R.id.txt_isa1);
        // The ISA rows are hidden for primary standards in both grids.
        txt_isa2 = (AxisEditText) findViewById(R.id.txt_isa2);
        txt_isa3 = (AxisEditText) findViewById(R.id.txt_isa3);
        txt_isa1_assesement = (AxisEditText) findViewById(R.id.txt_isa1_assesement);
        txt_isa2_assesement = (AxisEditText) findViewById(R.id.txt_isa2_assesement);
        txt_isa3_assesement = (AxisEditText) findViewById(R.id.txt_isa3_assesement);
        txt_isa4_assesement = (AxisEditText) findViewById(R.id.txt_isa4_assesement);


        /*Physical Education*/
        txt_physicaleducation1 = (AxisEditText) findViewById(R.id.txt_physicaleducation1);
        // Physical education has only term boxes, in a row hidden for primary standards.
        txt_physicaleducation2 = (AxisEditText) findViewById(R.id.txt_physicaleducation2);
        txt_physicaleducation3 = (AxisEditText) findViewById(R.id.txt_physicaleducation3);

        //Event
        txt_parentsinvolvement = (AxisEditText) findViewById(R.id.txt_parentsinvolvement);
        // The event boxes are never hidden, so they show for every standard and in whichever grid
        // layout contains them.
        txt_picnic = (AxisEditText) findViewById(R.id.txt_picnic);
        txt_annualfunction = (AxisEditText) findViewById(R.id.txt_annualfunction);
        txt_sports = (AxisEditText) findViewById(R.id.txt_sports);
        // Both submit buttons lead to the same createData. Because createData reads the boxes of
        // both grids, a submit from the term grid also sends the assessment values sitting in the
        // hidden grid, and the other way round.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createData();
            }
        });
        // The assessment grid's own submit button, kept separate only because each grid has its
        // own button in the layout.
        findViewById(R.id.btnSubmit_assesement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createData();
            }
        });
        // Created before the fetch at the end of onCreate, since getStudentReportCard calls
        // through it. A submit can only happen after onCreate returns, so insertReportCard finds
        // it set as well.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The row containers below are looked up only so their visibility can be set for the
        // student's section; their contents are never read through them.
        layout_scince = (LinearLayout) findViewById(R.id.layout_scince);
        layout_mar_tel = (LinearLayout) findViewById(R.id.layout_mar_tel);
        layout_hindi = (LinearLayout) findViewById(R.id.layout_hindi);
        layout_socialstudies = (LinearLayout) findViewById(R.id.layout_socialstudies);
        layout_urdu = (LinearLayout) findViewById(R.id.layout_urdu);
        layout_ict = (LinearLayout) findViewById(R.id.layout_ict);
        layout_workexperience = (LinearLayout) findViewById(R.id.layout_workexperience);
        layout_scince_assesement = (LinearLayout) findViewById(R.id.layout_scince_assesement);
        layout_mar_tel_assesement = (LinearLayout) findViewById(R.id.layout_mar_tel_assesement);
        layout_hindi_assesement = (LinearLayout) findViewById(R.id.layout_hindi_assesement);
        layout_socialstudies_assesement = (LinearLayout) findViewById(R.id.layout_socialstudies_assesement);
        layout_urdu_assesement = (LinearLayout) findViewById(R.id.layout_urdu_assesement);
        layout_ict_assesement = (LinearLayout) findViewById(R.id.layout_ict_assesement);
        layout_workexperience_assesement = (LinearLayout) findViewById(R.id.layout_workexperience_assesement);
        layout_story = (LinearLayout) findViewById(R.id.layout_story);
        layout_englihs_conversation = (LinearLayout) findViewById(R.id.layout_englihs_conversation);
        layout_generalknowledge = (LinearLayout) findViewById(R.id.layout_generalknowledge);
        layout_poem = (LinearLayout) findViewById(R.id.layout_poem);
        layout_story_assesement = (LinearLayout) findViewById(R.id.layout_story_assesement);
        layout_englihs_conversation_assesement = (LinearLayout) findViewById(R.id.layout_englihs_conversation_assesement);
        layout_generalknowledge_assesement = (LinearLayout) findViewById(R.id.layout_generalknowledge_assesement);
        layout_poem_assesement = (LinearLayout) findViewById(R.id.layout_poem_assesement);


        layout_tarteel = (LinearLayout) findViewById(R.id.layout_tarteel);
        layout_tilawat = (LinearLayout) findViewById(R.id.layout_tilawat);
        layout_arabiclanguage = (LinearLayout) findViewById(R.id.layout_arabiclanguage);
        layout_isa = (LinearLayout) findViewById(R.id.layout_isa);

        layout_tarteel_assesement = (LinearLayout) findViewById(R.id.layout_tarteel_assesement);
        layout_tilawat_assesement = (LinearLayout) findViewById(R.id.layout_tilawat_assesement);
        layout_arabiclanguage_assesement = (LinearLayout) findViewById(R.id.layout_arabiclanguage_assesement);
        layout_isa_assesement = (LinearLayout) findViewById(R.id.layout_isa_assesement);


        layout_hadith = (LinearLayout) findViewById(R.id.layout_hadith);
        layout_asmaulhusna = (LinearLayout) findViewById(R.id.layout_asmaulhusna);
        layout_surahname = (LinearLayout) findViewById(R.id.layout_surahname);
        layout_tipofthetongue = (LinearLayout) findViewById(R.id.layout_tipofthetongue);
        layout_arabicvocabulary = (LinearLayout) findViewById(R.id.layout_arabicvocabulary);
        layout_arabicnumbers = (LinearLayout) findViewById(R.id.layout_arabicnumbers);

        // The hadith assessment row is bound to an id spelled asseseement, matching the hadith box
        // ids.
        layout_hadith_assesement = (LinearLayout) findViewById(R.id.layout_hadith_asseseement);
        layout_asmaulhusna_assesement = (LinearLayout) findViewById(R.id.layout_asmaulhusna_assesement);
        layout_surahname_assesement = (LinearLayout) findViewById(R.id.layout_surahname_assesement);
        layout_tipofthetongue_assesement = (LinearLayout) findViewById(R.id.layout_tipofthetongue_assesement);
        layout_arabicvocabulary_assesement = (LinearLayout) findViewById(R.id.layout_arabicvocabulary_assesement);
        layout_arabicnumbers_assesement = (LinearLayout) findViewById(R.id.layout_arabicnumbers_assesement);


        layout_participationactivites = (LinearLayout) findViewById(R.id.layout_participationactivites);
        layout_physicaleducation = (LinearLayout) findViewById(R.id.layout_physicaleducation);
        // Five codes mark a primary standard. equalsIgnoreCase already ignores case, so "Sr Kg",
        // "SR KG" and "sr kg" all match, but "SrKg" or "Sr. Kg" do not and fall into the secondary
        // branch. An empty code also falls through to secondary.
        if (STANDARD_CODE.toUpperCase().equalsIgnoreCase("NURSERY")
                || STANDARD_CODE.toUpperCase().equalsIgnoreCase("Sr Kg")
                || STANDARD_CODE.toUpperCase().equalsIgnoreCase("Jr Kg")
                || STANDARD_CODE.toUpperCase().equalsIgnoreCase("JUNIOR")
                || STANDARD_CODE.toUpperCase().equalsIgnoreCase("SENIOR")) {
            // Primary standards hide the secondary academic subjects and the tarteel, tilawat,
            // Arabic language and ISA rows in both grids. GONE only changes layout; the hidden
            // boxes keep their text, so values loaded for them still round-trip on submit.
            SECTION_TYPE = PRIMARY_SECTION;
            layout_scince.setVisibility(View.GONE);
            layout_mar_tel.setVisibility(View.GONE);
            layout_hindi.setVisibility(View.GONE);
            layout_socialstudies.setVisibility(View.GONE);
            layout_urdu.setVisibility(View.GONE);
            layout_ict.setVisibility(View.GONE);
            layout_workexperience.setVisibility(View.GONE);
            layout_tarteel.setVisibility(View.GONE);
            layout_tilawat.setVisibility(View.GONE);
            layout_arabiclanguage.setVisibility(View.GONE);
            layout_isa.setVisibility(View.GONE);
            layout_scince_assesement.setVisibility(View.GONE);
            layout_mar_tel_assesement.setVisibility(View.GONE);
            layout_hindi_assesement.setVisibility(View.GONE);
            layout_socialstudies_assesement.setVisibility(View.GONE);
            layout_urdu_assesement.setVisibility(View.GONE);
            layout_ict_assesement.setVisibility(View.GONE);
            layout_workexperience_assesement.setVisibility(View.GONE);
            layout_tarteel_assesement.setVisibility(View.GONE);
            layout_tilawat_assesement.setVisibility(View.GONE);
            layout_arabiclanguage_assesement.setVisibility(View.GONE);
            layout_isa_assesement.setVisibility(View.GONE);

            // Physical education is hidden only in the term grid because it has no assessment row.
            layout_physicaleducation.setVisibility(View.GONE);

        } else {
            // Secondary standards hide the primary-only rows (story, English conversation, general
            // knowledge, poem and the six early Arabic topics) in both grids.
            SECTION_TYPE = SECONDARY_SECTION;
            layout_story.setVisibility(View.GONE);
            layout_englihs_conversation.setVisibility(View.GONE);
            layout_generalknowledge.setVisibility(View.GONE);
            layout_poem.setVisibility(View.GONE);
            layout_hadith.setVisibility(View.GONE);
            layout_asmaulhusna.setVisibility(View.GONE);
            layout_surahname.setVisibility(View.GONE);
            layout_tipofthetongue.setVisibility(View.GONE);
            layout_arabicvocabulary.setVisibility(View.GONE);
            layout_arabicnumbers.setVisibility(View.GONE);
            layout_story_assesement.setVisibility(View.GONE);
            layout_englihs_conversation_assesement.setVisibility(View.GONE);
            layout_generalknowledge_assesement.setVisibility(View.GONE);
            layout_poem_assesement.setVisibility(View.GONE);
            layout_hadith_assesement.setVisibility(View.GONE);
            layout_asmaulhusna_assesement.setVisibility(View.GONE);
            layout_surahname_assesement.setVisibility(View.GONE);
            layout_tipofthetongue_assesement.setVisibility(View.GONE);
            layout_arabicvocabulary_assesement.setVisibility(View.GONE);
            layout_arabicnumbers_assesement.setVisibility(View.GONE);

            // Participation is hidden only in the term grid, since that is the only grid with a
            // participation row.
            layout_participationactivites.setVisibility(View.GONE);
        }
        // This must run last: a successful reply calls updateFileds, which writes into every box
        // field. Called before the bindings above, those fields would still be null and the fill
        // would throw.
        getStudentReportCard(BRANCH_CODE, BRANCH_NAME, STANDARD_CODE, ACADEMIC_YEAR, REGION_CODE);
    }

    /**
     * Copies a fetched card into the boxes of both grids, including rows hidden for this section,
     * so a resubmit sends saved values back unchanged. The reply must carry each section object
     * and each subject object read below: apart from Arabic language and the public speaking
     * assessments, nothing is null-checked, and a missing object throws NullPointerException,
     * leaving the boxes after it unfilled.
     */
    public void updateFileds(StudentReportCardResponse result) {
        StudentReportCardResponse.AcademicsubjectBean academicsubjectBean = result.getAcademicsubject();
        // The same mapping repeats for each subject: $1st goes to box 1, $2nd to box 2, overall to
        // box 3, and Assesment1 to Assesment4 go to the four assessment boxes. For example, an
        // English reply with $1st "A" and Assesment3 "B" puts "A" in txt_english1 and "B" in
        // txt_english3_assesement.
        txt_english1.setText(academicsubjectBean.getEnglish().get$1st());
        txt_english2.setText(academicsubjectBean.getEnglish().get$2nd());
        txt_english3.setText(academicsubjectBean.getEnglish().getOverall());
        txt_english1_assesement.setText(academicsubjectBean.getEnglish().getAssesment1());
        txt_english2_assesement.setText(academicsubjectBean.getEnglish().getAssesment2());
        txt_english3_assesement.setText(academicsubjectBean.getEnglish().getAssesment3());
        txt_english4_assesement.setText(academicsubjectBean.getEnglish().getAssesment4());

        txt_mathamathics1.setText(academicsubjectBean.getMathematics().get$1st());
        txt_mathamathics2.setText(academicsubjectBean.getMathematics().get$2nd());
        txt_mathamathics3.setText(academicsubjectBean.getMathematics().getOverall());
        txt_mathamathics1_assesement.setText(academicsubjectBean.getMathematics().getAssesment1());
        txt_mathamathics2_assesement.setText(academicsubjectBean.getMathematics().getAssesment2());
        txt_mathamathics3_assesement.setText(academicsubjectBean.getMathematics().getAssesment3());
        txt_mathamathics4_assesement.setText(academicsubjectBean.getMathematics().getAssesment4());

        // The secondary subjects are filled even for primary students. Their rows are hidden, but
        // the boxes still take the reply values and send them back on submit.
        txt_science1.setText(academicsubjectBean.getScience().get$1st());
        txt_science2.setText(academicsubjectBean.getScience().get$2nd());
        txt_science3.setText(academicsubjectBean.getScience().getOverall());
        txt_science1_assesement.setText(academicsubjectBean.getScience().getAssesment1());
        txt_science2_assesement.setText(academicsubjectBean.getScience().getAssesment2());
        txt_science3_assesement.setText(academicsubjectBean.getScience().getAssesment3());
        txt_science4_assesement.setText(academicsubjectBean.getScience().getAssesment4());
        // The Marathi bean fills the mar_tel boxes; this pairing has to match the marathiBean
        // writes in createData, or a value would land in a different subject on resubmit.
        txt_mar_tel1.setText(academicsubjectBean.getMarathi().get$1st());
        txt_mar_tel2.setText(academicsubjectBean.getMarathi().get$2nd());
        txt_mar_tel3.setText(academicsubjectBean.getMarathi().getOverall());
        txt_mar_tel1_assesement.setText(academicsubjectBean.getMarathi().getAssesment1());
        txt_mar_tel2_assesement.setText(academicsubjectBean.getMarathi().getAssesment2());
        txt_mar_tel3_assesement.setText(academicsubjectBean.getMarathi().getAssesment3());
        txt_mar_tel4_assesement.setText(academicsubjectBean.getMarathi().getAssesment4());

        txt_hindi1.setText(academicsubjectBean.getHindi().get$1st());
        txt_hindi2.setText(academicsubjectBean.getHindi().get$2nd());
        txt_hindi3.setText(academicsubjectBean.getHindi().getOverall());
        txt_hindi1_assesement.setText(academicsubjectBean.getHindi().getAssesment1());
        txt_hindi2_assesement.setText(academicsubjectBean.getHindi().getAssesment2());
        txt_hindi3_assesement.setText(academicsubjectBean.getHindi().getAssesment3());
        txt_hindi4_assesement.setText(academicsubjectBean.getHindi().getAssesment4());

        // The Social bean fills the socialstudies boxes, paired with socialBean in createData.
        txt_socialstudies1.setText(academicsubjectBean.getSocial().get$1st());
        txt_socialstudies2.setText(academicsubjectBean.getSocial().get$2nd());
        txt_socialstudies3.setText(academicsubjectBean.getSocial().getOverall());
        txt_socialstudies1_assesement.setText(academicsubjectBean.getSocial().getAssesment1());
        txt_socialstudies2_assesement.setText(academicsubjectBean.getSocial().getAssesment2());
        txt_socialstudies3_assesement.setText(academicsubjectBean.getSocial().getAssesment3());
        txt_socialstudies4_assesement.setText(academicsubjectBean.getSocial().getAssesment4());

        txt_urdu1.setText(academicsubjectBean.getUrdu().get$1st());
        txt_urdu2.setText(academicsubjectBean.getUrdu().get$2nd());
        txt_urdu3.setText(academicsubjectBean.getUrdu().getOverall());
        txt_urdu1_assesement.setText(academicsubjectBean.getUrdu().getAssesment1());
        txt_urdu2_assesement.setText(academicsubjectBean.getUrdu().getAssesment2());
        txt_urdu3_assesement.setText(academicsubjectBean.getUrdu().getAssesment3());
        txt_urdu4_assesement.setText(academicsubjectBean.getUrdu().getAssesment4());

        txt_ict1.setText(academicsubjectBean.getIct().get$1st());
        txt_ict2.setText(academicsubjectBean.getIct().get$2nd());
        txt_ict3.setText(academicsubjectBean.getIct().getOverall());
        txt_ict1_assesement.setText(academicsubjectBean.getIct().getAssesment1());
        txt_ict2_assesement.setText(academicsubjectBean.getIct().getAssesment2());
        txt_ict3_assesement.setText(academicsubjectBean.getIct().getAssesment3());
        txt_ict4_assesement.setText(academicsubjectBean.getIct().getAssesment4());

        txt_workexperienace1.setText(academicsubjectBean.getWorkexperiance().get$1st());
        txt_workexperienace2.setText(academicsubjectBean.getWorkexperiance().get$2nd());
        txt_workexperienace3.setText(academicsubjectBean.getWorkexperiance().getOverall());
        txt_workexperienace1_assesement.setText(academicsubjectBean.getWorkexperiance().getAssesment1());
        txt_workexperienace2_assesement.setText(academicsubjectBean.getWorkexperiance().getAssesment2());
        txt_workexperienace3_assesement.setText(academicsubjectBean.getWorkexperiance().getAssesment3());
        txt_workexperienace4_assesement.setText(academicsubjectBean.getWorkexperiance().getAssesment4());

        // The ISE values fill the boxes bound to the txt_txt_ise1 and txt_ise ids; the bean holds
        // the same seven values as every academic subject.
        txt_ise1.setText(academicsubjectBean.getIse().get$1st());
        txt_ise2.setText(academicsubjectBean.getIse().get$2nd());
        txt_ise3.setText(academicsubjectBean.getIse().getOverall());
        txt_ise1_assesement.setText(academicsubjectBean.getIse().getAssesment1());
        txt_ise2_assesement.setText(academicsubjectBean.getIse().getAssesment2());
        txt_ise3_assesement.setText(academicsubjectBean.getIse().getAssesment3());
        txt_ise4_assesement.setText(academicsubjectBean.getIse().getAssesment4());

        txt_drawing1.setText(academicsubjectBean.getDrawing().get$1st());
        txt_drawing2.setText(academicsubjectBean.getDrawing().get$2nd());
        txt_drawing3.setText(academicsubjectBean.getDrawing().getOverall());
        txt_drawing1_assesement.setText(academicsubjectBean.getDrawing().getAssesment1());
        txt_drawing2_assesement.setText(academicsubjectBean.getDrawing().getAssesment2());
        txt_drawing3_assesement.setText(academicsubjectBean.getDrawing().getAssesment3());
        txt_drawing4_assesement.setText(academicsubjectBean.getDrawing().getAssesment4());

        txt_ganeralknowlege1.setText(academicsubjectBean.getGeneralknowledge().get$1st());
        txt_ganeralknowlege2.setText(academicsubjectBean.getGeneralknowledge().get$2nd());
        txt_ganeralknowlege3.setText(academicsubjectBean.getGeneralknowledge().getOverall());
        txt_ganeralknowlege1_assesement.setText(academicsubjectBean.getGeneralknowledge().getAssesment1());
        txt_ganeralknowlege2_assesement.setText(academicsubjectBean.getGeneralknowledge().getAssesment2());
        txt_ganeralknowlege3_assesement.setText(academicsubjectBean.getGeneralknowledge().getAssesment3());
        txt_ganeralknowlege4_assesement.setText(academicsubjectBean.getGeneralknowledge().getAssesment4());

        txt_poem1.setText(academicsubjectBean.getPoem().get$1st());
        txt_poem2.setText(academicsubjectBean.getPoem().get$2nd());
        txt_poem3.setText(academicsubjectBean.getPoem().getOverall());
        txt_poem1_assesement.setText(academicsubjectBean.getPoem().getAssesment1());
        txt_poem2_assesement.setText(academicsubjectBean.getPoem().getAssesment2());
        txt_poem3_assesement.setText(academicsubjectBean.getPoem().getAssesment3());
        txt_poem4_assesement.setText(academicsubjectBean.getPoem().getAssesment4());

        txt_story1.setText(academicsubjectBean.getStory().get$1st());
        txt_story2.setText(academicsubjectBean.getStory().get$2nd());
        txt_story3.setText(academicsubjectBean.getStory().getOverall());
        txt_story1_assesement.setText(academicsubjectBean.getStory().getAssesment1());
        txt_story2_assesement.setText(academicsubjectBean.getStory().getAssesment2());
        txt_story3_assesement.setText(academicsubjectBean.getStory().getAssesment3());
        txt_story4_assesement.setText(academicsubjectBean.getStory().getAssesment4());

        txt_englishconversion1.setText(academicsubjectBean.getEnglishconversation().get$1st());
        txt_englishconversion2.setText(academicsubjectBean.getEnglishconversation().get$2nd());
        txt_englishconversion3.setText(academicsubjectBean.getEnglishconversation().getOverall());
        txt_englishconversion1_assesement.setText(academicsubjectBean.getEnglishconversation().getAssesment1());
        txt_englishconversion2_assesement.setText(academicsubjectBean.getEnglishconversation().getAssesment2());
        txt_englishconversion3_assesement.setText(academicsubjectBean.getEnglishconversation().getAssesment3());
        txt_englishconversion4_assesement.setText(academicsubjectBean.getEnglishconversation().getAssesment4());

        /*Arabic Student Result*/
        StudentReportCardResponse.ArabicsubjectBean arabicsubjectBean = result.getArabicsubject();
        // The Arabic section comes from a separate object of the card; like the academic section,
        // it is used without a null check.
        txt_tajweed1.setText(arabicsubjectBean.getTajweedandmakhraj().get$1st());
        txt_tajweed2.setText(arabicsubjectBean.getTajweedandmakhraj().get$2nd());
        txt_tajweed3.setText(arabicsubjectBean.getTajweedandmakhraj().getOverall());
        txt_tajweed1_assesement.setText(arabicsubjectBean.getTajweedandmakhraj().getAssesment1());
        txt_tajweed2_assesement.setText(arabicsubjectBean.getTajweedandmakhraj().getAssesment2());
        txt_tajweed3_assesement.setText(arabicsubjectBean.getTajweedandmakhraj().getAssesment3());
        txt_tajweed4_assesement.setText(arabicsubjectBean.getTajweedandmakhraj().getAssesment4());

        /*Tarteel*/
        txt_tarteel1.setText(arabicsubjectBean.getTarteel().get$1st());
        txt_tarteel2.setText(arabicsubjectBean.getTarteel().get$2nd());
        txt_tarteel3.setText(arabicsubjectBean.getTarteel().getOverall());
        txt_tarteel1_assesement.setText(arabicsubjectBean.getTarteel().getAssesment1());
        txt_tarteel2_assesement.setText(arabicsubjectBean.getTarteel().getAssesment2());
        txt_tarteel3_assesement.setText(arabicsubjectBean.getTarteel().getAssesment3());
        txt_tarteel4_assesement.setText(arabicsubjectBean.getTarteel().getAssesment4());


        /*Tilawat*/
        txt_tilawat1.setText(arabicsubjectBean.getTilawat().get$1st());
        txt_tilawat2.setText(arabicsubjectBean.getTilawat().get$2nd());
        txt_tilawat3.setText(arabicsubjectBean.getTilawat().getOverall());
        txt_tilawat1_assesement.setText(arabicsubjectBean.getTilawat().getAssesment1());
        txt_tilawat2_assesement.setText(arabicsubjectBean.getTilawat().getAssesment2());
        txt_tilawat3_assesement.setText(arabicsubjectBean.getTilawat().getAssesment3());
        txt_tilawat4_assesement.setText(arabicsubjectBean.getTilawat().getAssesment4());

        txt_tahfeez1.setText(arabicsubjectBean.getTahfeez().get$1st());
        txt_tahfeez2.setText(arabicsubjectBean.getTahfeez().get$2nd());
        txt_tahfeez3.setText(arabicsubjectBean.getTahfeez().getOverall());
        txt_tahfeez1_assesement.setText(arabicsubjectBean.getTahfeez().getAssesment1());
        txt_tahfeez2_assesement.setText(arabicsubjectBean.getTahfeez().getAssesment2());
        txt_tahfeez3_assesement.setText(arabicsubjectBean.getTahfeez().getAssesment3());
        txt_tahfeez4_assesement.setText(arabicsubjectBean.getTahfeez().getAssesment4());
        txt_dua1.setText(arabicsubjectBean.getDua().get$1st());
        txt_dua2.setText(arabicsubjectBean.getDua().get$2nd());
        txt_dua3.setText(arabicsubjectBean.getDua().getOverall());
        txt_dua1_assesement.setText(arabicsubjectBean.getDua().getAssesment1());
        txt_dua2_assesement.setText(arabicsubjectBean.getDua().getAssesment2());
        txt_dua3_assesement.setText(arabicsubjectBean.getDua().getAssesment3());
        txt_dua4_assesement.setText(arabicsubjectBean.getDua().getAssesment4());
        /*Arabic Poem*/
        txt_arabicpoem1.setText(arabicsubjectBean.getArabicpoem().get$1st());
        txt_arabicpoem2.setText(arabicsubjectBean.getArabicpoem().get$2nd());
        txt_arabicpoem3.setText(arabicsubjectBean.getArabicpoem().getOverall());
        txt_arabicpoem1_assesement.setText(arabicsubjectBean.getArabicpoem().getAssesment1());
        txt_arabicpoem2_assesement.setText(arabicsubjectBean.getArabicpoem().getAssesment2());
        txt_arabicpoem3_assesement.setText(arabicsubjectBean.getArabicpoem().getAssesment3());
        txt_arabicpoem4_assesement.setText(arabicsubjectBean.getArabicpoem().getAssesment4());

        // Only when the reply has an Arabic language object are these seven boxes written. When it
        // is null the boxes keep what they held, usually the layout's initial text, and createData
        // still builds and sends an Arabic language object from them.
        if (arabicsubjectBean.getArabiclanguage()!=null)
        {
            txt_arabiclanguage1.setText(arabicsubjectBean.getArabiclanguage().get$1st());
            txt_arabiclanguage2.setText(arabicsubjectBean.getArabiclanguage().get$2nd());
            txt_arabiclanguage3.setText(arabicsubjectBean.getArabiclanguage().getOverall());
            txt_arabiclanguage1_assesement.setText(arabicsubjectBean.getArabiclanguage().getAssesment1());
            txt_arabiclanguage2_assesement.setText(arabicsubjectBean.getArabiclanguage().getAssesment2());
            txt_arabiclanguage3_assesement.setText(arabicsubjectBean.getArabiclanguage().getAssesment3());
            txt_arabiclanguage4_assesement.setText(arabicsubjectBean.getArabiclanguage().getAssesment4());
        }


        // The Arabic conversation bean fills the arabicconversion boxes.
        txt_arabicconversion1.setText(arabicsubjectBean.getArabicconversation().get$1st());
        txt_arabicconversion2.setText(arabicsubjectBean.getArabicconversation().get$2nd());
        txt_arabicconversion3.setText(arabicsubjectBean.getArabicconversation().getOverall());
        txt_arabicconversion1_assesement.setText(arabicsubjectBean.getArabicconversation().getAssesment1());
        txt_arabicconversion2_assesement.setText(arabicsubjectBean.getArabicconversation().getAssesment2());
        txt_arabicconversion3_assesement.setText(arabicsubjectBean.getArabicconversation().getAssesment3());
        txt_arabicconversion4_assesement.setText(arabicsubjectBean.getArabicconversation().getAssesment4());

        txt_arabicwriting1.setText(arabicsubjectBean.getArabicwriting().get$1st());
        txt_arabicwriting2.setText(arabicsubjectBean.getArabicwriting().get$2nd());
        txt_arabicwriting3.setText(arabicsubjectBean.getArabicwriting().getOverall());
        txt_arabicwriting1_assesement.setText(arabicsubjectBean.getArabicwriting().getAssesment1());
        txt_arabicwriting2_assesement.setText(arabicsubjectBean.getArabicwriting().getAssesment2());
        txt_arabicwriting3_assesement.setText(arabicsubjectBean.getArabicwriting().getAssesment3());
        txt_arabicwriting4_assesement.setText(arabicsubjectBean.getArabicwriting().getAssesment4());
        /*Isa*/
        txt_isa1.setText(arabicsubjectBean.getIsa().get$1st());
        txt_isa2.setText(arabicsubjectBean.getIsa().get$2nd());
        txt_isa3.setText(arabicsubjectBean.getIsa().getOverall());
        txt_isa1_assesement.setText(arabicsubjectBean.getIsa().getAssesment1());
        txt_isa2_assesement.setText(arabicsubjectBean.getIsa().getAssesment2());
        txt_isa3_assesement.setText(arabicsubjectBean.getIsa().getAssesment3());
        txt_isa4_assesement.setText(arabicsubjectBean.getIsa().getAssesment4());

        /*Hadith*/
        txt_hadith1.setText(arabicsubjectBean.getHadith().get$1st());
        txt_hadith2.setText(arabicsubjectBean.getHadith().get$2nd());
        txt_hadith3.setText(arabicsubjectBean.getHadith().getOverall());
        txt_hadith1_asseseement.setText(arabicsubjectBean.getHadith().getAssesment1());
        txt_hadith2_asseseement.setText(arabicsubjectBean.getHadith().getAssesment2());
        txt_hadith3_asseseement.setText(arabicsubjectBean.getHadith().getAssesment3());
        txt_hadith4_asseseement.setText(arabicsubjectBean.getHadith().getAssesment4());

        txt_asmaulhusna1.setText(arabicsubjectBean.getAsmaulhusna().get$1st());
        txt_asmaulhusna2.setText(arabicsubjectBean.getAsmaulhusna().get$2nd());
        txt_asmaulhusna3.setText(arabicsubjectBean.getAsmaulhusna().getOverall());
        txt_asmaulhusna1_assesement.setText(arabicsubjectBean.getAsmaulhusna().getAssesment1());
        txt_asmaulhusna2_assesement.setText(arabicsubjectBean.getAsmaulhusna().getAssesment2());
        txt_asmaulhusna3_assesement.setText(arabicsubjectBean.getAsmaulhusna().getAssesment3());
        txt_asmaulhusna4_assesement.setText(arabicsubjectBean.getAsmaulhusna().getAssesment4());
        txt_surah1.setText(arabicsubjectBean.getSurahnames().get$1st());
        txt_surah2.setText(arabicsubjectBean.getSurahnames().get$2nd());
        txt_surah3.setText(arabicsubjectBean.getSurahnames().getOverall());
        txt_surah1_assesement.setText(arabicsubjectBean.getSurahnames().getAssesment1());
        txt_surah2_assesement.setText(arabicsubjectBean.getSurahnames().getAssesment2());
        txt_surah3_assesement.setText(arabicsubjectBean.getSurahnames().getAssesment3());
        txt_surah4_assesement.setText(arabicsubjectBean.getSurahnames().getAssesment4());

        txt_tongue1.setText(arabicsubjectBean.getTipofthetongue().get$1st());
        txt_tongue2.setText(arabicsubjectBean.getTipofthetongue().get$2nd());
        txt_tongue3.setText(arabicsubjectBean.getTipofthetongue().getOverall());
        txt_tongue1_assesement.setText(arabicsubjectBean.getTipofthetongue().getAssesment1());
        txt_tongue2_assesement.setText(arabicsubjectBean.getTipofthetongue().getAssesment2());
        txt_tongue3_assesement.setText(arabicsubjectBean.getTipofthetongue().getAssesment3());
        txt_tongue4_assesement.setText(arabicsubjectBean.getTipofthetongue().getAssesment4());

        txt_arabicvoc1.setText(arabicsubjectBean.getArabicvocabulary().get$1st());
        txt_arabicvoc2.setText(arabicsubjectBean.getArabicvocabulary().get$2nd());
        txt_arabicvoc3.setText(arabicsubjectBean.getArabicvocabulary().getOverall());
        txt_arabicvoc1_assesement.setText(arabicsubjectBean.getArabicvocabulary().getAssesment1());
        txt_arabicvoc2_assesement.setText(arabicsubjectBean.getArabicvocabulary().getAssesment2());
        txt_arabicvoc3_assesement.setText(arabicsubjectBean.getArabicvocabulary().getAssesment3());
        txt_arabicvoc4_assesement.setText(arabicsubjectBean.getArabicvocabulary().getAssesment4());
        txt_arabicnumber1.setText(arabicsubjectBean.getArabicnumbers().get$1st());
        txt_arabicnumber2.setText(arabicsubjectBean.getArabicnumbers().get$2nd());
        txt_arabicnumber3.setText(arabicsubjectBean.getArabicnumbers().getOverall());
        txt_arabicnumber1_assesement.setText(arabicsubjectBean.getArabicnumbers().getAssesment1());
        txt_arabicnumber2_assesement.setText(arabicsubjectBean.getArabicnumbers().getAssesment2());
        txt_arabicnumber3_assesement.setText(arabicsubjectBean.getArabicnumbers().getAssesment3());
        txt_arabicnumber4_assesement.setText(arabicsubjectBean.getArabicnumbers().getAssesment4());

        /*Update Student Result ExtracurricularactivityBean*/
        StudentReportCardResponse.ExtracurricularactivityBean extracurricularactivityBean = result.getExtracurricularactivity();
            // Extracurricular term values are set without a check, so the reply must include both
            // public speaking objects, physical education and participation.
            txt_englishspeak1.setText(extracurricularactivityBean.getEnglishpublicspeaking().get$1st());
            txt_englishspeak2.setText(extracurricularactivityBean.getEnglishpublicspeaking().get$2nd());
            txt_englishspeak3.setText(extracurricularactivityBean.getEnglishpublicspeaking().getOverall());
        // The English speaking assessments use the getAssesement spelling. Boxes 1 to 3 are filled
        // only when Assesement1 is present, and box 4 has its own check. For example, a reply with
        // Assesement1 "A" and no Assesement4 fills boxes 1 to 3 and leaves box 4 as it was.
        if (extracurricularactivityBean.getEnglishpublicspeaking().getAssesement1()!=null)
        {
            txt_englishpublic1_assesement.setText(extracurricularactivityBean.getEnglishpublicspeaking().getAssesement1());
            txt_englishpublic2_assesement.setText(extracurricularactivityBean.getEnglishpublicspeaking().getAssesement2());
            txt_englishpublic3_assesement.setText(extracurricularactivityBean.getEnglishpublicspeaking().getAssesement3());
            if (extracurricularactivityBean.getEnglishpublicspeaking().getAssesement4() != null)
                txt_englishpublic4_assesement.setText(extracurricularactivityBean.getEnglishpublicspeaking().getAssesement4());
        }

        txt_arabicspeak1.setText(extracurricularactivityBean.getArabicpublicspeaking().get$1st());
        txt_arabicspeak2.setText(extracurricularactivityBean.getArabicpublicspeaking().get$2nd());
        txt_arabicspeak3.setText(extracurricularactivityBean.getArabicpublicspeaking().getOverall());
        // The Arabic speaking assessments follow the same gate as English: Assesement1 controls
        // boxes 1 to 3, and Assesement4 is checked separately.
        if (extracurricularactivityBean.getArabicpublicspeaking().getAssesement1() != null) {
            txt_arabicspeak1_assement.setText(extracurricularactivityBean.getArabicpublicspeaking().getAssesement1());
            txt_arabicspeak2_assement.setText(extracurricularactivityBean.getArabicpublicspeaking().getAssesement2());
            txt_arabicspeak3_assement.setText(extracurricularactivityBean.getArabicpublicspeaking().getAssesement3());
            if (extracurricularactivityBean.getArabicpublicspeaking().getAssesement4() != null)
                txt_arabicspeak4_assement.setText(extracurricularactivityBean.getArabicpublicspeaking().getAssesement4());
        }

        // Physical education and participation fill only their three term boxes; neither has
        // assessment values in the card.
        txt_physicaleducation1.setText(extracurricularactivityBean.getPhysicaleducation().get$1st());
        txt_physicaleducation2.setText(extracurricularactivityBean.getPhysicaleducation().get$2nd());
        txt_physicaleducation3.setText(extracurricularactivityBean.getPhysicaleducation().getOverall());

        txt_participation1.setText(extracurricularactivityBean.getParticipationinactivities().get$1st());
        txt_participation2.setText(extracurricularactivityBean.getParticipationinactivities().get$2nd());
        txt_participation3.setText(extracurricularactivityBean.getParticipationinactivities().getOverall());

        //Personality Profile
        StudentReportCardResponse.PersonalityprofileBean personalityprofileBean = result.getPersonalityprofile();
        // The personality section is read from its own object of the card and likewise needs each
        // of its six qualities to be present.
        txt_conduct1.setText(personalityprofileBean.getConduct().get$1st());
        txt_conduct2.setText(personalityprofileBean.getConduct().get$2nd());
        txt_conduct3.setText(personalityprofileBean.getConduct().getOverall());

        txt_punctuality1.setText(personalityprofileBean.getPunctuality().get$1st());
        txt_punctuality2.setText(personalityprofileBean.getPunctuality().get$2nd());
        txt_punctuality3.setText(personalityprofileBean.getPunctuality().getOverall());
        txt_confidance1.setText(personalityprofileBean.getConfidence().get$1st());
        txt_confidance2.setText(personalityprofileBean.getConfidence().get$2nd());
        txt_confidance3.setText(personalityprofileBean.getConfidence().getOverall());


        txt_neatness1.setText(personalityprofileBean.getNeatness().get$1st());
        txt_neatness2.setText(personalityprofileBean.getNeatness().get$2nd());
        txt_neatness3.setText(personalityprofileBean.getNeatness().getOverall());

        // The Cleaness bean fills the cleanliness boxes.
        txt_cleanliness1.setText(personalityprofileBean.getCleaness().get$1st());
        txt_cleanliness2.setText(personalityprofileBean.getCleaness().get$2nd());
        txt_cleanliness3.setText(personalityprofileBean.getCleaness().getOverall());

        txt_attendance1.setText(personalityprofileBean.getAttendance().get$1st());
        txt_attendance2.setText(personalityprofileBean.getAttendance().get$2nd());
        txt_attendance3.setText(personalityprofileBean.getAttendance().getOverall());
        // Term remarks and the four event values are top-level properties of the card, not part of
        // any section object.
        txt_remarkfirst.setText(result.getRemarks1stterm());
        txt_remarksecond.setText(result.getRemarks2ndterm());
        txt_sports.setText(result.getSports());
        txt_annualfunction.setText(result.getAnnualFunction());
        txt_picnic.setText(result.getPicnic());
        txt_parentsinvolvement.setText(result.getParentsInvolvement());

        //Remarks Assesment
        txt_remark1_assesement.setText(result.getRemarksassesment1());
        // The assessment remarks are top-level properties as well, numbered 1 to 4 like the
        // assessment boxes.
        txt_remark2_assesement.setText(result.getRemarksassesment2());
        txt_remark3_assesement.setText(result.getRemarksassesment3());
        txt_remark4_assesement.setText(result.getRemarksassesment4());
    }

    /**
     * Builds a fresh bean tree on each submit from the current text of the boxes in both grids,
     * hidden rows included. Nothing is validated: an empty box is sent as "", and the student,
     * standard and year come from the fields set in onCreate.
     */
    public void createData() {
        // The same response class serves as the request body, so the saved card and the fetched
        // card share one shape.
        StudentReportCardResponse studentReportCardResponse = new StudentReportCardResponse();
        StudentReportCardResponse.AcademicsubjectBean academicsubjectBean = new StudentReportCardResponse.AcademicsubjectBean();
        // One new bean per subject; each starts empty and is filled below before being attached to
        // its section.
        StudentReportCardResponse.AcademicsubjectBean.EnglishBean englishBean = new StudentReportCardResponse.AcademicsubjectBean.EnglishBean();
        StudentReportCardResponse.AcademicsubjectBean.MathematicsBean mathematicsBean = new StudentReportCardResponse.AcademicsubjectBean.MathematicsBean();
        StudentReportCardResponse.AcademicsubjectBean.GeneralknowledgeBean generalknowledgeBean = new StudentReportCardResponse.AcademicsubjectBean.GeneralknowledgeBean();
        StudentReportCardResponse.AcademicsubjectBean.IseBean iseBean = new StudentReportCardResponse.AcademicsubjectBean.IseBean();
        StudentReportCardResponse.AcademicsubjectBean.PoemBean poemBean = new StudentReportCardResponse.AcademicsubjectBean.PoemBean();
        StudentReportCardResponse.AcademicsubjectBean.StoryBean storyBean = new StudentReportCardResponse.AcademicsubjectBean.StoryBean();
        StudentReportCardResponse.AcademicsubjectBean.EnglishconversationBean englishconversationBean = new StudentReportCardResponse.AcademicsubjectBean.EnglishconversationBean();
        StudentReportCardResponse.AcademicsubjectBean.DrawingBean drawingBean = new StudentReportCardResponse.AcademicsubjectBean.DrawingBean();
        //Secondary
        StudentReportCardResponse.AcademicsubjectBean.ScienceBean scienceBean = new StudentReportCardResponse.AcademicsubjectBean.ScienceBean();
        // The secondary subject beans are built for every student, so a primary student's card
        // also carries these subjects, holding whatever their hidden boxes contain.
        StudentReportCardResponse.AcademicsubjectBean.MarathiBean marathiBean = new StudentReportCardResponse.AcademicsubjectBean.MarathiBean();
        StudentReportCardResponse.AcademicsubjectBean.HindiBean hindiBean = new StudentReportCardResponse.AcademicsubjectBean.HindiBean();
        StudentReportCardResponse.AcademicsubjectBean.SocialBean socialBean = new StudentReportCardResponse.AcademicsubjectBean.SocialBean();
        StudentReportCardResponse.AcademicsubjectBean.UrduBean urduBean = new StudentReportCardResponse.AcademicsubjectBean.UrduBean();
        StudentReportCardResponse.AcademicsubjectBean.IctBean ictBean = new StudentReportCardResponse.AcademicsubjectBean.IctBean();
        StudentReportCardResponse.AcademicsubjectBean.WorkexperianceBean workexperianceBean = new StudentReportCardResponse.AcademicsubjectBean.WorkexperianceBean();

        // The Arabic subject beans, attached to the card's Arabic section further down.
        StudentReportCardResponse.ArabicsubjectBean arabicsubjectBean = new StudentReportCardResponse.ArabicsubjectBean();
        StudentReportCardResponse.ArabicsubjectBean.TajweedandmakhrajBean tajweedandmakhrajBean = new StudentReportCardResponse.ArabicsubjectBean.TajweedandmakhrajBean();
        StudentReportCardResponse.ArabicsubjectBean.TahfeezBean tahfeezBean = new StudentReportCardResponse.ArabicsubjectBean.TahfeezBean();
        StudentReportCardResponse.ArabicsubjectBean.DuaBean duaBean = new StudentReportCardResponse.ArabicsubjectBean.DuaBean();
        StudentReportCardResponse.ArabicsubjectBean.HadithBean hadithBean = new StudentReportCardResponse.ArabicsubjectBean.HadithBean();
        StudentReportCardResponse.ArabicsubjectBean.AsmaulhusnaBean asmaulhusnaBean = new StudentReportCardResponse.ArabicsubjectBean.AsmaulhusnaBean();
        StudentReportCardResponse.ArabicsubjectBean.SurahnamesBean surahnamesBean = new StudentReportCardResponse.ArabicsubjectBean.SurahnamesBean();
        StudentReportCardResponse.ArabicsubjectBean.TipofthetongueBean tipofthetongueBean = new StudentReportCardResponse.ArabicsubjectBean.TipofthetongueBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabicvocabularyBean arabicvocabularyBean = new StudentReportCardResponse.ArabicsubjectBean.ArabicvocabularyBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabicpoemBean arabicpoemBean = new StudentReportCardResponse.ArabicsubjectBean.ArabicpoemBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabicnumbersBean arabicnumbersBean = new StudentReportCardResponse.ArabicsubjectBean.ArabicnumbersBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabicconversationBean arabicconversationBean = new StudentReportCardResponse.ArabicsubjectBean.ArabicconversationBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabicwritingBean arabicwritingBean = new StudentReportCardResponse.ArabicsubjectBean.ArabicwritingBean();
        StudentReportCardResponse.ArabicsubjectBean.TarteelBean tarteelBean = new StudentReportCardResponse.ArabicsubjectBean.TarteelBean();
        StudentReportCardResponse.ArabicsubjectBean.TilawatBean tilawatBean = new StudentReportCardResponse.ArabicsubjectBean.TilawatBean();
        StudentReportCardResponse.ArabicsubjectBean.ArabiclanguageBean arabiclanguageBean = new StudentReportCardResponse.ArabicsubjectBean.ArabiclanguageBean();
        StudentReportCardResponse.ArabicsubjectBean.IsaBean isaBean = new StudentReportCardResponse.ArabicsubjectBean.IsaBean();

        // The extracurricular beans: participation and physical education carry only term values,
        // while the two public speaking beans also carry four assessments.
        StudentReportCardResponse.ExtracurricularactivityBean extracurricularactivityBean = new StudentReportCardResponse.ExtracurricularactivityBean();
        StudentReportCardResponse.ExtracurricularactivityBean.ParticipationinactivitiesBean participationinactivitiesBean = new StudentReportCardResponse.ExtracurricularactivityBean.ParticipationinactivitiesBean();
        StudentReportCardResponse.ExtracurricularactivityBean.EnglishpublicspeakingBean englishpublicspeakingBean = new StudentReportCardResponse.ExtracurricularactivityBean.EnglishpublicspeakingBean();
        StudentReportCardResponse.ExtracurricularactivityBean.ArabicpublicspeakingBean arabicpublicspeakingBean = new StudentReportCardResponse.ExtracurricularactivityBean.ArabicpublicspeakingBean();
        StudentReportCardResponse.ExtracurricularactivityBean.PhysicaleducationBean physicaleducationBean = new StudentReportCardResponse.ExtracurricularactivityBean.PhysicaleducationBean();

        // The personality beans carry term values only, three for each quality.
        StudentReportCardResponse.PersonalityprofileBean personalityprofileBean = new StudentReportCardResponse.PersonalityprofileBean();
        StudentReportCardResponse.PersonalityprofileBean.ConductBean conductBean = new StudentReportCardResponse.PersonalityprofileBean.ConductBean();
        StudentReportCardResponse.PersonalityprofileBean.PunctualityBean punctualityBean = new StudentReportCardResponse.PersonalityprofileBean.PunctualityBean();
        StudentReportCardResponse.PersonalityprofileBean.ConfidenceBean confidenceBean = new StudentReportCardResponse.PersonalityprofileBean.ConfidenceBean();
        StudentReportCardResponse.PersonalityprofileBean.NeatnessBean neatnessBean = new StudentReportCardResponse.PersonalityprofileBean.NeatnessBean();
        StudentReportCardResponse.PersonalityprofileBean.CleanessBean cleanessBean = new StudentReportCardResponse.PersonalityprofileBean.CleanessBean();
        StudentReportCardResponse.PersonalityprofileBean.AttendanceBean attendanceBean = new StudentReportCardResponse.PersonalityprofileBean.AttendanceBean();
        //START Creating Request

        englishBean.set$1st(txt_english1.getText().toString());
        // Term values are sent untrimmed, while assessment values are trimmed. For example, " A "
        // typed in txt_english2 goes out as " A ", but the same text in txt_english2_assesement
        // goes out as "A".
        englishBean.set$2nd(txt_english2.getText().toString());
        englishBean.setOverall(txt_english3.getText().toString());
        englishBean.setAssesment1(txt_english1_assesement.getText().toString().trim());
        englishBean.setAssesment2(txt_english2_assesement.getText().toString().trim());
        englishBean.setAssesment3(txt_english3_assesement.getText().toString().trim());
        englishBean.setAssesment4(txt_english4_assesement.getText().toString().trim());


        // The Mathematics bean is read from the mathamathics boxes, the same pairing updateFileds
        // uses.
        mathematicsBean.set$1st(txt_mathamathics1.getText().toString());
        mathematicsBean.set$2nd(txt_mathamathics2.getText().toString());
        mathematicsBean.setOverall(txt_mathamathics3.getText().toString());
        mathematicsBean.setAssesment1(txt_mathamathics1_assesement.getText().toString().trim());
        mathematicsBean.setAssesment2(txt_mathamathics2_assesement.getText().toString().trim());
        mathematicsBean.setAssesment3(txt_mathamathics3_assesement.getText().toString().trim());
        mathematicsBean.setAssesment4(txt_mathamathics4_assesement.getText().toString().trim());


        generalknowledgeBean.set$1st(txt_ganeralknowlege1.getText().toString());
        generalknowledgeBean.set$2nd(txt_ganeralknowlege2.getText().toString());
        generalknowledgeBean.setOverall(txt_ganeralknowlege3.getText().toString());
        generalknowledgeBean.setAssesment1(txt_ganeralknowlege1_assesement.getText().toString().trim());
        generalknowledgeBean.setAssesment2(txt_ganeralknowlege2_assesement.getText().toString().trim());
        generalknowledgeBean.setAssesment3(txt_ganeralknowlege3_assesement.getText().toString().trim());
        generalknowledgeBean.setAssesment4(txt_ganeralknowlege4_assesement.getText().toString().trim());


        iseBean.set$1st(txt_ise1.getText().toString());
        iseBean.set$2nd(txt_ise2.getText().toString());
        iseBean.setOverall(txt_ise3.getText().toString());
        iseBean.setAssesment1(txt_ise1_assesement.getText().toString().trim());
        iseBean.setAssesment2(txt_ise2_assesement.getText().toString().trim());
        iseBean.setAssesment3(txt_ise3_assesement.getText().toString().trim());
        iseBean.setAssesment4(txt_ise4_assesement.getText().toString().trim());

        poemBean.set$1st(txt_poem1.getText().toString());
        poemBean.set$2nd(txt_poem2.getText().toString());
        poemBean.setOverall(txt_poem3.getText().toString());
        poemBean.setAssesment1(txt_poem1_assesement.getText().toString().trim());
        poemBean.setAssesment2(txt_poem2_assesement.getText().toString().trim());
        poemBean.setAssesment3(txt_poem3_assesement.getText().toString().trim());
        poemBean.setAssesment4(txt_poem4_assesement.getText().toString().trim());

        storyBean.set$1st(txt_story1.getText().toString());
        storyBean.set$2nd(txt_story2.getText().toString());
        storyBean.setOverall(txt_story3.getText().toString());
        storyBean.setAssesment1(txt_story1_assesement.getText().toString().trim());
        storyBean.setAssesment2(txt_story2_assesement.getText().toString().trim());
        storyBean.setAssesment3(txt_story3_assesement.getText().toString().trim());
        storyBean.setAssesment4(txt_story4_assesement.getText().toString().trim());

        englishconversationBean.set$1st(txt_englishconversion1.getText().toString());
        englishconversationBean.set$2nd(txt_englishconversion2.getText().toString());
        englishconversationBean.setOverall(txt_englishconversion3.getText().toString());
        englishconversationBean.setAssesment1(txt_englishconversion1_assesement.getText().toString().trim());
        englishconversationBean.setAssesment2(txt_englishconversion2_assesement.getText().toString().trim());
        englishconversationBean.setAssesment3(txt_englishconversion3_assesement.getText().toString().trim());
        englishconversationBean.setAssesment4(txt_englishconversion4_assesement.getText().toString().trim());

        drawingBean.set$1st(txt_drawing1.getText().toString());
        drawingBean.set$2nd(txt_drawing2.getText().toString());
        drawingBean.setOverall(txt_drawing3.getText().toString());
        drawingBean.setAssesment1(txt_drawing1_assesement.getText().toString().trim());
        drawingBean.setAssesment2(txt_drawing2_assesement.getText().toString().trim());
        drawingBean.setAssesment3(txt_drawing3_assesement.getText().toString().trim());
        drawingBean.setAssesment4(txt_drawing4_assesement.getText().toString().trim());


        // The secondary subjects are read the same way; their rows may be hidden, but getText
        // still returns the text the boxes hold.
        scienceBean.set$1st(txt_science1.getText().toString());
        scienceBean.set$2nd(txt_science2.getText().toString());
        scienceBean.setOverall(txt_science3.getText().toString());
        scienceBean.setAssesment1(txt_science1_assesement.getText().toString().trim());
        scienceBean.setAssesment2(txt_science2_assesement.getText().toString().trim());
        scienceBean.setAssesment3(txt_science3_assesement.getText().toString().trim());
        scienceBean.setAssesment4(txt_science4_assesement.getText().toString().trim());

        // The mar_tel boxes are written into the Marathi bean, mirroring the fill in updateFileds.
        marathiBean.set$1st(txt_mar_tel1.getText().toString());
        marathiBean.set$2nd(txt_mar_tel2.getText().toString());
        marathiBean.setOverall(txt_mar_tel3.getText().toString());
        marathiBean.setAssesment1(txt_mar_tel1_assesement.getText().toString().trim());
        marathiBean.setAssesment2(txt_mar_tel2_assesement.getText().toString().trim());
        marathiBean.setAssesment3(txt_mar_tel3_assesement.getText().toString().trim());
        marathiBean.setAssesment4(txt_mar_tel4_assesement.getText().toString().trim());

        hindiBean.set$1st(txt_hindi1.getText().toString());
        hindiBean.set$2nd(txt_hindi2.getText().toString());
        hindiBean.setOverall(txt_hindi3.getText().toString());
        hindiBean.setAssesment1(txt_hindi1_assesement.getText().toString().trim());
        hindiBean.setAssesment2(txt_hindi2_assesement.getText().toString().trim());
        hindiBean.setAssesment3(txt_hindi3_assesement.getText().toString().trim());
        hindiBean.setAssesment4(txt_hindi4_assesement.getText().toString().trim());

        // The socialstudies boxes go into socialBean.
        socialBean.set$1st(txt_socialstudies1.getText().toString());
        socialBean.set$2nd(txt_socialstudies2.getText().toString());
        socialBean.setOverall(txt_socialstudies3.getText().toString());
        socialBean.setAssesment1(txt_socialstudies1_assesement.getText().toString().trim());
        socialBean.setAssesment2(txt_socialstudies2_assesement.getText().toString().trim());
        socialBean.setAssesment3(txt_socialstudies3_assesement.getText().toString().trim());
        socialBean.setAssesment4(txt_socialstudies4_assesement.getText().toString().trim());

        urduBean.set$1st(txt_urdu1.getText().toString());
        urduBean.set$2nd(txt_urdu2.getText().toString());
        urduBean.setOverall(txt_urdu3.getText().toString());
        urduBean.setAssesment1(txt_urdu1_assesement.getText().toString().trim());
        urduBean.setAssesment2(txt_urdu2_assesement.getText().toString().trim());
        urduBean.setAssesment3(txt_urdu3_assesement.getText().toString().trim());
        urduBean.setAssesment4(txt_urdu4_assesement.getText().toString().trim());


        ictBean.set$1st(txt_ict1.getText().toString());
        ictBean.set$2nd(txt_ict2.getText().toString());
        ictBean.setOverall(txt_ict3.getText().toString());
        ictBean.setAssesment1(txt_ict1_assesement.getText().toString().trim());
        ictBean.setAssesment2(txt_ict2_assesement.getText().toString().trim());
        ictBean.setAssesment3(txt_ict3_assesement.getText().toString().trim());
        ictBean.setAssesment4(txt_ict4_assesement.getText().toString().trim());


        workexperianceBean.set$1st(txt_workexperienace1.getText().toString());
        workexperianceBean.set$2nd(txt_workexperienace2.getText().toString());
        workexperianceBean.setOverall(txt_workexperienace3.getText().toString());
        workexperianceBean.setAssesment1(txt_workexperienace1_assesement.getText().toString().trim());
        workexperianceBean.setAssesment2(txt_workexperienace2_assesement.getText().toString().trim());
        workexperianceBean.setAssesment3(txt_workexperienace3_assesement.getText().toString().trim());
        workexperianceBean.setAssesment4(txt_workexperienace4_assesement.getText().toString().trim());
        //Arabic Subject
        tajweedandmakhrajBean.set$1st(txt_tajweed1.getText().toString());
        // The Arabic subjects use the same seven-value pattern: three untrimmed term values and
        // four trimmed assessments.
        tajweedandmakhrajBean.set$2nd(txt_tajweed2.getText().toString());
        tajweedandmakhrajBean.setOverall(txt_tajweed3.getText().toString());
        tajweedandmakhrajBean.setAssesment1(txt_tajweed1_assesement.getText().toString().trim());
        tajweedandmakhrajBean.setAssesment2(txt_tajweed2_assesement.getText().toString().trim());
        tajweedandmakhrajBean.setAssesment3(txt_tajweed3_assesement.getText().toString().trim());
        tajweedandmakhrajBean.setAssesment4(txt_tajweed4_assesement.getText().toString().trim());


        tahfeezBean.set$1st(txt_tahfeez1.getText().toString());
        tahfeezBean.set$2nd(txt_tahfeez2.getText().toString());
        tahfeezBean.setOverall(txt_tahfeez3.getText().toString());
        tahfeezBean.setAssesment1(txt_tahfeez1_assesement.getText().toString().trim());
        tahfeezBean.setAssesment2(txt_tahfeez2_assesement.getText().toString().trim());
        tahfeezBean.setAssesment3(txt_tahfeez3_assesement.getText().toString().trim());
        tahfeezBean.setAssesment4(txt_tahfeez4_assesement.getText().toString().trim());


        duaBean.set$1st(txt_dua1.getText().toString());
        duaBean.set$2nd(txt_dua2.getText().toString());
        duaBean.setOverall(txt_dua3.getText().toString());
        duaBean.setAssesment1(txt_dua1_assesement.getText().toString().trim());
        duaBean.setAssesment2(txt_dua2_assesement.getText().toString().trim());
        duaBean.setAssesment3(txt_dua3_assesement.getText().toString().trim());
        duaBean.setAssesment4(txt_dua4_assesement.getText().toString().trim());

        // The hadith assessments are read from the asseseement boxes.
        hadithBean.set$1st(txt_hadith1.getText().toString());
        hadithBean.set$2nd(txt_hadith2.getText().toString());
        hadithBean.setOverall(txt_hadith3.getText().toString());
        hadithBean.setAssesment1(txt_hadith1_asseseement.getText().toString().trim());
        hadithBean.setAssesment2(txt_hadith2_asseseement.getText().toString().trim());
        hadithBean.setAssesment3(txt_hadith3_asseseement.getText().toString().trim());
        hadithBean.setAssesment4(txt_hadith4_asseseement.getText().toString().trim());


        asmaulhusnaBean.set$1st(txt_asmaulhusna1.getText().toString());
        asmaulhusnaBean.set$2nd(txt_asmaulhusna2.getText().toString());
        asmaulhusnaBean.setOverall(txt_asmaulhusna3.getText().toString());
        asmaulhusnaBean.setAssesment1(txt_asmaulhusna1_assesement.getText().toString().trim());
        asmaulhusnaBean.setAssesment2(txt_asmaulhusna2_assesement.getText().toString().trim());
        asmaulhusnaBean.setAssesment3(txt_asmaulhusna3_assesement.getText().toString().trim());
        asmaulhusnaBean.setAssesment4(txt_asmaulhusna4_assesement.getText().toString().trim());

        surahnamesBean.set$1st(txt_surah1.getText().toString());
        surahnamesBean.set$2nd(txt_surah2.getText().toString());
        surahnamesBean.setOverall(txt_surah3.getText().toString());
        surahnamesBean.setAssesment1(txt_surah1_assesement.getText().toString().trim());
        surahnamesBean.setAssesment2(txt_surah2_assesement.getText().toString().trim());
        surahnamesBean.setAssesment3(txt_surah3_assesement.getText().toString().trim());
        surahnamesBean.setAssesment4(txt_surah4_assesement.getText().toString().trim());

        tipofthetongueBean.set$1st(txt_tongue1.getText().toString());
        tipofthetongueBean.set$2nd(txt_tongue2.getText().toString());
        tipofthetongueBean.setOverall(txt_tongue3.getText().toString());
        tipofthetongueBean.setAssesment1(txt_tongue1_assesement.getText().toString().trim());
        tipofthetongueBean.setAssesment2(txt_tongue2_assesement.getText().toString().trim());
        tipofthetongueBean.setAssesment3(txt_tongue3_assesement.getText().toString().trim());
        tipofthetongueBean.setAssesment4(txt_tongue4_assesement.getText().toString().trim());


        arabicvocabularyBean.set$1st(txt_arabicvoc1.getText().toString());
        arabicvocabularyBean.set$2nd(txt_arabicvoc2.getText().toString());
        arabicvocabularyBean.setOverall(txt_arabicvoc3.getText().toString());
        arabicvocabularyBean.setAssesment1(txt_arabicvoc1_assesement.getText().toString().trim());
        arabicvocabularyBean.setAssesment2(txt_arabicvoc2_assesement.getText().toString().trim());
        arabicvocabularyBean.setAssesment3(txt_arabicvoc3_assesement.getText().toString().trim());
        arabicvocabularyBean.setAssesment4(txt_arabicvoc4_assesement.getText().toString().trim());

        arabicpoemBean.set$1st(txt_arabicpoem1.getText().toString());
        arabicpoemBean.set$2nd(txt_arabicpoem2.getText().toString());
        arabicpoemBean.setOverall(txt_arabicpoem3.getText().toString());
        arabicpoemBean.setAssesment1(txt_arabicpoem1_assesement.getText().toString().trim());
        arabicpoemBean.setAssesment2(txt_arabicpoem2_assesement.getText().toString().trim());
        arabicpoemBean.setAssesment3(txt_arabicpoem3_assesement.getText().toString().trim());
        arabicpoemBean.setAssesment4(txt_arabicpoem4_assesement.getText().toString().trim());

        arabicnumbersBean.set$1st(txt_arabicnumber1.getText().toString());
        arabicnumbersBean.set$2nd(txt_arabicnumber2.getText().toString());
        arabicnumbersBean.setOverall(txt_arabicnumber3.getText().toString());
        arabicnumbersBean.setAssesment1(txt_arabicnumber1_assesement.getText().toString().trim());
        arabicnumbersBean.setAssesment2(txt_arabicnumber2_assesement.getText().toString().trim());
        arabicnumbersBean.setAssesment3(txt_arabicnumber3_assesement.getText().toString().trim());
        arabicnumbersBean.setAssesment4(txt_arabicnumber4_assesement.getText().toString().trim());


        arabicconversationBean.set$1st(txt_arabicconversion1.getText().toString());
        arabicconversationBean.set$2nd(txt_arabicconversion2.getText().toString());
        arabicconversationBean.setOverall(txt_arabicconversion3.getText().toString());
        arabicconversationBean.setAssesment1(txt_arabicconversion1_assesement.getText().toString().trim());
        arabicconversationBean.setAssesment2(txt_arabicconversion2_assesement.getText().toString().trim());
        arabicconversationBean.setAssesment3(txt_arabicconversion3_assesement.getText().toString().trim());
        arabicconversationBean.setAssesment4(txt_arabicconversion4_assesement.getText().toString().trim());


        arabicwritingBean.set$1st(txt_arabicwriting1.getText().toString());
        arabicwritingBean.set$2nd(txt_arabicwriting2.getText().toString());
        arabicwritingBean.setOverall(txt_arabicwriting3.getText().toString());
        arabicwritingBean.setAssesment1(txt_arabicwriting1_assesement.getText().toString().trim());
        arabicwritingBean.setAssesment2(txt_arabicwriting2_assesement.getText().toString().trim());
        arabicwritingBean.setAssesment3(txt_arabicwriting3_assesement.getText().toString().trim());
        arabicwritingBean.setAssesment4(txt_arabicwriting4_assesement.getText().toString().trim());


        /*Tarteel*/
        tarteelBean.set$1st(txt_tarteel1.getText().toString());
        tarteelBean.set$2nd(txt_tarteel2.getText().toString());
        tarteelBean.setOverall(txt_tarteel3.getText().toString());
        tarteelBean.setAssesment1(txt_tarteel1_assesement.getText().toString().trim());
        tarteelBean.setAssesment2(txt_tarteel2_assesement.getText().toString().trim());
        tarteelBean.setAssesment3(txt_tarteel3_assesement.getText().toString().trim());
        tarteelBean.setAssesment4(txt_tarteel4_assesement.getText().toString().trim());

        /*Tilawat*/
        tilawatBean.set$1st(txt_tilawat1.getText().toString());
        tilawatBean.set$2nd(txt_tilawat2.getText().toString());
        tilawatBean.setOverall(txt_tilawat3.getText().toString());
        tilawatBean.setAssesment1(txt_tilawat1_assesement.getText().toString().trim());
        tilawatBean.setAssesment2(txt_tilawat2_assesement.getText().toString().trim());
        tilawatBean.setAssesment3(txt_tilawat3_assesement.getText().toString().trim());
        tilawatBean.setAssesment4(txt_tilawat4_assesement.getText().toString().trim());

        /*Arabic Language*/

            arabiclanguageBean.set$1st(txt_arabiclanguage1.getText().toString());
            // Arabic language is always built and attached, even when the fetched card had none;
            // in that case its values are whatever the boxes held from the layout.
            arabiclanguageBean.set$2nd(txt_arabiclanguage2.getText().toString());
            arabiclanguageBean.setOverall(txt_arabiclanguage3.getText().toString());
            arabiclanguageBean.setAssesment1(txt_arabiclanguage1_assesement.getText().toString().trim());
            arabiclanguageBean.setAssesment2(txt_arabiclanguage2_assesement.getText().toString().trim());
            arabiclanguageBean.setAssesment3(txt_arabiclanguage3_assesement.getText().toString().trim());
            arabiclanguageBean.setAssesment4(txt_arabiclanguage4_assesement.getText().toString().trim());


        /*Isa*/
        isaBean.set$1st(txt_isa1.getText().toString());
        isaBean.set$2nd(txt_isa2.getText().toString());
        isaBean.setOverall(txt_isa3.getText().toString());
        isaBean.setAssesment1(txt_isa1_assesement.getText().toString().trim());
        isaBean.setAssesment2(txt_isa2_assesement.getText().toString().trim());
        isaBean.setAssesment3(txt_isa3_assesement.getText().toString().trim());
        isaBean.setAssesment4(txt_isa4_assesement.getText().toString().trim());

        /*Extracurricular activities*/
        participationinactivitiesBean.set$1st(txt_participation1.getText().toString());
        // Participation sends only term values, and untrimmed.
        participationinactivitiesBean.set$2nd(txt_participation2.getText().toString());
        participationinactivitiesBean.setOverall(txt_participation3.getText().toString());
        // Public speaking assessments use the setAssesement spelling and, unlike the subject
        // assessments, are not trimmed, so " B" is sent with its leading space.
        englishpublicspeakingBean.set$1st(txt_englishspeak1.getText().toString());
        englishpublicspeakingBean.set$2nd(txt_englishspeak2.getText().toString());
        englishpublicspeakingBean.setOverall(txt_englishspeak3.getText().toString());
        englishpublicspeakingBean.setAssesement1(txt_englishpublic1_assesement.getText().toString());
        englishpublicspeakingBean.setAssesement2(txt_englishpublic2_assesement.getText().toString());
        englishpublicspeakingBean.setAssesement3(txt_englishpublic3_assesement.getText().toString());
        englishpublicspeakingBean.setAssesement4(txt_englishpublic4_assesement.getText().toString());

        // Arabic speaking values are read from the arabicspeak boxes, and its assessments come
        // from the _assement fields.
        arabicpublicspeakingBean.set$1st(txt_arabicspeak1.getText().toString());
        arabicpublicspeakingBean.set$2nd(txt_arabicspeak2.getText().toString());
        arabicpublicspeakingBean.setOverall(txt_arabicspeak3.getText().toString());
        arabicpublicspeakingBean.setAssesement1(txt_arabicspeak1_assement.getText().toString());
        arabicpublicspeakingBean.setAssesement2(txt_arabicspeak2_assement.getText().toString());
        arabicpublicspeakingBean.setAssesement3(txt_arabicspeak3_assement.getText().toString());
        arabicpublicspeakingBean.setAssesement4(txt_arabicspeak4_assement.getText().toString());

        // Physical education sends only its three term values.
        physicaleducationBean.set$1st(txt_physicaleducation1.getText().toString());
        physicaleducationBean.set$2nd(txt_physicaleducation2.getText().toString());
        physicaleducationBean.setOverall(txt_physicaleducation3.getText().toString());

        // Personality values are sent untrimmed, one bean for each quality.
        conductBean.set$1st(txt_conduct1.getText().toString());
        conductBean.set$2nd(txt_conduct2.getText().toString());
        conductBean.setOverall(txt_conduct3.getText().toString());

        punctualityBean.set$1st(txt_punctuality1.getText().toString());
        punctualityBean.set$2nd(txt_punctuality2.getText().toString());
        punctualityBean.setOverall(txt_punctuality3.getText().toString());


        confidenceBean.set$1st(txt_confidance1.getText().toString());
        confidenceBean.set$2nd(txt_confidance2.getText().toString());
        confidenceBean.setOverall(txt_confidance3.getText().toString());


        // The cleanliness boxes are written into cleanessBean, matching the Cleaness getter used
        // in updateFileds.
        cleanessBean.set$1st(txt_cleanliness1.getText().toString());
        cleanessBean.set$2nd(txt_cleanliness2.getText().toString());
        cleanessBean.setOverall(txt_cleanliness3.getText().toString());


        neatnessBean.set$1st(txt_neatness1.getText().toString());
        neatnessBean.set$2nd(txt_neatness2.getText().toString());
        neatnessBean.setOverall(txt_neatness3.getText().toString());


        attendanceBean.set$1st(txt_attendance1.getText().toString());
        attendanceBean.set$2nd(txt_attendance2.getText().toString());
        attendanceBean.setOverall(txt_attendance3.getText().toString());

        // The status is written into the outgoing card as the string "true"; the reply status is
        // checked separately in insertReportCard.
        studentReportCardResponse.setStatus("true");
        // Identity values come from the intent extras read in onCreate; with no extras they are
        // "".
        studentReportCardResponse.setStudentCode(STUDENT_CODE);
        studentReportCardResponse.setAcademicyear(ACADEMIC_YEAR);
        studentReportCardResponse.setStandardCode(STANDARD_CODE);
        // Term remarks and event values are read without trimming, like the other term values.
        studentReportCardResponse.setRemarks1stterm(txt_remarkfirst.getText().toString());
        studentReportCardResponse.setRemarks2ndterm(txt_remarksecond.getText().toString());
        studentReportCardResponse.setSports(txt_sports.getText().toString());
        studentReportCardResponse.setAnnualFunction(txt_annualfunction.getText().toString());
        studentReportCardResponse.setPicnic(txt_picnic.getText().toString());
        studentReportCardResponse.setParentsInvolvement(txt_parentsinvolvement.getText().toString());

        //Remarks Assesment
        studentReportCardResponse.setRemarksassesment1(txt_remark1_assesement.getText().toString().trim());
        // Assessment remarks are trimmed, like the subject assessments.
        studentReportCardResponse.setRemarksassesment2(txt_remark2_assesement.getText().toString().trim());
        studentReportCardResponse.setRemarksassesment3(txt_remark3_assesement.getText().toString().trim());
        studentReportCardResponse.setRemarksassesment4(txt_remark4_assesement.getText().toString().trim());
        // A subject bean reaches the JSON only if it is attached here; one that is built and
        // filled but not set on its section would be dropped from the request.
        academicsubjectBean.setEnglish(englishBean);
        academicsubjectBean.setMathematics(mathematicsBean);
        academicsubjectBean.setGeneralknowledge(generalknowledgeBean);
        academicsubjectBean.setIse(iseBean);
        academicsubjectBean.setPoem(poemBean);
        academicsubjectBean.setStory(storyBean);
        academicsubjectBean.setEnglishconversation(englishconversationBean);
        academicsubjectBean.setDrawing(drawingBean);
        academicsubjectBean.setScience(scienceBean);
        academicsubjectBean.setMarathi(marathiBean);
        academicsubjectBean.setHindi(hindiBean);
        academicsubjectBean.setSocial(socialBean);
        academicsubjectBean.setUrdu(urduBean);
        academicsubjectBean.setIct(ictBean);
        academicsubjectBean.setWorkexperiance(workexperianceBean);

        // The academic section joins the card only after all fifteen subjects are attached to it.
        studentReportCardResponse.setAcademicsubject(academicsubjectBean);

        // The Arabic subject beans are attached to the Arabic section, which is then set on the
        // card below.
        arabicsubjectBean.setTajweedandmakhraj(tajweedandmakhrajBean);
        arabicsubjectBean.setTahfeez(tahfeezBean);
        arabicsubjectBean.setDua(duaBean);
        arabicsubjectBean.setHadith(hadithBean);
        arabicsubjectBean.setAsmaulhusna(asmaulhusnaBean);
        arabicsubjectBean.setSurahnames(surahnamesBean);
        arabicsubjectBean.setTipofthetongue(tipofthetongueBean);
        arabicsubjectBean.setArabicvocabulary(arabicvocabularyBean);
        arabicsubjectBean.setArabicpoem(arabicpoemBean);
        arabicsubjectBean.setArabicnumbers(arabicnumbersBean);
        arabicsubjectBean.setArabicnumbers(arabicnumbersBean);
        arabicsubjectBean.setArabicconversation(arabicconversationBean);
        arabicsubjectBean.setArabicwriting(arabicwritingBean);
        arabicsubjectBean.setTarteel(tarteelBean);
        arabicsubjectBean.setTilawat(tilawatBean);
        arabicsubjectBean.setArabiclanguage(arabiclanguageBean);
        arabicsubjectBean.setIsa(isaBean);

        studentReportCardResponse.setArabicsubject(arabicsubjectBean);
        // The four extracurricular beans join their section and then the card.
        extracurricularactivityBean.setParticipationinactivities(participationinactivitiesBean);
        extracurricularactivityBean.setEnglishpublicspeaking(englishpublicspeakingBean);
        extracurricularactivityBean.setArabicpublicspeaking(arabicpublicspeakingBean);
        extracurricularactivityBean.setPhysicaleducation(physicaleducationBean);
        studentReportCardResponse.setExtracurricularactivity(extracurricularactivityBean);
        // The six personality beans are attached in the same way.
        personalityprofileBean.setConduct(conductBean);
        personalityprofileBean.setPunctuality(punctualityBean);
        personalityprofileBean.setConfidence(confidenceBean);
        personalityprofileBean.setNeatness(neatnessBean);
        personalityprofileBean.setCleaness(cleanessBean);
        personalityprofileBean.setAttendance(attendanceBean);
        studentReportCardResponse.setPersonalityprofile(personalityprofileBean);
        //Convert Java object to JSON using GSON pacakge
        Gson gson = new Gson();
        // Gson turns the bean tree into a JSON object string. By default Gson skips null fields,
        // so top-level properties that createData never sets are left out of the JSON.
        String REPORT_CARD_JSON = gson.toJson(studentReportCardResponse, StudentReportCardResponse.class);
        // Logs the whole card JSON, marks included, at verbose level under the shared tag.
        Log.v(Constants1.TAG, "REPORT CARD JSON---------------" + REPORT_CARD_JSON);
        // The shared preferences are initialized for this context right before Constants1.sp is
        // read on the next line. The teacher id falls back to "" when no value is stored, and it
        // is then sent as an empty UPDATE_BY_TEACHER.
        Constants1.initSharedPref(this);
        //Push Marks Entry to API
        insertReportCard(STUDENT_CODE, BRANCH_CODE, STANDARD_CODE, REGION_CODE, REPORT_CARD_JSON, Constants1.sp.getString(Constants1.KEY_TEACHERUSERID, ""), ACADEMIC_YEAR);
    }

    /**
     * The parameters reuse the names of the fields (STUDENT_CODE, BRANCH_CODE, ACADEMIC_YEAR,
     * REGION_CODE), so inside this method those names refer to the arguments. RESULT_DATA must be
     * the text of one JSON object, because it is parsed back before sending.
     */
    public void insertReportCard(String STUDENT_CODE, String BRANCH_CODE, String STANDARD, String REGION_CODE, String RESULT_DATA, String TEACHER_CODE, String ACADEMIC_YEAR) {
        // A new progress dialog is created for each submit; it stays up until the callback closes
        // it or the user cancels it.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // Cancelling the dialog, for example with the back key, cancels the request once it has
        // been enqueued. The null check covers a cancel that arrives before
        // createReportCardResoonseCall is assigned below.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (createReportCardResoonseCall != null && createReportCardResoonseCall.isExecuted()) {
                    createReportCardResoonseCall.cancel();
                }
            }
        });
        // The request has an outer envelope holding the access key and request type, with the card
        // fields nested under "data".
        JSONObject jsonObject = new JSONObject();
        try {
            // The card JSON is parsed first so that it nests as an object rather than as an
            // escaped string. If the parse throws, the catch below swallows it before any key is
            // put, and the body sent is "{}".
            JSONObject reportObject = new JSONObject(RESULT_DATA);
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "marksEntryInsert");
            // The card and its identifying codes go together in the data object.
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("STUDENT_CODE", STUDENT_CODE);
            jsonObjectData.put("BRANCH_CODE", BRANCH_CODE);
            jsonObjectData.put("STANDARD", STANDARD);
            jsonObjectData.put("REGION_CODE", REGION_CODE);
            jsonObjectData.put("RESULTDATA", reportObject);
            // Concatenating with "" turns a null teacher id into the text "null" instead of
            // dropping the key.
            jsonObjectData.put("UPDATE_BY_TEACHER", "" + TEACHER_CODE);
            jsonObjectData.put("ACADEMIC_YEAR", ACADEMIC_YEAR);
            jsonObject.put("data", jsonObjectData);
        } catch (Exception e) {

        }
        Log.v(Constants1.TAG, "****Create Report Card Request****");
        // Only the request data is logged, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The call is enqueued asynchronously; on Android, Retrofit by default runs these
        // callbacks on the main thread, which is why they can touch the dialog and finish the
        // activity.
        createReportCardResoonseCall = apiInterface.createReportCard(jsonObject.toString());
        createReportCardResoonseCall.enqueue(new Callback<CreateReportCardResoonse>() {
            @Override
            public void onResponse(Call<CreateReportCardResoonse> call, Response<CreateReportCardResoonse> response) {
                // Retrofit gives a null body for a non-success HTTP status or an empty reply. In
                // that case only the dialog closes: no message is shown and the form stays open.
                CreateReportCardResoonse createReportCardResoonse = response.body();
                // Cancelling the dialog here also runs its cancel listener, which calls cancel on
                // the call that has just completed.
                dialog.cancel();
                if (createReportCardResoonse != null) {
                    String STATUS = createReportCardResoonse.getStatus();
                    // The status test ignores case, so "TRUE" also counts as saved; a missing
                    // status is treated as failure.
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        // Concatenating with "" shows a null message as "null". finish then closes
                        // the form and returns to the screen that opened it.
                        Toast.makeText(getApplicationContext(), "" + createReportCardResoonse.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // A non-true status keeps the form open, with its entries intact, so the
                        // marks can be corrected and submitted again; the server's message is
                        // shown through the shared dialog helper.
                        String MESSAGE = createReportCardResoonse.getMsg();
                        Constants1.showDialog(MESSAGE, getApplicationContext());
                    }

                }
            }

            @Override
            public void onFailure(Call<CreateReportCardResoonse> call, Throwable t) {
                // onFailure covers network errors and cancellation. The dialog close is wrapped
                // because it may already be closed, for example when the user's own cancel
                // triggered the failure.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {

                }
                // The toast shows the Throwable's toString, that is its class name and message,
                // and the form stays open for another try.
                Toast.makeText(getApplicationContext(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the saved card for STUDENT_CODE, which comes from the field, not from a parameter.
     * The boxes are filled only on a status of true; any other status leaves them as the layout gave
     * them. A failed fetch or a null body closes the form, so its blank boxes cannot be submitted
     * over a saved card.
     */
    public void getStudentReportCard(String BRANCH_CODE, String BRANCH_NAME, String STANDARD, String ACADEMIC_YEAR, String REGION_CODE) {
        // A separate progress dialog covers the fetch; its cancel listener reaches the fetch call
        // through its own field.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Please wait..")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The null check covers a cancel before studentReportCardResponseCall is assigned;
                // once the call is enqueued, isExecuted is true and cancel stops it.
                if (studentReportCardResponseCall != null && studentReportCardResponseCall.isExecuted()) {
                    studentReportCardResponseCall.cancel();
                }
            }
        });
        // Same envelope as the submit: access key and request type at the top, identifying codes
        // under "data".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("API_ACCESS_KEY", Constants1.API_KEY);
            jsonObject.put("req_type", "GetMarksEntry");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("STUDENT_CODE", STUDENT_CODE);
            // Only the branch code is concatenated with "", so a null there is sent as "null". For
            // the other values, org.json's put with a null value removes the key, so it would be
            // left out.
            jsonObjectData.put("BRANCH_CODE", "" + BRANCH_CODE);
            jsonObjectData.put("REGION_CODE", REGION_CODE);
            jsonObjectData.put("STANDARD", STANDARD);
            jsonObjectData.put("ACADEMIC_YEAR", ACADEMIC_YEAR);
            jsonObject.put("data", jsonObjectData);
        } catch (Exception e) {

        }
        Log.v(Constants1.TAG, "****Get Student Result****");
        // Only the request data is logged, never the access key
        Log.v(Constants1.TAG, "" + jsonObject.optJSONObject("data"));
        // The call is stored in the field before enqueue so the dialog's cancel listener can find
        // it.
        studentReportCardResponseCall = apiInterface.getStudentReportCard(jsonObject.toString());
        studentReportCardResponseCall.enqueue(new Callback<StudentReportCardResponse>() {
            @Override
            public void onResponse(Call<StudentReportCardResponse> call, Response<StudentReportCardResponse> response) {
                // The body is read before the dialog is closed; both happen on the main thread.
                StudentReportCardResponse studentReportCardResponse = response.body();
                dialog.cancel();
                if (studentReportCardResponse != null) {
                    String STATUS = studentReportCardResponse.getStatus();
                    // Logging the status helps tell an empty saved card apart from a failed fetch;
                    // anything other than "true", in any case, leaves the boxes untouched.
                    Log.v(Constants1.TAG, "Status--->" + STATUS);
                    if (STATUS != null && STATUS.equalsIgnoreCase("true")) {
                        //Update Report Card
                        updateFileds(studentReportCardResponse);
                    }

                } else {
                    //Error
                    Log.v(Constants1.TAG, "Unxpected Error");
                    // A null body is treated like a connection failure: the error dialog is shown
                    // with the application context and the form closes before any entry can be
                    // made.
                    Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
                    finish();
                }

            }

            @Override
            public void onFailure(Call<StudentReportCardResponse> call, Throwable t) {
                // A failed or cancelled fetch shows the connection error and closes the form.
                call.cancel();
                try {
                    dialog.cancel();
                } catch (Exception e) {

                }
                Constants1.showDialog(Constants1.CONNECTION_ERROR, getApplicationContext());
                finish();
            }
        });
    }

    //Get Home Scree
    public void homeIconClick(View view) {
        // Sets Constants1.HOME as the result code before closing, so a caller that started this
        // screen for a result can react to the home choice. The public void signature taking a
        // View is what the layout's onClick attribute needs; nothing in this class calls it.
        setResult(Constants1.HOME);
        finish();
    }

    //Get Back Option
    public void backIconClick(View view) {
        // Closes without saving and without setting a result, so the caller gets the default
        // cancelled result and any unsent entries are lost.
        finish();
    }
}
