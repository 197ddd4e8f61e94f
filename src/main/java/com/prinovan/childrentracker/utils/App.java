/*
 * Application subclass that stores the application context and a PrefConfig in static fields
 * during onCreate. Static helpers then rely on these fields: the token lookup used by a shared
 * OkHttp client, building the Room database, and clearing its tables. onCreate also registers a
 * lifecycle handler that calls a registered listener whenever an activity resumes and preferences
 * enable activity updates. Every static helper therefore assumes onCreate has already run.
 */
package com.prinovan.childrentracker.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.room.Room;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.utils.interfaces.OnUpdateActivitiesListener;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {

    private static Context context;
    private static PrefConfig prefConfig;
    private static OnUpdateActivitiesListener onUpdateActivitiesListener;

    /**
     * The interceptor calls getToken on every request rather than once. A token saved later is
     * picked up without rebuilding the client, and every request carries a "Bearer <token>"
     * Authorization header.
     */
    public static OkHttpClient client =
            new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + getToken())
                            .build();
                    return chain.proceed(newRequest);

                }
            }).build();


    public static void setOnUpdateActivitiesListener(OnUpdateActivitiesListener onUpdateActivitiesListener) {
        App.onUpdateActivitiesListener = onUpdateActivitiesListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        prefConfig = new PrefConfig(this);
        InternetAvailabilityChecker.init(this);
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
    }

    public static Context getContext() {
        return context;
    }

    public static String getToken() {
        return prefConfig.getToken();
    }

    /**
     * Each call builds a new Room instance. Because of fallbackToDestructiveMigration, a schema
     * version change with no migration drops and recreates the tables, and stored rows are lost.
     */
    public static DoctorMamaDB getDataBase() {
        return Room.databaseBuilder(context, DoctorMamaDB.class, Constants.DB_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Room refuses clearAllTables on the main thread, so it runs in an AsyncTask. The method
     * returns before the tables are actually cleared.
     */
    public static void deleteDb() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                getDataBase().clearAllTables();
                return null;
            }
        }.execute();
    }

    /**
     * Only onActivityResumed does anything; the other callbacks are empty.
     */
    class MyLifecycleHandler implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            // The listener is static and stays null until setOnUpdateActivitiesListener is called,
            // so the check prevents a crash on early resumes.
            if (onUpdateActivitiesListener != null && prefConfig.getActivityUpdate()) {
                onUpdateActivitiesListener.onUpdate();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
