/*
 * Handles delete and edit of a dream record and supplies sleeping-preparation lists and a banner
 * to the view. Online, each change is sent to the injected interactor and then repeated on the
 * DreamCardRepo built in the constructor, with this presenter as listener for both; offline, only
 * the DreamCardRepo is used and the request object is flagged so the local copy records what
 * happened. showProgress is called before work starts, and hideProgress in onDeleteFinished,
 * onEditFinished, onFailure and backToAuthPage. onDestroy clears view, after which every callback
 * is dropped.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.DreamCardRepo;
import com.prinovan.childrentracker.mvp.contracts.DreamCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class DreamCardPresenterImpl implements DreamCardContract.Presenter,
        DreamCardContract.Interactor.OnFinishedListener {

    private DreamCardContract.View view;
    private DreamCardContract.Interactor interactor;
    private DreamCardContract.Interactor interactorDb;

    public DreamCardPresenterImpl(DreamCardContract.View view, DreamCardContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
        interactorDb = new DreamCardRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onDeleteClicked(AddDreamRequest addDreamRequest) {
        if(view!=null)
            view.showProgress();
        // Offline, a record that is not local is kept and marked deleted through an edit rather
        // than removed, while a local one is deleted outright from the repo; online, both
        // interactors get the delete.
        if(Constants.isOnline()) {
            interactor.delete(this, addDreamRequest);
            interactorDb.delete(this, addDreamRequest);
        } else if(!addDreamRequest.isLocal()) {
            addDreamRequest.setDeleted(true);
            interactorDb.edit(this, addDreamRequest);
        } else interactorDb.delete(this, addDreamRequest);
    }

    @Override
    public void onEditClicked(AddDreamRequest addDreamRequest) {
        if(view!=null)
            view.showProgress();
        if(Constants.isOnline()) {
            interactor.edit(this, addDreamRequest);
            interactorDb.edit(this, addDreamRequest);
        } else if (!addDreamRequest.isLocal()) {
            addDreamRequest.setEdited(true);
            interactorDb.edit(this, addDreamRequest);
        } else {
            addDreamRequest.setLocal(true);
            interactorDb.edit(this, addDreamRequest);
        }
    }

    /**
     * Unlike the change operations, there is no online check: the injected interactor is always
     * used, even offline.
     */
    @Override
    public void getSleepingPreparationsCalled(String directory) {
        interactor.getSleepingPreparations(this, directory);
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

    /**
     * Results that arrive after onDestroy are dropped by the null check, including the progress
     * reset.
     */
    @Override
    public void onDeleteFinished() {
        if(view != null) {
            view.hideProgress();
            view.onDeleteSuccess();
        }
    }

    @Override
    public void onEditFinished() {
        if(view!=null){
            view.hideProgress();
            view.onEditSuccess();
        }
    }

    @Override
    public void getSleepingPreparationsFinished(List<SleepingPreparationResponse> sleepingPreparationResponses, String directory) {
        if(view != null){
            view.getSleepingPreparationsSuccess(sleepingPreparationResponses, directory);
        }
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

    @Override
    public void backToAuthPage() {
        if(view!=null) {
            view.hideProgress();
            view.backToAuthPage();
        }
    }
}
