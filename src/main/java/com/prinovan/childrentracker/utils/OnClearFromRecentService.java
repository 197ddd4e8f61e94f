package com.prinovan.childrentracker.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the player; when the user removes the app's task, it takes the player's notification
 * away and stops.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CreateNotification.NOTIFICATION_ID);
        stopSelf();
    }
}
