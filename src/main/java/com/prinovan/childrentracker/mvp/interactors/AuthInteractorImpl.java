/*
 * Exchanges a username and password for an access token by calling the server's auth endpoint and
 * reporting the outcome to a listener. Unlike the other interactors, the request carries no Bearer
 * header. There is also no separate 401 case: every non-success status goes through error-body
 * parsing, with a code-based fallback message.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AuthContract;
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

public class AuthInteractorImpl implements AuthContract.Interactor {

    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR Auth";

    @Override
    public void auth(OnFinishedListener onFinishedListener, String username, String password) {
        // The credentials travel in a SignRequest body; the call is queued and the method returns
        // immediately.
        Call<CommonResponse> call = apiService.auth(new SignRequest(username, password));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Success needs both status 200 and a body. A 200 with a null body falls into the
                // error branch, where Retrofit's errorBody() is null for a successful status, so
                // the catch reports the code.
                if (response.code() == 200 && response.body() != null) {
                    // Only the access token from the body is handed to the listener.
                    onFinishedListener.onFinished((response.body()).getAccessToken());
                } else {
                    try {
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
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Logs the full throwable, including its class, before the generic server_error
                // message is reported.
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }
}
