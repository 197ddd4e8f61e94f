/*
 * Applies local database changes for feeding entries (AddFeedingRequest) and stores a feeding-type
 * directory, doing each DAO step in an AsyncTask's doInBackground and reporting on the main
 * thread. Delete and edit both clear the feeding-type rows tied to the activity's server id and
 * local id; edit then reinserts them from the request and overwrites the activity row. Success and
 * failure for those two are reported only while Constants.isOnline() returns false, while addAll
 * reports completion unconditionally.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.FeedingCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingType;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedingCardRepo implements FeedingCardContract.Interactor {

    /**
     * Taken from App.getDataBase() once in the constructor and used by every task below.
     */
    private DoctorMamaDB database;

    public FeedingCardRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getFeedingTypes(OnFinishedListener onFinishedListener, String bundle) {

    }

    @Override
    public void delete(OnFinishedListener onFinishedListener, AddFeedingRequest addFeedingRequest) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {

                    // Feeding-type rows for the activity go before the activity row; an exception
                    // in the first call skips the second.
                    database.feedingTypeDao().deleteByActivityId(addFeedingRequest.getId(), addFeedingRequest.getLocalId());
                    database.activityDao().delete(addFeedingRequest.getId(), addFeedingRequest.getLocalId());
                } catch (Exception e) {
                    // Failure is reported only while offline, in place of onDeleteFinished.
                    if (!Constants.isOnline()) {
                        // Told on the main thread, and in place of the success callback.
                        cancel(false);
                        new Handler(Looper.getMainLooper()).post(() -> onFinishedListener.onFailure("Произошла ошибка при удалении дневника сна"));
                    }
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Evaluated at completion, separately from the check in the catch; while online
                // the listener gets no callback from this task.
                if (!Constants.isOnline()) {
                    onFinishedListener.onDeleteFinished();
                }
            }
        }.execute();
    }

    @Override
    public void edit(OnFinishedListener onFinishedListener, AddFeedingRequest addFeedingRequest) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Built fresh from the request, so update writes these values rather than
                    // merging them with the stored row.
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setLocal_id(addFeedingRequest.getLocalId());
                    activitiesResponse.setServer_id(addFeedingRequest.getId());
                    activitiesResponse.setType(addFeedingRequest.getType());
                    activitiesResponse.setChild(addFeedingRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addFeedingRequest.getDateEnd());
                    activitiesResponse.setDateStart(addFeedingRequest.getDateStart());
                    // A null duration here, like a null child two lines above, throws before any
                    // database write and is handled by the catch.
                    activitiesResponse.setDuration(addFeedingRequest.getDuration().intValue());
                    activitiesResponse.setLocal(addFeedingRequest.isLocal());
                    activitiesResponse.setEdited(addFeedingRequest.isEdited());
                    activitiesResponse.setDeleted(addFeedingRequest.isDeleted());

                    // Clearing first turns the loop into a replacement: a feeding edited from two
                    // types to one ends with exactly one row.
                    database.feedingTypeDao().deleteByActivityId(addFeedingRequest.getId(), addFeedingRequest.getLocalId());

                    List<FeedingType> feedingTypesList = new ArrayList<>();
                    Log.d("LOGGERR", "doInBackground: "+addFeedingRequest.getFeedingTypes().size());
                    // Each row carries both activity ids so the next edit or delete finds it
                    // through deleteByActivityId.
                    for (int i = 0; i< addFeedingRequest.getFeedingTypes().size(); i++){
                        FeedingType feedingType = new FeedingType();
                        feedingType.setServer_id(addFeedingRequest.getFeedingTypes().get(i).getId());
                        feedingType.setName(addFeedingRequest.getFeedingTypes().get(i).getName());
                        feedingType.setActivityServerId(addFeedingRequest.getId());
                        feedingType.setActivityLocalId(addFeedingRequest.getLocalId());
                        database.feedingTypeDao().insert(feedingType);
                    }
                    activitiesResponse.setFeedingTypes(feedingTypesList);


                    // Reached only after every feeding-type insert succeeded.
                    database.activityDao().update(activitiesResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!Constants.isOnline()) {
                        // Told on the main thread, and in place of the success callback.
                        cancel(false);
                        new Handler(Looper.getMainLooper()).post(() -> onFinishedListener.onFailure("Произошла ошибка"));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Same offline-only rule as in delete.
                if (!Constants.isOnline()) {
                    onFinishedListener.onEditFinished();
                }
            }
        }.execute();
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String feedingTypesJson, String extensionMethods) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                // The JSON comes from the feedingTypesJson parameter and is parsed as a list of
                // FeedingTypeResponse. extensionMethods is not read.
                Type type = new TypeToken<List<FeedingTypeResponse>>() {
                }.getType();
                List<FeedingTypeResponse> results = gson.fromJson(feedingTypesJson, type);

                // The whole parsed list goes to the directory table in one call, with no try/catch
                // here, unlike delete and edit.
                database.directoryDao().insertFeedingType(results);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Fires whenever doInBackground returns normally, independent of
                // Constants.isOnline().
                onFinishedListener.addAllFinished();
            }
        }.execute();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

}
