/*
 * Stores sleep-diary activities and the sleeping-preparation directory in the local Room database,
 * each operation running its database work in an AsyncTask's background step and calling the
 * listener on the main thread. addSleepDiary builds a new activity row from a request, then writes
 * extension-method, sleeping-method and preparation rows tagged with that row's id;
 * addSleepLocalDiary stores an already built activity with its child lists; addAll parses a JSON
 * array into directory rows. The two diary methods report only while offline: success from
 * onPostExecute, or failure through onFailure after cancel(false) suppresses onPostExecute. When
 * connectivity is present at both checks, neither callback is made.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.AddDreamContract;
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

public class AddDiaryRepo implements AddDreamContract.Interactor {

    private DoctorMamaDB database;

    public AddDiaryRepo(){
        // Fetched from App once at construction and shared by every task this object starts.
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getSleepingPreparations(OnFinishedListener onFinishedListener, String query) {

    }

    @Override
    public void addSleepDiary(final OnFinishedListener onFinishedListener,final AddDreamRequest addDreamRequest) {

        // execute() uses AsyncTask's default serial executor, so several adds started in a row are
        // written one after another, not in parallel.
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                // Stays 0 if the activity insert throws; otherwise holds the row id that insert
                // returns, which links every child row below to this activity.
                long addedActivityLocalId = 0;
                try {
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setType(addDreamRequest.getType());
                    // getChild() must be non-null; a null child throws here before anything is
                    // written, and the catch takes over.
                    activitiesResponse.setChild(addDreamRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addDreamRequest.getDateEnd());
                    activitiesResponse.setDateStart(addDreamRequest.getDateStart());
                    activitiesResponse.setSleepingPreparationDuration(addDreamRequest.getSleepingPreparationDuration());
                    activitiesResponse.setLocal(addDreamRequest.isLocal());
                    activitiesResponse.setEdited(addDreamRequest.isEdited());
                    activitiesResponse.setDeleted(addDreamRequest.isDeleted());
                    activitiesResponse.setFeelingUnwell(addDreamRequest.getFeelingUnwell());
                    activitiesResponse.setNipple(addDreamRequest.getNipple());
                    // The activity goes in before its child rows so that its generated id exists
                    // to stamp on them.
                    addedActivityLocalId = database.activityDao().insert(activitiesResponse);

                    List<ExtensionMethod> extensionMethodList = new ArrayList<>();
                    // Each selected extension method becomes its own row with the item's server id
                    // and name plus the request's id and the new local id; an empty list writes no
                    // rows, and a null list throws into the catch after the activity row is
                    // already stored.
                    for (int i = 0; i < addDreamRequest.getExtensionMethods().size(); i++){
                        ExtensionMethod extensionMethod = new ExtensionMethod();
                        extensionMethod.setServer_id(addDreamRequest.getExtensionMethods().get(i).getId());
                        extensionMethod.setName(addDreamRequest.getExtensionMethods().get(i).getName());
                        extensionMethod.setActivityServerId(addDreamRequest.getId());
                        // The long row id is narrowed to int; an id inside int range, such as 57,
                        // passes unchanged.
                        extensionMethod.setActivityLocalId((int)addedActivityLocalId);
                        database.extensionMethodDao().insert(extensionMethod);
                    }
                    activitiesResponse.setExtensionMethods(extensionMethodList);

                    List<SleepingMethod> sleepingMethodList = new ArrayList<>();
                    // Same pattern as the loop above, for sleeping-method rows.
                    for (int i = 0; i < addDreamRequest.getSleepingMethods().size(); i++){
                        SleepingMethod sleepingMethod = new SleepingMethod();
                        sleepingMethod.setServer_id(addDreamRequest.getSleepingMethods().get(i).getId());
                        sleepingMethod.setName(addDreamRequest.getSleepingMethods().get(i).getName());
                        sleepingMethod.setActivityServerId(addDreamRequest.getId());
                        sleepingMethod.setActivityLocalId((int)addedActivityLocalId);
                        database.sleepingMethodDao().insert(sleepingMethod);
                    }
                    activitiesResponse.setSleepingMethods(sleepingMethodList);

                    List<SleepingPreparation> sleepingPreparationList = new ArrayList<>();
                    // Same again for preparation rows; the inserts share no transaction, so an
                    // exception in a later loop leaves the activity and the rows of earlier loops
                    // stored.
                    for (int i = 0; i < addDreamRequest.getSleepingPreparations().size(); i++){
                        SleepingPreparation sleepingPreparation = new SleepingPreparation();
                        sleepingPreparation.setServer_id(addDreamRequest.getSleepingPreparations().get(i).getId());
                        sleepingPreparation.setName(addDreamRequest.getSleepingPreparations().get(i).getName());
                        sleepingPreparation.setActivityServerId(addDreamRequest.getId());
                        sleepingPreparation.setActivityLocalId((int)addedActivityLocalId);
                        database.sleepingPreparationDao().insert(sleepingPreparation);
                    }
                    activitiesResponse.setSleepingPreparations(sleepingPreparationList);

                }catch (Exception e){
                    e.printStackTrace();
                    // Online, the exception is only printed, and onPostExecute then makes no call
                    // either, so the listener hears nothing for this run.
                    if (!Constants.isOnline()) {
                        // Told on the main thread, and in place of the success callback.
                        cancel(false);
                        // The Handler on the main looper moves the call off the worker thread; the
                        // cancel(false) just before it is what stops onPostExecute, since
                        // AsyncTask calls onCancelled for a cancelled task.
                        new Handler(Looper.getMainLooper()).post(() -> onFinishedListener.onFailure("Произошла ошибка"));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Offline, this fires unless onFailure was told instead. It passes null because no
                // stored object is handed back.
                if (!Constants.isOnline()) {
                    onFinishedListener.onAddSleepDiaryFinished(null);
                }
            }
        }.execute();
    }

    /**
     * Stores an activity that already carries its child lists: every extension-method,
     * sleeping-method and preparation item gets the activity's server id, each list is written
     * with one insertAll, and the activity row is written last.
     */
    @Override
    public void addSleepLocalDiary(final OnFinishedListener onFinishedListener,
                                   final ActivitiesResponse activitiesResponse) {

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // A null list throws into the catch, so the lists after it and the activity
                    // row are not written, while lists written before it stay stored.
                    for (int i = 0; i < activitiesResponse.getExtensionMethods().size(); i++){
                        activitiesResponse.getExtensionMethods().get(i)
                                .setActivityServerId(activitiesResponse.getServer_id());
                    }
                    database.extensionMethodDao().insertAll(activitiesResponse.getExtensionMethods());

                    for (int i = 0; i < activitiesResponse.getSleepingMethods().size(); i++){
                        activitiesResponse.getSleepingMethods().get(i)
                                .setActivityServerId(activitiesResponse.getServer_id());
                    }
                    database.sleepingMethodDao().insertAll(activitiesResponse.getSleepingMethods());

                    for (int i = 0; i < activitiesResponse.getSleepingPreparations().size(); i++){
                        activitiesResponse.getSleepingPreparations().get(i)
                                .setActivityServerId(activitiesResponse.getServer_id());
                    }
                    database.sleepingPreparationDao().insertAll(activitiesResponse.getSleepingPreparations());

                    // Written after the child lists, so a failure in any of them means the
                    // activity row itself is not stored.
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
                    // Hands back the caller's own object, now with the server id stamped on each
                    // of its child items.
                    onFinishedListener.onAddSleepDiaryFinished(activitiesResponse);
                }
            }
        }.execute();
    }

    /**
     * Parses the sleeping-preparation JSON array into directory rows, stores them, and then calls
     * addAllFinished on the main thread; unlike the diary methods this reports whether or not the
     * device is online.
     */
    @Override
    public void addAll(final OnFinishedListener onFinishedListener,
                       final String sleepPreparationsJsonArray,final String nippleJsonArray) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                // The TypeToken subclass keeps the generic element type at runtime so Gson builds
                // SleepingPreparationResponse objects rather than maps; for example the text []
                // yields an empty list.
                Type listType = new TypeToken<List<SleepingPreparationResponse>>(){}.getType();
                List<SleepingPreparationResponse> sleepingPreparationResponseList =  gson
                        .fromJson(sleepPreparationsJsonArray,listType);

                // A parse or insert exception is not caught in this task, so addAllFinished is not
                // called for that run.
                database.directoryDao().insertSleepingPreparation(sleepingPreparationResponseList);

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
