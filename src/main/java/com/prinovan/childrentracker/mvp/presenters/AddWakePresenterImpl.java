/*
 * Drives adding a wake period. When online, the request goes to the injected network interactor;
 * when offline, it is flagged as local and saved by AddWakeRepo. On success the view hides
 * progress, shows the result and, if the device is still connected, a local copy is written with
 * addLocalWake. Wake period types come from the network together with a directory string and are
 * cached through the repository's addAll. The banner is only requested online, and all view calls
 * are dropped once onDestroy clears the view.
 */
package com.prinovan.childrentracker.mvp.presenters;

import android.util.Log;

import com.prinovan.childrentracker.dbHelper.repository.AddWakeRepo;
import com.prinovan.childrentracker.mvp.contracts.AddWakeContract;
import com.prinovan.childrentracker.retrofit.models.requests.AddWakeRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class AddWakePresenterImpl implements
        AddWakeContract.Presenter,
        AddWakeContract.Interactor.OnFinishedListener {

    private AddWakeContract.View view;
    private AddWakeContract.Interactor interactor;
    private AddWakeContract.Interactor interactorDb;

    public AddWakePresenterImpl(AddWakeContract.View view, AddWakeContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new AddWakeRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onAddWakeClicked(AddWakeRequest addWakeRequest) {
        if (view != null) {
            view.showProgress();
        }
        if (Constants.isOnline()) {
            interactor.addWake(this, addWakeRequest);
        } else {
            // The flag marks the entry as stored without the server before the repository saves
            // it.
            addWakeRequest.setLocal(true);
            interactorDb.addWake(this, addWakeRequest);
        }
    }

    @Override
    public void getWakePeriodTypesCalled(String directory) {
        // There is no connection check here, so when offline the result depends on the
        // interactor's failure path.
        interactor.getWakePeriodTypes(this, directory);
    }

    @Override
    public void addAllCalled(String json, String directory) {
       // The JSON and directory are passed unchanged to the local repository.
       interactorDb.addAll(this, json, directory);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onAddWakeFinished(ActivitiesResponse activitiesResponse) {
        if (view != null) {
            Log.d("LOGGERR", "onAddSleepDiaryFinished: " + interactorDb);
            view.hideProgress();
            view.onAddWakeSuccess(activitiesResponse);

            // The connection is checked again on arrival, and the local copy is written only if it
            // still holds.
            if (Constants.isOnline()) {
                interactorDb.addLocalWake(this, activitiesResponse);
            }
        }
    }

    @Override
    public void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypeResponse, String directory) {
        if (view != null) {
            view.getWakePeriodTypesSuccess(wakePeriodTypeResponse, directory);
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
