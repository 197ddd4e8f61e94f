package com.prinovan.childrentracker.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * App-wide settings and small helpers.
 */
public class Constants {

    /**
     * The server's address, ending in "/". By default the stand-in server on this machine; the
     * system property childrentracker.server points the app elsewhere.
     */
    public static final String BASE_URL = System.getProperty("childrentracker.server", "http://localhost:8080/api/");
    public static final String DB_NAME = "doctor_mama_db";

    /**
     * Activity results: RESULT_CHANGED asks the caller to reload its data.
     */
    public static final int RESULT_CHANGED = 100;
    public static final int RESULT_NOT_CHANGED = 101;

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A date as "yyyy-MM-dd", the form of the birth dates.
     */
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String getDateTime(long time) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A Glide model for an image of the server: the url with the header "Authorization: Bearer
     * token".
     */
    public static GlideUrl getUrlWithHeaders(String url, String token) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }

    public static ProgressDialog initProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Elapsed time as hours and minutes, e.g. 1ч.05м.; with html the units are wrapped in
     * small tags for Html.fromHtml.
     */
    public static String updateTimer(long elapsedTime, boolean html) {
        String hours = String.valueOf(TimeUnit.MILLISECONDS.toHours(elapsedTime));
        String minutes = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(elapsedTime) % 60);
        if (html)
            return hours + "<small>ч.</small>" + minutes + "<small>м.</small>";
        return hours + "ч." + minutes + "м.";
    }
}
