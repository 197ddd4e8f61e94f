/*
 * Creates a feeding entry on the server and loads the feeding types and the banner, answering
 * through the AddFeedingContract listener. Each call is authorised with "Bearer " plus
 * App.getToken() and enqueued, so the method returns before any result. In every callback a 200
 * passes the body to the success method and a 401 goes to backToAuthPage. Other statuses yield the
 * error body's message, or a message with the status code if reading it fails. A transport failure
 * yields the server_error text.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AddFeedingContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFeedingInteractorImpl implements AddFeedingContract.Interactor {

   /**
    * Built once per interactor from ApiClient.getInstance() and shared by the three requests
    * below.
    */
   private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
   private String TAG = "LOGGERR addDream";

   @Override
   public void addFeedingLocal(OnFinishedListener onFinishedListener, ActivitiesResponse activity) {
   }

   @Override
   public void addFeeding(OnFinishedListener onFinishedListener, AddFeedingRequest request) {
      // The whole AddFeedingRequest is handed to createFeedingActivity, and the server replies
      // with the created activity.
      Call<ActivitiesResponse> call = apiService.createFeedingActivity("Bearer " + App.getToken(), request);
      call.enqueue(new Callback<ActivitiesResponse>() {
         @Override
         public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
            int statusCode = response.code();
            // Only exactly 200 is success, so any other 2xx status is treated as an error.
            if (statusCode == 200) {
               Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
               // The listener receives the server's ActivitiesResponse, not the request that was
               // sent. The JSON dump above is for the debug log only.
               onFinishedListener.onAddFeedingFinished(response.body());
            } else if (statusCode == 401) {
               onFinishedListener.backToAuthPage();
            } else {
               try {
                  // The catch builds a message from the status code instead if the error body
                  // cannot be read or parsed. The same happens if the body is empty, since Gson
                  // then returns null and getMessage() throws.
                  ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                  onFinishedListener.onFailure(error.getMessage());
               } catch (Exception e) {
                  onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                  e.printStackTrace();
               }
            }
         }

         @Override
         public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
            // Logs only the exception message; the listener is told with the fixed server_error
            // text.
            Log.d(TAG, "onFailure: " + t.getMessage());
            onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
         }
      });
   }

   @Override
   public void getFeedingTypes(OnFinishedListener onFinishedListener, String directory) {
      // getFeedingType takes only the token. The directory stays local and is returned with the
      // list in getFeedingTypesFinished, letting the caller match the result to its request.
      Call<List<FeedingTypeResponse>> call = apiService.getFeedingType("Bearer " + App.getToken());
      call.enqueue(new Callback<List<FeedingTypeResponse>>() {
         @Override
         public void onResponse(Call<List<FeedingTypeResponse>> call, Response<List<FeedingTypeResponse>> response) {
            int statusCode = response.code();
            if (statusCode == 200) {
               onFinishedListener.getFeedingTypesFinished(response.body(), directory);
            } else if (statusCode == 401) {
               onFinishedListener.backToAuthPage();
            } else {
               try {
                  ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                  onFinishedListener.onFailure(error.getMessage());
               } catch (Exception e) {
                  // For example, a 404 gives the server_error1 text, then 404, then the try_again
                  // text in one string.
                  onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                  e.printStackTrace();
               }
            }
         }

         @Override
         public void onFailure(Call<List<FeedingTypeResponse>> call, Throwable t) {
            onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
         }
      });
   }

   @Override
   public void getBanner(OnFinishedListener onFinishedListener) {
      Call<BannerResponse> call = apiService.getBanner("Bearer " + App.getToken());
      call.enqueue(new Callback<BannerResponse>() {
         @Override
         public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
            int statusCode = response.code();
            if (statusCode == 200) {
               onFinishedListener.getBannerFinished(response.body());
            } else if (statusCode == 401) {
               onFinishedListener.backToAuthPage();
            } else {
               try {
                  ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                  onFinishedListener.onFailure(error.getMessage());
               } catch (Exception e) {
                  onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                  e.printStackTrace();
               }
            }
         }

         @Override
         public void onFailure(Call<BannerResponse> call, Throwable t) {
            // Same transport-failure message as addFeeding, but nothing is logged here.
            onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
         }
      });
   }

   @Override
   public void addAll(OnFinishedListener onFinishedListener, String json, String directory) {

   }

}
