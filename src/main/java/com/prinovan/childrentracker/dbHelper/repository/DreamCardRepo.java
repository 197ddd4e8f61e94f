/*
 * Applies local database changes for sleep-diary entries (AddDreamRequest) and stores a
 * sleeping-preparation directory. Each call runs its DAO work in an AsyncTask's doInBackground and
 * tells the listener on the main thread, either from onPostExecute or through a main-looper
 * Handler. Delete and edit share a pattern: the extension-method, sleeping-method and
 * sleeping-preparation rows tied to the activity's server id and local id are cleared, edit then
 * rewrites them and the activity row, and success or failure is reported only while
 * Constants.isOnline() returns false. addAll parses a JSON list into the directory table and
 * reports completion with no online check.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.DreamCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ExtensionMethod;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingMethod;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparation;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DreamCardRepo implements DreamCardContract.Interactor {

    /**
     * Obtained once from App.getDataBase() in the constructor and shared by every task this repo
     * starts.
     */
    private DoctorMamaDB database;

    public DreamCardRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getSleepingPreparations(OnFinishedListener onFinishedListener, String bundle) {

    }

    @Override
    public void delete(OnFinishedListener onFinishedListener, AddDreamRequest addDreamRequest) {
        // doInBackground runs the deletes on a worker thread; onPostExecute then runs on the main
        // thread, but only if the task was not cancelled.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The three kinds of child rows are removed by the activity's server id and
                    // local id before the activity row itself; if any call throws, the remaining
                    // deletes are skipped and control goes straight to the catch.
                    database.extensionMethodDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());
                    database.sleepingMethodDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());
                    database.sleepingPreparationDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());

                    database.activityDao().delete(addDreamRequest.getId(), addDreamRequest.getLocalId());
                } catch (Exception e) {
                    // Failure is reported only while Constants.isOnline() is false, in place of
                    // onDeleteFinished.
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
                // Evaluated again here at completion time, separately from the check in the catch;
                // while online, neither this callback nor the failure one fires, so the listener
                // hears nothing from this task.
                if (!Constants.isOnline()) {
                    onFinishedListener.onDeleteFinished();
                }
            }
        }.execute();
    }

    @Override
    public void edit(OnFinishedListener onFinishedListener, AddDreamRequest addDreamRequest) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // A new ActivitiesResponse is filled from the request rather than loaded from
                    // the database, so update writes exactly these values; fields not copied here
                    // are left as a fresh ActivitiesResponse has them.
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setLocal_id(addDreamRequest.getLocalId());
                    activitiesResponse.setServer_id(addDreamRequest.getId());
                    activitiesResponse.setType(addDreamRequest.getType());
                    // getChild() must be non-null; a null child throws here, before any database
                    // write below, and goes to the catch.
                    activitiesResponse.setChild(addDreamRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addDreamRequest.getDateEnd());
                    activitiesResponse.setDateStart(addDreamRequest.getDateStart());
                    activitiesResponse.setSleepingPreparationDuration(addDreamRequest.getSleepingPreparationDuration());
                    activitiesResponse.setLocal(addDreamRequest.isLocal());
                    activitiesResponse.setEdited(addDreamRequest.isEdited());
                    activitiesResponse.setDeleted(addDreamRequest.isDeleted());
                    activitiesResponse.setFeelingUnwell(addDreamRequest.getFeelingUnwell());
                    activitiesResponse.setNipple(addDreamRequest.getNipple());

                    // Existing child rows are cleared first so the loops below replace the old set
                    // instead of adding to it: a diary that had methods A and B, edited to only B,
                    // ends with just B.
                    database.extensionMethodDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());
                    database.sleepingMethodDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());
                    database.sleepingPreparationDao().deleteByActivityId(addDreamRequest.getId(), addDreamRequest.getLocalId());

                    List<ExtensionMethod> extensionMethodList = new ArrayList<>();
                    // Each inserted row copies id and name from the request item plus both
                    // activity ids, the same pair the next edit or delete passes to
                    // deleteByActivityId.
                    for (int i = 0; i < addDreamRequest.getExtensionMethods().size(); i++) {
                        ExtensionMethod extensionMethod = new ExtensionMethod();
                        extensionMethod.setServer_id(addDreamRequest.getExtensionMethods().get(i).getId());
                        extensionMethod.setName(addDreamRequest.getExtensionMethods().get(i).getName());
                        extensionMethod.setActivityServerId(addDreamRequest.getId());
                        extensionMethod.setActivityLocalId(addDreamRequest.getLocalId());
                        database.extensionMethodDao().insert(extensionMethod);
                    }
                    activitiesResponse.setExtensionMethods(extensionMethodList);

                    List<SleepingMethod> sleepingMethodList = new ArrayList<>();
                    for (int i = 0; i < addDreamRequest.getSleepingMethods().size(); i++) {
                        SleepingMethod sleepingMethod = new SleepingMethod();
                        sleepingMethod.setServer_id(addDreamRequest.getSleepingMethods().get(i).getId());
                        sleepingMethod.setName(addDreamRequest.getSleepingMethods().get(i).getName());
                        sleepingMethod.setActivityServerId(addDreamRequest.getId());
                        sleepingMethod.setActivityLocalId(addDreamRequest.getLocalId());
                        database.sleepingMethodDao().insert(sleepingMethod);
                    }
                    activitiesResponse.setSleepingMethods(sleepingMethodList);

                    List<SleepingPreparation> sleepingPreparationList = new ArrayList<>();
                    for (int i = 0; i < addDreamRequest.getSleepingPreparations().size(); i++) {
                        SleepingPreparation sleepingPreparation = new SleepingPreparation();
                        sleepingPreparation.setServer_id(addDreamRequest.getSleepingPreparations().get(i).getId());
                        sleepingPreparation.setName(addDreamRequest.getSleepingPreparations().get(i).getName());
                        sleepingPreparation.setActivityServerId(addDreamRequest.getId());
                        sleepingPreparation.setActivityLocalId(addDreamRequest.getLocalId());
                        database.sleepingPreparationDao().insert(sleepingPreparation);
                    }
                    activitiesResponse.setSleepingPreparations(sleepingPreparationList);

                    // The activity row is written only after every child insert has succeeded; an
                    // exception in any loop leaves it unchanged.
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
                // Same offline-only rule as in delete: the success callback is sent only if
                // Constants.isOnline() is false when the task completes.
                if (!Constants.isOnline()) {
                    onFinishedListener.onEditFinished();
                }
            }
        }.execute();
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String sleepingPreps, String extensionMethods) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic
                // List<SleepingPreparationResponse> type at runtime, which Gson needs to build
                // typed elements rather than generic maps.
                Type type = new TypeToken<List<SleepingPreparationResponse>>() {
                }.getType();
                // sleepingPreps must be a JSON array; Gson throws JsonSyntaxException on malformed
                // text, and this task has no catch around it.
                List<SleepingPreparationResponse> results = gson.fromJson(sleepingPreps, type);

                database.directoryDao().insertSleepingPreparation(results);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Called whenever doInBackground returns normally, regardless of
                // Constants.isOnline(), unlike delete and edit.
                onFinishedListener.addAllFinished();
            }
        }.execute();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

}
