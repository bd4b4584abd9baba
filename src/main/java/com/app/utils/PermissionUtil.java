/*
 * Checks at runtime whether the app holds the permissions in two fixed groups: a general group of
 * network and storage permissions, and a separate call-phone group. Each check reports true only
 * when every permission in its group is granted.
 */
package com.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

public class PermissionUtil {
    public static final int MULTIPLE_PERMISSIONS = 1000;

    public static String[] permission = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] permission_call = new String[]{
            Manifest.permission.CALL_PHONE,
    };
    /**
     * Starts as false and turns true on each granted entry, but breaks out at the first denied one
     * after logging it under TEST. The result is therefore true only if all three are granted, and
     * an empty array would give false.
     */
    public static boolean checkIfPermissionGiven(Context context) {

        boolean isPermissionGiven = false;

        for (String grantResult : permission) {

            if (ActivityCompat.checkSelfPermission(context, grantResult) != PackageManager.PERMISSION_GRANTED) {
                Log.i("TEST", "grantResult : " + grantResult);
                isPermissionGiven = false;
                break;
            } else
                isPermissionGiven = true;
        }
        return isPermissionGiven;
    }
    public static boolean checkIfPermissionGiven_Call(Context context) {

        boolean isPermissionGiven = false;

        for (String grantResult : permission_call) {

            if (ActivityCompat.checkSelfPermission(context, grantResult) != PackageManager.PERMISSION_GRANTED) {
                Log.i("TEST", "grantResult : " + grantResult);
                isPermissionGiven = false;
                break;
            } else
                isPermissionGiven = true;
        }
        return isPermissionGiven;
    }


}
