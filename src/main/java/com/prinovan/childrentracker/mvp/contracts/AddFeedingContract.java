/*
 * Declares the roles for recording a feeding, loading feeding types for a directory key, storing a
 * directory list as JSON and fetching a banner. Presenter calls map onto interactor methods that
 * each take an OnFinishedListener. The listener's success callbacks line up with the view's
 * success methods, and onFailure and backToAuthPage serve every request. Adding a feeding has two
 * interactor forms: one built from an AddFeedingRequest and one from an existing
 * ActivitiesResponse.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;

import java.util.List;

public interface AddFeedingContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onAddFeedingSuccess(ActivitiesResponse activity);

        /**
         * directory comes back with the types so the result can be matched to the directory key
         * it was requested for.
         */
        void getFeedingTypesSuccess(List<FeedingTypeResponse> feedingTypes, String directory);

        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * Carries no data, so the view gets only a completion signal for addAll.
         */
        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void onAddFeedingFinished(ActivitiesResponse activity);
            void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypes, String directory);
            void addAllFinished();

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);
        }

        /**
         * Reached from the presenter through onAddFeedingClicked, which passes the same
         * AddFeedingRequest.
         */
        void addFeeding(OnFinishedListener onFinishedListener, AddFeedingRequest request);
        void getFeedingTypes(OnFinishedListener onFinishedListener, String directory);
        /**
         * No presenter method in this contract leads here. It takes a finished ActivitiesResponse
         * instead of an AddFeedingRequest.
         */
        void addFeedingLocal(OnFinishedListener onFinishedListener, ActivitiesResponse activity);

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * json is the list as a JSON string, and directory the directory key it is stored under.
         */
        void addAll(OnFinishedListener onFinishedListener, String json, String directory);
    }

    interface Presenter {
        void onAddFeedingClicked(AddFeedingRequest request);
        void getFeedingTypesCalled(String directory);
        void onDestroy();

        void getBannerCalled();

        void addAllCalled(String json, String directory);
    }
}
