package com.prinovan.childrentracker.mvp.contracts;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface RegistrationContract {

    interface Presenter {

        void onRegistrationClicked(String name, String password1);

        void onDestroy();

    }

    interface View {

        void showProgress();

        void hideProgress();

        void showSnackbar(String message);

        void onRegistrationSuccess(String message);

    }

    interface Interactor {

        /**
         * Success also carries a message string, which the view receives through
         * onRegistrationSuccess.
         */
        interface OnFinishedListener {

            void onFinished(String message);

            void onFailure(String message);

        }

        /**
         * Takes one password. No repeat field is part of this call.
         */
        void register(OnFinishedListener onFinishedListener, String name, String password1);

    }

}
