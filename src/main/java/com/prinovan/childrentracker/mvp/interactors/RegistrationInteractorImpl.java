/*
 * Sends the sign-up request on Retrofit's background queue and reports the result to the caller's
 * listener, so register returns before any answer arrives. A 200 with a body passes on the access
 * token. Any other HTTP answer becomes a message read from the server's error JSON, and a
 * transport failure becomes a generic message. The class keeps no state between calls beyond the
 * service object.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.RegistrationContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.CommonResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a user with e-mail and password. The server answers with an access token, which the
 * listener gets on success: the new user is logged in at once.
 */
public class RegistrationInteractorImpl implements RegistrationContract.Interactor {

    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR Registration";

    @Override
    public void register(OnFinishedListener onFinishedListener, String email, String password) {
        // No Bearer token: registration is what obtains one.
        Call<CommonResponse> call = apiService.register(new SignRequest(email, password));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Only 200 with a parsed body counts as success. For example, a 201, or a 200 with
                // no body, takes the error path; the latter has no error body, so it ends in the
                // fallback message built around 200.
                if (response.code() == 200 && response.body() != null) {
                    onFinishedListener.onFinished(response.body().getAccessToken());
                } else {
                    try {
                        // A missing or non-JSON error body throws here or on getMessage below, and
                        // the catch then builds the fallback text instead.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // The fallback puts the HTTP code between two string resources: a 500
                        // gives server_error1 + "500" + try_again.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // No HTTP answer at all, such as no network or a timeout, so there is no code to
                // show; the throwable is only logged.
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }
}
