package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

/**
 * Contract for creating, listing and finishing activities. Create and finish results come back as
 * plain strings; the list comes back as ActivitiesResponse items.
 */
public interface InnerContract {

   interface Presenter {
      void destroy();

      void createActivity(Long id, String device, Integer imei);

      void getActivitiesCalled();

      void finishActivityCalled(Long aLong, String s, Integer presentTypePosition);
   }

   interface View {


      void createActivitySuccess(String result);

      void getActivitiesSuccess(List<ActivitiesResponse> result);

      void finishActivitySuccess(String result);

      void showSnackbar(String message);
   }

   interface Interactor {

      interface OnFinishedListener {

         void createActivityFinished(String result);

         void getActivitiesFinished(List<ActivitiesResponse> result);

         void finishActivityFinished(String result);

         /**
          * This is the only error path here. Unlike the other contracts, there is no separate
          * callback for a rejected session.
          */
         void failure(String message);
      }

      void createActivity(OnFinishedListener onFinishedListener, Long id, String device, Integer token);

      void getActivities(OnFinishedListener onFinishedListener);

      void finishActivity(OnFinishedListener onFinishedListener, Long id, String device, Integer token);
   }
}
