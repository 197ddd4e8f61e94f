/*
 * Sends child-card requests to the server through Retrofit and reports each outcome to the
 * caller's OnFinishedListener: updating a child, sharing access by email, deleting a child,
 * loading a page of photos and loading a banner. Each of these methods builds a call with a
 * "Bearer " header from App.getToken() and enqueues it, so results arrive later in Retrofit
 * callbacks rather than before the method returns. A 200 status goes to a method-specific success
 * callback. Other statuses are read as an ErrorResponse JSON body, and a localized message
 * containing the status code is the fallback. Transport failures become the generic server_error
 * message.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildCardContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildCardInteractorImpl implements ChildCardContract.Interactor {

    /**
     * One Retrofit service proxy per interactor, built from the shared ApiClient instance and
     * reused by every request method below.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    /**
     * Log tag used by the transport-failure handlers and the giveAccess debug line.
     */
    private String TAG = "LOGGERR ";

    @Override
    public void getChildData(OnFinishedListener onFinishedListener, Integer serverId, Integer localId) {

    }

    @Override
    public void updateChild(OnFinishedListener onFinishedListener, ChildResponse childObject) {
        // The four sleep and wake values are unboxed with longValue(), so each must be non-null or
        // a NullPointerException is thrown here and nothing is enqueued. The photo id is turned
        // into text by appending "", so id 42 is sent as "42"; with no image, null is sent.
        Call<ChildResponse> call = apiService.updateChild("Bearer " + App.getToken(), childObject.getServer_id(),
                childObject.getName(), childObject.getSex(), childObject.getDateBirth(), childObject.getDateBirthEstimated(),
                childObject.getBreastFeeding(), childObject.getBottleFeeding(),
                childObject.getDaySleeping().longValue(), childObject.getSummaryDaySleeping().longValue(), childObject.getNightSleeping().longValue(), childObject.getWakePeriod().longValue(),
                childObject.getImage() != null ? childObject.getImage().getPhoto_server_id() + "" : null,
                childObject.getReminderBridge1TimeString(), childObject.getReminderBridge2TimeString(),
                childObject.getReminderBridge3TimeString(), childObject.isReminderBridge1Active(), childObject.isReminderBridge2Active(),
                childObject.isReminderBridge3Active());

        call.enqueue(new Callback<ChildResponse>() {
            @Override
            public void onResponse(Call<ChildResponse> call, Response<ChildResponse> response) {
                int statusCode = response.code();
                // Only exactly 200 counts as success here; any other status, including other 2xx
                // codes, takes the error path.
                if (statusCode == 200) {
                    ChildResponse trueResponse = response.body();
                    // The reminder ids are copied from the request object onto the returned child,
                    // so the listener receives them alongside the server's fields. A null body
                    // skips this and is still passed on as null.
                    if (trueResponse != null) {
                        trueResponse.setReminderBridge1Id(childObject.getReminderBridge1Id());
                        trueResponse.setReminderBridge2Id(childObject.getReminderBridge2Id());
                        trueResponse.setReminderBridge3Id(childObject.getReminderBridge3Id());
                    }
                    onFinishedListener.onUpdateFinished(trueResponse);
                } else {
                    try {
                        // Reading errorBody().string() consumes the body. A missing body,
                        // unreadable JSON, or an empty body that makes Gson return null (so
                        // getMessage() throws) all fall into the catch below.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Fallback text is server_error1, then the numeric status, then try_again;
                        // for example, a 500 puts "500" between the two strings.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChildResponse> call, Throwable t) {
                // The throwable is only logged as text; the listener gets the fixed server_error
                // message, not the cause.
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void giveAccess(OnFinishedListener onFinishedListener, Integer childId, String email) {
        // The child's server id and the target email are sent unchanged; the debug log on the next
        // line records both.
        Call<ResponseBody> call = apiService.giveAccess("Bearer " + App.getToken(), childId, email);
        Log.d(TAG, "giveAccess: " + childId + " " + email);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statusCode = response.code();
                // Success carries no payload, so the listener is only told that access was
                // granted.
                if (statusCode == 200) {
                    onFinishedListener.onGiveAccessFinished();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void deleteChild(OnFinishedListener onFinishedListener, ChildResponse childObject) {
        // Only the server id of the child object is sent; its other fields are ignored by this
        // request.
        Call<ResponseBody> call = apiService.deleteChild("Bearer " + App.getToken(), childObject.getServer_id());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statusCode = response.code();
                // A 401 is not singled out here, so an expired token is reported through onFailure
                // like any other error.
                if (statusCode == 200) {
                    onFinishedListener.onDeleteFinished();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void addAllPhotos(OnFinishedListener onFinishedListener, List<PhotosResponse> list) {

    }

    @Override
    public void getPhotos(OnFinishedListener onFinishedListener, Integer page) {
        // The page number is passed straight to the API. On 200 the body list is handed over as
        // is, and it may be null.
        Call<List<PhotosResponse>> call = apiService.getPhotosList("Bearer " + App.getToken(), page);
        call.enqueue(new Callback<List<PhotosResponse>>() {
            @Override
            public void onResponse(Call<List<PhotosResponse>> call, Response<List<PhotosResponse>> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    onFinishedListener.onGetPhotosFinished(response.body());
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else
                    try {
                        // Same error parsing as the other methods: the server's message is used
                        // when it parses, otherwise the catch builds the status-code message.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }

            }

            @Override
            public void onFailure(Call<List<PhotosResponse>> call, Throwable t) {
                Log.e(TAG, t.toString());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {
        // Only the auth header is sent; the banner request takes no other parameters.
        Call<BannerResponse> call = apiService.getBanner("Bearer " + App.getToken());
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    onFinishedListener.getBannerFinished(response.body());
                } else if (statusCode == 401) {
                    onFinishedListener.backToAuthPage();
                } else
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode
                                + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // This failure handler does not log the throwable before reporting the generic
                // message, unlike the other request methods.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

}
