/*
 * Interfaces for loading the activity list for an app widget. The appWidgetId goes in with each
 * request and comes back beside the list, so a result can be matched to the widget that asked for
 * it.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

public interface WidgetContract {
   public interface View {

      void getActivitiesSuccess(List<ActivitiesResponse> result, int appWidgetId);
   }

   public interface Presenter {

      void destroy();

      void getActivitiesCalled(int appWidgetId);
   }

   public interface Interactor {

      void getActivities(OnFinishedListener onFinishedListener, int appWidgetId);

      public interface OnFinishedListener {

         void getActivitiesFinished(List<ActivitiesResponse> result, int appWidgetId);

      }
   }
}
