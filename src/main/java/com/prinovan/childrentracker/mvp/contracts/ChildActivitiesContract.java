/*
 * Defines the roles for syncing a child's activities and fetching a banner. Each of the
 * presenter's three get calls goes to its own interactor getter, then to its own listener callback
 * and its own view method. onSyncDataCalled takes one activity and an action. On the interactor
 * side, the operation is chosen by calling the add, edit or delete sleep diary method, and all
 * three share the single onSyncDataFinished callback.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

/**
 * Contract for syncing a child's activities. Local, deleted and edited entries are fetched as
 * three separate lists. The three per-activity interactor calls each take a single activity and an
 * action.
 */
public interface ChildActivitiesContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * No presenter, interactor or listener method in this contract corresponds to
         * openChildActivities.
         */
        void openChildActivities(ChildResponse child);

        void onGetLocalDataSuccess(List<ActivitiesResponse> localActivities);

        void onGetDeletedDataSuccess(List<ActivitiesResponse> deletedActivities);

        void onGetEditedDataSuccess(List<ActivitiesResponse> editedActivities);

        /**
         * Only the action reaches the view, because this method does not take the activity from
         * onSyncDataFinished.
         */
        void onSyncDataSuccess(String action);
    }

    interface Interactor {
        interface OnFinishedListener {
            void backToAuthPage();

            void onFailure(String message);

            void getBannerFinished(BannerResponse bannerResponse);

            void onGetLocalDataFinished(List<ActivitiesResponse> localActivities);

            void onGetDeletedDataFinished(List<ActivitiesResponse> deletedActivities);

            void onGetEditedDataFinished(List<ActivitiesResponse> editedActivities);

            /**
             * Takes the action alongside the activity, so one callback can tell the add, edit and
             * delete operations apart when the same action string is passed back.
             */
            void onSyncDataFinished(ActivitiesResponse activity, String action);
        }

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * Takes no child id or filter, only the listener. The same holds for getDeletedData and
         * getEditedData.
         */
        void getLocalData(OnFinishedListener onFinishedListener);

        void getDeletedData(OnFinishedListener onFinishedListener);

        void getEditedData(OnFinishedListener onFinishedListener);

        /**
         * The action string travels with the activity into each of these three methods, matching
         * the two arguments of onSyncDataCalled.
         */
        void addSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activity, String action);

        void editSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activity, String action);

        void deleteSleepDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activity, String action);
    }

    interface Presenter {
        void getBannerCalled();

        void onGetLocalDataCalled();

        void onGetDeletedDataCalled();

        void onGetEditedDataCalled();

        /**
         * One presenter entry serves all three sync operations, so it must route to addSleepDiary,
         * editSleepDiary or deleteSleepDiary on the interactor.
         */
        void onSyncDataCalled(ActivitiesResponse activity, String action);

        void onDestroy();
    }
}
