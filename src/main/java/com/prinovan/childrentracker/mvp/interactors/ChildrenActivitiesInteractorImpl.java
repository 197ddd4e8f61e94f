/*
 * Sends a child's diary activities (feeding, wake and sleeping) to the remote API, edits and
 * deletes them there, fetches a banner, and reports each outcome to the presenter's
 * OnFinishedListener. For adds and edits, the fields of an ActivitiesResponse are copied into the
 * request object that matches its type string. Each nested list item becomes a CommonObject
 * holding only its server id, and the call is then enqueued so it runs asynchronously. Deletes
 * send only the server id. Every response is sorted the same way: status 200 calls the matching
 * success method, 401 calls backToAuthPage, any other status reports the server's error message or
 * a generic message with the code, and transport failures report a generic server error. Each
 * request carries the token from App with a Bearer prefix, read at the moment the call is built.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.CommonObject;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the interactor side of ChildActivitiesContract and holds no state besides the service
 * proxy and the log tag. Its methods may therefore be called in any order, and several requests
 * may be in flight at once. Each callback captures the listener and activity of its own call, so
 * results never cross between requests.
 */
public class ChildrenActivitiesInteractorImpl implements ChildActivitiesContract.Interactor {

    /**
     * Built when the interactor is constructed, from whatever ApiClient.getInstance() returns.
     * Retrofit's create turns the ApiInterfaces declarations into the create, delete and banner
     * calls used below.
     */
    private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
    /**
     * Tag for the Log.e calls in the activity transport-failure handlers and for the Log.d trace
     * in deleteSleepDiary.
     */
    private String TAG="LOGGERR sleepDiary";

