/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation and turns
 * each method into a Call that the caller executes or enqueues. Paths are relative to the base URL
 * of the Retrofit instance that creates this interface. The registration, login and password reset
 * calls take no token. Every other call sends the string passed as jwt, exactly as given, as the
 * Authorization header value. Request bodies, and all responses other than ResponseBody, go
 * through the converter registered on that Retrofit instance.
 */
package com.prinovan.childrentracker.retrofit;

import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.requests.SignRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.CommonResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterfaces {
    /**
     * Registration and login both send a SignRequest as the request body and parse the reply as
     * CommonResponse.
     */
    @POST("auth/reg")
    Call<CommonResponse> register(@Body SignRequest signRequest);

    @POST("auth/login")
    Call<CommonResponse> auth(@Body SignRequest signRequest);

    /**
     * The three reset calls share the mail parameter and each is a POST with no body, with every
     * value carried in the query string. The raw ResponseBody they return is not parsed, and
     * whoever reads it must close it.
     */
    @POST("auth/resetpswd/getcode")
    Call<ResponseBody> restorePassword(@Query("mail") String mail);

    @POST("auth/resetpswd/sendcode")
    Call<ResponseBody> sendRestoreCode(@Query("mail") String mail, @Query("codeMail") String codeMail);

    /**
     * The new password travels in the URL query string, not in a body, alongside the same mail and
     * code.
     */
    @POST("auth/resetpswd/newpswd")
    Call<ResponseBody> sendNewPassword(@Query("mail") String mail, @Query("codeMail") String codeMail, @Query("newPassword") String password);

    //child
    @GET("child")
    Call<List<ChildResponse>> getAllChildren(@Header("Authorization") String jwt, @Query("page") Integer page);

    @FormUrlEncoded
    @POST("child")
    Call<ChildResponse> createChild(@Header("Authorization") String jwt,
                                    @Field("name") String name,
                                    @Field("sex") String sex,
                                    @Field("dateBirth") String dateBirth,
                                    @Field("dateBirthEstimated") String dateBirthEstimated,
                                    @Field("breastFeeding") boolean breastFeeding,
                                    @Field("bottleFeeding") boolean bottleFeeding,
                                    @Field("daySleeping") Long daySleeping,
                                    @Field("summaryDaySleeping") Long summaryDaySleeping,
                                    @Field("nightSleeping") Long nightSleeping,
                                    @Field("wakePeriod") Long wakePeriod,
                                    @Field("imageId") String imageId,
                                    @Field("reminderBridge1TimeString") String reminderBridge1TimeString,
                                    @Field("reminderBridge2TimeString") String reminderBridge2TimeString,
                                    @Field("reminderBridge3TimeString") String reminderBridge3TimeString,
                                    @Field("isReminderBridge1Active") boolean isReminderBridge1Active,
                                    @Field("isReminderBridge2Active") boolean isReminderBridge2Active,
                                    @Field("isReminderBridge3Active") boolean isReminderBridge3Active);

    /**
     * Carries the same values as createChild, but as query parameters with the child id in the
     * path. A null id makes Retrofit throw IllegalArgumentException, while null query values are
     * simply omitted.
     */
    @POST("child/{id}")
    Call<ChildResponse> updateChild(@Header("Authorization") String jwt,
                                    @Path("id") Integer id,
                                    @Query("name") String name,
                                    @Query("sex") String sex,
                                    @Query("dateBirth") String dateBirth,
                                    @Query("dateBirthEstimated") String dateBirthEstimated,
                                    @Query("breastFeeding") boolean breastFeeding,
                                    @Query("bottleFeeding") boolean bottleFeeding,
                                    @Query("daySleeping") Long daySleeping,
                                    @Query("summaryDaySleeping") Long summaryDaySleeping,
                                    @Query("nightSleeping") Long nightSleeping,
                                    @Query("wakePeriod") Long wakePeriod,
                                    @Query("imageId") String imageId,
                                    @Query("reminderBridge1TimeString") String reminderBridge1TimeString,
                                    @Query("reminderBridge2TimeString") String reminderBridge2TimeString,
                                    @Query("reminderBridge3TimeString") String reminderBridge3TimeString,
                                    @Query("isReminderBridge1Active") boolean isReminderBridge1Active,
                                    @Query("isReminderBridge2Active") boolean isReminderBridge2Active,
                                    @Query("isReminderBridge3Active") boolean isReminderBridge3Active);

    /**
     * Removes the child with the given id; the reply body is returned raw and not parsed.
     */
    @DELETE("child/{id}")
    Call<ResponseBody> deleteChild(@Header("Authorization") String jwt, @Path("id") Integer id);

    /**
     * Posts an email address as a query parameter to the user sub-resource of the given child.
     */
    @POST("child/{id}/user")
    Call<ResponseBody> giveAccess(@Header("Authorization") String jwt, @Path("id") Integer id, @Query("email") String email);

    //directory
    @GET("directory/feeding_type")
    Call<List<FeedingTypeResponse>> getFeedingType(@Header("Authorization") String jwt, @Query("page") Integer page);

    /**
     * Same endpoint without a page parameter. Calling the paged overload with a null page produces
     * the identical request, because Retrofit drops null query values.
     */
    @GET("directory/feeding_type")
    Call<List<FeedingTypeResponse>> getFeedingType(@Header("Authorization") String jwt);

    /**
     * The wake period, sleeping preparation and feeding type lookups each come in a paged and an
     * unpaged overload. The four directory lookups after them exist only in paged form.
     */
    @GET("directory/wake_period_type")
    Call<List<WakePeriodTypeResponse>> getWakePeriodType(@Header("Authorization") String jwt, @Query("page") Integer page);

    @GET("directory/wake_period_type")
    Call<List<WakePeriodTypeResponse>> getWakePeriodType(@Header("Authorization") String jwt);

    @GET("directory/sleeping_preparation")
    Call<List<SleepingPreparationResponse>> getSleepingPreparation(@Header("Authorization") String jwt, @Query("page") Integer page);

    @GET("directory/sleeping_preparation")
    Call<List<SleepingPreparationResponse>> getSleepingPreparation(@Header("Authorization") String jwt);

    @GET("directory/sleeping_association")
    Call<List<SleepingAssociationResponse>> getSleepingAssociation(@Header("Authorization") String jwt, @Query("page") Integer page);

    @GET("directory/night_feeding_norm")
    Call<List<NightFeedingNormResponse>> getNightFeedingNorm(@Header("Authorization") String jwt, @Query("page") Integer page);

    @GET("directory/sleeping_norm")
    Call<List<SleepingNormResponse>> getSleepingNorm(@Header("Authorization") String jwt, @Query("page") Integer page);

    @GET("directory/growth_leap")
    Call<List<GrowthLeapResponse>> getGrowthLeap(@Header("Authorization") String jwt, @Query("page") Integer page);

    //activities

    @GET("activity")
    Call<List<ActivitiesResponse>> getActivities(@Header("Authorization") String jwt, @QueryMap HashMap<String, Object> params);

    /**
     * Both activity queries take their filters as a map, and each value is sent in its toString
     * form. Retrofit rejects a null map, or a null key or value in it, with
     * IllegalArgumentException, so absent filters must be left out of the map rather than set to
     * null.
     */
    @GET("activity/month")
    Call<List<ActivitiesResponse>> getActivitiesByMonth(@Header("Authorization") String jwt, @QueryMap HashMap<String, Object> params);

    /**
     * Each create call posts its own request model to a type-specific path and parses the reply as
     * a single ActivitiesResponse, not a list.
     */
    @POST("activity/sleeping")
    Call<ActivitiesResponse> createDreamActivity(@Header("Authorization") String jwt, @Body AddDreamRequest sleeping);

    @POST("activity/wake")
    Call<ActivitiesResponse> createWakeActivity(@Header("Authorization") String jwt, @Body AddWakeRequest wake);

    @POST("activity/feeding")
    Call<ActivitiesResponse> createFeedingActivity(@Header("Authorization") String jwt, @Body AddFeedingRequest feeding);

    /**
     * Only sleeping activities have a fetch-by-id call in this interface; it returns one
     * ActivitiesResponse.
     */
    @GET("activity/sleeping/{id}")
    Call<ActivitiesResponse> getDreamActivity(@Header("Authorization") String jwt, @Path("id") Integer id);

    /**
     * Deletion uses a separate path per activity type, so the caller must pick the method that
     * matches the record's type.
     */
    @DELETE("activity/sleeping/{id}")
    Call<ResponseBody> deleteDreamActivity(@Header("Authorization") String jwt, @Path("id") Integer id);

    @DELETE("activity/wake/{id}")
    Call<ResponseBody> deleteWakeActivity(@Header("Authorization") String jwt, @Path("id") Integer id);

    @DELETE("activity/feeding/{id}")
    Call<ResponseBody> deleteFeedingActivity(@Header("Authorization") String jwt, @Path("id") Integer id);

    //banners

    @GET("banner/details")
    Call<BannerResponse> getBanner(@Header("Authorization") String jwt);

    //gallery

    @GET("image")
    Call<List<PhotosResponse>> getPhotosList(@Header("Authorization") String jwt, @Query("page") Integer page);

}
