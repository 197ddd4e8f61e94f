/*
 * Drives adding a sleep diary entry. When online, the request goes to the injected network
 * interactor; when offline, it is flagged as local and saved by AddDiaryRepo. A successful result
 * is shown and, if the device is still connected, mirrored into the local store.
 * Sleeping-preparation lists are fetched from the network and cached through the repository's
 * addAll, and a directory string travels with them back to the view. The banner is only requested
 * online, and every view call is null-guarded after onDestroy.
 */
package com.prinovan.childrentracker.mvp.presenters;

import android.util.Log;

import com.prinovan.childrentracker.dbHelper.repository.AddDiaryRepo;
import com.prinovan.childrentracker.mvp.contracts.AddDreamContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class AddDreamPresenterImpl implements
        AddDreamContract.Presenter,
        AddDreamContract.Interactor.OnFinishedListener {

    private AddDreamContract.View view;
    private AddDreamContract.Interactor interactor;
    private AddDreamContract.Interactor interactorDb;

    public AddDreamPresenterImpl(AddDreamContract.View view, AddDreamContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new AddDiaryRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onAddSleepDiaryClicked(AddDreamRequest addDreamRequest) {
        // Progress appears before the branch so that either path's onFailure can hide it.
        if (view != null) {
            view.showProgress();
        }
        if (Constants.isOnline()) {
            interactor.addSleepDiary(this, addDreamRequest);
        } else {
            // The flag marks the entry as saved without the server before the repository stores
            // it.
            addDreamRequest.setLocal(true);
            interactorDb.addSleepDiary(this, addDreamRequest);
        }
    }

    @Override
    public void getSleepingPreparationsCalled(String directory) {
        // There is no connection check here, unlike the banner; when offline, the outcome depends
        // on the interactor's own failure path.
        interactor.getSleepingPreparations(this, directory);
    }

    @Override
    public void addAllCalled(String json, String directory) {
       // The JSON and directory are handed unchanged to the local repository for caching.
       interactorDb.addAll(this, json, directory);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onAddSleepDiaryFinished(ActivitiesResponse activitiesResponse) {
        if (view != null) {
            Log.d("LOGGERR", "onAddSleepDiaryFinished: " + interactorDb);
            view.hideProgress();
            view.onAddSleepDiarySuccess(activitiesResponse);

            // A local copy of the server's result is written only if the device is connected when
            // the result arrives.
            if (Constants.isOnline()) {
                interactorDb.addSleepLocalDiary(this, activitiesResponse);
            }
        }
    }

    @Override
    public void getSleepingPreparationsFinished(List<SleepingPreparationResponse> sleepingPreparationTypeResponse, String directory) {
        if (view != null) {
            view.getSleepingPreparationsSuccess(sleepingPreparationTypeResponse, directory);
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
