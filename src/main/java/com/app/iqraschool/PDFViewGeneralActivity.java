/*
 * Shows a PDF full screen. It reads the file from a folder on external storage when the intent
 * marks it OFFLINE and the file is present; otherwise it first downloads it from the server into
 * that same folder. onCreate derives the local folder, the file path and the download URL from the
 * intent extras, then calls loadPDF. initializePDFDownload runs the download behind a progress
 * dialog. On completion it flips FILE_TYPE to OFFLINE and calls loadPDF again, so the file is
 * always shown from disk. A failed download or a missing network ends the screen after a dialog.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

public class PDFViewGeneralActivity extends Activity
{
  /**
   * Set from the MAIN_TITLE extra in onCreate.
   */
  AxisBoldTextView title;
  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Bundle.getString returns null for a missing key, so each of these four fields holds null
    // when the launching intent omits that extra.
    this.FILE_NAME = this.getIntent().getExtras().getString("FILE_NAME");
    this.MAIN_TITLE = this.getIntent().getExtras().getString("MAIN_TITLE");
    this.FILE_TYPE = this.getIntent().getExtras().getString("FILE_TYPE");
    this.SUB_PATH = this.getIntent().getExtras().getString("SUB_PATH");
    // The slashes on both sides let SUB_PATH be appended directly: a SUB_PATH of "books" gives the
    // external root plus "/IQRAApp/books".
    this.BASE_SERVERFILEPATH = "/IQRAApp/";
    // Directory for the app's files
    if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IQRAApp").exists()) {
      // mkdir creates only the last path segment, so this parent folder has to exist before the
      // sub-path folder below can be made.
      new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/IQRAApp").mkdir();
    }
    this.SDCARD_PATH =
        Environment.getExternalStorageDirectory().getAbsolutePath() + this.BASE_SERVERFILEPATH + this.SUB_PATH;
    // With SUB_PATH "books" and FILE_NAME "a.pdf", this is ".../IQRAApp/books/a.pdf". It is the
    // same file the downloader writes, because the download is given SDCARD_PATH and FILE_NAME
    // separately.
    this.LOAD_FILE_PATH = this.SDCARD_PATH + "/" + this.FILE_NAME;
    // Directory for PDF files of this sub path
    if (!new File(this.SDCARD_PATH).exists()) {
      new File(this.SDCARD_PATH).mkdir();
    }
    // The server layout mirrors the local one, so the example above downloads from BASE_URL +
    // "/content/books/a.pdf".
    this.DOWNLOAD_URL = Constants1.BASE_URL + "/content/" + this.SUB_PATH + "/" + this.FILE_NAME;
    Log.v(Constants1.TAG, "FILE_NAME--->" + this.FILE_NAME);
    Log.v(Constants1.TAG, "BASE_SERVERFILEPATH--->" + this.BASE_SERVERFILEPATH);
    Log.v(Constants1.TAG, "SDCARD_PATH--->" + this.SDCARD_PATH);
    Log.v(Constants1.TAG, "DOWNLOAD_URL--->" + this.DOWNLOAD_URL);
    Log.v(Constants1.TAG, "LOAD FILE PATH--->" + this.LOAD_FILE_PATH);
    // The view lookups that follow depend on this layout being set first; it must contain title,
    // pdfView and txtPrint.
    setContentView(R.layout.activity_broucherue);
    title = (AxisBoldTextView) findViewById(R.id.title);
    title.setText(MAIN_TITLE);
    this.pdfView = (PDFView) this.findViewById(R.id.pdfView);

    // The print control does not print; it only shows a dialog naming the local path where the PDF
    // is stored.
    this.findViewById(R.id.txtPrint).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        final String MSG =
            "PDF file has been saved to the Path\n" + PDFViewGeneralActivity.this.LOAD_FILE_PATH
                + " in your Device. You can copy the file from the above mentioned path and Print the File.";

        final String TITLE = "Print PDF";
        final AlertDialog.Builder alertDialogBuilder =
            new AlertDialog.Builder(PDFViewGeneralActivity.this);
        alertDialogBuilder.setTitle(TITLE)
            .setMessage(MSG)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, final int id) {
              }
            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
      }
    });
    // Called last, because both branches of loadPDF need pdfView and the paths assigned above.
    this.loadPDF();
  }

  public void loadPDF() {
    // Both conditions must hold to read from disk. Any FILE_TYPE other than OFFLINE (case ignored)
    // goes to the download branch even if the file already exists, and an OFFLINE type whose file
    // is missing downloads as well.
    if (FILE_TYPE.equalsIgnoreCase("OFFLINE") && (new File(this.LOAD_FILE_PATH).exists())) {
      try {
        pdfView.fromFile(new File(this.LOAD_FILE_PATH))
            .enableAnnotationRendering(true)
            .scrollHandle(new DefaultScrollHandle(PDFViewGeneralActivity.this))
            .load();
      } catch (final Exception e) {
        // Any exception thrown while configuring the viewer is reported in a toast, and the screen
        // stays open.
        Toast.makeText(getApplicationContext(), "eee" + e, Toast.LENGTH_LONG).show();
      }
    } else {
      // Without a network the screen cannot show anything, so this dialog's OK button closes the
      // activity.
      if (Constants1.isNetworkAvailable(PDFViewGeneralActivity.this)) {
        this.initializePDFDownload();
      } else {
        final String MSG =
            "Unable to download the File since you are not connected with Internet; Please connect with internet and try again!!";

        final String TITLE = "Internet not available";
        final AlertDialog.Builder alertDialogBuilder =
            new AlertDialog.Builder(PDFViewGeneralActivity.this);
        alertDialogBuilder.setTitle(TITLE).setMessage(MSG).setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(final DialogInterface dialog, final int id) {
            PDFViewGeneralActivity.this.finish();
          }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
      }
    }
  }

  PDFView pdfView;

  public void initializePDFDownload() {
    // Reset so the error callback can tell whether this attempt ever received a progress report.
    this.TOTALBYTES = 0;
    final ProgressDialog progressBar = new ProgressDialog(this);
    progressBar.setMessage("Downloading...");
    progressBar.setMessage("Downloading...");
    progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressBar.setIndeterminate(false);
    // Not cancelable, so the user cannot dismiss it mid-download; only the completion or error
    // callback closes it.
    progressBar.setCancelable(false);
    progressBar.setProgress(0);
    progressBar.show();
    // The id is kept so onDestroy can cancel this download.
    this.downloadId = PRDownloader.download(this.DOWNLOAD_URL, this.SDCARD_PATH, this.FILE_NAME)
        .build()
        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
          @Override
          public void onStartOrResume() {
            Log.v(Constants1.TAG, "onStartOrResume");
          }
        })
        .setOnPauseListener(new OnPauseListener() {
          @Override
          public void onPause() {
          }
        })
        .setOnCancelListener(new OnCancelListener() {
          @Override
          public void onCancel() {
          }
        })
        .setOnProgressListener(new OnProgressListener() {
          @Override
          public void onProgress(final Progress progress) {
            // Integer percentage; 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
            final long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
            // A nonzero value here shows the server answered with a file size, which the error
            // branch relies on.
            PDFViewGeneralActivity.this.TOTALBYTES = progress.totalBytes;
            progressBar.setProgress((int) progressPercent);
            progressBar.setMessage(Constants1.getProgressDisplayLine(progress.currentBytes,
                progress.totalBytes));
          }
        })
        .start(new OnDownloadListener() {
          @Override
          public void onDownloadComplete() {
            Log.v(Constants1.TAG, "onCompete");
            progressBar.cancel();
            // Switching to OFFLINE makes the second loadPDF take the disk branch instead of
            // downloading again; the file now exists at LOAD_FILE_PATH.
            PDFViewGeneralActivity.this.FILE_TYPE = "OFFLINE";
            PDFViewGeneralActivity.this.loadPDF();
          }

          @Override
          public void onError(final com.downloader.Error error) {
            progressBar.cancel();
            String MSG;
            String TITLE;
            // A positive total means the transfer started and then broke, so a connection message
            // is shown. Zero means no progress ever arrived, which is treated as the file being
            // unavailable.
            if (PDFViewGeneralActivity.this.TOTALBYTES > 0) {
              MSG =
                  "Failed to download the File; please check your internet connection and try again!!!";

              TITLE = "Downloading Failed";
            } else {
              MSG =
                  "It seems book you are looking for the file is not available or you don't have active internet connection.!!!";

              TITLE = "File not available";
            }
            final AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(PDFViewGeneralActivity.this);
            alertDialogBuilder.setTitle(TITLE)
                .setMessage(MSG)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                  public void onClick(final DialogInterface dialog, final int id) {
                    // Either error ends the screen once acknowledged.
                    PDFViewGeneralActivity.this.finish();
                  }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
            Log.v(Constants1.TAG, "onError--" + error);
          }
        });
  }

  @Override protected void onDestroy() {
    // A download still running would call back into this closed screen; a new screen (after a
    // rotation, say) starts its own.
    PRDownloader.cancel(this.downloadId);
    super.onDestroy();
  }

  @Override public void onActivityResult(final int req, final int res, final Intent intent) {
    // When a screen opened from here returns EXIT_APP, the same code is passed up and this screen
    // closes too, so the exit carries down the activity stack.
    if (res == Constants1.EXIT_APP) {
      this.setResult(res);
      this.finish();
    }
  }

  /**
   * The View parameter matches the signature Android requires for a click handler named in a
   * layout's onClick attribute.
   */
  public void backIconClick(View view) {
    finish();
  }

  public void homeIconClick(View view) {
    // HOME is returned so the calling screen can react to it when this one closes.
    setResult(Constants1.HOME);
    finish();
  }

  //  ********** Global Fields *****************
  @SuppressWarnings("unused") String FILE_NAME = "", SDCARD_PATH = "", BASE_SERVERFILEPATH = "", LOAD_FILE_PATH =
      "", DOWNLOAD_URL = "", MAIN_TITLE = "", FILE_TYPE = "OFFLINE",
      SUB_PATH = "";

  /**
   * Total size in bytes from the latest progress callback; it stays 0 until the first one arrives.
   */
  long TOTALBYTES = 0;
  /**
   * PRDownloader's id for the current download, used only for cancellation in onDestroy.
   */
  int downloadId;
  //  ******************************************
}
