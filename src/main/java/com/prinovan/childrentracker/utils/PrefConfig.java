/*
 * Wraps one private SharedPreferences file, "pref_config", behind typed getters and setters with
 * one key each. Every setter writes with apply, so the new value is in memory at once and reaches
 * the disk later. Several PrefConfig objects in one process share the same preferences instance
 * and see each other's writes.
 */
package com.prinovan.childrentracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: the session (token and login status), the configured widget and the
 * flag that asks for a re-sync of the activities.
 */
public class PrefConfig {

    private SharedPreferences sharedPreferences;

    public PrefConfig(Context context) {
        sharedPreferences = context.getSharedPreferences("pref_config", Context.MODE_PRIVATE);
    }

    public String getToken() {
        // An empty string, not null, is returned when no token has been saved.
        return sharedPreferences.getString("token", "");
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString("token", token).apply();
    }

    public boolean getLoginStatus() {
        // False until something sets it, so a fresh install or a cleared file reads as logged out.
        return sharedPreferences.getBoolean("login_status", false);
    }

    public void setLoginStatus(boolean status) {
        sharedPreferences.edit().putBoolean("login_status", status).apply();
    }

    public int getWidgetId() {
        // -1 is returned when no widget id has been saved.
        return sharedPreferences.getInt("widget_id", -1);
    }

    public void setWidgetId(int widgetId) {
        sharedPreferences.edit().putInt("widget_id", widgetId).apply();
    }

    public int getWidgetCount() {
        return sharedPreferences.getInt("widget_count", 0);
    }

    public void setWidgetCount(int count) {
        sharedPreferences.edit().putInt("widget_count", count).apply();
    }

    public boolean getActivityUpdate() {
        // False by default, so a re-sync is asked for only after a setter has stored true.
        return sharedPreferences.getBoolean("activity_update", false);
    }

    public void setActivityUpdate(boolean update) {
        sharedPreferences.edit().putBoolean("activity_update", update).apply();
    }

    /**
     * Removes every key, so afterwards the getters return their defaults: an empty token, logged
     * out, widget id -1, count 0 and no pending update.
     */
    public void clearAllData() {
        sharedPreferences.edit().clear().apply();
    }
}
