/*
 * Applies local database changes for wake-period entries (AddWakeRequest) and stores a
 * wake-period-type directory, doing DAO work in AsyncTask background threads and notifying the
 * listener on the main thread. Delete and edit touch only the activity row; the wake period type
 * is set as a field on ActivitiesResponse, so no separate rows are cleared or rewritten. Their
 * success and failure callbacks fire only while Constants.isOnline() returns false, whereas addAll
 * reports completion unconditionally.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.WakeCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class WakeCardRepo implements WakeCardContract.Interactor {

    /**
     * Set once from App.getDataBase() in the constructor and shared by all tasks this repo starts.
     */
    private DoctorMamaDB database;

    public WakeCardRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getWakePeriodTypes(OnFinishedListener onFinishedListener, String bundle) {

    }

    @Override
    public void delete(OnFinishedListener onFinishedListener, AddWakeRequest addWakeRequest) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {

                    // Only the activity row is removed, matched by server id and local id; unlike
                    // the sleep and feeding repos there are no child rows to clear first.
                    database.activityDao().delete(addWakeRequest.getId(), addWakeRequest.getLocalId());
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
                // Checked at completion time, separately from the catch; while online the listener
                // hears nothing from this task.
                if (!Constants.isOnline()) {
                    onFinishedListener.onDeleteFinished();
                }
            }
        }.execute();
    }

    @Override
    public void edit(OnFinishedListener onFinishedListener, AddWakeRequest addWakeRequest) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Built fresh from the request, so update writes these values in full instead
                    // of merging them with the stored row.
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setLocal_id(addWakeRequest.getLocalId());
                    activitiesResponse.setServer_id(addWakeRequest.getId());
                    activitiesResponse.setType(addWakeRequest.getType());
                    // A null child, or a null duration below, throws here before the update and is
                    // handled by the catch.
                    activitiesResponse.setChild(addWakeRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addWakeRequest.getDateEnd());
                    activitiesResponse.setDateStart(addWakeRequest.getDateStart());
                    activitiesResponse.setDuration(addWakeRequest.getDuration().intValue());
                    // Set on the activity object itself, so the single update below stores it
                    // along with the other fields.
                    activitiesResponse.setWakePeriodType(addWakeRequest.getWakePeriodType());
                    activitiesResponse.setLocal(addWakeRequest.isLocal());
                    activitiesResponse.setEdited(addWakeRequest.isEdited());
                    activitiesResponse.setDeleted(addWakeRequest.isDeleted());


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
                if (!Constants.isOnline()) {
                    // Same offline-only rule as in delete.
                    onFinishedListener.onEditFinished();
                }
            }
        }.execute();
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String wakePeriodTypesJson, String extensionMethods) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                Type type = new TypeToken<List<WakePeriodTypeResponse>>() {
                }.getType();
                // Parses the wakePeriodTypesJson JSON as a list of WakePeriodTypeResponse.
                // extensionMethods is not read.
                List<WakePeriodTypeResponse> results = gson.fromJson(wakePeriodTypesJson, type);

                // Stored in one call with no try/catch, unlike delete and edit.
                database.directoryDao().insertWakePeriodType(results);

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
