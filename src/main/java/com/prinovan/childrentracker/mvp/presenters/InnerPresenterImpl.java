/*
 * Forwards activity reads, starts and finishes for a child to an InnerRepo created in the
 * constructor and relays the results to the view. No online check is made here, so every call goes
 * to that repo whatever the connection state. destroy clears view, and each callback then does
 * nothing.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.InnerRepo;
import com.prinovan.childrentracker.mvp.contracts.InnerContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

public class InnerPresenterImpl implements InnerContract.Presenter,
        InnerContract.Interactor.OnFinishedListener {

    private InnerContract.View view;
    private InnerContract.Interactor interactor;

    public InnerPresenterImpl(InnerContract.View view){
        this.view = view;
        interactor = new InnerRepo();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void getActivitiesCalled(){
        interactor.getActivities(this);
    }

    /**
     * startTime, type and childId pass through unchanged; createActivityFinished gets back only
     * the type, which is what the view receives.
     */
    @Override
    public void createActivity(Long startTime, String type, Integer childId) {
        interactor.createActivity(this, startTime, type, childId);
    }

    @Override
    public void finishActivityCalled(Long endTime, String type, Integer childId){
        interactor.finishActivity(this, endTime, type, childId);
    }

    @Override
    public void getActivitiesFinished(List<ActivitiesResponse> activitiesResponses) {
        if(view != null)
            view.getActivitiesSuccess(activitiesResponses);
    }

    @Override
    public void createActivityFinished(String type) {
        if(view != null)
            view.createActivitySuccess(type);
    }

    @Override
    public void finishActivityFinished(String type){
        if(view != null)
            view.finishActivitySuccess(type);
    }

    /**
     * No progress state exists here, so failure only shows the message.
     */
    @Override
    public void failure(String message) {
        if(view != null)
            view.showSnackbar(message);
    }
}
