/*
 * Serves the app's reference lists from the local database and stores fresh copies of them:
 * feeding types, sleeping associations and preparations, wake period types, growth leaps, sleeping
 * norms and night feeding norms. Each getter runs one DAO query on an AsyncTask background thread.
 * It hands the list, with the caller's url key, to its own listener callback on the main thread.
 * addAll takes a JSON array and the same kind of url key, parses it with Gson into the matching
 * response type and inserts it, then reports completion through addAllFinished. The url string is
 * the selector that ties a request to its table and its reply.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.DirectoryContract;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DirectoryRepo implements DirectoryContract.Interactor {

    /**
     * Database handle taken from App at construction and shared by every task below.
     */
    private DoctorMamaDB database;

    public DirectoryRepo() {
        this.database = App.getDataBase();
    }

    /**
     * The url passed in is echoed back unchanged to getFeedingTypesFinished, so a listener that
     * sent several directory requests can match this reply to its request.
     */
    @Override
    public void getFeedingTypes(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<FeedingTypeResponse>>() {

            @Override
            protected List<FeedingTypeResponse> doInBackground(Void... voids) {
                return database.directoryDao().getFeedingTypes();
            }

            @Override
            protected void onPostExecute(List<FeedingTypeResponse> feedingTypeList) {
                super.onPostExecute(feedingTypeList);
                onFinishedListener.getFeedingTypesFinished(feedingTypeList, url);
            }

        }.execute();
    }

    /**
     * Reads through getSleepAssoc; the list and the same url go to
     * getSleepingAssociationsFinished.
     */
    @Override
    public void getSleepingAssociations(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<SleepingAssociationResponse>>() {

            @Override
            protected List<SleepingAssociationResponse> doInBackground(Void... voids) {
                return database.directoryDao().getSleepAssoc();
            }

            @Override
            protected void onPostExecute(List<SleepingAssociationResponse> sleepingAssociationList) {
                super.onPostExecute(sleepingAssociationList);
                onFinishedListener.getSleepingAssociationsFinished(sleepingAssociationList, url);
            }

        }.execute();
    }

    /**
     * Reads through getSleepPrep; the list and the same url go to getSleepingPreparationsFinished.
     */
    @Override
    public void getSleepingPreparations(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<SleepingPreparationResponse>>() {

            @Override
            protected List<SleepingPreparationResponse> doInBackground(Void... voids) {
                return database.directoryDao().getSleepPrep();
            }

            @Override
            protected void onPostExecute(List<SleepingPreparationResponse> sleepingPreparationList) {
                super.onPostExecute(sleepingPreparationList);
                onFinishedListener.getSleepingPreparationsFinished(sleepingPreparationList, url);
            }

        }.execute();
    }

    /**
     * Reads through getWakePeriod; the list and the same url go to getWakePeriodTypesFinished.
     */
    @Override
    public void getWakePeriodTypes(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<WakePeriodTypeResponse>>() {

            @Override
            protected List<WakePeriodTypeResponse> doInBackground(Void... voids) {
                return database.directoryDao().getWakePeriod();
            }

            @Override
            protected void onPostExecute(List<WakePeriodTypeResponse> wakePeriodTypeList) {
                super.onPostExecute(wakePeriodTypeList);
                onFinishedListener.getWakePeriodTypesFinished(wakePeriodTypeList, url);
            }

        }.execute();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    /**
     * Reads through getGrowth; the list and the same url go to getGrowthLeapFinished.
     */
    @Override
    public void getGrowthLeap(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<GrowthLeapResponse>>() {

            @Override
            protected List<GrowthLeapResponse> doInBackground(Void... voids) {
                return database.directoryDao().getGrowth();
            }

            @Override
            protected void onPostExecute(List<GrowthLeapResponse> growthList) {
                super.onPostExecute(growthList);
                onFinishedListener.getGrowthLeapFinished(growthList, url);
            }

        }.execute();
    }

    /**
     * Reads through getSleepNorm; the list and the same url go to getSleepingNormFinished.
     */
    @Override
    public void getSleepingNorm(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<SleepingNormResponse>>() {

            @Override
            protected List<SleepingNormResponse> doInBackground(Void... voids) {
                return database.directoryDao().getSleepNorm();
            }

            @Override
            protected void onPostExecute(List<SleepingNormResponse> sleepingNormList) {
                super.onPostExecute(sleepingNormList);
                onFinishedListener.getSleepingNormFinished(sleepingNormList, url);
            }

        }.execute();
    }

    /**
     * Reads through getNightFeeding; the list and the same url go to getNightFeedingNormFinished.
     */
    @Override
    public void getNightFeedingNorm(OnFinishedListener onFinishedListener, Integer id, String url) {
        new AsyncTask<Void, Void, List<NightFeedingNormResponse>>() {

            @Override
            protected List<NightFeedingNormResponse> doInBackground(Void... voids) {
                return database.directoryDao().getNightFeeding();
            }

            @Override
            protected void onPostExecute(List<NightFeedingNormResponse> nightFeedingNormList) {
                super.onPostExecute(nightFeedingNormList);
                onFinishedListener.getNightFeedingNormFinished(nightFeedingNormList, url);
            }

        }.execute();
    }

    /**
     * The json must be a JSON array of the type the url key names, because the key picks both the
     * Gson target type and the DAO insert method that receives the parsed list.
     */
    @Override
    public void addAll(OnFinishedListener onFinishedListener, String json, String url) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // A new Gson instance is built for each call; it holds no state between calls.
                Gson gson = new Gson();
                // A switch on a String compares with equals, so a null url throws
                // NullPointerException inside the background task. A url matching none of the
                // seven cases skips every insert, yet addAllFinished is still called afterwards.
                switch (url) {
                    case "feeding_type": {
                        // The anonymous TypeToken subclass keeps the full
                        // List<FeedingTypeResponse> type at runtime. Passing List.class would lose
                        // the element type to erasure, and Gson would build generic maps instead
                        // of response objects.
                        Type listType = new TypeToken<List<FeedingTypeResponse>>() {
                        }.getType();
                        // Example: a two-object array under the key feeding_type becomes a
                        // two-element list, inserted by one insertFeedingType call.
                        List<FeedingTypeResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertFeedingType(list);
                        break;
                    }
                    case "sleeping_association": {
                        // Same TypeToken pattern for each remaining key; only the element type and
                        // the insert method change from case to case.
                        Type listType = new TypeToken<List<SleepingAssociationResponse>>() {
                        }.getType();
                        List<SleepingAssociationResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertSleepingAssociation(list);
                        break;
                    }
                    case "sleeping_preparation": {
                        Type listType = new TypeToken<List<SleepingPreparationResponse>>() {
                        }.getType();
                        List<SleepingPreparationResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertSleepingPreparation(list);
                        break;
                    }
                    case "wake_period_type": {
                        Type listType = new TypeToken<List<WakePeriodTypeResponse>>() {
                        }.getType();
                        List<WakePeriodTypeResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertWakePeriodType(list);
                        break;
                    }
                    case "growth_leap": {
                        // The growth_leap key parses into GrowthLeapResponse objects and inserts
                        // them through insertGrowthLeap.
                        Type listType = new TypeToken<List<GrowthLeapResponse>>() {
                        }.getType();
                        List<GrowthLeapResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertGrowthLeap(list);
                        break;
                    }
                    case "sleeping_norm": {
                        Type listType = new TypeToken<List<SleepingNormResponse>>() {
                        }.getType();
                        List<SleepingNormResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertSleepingNorm(list);
                        break;
                    }
                    case "night_feeding_norm": {
                        // night_feeding_norm is the last key handled; any other string falls out
                        // of the switch with nothing stored.
                        Type listType = new TypeToken<List<NightFeedingNormResponse>>() {
                        }.getType();
                        List<NightFeedingNormResponse> list = gson.fromJson(json, listType);
                        database.directoryDao().insertNightFeedingNorm(list);
                        break;
                    }
                }
                // The task's result type is Void, so null is the only value it can return.
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // addAllFinished carries no data, so a listener that needs the stored rows must
                // call the matching getter afterwards.
                onFinishedListener.addAllFinished();
            }

        }.execute();
    }
}
