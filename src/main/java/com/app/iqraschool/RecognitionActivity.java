/*
 * Shows a list of recognition entries read from a CSV file, downloading a fresh copy when the
 * device is online and otherwise reading a copy cached under BASE_PATH. onCreate hides the content
 * behind a progress bar, then either starts CsvDownloadTask or parses the cached file at once. In
 * both paths parseDataFile fills recognitionArrayList, and resetData inflates one row per entry
 * into contentLayout. When neither a download nor a cached file is available, a network error
 * dialog closes the screen. An EXIT_APP result from child screens is passed back up.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;

import com.app.animation.ActivityAnimator;
import com.app.beans.Recognition;
import com.app.fonts.AxisBoldTextView;
import com.app.fonts.AxisTextView;
import com.app.utils.Constants1;
import com.app.utils.HttpDownloadUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class RecognitionActivity extends Activity {

    public int REQ_ID = -1;
    String FILE_PATH = "", URL_PATH = "";
    AxisBoldTextView title;
    AxisTextView link;

    LinearLayout contentLayout;

    /**
     * parseDataFile appends to this list and nothing in this class clears it.
     */
    ArrayList<Recognition> recognitionArrayList = new ArrayList<Recognition>();
    /**
     * These parallel arrays are sized in resetData to totalItem, and index i in each one belongs
     * to the same row.
     */
    AxisTextView[] dateText;
    AxisBoldTextView[] titleText;
    AxisTextView[] descText;
    View[] viewView;
    int totalItem;

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_recognition);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.GONE);

        // FILE_PATH is both where the download is written and the cache read on later offline
        // launches.
        FILE_PATH = Constants1.BASE_PATH + "/recognition.csv";
        URL_PATH = Constants1.BASE_URL + "/content/recognition.csv";

        Log.v(Constants1.TAG, "FILE PATH----> " + FILE_PATH + " URL PATH--->" + URL_PATH);

        if (!new File(Constants1.BASE_PATH).exists())
            new File(Constants1.BASE_PATH).mkdir();

        // Online, the list is built in onPostExecute after the background download; offline, only
        // a file left from an earlier run can be shown.
        if (Constants1.isNetworkAvailable(this)) {
            new CsvDownloadTask().execute();
        } else {
            if (new File(FILE_PATH).exists()) {
                progressBar.setVisibility(View.GONE);

                parseDataFile(Constants1.BASE_PATH + "/recognition.csv");

                resetData("");

                contentLayout.setVisibility(View.VISIBLE);
            } else {
                netWorkError();
            }
        }
    }

    /**
     * The dialog's OK button finishes the activity, because this screen has nothing to display
     * without data.
     */
    public void netWorkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Network Error")
                .setMessage("It seems you do not have Internet connection or no offline content is available. Kindly connect with active internet connection and try again.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only EXIT_APP is forwarded to the caller; other result codes keep this screen open.
        switch (resultCode) {
            case Constants1.EXIT_APP:
                setResult(resultCode);
                finish();
                break;
        }
    }

    /**
     * Opens VideoListActivity with pos as the "id" extra and runs the transition by looking up
     * appearTopLeftAnimation through reflection; if the lookup or the call fails, the exception is
     * swallowed and no animation plays.
     */
    public void callAct(int pos) {
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setClass(this, VideoListActivity.class);
        in.putExtra("id", pos);
        startActivityForResult(in, Constants1.START_ACT);
        ActivityAnimator anim = new ActivityAnimator();

        try {
            Method method = anim.getClass().getMethod("appearTopLeftAnimation", Activity.class);
            method.invoke(anim, this);
        } catch (Exception e) {
        }
    }

    public void resetData(String query) {
        // Every call rebuilds the rows from scratch: it resizes the arrays to the list size and
        // empties contentLayout first, so rows are not duplicated.
        totalItem = recognitionArrayList.size();

        viewView = new View[totalItem];
        dateText = new AxisTextView[totalItem];
        titleText = new AxisBoldTextView[totalItem];
        descText = new AxisTextView[totalItem];

        contentLayout.removeAllViews();

        for (int i = 0; i < totalItem; i++) {
            final Recognition recognition = recognitionArrayList.get(i);

            viewView[i] = View.inflate(this, R.layout.inflate_recognition_list, null);

            titleText[i] = (AxisBoldTextView) viewView[i].findViewById(R.id.title);
            descText[i] = (AxisTextView) viewView[i].findViewById(R.id.Desc);
            dateText[i] = (AxisTextView) viewView[i].findViewById(R.id.date);


            // A blank or whitespace-only query shows every row; otherwise rows whose title lacks
            // the query, ignoring case, are still added but hidden, e.g. "art" keeps "Art Fair"
            // and hides "Sports Day".
            if (query.trim().length() != 0) {
                if (!recognition.getTITLE().toLowerCase().contains(query.toLowerCase())) {
                    viewView[i].setVisibility(View.GONE);
                }
            }

            titleText[i].setText(recognition.getTITLE());
            dateText[i].setText("Published on: " + recognition.getDATE());
            descText[i].setText("" + recognition.getDESC());

            contentLayout.addView(viewView[i]);
        }
    }

    /**
     * Reads rows with CSVReader and maps columns 0 to 3 to SR, TITLE, DESC and DATE. A row with
     * fewer than four columns throws, and the generic handler stops parsing with the same toast;
     * rows already added stay in the list.
     */
    public void parseDataFile(String csvfileString) {
        int count = 0;
        CSVReader reader = null;
        try {
            Recognition recognition;
            File csvfile = new File(csvfileString);

            reader = new CSVReader(new FileReader(csvfile));
            String[] nextLine;

            while ((nextLine = reader.readNext()) != null) {
                // count is used only to skip the first row.
                if (count != 0) {
                    // the first row is the header and is skipped
                    recognition = new Recognition();
                    recognition.setSR(nextLine[0]);
                    recognition.setTITLE(nextLine[1]);
                    recognition.setDESC(nextLine[2]);
                    recognition.setDATE(nextLine[3]);

                    System.out.println(nextLine[0] + " -------------------------------------------");
                    System.out.println("Title : " + nextLine[1]);
                    System.out.println("Publish Date : " + nextLine[2]);
                    System.out.println("Video ID : " + nextLine[3]);
                    System.out.println(" -------------------------------------------");

                    recognitionArrayList.add(recognition);
                }

                count++;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // A failure to close is ignored, since the rows are already collected.
                if (reader != null) reader.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Runs the download off the UI thread. doInBackground returns the utility's response, or
     * "Error" when it throws, and onPostExecute builds the list on the UI thread.
     */
    private class CsvDownloadTask extends AsyncTask<String, String, String> {
        String response = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.v(Constants1.TAG, "BASE URL--->" + URL_PATH);
                response = HttpDownloadUtility.downloadFile(URL_PATH, FILE_PATH);
                Log.v(Constants1.TAG, "response--->" + response);
            } catch (Exception e) {
                Log.v(Constants1.TAG, "" + e);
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

            // Whether the list appears depends on FILE_PATH existing, not on the response text.
            if (new File(FILE_PATH).exists()) {
                parseDataFile(Constants1.BASE_PATH + "/recognition.csv");

                resetData("");

                contentLayout.setVisibility(View.VISIBLE);

                if (response.contains("false")) {
                }
            } else {
                // The error dialog appears only when the network is unavailable at this point;
                // otherwise the progress bar is simply hidden.
                if (!Constants1.isNetworkAvailable(RecognitionActivity.this)) {
                    netWorkError();
                }
            }
        }
    }
}
