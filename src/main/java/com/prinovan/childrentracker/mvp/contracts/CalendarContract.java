/*
 * Declares the roles for a calendar: loading the children, loading one child's activities for a
 * month and year, and fetching a banner. Presenter calls map onto interactor methods that each
 * take an OnFinishedListener. The listener's finished callbacks line up with the view's success
 * methods, and failure and backToAuthPage serve every request.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

public interface CalendarContract {
    interface View {
        void getChildrenSuccess(List<ChildResponse> children);

        void getActivitiesSuccess(List<ActivitiesResponse> activities);

        void showSnackbar(String message);

        void backToAuthPage();

        void getBannerSuccess(BannerResponse bannerResponse);
    }

    interface Interactor {
        interface OnFinishedListener {
            void getChildrenFinished(List<ChildResponse> children);
            void getActivitiesFinished(List<ActivitiesResponse> activities);

            /**
             * Named failure here rather than onFailure. A class implementing this listener
             * together with one that uses onFailure needs both methods.
             */
            void failure(String message);
            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);
        }

        void getChildren(OnFinishedListener onFinishedListener);
        /**
         * childId is a boxed Integer and may be null, while month and year are primitive ints and
         * always carry a value.
         */
        void getActivities(OnFinishedListener onFinishedListener, Integer childId, int month, int year);

        void getBanner(OnFinishedListener onFinishedListener);
    }

    interface Presenter {
        void getChildrenCalled();
        void getActivitiesCalled(Integer childId, int month, int year);
        void destroy();

        void getBannerCalled();
    }
}
