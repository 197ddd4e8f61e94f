/*
 * Stores the activities received for a child's activity list in the local database, then reads a
 * filtered page back for display. Each public method starts an AsyncTask: doInBackground does all
 * database work off the main thread, and onPostExecute hands the resulting list to the listener on
 * the main thread. addAll first writes every incoming activity and its four kinds of child rows
 * (extension methods, sleeping methods, sleeping preparations, feeding types). It then runs the
 * same query-and-attach step that getActivities performs on its own. Both methods use the database
 * handle taken in the constructor.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;

import com.prinovan.childrentracker.dbHelper.dao.ChildActivityDao;
import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ExtensionMethod;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingType;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingMethod;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparation;
import com.prinovan.childrentracker.utils.App;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChildActivityRepo implements ChildActivityCardContract.Interactor {

    /**
     * Database handle fetched once from App at construction and used by every background task this
     * instance starts.
     */
    private DoctorMamaDB database;

    public ChildActivityRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, List<ActivitiesResponse> activitiesResponses, Integer childId, Long time, List<String> currentTypes) {
        // Runs the whole write-then-read sequence in one background task, so the page passed to
        // onAddAllFinished already includes the activities just written.
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {
            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {
                ChildActivityDao childActivityDao = database.activityDao();
                // Collects the server ids of the rows returned here up front, so each incoming
                // activity is classed as existing or new by a set lookup.
                List<ActivitiesResponse> storedActivities = childActivityDao.getAllActivities(false);
                Set<Integer> serverIds = new HashSet<>();
                List<ActivitiesResponse> virtualList;
                for (int i = 0; i < storedActivities.size(); i++) {
                    serverIds.add(storedActivities.get(i).getServer_id());
                }
                // Reverses the caller's list in place, so activities are written last-to-first and
                // the caller's list stays reordered afterwards.
                Collections.reverse(activitiesResponses);
                for (int i = 0; i < activitiesResponses.size(); i++) {
                    // Drop the seconds from the start and end times
                    Calendar startDate = Calendar.getInstance(), endDate = Calendar.getInstance();
                    startDate.setTimeInMillis(activitiesResponses.get(i).getDateStart());
                    // Only the SECOND field is cleared and milliseconds stay, so a start of
                    // 10:15:42.500 becomes 10:15:00.500.
                    startDate.set(Calendar.SECOND, 0);
                    endDate.setTimeInMillis(activitiesResponses.get(i).getDateEnd());
                    endDate.set(Calendar.SECOND, 0);
                    activitiesResponses.get(i).setDateStart(startDate.getTimeInMillis());
                    activitiesResponses.get(i).setDateEnd(endDate.getTimeInMillis());
                    // insertedId becomes the activity's local row id, which is then stamped on
                    // every child row; it stays null when a known server id gets no row back from
                    // getActivityById.
                    Long insertedId = null;
                    if (serverIds.contains(activitiesResponses.get(i).getServer_id())) {
                        // For a known server id, the stored row's local id is copied onto the
                        // incoming object before update, so the updated object carries that row's
                        // local id.
                        ActivitiesResponse activitiesResponse = database.activityDao().getActivityById(activitiesResponses.get(i).getServer_id(), -1);
                        if (activitiesResponse != null) {
                            activitiesResponses.get(i).setLocal_id(activitiesResponse.getLocal_id());
                            insertedId = (long) activitiesResponse.getLocal_id();
                        }
                        database.activityDao().update(activitiesResponses.get(i));
                    } else {
                        // For a new server id, the value returned by insert becomes the local id
                        // (for example 17 if that is what insert returns), and the child rows
                        // below are linked to it.
                        insertedId = database.activityDao().insert(activitiesResponses.get(i));
                    }
                    // Each child row gets both the activity's server id and its local id before
                    // insertAll; all four child lists must be non-null, since size() is called on
                    // each.
                    for (int j = 0; j < activitiesResponses.get(i).getExtensionMethods().size(); j++) {
                        activitiesResponses.get(i).getExtensionMethods().get(j).setActivityServerId(activitiesResponses.get(i).getServer_id());
                        activitiesResponses.get(i).getExtensionMethods().get(j).setActivityLocalId(insertedId != null ? insertedId.intValue() : null);
                    }
                    database.extensionMethodDao().insertAll(activitiesResponses.get(i).getExtensionMethods());

                    for (int j = 0; j < activitiesResponses.get(i).getSleepingMethods().size(); j++) {
                        activitiesResponses.get(i).getSleepingMethods().get(j).setActivityServerId(activitiesResponses.get(i).getServer_id());
                        activitiesResponses.get(i).getSleepingMethods().get(j).setActivityLocalId(insertedId != null ? insertedId.intValue() : null);
                    }
                    database.sleepingMethodDao().insertAll(activitiesResponses.get(i).getSleepingMethods());

                    for (int j = 0; j < activitiesResponses.get(i).getSleepingPreparations().size(); j++) {
                        activitiesResponses.get(i).getSleepingPreparations().get(j).setActivityServerId(activitiesResponses.get(i).getServer_id());
                        activitiesResponses.get(i).getSleepingPreparations().get(j).setActivityLocalId(insertedId != null ? insertedId.intValue() : null);
                    }
                    database.sleepingPreparationDao().insertAll(activitiesResponses.get(i).getSleepingPreparations());

                    for (int j = 0; j < activitiesResponses.get(i).getFeedingTypes().size(); j++) {
                        activitiesResponses.get(i).getFeedingTypes().get(j).setActivityServerId(activitiesResponses.get(i).getServer_id());
                        activitiesResponses.get(i).getFeedingTypes().get(j).setActivityLocalId(insertedId != null ? insertedId.intValue() : null);
                    }
                    database.feedingTypeDao().insertAll(activitiesResponses.get(i).getFeedingTypes());
                }
                // Picks the query overload by filter count. An empty list or three or more types
                // uses the unfiltered overload, one type passes currentTypes.get(0), and exactly
                // two pass both entries; for example ["a","b"] goes to the two-type overload.
                if (currentTypes.size() == 0 || currentTypes.size() >= 3) {
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, false, time);
                } else if (currentTypes.size() == 1) {
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, currentTypes.get(0), false, time);
                } else
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, currentTypes.get(0), currentTypes.get(1), false, time);
                // Fills each returned activity's four child lists by querying each child DAO with
                // that activity's server id and local id, so the listener receives populated
                // objects.
                for (int i = 0; i < virtualList.size(); i++) {
                    virtualList.get(i).setSleepingMethods(database.sleepingMethodDao().getAllSleepingMethod(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setExtensionMethods(database.extensionMethodDao().getAllExtensionMethod(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setSleepingPreparations(database.sleepingPreparationDao().getAllSleepingPreparation(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setFeedingTypes(database.feedingTypeDao().getAllFeedingType(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                }
                return virtualList;
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponse) {
                super.onPostExecute(activitiesResponse);
                // Runs on the main thread and delivers the page read after the writes, not the
                // list that was passed in.
                onFinishedListener.onAddAllFinished(activitiesResponse);
            }
        }.execute();
    }

    @Override
    public void getActivities(OnFinishedListener onFinishedListener, Integer childId, Integer page, List<String> currentTypes, Long time) {

        // Read-only counterpart to the last step of addAll: it queries one page with the same
        // type-count rule and attaches child rows without writing anything.
        new AsyncTask<Void, Void, List<ActivitiesResponse>>() {
            @Override
            protected List<ActivitiesResponse> doInBackground(Void... voids) {
                List<ActivitiesResponse> virtualList;
                // Same overload choice as in addAll: zero or three or more types means no type
                // filter, one means a single type, and two means both types.
                if (currentTypes.size() == 0 || currentTypes.size() >= 3)
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, false, time);
                else if (currentTypes.size() == 1)
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, currentTypes.get(0), false, time);
                else
                    virtualList = database.activityDao().getActivitiesWithPaging(childId, currentTypes.get(0), currentTypes.get(1), false, time);
                for (int i = 0; i < virtualList.size(); i++) {
                    virtualList.get(i).setSleepingMethods(database.sleepingMethodDao().getAllSleepingMethod(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setExtensionMethods(database.extensionMethodDao().getAllExtensionMethod(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setSleepingPreparations(database.sleepingPreparationDao().getAllSleepingPreparation(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                    virtualList.get(i).setFeedingTypes(database.feedingTypeDao().getAllFeedingType(virtualList.get(i).getServer_id(), virtualList.get(i).getLocal_id()));
                }
                return virtualList;
            }

            @Override
            protected void onPostExecute(List<ActivitiesResponse> activitiesResponse) {
                super.onPostExecute(activitiesResponse);
                onFinishedListener.onGetActivitiesFinished(activitiesResponse);
            }
        }.execute();
    }

}
