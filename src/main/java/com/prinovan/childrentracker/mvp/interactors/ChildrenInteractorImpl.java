/*
 * Talks to the children endpoints of the REST API through Retrofit and reports outcomes through
 * the caller's OnFinishedListener instead of returning values. Each request is enqueued
 * asynchronously with a Bearer header built from a token, and its callback maps the HTTP status to
 * a listener method. Status 200 goes to the matching finished callback. Status 401 goes to
 * backToAuthPage for the list and banner calls only. Any other status goes to onFailure, with the
 * server's message or a generic text. syncData pushes one child's create, update or delete, and on
 * success it writes the server outcome back into that same child object before handing it to the
 * listener.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildrenContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildrenInteractorImpl implements ChildrenContract.Interactor {
    /**
     * One Retrofit service is built when the interactor is constructed, and every request in this
     * class goes through it.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    /**
     * Log tag used by the onFailure callbacks of getChildren and syncData; getBanner's failure
     * path does not log.
     */
    private String TAG = "LOGGERR Children";

    @Override
    public void getChildren(final OnFinishedListener onFinishedListener, Integer page) {
        // The token is read when the call is made, so a token stored after this object was created
        // is still used; a null token would be sent as the literal text "Bearer null".
        apiService.getAllChildren("Bearer " + App.getToken(), page).enqueue(new Callback<List<ChildResponse>>() {
            @Override
            public void onResponse(Call<List<ChildResponse>> call, Response<List<ChildResponse>> response) {
                int code = response.code();
                // Only exactly 200 counts as success. Another 2xx such as 204 falls to the error
                // branch, where Retrofit's errorBody() is null for successful responses, so the
                // catch reports the generic text with 204.
                if (code == 200) {
                    onFinishedListener.onGetChildrenFinished(response.body());
                } else if (code == 401) {
                    // A rejected token sends the user back to authentication instead of showing an
                    // error message.
                    onFinishedListener.backToAuthPage();
                } else {
                    try {
                        // Parses the server's error JSON to show its message. Gson returns null
                        // for an empty string, so getMessage() then throws and lands in the catch,
                        // as do a missing error body and malformed JSON.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        // Fallback text joins two string resources around the status with no added
                        // spaces; for 500 it is the server_error1 text, then "500", then the
                        // try_again text.
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ChildResponse>> call, Throwable t) {
                // Reached on transport failures such as no connection or a timeout, or when the
                // body cannot be converted; the detail goes only to the log, and the listener gets
                // the fixed server_error text.
                Log.e(TAG, "onFailure: " + t.getMessage());
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getLocal(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, List<ChildResponse> children) {

    }

    @Override
    public void getDeleted(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getEdited(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void syncData(final OnFinishedListener onFinishedListener, String token, final ChildResponse child, String action) {
        // A null action throws NullPointerException, because Java's switch on a String does that.
        // Any value other than edit, add or delete sends nothing and never calls the listener.
        switch (action) {
            case "edit":
                // Update targets the child's server id. Each sleeping field is unboxed with
                // longValue(), so none may be null. The image is sent as its photo server id in
                // string form, or as null when the child has no image.
                apiService.updateChild("Bearer " + App.getToken(),
                        child.getServer_id(),
                        child.getName(),
                        child.getSex(),
                        child.getDateBirth(),
                        child.getDateBirthEstimated(),
                        child.getBreastFeeding(),
                        child.getBottleFeeding(),
                        child.getDaySleeping().longValue(),
                        child.getSummaryDaySleeping().longValue(),
                        child.getNightSleeping().longValue(),
                        child.getWakePeriod().longValue(),
                        child.getImage() != null ? "" + child.getImage().getPhoto_server_id() : null,
                        child.getReminderBridge1TimeString(),
                        child.getReminderBridge2TimeString(),
                        child.getReminderBridge3TimeString(),
                        child.isReminderBridge1Active(),
                        child.isReminderBridge2Active(),
                        child.isReminderBridge3Active()).enqueue(new Callback<ChildResponse>() {
                    @Override
                    public void onResponse(Call<ChildResponse> call, Response<ChildResponse> response) {
                        int code = response.code();
                        if (code == 200) {
                            // The server id from the reply is written into the caller's own child
                            // object, and the listener receives that same instance.
                            child.setServer_id(response.body().getServer_id());
                            onFinishedListener.onSyncDataFinished(child, "edit");
                        } else {
                            // Unlike getChildren there is no 401 branch here, so an auth failure
                            // is reported through onFailure like any other error status.
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                onFinishedListener.onFailure(errorResponse.getMessage());
                            } catch (Exception e) {
                                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChildResponse> call, Throwable t) {
                        // Logs the throwable's toString, which includes its class name, where
                        // getChildren logs only the message.
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            case "add":
                // Create sends the same fields as edit minus the server id; the id comes back in
                // the reply and is stored on the child below.
                apiService.createChild("Bearer " + App.getToken(),
                        child.getName(),
                        child.getSex(),
                        child.getDateBirth(),
                        child.getDateBirthEstimated(),
                        child.getBreastFeeding(),
                        child.getBottleFeeding(),
                        child.getDaySleeping().longValue(),
                        child.getSummaryDaySleeping().longValue(),
                        child.getNightSleeping().longValue(),
                        child.getWakePeriod().longValue(),
                        child.getImage() != null ? "" + child.getImage().getPhoto_server_id() : null,
                        child.getReminderBridge1TimeString(),
                        child.getReminderBridge2TimeString(),
                        child.getReminderBridge3TimeString(),
                        child.isReminderBridge1Active(),
                        child.isReminderBridge2Active(),
                        child.isReminderBridge3Active()).enqueue(new Callback<ChildResponse>() {
                    @Override
                    public void onResponse(Call<ChildResponse> call, Response<ChildResponse> response) {
                        int code = response.code();
                        if (code == 200) {
                            child.setServer_id(response.body().getServer_id());
                            // The action string is passed back so one callback can tell add, edit
                            // and delete results apart.
                            onFinishedListener.onSyncDataFinished(child, "add");
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                onFinishedListener.onFailure(errorResponse.getMessage());
                            } catch (Exception e) {
                                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChildResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            case "delete":
                // Delete authorizes with the token argument, while edit and add read
                // App.getToken(); callers must pass a usable token for this branch.
                apiService.deleteChild("Bearer " + token, child.getServer_id()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int code = response.code();
                        if (code == 200) {
                            // A successful delete marks the local child as deleted before the
                            // listener sees it; no server id is changed.
                            child.setStatus("deleted");
                            onFinishedListener.onSyncDataFinished(child, "delete");
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                onFinishedListener.onFailure(errorResponse.getMessage());
                            } catch (Exception e) {
                                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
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
                break;
        }
    }

    @Override
    public void getBanner(final ChildrenContract.Interactor.OnFinishedListener onFinishedListener) {
        // The banner uses the same status mapping as getChildren, including the 401 redirect.
        apiService.getBanner("Bearer " + App.getToken()).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                int code = response.code();
                if (code == 200) {
                    onFinishedListener.getBannerFinished(response.body());
                } else if (code == 401) {
                    onFinishedListener.backToAuthPage();
                } else {
                    try {
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                        onFinishedListener.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                // Unlike the other failure callbacks in this class, this one writes nothing to the
                // log.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }
}