    @Override
    public void getLocalData(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getDeletedData(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getEditedData(OnFinishedListener onFinishedListener) {

    }

    /**
     * Creates the activity on the server. The switch picks a request type by the activity's type
     * string: "feeding", "wake" or "sleeping". Any other type sends nothing and never calls the
     * listener. A null type throws NullPointerException, as switching on a null String does. The
     * listener is called later from the callback, after enqueue has returned, so the caller cannot
     * rely on the server id being set when this method returns.
     */
    @Override
    public void addSleepDiary(final OnFinishedListener onFinishedListener, final ActivitiesResponse activitiesResponse, String action) {

        switch (activitiesResponse.getType()){
            case "feeding":
                AddFeedingRequest addFeedingRequest = new AddFeedingRequest();
                addFeedingRequest.setType(activitiesResponse.getType());
                addFeedingRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addFeedingRequest.setDateStart(activitiesResponse.getDateStart());
                // The boxed duration is unwrapped with longValue, so a null duration throws
                // NullPointerException here, before any request is sent.
                addFeedingRequest.setDuration(activitiesResponse.getDuration().longValue());
                addFeedingRequest.setDateEnd(activitiesResponse.getDateEnd());
                // Builds id-only references: each selected feeding type becomes a CommonObject
                // carrying just its server_id. For example, types with server ids 3 and 7 yield
                // two CommonObjects holding 3 and 7. An empty list gives an empty id list, while a
                // null list throws at size().
                List<CommonObject> feedingTypeIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getFeedingTypes().size(); i++){
                    feedingTypeIds.add(new CommonObject(activitiesResponse.getFeedingTypes().get(i).getServer_id()));
                }
                addFeedingRequest.setFeedingTypes(feedingTypeIds);
                // The header value is the current token prefixed with "Bearer ", so a token abc is
                // sent as "Bearer abc". enqueue returns at once, and the outcome arrives in one of
                // the two callback methods below.
                apiService.createFeedingActivity("Bearer "+ App.getToken(), addFeedingRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        // Only the status code decides the branch; the body is read only on the
                        // 200 path.
                        int code = response.code();
                        if(code == 200){
                            // Only the server_id is taken from the response; the server's copy of
                            // the other fields is not used. It is written into the same
                            // activitiesResponse object the caller passed in, so the caller's
                            // object now links its local record to the server record.
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            // The updated object goes back tagged "add", because the same listener
                            // method also receives edit and delete results.
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"add");
                        } else if(code == 401){
                            // A 401 status means the token was rejected. The listener is sent back
                            // to authentication and no retry is made.
                            onFinishedListener.backToAuthPage();
                        } else {
                            try {
                                // For any other status, the error body is read as text and parsed
                                // with Gson into ErrorResponse, and its message is shown to the
                                // user.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                onFinishedListener.onFailure(errorResponse.getMessage());
                            } catch (Exception e) {
                                // This fallback catches a missing error body, an I/O failure while
                                // reading it, malformed JSON, and an empty body (Gson returns
                                // null, so getMessage throws). The message joins two string
                                // resources around the status code: a 500 gives the server_error1
                                // text, then 500, then the try_again text, with no spaces added.
                                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + code + App.getContext().getString(R.string.try_again));
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        // Network errors, timeouts and failures to convert the response land here.
                        // The throwable is logged, and the user sees the generic server_error text
                        // because no status code exists.
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            // Same steps as feeding, except the request carries wakePeriodType in place of a
            // feeding-type list, so no list conversion is needed and no list can be null here.
            case "wake":
                AddWakeRequest addWakeRequest = new AddWakeRequest();
                addWakeRequest.setType(activitiesResponse.getType());
                addWakeRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addWakeRequest.setDateStart(activitiesResponse.getDateStart());
                // As with feeding, the duration is unwrapped, so a null duration throws before the
                // request is built.
                addWakeRequest.setDuration(activitiesResponse.getDuration().longValue());
                addWakeRequest.setDateEnd(activitiesResponse.getDateEnd());
                addWakeRequest.setWakePeriodType(activitiesResponse.getWakePeriodType());
                // Uses the wake endpoint. The response handling below matches the feeding branch
                // case for case.
                apiService.createWakeActivity("Bearer "+ App.getToken(), addWakeRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        int code = response.code();
                        if(code == 200){
                            // Writes the new server id into the caller's object before reporting
                            // "add", exactly as in the feeding branch.
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"add");
                        } else if(code == 401){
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
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            // No duration is copied for sleeping. The request instead carries three id lists plus
            // feelingUnwell, nipple and a preparation duration. All three lists must be non-null,
            // because size() is called on each.
            case "sleeping":
                AddDreamRequest addDreamRequest = new AddDreamRequest();
                addDreamRequest.setType(activitiesResponse.getType());
                addDreamRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addDreamRequest.setDateStart(activitiesResponse.getDateStart());
                addDreamRequest.setDateEnd(activitiesResponse.getDateEnd());
                // Each of the three lists below is reduced to server ids the same way as feeding
                // types. An empty selection yields an empty list.
                List<CommonObject> extensionMethodIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getExtensionMethods().size(); i++){
                    extensionMethodIds.add(new CommonObject(activitiesResponse.getExtensionMethods().get(i).getServer_id()));
                }
                addDreamRequest.setExtensionMethods(extensionMethodIds);
                addDreamRequest.setFeelingUnwell(activitiesResponse.getFeelingUnwell());
                addDreamRequest.setNipple(activitiesResponse.getNipple());
                List<CommonObject> sleepingMethodIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getSleepingMethods().size(); i++){
                    sleepingMethodIds.add(new CommonObject(activitiesResponse.getSleepingMethods().get(i).getServer_id()));
                }
                addDreamRequest.setSleepingMethods(sleepingMethodIds);
                // The preparation duration is passed through as returned, with no longValue
                // conversion as in the feeding and wake branches.
                addDreamRequest.setSleepingPreparationDuration(activitiesResponse.getSleepingPreparationDuration());
                List<CommonObject> preparationIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getSleepingPreparations().size(); i++){
                    preparationIds.add(new CommonObject(activitiesResponse.getSleepingPreparations().get(i).getServer_id()));
                }
                addDreamRequest.setSleepingPreparations(preparationIds);
                // Sleeping activities go through createDreamActivity. Status handling and listener
                // calls match the other two branches.
                apiService.createDreamActivity("Bearer "+App.getToken(), addDreamRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        int code = response.code();
                        if(code == 200){
                            // On success the server id is stored on the caller's object and
                            // reported with "add".
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"add");
                        } else if(code == 401){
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
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
        }
    }

    /**
     * Builds the same three request types as addSleepDiary, plus setId with the activity's current
     * server id. The requests go through the same createFeedingActivity, createWakeActivity and
     * createDreamActivity calls. Unknown and null types behave as in addSleepDiary. Success is
     * reported with "edit".
     */
    @Override
    public void editSleepDiary(final OnFinishedListener onFinishedListener, final ActivitiesResponse activitiesResponse, String action) {
        switch (activitiesResponse.getType()){
            case "feeding":
                AddFeedingRequest addFeedingRequest = new AddFeedingRequest();
                // The id is copied from server_id so the request names the record already stored
                // on the server. Whatever getServer_id returns, including a missing id, is sent
                // as-is.
                addFeedingRequest.setId(activitiesResponse.getServer_id());
                addFeedingRequest.setType(activitiesResponse.getType());
                addFeedingRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addFeedingRequest.setDateStart(activitiesResponse.getDateStart());
                addFeedingRequest.setDuration(activitiesResponse.getDuration().longValue());
                addFeedingRequest.setDateEnd(activitiesResponse.getDateEnd());
                List<CommonObject> feedingTypeIds = new ArrayList<>();
                // Feeding types are again sent as id-only references, one CommonObject per
                // selected type.
                for (int i = 0; i < activitiesResponse.getFeedingTypes().size(); i++){
                    feedingTypeIds.add(new CommonObject(activitiesResponse.getFeedingTypes().get(i).getServer_id()));
                }
                addFeedingRequest.setFeedingTypes(feedingTypeIds);
                apiService.createFeedingActivity("Bearer "+ App.getToken(), addFeedingRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        int code = response.code();
                        if(code == 200){
                            // The server id from the response overwrites the one that was sent. If
                            // the server echoes the same id, the object is effectively unchanged.
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            // Tagged "edit" so the listener can tell an update from a creation,
                            // since both arrive at onSyncDataFinished.
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"edit");
                        } else if(code == 401){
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
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            case "wake":
                AddWakeRequest addWakeRequest = new AddWakeRequest();
                // Same id handling as the feeding edit: the existing server id is copied into the
                // wake request.
                addWakeRequest.setId(activitiesResponse.getServer_id());
                addWakeRequest.setType(activitiesResponse.getType());
                addWakeRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addWakeRequest.setDateStart(activitiesResponse.getDateStart());
                addWakeRequest.setDuration(activitiesResponse.getDuration().longValue());
                addWakeRequest.setDateEnd(activitiesResponse.getDateEnd());
                addWakeRequest.setWakePeriodType(activitiesResponse.getWakePeriodType());
                apiService.createWakeActivity("Bearer "+ App.getToken(), addWakeRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        int code = response.code();
                        if(code == 200){
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            // A wake edit reports back through the same listener method with
                            // "edit".
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"edit");
                        } else if(code == 401){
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
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            case "sleeping":
                AddDreamRequest addDreamRequest = new AddDreamRequest();
                // The dream request also receives the existing server id before its lists are
                // converted.
                addDreamRequest.setId(activitiesResponse.getServer_id());
                addDreamRequest.setType(activitiesResponse.getType());
                addDreamRequest.setChild(new CommonObject(activitiesResponse.getChild()));
                addDreamRequest.setDateStart(activitiesResponse.getDateStart());
                addDreamRequest.setDateEnd(activitiesResponse.getDateEnd());
                List<CommonObject> extensionMethodIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getExtensionMethods().size(); i++){
                    extensionMethodIds.add(new CommonObject(activitiesResponse.getExtensionMethods().get(i).getServer_id()));
                }
                addDreamRequest.setExtensionMethods(extensionMethodIds);
                addDreamRequest.setFeelingUnwell(activitiesResponse.getFeelingUnwell());
                addDreamRequest.setNipple(activitiesResponse.getNipple());
                List<CommonObject> sleepingMethodIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getSleepingMethods().size(); i++){
                    sleepingMethodIds.add(new CommonObject(activitiesResponse.getSleepingMethods().get(i).getServer_id()));
                }
                addDreamRequest.setSleepingMethods(sleepingMethodIds);
                addDreamRequest.setSleepingPreparationDuration(activitiesResponse.getSleepingPreparationDuration());
                List<CommonObject> preparationIds = new ArrayList<>();
                for (int i = 0; i < activitiesResponse.getSleepingPreparations().size(); i++){
                    preparationIds.add(new CommonObject(activitiesResponse.getSleepingPreparations().get(i).getServer_id()));
                }
                addDreamRequest.setSleepingPreparations(preparationIds);
                apiService.createDreamActivity("Bearer "+App.getToken(), addDreamRequest).enqueue(new Callback<ActivitiesResponse>() {
                    @Override
                    public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                        int code = response.code();
                        if(code == 200){
                            activitiesResponse.setServer_id(response.body().getServer_id());
                            // A sleeping edit stores the returned server id and reports "edit",
                            // matching the other branches.
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"edit");
                        } else if(code == 401){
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
                    public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
        }
    }

    /**
     * Removes the activity on the server using only its server id; none of the other fields are
     * sent. Unknown types send nothing and never call the listener. A null type throws in the
     * switch only after the debug line has logged it.
     */
    @Override
    public void deleteSleepDiary(final OnFinishedListener onFinishedListener, final ActivitiesResponse activitiesResponse, String action) {
        // Logs the type and local id before the switch, so even an unrecognised type leaves a
        // trace.
        Log.d(TAG, "deleteSleepDiary: "+activitiesResponse.getType()+" "+activitiesResponse.getLocal_id());
        switch (activitiesResponse.getType()){
            case "feeding":
                // The call is typed to a raw ResponseBody because only the status code is
                // examined. A successful body is never parsed.
                apiService.deleteFeedingActivity("Bearer "+ App.getToken(), activitiesResponse.getServer_id()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int code = response.code();
                        if(code == 200){
                            // The activity is passed back unchanged, still holding its local and
                            // server ids, with "delete".
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"delete");
                        } else if(code == 401){
                            onFinishedListener.backToAuthPage();
                        } else {
                            try {
                                // Error bodies are parsed the same way as in the add and edit
                                // calls, with the same fallback message on any exception.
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
            case "wake":
                // Wake deletion follows the same pattern, against the wake delete endpoint.
                apiService.deleteWakeActivity("Bearer "+ App.getToken(), activitiesResponse.getServer_id()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int code = response.code();
                        if(code == 200){
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"delete");
                        } else if(code == 401){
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
            case "sleeping":
                // Sleeping deletion follows the same pattern, against the dream delete endpoint.
                apiService.deleteDreamActivity("Bearer "+App.getToken(), activitiesResponse.getServer_id()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int code = response.code();
                        if(code == 200){
                            // As in the other delete branches, the untouched activity is reported
                            // with "delete".
                            onFinishedListener.onSyncDataFinished(activitiesResponse,"delete");
                        } else if(code == 401){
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
                    }
                });
                break;
        }
    }

    /**
     * Fetches a banner with the same Bearer token scheme. It has no type switch, so every call
     * sends exactly one request.
     */
    @Override
    public void getBanner(final OnFinishedListener onFinishedListener) {
        apiService.getBanner("Bearer " + App.getToken()).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                int code = response.code();
                if(code == 200){
                    // The parsed BannerResponse is handed to the listener as received. It is the
                    // only result in this class that is passed on rather than merged into the
                    // caller's object.
                    onFinishedListener.getBannerFinished(response.body());
                } else if(code == 401){
                    onFinishedListener.backToAuthPage();
                } else {
                    try {
                        // Non-200, non-401 statuses go through the same error-body parsing and
                        // status-code fallback as the activity calls.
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
                // Transport failures report the generic server_error text to the listener.
                onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
            }
        });
    }
}
