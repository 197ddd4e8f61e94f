/*
 * Reads children from the local Room database for the calendar contract. getChildren queries all
 * children in an AsyncTask's background step and hands the list to getChildrenFinished on the main
 * thread, the same path the activities widget repository takes.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.CalendarContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;

import java.util.List;

public class CalendarRepo implements CalendarContract.Interactor {

    private DoctorMamaDB database;

    public CalendarRepo(){
        // Fetched from App once and reused by every query this object runs.
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getChildren(final OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ChildResponse>>(){

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                return database.childrenDao().getAllChildren();
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                // No filtering or sorting happens here: the list arrives in the order the DAO
                // returns it, and an uncaught query exception means no callback.
                onFinishedListener.getChildrenFinished(childResponses);
            }
        }.execute();
    }

    @Override
    public void getActivities(OnFinishedListener onFinishedListener, Integer clickedItem, int startIndex, int endIndex) {

    }
}
