/*
 * Feeds a calendar screen with children, monthly activities and a banner. Each request starts only
 * when Constants.isOnline() is true; offline, nothing is requested and the view gets no callback,
 * not even a failure message. Children are read through a CalendarRepo created in the constructor,
 * while activities and banners go through the interactor passed in. All replies return to this
 * presenter as listener and are forwarded only while a view is attached.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.CalendarRepo;
import com.prinovan.childrentracker.mvp.contracts.CalendarContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class CalendarPresenterImpl implements CalendarContract.Presenter, CalendarContract.Interactor.OnFinishedListener{
    private CalendarContract.View view;
    private CalendarContract.Interactor interactor;
    /**
     * Second interactor built by the constructor itself, so callers cannot supply it; only
     * getChildrenCalled uses it.
     */
    private CalendarContract.Interactor interactorDb;

    public CalendarPresenterImpl(CalendarContract.View view, CalendarContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new CalendarRepo();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void getChildrenCalled() {
        if(Constants.isOnline()) {
            interactorDb.getChildren(this);
        }
    }

    @Override
    public void getActivitiesCalled(Integer childId, int month, int year) {
        if(Constants.isOnline()) {
            // month and year are passed on unchanged, so their range and base are whatever the
            // interactor expects.
            interactor.getActivities(this, childId, month, year);
        }
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void getChildrenFinished(List<ChildResponse> response) {
        if(view != null) {
            view.getChildrenSuccess(response);
        }
    }

    @Override
    public void getActivitiesFinished(List<ActivitiesResponse> response) {
        if(view != null) {
            view.getActivitiesSuccess(response);
        }
    }

    @Override
    public void getBannerFinished(BannerResponse response) {
        if (view != null) {
            view.getBannerSuccess(response);
        }
    }

    @Override
    public void failure(String message) {
        if(view != null) {
            view.showSnackbar(message);
        }
    }

    /**
     * Forwards an interactor's request to send the user back to the login screen, if a view is
     * still attached.
     */
    @Override
    public void backToAuthPage() {
        if (view != null) {
            view.backToAuthPage();
        }
    }
}
