package com.prinovan.childrentracker.mvp.contracts;

/**
 * Login contract. Unlike most other contracts here, it has no backToAuthPage callback.
 */
public interface AuthContract {
    interface Presenter {
        void onAuthClicked(String email, String password);

        void onDestroy();
    }

    interface View {
        void showProgress();
        void hideProgress();

        void onAuthSuccess(String email);

        void showSnackbar(String message);
    }

    interface Interactor {
        interface OnFinishedListener {
            /**
             * The email is handed back on success so the view receives it in onAuthSuccess.
             */
            void onFinished(String email);

            void onFailure(String message);
        }

        /**
         * The listener comes first. The presenter receives email and password, while here the same
         * slot is named login.
         */
        void auth(OnFinishedListener onFinishedListener, String login, String password);
    }
}
