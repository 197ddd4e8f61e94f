/*
 * Builds and posts the player's notification in one call. On Android 8.0 and later it first
 * registers the channel, then builds a low-priority notification with three broadcast actions and
 * posts it under a fixed id. Calling it again, for example with another playButton icon after a
 * pause, replaces the shown notification rather than adding a second one, because the id stays the
 * same.
 */
package com.prinovan.childrentracker.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.prinovan.childrentracker.R;

/**
 * The white-noise player's notification: the track's title with previous, play/pause and next
 * buttons. Each button sends the broadcast "TRACKS_TRACKS" whose "actionname" MediaFragment
 * listens for.
 */
public class CreateNotification {

    /**
     * A notification built with this id is posted into the channel registered under the same id
     * below.
     */
    private static final String CHANNEL_ID = "channel1";
    /**
     * Public so that OnClearFromRecentService can cancel this same notification when the task is
     * removed.
     */
    public static final int NOTIFICATION_ID = 1;

    public static void createNotification(Context context, String track, int playButton) {
        // Channels exist only from API 26 on. Creating a channel whose id already exists leaves it
        // as it was, so this step can run on every update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "KOD Dev", NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // setOnlyAlertOnce keeps repeated updates, such as a track change or play/pause, from
        // alerting the user again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(track)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .addAction(R.drawable.ic_notification_previous, "Назад", action(context, 0, "actionprevious"))
                .addAction(playButton, "Пуск/пауза", action(context, 1, "actionplay"))
                .addAction(R.drawable.ic_notification_next, "Вперёд", action(context, 2, "actionnext"));
        // The same NOTIFICATION_ID is used each time, so this replaces the previous player
        // notification.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The request codes differ, so the three intents (equal but for their extra) stay three
     * PendingIntents.
     */
    private static PendingIntent action(Context context, int requestCode, String name) {
        // The button is told apart only by the actionname extra; only a receiver registered for
        // "TRACKS_TRACKS" gets the broadcast.
        Intent intent = new Intent("TRACKS_TRACKS").putExtra("actionname", name);
        // FLAG_UPDATE_CURRENT refreshes the extra of an existing PendingIntent that has the same
        // request code.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
