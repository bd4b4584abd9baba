package com.app.iqraschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.app.utils.PermissionUtil;

/**
 * The launcher. It asks for the storage and network permissions when they are missing, then opens
 * MenuScreen, handing on the isNotification extra of a notification tap, and finishes.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PermissionUtil.checkIfPermissionGiven(this)) {
            startNextActivity();
        } else {
            ActivityCompat.requestPermissions(this, PermissionUtil.permission, PermissionUtil.MULTIPLE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        startNextActivity();
    }

    public void startNextActivity() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(this, MenuScreen.class);
        if (getIntent().hasExtra("isNotification")) {
            intent.putExtra("isNotification", getIntent().getStringExtra("isNotification"));
        }
        startActivity(intent);
        finish();
    }
}
