/*
 * Displays a receipt PDF whose file path and receipt number arrive as intent extras, and lets the
 * user save a copy into the receipt folder. onCreate reads the extras and then calls loadPDF,
 * which renders the file or shows a dialog that closes the screen. The download icon's listener
 * creates the folder if it is absent and uses copy to write the receipt number plus ".pdf" there.
 * The HOME result is passed back so each screen in the chain finishes.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.app.fonts.AxisBoldTextView;
import com.app.utils.Constants1;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ReceiptDetailsActivity extends Activity {

    /**
     * The empty defaults hold only when the intent has no extras at all; when extras exist,
     * getString replaces both with whatever is stored under each key.
     */
    String RECEIPT_NUMBER = "", RECEIPT_PATH = "";

    AxisBoldTextView lblTitle;
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so the title and fullscreen
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_receipt_details);

        lblTitle = (AxisBoldTextView) findViewById(R.id.lblTitle);

        if (getIntent().getExtras() != null) {
            RECEIPT_NUMBER = getIntent().getExtras().getString("RECEIPT_NUMBER");
            RECEIPT_PATH = getIntent().getExtras().getString("RECEIPT_PATH");
        }

        pdfView = (PDFView) findViewById(R.id.pdfView);

        // pdfView must be looked up before this call because loadPDF renders straight into it.
        loadPDF();

        findViewById(R.id.downloadicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // mkdir creates only the last path segment, so the parent of BASE_PATH_RECEIPT
                    // must already exist.
                    if (!new File(Constants1.BASE_PATH_RECEIPT).exists())
                        new File(Constants1.BASE_PATH_RECEIPT).mkdir();

                    // For example, receipt number 1042 gives BASE_PATH_RECEIPT/1042.pdf, and a
                    // file already there is overwritten by FileOutputStream.
                    File savedFile = new File(Constants1.BASE_PATH_RECEIPT + "/" + RECEIPT_NUMBER + ".pdf");
                    copy(new File(RECEIPT_PATH), savedFile);

                    Constants1.displayDialogAlert("Receipt has been saved to path\n\n" + Constants1.BASE_PATH_RECEIPT + "/" + RECEIPT_NUMBER + ".pdf", "Download Succesfull", ReceiptDetailsActivity.this);
                } catch (Exception e) {
                    // Any failure here, such as a missing source file, ends in this dialog showing
                    // the exception text instead of crashing the screen.
                    Constants1.displayDialogAlert("Unable to Download File--->" + e, "Download Error", ReceiptDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Streams bytes in 1024-byte chunks, and exceptions reach the caller; the nested finally
     * blocks close the output before the input, and the input still closes if opening the output
     * fails.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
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


    public void loadPDF() {
        // A missing file gets a dialog whose OK button finishes the activity, since there is
        // nothing to show.
        if (new File(RECEIPT_PATH).exists()) {
            try {
                pdfView.fromFile(new File(RECEIPT_PATH)).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(this)).load();
            } catch (Exception e) {
                // Errors thrown while setting up rendering are reported in a long toast, and the
                // screen stays open.
                Toast.makeText(getApplicationContext(), "eee" + e, Toast.LENGTH_LONG).show();
            }
        } else {
            String MSG = "Unable to Open the RECEIPT! Please try again.", TITLE = "Error";
            //show alert
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(TITLE).setMessage(MSG).setPositiveButton("OK", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    public void startNextActivity() {
    }

    public void homeIconClick(View v) {
        // HOME tells the calling screen to finish as well, so the whole chain unwinds.
        this.setResult(Constants1.HOME);
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a HOME result from a child is forwarded; any other code leaves this screen open.
        switch (resultCode) {
            case Constants1.HOME:
                setResult(resultCode);
                finish();
                break;
        }
    }

    public void backIconClick(View v) {
        this.finish();
    }
}
