/*
 * Declares the roles for recording a wake period, loading wake period types for a directory key,
 * storing a directory list as JSON and fetching a banner. Each presenter request has an interactor
 * method that takes an OnFinishedListener. The listener's success callbacks line up with the
 * view's success methods, and onFailure and backToAuthPage are shared by every request. A wake
 * entry can be added from an AddWakeRequest or, through addLocalWake, from a built
 * ActivitiesResponse.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;

import java.util.List;

public interface AddWakeContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onAddWakeSuccess(ActivitiesResponse activity);

        /**
         * Returns the requested directory key with the types so the view can match them up.
         */
        void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> wakePeriodTypes, String directory);

        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * Carries no arguments, so only the completion of addAll reaches the view.
         */
        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void onAddWakeFinished(ActivitiesResponse activity);
            void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypes, String directory);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);

            void addAllFinished();
        }

        /**
         * Reached through onAddWakeClicked with the same AddWakeRequest.
         */
        void addWake(OnFinishedListener onFinishedListener, AddWakeRequest request);
        void getWakePeriodTypes(OnFinishedListener onFinishedListener, String directory);

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * No presenter method in this contract leads here. It takes a complete ActivitiesResponse
         * rather than a request object.
         */
        void addLocalWake(OnFinishedListener onFinishedListener, ActivitiesResponse activityResponse);

        /**
         * json is the list as a JSON string, and directory the directory key it is stored under.
         */
        void addAll(OnFinishedListener onFinishedListener, String json, String directory);
    }

    interface Presenter {
        void onAddWakeClicked(AddWakeRequest request);
        void getWakePeriodTypesCalled(String directory);
        void onDestroy();

        void getBannerCalled();

        void addAllCalled(String json, String directory);
    }
}
