/*
 * Declares the three roles of a feeding card screen and how each request moves between them. Each
 * presenter action has an interactor method for the same purpose that takes an OnFinishedListener,
 * and each listener callback has a view method with the same arguments. Delete, edit, feeding
 * types, banner and addAll all follow the path presenter, interactor, listener, view. Failures
 * arrive as one display message, while the return to the auth page has its own callback in both
 * the listener and the view.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface FeedingCardContract {

    interface Presenter {

        void onDeleteClicked(AddFeedingRequest addFeedingRequest);

        void onEditClicked(AddFeedingRequest addFeedingRequest);

        /**
         * The directory key travels with the request and comes back untouched beside the type
         * list, in getFeedingTypesFinished and getFeedingTypesSuccess.
         */
        void getFeedingTypesCalled(String directory);

        void getBannerCalled();

        /**
         * Takes the same two arguments as the interactor's addAll. Unlike the feeding types path,
         * addAllFinished and addAllSuccess hand back neither the json nor the directory.
         */
        void addAllCalled(String json, String directory);

        void onDestroy();

    }

    /**
     * showProgress() and hideProgress() would be used for displaying and hiding the progressBar.
     */
    interface View {

        void showProgress();

        void hideProgress();

        void showSnackbar(String message);

        void onDeleteSuccess();

        void onEditSuccess();

        void getFeedingTypesSuccess(List<FeedingTypeResponse> feedingTypeResponses, String directory);

        void getBannerSuccess(BannerResponse result);

        void backToAuthPage();

        void addAllSuccess();

    }

    interface Interactor {

        interface OnFinishedListener {

            void onDeleteFinished();

            void onEditFinished();

            void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypeResponses, String directory);

            void getBannerFinished(BannerResponse result);

            /**
             * Kept apart from onFailure. In the interactors shown here, a 401 status lands on this
             * callback rather than producing a message.
             */
            void backToAuthPage();

            void addAllFinished();

            void onFailure(String message);

        }

        void delete(OnFinishedListener onFinishedListener, AddFeedingRequest addFeedingRequest);

        void edit(OnFinishedListener onFinishedListener, AddFeedingRequest addFeedingRequest);

        void getFeedingTypes(OnFinishedListener onFinishedListener, String directory);

        void getBanner(OnFinishedListener onFinishedListener);

        void addAll(OnFinishedListener onFinishedListener, String json, String directory);

    }

}
