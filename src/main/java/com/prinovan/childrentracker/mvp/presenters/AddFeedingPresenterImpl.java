/*
 * Drives adding a feeding entry. When online, the request goes to the injected network interactor;
 * when offline, it is flagged as local and saved by AddFeedingRepo. On success the view is
 * notified and, if the device is still connected, the result is copied into the local store with
 * addFeedingLocal. Feeding types are fetched from the network and cached through addAll, and a
 * directory string is passed back with them. The banner is only requested online, and every view
 * call is null-guarded after onDestroy.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.AddFeedingRepo;
import com.prinovan.childrentracker.mvp.contracts.AddFeedingContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddFeedingRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class AddFeedingPresenterImpl implements
        AddFeedingContract.Presenter,
        AddFeedingContract.Interactor.OnFinishedListener {

    private AddFeedingContract.View view;
    private AddFeedingContract.Interactor interactor;
    private AddFeedingContract.Interactor interactorDb;

    public AddFeedingPresenterImpl(AddFeedingContract.View view, AddFeedingContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new AddFeedingRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onAddFeedingClicked(AddFeedingRequest addFeedingRequest) {

        // Shown before the branch so that onFailure from either path can hide it.
        if (view != null) {
            view.showProgress();
        }
        if (Constants.isOnline()) {
            interactor.addFeeding(this, addFeedingRequest);
        } else {
            // The flag marks the entry as stored without the server before the repository saves
            // it.
            addFeedingRequest.setLocal(true);
            interactorDb.addFeeding(this, addFeedingRequest);
        }

    }

    @Override
    public void getFeedingTypesCalled(String directory) {
        // Always asks the network interactor, whatever the connection state; the directory is
        // passed back with the result.
        interactor.getFeedingTypes(this, directory);
    }

    @Override
    public void addAllCalled(String json, String directory) {
       // The JSON and directory are handed unchanged to the local repository.
       interactorDb.addAll(this, json, directory);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onAddFeedingFinished(ActivitiesResponse activitiesResponse) {

        if (view != null) {
            view.onAddFeedingSuccess(activitiesResponse);
            // Whether a local copy is written depends on the connection at the time the result
            // arrives, not when the add was requested.
            if (Constants.isOnline()) {
                interactorDb.addFeedingLocal(this, activitiesResponse);
            }
        }

    }

    @Override
    public void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypeResponses, String directory) {

        if (view != null) {
            view.getFeedingTypesSuccess(feedingTypeResponses, directory);
        }

    }

    @Override
    public void addAllFinished() {
        if (view != null) {
            view.addAllSuccess();
        }
    }

    @Override
    public void getBannerFinished(BannerResponse bannerResponse) {
        if (view != null) {
            view.getBannerSuccess(bannerResponse);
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
