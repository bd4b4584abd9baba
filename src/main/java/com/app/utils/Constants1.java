/*
 * Holds app-wide constants, shared mutable settings and static helpers for an Android school app:
 * preference keys, branch and class lists, fee and classwork tables, and helpers for dates, number
 * formatting, dialogs, sharing and network checks. Every member is static, so fields such as sp,
 * editor, tf, LOGIN_TYPE, START_ACT and VIEW_TYPE act as process-wide state that any screen can
 * read or overwrite. initSharedPref has to run before code touches sp or editor, because both stay
 * null until it does. Several groups of arrays have matching lengths and share index positions, so
 * an entry added to one needs a matching entry in the others. The date helpers build a fresh
 * SimpleDateFormat on each call, using the device's default locale and time zone.
 */
package com.app.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.app.fonts.AxisBoldTextView;
import com.app.iqraschool.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lint check is suppressed because every SimpleDateFormat here is built without a Locale, so
 * month names and digits follow the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public class Constants1 {
    /**
     * Shared preferences handle and its editor, created once by initSharedPref and reused by every
     * caller afterwards; both are null until that first call.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static final int LIVE = 1;
    public static final int UAT = 0;

    /**
     * Chooses between the two build targets above; only these two int values are defined for it.
     */
    public static final int BUILD_TYPE = UAT;
    /**
     * Mutable, zero until some caller stores a measured size here.
     */
    public static int width = 0, height = 0;
    static Typeface tf_arabic;
    public static String[] ACADEMIC_YEAR_LIST = {"2019-2020", "2020-2021", "2021-2022"};
    public static String RESULT_DEFAULT_VALUE = "-";
    public static String IQRA_ADMIN_EMAIL = "admin@mail.example";
    /**
     * Index 0 holds the word "Select" instead of an address, so code that needs a real address has
     * to skip position 0.
     */
    public static String[] ADMIN_EMAILIDS = {"Select", "staff1@mail.example", "staff2@mail.example",
            "staff3@mail.example", "staff3@mail.example", "staff4@mail.example", "staff5@mail.example"
            , "staff6@mail.example", "staff7@mail.example", "staff5@mail.example", "staff5@mail.example"
            , "staff6@mail.example"};
    public static String PREF_NAME_ACADEMIC_LIST = "ACADMIC_LIST";
    public static String CONNECTION_ERROR = "Unable to connect with Server! Please try again";
    public static String CLICK_HERE_MESSAGE = "Click here to refresh!!";
    public static String CURRENT_ACEDMIC_YEAR = "";

    public static String KEY_ADMIN_CODE = "ADMIN_CODE";
    public static String KEY_ADMINISLOGIN_STATUS = "ADMINLOGINSTATUS";
    public static String KEY_ADMINNAME = "ADMININAME";
    public static String KEY_ADMINBRANCH_NAME = "ADMINBRANCHNAME";
    public static String KEY_ADMINBRANCH_CODE = "ADMINBRANCHCODE";
    public static String KEY_ADMIN_REGION_NAME = "ADMINREGIONNAME";
    public static String KEY_ADMIN_REGION_CODE = "ADMINREGIONCODE";

    public static String KEY_ADMINSTANDARDNAME = "ADMINSTANDARDNAME";
    public static String KEY_ADMINSTANDARDCODE = "ADMINSTANDARDCODE";

    public static String KEY_HOUSERID = "HOUSERID";
    public static String KEY_HOISLOGIN_STATUS = "HOLOGINSTATUS";
    public static String KEY_HONAME = "HONAME";

    public static String KEY_PARENTMOBILE = "PARENTMOBILE";
    public static String KEY_PARENTISLOGIN_STATUS = "PARENTLOGINSTATUS";
    public static String KEY_PARENTNAME = "PARENTNAME";
    public static String KEY_PARENTBRANCH_NAME = "PARENTBRANCHNAME";
    public static String KEY_PARENTBRANCH_CODE = "PARENTBRANCHCODE";
    public static String KEY_PARENTREGIONCODE = "PARENTREGIONCODE";
    public static String KEY_PARENTREGION_NAME = "PARENTREGIONNAME";
    public static String KEY_PARENTLOGINRESPONSE = "PARENTLOGINRESPONSE";
    public static String KEY_PARENT_LOGINSTUDENTCODE = "PARENTLOGINSTUDENTCODE";

    public static String KEY_TEACHERUSERID = "TEACHERUSERID";
    public static String KEY_TEACHERISLOGIN_STATUS = "TEACHERLOGINSTATUS";
    public static String KEY_TEACHERNAME = "TEACHERNAME";

    public static String KEY_TEACHERBRANCHNAME = "TEACHERBRANCHNAME";
    public static String KEY_TEACHERBRANCHCODE = "TEACHERBRANCHCODE";
    public static String KEY_TEACHEREGIONNAME = "TEACHERREGIONNAME";
    public static String KEY_TEACHERSTANDARD = "TECHARSTANDARD";
    public static String KEY_TEACHERREGIONCODE = "TEACHERREGIONCODE";

    public static String KEY_RM_REGION_ID = "RM_REGION_ID";
    public static String KEY_RM_REGION_CODE = "RM_REGION_CODE";
    public static String KEY_RM_REGION_NAME = "RM_REGION_NAME";
    public static String KEY_RM_NAME = "RM_NAME";
    public static String KEY_RM_CODE = "RM_CODE";
    public static String KEY_RM_LOGIN_STATUS = "RM_LOGIN_STATUS";

    public static String KEY_EMAIL_ID = "KEY_EMAIL_ID";

    /**
     * Starts at 0, which matches none of the LOGIN_* codes below, so it reads as "no login type
     * set" until a caller assigns one of the values 1 to 5.
     */
    public static int LOGIN_TYPE = 0;
    public static int LOGIN_ADMIN = 1;
    public static int LOGIN_HO = 2;
    public static int LOGIN_TEACHER = 3;
    public static int LOGIN_PARENT = 4;
    public static int LOGIN_RM = 5;


    public static String ABOUT_US = "About us";
    public static String GALLERY = "Gallery";
    public static String Video = "Video";
    public static String RECOGNITION = "Recognition";
    public static String OUR_BRANCHES = "Our Branches";
    public static String Contact_us = "Contact us";
    public static String About_Dev = "About Developer";
    public static String Rate = "Rate App";
    public static String Share = "Share App";
    public static String Exit = "Exit";

    public static String TOASTCOLOR = "#6E6E70";
    public static String TOASTCOLOR_TEXT = "#FFFFFF";
    public static String prefName_fav = "pref_fav1";
    /**
     * Can be overridden at startup through the JVM system property iqra.content.url; without that
     * property the built-in server address is used.
     */
    public static String BASE_URL = System.getProperty("iqra.content.url", "https://school-server.example/digiclass/App");
    public static String prefName = "pref1";
    public static String RATE_ID = "com.app.iqraschool";
    public static String NETWORK_ERROR = "It seems you don't have active internet connection or unable to connect to the server.\n\nClick here to retry!!";
    /**
     * Typeface cache filled lazily by setFont_helvetica, so the font asset is loaded at most once
     * per process.
     */
    static Typeface tf = null;
    public static int fontSize = 15;
    public static String TAG = "IQRAMobileApp";


    /**
     * Holds 54 names, the same count as BRANHC_PHONE and BRANCH_ADDRESS, so one index picks
     * matching entries from all three arrays.
     */
    public static String[] BRANCH_NAME = {"HEAD OFFICE", "MAHIM", "KURLA", "SAKINAKA", "ANDHERI", "ANDHERI (CHAKALA)", "MIRA ROAD", "MUMBRA", "MALAD", "KALYAN", "BHIWANDI", "PADGHA", "NERUL", "TALOJA"
            , "NERAL", "MHASLA", "CHIPLUN", "ROHA", "RATNAGIRI", "NASIK", "MALEGAON", "DHULE", "AURANGABAD", "PAITHAN", "PUNE", "DAPOLI", "JODBHAVI PETH", "LOKMANYA NAGAR", "BANDLAGUDA"
            , "MEHDIPATNAM", "KAMA REDDY NAGAR", "SECUNDERABAD", "MAHBUB NAGAR", "MUSHEERABAD", "QAMAR COLONY", "PUTTUR", "MANGELORE", "MELKAR", "MADIKERI"
            , "DODA", "KISHTWAR", "BHADERWAH", "BAGHI MEHTAB", "HABAK", "LETHPORA", "KANIHAMA", "CHENNAI", "COIMBATOR", "ADHIRAMPATNAM", "OOTY", "ZAKIRNAGAR", "SHAHEEN BAGH", "DALMANDI", "KOYLA BAZAR"};

    public static String[] BRANHC_PHONE = {"555-0101", "555-0102", "555-0103", "555-0104", "555-0105", "555-0106", "555-0107", "555-0108",
            "555-0109", "555-0110", "555-0111", "555-0112", "555-0113", "555-0114", "555-0115", "555-0116", "555-0117"
            , "555-0118", "555-0119", "555-0120", "555-0121", "555-0122", "555-0123", "555-0124", "555-0125", "555-0126", "555-0127", "555-0128", "555-0129", "555-0130", "555-0131", "555-0132", "555-0133"
            , "555-0134", "555-0135", "555-0136", "555-0137", "555-0138", "555-0139", "555-0140", "555-0141", "555-0142", "555-0143", "555-0144", "555-0145", "555-0146"
            , "555-0147", "555-0148", "555-0149", "555-0150", "555-0151", "555-0152", "555-0153", "555-0154"};

    public static String[] BRANCH_ADDRESS = {"1 SAMPLE ROAD, SAMPLE CITY - 000001.",
            "2 SAMPLE ROAD, SAMPLE CITY - 000002.",
            "3 SAMPLE ROAD, SAMPLE CITY - 000003.",
            "4 SAMPLE ROAD, SAMPLE CITY - 000004.",
            "5 SAMPLE ROAD, SAMPLE CITY - 000005.",
            "6 SAMPLE ROAD, SAMPLE CITY - 000006.",
            "7 SAMPLE ROAD, SAMPLE CITY - 000007.",
            "8 SAMPLE ROAD, SAMPLE CITY - 000008.",
            "9 SAMPLE ROAD, SAMPLE CITY - 000009.",
            "10 SAMPLE ROAD, SAMPLE CITY - 000010.",
            "11 SAMPLE ROAD, SAMPLE CITY - 000011.",
            "12 SAMPLE ROAD, SAMPLE CITY - 000012.",
            "13 SAMPLE ROAD, SAMPLE CITY - 000013.",
            "14 SAMPLE ROAD, SAMPLE CITY - 000014.",
            "15 SAMPLE ROAD, SAMPLE CITY - 000015.",
            "16 SAMPLE ROAD, SAMPLE CITY - 000016.",
            "17 SAMPLE ROAD, SAMPLE CITY - 000017.",
            "18 SAMPLE ROAD, SAMPLE CITY - 000018.",
            "19 SAMPLE ROAD, SAMPLE CITY - 000019.",
            "20 SAMPLE ROAD, SAMPLE CITY - 000020.",
            "21 SAMPLE ROAD, SAMPLE CITY - 000021.",
            "22 SAMPLE ROAD, SAMPLE CITY - 000022.",
            "23 SAMPLE ROAD, SAMPLE CITY - 000023.",
            "24 SAMPLE ROAD, SAMPLE CITY - 000024.",
            "25 SAMPLE ROAD, SAMPLE CITY - 000025.",
            "26 SAMPLE ROAD, SAMPLE CITY - 000026.",
            "27 SAMPLE ROAD, SAMPLE CITY - 000027.",
            "28 SAMPLE ROAD, SAMPLE CITY - 000028.",
            "29 SAMPLE ROAD, SAMPLE CITY - 000029.",
            "30 SAMPLE ROAD, SAMPLE CITY - 000030.",
            "31 SAMPLE ROAD, SAMPLE CITY - 000031.",
            "32 SAMPLE ROAD, SAMPLE CITY - 000032.",
            "33 SAMPLE ROAD, SAMPLE CITY - 000033.",
            "34 SAMPLE ROAD, SAMPLE CITY - 000034.",
            "35 SAMPLE ROAD, SAMPLE CITY - 000035.",
            "36 SAMPLE ROAD, SAMPLE CITY - 000036.",
            "37 SAMPLE ROAD, SAMPLE CITY - 000037.",
            "38 SAMPLE ROAD, SAMPLE CITY - 000038.",
            "39 SAMPLE ROAD, SAMPLE CITY - 000039.",
            "40 SAMPLE ROAD, SAMPLE CITY - 000040.",
            "41 SAMPLE ROAD, SAMPLE CITY - 000041.",
            "42 SAMPLE ROAD, SAMPLE CITY - 000042.",
            "43 SAMPLE ROAD, SAMPLE CITY - 000043.",
            "44 SAMPLE ROAD, SAMPLE CITY - 000044.",
            "45 SAMPLE ROAD, SAMPLE CITY - 000045.",
            "46 SAMPLE ROAD, SAMPLE CITY - 000046.",
            "47 SAMPLE ROAD, SAMPLE CITY - 000047.",
            "48 SAMPLE ROAD, SAMPLE CITY - 000048.",
            "49 SAMPLE ROAD, SAMPLE CITY - 000049.",
            "50 SAMPLE ROAD, SAMPLE CITY - 000050.",
            "51 SAMPLE ROAD, SAMPLE CITY - 000051.",
            "52 SAMPLE ROAD, SAMPLE CITY - 000052.",
            "53 SAMPLE ROAD, SAMPLE CITY - 000053.",
            "54 SAMPLE ROAD, SAMPLE CITY - 000054."
    };
    /**
     * Declared with no rows, so reading any element throws ArrayIndexOutOfBoundsException.
     */
    public static String[][] BRANCHES_LOCATION = {
    };

    public static String[] REGION_COLOR = {"#ED701E", "#FB74ED", "#0B8943", "#9088C0", "#AB490E", "#2BB1B0", "#E2161C", "#93BEEF", "#D093EF", "#664838", "#9B03C7"};


    /**
     * Built during static initialisation from RATE_ID, which works only because RATE_ID is
     * declared earlier in the class; moving RATE_ID below this line would put "null" into the
     * link.
     */
    public static String share_data = "Download official mobile application of Sample Academy from the below mentioned link.\n\nClick here to download: https://play.google.com/store/apps/details?id=" + Constants1.RATE_ID;
    public static String PREF_NAME = "manzilapp";
    public static final int EXIT_APP = 1;
    public static final int HOME = 2;

    /**
     * Starts as HOME and can be switched to EXIT_APP; these are the only two values defined for
     * it.
     */
    public static int START_ACT = HOME;
    /**
     * The ids 0 to 3 line up with positions in HEADER_TITLES and FILES_PATH, so
     * HEADER_TITLES[VIDEO_ID] and FILES_PATH[VIDEO_ID] describe the same section.
     */
    public static int GALLARY_ID = 0;
    public static int VIDEO_ID = 1;
    public static int FEEDBACK_ID = 2;
    public static int SPEECHES_ID = 3;
    /**
     * Both paths are computed once, when the class loads, from the external storage root, so they
     * do not follow later changes to the storage location.
     */
    public static String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IQRAApp";
    public static String BASE_PATH_RECEIPT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyReceipt";

    public static String[] HEADER_TITLES = {"GALLERY", "VIDEO", "FEEDBACK", "TALEEM"};
    public static String[] FILES_PATH = {"/Gallery/master.csv", "/Videos/Videos.csv", "/Feedback/Feedback.csv", "/Speeches/Speeches.csv"};
    public static String[][] REGIONS_LIST = {{"Mumbai", "Mum"}, {"Maharashtra", "MH"}, {"Chennai", "CH"}};
    /**
     * STANDARD, STANDARD_CODE, STANDARD_ROMAN and FOLDER_NAME each hold 15 entries in the same
     * order, so index 0 is the nursery entry in all four and index 14 is the twelfth standard.
     */
    public static String[] STANDARD = {"Nursery", "JR. KG", "SR. KG", "1st Standard", "2nd Standard", "3rd Standard", "4th Standard", "5th Standard",
            "6th Standard", "7th Standard", "8th Standard", "9th Standard", "10th Standard", "11th Standard", "12th Standard"};
    public static String[] STANDARD_CODE = {"Nursery", "Jr Kg", "Sr Kg", "1st Std", "2nd Std", "3rd Std", "4th Std", "5th Std",
            "6th Std", "7th Std", "8th Std", "9th Std", "10th Std", "11th Std", "12th Std"};

    public static String[] STANDARD_ROMAN = {"N", "J", "S", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};
    public static String[] FOLDER_NAME = {"0", "01", "02", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    public static String TYPE_VIEW_ACADEMIC = "ac";
    public static String TYPE_VIEW_ARABIC = "ar";

    public static String TYPE_VIEW_QUESTONPAPER = "paper";

    /**
     * Shared view mode; it starts on the academic type and callers switch it to one of the other
     * TYPE_VIEW_* strings.
     */
    public static String VIEW_TYPE = TYPE_VIEW_ACADEMIC;

    public static String USER_STANDARD = "";
    public static String API_KEY = "YOUR_API_KEY";


    /**
     * FEES_TYPES and FEES_TYPE_CODE both hold 19 entries in the same order, so a display label and
     * its code share an index; for example index 5 pairs "Term 1 Fees" with FEES_TF1.
     */
    public static String[] FEES_TYPES = {"School Dev Fees", "Form Fees", "Admission Fees", "Book Fees", "Uniform Fees",
            "Term 1 Fees", "1st Month Fees", "2nd Month Fees", "3rd Month Fees", "4th Month Fees", "5th Month Fees",
            "6th Month Fees", "Term 2 Fees", "7th Month Fees", "8th Month Fees", "9th Month Fees", "10th Month Fees", "11th Month Fees", "12th Month Fees"
    };

    public static String[] FEES_TYPE_CODE = {"DEVELOPMENT_FEES", "FEES_FORM", "FEES_ADMISSION", "FEES_BOOK", "FEES_UNIFORM",
            "FEES_TF1",
            "MONTH_1_FEES", "MONTH_2_FEES", "MONTH_3_FEES", "MONTH_4_FEES", "MONTH_5_FEES",
            "MONTH_6_FEES",
            "FEES_TF2",
            "MONTH_7_FEES", "MONTH_8_FEES", "MONTH_9_FEES", "MONTH_10_FEES", "MONTH_11_FEES", "MONTH_12_FEES"
    };


    /**
     * Each row is {label, code, flag}. Rows whose code and flag are "NA" are section headings
     * (academic, Arabic, extra) rather than fields. Every other row has a YES or NO flag, and the
     * codes in each section are numbered from 1 upwards.
     */
    public static String[][] CLASSWORK_FIELDS_SECONDARY = {{"ACADEMICS SUBJECTS", "NA", "NA"}, {"English", "ACADEMIC1", "YES"}, {"Mathematics", "ACADEMIC2", "YES"},
            {"Science", "ACADEMIC3", "YES"}, {"MAR/TEL/MAL/KAN/KASHMIRI", "ACADEMIC4", "YES"}, {"Hindi", "ACADEMIC5", "YES"}, {"Social Studies/ EVS", "ACADEMIC6", "YES"},
            {"I.S.E", "ACADEMIC7", "YES"}, {"Activities & Drawing", "ACADEMIC8", "YES"}, {"Urdu", "ACADEMIC9", "YES"},
            {"ICT", "ACADEMIC10", "YES"}, {"Robotics & Mechanics", "ACADEMIC11", "YES"},
            {"Group Discussion", "ACADEMIC12", "YES"},
            {"ACADEMIC_OTHER1", "ACADEMIC13", "NO"}, {"ACADEMIC_OTHER2", "ACADEMIC14", "NO"},
            {"ACADEMIC_OTHER3", "ACADEMIC15", "NO"}, {"ACADEMIC_OTHER4", "ACADEMIC16", "NO"},
            {"ARABIC SUBJECTS", "NA", "NA"}, {"Tahfeez", "ARABIC1", "YES"}, {"Tilawat", "ARABIC2", "YES"}, {"Tajweed & Makhraj", "ARABIC3", "YES"}, {"Tarteel", "ARABIC4", "YES"}, {"Dua", "ARABIC5", "YES"}, {"Arabic Language", "ARABIC6", "YES"}, {"Arabic Conversation", "ARABIC7", "YES"}, {"Arabic Writing", "ARABIC8", "YES"}, {"Arabic Poem", "ARABIC9", "YES"}, {"I.S.A", "ARABIC10", "YES"}, {"ARABIC_OTHER1", "ARABIC11", "NO"}, {"ARABIC_OTHER2", "ARABIC12", "NO"}, {"ARABIC_OTHER3", "ARABIC13", "NO"}, {"ARABIC_OTHER4", "ARABIC14", "NO"}, {"ARABIC_OTHER5", "ARABIC15", "NO"}, {"EXTRA", "NA", "NA"}, {"Notes", "OTHER1", "YES"}, {"OTHER_1", "OTHER2", "NO"}, {"OTHER_2", "OTHER3", "NO"}};


    /**
     * Same three-column layout and "NA" heading rows as CLASSWORK_FIELDS_SECONDARY, but with
     * different subjects, so a given code such as ACADEMIC3 maps to a different label in each
     * table.
     */
    public static String[][] CLASSWORK_FIELDS_PRIMARY = {{"ACADEMICS SUBJECTS", "NA", "NA"},
            {"English", "ACADEMIC1", "YES"}, {"Mathematics", "ACADEMIC2", "YES"}, {"General Knowledge", "ACADEMIC3", "YES"}, {"I.S.E", "ACADEMIC4", "YES"}, {"Poem", "ACADEMIC5", "YES"}, {"Story", "ACADEMIC6", "YES"}, {"English Conversation", "ACADEMIC7", "YES"},
            {"Activity & Drawing", "ACADEMIC8", "YES"}, {"ACADEMIC_OTHER1", "ACADEMIC9", "NO"}, {"ACADEMIC_OTHER2", "ACADEMIC10", "NO"},
            {"ACADEMIC_OTHER3", "ACADEMIC11", "NO"}, {"ACADEMIC_OTHER4", "ACADEMIC12", "NO"},
            {"ACADEMIC_OTHER6", "ACADEMIC13", "NO"}, {"ACADEMIC_OTHER7", "ACADEMIC14", "NO"},
            {"ACADEMIC_OTHER8", "ACADEMIC15", "NO"}, {"ACADEMIC_OTHER9", "ACADEMIC16", "NO"},
            {"ARABIC SUBJECTS", "NA", "NA"},
            {"Tajweed & Makhraj", "ARABIC1", "YES"}, {"Tahfeez", "ARABIC2", "YES"}, {"Dua", "ARABIC3", "YES"}, {"Hadith", "ARABIC4", "YES"},
            {"Asmaul Husna", "ARABIC5", "YES"}, {"Surah Names", "ARABIC6", "YES"}, {"Tip of the tongue", "ARABIC7", "YES"}, {"Arabic Vocabulary", "ARABIC8", "YES"}, {"Arabic Nasheed (POEM)", "ARABIC9", "YES"}, {"Arabic Numbers", "ARABIC10", "YES"}, {"Arabic Conversation", "ARABIC11", "YES"}, {"Arabic Writing", "ARABIC12", "YES"},
            {"ARABIC_OTHER1", "ARABIC13", "NO"}, {"ARABIC_OTHER2", "ARABIC14", "NO"}, {"ARABIC_OTHER3", "ARABIC15", "NO"}, {"EXTRA", "NA", "NA"}, {"Notes", "OTHER1", "YES"}, {"OTHER_1", "OTHER2", "NO"}, {"OTHER_2", "OTHER3", "NO"}};


    /**
     * Formats both counts with getBytesToMBString and joins them with a slash; for example 524288
     * and 2097152 bytes give "0.50Mb/2.00Mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    /**
     * Creates sp and editor only on the first call. Later calls do nothing, even with a different
     * context, so every caller shares the "pref1" file opened first.
     */
    public static void initSharedPref(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(
                    prefName, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }


    /**
     * Divides by 1024 × 1024 and rounds to two decimals, using an English locale so the decimal
     * separator is always a dot; 5242880 bytes gives "5.00Mb", and 0 gives "0.00Mb".
     */
    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }


    /**
     * Loads Helvetica.otf from assets only while the shared tf cache is null, then applies it to
     * the view in bold style.
     */
    public static void setFont_helvetica(TextView t, Context context) {
        if (tf == null)
            tf = Typeface.createFromAsset(context.getAssets(), "Helvetica.otf");
        t.setTypeface(tf, Typeface.BOLD);

    }


    /**
     * Opens a title-less dialog from the about_new layout and fills its title and credits views
     * with HTML-formatted text; tapping outside the dialog closes it.
     */
    public static void showAboutDeveloper(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.about_new);
        // The title view is looked up with an id from the support library's R class rather than
        // the app's R, so the about_new layout has to contain a view using that id or the setText
        // call below fails.
        final AxisBoldTextView title = (AxisBoldTextView) dialog.findViewById(android.support.v4.R.id.title);
        final AxisBoldTextView about_credits = (AxisBoldTextView) dialog.findViewById(R.id.about_credits);
        title.setText(Html.fromHtml("<b><u>About Developer</u></b>"));
        about_credits.setText(Html.fromHtml("<b><u>Name</u></b><br>" +
                "Sample Studio<br>" +
                "<br>" +
                "<b><u>Email</u></b><br>" +
                " contact@studio.example<br>" +
                "<br>" +
                " You may contact us on above mentioned email address. We will glad to assist you.<br>"));


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }


    /**
     * Reports true only when an active network exists and is available; any exception, for example
     * from the system service lookup, is swallowed and the method returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean value = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isAvailable()) {
                value = true; // without an active network the info is null
            }
        } catch (Exception e) {
        }

        return value;

    }


    // Pads the code with leading zeros to at least four characters
    public static String getModifiedRecieptCode(String ID) {


        // Length is measured on the trimmed value, but the untrimmed ID is what gets padded: "7"
        // becomes "0007", "42" becomes "0042", "12345" is returned unchanged, and an empty string
        // becomes "000". A null ID throws NullPointerException.
        return (ID.trim().length() <= 1 ? "000" + ID
                : ID.trim().length() <= 2 ? "00" + ID
                : ID.trim().length() <= 3 ? "0" + ID
                : ID + "");


    }


    /**
     * Reads a raw resource as UTF-8, line by line, and adds '\n' after every line, so non-empty
     * text always ends with a newline. It returns null if the charset is rejected or a read fails;
     * the reader is closed in the finally block either way.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = null;
        try {
            inputreader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                buffreader.close();
            } catch (IOException e) {
            }
        }
        return text.toString();
    }


    public static void startWebStiteAct(Context context) {


    }


    /**
     * Sends share_data as plain text through ACTION_SEND without a chooser; if no app handles the
     * intent, startActivity throws ActivityNotFoundException, which is not caught here.
     */
    public static void startShareAct(Context context) {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, Constants1.share_data);
        context.startActivity(intent);

    }


    public static void startRateUsAct(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + RATE_ID)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + RATE_ID)));
        }

    }


    /**
     * Uses the device time zone and a 24-hour clock, so the result has the shape dd-MM-yyyy
     * HH:mm:ss.
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date now = new Date();
        String strDate = sdfDate.format(now);
        return strDate;
    }


    /**
     * Only logs the current BASE_PATH; nothing is created or checked on storage.
     */
    public static void initSdcardPath(Context context) {

        Log.v(TAG, "BASE_PATH" + BASE_PATH);


    }


    /**
     * Despite its name, shows a short Toast rather than a dialog, and does nothing when the
     * context is null.
     */
    public static void showDialog(String MSG, Context context) {

        if (context != null)
            Toast.makeText(context, MSG, Toast.LENGTH_SHORT).show();


    }


    // Inserts grouping commas: the first after three digits from the right, then every two
    public static String addGroupingCommas(String amount) {

        // Counts characters from the right. A comma goes before the 4th character and then before
        // every later even-numbered one (6th, 8th, ...), and the reversed result is flipped back
        // at the end. Tracing "1234567" builds "765,43,21" and returns "12,34,567". Every
        // character is counted as a digit, so input should hold digits only; an empty string
        // returns an empty string.
        String reversed = "";
        int digitCount = 0;
        for (int i = amount.length() - 1; i >= 0; i--) {
            digitCount = digitCount + 1;
            if (digitCount == 4) {
                reversed = reversed + ",";
            } else if (digitCount % 2 == 0 && digitCount >= 4) {
                reversed = reversed + ",";
            }
            reversed = reversed + amount.charAt(i);
        }
        String grouped = "";
        for (int i = reversed.length() - 1; i >= 0; i--) {
            grouped = grouped + reversed.charAt(i);
        }
        return grouped;

    }


    /**
     * Prints the raw Date to standard output before formatting; the MMM part uses the default
     * locale's short month name.
     */
    public static String getCurrentDateInDDMMMYYYY() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c);

        return formattedDate;
    }

    public static String getCurrentDateInDDMMYYYY() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);

        return formattedDate;
    }


    /**
     * Formats the given Date rather than the current time, so a null argument throws; the result
     * reads as a short month name, a comma and a four-digit year.
     */
    public static String getCurrentDateInMONTH_YEAR(Date c) {

        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("MMM, yyyy");
        String formattedDate = df.format(c);

        return formattedDate;
    }

    public static String getCurrentDateInYYYY_MM_DD() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);

        return formattedDate;
    }


    /**
     * The empty OK listener adds no behaviour; the AlertDialog framework dismisses the dialog when
     * the button is pressed.
     */
    public static void displayDialogAlert(String MSG, String TITLE, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(TITLE)
                .setMessage(MSG)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Builds the same single-OK alert as displayDialogAlert, with no separate cancel button.
     */
    public static void displayDialogAlertAndCancel(String MSG, String TITLE, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(TITLE)
                .setMessage(MSG)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();


    }


    /**
     * Returns null when the input fails to parse; the stack trace is printed and no exception
     * reaches the caller.
     */
    public static String parseDateToYYYY_MM_DD(String time) {
        String inputPattern = "dd/mm/yyyy";
        String outputPattern = "yyyy-mm-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;
        Date date = null;
        try {
            date = inputFormat.parse(time);

            str = outputFormat.format(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return str;
    }

    /**
     * Turns a slash-separated day/month/year string into a two-digit day, a comma, a short month
     * name and a two-digit year. Unparseable input makes it return null.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "dd, MMM yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;
        Date date = null;
        try {
            date = inputFormat.parse(time);

            str = outputFormat.format(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return str;
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into day, short month, year and hours:minutes.
     * Unlike the two parsers above, a failed parse returns an empty string instead of null.
     */
    public static String parseDate(String inputdate) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM, yyyy HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = "";
        Date date = null;
        try {
            date = inputFormat.parse(inputdate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Matches each run of ASCII letters in either case and rewrites it as an upper-case first
     * letter followed by lower-case letters. Other characters split runs and pass through
     * unchanged, so "hELLO wORLD-abc" becomes "Hello World-Abc" and "o'neil" becomes "O'Neil".
     */
    public static String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }


    /**
     * Null or empty input returns false before the pattern runs; otherwise the whole sequence must
     * match Android's EMAIL_ADDRESS pattern, not just part of it.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
