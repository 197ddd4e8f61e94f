/*
 * Each method builds a Retrofit call on the shared ApiInterfaces proxy, enqueues it, and reports
 * only through the OnFinishedListener it was given, so results arrive asynchronously and never as
 * return values. Every response handler has the same shape. A 200 calls the matching finished
 * method, a 401 calls backToAuthPage, and any other code tries to read a message from the error
 * body, falling back to localized text around the numeric code. A transport failure always yields
 * the generic server_error text.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.DreamCardContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends sleep-card requests to the server with the stored token as a Bearer header: an edit posts
 * the record with its id, a delete removes it by id. Exactly 200 is success, 401 sends the user back
 * to login, any other code becomes an error message.
 */
public class DreamCardInteractorImpl implements DreamCardContract.Interactor{

    /**
     * Built once per instance from ApiClient.getInstance() and reused by every request this object
     * sends.
     */
    private ApiInterfaces apiService;
    /**
     * Log tag for the debug lines in delete and edit.
     */
    private String TAG = "LOGGERR dreamCard";

    public DreamCardInteractorImpl() {
        apiService =
                ApiClient.getInstance().create(ApiInterfaces.class);
    }

    @Override
    public void delete(final OnFinishedListener onFinishedListener, AddDreamRequest addDreamRequest) {

        // The token is read at call time, not at construction, and only the id from
        // addDreamRequest goes into the request.
        Call<ResponseBody> activityCall = apiService.deleteDreamActivity("Bearer " + App.getToken(), addDreamRequest.getId());
        activityCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {

                int statusCode = response.code();
                // Only exactly 200 counts as success. A 201 or 204 falls into the error branch
                // below.
                if (statusCode == 200) {

                    // Debug log only. It does not affect the listener call that follows.
                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onDeleteFinished();

                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        // The error body is read as a string and parsed into ErrorResponse. A
                        // missing body, a read error or text that is not JSON all throw into the
                        // fallback.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Example: a 500 with an HTML body gives the server_error1 text, then
                        // "500", then the try_again text.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Reached when no HTTP response arrived at all, for example no network or a
                // timeout, so there is no status code to show.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void edit(final OnFinishedListener onFinishedListener, AddDreamRequest addDreamRequest) {

        // Sends the whole request object, id included, through createDreamActivity. The returned
        // ActivitiesResponse is only logged, not passed to the listener.
        Call<ActivitiesResponse> activityCall = apiService.createDreamActivity("Bearer " + App.getToken(), addDreamRequest);
        activityCall.enqueue(new Callback<ActivitiesResponse>() {
            @Override
            public void onResponse(Call<ActivitiesResponse> call,
                                   Response<ActivitiesResponse> response) {

                int statusCode = response.code();
                // Same status rules as delete: exactly 200 succeeds, 401 returns to login, and
                // anything else is an error.
                if (statusCode == 200) {

                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onEditFinished();

                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        // If the body parses but has no message field, whatever getMessage returns
                        // is passed on unchanged.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Example: a 502 yields server_error1 + "502" + try_again.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void getSleepingPreparations(final OnFinishedListener onFinishedListener, final String directory) {

        // directory is not sent to the server. It is captured and handed back with the result so
        // the caller can match the answer to its request.
        Call<List<SleepingPreparationResponse>> directoryCall = apiService.getSleepingPreparation("Bearer " + App.getToken());
        directoryCall.enqueue(new Callback<List<SleepingPreparationResponse>>() {
            @Override
            public void onResponse(Call<List<SleepingPreparationResponse>> call,
                                   Response<List<SleepingPreparationResponse>> response) {

                int statusCode = response.code();
                if (statusCode == 200) {
                    // The list is passed on exactly as the converter delivered it, together with
                    // the caller's directory string.
                    onFinishedListener.getSleepingPreparationsFinished(response.body(), directory);
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        // The server's own message, when it parses, takes precedence over the
                        // code-based fallback.
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<List<SleepingPreparationResponse>> call, Throwable t) {
                // Unlike delete and edit, this failure is not logged before the listener is
                // called.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void getBanner(final OnFinishedListener onFinishedListener) {

        // Sent with the same Bearer token as the other requests, so an expired token leads to the
        // 401 branch.
        Call<BannerResponse> bannerCall = apiService.getBanner("Bearer " + App.getToken());
        bannerCall.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call,
                                   Response<BannerResponse> response) {

                int statusCode = response.code();
                if (statusCode == 200) {
                    // The parsed BannerResponse goes to the listener without further checks.
                    onFinishedListener.getBannerFinished(response.body());
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Example: a 403 gives server_error1 + "403" + try_again, since only 401
                        // is routed to login.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // Transport failures are reported with the generic text and are not logged.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String json, String directory) {

    }
}
