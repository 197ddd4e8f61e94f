// Stands in for com.treebo:internetavailabilitychecker (not served by Maven Central): a small
// working replacement with the members the app calls. It watches the device's connectivity through
// a receiver for CONNECTIVITY_ACTION on the application context, tells a new listener the current
// state at once and every listener each later change.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;

    private final ConnectivityManager connectivityManager;
    private final List<InternetConnectivityListener> listeners = new ArrayList<>();
    private boolean connected;

    private InternetAvailabilityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = isConnected();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean now = isConnected();
                if (now != connected) {
                    connected = now;
                    for (InternetConnectivityListener listener : new ArrayList<>(listeners))
                        listener.onInternetConnectivityChanged(now);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Called once from Application.onCreate. Each call starts a fresh checker on the given
     * application (under Robolectric every test has its own).
     */
    public static void init(Context context) {
        instance = new InternetAvailabilityChecker(context.getApplicationContext());
    }

    public static InternetAvailabilityChecker getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        listeners.add(listener);
        listener.onInternetConnectivityChanged(isConnected());
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        listeners.remove(listener);
    }

    private boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
