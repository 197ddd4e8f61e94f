/*
 * Loads one month of a child's activities and the banner for the calendar screen, reporting
 * results through a listener whose error callback is named failure. Both requests send the stored
 * token as a Bearer header and are queued asynchronously. Status 200 passes the body to the
 * matching success callback, and 401 sends the user back to the auth page. Other statuses become a
 * message taken from the server's error body or, if that cannot be parsed, built from the status
 * code.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.CalendarContract;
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

public class CalendarInteractorImpl implements CalendarContract.Interactor {

    /**
     * Created once from the shared ApiClient and used by both requests.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR calendar";

    @Override
    public void getActivities(OnFinishedListener onFinishedListener, Integer childId, int month, int year) {
        // The three filters are collected into one map and passed as a single argument. Month and
        // year are sent as given, with no range check here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("childId", childId);
        params.put("month", month);
        params.put("year", year);
        Call<List<ActivitiesResponse>> call = apiService.getActivitiesByMonth("Bearer " + App.getToken(), params);
        call.enqueue(new Callback<List<ActivitiesResponse>>() {
            @Override
            public void onResponse(Call<List<ActivitiesResponse>> call, Response<List<ActivitiesResponse>> response) {
                // Only status 200 is success, and the list is passed on exactly as the server
                // returned it, with no sorting or filtering here.
                if (response.code() == 200)
                    onFinishedListener.getActivitiesFinished(response.body());
                else if (response.code() == 401)
                    onFinishedListener.backToAuthPage();
                else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // This fallback runs when the error body cannot be read or parsed. For
                        // example, a 503 yields server_error1, 503 and try_again joined without
                        // separators.
                        onFinishedListener.failure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ActivitiesResponse>> call, Throwable t) {
                // Only this request logs transport failures; the banner request reports them
                // without logging.
                Log.d(TAG, "onFailure: " + t.getMessage());
                onFinishedListener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
        // This request is independent of getActivities, so the two may complete in either order.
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
                        onFinishedListener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.failure(App.getContext().getString(R.string.server_error1)
                                + response.code()
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                onFinishedListener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getChildren(OnFinishedListener onFinishedListener) {
    }
}
