/*
 * Declares the roles for an activity list on a child's card: paging activities filtered by type
 * and date, storing a list of activities, and fetching a banner. Presenter calls map onto
 * interactor methods that each take an OnFinishedListener. The listener's finished callbacks line
 * up with the view's success methods, and onFailure and backToAuthPage are shared by every
 * request.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;

import java.util.List;

public interface ChildActivityCardContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onAddAllSuccess(List<ActivitiesResponse> activities);

        void onGetActivitiesSuccess(List<ActivitiesResponse> activities);

        /**
         * openActivityCard has no presenter or interactor counterpart in this contract.
         */
        void openActivityCard(ActivitiesResponse activity);

        void getBannerSuccess(BannerResponse bannerResponse);
    }

    interface Interactor {
        interface OnFinishedListener {
            void onAddAllFinished(List<ActivitiesResponse> activities);
            void onGetActivitiesFinished(List<ActivitiesResponse> activities);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);
        }

        /**
         * The argument order differs from getActivities. Here date comes before types, while
         * getActivities takes types before date and also takes a page.
         */
        void addAll(OnFinishedListener onFinishedListener, List<ActivitiesResponse> activities, Integer childId, Long date, List<String> types);
        /**
         * page, childId and date are boxed and can be null. For a call to match addAll, types and
         * date must be swapped relative to it.
         */
        void getActivities(OnFinishedListener onFinishedListener, Integer childId, Integer page, List<String> types, Long date);

        void getBanner(OnFinishedListener onFinishedListener);
    }

    interface Presenter {
        void onAddAllCalled(List<ActivitiesResponse> activities, Integer childId, Long date, List<String> types);
        void onGetActivitiesCalled(Integer childId, Integer page, List<String> types, Long date);
        void onDestroy();

        void getBannerCalled();
    }
}
