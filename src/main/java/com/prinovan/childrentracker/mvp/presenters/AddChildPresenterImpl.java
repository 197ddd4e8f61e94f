/*
 * Coordinates the add-child screen by choosing, through Constants.isOnline(), between the injected
 * network interactor and a local ChildRepo, then relaying results to the view. Adding a child
 * requires a connection. Photo pages come from the network when online and from the local store
 * when offline, while the banner is only requested online. After a successful add, reminder ids
 * are derived from the server id and reminder times, and the child is also saved locally. Every
 * view call is null-guarded, so results arriving after onDestroy are dropped.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.ChildRepo;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class AddChildPresenterImpl implements
        AddChildContract.Presenter,
        AddChildContract.Interactor.OnFinishedListener {

    private AddChildContract.View view;
    private AddChildContract.Interactor interactor;
    private AddChildContract.Interactor interactorDb;

    public AddChildPresenterImpl(AddChildContract.View view, AddChildContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.interactorDb = new ChildRepo();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onAddChildClicked(ChildResponse childResponse) {

        // Progress is shown before the connection check so that the offline branch, which reports
        // through onFailure, can hide it again.
        if (view != null) {
            view.showProgress();
        }

        if (Constants.isOnline()) {
            interactor.addChild(this, childResponse);
        } else {
            // Offline, the child is not kept for later sending. The fixed text goes through
            // onFailure, which hides progress and shows it in a snackbar.
            onFailure("В настоящий момент не удалось выполнить данное действие, проверьте соединение с сервером.");
        }

    }

    @Override
    public void onGetPhotosCalled(Integer page) {

        // Both sources are given this presenter as listener, so the view receives photos through
        // the same callbacks either way.
        if (Constants.isOnline()) {
            interactor.getPhotos(this, page);
        } else {
            interactorDb.getPhotos(this, page);
        }

    }

    @Override
    public void onAddAllPhotosCalled(List<PhotosResponse> photos) {
        // Always goes to the local store, whatever the connection state.
        interactorDb.addAllPhotos(this, photos);
    }

    @Override
    public void getBannerCalled() {
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void onFinished(ChildResponse addChildResponse) {

        if (addChildResponse.isReminderBridge1Active()) {
            // Each reminder id is built by joining the server id, the slot digit and the time with
            // colons removed, then parsing the result. For example, server id 42, slot 1 and time
            // 07:30 give "42"+"1"+"0730", which is 4210730. The slot digit keeps ids apart when
            // two reminders share a time. A time string containing other non-digit characters, or
            // a result beyond the long range, makes parseLong throw.
            addChildResponse.setReminderBridge1Id(Long.parseLong(addChildResponse.getServer_id() + "1" + addChildResponse.getReminderBridge1TimeString().replace(":", "")));
        }
        if (addChildResponse.isReminderBridge2Active()) {
            addChildResponse.setReminderBridge2Id(Long.parseLong(addChildResponse.getServer_id() + "2" + addChildResponse.getReminderBridge2TimeString().replace(":", "")));
        }
        if (addChildResponse.isReminderBridge3Active()) {
            addChildResponse.setReminderBridge3Id(Long.parseLong(addChildResponse.getServer_id() + "3" + addChildResponse.getReminderBridge3TimeString().replace(":", "")));
        }

        // The ids are set on the object even when the view is gone, but the local save below only
        // happens while a view is still attached.
        if (view != null) {
            view.hideProgress();
            view.onAddChildSuccess(addChildResponse);

            // The connection is checked again when the result arrives, and the local copy is
            // written only if it still holds.
            if (Constants.isOnline()) {
                interactorDb.addChild(this, addChildResponse);
            }

        }
    }

    @Override
    public void onGetPhotosFinished(List<PhotosResponse> photos) {
        if (view != null) {
            view.onGetPhotosSuccess(photos);
        }
    }

    @Override
    public void onAddAllPhotosFinished(List<PhotosResponse> photos) {

        if (view != null) {
            view.hideProgress();
            view.onAddAllPhotosSuccess(photos);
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
