/*
 * Loads the active activities for the widget identified by appWidgetId and attaches each child's
 * name, doing the lookups in an AsyncTask and returning the list with the widget id to the
 * listener on the main thread.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.WidgetContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.App;

import java.util.List;

public class WidgetRepo implements WidgetContract.Interactor {
    private DoctorMamaDB database;

    public WidgetRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getActivities(OnFinishedListener onFinishedListener, int appWidgetId) {
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {
            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {

                List<ActivitiesResponse> activitiesResponseList = database.activityDao().getActiveActivities(true);
                for (int i = 0; i < activitiesResponseList.size(); i++) {
                    // The child is looked up by the activity's child id; rows whose child is not
                    // found keep no name, and for each found child the lookup runs twice.
                    if (database.childrenDao().getChildById(activitiesResponseList.get(i).getChild()) != null) {
                        String childName = database.childrenDao().getChildById(activitiesResponseList.get(i).getChild()).getName();
                        activitiesResponseList.get(i).setChildName(childName);
                    }
                }
                return activitiesResponseList;
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponses) {
                super.onPostExecute(activitiesResponses);
                // appWidgetId is passed through unchanged so the listener knows which widget the
                // list belongs to.
                onFinishedListener.getActivitiesFinished(activitiesResponses, appWidgetId);
            }
        }.execute();
    }
}
