package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.InnerRepo;
import com.prinovan.childrentracker.mvp.contracts.InnerContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;

import java.util.List;

/**
 * Presenter for activities. It talks only to the local InnerRepo, with no network interactor and
 * no connectivity check.
 */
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
        // After this, results from the repo are dropped by the view checks.
        view = null;
    }

    @Override
    public void getActivitiesCalled(){
        // This has the same path online and offline, since every call goes to the repo.
        interactor.getActivities(this);
    }

    @Override
    public void createActivity(Long childId, String activityName, Integer value) {
        interactor.createActivity(this, childId, activityName, value);
    }

    @Override
    public void finishActivityCalled(Long activityId, String activityName, Integer value){
        interactor.finishActivity(this, activityId, activityName, value);
    }

    @Override
    public void getActivitiesFinished(List<ActivitiesResponse> activitiesResponses) {
        if(view != null)
            view.getActivitiesSuccess(activitiesResponses);
    }

    @Override
    public void createActivityFinished(String activityName) {
        if(view != null)
            view.createActivitySuccess(activityName);
    }

    @Override
    public void finishActivityFinished(String activityName){
        if(view != null)
            view.finishActivitySuccess(activityName);
    }

    /**
     * Failures only reach the snackbar, because this presenter shows no progress to hide.
     */
    @Override
    public void failure(String message) {
        if(view != null)
            view.showSnackbar(message);
    }
}
