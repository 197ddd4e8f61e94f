/*
 * Loads every stored child from the local Room database for the activities widget contract.
 * getChildren runs the DAO query in an AsyncTask's background step, then passes the list to the
 * listener's getChildrenFinished on the main thread.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.ActivitiesWidgetContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.App;

import java.util.List;

public class ActivitiesWidgetRepo implements ActivitiesWidgetContract.Interactor {

    private DoctorMamaDB database;

    public ActivitiesWidgetRepo(){
        // The database is fetched from App once, here, and every later call reuses it.
        database = App.getDataBase();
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
                // Receives whatever the DAO returned; an exception in the query is not caught, so
                // the listener gets no call for that run.
                onFinishedListener.getChildrenFinished(childResponses);
            }
        }.execute();
    }
}
