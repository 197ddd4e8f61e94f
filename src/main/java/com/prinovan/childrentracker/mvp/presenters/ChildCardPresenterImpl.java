/*
 * Backs a single child's card screen: loading the child, editing, deleting, sharing access, photos
 * and a banner. Reads of the child always go to the ChildCardRepo created in the constructor;
 * photos come from the server online and from that repo offline, and downloaded photos can be
 * passed back to the repo through onAddAllPhotosCalled. Update and delete need a connection: each
 * is sent to the server and to the local repo one after another, without waiting for the server's
 * reply. Offline, these actions and giving access fail at once with a fixed message.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.ChildCardRepo;
import com.prinovan.childrentracker.mvp.contracts.ChildCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class ChildCardPresenterImpl implements ChildCardContract.Presenter, ChildCardContract.Interactor.OnFinishedListener {
    private ChildCardContract.View view;
    private ChildCardContract.Interactor interactor;
    /**
     * Created by the constructor, so callers choose only the server interactor.
     */
    private ChildCardContract.Interactor interactorDb;

    public ChildCardPresenterImpl(ChildCardContract.View view, ChildCardContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new ChildCardRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onGetChildDataCalled(Integer serverId, Integer localId) {
        // Both the server id and the local id are passed; how they are matched is left to the
        // repo.
        interactorDb.getChildData(this, serverId, localId);
    }

    @Override
    public void onUpdateChildClicked(ChildResponse response) {
        if(view != null) {
            view.showProgress();
        }
        if(Constants.isOnline()) {
            // The local update is started right after the server call rather than from its reply,
            // so it does not depend on the server's outcome.
            interactor.updateChild(this, response);
            interactorDb.updateChild(this, response);
        } else {
            // Offline, no request is made; onFailure hides the progress just shown and displays
            // this message.
            onFailure("В настоящий момент не удалось выполнить данное действие, проверьте соединение с сервером.");
        }
    }

    @Override
    public void onDeleteChildClicked(ChildResponse response) {
        if(view != null) {
            view.showProgress();
        }
        if(Constants.isOnline()) {
            interactor.deleteChild(this, response);
            // Same order as for updates: the local delete does not wait for the server's answer.
            interactorDb.deleteChild(this, response);
        } else {
            onFailure("В настоящий момент не удалось выполнить данное действие, проверьте соединение с сервером.");
        }
    }

    @Override
    public void onGiveAccessClicked(Integer childId, String email) {
        if(view != null) {
            view.showProgress();
        }
        if(Constants.isOnline()) {
            interactor.giveAccess(this, childId, email);
        } else {
            onFailure("В настоящий момент не удалось выполнить данное действие, проверьте соединение с сервером.");
        }
    }

    @Override
    public void onGetPhotosCalled(Integer page) {
        if(Constants.isOnline()) {
            interactor.getPhotos(this, page);
        } else {
            // Offline, the page number goes to the local repo instead; unlike the child actions,
            // no failure is reported.
            interactorDb.getPhotos(this, page);
        }
    }

    @Override
    public void onAddAllPhotosCalled(List<PhotosResponse> photosResponse) {
        interactorDb.addAllPhotos(this, photosResponse);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onGetChildDataSuccess(ChildResponse response) {
        if(view != null) {
            view.onGetChildDataSuccess(response);
        }
    }

    @Override
    public void onUpdateFinished(ChildResponse response) {
        if (view != null) {
            view.hideProgress();
            view.onUpdateChildSuccess(response);
        }
    }

    @Override
    public void onDeleteFinished() {
        if (view != null) {
            view.hideProgress();
            view.onDeleteChildSuccess();
        }
    }

    @Override
    public void onGiveAccessFinished() {
        if(view != null) {
            view.hideProgress();
            view.onGiveAccessSuccess();
        }
    }

    @Override
    public void onGetPhotosFinished(List<PhotosResponse> response) {
        if(view != null) {
            view.onGetPhotosSuccess(response);
        }
    }

    @Override
    public void onAddAllPhotosFinished(List<PhotosResponse> response) {
        if(view != null) {
            view.hideProgress();
            view.onAddAllPhotosSuccess(response);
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
