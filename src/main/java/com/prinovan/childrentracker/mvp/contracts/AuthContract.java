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

        void onAuthSuccess(String token);

        void showSnackbar(String message);
    }

    interface Interactor {
        interface OnFinishedListener {
            /**
             * The access token is handed back on success so the view receives it in onAuthSuccess.
             */
            void onFinished(String token);

            void onFailure(String message);
        }

        void auth(OnFinishedListener onFinishedListener, String email, String password);
    }
}
