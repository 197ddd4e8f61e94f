/*
 * Synchronises sleep-diary entries between a local store and the server. The view first asks for
 * the locally added, edited and deleted entries through the ChildrenActivitiesRepo created in the
 * constructor, then sends each one back with an action of "add", "edit" or "delete", and the
 * presenter routes it to the matching server call. When the server confirms, the same action is
 * replayed against the local repo with the pending flag cleared, and the view is told which action
 * finished. Banner loading runs beside this, and only online.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.ChildrenActivitiesRepo;
import com.prinovan.childrentracker.mvp.contracts.ChildActivitiesContract;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class ChildActivitiesPresenterImpl implements ChildActivitiesContract.Presenter, ChildActivitiesContract.Interactor.OnFinishedListener {
    private String TAG = "LOGGERR";
    private ChildActivitiesContract.View view;
    private ChildActivitiesContract.Interactor interactor;
    /**
     * Local repo typed as the same contract as the server interactor, so both accept the same
     * calls and report to this presenter as the same listener.
     */
    private ChildActivitiesContract.Interactor interactorDb;

    public ChildActivitiesPresenterImpl(ChildActivitiesContract.View view, ChildActivitiesContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new ChildrenActivitiesRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onGetLocalDataCalled() {
        // These three local reads need no connection check and show no progress; each result comes
        // back through its own Finished callback.
        interactorDb.getLocalData(this);
    }

    @Override
    public void onGetEditedDataCalled() {
        interactorDb.getEditedData(this);
    }

    @Override
    public void onGetDeletedDataCalled() {
        interactorDb.getDeletedData(this);
    }

    @Override
    public void onSyncDataCalled(ActivitiesResponse activitiesResponse, String action) {
        // Any action string other than the three literals matches no case, so no request is sent
        // from here. The action travels with the request so onSyncDataFinished knows which local
        // step to run.
        switch (action) {
            case "add":
                interactor.addSleepDiary(this, activitiesResponse, action);
                break;
            case "edit":
                interactor.editSleepDiary(this, activitiesResponse, action);
                break;
            case "delete":
                interactor.deleteSleepDiary(this, activitiesResponse, action);
                break;
        }
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onGetLocalDataFinished(List<ActivitiesResponse> response) {
        if (view != null) {
            view.onGetLocalDataSuccess(response);
        }
    }

    @Override
    public void onGetEditedDataFinished(List<ActivitiesResponse> response) {
        if (view != null) {
            view.onGetEditedDataSuccess(response);
        }
    }

    @Override
    public void onGetDeletedDataFinished(List<ActivitiesResponse> response) {
        if (view != null) {
            view.onGetDeletedDataSuccess(response);
        }
    }

    @Override
    public void onSyncDataFinished(ActivitiesResponse activitiesResponse, String action) {
        // The local store is updated even when the view has gone meanwhile, so that the entry is
        // not sent again by the next sync.
        switch (action) {
            case "add":
                activitiesResponse.setLocal(false);
                interactorDb.addSleepDiary(this, activitiesResponse, action);
                break;
            case "edit":
                activitiesResponse.setEdited(false);
                interactorDb.editSleepDiary(this, activitiesResponse, action);
                break;
            case "delete":
                // A delete clears no flag before the entry is handed to the local repo.
                interactorDb.deleteSleepDiary(this, activitiesResponse, action);
                break;
        }

        if (view != null) view.onSyncDataSuccess(action);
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
