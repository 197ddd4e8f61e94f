/*
 * Sends the wake-card network requests (delete, save, wake period types, banner) through a
 * Retrofit service and reports each outcome to the caller's OnFinishedListener. Each of these four
 * methods builds the authorization value as "Bearer " plus App.getToken(), enqueues the call
 * asynchronously and branches on the HTTP code. A 200 goes to that method's own success callback,
 * a 401 goes to backToAuthPage, and any other code goes to onFailure with either the server's
 * message or a generic text carrying the code. Transport failures go to onFailure with a separate
 * generic text. One service instance, built in the constructor, serves every request.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.WakeCardContract;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WakeCardInteractorImpl implements WakeCardContract.Interactor{

    /**
     * Created once in the constructor and reused by every request. The token is not kept here but
     * read from App on each call, so a token changed after construction is still used.
     */
    private ApiInterfaces apiService;
    private String TAG = "LOGGERR dreamCard";

    public WakeCardInteractorImpl() {
        apiService =
                ApiClient.getInstance().create(ApiInterfaces.class);
    }

    @Override
    public void delete(final OnFinishedListener onFinishedListener, AddWakeRequest addWakeRequest) {

        // Only the id of the request object is sent to the delete endpoint; its other fields play
        // no part here.
        Call<ResponseBody> activityCall = apiService.deleteWakeActivity("Bearer " + App.getToken(), addWakeRequest.getId());
        activityCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {

                int statusCode = response.code();
                // Only exactly 200 counts as success. Another 2xx code such as 204 goes to the
                // error branch, where Retrofit supplies no error body, so the dereference fails
                // inside the try and the user sees the generic text with 204.
                if (statusCode == 200) {

                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onDeleteFinished();

                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        // The error body stream can be read only once. A non-JSON body makes Gson
                        // throw, and an empty body makes Gson return null so getMessage throws;
                        // both cases end in the catch below.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // The fallback text is the two string resources with the raw status placed
                        // between them, for example server_error1, then 500, then try_again.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // Reached when no HTTP response arrived at all, such as a timeout or no
                // connection, so there is no status code to include.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void edit(final OnFinishedListener onFinishedListener, AddWakeRequest addWakeRequest) {

        // Edits send the full request to the create endpoint. The returned ActivitiesResponse is
        // only logged, and onEditFinished receives no data.
        Call<ActivitiesResponse> activityCall = apiService.createWakeActivity("Bearer " + App.getToken(), addWakeRequest);
        activityCall.enqueue(new Callback<ActivitiesResponse>() {
            @Override
            public void onResponse(Call<ActivitiesResponse> call,
                                   Response<ActivitiesResponse> response) {

                int statusCode = response.code();
                if (statusCode == 200) {

                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onEditFinished();

                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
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

    /**
     * directory is not used by the request. It is handed back unchanged so the caller can tell
     * which directory the types belong to.
     */
    @Override
    public void getWakePeriodTypes(final OnFinishedListener onFinishedListener, final String directory) {

        Call<List<WakePeriodTypeResponse>> wakePeriodCall = apiService.getWakePeriodType("Bearer " + App.getToken());
        wakePeriodCall.enqueue(new Callback<List<WakePeriodTypeResponse>>() {
            @Override
            public void onResponse(Call<List<WakePeriodTypeResponse>> call,
                                   Response<List<WakePeriodTypeResponse>> response) {

                int statusCode = response.code();
                if (statusCode == 200) {
                    onFinishedListener.getWakePeriodTypesFinished(response.body(), directory);
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

                }

            }


            @Override
            public void onFailure(Call<List<WakePeriodTypeResponse>> call, Throwable t) {
                // Unlike delete and edit, this failure path logs nothing; the listener only gets
                // the generic server_error text.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });

    }

    @Override
    public void getBanner(final OnFinishedListener onFinishedListener) {

        Call<BannerResponse> bannerCall = apiService.getBanner("Bearer " + App.getToken());
        bannerCall.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call,
                                   Response<BannerResponse> response) {

                int statusCode = response.code();
                if (statusCode == 200) {
                    onFinishedListener.getBannerFinished(response.body());
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else {

                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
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

    @Override
    public void addAll(OnFinishedListener onFinishedListener, String json, String directory) {

    }
}
