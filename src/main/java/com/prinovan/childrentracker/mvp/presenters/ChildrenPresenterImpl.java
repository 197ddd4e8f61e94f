/*
 * Manages the children list and its offline sync. Pages of children are loaded through the server
 * interactor or a ChildrenRepo built in the constructor, and downloaded pages can be handed to
 * that repo with onAddAllCalled. For sync, the view reads the locally added, edited and deleted
 * children, sends each with its action and a token, and when the server confirms, the presenter
 * repeats the action on the local repo before telling the view. Banner loading runs only online.
 */
package com.prinovan.childrentracker.mvp.presenters;

import android.util.Log;

import com.prinovan.childrentracker.dbHelper.repository.ChildrenRepo;
import com.prinovan.childrentracker.mvp.contracts.ChildrenContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class ChildrenPresenterImpl implements ChildrenContract.Presenter, ChildrenContract.Interactor.OnFinishedListener {
    /**
     * Log tag used for the debug message written when children are loaded online.
     */
    private String TAG = "LOGGERR ChildPresenter";
    private ChildrenContract.View view;
    private ChildrenContract.Interactor interactor;
    private ChildrenContract.Interactor interactorDb;

    public ChildrenPresenterImpl(ChildrenContract.View view, ChildrenContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new ChildrenRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onGetChildrenCalled(Integer page) {
        // Online, children come from the server. Offline, they come from the local repo for the
        // same page.
        if(Constants.isOnline()) {
            Log.d(TAG, "Получение детей онлайн");
            interactor.getChildren(this, page);
        } else {
            interactorDb.getChildren(this, page);
        }
    }

    @Override
    public void onAddAllCalled(List<ChildResponse> childResponseList) {
        // Goes only to the local repo, so it runs without a connection check.
        interactorDb.addAll(this, childResponseList);
    }

    @Override
    public void onGetLocalDataCalled() {
        // These three reads go only to the local repo, with no connection check and no progress
        // shown; their results come back through the matching Finished callbacks.
        interactorDb.getLocal(this);
    }

    @Override
    public void onGetEditedDataCalled() {
        interactorDb.getEdited(this);
    }

    @Override
    public void onGetDeletedDataCalled() {
        interactorDb.getDeleted(this);
    }

    @Override
    public void onSyncDataCalled(ChildResponse response, String action, String token) {
        // Offline, the sync is not attempted and the view gets a text message instead; the entry
        // is left unchanged, so it can be sent again later.
        if (Constants.isOnline()) {
            // The token is supplied by the caller for each sync; this presenter does not keep it.
            interactor.syncData(this, token, response, action);
        } else {
            onFailure("Проверьте подключение к интернету");
        }
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onGetChildrenFinished(List<ChildResponse> response) {
        if(view != null) {
            view.onGetChildrenSuccess(response);
        }
    }

    @Override
    public void onAddAllFinished(List<ChildResponse> response) {
        if(view != null) {
            view.onAddAllSuccess(response);
        }
    }

    @Override
    public void onGetLocalDataFinished(List<ChildResponse> response) {
        if (view != null) {
            view.onGetLocalDataSuccess(response);
        }
    }

    @Override
    public void onGetEditedDataFinished(List<ChildResponse> response) {
        if (view != null) {
            view.onGetEditedDataSuccess(response);
        }
    }

    @Override
    public void onGetDeletedDataFinished(List<ChildResponse> response) {
        if (view != null) {
            view.onGetDeletedDataSuccess(response);
        }
    }

    @Override
    public void onSyncDataFinished(ChildResponse response, String action) {
        // Local flags are reset even when the view has gone meanwhile, so that the child is not
        // sent again by the next sync.
        switch (action) {
            case "add":
                response.setLocal(false);
                // Only the server call receives the token. The local repo is given an empty
                // string.
                interactorDb.syncData(this, "", response, action);
                break;
            case "edit":
                response.setEdited(false);
                interactorDb.syncData(this, "", response, action);
                break;
            case "delete":
                // A delete clears no flag before the local call.
                interactorDb.syncData(this, "", response, action);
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
        // Unlike the other presenters here, failures do not hide progress, since this presenter
        // never shows it.
        if (view != null) {
            view.showSnackbar(message);
        }
    }

    @Override
    public void backToAuthPage() {
        if (view != null) {
            view.backToAuthPage();
        }
    }
}
