/*
 * Reads and writes a child's activity records in the local database, running each DAO call on an
 * AsyncTask background thread. Add, edit and delete write at once and never call the listener
 * back. The three getters deliver their lists through listener callbacks from onPostExecute.
 * getLocalData and getEditedData also attach four kinds of nested rows to each activity: sleeping
 * methods, extension methods, sleeping preparations and feeding types, each looked up by the
 * activity's server id and local id pair. hasActiveActivities is the one call that waits for its
 * task's result.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.utils.App;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ChildrenActivitiesRepo implements ChildActivitiesContract.Interactor {

    /**
     * Database handle taken from App once, at construction; every task in this class uses it.
     */
    private DoctorMamaDB database;

    public ChildrenActivitiesRepo() {
        this.database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void addSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activitiesResponse, String action) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The record is looked up by its server id and local id together. When a stored
                // row is found, its local id is copied onto the incoming object, so the update
                // that follows carries the stored row's local id. When none is found, the object
                // goes to update as it came.
                ActivitiesResponse response = database.activityDao().getActivityById(activitiesResponse.getServer_id(), activitiesResponse.getLocal_id());
                if (response != null) {
                    activitiesResponse.setLocal_id(response.getLocal_id());
                }
                database.activityDao().update(activitiesResponse);
                return null;
            }

        }.execute();
    }

    public boolean hasActiveActivities(Integer childId) {
        try {
            // execute().get() blocks the calling thread until the background query finishes, so a
            // call from the main thread stalls it for the length of the query.
            return new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Void... voids) {
                    List<ActivitiesResponse> activeList =  database.activityDao().getActiveActivities(true, childId);
                    // A null list and an empty list both give false; one or more active rows give
                    // true.
                    return activeList != null && activeList.size() > 0;
                }

            }.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            // An interrupted or failed query is reported as false, the same answer as having no
            // active activities.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void editSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activitiesResponse, String action) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Same lookup and local-id copy as addSleepDiary, so an edit keeps the stored
                // row's local id.
                ActivitiesResponse response = database.activityDao().getActivityById(activitiesResponse.getServer_id(), activitiesResponse.getLocal_id());
                if (response != null) {
                    activitiesResponse.setLocal_id(response.getLocal_id());
                }
                database.activityDao().update(activitiesResponse);
                return null;
            }

        }.execute();
    }

    @Override
    public void deleteSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activitiesResponse, String action) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The delete is keyed by the server id and local id pair, and no callback reports
                // whether any row matched.
                database.activityDao().delete(activitiesResponse.getServer_id(), activitiesResponse.getLocal_id());
                return null;
            }

        }.execute();
    }

    @Override
    public void getLocalData(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {

            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {
                // Each activity in this list is then filled in place with its four nested lists,
                // all fetched by the same id pair. The cost is 4n+1 queries: three activities take
                // one list query plus twelve lookups, thirteen in all.
                List<ActivitiesResponse> list = database.activityDao().getLocalActivities(true, false);
                for (int i = 0; i < list.size(); i++) {
                    ActivitiesResponse activitiesResponse = list.get(i);
                    activitiesResponse.setSleepingMethods(database.sleepingMethodDao().getAllSleepingMethod(activitiesResponse.getServer_id(),
                            activitiesResponse.getLocal_id()));
                    activitiesResponse.setExtensionMethods(database.extensionMethodDao().getAllExtensionMethod(activitiesResponse.getServer_id(),
                            activitiesResponse.getLocal_id()));
                    activitiesResponse.setSleepingPreparations(database.sleepingPreparationDao().getAllSleepingPreparation(activitiesResponse.getServer_id(),
                            activitiesResponse.getLocal_id()));
                    activitiesResponse.setFeedingTypes(database.feedingTypeDao().getAllFeedingType(activitiesResponse.getServer_id(),
                            activitiesResponse.getLocal_id()));
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponses) {
                super.onPostExecute(activitiesResponses);
                // onPostExecute runs on the main thread, so onGetLocalDataFinished is called there
                // rather than from the worker.
                onFinishedListener.onGetLocalDataFinished(activitiesResponses);
            }

        }.execute();
    }

    @Override
    public void getEditedData(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {

            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {
                try {
                    // Rows from getLocalEditedActivities(true) get the same four nested lists as
                    // in getLocalData.
                    List<ActivitiesResponse> list = database.activityDao().getLocalEditedActivities(true);
                    for (int i = 0; i < list.size(); i++) {
                        ActivitiesResponse activitiesResponse = list.get(i);
                        activitiesResponse.setSleepingMethods(database.sleepingMethodDao().getAllSleepingMethod(activitiesResponse.getServer_id(),
                                activitiesResponse.getLocal_id()));
                        activitiesResponse.setExtensionMethods(database.extensionMethodDao().getAllExtensionMethod(activitiesResponse.getServer_id(),
                                activitiesResponse.getLocal_id()));
                        activitiesResponse.setSleepingPreparations(database.sleepingPreparationDao().getAllSleepingPreparation(activitiesResponse.getServer_id(),
                                activitiesResponse.getLocal_id()));
                        activitiesResponse.setFeedingTypes(database.feedingTypeDao().getAllFeedingType(activitiesResponse.getServer_id(),
                                activitiesResponse.getLocal_id()));
                    }
                    return list;
                } catch (Exception e) {
                    // On any exception, onFailure is called from the background thread with a
                    // fixed message and null is returned. onPostExecute then also passes that null
                    // to onGetEditedDataFinished, so the listener gets both calls, in that order.
                    e.printStackTrace();
                    onFinishedListener.onFailure("Произошла ошибка при получении данных");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponses) {
                super.onPostExecute(activitiesResponses);
                onFinishedListener.onGetEditedDataFinished(activitiesResponses);
            }

        }.execute();
    }

    @Override
    public void getDeletedData(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {

            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {
                try {
                    // Deleted rows are returned as stored, without the nested lists that the other
                    // two getters attach.
                    return database.activityDao().getLocalDeletedActivities(true);
                } catch (Exception e) {
                    // As in getEditedData, a failure reaches the listener twice: first onFailure
                    // with the message, then onGetDeletedDataFinished with null.
                    e.printStackTrace();
                    onFinishedListener.onFailure("Произошла ошибка при получении данных");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponses) {
                super.onPostExecute(activitiesResponses);
                onFinishedListener.onGetDeletedDataFinished(activitiesResponses);
            }

        }.execute();
    }
}
