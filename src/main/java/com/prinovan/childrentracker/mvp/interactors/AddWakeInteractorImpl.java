/*
 * Sends the add-wake screen's requests to the server through a Retrofit service and reports each
 * outcome to the caller's listener. Each request carries the stored access token as a Bearer
 * header and is queued asynchronously, so every method returns before its result arrives. All
 * three network methods sort responses the same way. Status 200 hands the body to a
 * method-specific success callback, and 401 asks the listener to return to the auth page. Any
 * other status becomes a failure message.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AddWakeContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWakeInteractorImpl implements AddWakeContract.Interactor {

    /**
     * Built once per interactor from the shared ApiClient instance and reused by every request
     * this object sends.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR addDream";

    @Override
    public void addWake(OnFinishedListener onFinishedListener, AddWakeRequest wakeRequest) {
        // The token is read from App when the call is built, so a token replaced between two calls
        // is picked up by the next request.
        Call<ActivitiesResponse> call = apiService.createWakeActivity("Bearer " + App.getToken(), wakeRequest);
        call.enqueue(new Callback<ActivitiesResponse>() {
            @Override
            public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                // Only exactly 200 counts as success; every other code except 401, other 2xx codes
                // included, goes to the error branch.
                if (response.code() == 200) {
                    // The body is serialized back to JSON only for the debug log, and this does
                    // not change what the listener receives.
                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onAddWakeFinished(response.body());
                } else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
                    try {
                        // Reads the error body as a string and maps it into ErrorResponse. If the
                        // body is absent, unreadable or not JSON of that shape, the exception
                        // lands in the catch below.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // This is the fallback message, with the status code placed between two
                        // string resources. For example, a 500 response yields server_error1, then
                        // 500, then try_again, joined with no separator.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Transport failures that produce no HTTP response at all, such as no connection
                // or a timeout, get the plain server_error message without a code.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void addLocalWake(OnFinishedListener onFinishedListener, ActivitiesResponse wakeActivity) {

    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String json, String directory) {

    }

    @Override
    public void getWakePeriodTypes(OnFinishedListener onFinishedListener, String directory) {
        // directory is not sent to the server; it is handed back unchanged with the result.
        Call<List<WakePeriodTypeResponse>> call = apiService.getWakePeriodType("Bearer " + App.getToken());
        // Uses the same three-way status handling as addWake; only the success callback differs.
        call.enqueue(new Callback<List<WakePeriodTypeResponse>>() {
            @Override
            public void onResponse(Call<List<WakePeriodTypeResponse>> call, Response<List<WakePeriodTypeResponse>> response) {
                if (response.code() == 200)
                    onFinishedListener.getWakePeriodTypesFinished(response.body(), directory);
                else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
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
            public void onFailure(Call<List<WakePeriodTypeResponse>> call, Throwable t) {
                // Unlike addWake, this transport failure is not logged before the listener is
                // told.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));

            }
        });
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
        Call<BannerResponse> call = apiService.getBanner("Bearer " + App.getToken());
        // The banner fetch uses the same token header and status handling as the other two
        // requests in this class.
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                if (response.code() == 200)
                    onFinishedListener.getBannerFinished(response.body());
                else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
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
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));

            }
        });
    }
}
