/*
 * Shows the circulars for the user's stored region. onCreate builds two parallel region lists.
 * When the network is up it runs CsvDownloadTask to fetch a CSV; otherwise it shows a message.
 * After the download, parseDataFile filters the rows by region into circularList, and resetData
 * turns that list into one inflated row view each inside contentLayout. A side drawer opens other
 * screens, and an EXIT_APP result from any screen started here is passed back up so the whole
 * chain closes.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;

import com.app.adapters.NavDrawerListAdapter;
import com.app.animation.ActivityAnimator;
import com.app.beans.CircularBean;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.Constants1;
import com.app.utils.HttpDownloadUtility;
import com.app.utils.NavDrawerItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Vector;

import static com.app.utils.Constants1.*;

public class CircularActivity extends Activity {
    DrawerLayout drawer_layout;
    /**
     * regionBeansName and regionBeansAbbrivations are parallel lists: one index gives a region's
     * display name and its CSV code, and the stored "regionID" preference indexes both. The order
     * of the add calls in onCreate fixes this mapping, so inserting an entry mid-list shifts the
     * meaning of every stored index.
     */
    Vector regionBeansName = new Vector();
    Vector regionBeansAbbrivations = new Vector();
    /**
     * Filled by parseDataFile and read by resetData; it is cleared at the start of each parse.
     */
    ArrayList<CircularBean> circularList = new ArrayList<>();
    ProgressBar progressBar;
    LinearLayout contentLayout;
    AxisBoldTextView title;
    AxisTextView messageLayout;
    /**
     * Set in onCreate before CsvDownloadTask starts, because the task reads both on its background
     * thread.
     */
    String FILE_PATH = "";
    String URL_PATH = "";
    int REQ_ID = -1;
    /**
     * Becomes true in onPostExecute once the downloaded file is found on disk.
     */
    boolean circularDownload = false;
    /**
     * Sized to the circular count in resetData; slot i holds the views of the row for
     * circularList.get(i).
     */
    View viewView[];
    AxisTextView dateText[], descText[],link;
    AxisBoldTextView titleText[];
    int totalItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which Android enforces by
        // throwing.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_circular);
        title = (AxisBoldTextView) findViewById(R.id.title);
        messageLayout = (AxisTextView) findViewById(R.id.messageLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The spinner stays up and the list stays hidden until data arrives or an error message
        // replaces it.
        progressBar.setVisibility(View.VISIBLE);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.GONE);

        // Index 0 is Mumbai/MUM and index 10 is Other Region/OR; for example, a stored regionID of
        // 3 means "Karnataka" in the title and "KAR" in CSV matching.
        regionBeansName.add("Mumbai");
        regionBeansAbbrivations.add("MUM");

        regionBeansName.add("Maharashtra");
        regionBeansAbbrivations.add("MAH");

        regionBeansName.add("Telangana");
        regionBeansAbbrivations.add("TEL");

        regionBeansName.add("Karnataka");
        regionBeansAbbrivations.add("KAR");

        regionBeansName.add("Jammu");
        regionBeansAbbrivations.add("JAM");

        regionBeansName.add("Kashmir");
        regionBeansAbbrivations.add("KAS");

        regionBeansName.add("Bihar");
        regionBeansAbbrivations.add("BIH");

        regionBeansName.add("Tamil nadu");
        regionBeansAbbrivations.add("TN");

        regionBeansName.add("Delhi");
        regionBeansAbbrivations.add("DEL");

        regionBeansName.add("Uttar pardesh");
        regionBeansAbbrivations.add("UP");

        regionBeansName.add("Other Region");
        regionBeansAbbrivations.add("OR");


        progressBar.setVisibility(View.VISIBLE);
        // The download writes to FILE_PATH, and parseDataFile later reads the same path, rebuilt
        // from BASE_PATH.
        FILE_PATH = BASE_PATH + "/" + "circular" + ".csv";
        URL_PATH = BASE_URL + "/content/Circular/" + "circular" + ".csv";
        title = (AxisBoldTextView) findViewById(R.id.title);
        // The stored regionID must be an index from 0 to 10 here; Vector.get throws on the -1
        // default.
        title.setText("Circular - " + regionBeansName.get(sp.getInt("regionID", -1)).toString());
        // With a file already downloaded the list is built from disk without any network access.
        // Otherwise it downloads when the network is up, or hides the spinner and shows an offline
        // message.
        if (circularDownload) {
            parseDataFile(BASE_PATH + "/" + "circular" + ".csv");
            contentLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            resetData("");
        } else {
            if (isNetworkAvailable(this)) {
                new CsvDownloadTask().execute();
            } else {
                progressBar.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                messageLayout.setText("It seems you don't have active internet connection. Please connect with internet ad try again!!");
            }
        }

        // The drawer is wired up on every path, whether the data loaded or not.
        initSideMenu();
    }

    public void initSideMenu() {
        drawer_layout=(DrawerLayout) findViewById(R.id.drawer_layout);

        ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();

        // adding nav drawer items to array
        navDrawerItems.add(new NavDrawerItem(ABOUT_US, R.drawable.aboutus_icon_menu));
        // An item is dropped only when REQ_ID equals that screen's id; REQ_ID keeps its initial -1
        // in this class.
        if (REQ_ID != GALLARY_ID)
            navDrawerItems.add(new NavDrawerItem(GALLERY, R.drawable.gallery_icon_menu));
        if (REQ_ID != VIDEO_ID)
            navDrawerItems.add(new NavDrawerItem(Video, R.drawable.video_icon_menu));
        // Feedback
        if (REQ_ID != FEEDBACK_ID)
            navDrawerItems.add(new NavDrawerItem(RECOGNITION, R.drawable.feedback_icon_menu));
        if (REQ_ID != SPEECHES_ID)
            navDrawerItems.add(new NavDrawerItem(OUR_BRANCHES, R.drawable.speeches_icon_menu));
        // Add Contact US
        navDrawerItems.add(new NavDrawerItem(Contact_us, R.drawable.contactus_icon_menu));
        navDrawerItems.add(new NavDrawerItem(About_Dev, R.drawable.developer_icon));
        navDrawerItems.add(new NavDrawerItem(Rate, R.drawable.rateus_icon));
        navDrawerItems.add(new NavDrawerItem(Share, R.drawable.share_icon));
        navDrawerItems.add(new NavDrawerItem(Exit, R.drawable.exit_icon));
        // setting the nav drawer list adapter
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(),
                navDrawerItems);
        // The click handler reads titles back from this same navDrawerItems list by position, so
        // the adapter and the lookup must share one list.
        mDrawerList.setAdapter(adapter);

        // Capture button clicks on side menu
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The action is chosen by comparing the item's title with the menu constants,
                // ignoring case, so a renamed constant must still match the label added above.
                NavDrawerItem nav = navDrawerItems.get(position);
                String TITLE = nav.title;
                if (TITLE.equalsIgnoreCase(ABOUT_US)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(CircularActivity.this, AboutUS.class);
                    startActivityForResult(intent, START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    // The animation is invoked by reflection, and any exception is swallowed, so
                    // the screen still opens without it.
                    try {
                        anim.getClass()
                                .getMethod("appearTopLeftAnimation", android.app.Activity.class)
                                .invoke(anim, CircularActivity.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(GALLERY)) {
                    // Gallery and Video both open VideoListActivity through callAct and differ
                    // only in the id extra.
                    callAct(GALLARY_ID);
                } else if (TITLE.equalsIgnoreCase(Video)) {

                    callAct(VIDEO_ID);
                } else if (TITLE.equalsIgnoreCase(RECOGNITION)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(CircularActivity.this, RecognitionActivity.class);
                    startActivityForResult(intent, START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        anim.getClass()
                                .getMethod("appearTopLeftAnimation", android.app.Activity.class)
                                .invoke(anim, CircularActivity.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(OUR_BRANCHES)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(CircularActivity.this, OurBranches.class);
                    startActivityForResult(intent, START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        anim.getClass()
                                .getMethod("appearTopLeftAnimation", android.app.Activity.class)
                                .invoke(anim, CircularActivity.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(Contact_us)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(CircularActivity.this, ContactUs.class);
                    startActivityForResult(intent, START_ACT);
                    ActivityAnimator anim = new ActivityAnimator();
                    try {
                        anim.getClass()
                                .getMethod("appearTopLeftAnimation", android.app.Activity.class)
                                .invoke(anim, CircularActivity.this);
                    } catch (Exception e) {
                    }
                } else if (TITLE.equalsIgnoreCase(Share)) {
                    Constants1.startShareAct(CircularActivity.this);
                } else if (TITLE.equalsIgnoreCase(Rate)) {
                    Constants1.startRateUsAct(CircularActivity.this);
                } else if (TITLE.equalsIgnoreCase(About_Dev)) {
                    Constants1.showAboutDeveloper(CircularActivity.this);
                } else if (TITLE.equalsIgnoreCase(Exit)) {
                    // EXIT_APP is returned so that the caller's own onActivityResult finishes it
                    // as well.
                    setResult(Constants1.EXIT_APP);
                    finish();
                }
                // The drawer closes after every click, Exit included.
                drawer_layout.closeDrawer(Gravity.END);
            }
        });
        findViewById(R.id.sideicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer_layout.openDrawer(Gravity.END);
            }
        });


    }
    /**
     * Opens VideoListActivity with pos as the "id" extra and a request code of START_ACT, so any
     * exit result comes back through onActivityResult.
     */
    public void callAct(int pos) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(CircularActivity.this, VideoListActivity.class);
        intent.putExtra("id", pos);
        startActivityForResult(intent, START_ACT);
        ActivityAnimator anim = new ActivityAnimator();
        try {
            anim.getClass()
                    .getMethod("appearTopLeftAnimation", android.app.Activity.class)
                    .invoke(anim, CircularActivity.this);
        } catch (Exception e) {
        }

    }
    /**
     * Only EXIT_APP is acted on: it is handed up unchanged and this screen closes, unwinding the
     * stack one activity at a time. Other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == EXIT_APP) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * The dialog's OK button closes this activity, since nothing can be shown without data.
     */
    public void netWorkError() {
        new AlertDialog.Builder(this)
                .setTitle("Network Error")
                .setMessage(

                        "It seems you do not have Internet connection. Kindly connect with active internet connection and try again."
                )
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }

                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Rebuilds the list UI from circularList. removeAllViews runs first, so a repeated call
     * replaces the rows rather than appending to them. After the loop, count equals totalItem; for
     * example, three matched rows give three inflated views and a visible list, while zero rows
     * show the "no circular" message and hide the spinner.
     */
    public void resetData(String text) {

        totalItem = circularList.size();
        viewView = new View[totalItem];
        dateText = new AxisTextView[totalItem];
        titleText = new AxisBoldTextView[totalItem];
        descText = new AxisTextView[totalItem];
        contentLayout.removeAllViews();
        int count = 0;
        for (int i = 0; i < totalItem; i++) {
            CircularBean circular = circularList.get(i);
            // Each row reuses the inflate_recognition_list layout and fills its title, date and
            // Desc views.
            viewView[i] = View.inflate(this, R.layout.inflate_recognition_list, null);
            titleText[i] = (AxisBoldTextView) viewView[i].findViewById(R.id.title);
            descText[i] = (AxisTextView) viewView[i].findViewById(R.id.Desc);
            dateText[i] = (AxisTextView) viewView[i].findViewById(R.id.date);
            count++;


            titleText[i].setText(circular.getTITLE());
            dateText[i].setText("Published on: "+ circular.getPUBLISHDATE());
            // Concatenating with "" makes a null description appear as the text "null" rather than
            // throwing.
            descText[i].setText("" + circular.getDESC());

            contentLayout.addView(viewView[i]);
        }
        if (count != 0) {
            contentLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            messageLayout.setText("Currently there is no circular/ notice is avilable for you Region!!");
        }


    }

    /**
     * Downloads URL_PATH to FILE_PATH off the main thread. The result is judged on the UI thread
     * in onPostExecute by whether the file exists, not by the returned string.
     */
    private class CsvDownloadTask extends AsyncTask<String, String, String> {

        String response = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.v(TAG, "BASE URL--->" + URL_PATH);
                response = HttpDownloadUtility.downloadFile(URL_PATH, FILE_PATH);
                Log.v(TAG, "response--->" + response);
            } catch (Exception e) {
                Log.v(TAG,""+e);
                // Any exception becomes the string "Error" and is logged, so the task itself never
                // fails.
                response = "Error";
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
            progressBar.setVisibility(View.GONE);
            // A file already at FILE_PATH from an earlier run also takes this branch, even if this
            // download failed.
            if (new File(FILE_PATH).exists()) {
                circularDownload = true;
                parseDataFile(BASE_PATH + "/" + "circular" + ".csv");
                // The list is hidden first; resetData makes it visible only when at least one row
                // matched.
                contentLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                resetData("");
                if (response.contains("false")) {
                }
            } else {
                // The dialog appears only when the network is down. If the file is missing with
                // the network up, the message line says the download failed.
                if (!isNetworkAvailable(CircularActivity.this)) {
                    netWorkError();
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                    messageLayout.setText("Unable to download the circulars; please try again later!!");
                }
            }
        }
    }

    /**
     * Clears circularList, then reads the CSV row by row. Columns 0 to 4 are region code, region
     * name, title, description and publish date. A row is kept when column 0 is "ALL" or equals
     * the current region's code; for example, with regionID 1 a row starting "mah" is kept and one
     * starting "KAR" is dropped. If reading fails partway, a toast appears, and the rows added
     * before the failure stay in the list. The reader is closed in finally on every path.
     */
    public void parseDataFile(String csvfileString) {
        CSVReader reader = null;
        try {
            circularList.clear();
            File csvfile = new File(csvfileString);
            reader = new CSVReader(new FileReader(csvfile));

            String[] nextLine;
            int count = 0;
            // first line is the header row and is skipped
            while ((nextLine = reader.readNext()) != null) {
                System.out.println("DDDDDDDDDDDDDDDDDDDDDD");
                // The count check runs first, so row 0, the header, is never matched. Region
                // matching ignores case and compares column 0 with the abbreviation at the stored
                // regionID. A row with fewer than five columns is skipped.
                if ((count != 0) && nextLine.length >= 5 && (nextLine[0].equalsIgnoreCase("ALL") ||nextLine[0].equalsIgnoreCase(regionBeansAbbrivations.get(sp.getInt("regionID", -1)).toString()))) {
                    CircularBean  circular = new CircularBean();
                    circular.setREGIONABBR(nextLine[0]);
                    circular.setRIGIONNAME(nextLine[1]);
                    circular.setTITLE(nextLine[2]);
                    circular.setDESC(nextLine[3]);
                    circular.setPUBLISHDATE(nextLine[4]);

                    System.out.println(nextLine[0] + " -------------------------------------------");
                    System.out.println("REGION NAME : " + nextLine[1]);
                    System.out.println("TITLE : " + nextLine[2]);
                    System.out.println("DESC : " + nextLine[3]);
                    System.out.println(" -------------------------------------------");


                    circularList.add(circular);
                }

                // count grows for every row, skipped ones too, so only the first physical row is
                // treated as the header.
                count++;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both catch branches show the same toast, so an unreadable row and a missing file
            // look alike to the user.
            Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Back closes the screen with no result, while home returns HOME so the caller can react.
     */
    public void backIconClick(View view) {
        finish();
    }

    public void homeIconClick(View view) {
        setResult(HOME);
        finish();
    }
}
