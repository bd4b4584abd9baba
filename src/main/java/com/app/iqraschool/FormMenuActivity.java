/*
 * Menu screen with three tiles. The first asks for a region and opens that region's web form
 * through an ACTION_VIEW intent; the other two start FranchiseFormActivity and TeacherFormActivity
 * for a result. A HOME result from those children is passed up so the stack unwinds to the home
 * screen.
 */
package com.app.iqraschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.utils.Constants1;

public class FormMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_form_menu);


        findViewById(R.id.dataLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                student_form_region_select();
            }
        });


        // Both child screens are started with Constants1.HOME as the request code, and any HOME
        // result they return is handled in onActivityResult.
        findViewById(R.id.dataLayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(FormMenuActivity.this, FranchiseFormActivity.class);
                startActivityForResult(intent, Constants1.HOME);
            }
        });


        findViewById(R.id.dataLayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(FormMenuActivity.this, TeacherFormActivity.class);
                startActivityForResult(intent, Constants1.HOME);
            }
        });
    }


    /**
     * -1 means no region is picked. It is reset each time the dialog opens, so a choice from an
     * earlier dialog never carries over.
     */
    int SELECTED_ID = -1;

    public void student_form_region_select() {
        SELECTED_ID = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Region");

        // Each region opens its own form; URL[i] belongs to REGIONS[i]
        final String[] REGIONS = {"MUMBAI","MAHARASHTRA","TELANGANA","KARNATAKA","TAMIL NADU","SOLAPUR","DELHI & VARANASI","JAMMU & KASHMIR"};
        // Parallel to REGIONS, so the two arrays must keep the same length and order. Positions 2
        // through 5 share one address; for example, picking SOLAPUR sets position 5 and opens
        // URL[5].
        final String[] URL = {"https://forms.example/form-a","https://forms.example/form-b","https://forms.example/form-c","https://forms.example/form-c","https://forms.example/form-c","https://forms.example/form-c","https://forms.example/form-d","https://forms.example/form-e"};



        // Starting at -1 leaves no item checked. Tapping a row only records its position and does
        // not close the dialog.
        builder.setSingleChoiceItems(REGIONS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                SELECTED_ID = position;
            }
        });


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK with nothing picked shows a toast, and the dialog closes anyway, so
                // the user must reopen it from the tile.
                if (SELECTED_ID != -1) {

                    Log.v(Constants1.TAG, "URL------->" + URL[SELECTED_ID]);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(URL[SELECTED_ID]));
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Please select Region", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    public void homeIconClick(View view) {
        setResult(Constants1.HOME);
        finish();
    }

    public void backIconClick(View view) {
        finish();
    }


    public void startNextActivity() {
    }

    /**
     * Passes a HOME result from either child up to this screen's caller and finishes; other
     * results leave the menu open.
     */
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        if (res==Constants1.HOME) {
            setResult(res);
            finish();
        }
    }
}
