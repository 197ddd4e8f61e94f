package com.prinovan.childrentracker.mvp.contracts;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface RegistrationContract {

    interface Presenter {

        void onRegistrationClicked(String email, String password);

        void onDestroy();

    }

    interface View {

        void showProgress();

        void hideProgress();

        void showSnackbar(String message);

        void onRegistrationSuccess(String token);

    }

    interface Interactor {

        /**
         * Success also carries the access token, which the view receives through
         * onRegistrationSuccess.
         */
        interface OnFinishedListener {

            void onFinished(String token);

            void onFailure(String message);

        }

        /**
         * Takes one password. No repeat field is part of this call.
         */
        void register(OnFinishedListener onFinishedListener, String email, String password);

    }

}
