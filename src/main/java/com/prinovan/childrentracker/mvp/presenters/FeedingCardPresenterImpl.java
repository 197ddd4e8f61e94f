/*
 * Handles delete and edit of a feeding record and supplies feeding-type lists and a banner to the
 * view. When online, a change goes first to the injected interactor and then to the
 * FeedingCardRepo made in the constructor, both reporting back to this presenter; when offline,
 * only the FeedingCardRepo is used and the request is flagged to describe the local change.
 * Progress is shown at the start of each change and hidden by the delete, edit, failure and
 * backToAuthPage callbacks. onDestroy sets view to null, which turns every later callback into a
 * no-op.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.FeedingCardRepo;
import com.prinovan.childrentracker.mvp.contracts.FeedingCardContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class FeedingCardPresenterImpl implements FeedingCardContract.Presenter,
        FeedingCardContract.Interactor.OnFinishedListener {

    private FeedingCardContract.View view;
    private FeedingCardContract.Interactor interactor;
    private FeedingCardContract.Interactor interactorDb;

    public FeedingCardPresenterImpl(FeedingCardContract.View view, FeedingCardContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
        interactorDb = new FeedingCardRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onDeleteClicked(AddFeedingRequest addFeedingRequest) {
        if(view!=null)
            view.showProgress();
        // Three cases: online sends the delete to both interactors; offline with a non-local
        // record sets the deleted flag and saves it as an edit, keeping the record; offline with a
        // local record removes it from the repo directly.
        if(Constants.isOnline()) {
            interactor.delete(this, addFeedingRequest);
            interactorDb.delete(this, addFeedingRequest);
        } else if(!addFeedingRequest.isLocal()) {
            addFeedingRequest.setDeleted(true);
            interactorDb.edit(this, addFeedingRequest);
        } else interactorDb.delete(this, addFeedingRequest);
    }

    @Override
    public void onEditClicked(AddFeedingRequest addFeedingRequest) {
        if(view != null)
            view.showProgress();
        if(Constants.isOnline()) {
            interactor.edit(this, addFeedingRequest);
            interactorDb.edit(this, addFeedingRequest);
        } else if(!addFeedingRequest.isLocal()) {
            addFeedingRequest.setEdited(true);
                interactorDb.edit(this, addFeedingRequest);
        } else {
            addFeedingRequest.setLocal(true);
            interactorDb.edit(this, addFeedingRequest);
        }
    }

    /**
     * Always the injected interactor, with no online check, so offline behaviour depends on that
     * interactor alone.
     */
    @Override
    public void getFeedingTypesCalled(String directory) {
        interactor.getFeedingTypes(this, directory);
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
        if(view!=null) {
            view.hideProgress();
            view.onDeleteSuccess();
        }
    }

    @Override
    public void onEditFinished() {
        if(view!=null) {
            view.hideProgress();
            view.onEditSuccess();
        }
    }

    @Override
    public void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypeResponses, String directory) {
        if(view != null)
            view.getFeedingTypesSuccess(feedingTypeResponses, directory);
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

    /**
     * Hides progress before showing the message, so a failed delete or edit does not leave the
     * spinner running.
     */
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
