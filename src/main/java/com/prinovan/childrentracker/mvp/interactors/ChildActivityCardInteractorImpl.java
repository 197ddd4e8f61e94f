/*
 * Loads a child's activity feed one page at a time, optionally limited to given activity types,
 * and fetches the banner, reporting both through a listener. Each request sends the stored token
 * as a Bearer header and is queued asynchronously. Status 200 passes the body to the success
 * callback, and 401 asks the listener to return to the auth page. Any other status becomes a
 * failure message parsed from the error body or built from the status code.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildActivityCardInteractorImpl implements ChildActivityCardContract.Interactor {

    /**
     * One Retrofit service per interactor, shared by the feed and banner requests.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR acts";

    @Override
    public void getActivities(OnFinishedListener onFinishedListener, Integer childId, Integer page, List<String> types,  Long lastDate) {
        // Paging uses the page number passed in. childId and page are always put in the map, even
        // when they are null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        params.put("page", page);
        // The types filter is added only when the list has entries; a null or empty list leaves
        // the map without a types entry.
        if (types != null && types.size() > 0)
            params.put("types", types.toString().replace("[", "").replace("]",""));
        Call<List<ActivitiesResponse>> call = apiService.getActivities("Bearer " + App.getToken(), params);
        call.enqueue(new Callback<List<ActivitiesResponse>>() {
            @Override
            public void onResponse(Call<List<ActivitiesResponse>> call, Response<List<ActivitiesResponse>> response) {
                if (response.code() == 200) {
                    // The whole page is serialized again only for the debug log, before the
                    // listener gets it.
                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    onFinishedListener.onGetActivitiesFinished(response.body());
                } else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
                    try {
                        // Any exception here, from a missing error body to JSON that does not
                        // match ErrorResponse, is caught and replaced by the code-based message.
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
            public void onFailure(Call<List<ActivitiesResponse>> call, Throwable t) {
                // A transport failure with no HTTP response, so the message carries no status
                // code.
                Log.d(TAG, "onFailure: " + t.getMessage());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, List<ActivitiesResponse> activities, Integer childId, Long lastDate, List<String> types) {

    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
        // The banner request is independent of the feed, so its callback may arrive before or
        // after the page.
        Call<BannerResponse> call = apiService.getBanner("Bearer " + App.getToken());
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
