/*
 * Loads a child's activity list page by page, filtered by types and a last date. Online, the page
 * comes from the server interactor; offline, the same arguments go to a ChildActivityRepo built in
 * the constructor, and both report through onGetActivitiesFinished. The view can then hand
 * downloaded pages to onAddAllCalled, which passes them to the local repo. Banner requests run
 * only online.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.ChildActivityRepo;
import com.prinovan.childrentracker.mvp.contracts.ChildActivityCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class ChildActivityCardPresenterImpl implements ChildActivityCardContract.Presenter, ChildActivityCardContract.Interactor.OnFinishedListener {
    private ChildActivityCardContract.View view;
    private ChildActivityCardContract.Interactor interactor;
    private ChildActivityCardContract.Interactor interactorDb;

    public ChildActivityCardPresenterImpl(ChildActivityCardContract.View view, ChildActivityCardContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new ChildActivityRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * page, types and lastDate are passed unchanged to whichever source is used, so both sources
     * receive identical paging arguments.
     */
    @Override
    public void onGetActivitiesCalled(Integer childId, Integer page, List<String> types, Long lastDate) {
        // Progress shown here is hidden by onGetActivitiesFinished, onFailure or backToAuthPage
        // when one of them is called while the view is attached.
        if(view != null) {
            view.showProgress();
        }

        if(Constants.isOnline()) {
            interactor.getActivities(this, childId, page, types, lastDate);
        } else {
            interactorDb.getActivities(this, childId, page, types, lastDate);
        }
    }

    @Override
    public void onAddAllCalled(List<ActivitiesResponse> activities, Integer childId, Long lastDate, List<String> types) {
        // Called regardless of connectivity, since it goes only to the local repo.
        interactorDb.addAll(this, activities, childId, lastDate, types);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    /**
     * Online and offline loads both end here, so the view cannot tell which source the page came
     * from.
     */
    @Override
    public void onGetActivitiesFinished(List<ActivitiesResponse> response) {
        if(view != null) {
            view.hideProgress();
            view.onGetActivitiesSuccess(response);
        }
    }

    @Override
    public void onAddAllFinished(List<ActivitiesResponse> response) {
        if(view != null) {
            view.hideProgress();
            view.onAddAllSuccess(response);
        }
    }

    @Override
    public void getBannerFinished(BannerResponse response) {
        if (view != null) {
            view.getBannerSuccess(response);
        }
    }

    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSnackbar(message);
        }
    }

    @Override
    public void backToAuthPage() {
        if (view != null) {
            view.hideProgress();
            view.backToAuthPage();
        }
    }
}
