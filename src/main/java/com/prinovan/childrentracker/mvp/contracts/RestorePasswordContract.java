package com.prinovan.childrentracker.mvp.contracts;

/**
 * Restore runs in three calls. The first takes the email, the second the email and a code, and the
 * third the email and the code with the new password.
 */
public interface RestorePasswordContract {

   interface Presenter {

      void onSendEmailClicked(String email);

      void onSendCodeClicked(String email, String code);

      void onSendNewPasswordClicked(String email, String code, String password);

      void onDestroy();
   }

   interface View {

      void showProgress();

      void hideProgress();

      void showSnackbar(String message);

      void onSendEmailSuccess();

      void onSendCodeSuccess();

      void onSendNewPasswordSuccess();

   }

   interface Interactor {

      interface OnFinishedListener {

         void onSendEmailFinished();

         void onSendCodeFinished();

         void onSendNewPasswordFinished();

         void onFailure(String message);

      }

      void sendEmail(OnFinishedListener onFinishedListener, String email);

      void sendCode(OnFinishedListener onFinishedListener, String email, String code);

      /**
       * The email and the code are passed on together with the new password.
       */
      void sendNewPassword(OnFinishedListener onFinishedListener, String email, String code, String password);
   }
}
