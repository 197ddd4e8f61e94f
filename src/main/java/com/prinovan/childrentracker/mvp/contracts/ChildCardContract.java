/*
 * Declares the roles for a child's card: loading the child, paging photos, deleting, updating,
 * granting access by email, storing a photo list and fetching a banner. Each presenter call has an
 * interactor method that takes an OnFinishedListener, and onFailure and backToAuthPage are shared
 * by every request. The view also has choosePhoto, which no other role in this contract calls.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;

import java.util.List;

public interface ChildCardContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onGetChildDataSuccess(ChildResponse child);
        void onGetPhotosSuccess(List<PhotosResponse> photos);
        /**
         * Like onGiveAccessSuccess, this carries no data, so the view gets only completion.
         */
        void onDeleteChildSuccess();
        void onUpdateChildSuccess(ChildResponse child);
        void onGiveAccessSuccess();

        void choosePhoto(PhotosResponse photo);

        void getBannerSuccess(BannerResponse bannerResponse);

        void onAddAllPhotosSuccess(List<PhotosResponse> photos);
    }

    interface Interactor {
        interface OnFinishedListener {
            /**
             * Named onGetChildDataSuccess, the same as the view method, instead of following the
             * Finished pattern of its neighbours. A class implementing both the listener and the
             * view therefore uses one method for both.
             */
            void onGetChildDataSuccess(ChildResponse child);
            void onGetPhotosFinished(List<PhotosResponse> photos);
            void onDeleteFinished();
            void onUpdateFinished(ChildResponse child);
            void onGiveAccessFinished();

            void backToAuthPage();
            void onFailure(String message);

            void getBannerFinished(BannerResponse bannerResponse);

            void onAddAllPhotosFinished(List<PhotosResponse> photos);
        }

        /**
         * The child is looked up by a server id and a local id. Both are boxed Integers, so either
         * can be null.
         */
        void getChildData(OnFinishedListener onFinishedListener, Integer serverId, Integer localId);
        void getPhotos(OnFinishedListener onFinishedListener, Integer page);
        void deleteChild(OnFinishedListener onFinishedListener, ChildResponse child);
        void updateChild(OnFinishedListener onFinishedListener, ChildResponse child);
        /**
         * Access is granted with a child id and an email. Success is reported by
         * onGiveAccessFinished, which takes no arguments.
         */
        void giveAccess(OnFinishedListener onFinishedListener, Integer childId, String email);

        void getBanner(OnFinishedListener onFinishedListener);

        void addAllPhotos(OnFinishedListener onFinishedListener, List<PhotosResponse> photos);
    }

    interface Presenter {
        void onGetChildDataCalled(Integer serverId, Integer localId);
        void onGetPhotosCalled(Integer page);
        void onDeleteChildClicked(ChildResponse child);
        void onUpdateChildClicked(ChildResponse child);
        void onGiveAccessClicked(Integer childId, String email);

        void getBannerCalled();

        void onAddAllPhotosCalled(List<PhotosResponse> photos);

        void onDestroy();
    }
}
