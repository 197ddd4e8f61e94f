/*
 * Sends a new child profile to the server and loads the photo list and the banner, reporting
 * results through the AddChildContract listener. Each method builds a Retrofit call authorised
 * with "Bearer " plus App.getToken(), enqueues it and returns at once, and the callback maps the
 * outcome later. Status 200 hands the parsed body to the success callback and 401 goes to
 * backToAuthPage. Any other status becomes a message read from the error body, and a transport
 * failure becomes the generic server_error text.
 */
package com.prinovan.childrentracker.mvp.interactors;

import android.util.Log;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.retrofit.ApiClient;
import com.prinovan.childrentracker.retrofit.ApiInterfaces;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ErrorResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.App;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddChildInteractorImpl implements AddChildContract.Interactor {

   /**
    * One Retrofit proxy per interactor, built from ApiClient.getInstance() when the interactor is
    * constructed.
    */
   private ApiInterfaces apiService = ApiClient.getInstance().create(ApiInterfaces.class);
   private String TAG = "LOGGERR ";

   @Override
   public void addChild(OnFinishedListener onFinishedListener, ChildResponse child) {
      // Logs the three reminder times and active flags before the call is built. The same values
      // are logged again just after, and the server's copy is logged on a 200.
      Log.d(TAG, "addChild 0: " + child.getReminderBridge1TimeString() + " " + child.getReminderBridge2TimeString() + " " + child.getReminderBridge3TimeString() + " " + child.isReminderBridge1Active() + " " + child.isReminderBridge2Active() + " " + child.isReminderBridge3Active());
      // The four durations are converted to long with longValue(), so those getters must not
      // return null, or a NullPointerException is thrown before any request. With no image the
      // photo argument is null. Otherwise the server photo id is turned into a String, so 42
      // becomes "42".
      Call<ChildResponse> call = apiService.createChild("Bearer " + App.getToken(),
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
              child.getImage() != null ? child.getImage().getPhoto_server_id() + "" : null,
              child.getReminderBridge1TimeString(),
              child.getReminderBridge2TimeString(),
              child.getReminderBridge3TimeString(),
              child.isReminderBridge1Active(),
              child.isReminderBridge2Active(),
              child.isReminderBridge3Active());
      Log.d(TAG, "addChild 1: " + child.getReminderBridge1TimeString() + " " + child.getReminderBridge2TimeString() + " " + child.getReminderBridge3TimeString() + " " + child.isReminderBridge1Active() + " " + child.isReminderBridge2Active() + " " + child.isReminderBridge3Active());

      call.enqueue(new Callback<ChildResponse>() {
         @Override
         public void onResponse(Call<ChildResponse> call, Response<ChildResponse> response) {
            int statusCode = response.code();
            // Only exactly 200 counts as success, so a 201 or 204 falls through to the error
            // branch.
            if (statusCode == 200) {
               Log.d(TAG, "addChild 2: " + response.body().getReminderBridge1TimeString() + " " + response.body().getReminderBridge2TimeString() + " " + response.body().getReminderBridge3TimeString() + " " + response.body().isReminderBridge1Active() + " " + response.body().isReminderBridge2Active() + " " + response.body().isReminderBridge3Active());
               // The body goes straight to onFinished, so the listener receives the server's
               // version of the child, not the object that was sent.
               onFinishedListener.onFinished(response.body());
            } else if (statusCode == 401) {
               onFinishedListener.backToAuthPage();
            } else {
               try {
                  // The error body is read once and parsed as ErrorResponse. An empty body makes
                  // Gson return null, so getMessage() throws and the catch below takes over.
                  ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                  onFinishedListener.onFailure(error.getMessage());
               } catch (Exception e) {
                  // The fallback joins two string resources around the status code with no added
                  // spaces. For example, a 500 yields the server_error1 text, then 500, then the
                  // try_again text.
                  onFinishedListener.onFailure(App.getContext().getString(R.string.server_error1) + statusCode + App.getContext().getString(R.string.try_again));
                  e.printStackTrace();
               }
            }
         }

         @Override
         public void onFailure(Call<ChildResponse> call, Throwable t) {
            // Reached when no HTTP response was obtained or the body could not be converted, so
            // there is no status code to report.
            Log.e(TAG, t.toString());
            onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
         }
      });
   }

   @Override
   public void addAllPhotos(OnFinishedListener onFinishedListener, List<PhotosResponse> listPhotos) {

   }

   @Override
   public void getPhotos(OnFinishedListener onFinishedListener, Integer page) {
      // The page is passed straight to getPhotosList. Status handling matches addChild.
      Call<List<PhotosResponse>> call = apiService.getPhotosList("Bearer " + App.getToken(), page);
      call.enqueue(new Callback<List<PhotosResponse>>() {
         @Override
         public void onResponse(Call<List<PhotosResponse>> call, Response<List<PhotosResponse>> response) {
            int statusCode = response.code();
            if (statusCode == 200) {
               onFinishedListener.onGetPhotosFinished(response.body());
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
         public void onFailure(Call<List<PhotosResponse>> call, Throwable t) {
            Log.e(TAG, t.toString());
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
            // Unlike addChild and getPhotos, a transport failure here is not logged before the
            // listener is told.
            onFinishedListener.onFailure(App.getContext().getString(R.string.server_error));
         }
      });
   }

}
