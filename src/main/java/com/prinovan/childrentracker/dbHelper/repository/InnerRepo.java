/*
 * Tracks in-progress timed activities in the local database: createActivity inserts a row marked
 * local and active, finishActivity closes every active row of a given type and child, and
 * getActivities returns the active rows. The active flag is the state linking the three, since a
 * row stops matching getActiveActivities(true, ...) once finishActivity sets it false. Each call
 * runs its DAO work in an AsyncTask and notifies the listener on the main thread.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.InnerContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InnerRepo implements InnerContract.Interactor {
    private DoctorMamaDB database;

    public InnerRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getActivities(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {
            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {

                // The list goes straight to getActivitiesFinished; there is no exception handling
                // in this task.
                return database.activityDao().getActiveActivities(true);
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponses) {
                super.onPostExecute(activitiesResponses);
                onFinishedListener.getActivitiesFinished(activitiesResponses);
            }
        }.execute();
    }

    @Override
    public void createActivity(OnFinishedListener onFinishedListener, Long startTime, String type, Integer childId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    // Only type, child, start time and the local and active flags are set; end
                    // time and duration stay unset until finishActivity fills them.
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setType(type);
                    activitiesResponse.setChild(childId);
                    activitiesResponse.setDateStart(startTime);
                    activitiesResponse.setLocal(true);
                    activitiesResponse.setActive(true);

                    database.activityDao().insert(activitiesResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Told on the main thread, in place of createActivityFinished.
                    cancel(false);
                    new Handler(Looper.getMainLooper()).post(() -> onFinishedListener.failure("Произошла ошибка"));
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Unlike the card repos, neither callback here depends on Constants.isOnline().
                onFinishedListener.createActivityFinished(type);
            }
        }.execute();
    }

    @Override
    public void finishActivity(OnFinishedListener onFinishedListener, Long endTime, String type, Integer childId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Every active row matching both type and childId is closed with the same endTime;
                // when none match, nothing is written but finishActivityFinished still fires.
                List<ActivitiesResponse> activitiesResponseList = database.activityDao().getActiveActivities(true, type, childId);
                for (int i = 0; i < activitiesResponseList.size(); i++) {
                    ActivitiesResponse activitiesResponse = activitiesResponseList.get(i);
                    activitiesResponse.setDateEnd(endTime);
                    activitiesResponse.setActive(false);
                    // Duration is stored in whole minutes, computed from the row's own start time
                    // and the new end time.
                    activitiesResponse.setDuration(findSleepDuration(activitiesResponse.getDateStart(), activitiesResponse.getDateEnd()));
                    Log.d("LOGGERR", "doInBackground: "+new Gson().toJson(activitiesResponse));
                    database.activityDao().update(activitiesResponse);
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                onFinishedListener.finishActivityFinished(type);
            }
        }.execute();
    }

    /**
     * Converts the millisecond gap to whole minutes, truncating: start 0 and end 150000 give
     * 150000 ms, which is 2 minutes. A negative gap gives negative minutes, and a gap above
     * Integer.MAX_VALUE minutes makes parseInt throw NumberFormatException.
     */
    private Integer findSleepDuration(Long timeStart, Long timeEnd) {
        Long diff = timeEnd - timeStart;
        String mnt = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(diff));
        return Integer.parseInt(mnt);
    }
}
