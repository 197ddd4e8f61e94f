/*
 * Fetches the banner for the media tab with the stored token as a Bearer header, and sorts the
 * reply into one of three listener calls. An exact 200 delivers the body, and a 401 sends the user
 * back to login. Any other code becomes a message, taken from the server's error body when that
 * parses and otherwise built around the numeric code.
 */
package com.prinovan.childrentracker.mvp.interactors;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.MediaContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the banner for the media tab; results reach the caller only through the
 * OnFinishedListener.
 */
public class MediaInteractorImpl implements MediaContract.Interactor {

    /**
     * The field initializer runs at construction, so the service exists before the first getBanner
     * call.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
        // The token is read at call time, so each call uses whatever App holds at that moment.
        Call<BannerResponse> call = apiService.getBanner("Bearer " + App.getToken());
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                // Only exactly 200 delivers the body. A 204 would go to the error branch.
                if (response.code() == 200)
                    onFinishedListener.getBannerFinished(response.body());
                else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
                    try {
                        // A missing, unreadable or non-JSON error body throws here and falls to
                        // the fallback.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Example: a 500 produces server_error1 + "500" + try_again.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // Called when no HTTP response arrived, so there is no code to include.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }
}
