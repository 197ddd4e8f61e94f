/*
 * Interfaces for starting, listing and finishing tracked activities for a child. Start and finish
 * each take a timestamp, an activity type and a child id, and their success callbacks return only
 * the type. Failures come back as one message, and there is no separate auth callback.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

public interface InnerContract {

   interface Presenter {
      void destroy();

      void createActivity(Long startTime, String type, Integer childId);

      void getActivitiesCalled();

      void finishActivityCalled(Long endTime, String type, Integer childId);
   }

   interface View {


      /**
       * The type string tells the view which activity was started, since no other result is passed
       * back.
       */
      void createActivitySuccess(String type);

      void getActivitiesSuccess(List<ActivitiesResponse> result);

      void finishActivitySuccess(String type);

      void showSnackbar(String message);
   }

   interface Interactor {

      interface OnFinishedListener {

         void createActivityFinished(String type);

         void getActivitiesFinished(List<ActivitiesResponse> result);

         void finishActivityFinished(String type);

         void failure(String message);
      }

      void createActivity(OnFinishedListener onFinishedListener, Long startTime, String type, Integer childId);

      void getActivities(OnFinishedListener onFinishedListener);

      void finishActivity(OnFinishedListener onFinishedListener, Long endTime, String type, Integer childId);
   }
}
