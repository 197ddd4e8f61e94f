/*
 * Stores wake-period activities and the wake-period-type directory in the local Room database
 * through AsyncTasks: the database work runs in the background step and the listener is called on
 * the main thread. addWake copies a request into a single new activity row, addLocalWake inserts
 * an already built activity as it is, and addAll loads wake period types from a JSON array. No
 * child rows are written for a wake activity, so each add is one insert. The two add methods
 * report only while offline, with onFailure replacing onAddWakeFinished when an exception cancels
 * the task.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.AddWakeContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AddWakeRepo implements AddWakeContract.Interactor {

    private DoctorMamaDB database;

    public AddWakeRepo(){
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getWakePeriodTypes(OnFinishedListener onFinishedListener, String query) {

    }

    @Override
    public void addWake(final OnFinishedListener onFinishedListener, final AddWakeRequest addWakeRequest) {

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setType(addWakeRequest.getType());
                    activitiesResponse.setChild(addWakeRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addWakeRequest.getDateEnd());
                    activitiesResponse.setDateStart(addWakeRequest.getDateStart());
                    // A null duration throws here, so no row is written and the catch decides
                    // whether the listener hears of it.
                    activitiesResponse.setDuration(addWakeRequest.getDuration().intValue());
                    // The wake period type is kept on the activity itself; no separate rows are
                    // written for it here.
                    activitiesResponse.setWakePeriodType(addWakeRequest.getWakePeriodType());
                    activitiesResponse.setLocal(addWakeRequest.isLocal());
                    activitiesResponse.setEdited(addWakeRequest.isEdited());
                    activitiesResponse.setDeleted(addWakeRequest.isDeleted());
                    // The returned row id is not used; the offline success callback below receives
                    // null rather than this object.
                    database.activityDao().insert(activitiesResponse);

                }catch (Exception e){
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
                    onFinishedListener.onAddWakeFinished(null);
                }
            }
        }.execute();
    }

    @Override
    public void addLocalWake(final OnFinishedListener onFinishedListener, final ActivitiesResponse activitiesResponse) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Logs the wake period type as JSON under the tag LOGGERR before the insert;
                    // Gson writes a null type as the text null.
                    Log.d("LOGGERR", "doInBackground: "+new Gson().toJson(activitiesResponse.getWakePeriodType()));
                    // Stores the caller's object as given, without changing any of its fields.
                    database.activityDao().insert(activitiesResponse);
                }catch (Exception e){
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
                if (!Constants.isOnline()){
                    // The same object that was passed in goes back to the listener.
                    onFinishedListener.onAddWakeFinished(activitiesResponse);
                }
            }
        }.execute();
    }

    /**
     * Parses the JSON array into WakePeriodTypeResponse items and saves them through
     * insertWakePeriodType; addAllFinished follows on the main thread and is not reached if
     * parsing or the insert throws.
     */
    @Override
    public void addAll(final OnFinishedListener onFinishedListener,
                       final String wakePeriodTypesJsonArray,final String nippleJsonArray) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                Type listType = new TypeToken<List<WakePeriodTypeResponse>>(){}.getType();
                List<WakePeriodTypeResponse> wakePeriodTypeResponseList =  gson
                        .fromJson(wakePeriodTypesJsonArray,listType);

                database.directoryDao().insertWakePeriodType(wakePeriodTypeResponseList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                onFinishedListener.addAllFinished();
            }
        }.execute();
    }
}
