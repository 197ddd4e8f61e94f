/*
 * Keeps the request code and listener of the last request that actually asked the user, and
 * matches the later result against them. If either of the two permissions is missing, both are
 * requested together. The answer counts as success only when the result is non-empty and every
 * entry in it is granted.
 */
package com.prinovan.childrentracker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permissions the app keeps its photos with. The listener hears onSuccess at
 * once when they are granted already; otherwise the activity must pass its
 * onRequestPermissionsResult on to this handler.
 */
public class RequestPermissionHandler {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set only when a dialog is shown; a request that succeeds at once leaves the previous values
     * in place.
     */
    private int requestCode;
    private RequestPermissionListener listener;

    public void requestPermission(Activity activity, int requestCode, RequestPermissionListener listener) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                this.requestCode = requestCode;
                this.listener = listener;
                // Both permissions are asked for even if only one is missing, so the result always
                // covers the whole array.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
                return;
            }
        }
        listener.onSuccess();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code, or arriving before any dialog was requested (listener
        // still null), are ignored.
        if (requestCode != this.requestCode || listener == null)
            return;
        // One denial is enough for failure: with results {granted, denied}, onFailed is called and
        // the method returns.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onFailed();
                return;
            }
        }
        // An empty grantResults, as when the request is interrupted, passes the loop untouched, so
        // it is treated as a failure here.
        if (grantResults.length > 0)
            listener.onSuccess();
        else
            listener.onFailed();
    }

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }
}
