/*
 * Acts as the launch screen and sets no layout of its own. It first asks RequestPermissionHandler
 * for permissions. Once they are granted, it opens MainActivity if PrefConfig holds the logged-in
 * flag that RegistrationActivity stores, and AuthActivity otherwise, then finishes. If the
 * permissions are refused, onFailed does nothing and the splash screen stays open.
 */
package com.prinovan.childrentracker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.prinovan.childrentracker.utils.PrefConfig;
import com.prinovan.childrentracker.utils.RequestPermissionHandler;

public class SplashActivity extends AppCompatActivity {

    private RequestPermissionHandler mRequestPermissionHandler;
    private PrefConfig prefConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefConfig = new PrefConfig(this);
        mRequestPermissionHandler = new RequestPermissionHandler();
        checkPermission();
    }

    public void checkPermission() {
        // The request code given here is the one Android sends back to onRequestPermissionsResult.
        mRequestPermissionHandler.requestPermission(this, 5879, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                if (prefConfig.getLoginStatus()) {
                    Log.d("LOGGERR", "Token present");
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish() removes the splash screen from the back stack, so pressing Back
                    // from the next screen does not come back here.
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, AuthActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission results on to the handler, which holds the listener
        // created in checkPermission.
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
