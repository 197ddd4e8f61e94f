/*
 * Stores feeding activities and the feeding-type directory in the local Room database, doing each
 * write in an AsyncTask's background step and calling the listener on the main thread. addFeeding
 * creates an activity row, writes one feeding-type row per selected type linked by the new row's
 * id, then updates the activity with that list; addFeedingLocal stores a prepared activity and its
 * types; addAll loads the feeding-type directory from JSON. The two feeding methods report success
 * or failure only while offline, with onFailure taking the place of onAddFeedingFinished when an
 * exception cancels the task.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.AddFeedingContract;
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

public class AddFeedingRepo implements AddFeedingContract.Interactor {

    private DoctorMamaDB database;

    public AddFeedingRepo(){
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getFeedingTypes(OnFinishedListener onFinishedListener, String query) {

    }

    @Override
    public void addFeeding(final OnFinishedListener onFinishedListener, final AddFeedingRequest addFeedingRequest) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                // Kept as int: the insert's long row id is narrowed once and reused both as the
                // activity's local id and as each type's link, so row 12 gives local_id 12 on the
                // activity and activityLocalId 12 on every type.
                int addedActivityLocalId = 0;

                try {
                    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
                    activitiesResponse.setType(addFeedingRequest.getType());
                    activitiesResponse.setChild(addFeedingRequest.getChild().getId());
                    activitiesResponse.setDateEnd(addFeedingRequest.getDateEnd());
                    activitiesResponse.setDateStart(addFeedingRequest.getDateStart());
                    // getDuration() is boxed; a null value throws on intValue() before any insert,
                    // and the catch handles it.
                    activitiesResponse.setDuration(addFeedingRequest.getDuration().intValue());
                    activitiesResponse.setLocal(addFeedingRequest.isLocal());
                    activitiesResponse.setEdited(addFeedingRequest.isEdited());
                    activitiesResponse.setDeleted(addFeedingRequest.isDeleted());
                    addedActivityLocalId = (int)database.activityDao().insert(activitiesResponse);
                    // The new id is copied onto the object before the update below, so the object
                    // passed to update carries the id of the row just inserted.
                    activitiesResponse.setLocal_id(addedActivityLocalId);

                    List<FeedingType> feedingTypesList = new ArrayList<>();
                    for (int i = 0; i < addFeedingRequest.getFeedingTypes().size(); i++){
                        FeedingType feedingType = new FeedingType();
                        feedingType.setServer_id(addFeedingRequest.getFeedingTypes().get(i).getId());
                        feedingType.setName(addFeedingRequest.getFeedingTypes().get(i).getName());
                        feedingType.setActivityServerId(addFeedingRequest.getId());
                        feedingType.setActivityLocalId(addedActivityLocalId);
                        database.feedingTypeDao().insert(feedingType);
                        // Each inserted type is also kept so the whole list can be attached to the
                        // activity below.
                        feedingTypesList.add(feedingType);
                    }

                    activitiesResponse.setFeedingTypes(feedingTypesList);
                    // Second write to the same activity: the insert came first to obtain the id,
                    // and this update stores it again now that its feeding-type list is set.
                    database.activityDao().update(activitiesResponse);

                }catch (Exception e){
                    e.printStackTrace();
                    // Errors are surfaced only while offline, in place of onAddFeedingFinished.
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

                // Reached only when cancel(false) was not called; offline it reports success with
                // null, online it makes no call.
                if (!Constants.isOnline()) onFinishedListener.onAddFeedingFinished(null);
            }
        }.execute();
    }

    /**
     * Stores a prepared feeding activity: each type is stamped with the activity's server id and
     * local id, all types are written in one insertAll, and the activity row is inserted after
     * them.
     */
    @Override
    public void addFeedingLocal(final OnFinishedListener onFinishedListener, final ActivitiesResponse activitiesResponse) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    for (int i = 0; i < activitiesResponse.getFeedingTypes().size(); i++){
                        activitiesResponse.getFeedingTypes().get(i).setActivityServerId(activitiesResponse.getServer_id());
                        // getLocal_id() is read from the object as the caller set it, since this
                        // method inserts the activity only after the types.
                        activitiesResponse.getFeedingTypes().get(i).setActivityLocalId(activitiesResponse.getLocal_id());
                    }
                    database.feedingTypeDao().insertAll(activitiesResponse.getFeedingTypes());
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

                // Hands back the caller's object with its feeding types now linked to it.
                if (!Constants.isOnline()) onFinishedListener.onAddFeedingFinished(activitiesResponse);
            }
        }.execute();
    }

    /**
     * Works like the diary version but for FeedingTypeResponse items saved through
     * insertFeedingType; a Gson or insert exception is not caught here, so addAllFinished is not
     * called for that run.
     */
    @Override
    public void addAll(final OnFinishedListener onFinishedListener,
                       final String feedingTypesJsonArray,final String nippleJsonArray) {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {

                Gson gson = new Gson();
                Type listType = new TypeToken<List<FeedingTypeResponse>>(){}.getType();
                List<FeedingTypeResponse> feedingTypeResponseList =  gson
                        .fromJson(feedingTypesJsonArray,listType);

                database.directoryDao().insertFeedingType(feedingTypeResponseList);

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
