/*
 * Fetches reference lists (feeding types, sleeping associations and preparations, wake period
 * types, growth leaps, sleeping and night feeding norms) and a banner from the REST API via
 * Retrofit, delivering results only through the DirectoryContract listener. Each list method
 * follows one pattern. It enqueues an asynchronous call with a Bearer header built from
 * App.getToken() and the given page. It then maps status 200 to the matching finished callback,
 * 401 to backToAuthPage, and any other status to failure with the server's message or a generic
 * text. Transport errors go to failure with a fixed server_error text, and several calls can be in
 * flight at once against the same listener.
 */
package com.prinovan.childrentracker.mvp.interactors;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.DirectoryContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads reference lists. Each list request hands its type argument back unchanged in the finished
 * callback, so a listener shared by several requests can tell which one answered.
 */
public class DirectoryInteractorImpl implements DirectoryContract.Interactor {
    /**
     * Built once when the interactor is constructed and used by every request method; each
     * invocation creates its own Retrofit Call.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    private String TAG = "LOGGERR dirs";

    @Override
    public void getFeedingTypes(final OnFinishedListener listener, Integer page, final String type) {
        // The token is read at call time, and page is passed through as given.
        apiService.getFeedingType("Bearer " + App.getToken(), page).enqueue(new Callback<List<FeedingTypeResponse>>() {

            @Override
            public void onResponse(Call<List<FeedingTypeResponse>> call, Response<List<FeedingTypeResponse>> response) {
                int code = response.code();
                // Only exactly 200 is success. Any other 2xx falls to the error branch, where
                // Retrofit's errorBody() is null, so the catch produces the generic text.
                if (code == 200) {
                    listener.getFeedingTypesFinished(response.body(), type);
                } else if (code == 401) {
                    // A 401 skips failure() entirely, and no finished callback follows for this
                    // request, so the listener must handle the redirect itself.
                    listener.backToAuthPage();
                } else {
                    try {
                        // Parses the server's error JSON for its message. An empty body makes Gson
                        // return null, a missing body makes errorBody() null, and bad JSON throws;
                        // each of these ends in the catch.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // For status 503 this yields the server_error1 text, then "503", then the
                        // try_again text, joined with no added spaces.
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FeedingTypeResponse>> call, Throwable t) {
                // Fires on lost connectivity, timeouts, or a body Gson cannot convert into the
                // list. The Throwable is not passed on, so the listener cannot tell which cause it
                // was.
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getSleepingAssociations(final OnFinishedListener listener, Integer page, final String type) {
        // The type parameter is final so the anonymous callback can still read it after this
        // method has returned.
        apiService.getSleepingAssociation("Bearer " + App.getToken(), page).enqueue(new Callback<List<SleepingAssociationResponse>>() {
            @Override
            public void onResponse(Call<List<SleepingAssociationResponse>> call, Response<List<SleepingAssociationResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    // type is echoed back exactly as given; nothing here checks it, so a null type
                    // comes back as null.
                    listener.getSleepingAssociationsFinished(response.body(), type);
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SleepingAssociationResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));

            }
        });
    }

    @Override
    public void getSleepingPreparations(final OnFinishedListener listener, Integer page, final String type) {
        // Callbacks arrive as each request completes, so a listener waiting on several lists
        // should expect them in completion order, not in call order.
        apiService.getSleepingPreparation("Bearer " + App.getToken(), page).enqueue(new Callback<List<SleepingPreparationResponse>>() {

            @Override
            public void onResponse(Call<List<SleepingPreparationResponse>> call, Response<List<SleepingPreparationResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    listener.getSleepingPreparationsFinished(response.body(), type);
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SleepingPreparationResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getWakePeriodTypes(final OnFinishedListener listener, Integer page, final String type) {
        apiService.getWakePeriodType("Bearer " + App.getToken(), page).enqueue(new Callback<List<WakePeriodTypeResponse>>() {

            @Override
            public void onResponse(Call<List<WakePeriodTypeResponse>> call, Response<List<WakePeriodTypeResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    // On success only this list's finished callback fires. failure() is shared by
                    // all lists and carries only a message, so the listener cannot tell from it
                    // which list failed.
                    listener.getWakePeriodTypesFinished(response.body(), type);

                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<WakePeriodTypeResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getGrowthLeap(final OnFinishedListener listener, Integer page, final String type) {
        // If this and another list both get a 401 while in flight together, each calls
        // backToAuthPage, so the listener may see the redirect more than once.
        apiService.getGrowthLeap("Bearer " + App.getToken(), page).enqueue(new Callback<List<GrowthLeapResponse>>() {

            @Override
            public void onResponse(Call<List<GrowthLeapResponse>> call, Response<List<GrowthLeapResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    listener.getGrowthLeapFinished(response.body(), type);
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GrowthLeapResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getSleepingNorm(final OnFinishedListener listener, Integer page, final String type) {
        // Each requested page arrives in its own getSleepingNormFinished call with the same type,
        // so a caller reading several pages must gather them itself.
        apiService.getSleepingNorm("Bearer " + App.getToken(), page).enqueue(new Callback<List<SleepingNormResponse>>() {

            @Override
            public void onResponse(Call<List<SleepingNormResponse>> call, Response<List<SleepingNormResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    listener.getSleepingNormFinished(response.body(), type);
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    // Codes such as 403, 404 or 500 all land here. The text shown is the message
                    // the server put in its error JSON, when that JSON parses.
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SleepingNormResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getNightFeedingNorm(final OnFinishedListener listener, Integer page, final String type) {
        // Like the other list methods, this keeps no results in the class, so the listener is the
        // only place they are held.
        apiService.getNightFeedingNorm("Bearer " + App.getToken(), page).enqueue(new Callback<List<NightFeedingNormResponse>>() {


            @Override
            public void onResponse(Call<List<NightFeedingNormResponse>> call, Response<List<NightFeedingNormResponse>> response) {
                int code = response.code();
                if (code == 200) {
                    listener.getNightFeedingNormFinished(response.body(), type);
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NightFeedingNormResponse>> call, Throwable t) {
                listener.failure(App.getContext().getString(R.string.server_error));

            }
        });
    }

    @Override
    public void addAll(OnFinishedListener listener, String json, String type) {

    }

    @Override
    public void getBanner(final DirectoryContract.Interactor.OnFinishedListener listener) {
        // The banner takes no page and no type. A 401 returns to login, and other errors are
        // reported through failure() like the list requests.
        apiService.getBanner("Bearer " + App.getToken()).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                int code = response.code();
                if (code == 200) {
                    // The banner body goes straight to getBannerFinished with no type echo, since
                    // this request takes none.
                    listener.getBannerFinished(response.body());
                } else if (code == 401) {
                    listener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        listener.failure(errorResponse.getMessage());
                    } catch (Exception e) {
                        listener.failure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // As with the lists, transport errors reach the listener only as the fixed
                // server_error text.
                listener.failure(App.getContext().getString(R.string.server_error));
            }
        });

    }
}
