/*
 * Declares the roles for adding a child, paging through photos to choose one, storing a photo list
 * and fetching a banner. Each presenter call has an interactor method that takes an
 * OnFinishedListener. Its success callbacks line up with the view's success methods, and onFailure
 * and backToAuthPage are shared by every request.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;

import java.util.List;

public interface AddChildContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onAddChildSuccess(ChildResponse child);
        void onGetPhotosSuccess(List<PhotosResponse> photos);

        /**
         * choosePhoto has no presenter, interactor or listener counterpart in this contract, so it
         * is driven from the view side alone.
         */
        void choosePhoto(PhotosResponse photo);

        void getBannerSuccess(BannerResponse bannerResponse);

        void onAddAllPhotosSuccess(List<PhotosResponse> photos);
    }

    interface Interactor {
        interface OnFinishedListener {
            void onFinished(ChildResponse child);
            void onGetPhotosFinished(List<PhotosResponse> photos);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);

            void onAddAllPhotosFinished(List<PhotosResponse> photos);
        }

        void addChild(OnFinishedListener onFinishedListener, ChildResponse child);
        /**
         * page is a boxed Integer, so a null value can reach this method.
         */
        void getPhotos(OnFinishedListener onFinishedListener, Integer page);

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * Takes the photo list and reports a list through onAddAllPhotosFinished, whose view
         * counterpart is onAddAllPhotosSuccess.
         */
        void addAllPhotos(OnFinishedListener onFinishedListener, List<PhotosResponse> photos);
    }

    interface Presenter {
        void onAddChildClicked(ChildResponse child);
        void onGetPhotosCalled(Integer page);
        void onDestroy();

        void getBannerCalled();

        void onAddAllPhotosCalled(List<PhotosResponse> photos);

    }
}
