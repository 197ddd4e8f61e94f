/*
 * Declares the roles for fetching a banner. The interactor's getBanner reports through its
 * listener with a BannerResponse, a failure message or backToAuthPage, which line up with the
 * view's three methods. The presenter also offers destroy.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;

public interface AppReferenceContract {
    interface View {
        void getBannerSuccess(BannerResponse bannerResponse);

        void showSnackbar(String message);

        void backToAuthPage();
    }

    interface Interactor {
        interface OnFinishedListener {
            void getBannerFinished(BannerResponse bannerResponse);

            void onFailure(String message);

            void backToAuthPage();
        }

        void getBanner(OnFinishedListener onFinishedListener);
    }

    interface Presenter {
        void getBannerCalled();

        void destroy();
    }
}
