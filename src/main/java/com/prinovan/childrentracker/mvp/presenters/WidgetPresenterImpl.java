/*
 * Forwards a widget's request for activities to a WidgetRepo interactor and relays the result back
 * to the widget view. The presenter passes itself as the finished-listener, so the repository's
 * callback arrives in getActivitiesFinished with the same appWidgetId. Calling destroy clears the
 * view.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.WidgetRepo;
import com.prinovan.childrentracker.mvp.contracts.WidgetContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

public class WidgetPresenterImpl implements WidgetContract.Presenter, WidgetContract.Interactor.OnFinishedListener {
    private WidgetContract.View view;
    private WidgetContract.Interactor interactor;

    public WidgetPresenterImpl(WidgetContract.View view) {
        this.view = view;
        this.interactor = new WidgetRepo();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void getActivitiesCalled(int appWidgetId) {
        interactor.getActivities(this, appWidgetId);
    }

    @Override
    public void getActivitiesFinished(List<ActivitiesResponse> data, int appWidgetId) {
        // Results that arrive after destroy are dropped here instead of reaching a detached view.
        if (view != null) view.getActivitiesSuccess(data, appWidgetId);
    }
}
