/*
 * Handles delete and edit of a wake-period record and supplies wake-period types and a banner to
 * the view. With a connection, each change is sent to the injected interactor and then to the
 * WakeCardRepo created in the constructor, this presenter listening to both; without one, only the
 * WakeCardRepo is called, after the request is flagged deleted, edited or local. Progress is shown
 * when a change starts and hidden by the finished, failure and backToAuthPage callbacks. Once
 * onDestroy nulls view, every callback is ignored.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.WakeCardRepo;
import com.prinovan.childrentracker.mvp.contracts.WakeCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class WakeCardPresenterImpl implements WakeCardContract.Presenter,
        WakeCardContract.Interactor.OnFinishedListener{

    private WakeCardContract.View view;
    private WakeCardContract.Interactor interactor;
    private WakeCardContract.Interactor interactorDb;

    public WakeCardPresenterImpl(WakeCardContract.View view, WakeCardContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
        interactorDb = new WakeCardRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onDeleteClicked(AddWakeRequest addWakeRequest) {
        if (view != null)
            view.showProgress();
        // A non-local record deleted offline is not removed: setDeleted(true) plus an edit keeps
        // it in the repo with the mark, whereas a local record is deleted outright.
        if(Constants.isOnline()) {
            interactor.delete(this, addWakeRequest);
            interactorDb.delete(this, addWakeRequest);
        } else if(!addWakeRequest.isLocal()) {
            addWakeRequest.setDeleted(true);
            interactorDb.edit(this, addWakeRequest);
        } else interactorDb.delete(this, addWakeRequest);
    }

    @Override
    public void onEditClicked(AddWakeRequest addWakeRequest) {
        if(view != null)
            view.showProgress();
        if(Constants.isOnline()) {
            interactor.edit(this, addWakeRequest);
            interactorDb.edit(this, addWakeRequest);
        } else if(!addWakeRequest.isLocal()) {
            addWakeRequest.setEdited(true);
            interactorDb.edit(this, addWakeRequest);
        }  else {
            addWakeRequest.setLocal(true);
            interactorDb.edit(this, addWakeRequest);
        }
    }

    /**
     * No online check, unlike getBannerCalled; the injected interactor is called in every state.
     */
    @Override
    public void getWakePeriodTypesCalled(String directory) {
        interactor.getWakePeriodTypes(this, directory);
    }

    @Override
    public void addAllCalled(String json, String directory){
        interactorDb.addAll(this, json, directory);
    }

    @Override
    public void getBannerCalled(){
        if(Constants.isOnline())
            interactor.getBanner(this);
    }

    @Override
    public void onDeleteFinished() {
        if(view != null){
            view.hideProgress();
            view.onDeleteSuccess();
        }
    }

    @Override
    public void onEditFinished() {
        if(view != null){
            view.hideProgress();
            view.onEditSuccess();
        }
    }

    @Override
    public void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypeResponses, String directory) {
        if(view != null)
            view.getWakePeriodTypesSuccess(wakePeriodTypeResponses, directory);
    }

    @Override
    public void addAllFinished() {
        if(view != null)
            view.addAllSuccess();
    }

    @Override
    public void getBannerFinished(BannerResponse bannerResponse) {
        if(view != null)
            view.getBannerSuccess(bannerResponse);
    }

    @Override
    public void onFailure(String s) {
        if(view!=null) {
            view.hideProgress();
            view.showSnackbar(s);
        }
    }

    /**
     * Progress is hidden first so the view is not left loading when it returns to authentication.
     */
    @Override
    public void backToAuthPage() {
        if(view!=null) {
            view.hideProgress();
            view.backToAuthPage();
        }
    }
}
