/*
 * Interfaces for fetching a banner. getBannerCalled leads to the interactor's getBanner, whose
 * listener answers with the banner, a return to the auth page or a failure message, and each
 * answer has a matching view method.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MediaContract {

    interface Presenter {

        void getBannerCalled();

        void destroy();

    }

    interface View {

        void showSnackbar(String message);

        void backToAuthPage();

        void getBannerSuccess(BannerResponse result);

    }

    interface Interactor {

        interface OnFinishedListener {

            void backToAuthPage();

            void getBannerFinished(BannerResponse result);

            void onFailure(String message);

        }

        void getBanner(OnFinishedListener onFinishedListener);

    }

}
