/*
 * Runs each password-restore step as its own asynchronous call, and all three share one callback
 * builder. Each public method passes the listener's step-specific success method as a Runnable, so
 * the callback only decides between success and failure and never needs to know which step it
 * serves. The class keeps no state between steps, so the caller must pass the same email to all
 * three steps and the checked code to sendNewPassword.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.RestorePasswordContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three steps of restoring a password: ask for a code by e-mail, check the code, set the new
 * password. No token is sent. Each step succeeds on HTTP 200; its body is not read.
 */
public class RestorePasswordInteractorImpl implements RestorePasswordContract.Interactor {

    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR RestorePassword";

    @Override
    public void sendEmail(OnFinishedListener onFinishedListener, String email) {
        // The method reference is bound to this listener now, but it runs only if the answer is
        // 200.
        apiService.restorePassword(email).enqueue(callback(onFinishedListener, onFinishedListener::onSendEmailFinished));
    }

    @Override
    public void sendCode(OnFinishedListener onFinishedListener, String email, String code) {
        apiService.sendRestoreCode(email, code).enqueue(callback(onFinishedListener, onFinishedListener::onSendCodeFinished));
    }

    @Override
    public void sendNewPassword(OnFinishedListener onFinishedListener, String email, String code, String password) {
        apiService.sendNewPassword(email, code, password).enqueue(callback(onFinishedListener, onFinishedListener::onSendNewPasswordFinished));
    }

    /**
     * Builds the callback shared by the three steps: success runs onSuccess, and every kind of
     * error goes to onFailure on the same listener.
     */
    private Callback<ResponseBody> callback(final OnFinishedListener onFinishedListener, final Runnable onSuccess) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the status is checked, so a 200 with any body, even an empty one, is
                // success, while other codes, even 204, take the error path.
                if (response.code() == 200) {
                    onSuccess.run();
                } else {
                    try {
                        // A missing or non-JSON error body makes the catch report the code
                        // instead: a 404 becomes server_error1 + "404" + try_again.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures carry no HTTP code, so the user sees only the generic
                // server_error text.
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        };
    }
}
