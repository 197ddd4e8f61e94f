/*
 * Reacts to a broadcast by briefly holding a wake lock and reading a reminder name and id from the
 * intent extras. It then posts a high-priority notification with sound, lights colour and public
 * lock-screen visibility, and vibrates the device for half a second. On Android O and later the
 * "channel-01" channel is created before posting, because the builder targets that channel id. The
 * reminder id doubles as the notification id, so a second broadcast with the same id replaces the
 * earlier notification.
 */
package com.prinovan.childrentracker.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.prinovan.childrentracker.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Instance fields keep their values when the intent lacks a "name" extra. On a fresh receiver
     * that means null text and notification id 0.
     */
    private String name;
    private Long reminderId = 0L;

    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // FULL_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on. ON_AFTER_RELEASE
        // keeps it lit for a short while after release.
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "LOGGERR: ");

        wakeLock.acquire();

        // The reminder id is read only when a name is present. A missing "reminderId" extra falls
        // back to 0.
        if (intent.getStringExtra("name") != null) {
            name = intent.getStringExtra("name");
            reminderId = intent.getLongExtra("reminderId", 0);
        }

        // The lock covers only the reading of the extras and is released before the notification
        // is built.
        wakeLock.release();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new PrefConfig(context);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long[] vibrationPattern = {1000, 0, 1000, 0, 1000};
        int color = context.getResources().getColor(R.color.colorPrimary);
        Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle("Напоминание Мостик")
                .setContentText(name)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(color)
                .setSound(alarmSound)
                .setVibrate(vibrationPattern)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);

        // Channels exist only from API 26. Recreating an existing channel with the same id leaves
        // its user-changed settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            NotificationChannel channel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(alarmSound, attributes);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setVibrationPattern(vibrationPattern);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(color);
            manager.createNotificationChannel(channel);
        }
        vibrator.vibrate(500);
        // intValue keeps only the low 32 bits, so ids 1 and 4294967297 both become notification 1
        // and overwrite each other.
        manager.notify(reminderId.intValue(), builder.build());
    }
}
