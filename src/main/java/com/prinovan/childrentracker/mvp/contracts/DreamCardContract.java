/*
 * Declares the roles for a sleep diary card: editing and deleting an entry, loading sleeping
 * preparations for a directory key, storing a directory list as JSON and fetching a banner. Each
 * presenter call has an interactor method taking an OnFinishedListener whose success callbacks
 * line up with the view's. onFailure and backToAuthPage serve every request.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;

import java.util.List;

public interface DreamCardContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        /**
         * Neither onEditSuccess nor onDeleteSuccess carries data, so the view must rely on what it
         * already holds after either one.
         */
        void onEditSuccess();
        void onDeleteSuccess();

        void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> preparations, String directory);

        void getBannerSuccess(BannerResponse bannerResponse);

        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void onEditFinished();
            void onDeleteFinished();
            void getSleepingPreparationsFinished(List<SleepingPreparationResponse> preparations, String directory);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);

            void addAllFinished();
        }

        void edit(OnFinishedListener onFinishedListener, AddDreamRequest request);
        /**
         * Delete takes a whole AddDreamRequest, the same type that edit and AddDreamContract's
         * addSleepDiary take, rather than an id.
         */
        void delete(OnFinishedListener onFinishedListener, AddDreamRequest request);
        /**
         * Unlike DirectoryContract, this takes no page, only the directory key.
         */
        void getSleepingPreparations(OnFinishedListener onFinishedListener, String directory);

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * json is the list as a JSON string, and directory the directory key it is stored under.
         */
        void addAll(OnFinishedListener onFinishedListener, String json, String directory);
    }

    interface Presenter {
        /**
         * Both edit and delete enter from the presenter with the same AddDreamRequest that is
         * passed on to the interactor.
         */
        void onEditClicked(AddDreamRequest request);
        void onDeleteClicked(AddDreamRequest request);
        void getSleepingPreparationsCalled(String directory);
        void onDestroy();

        void getBannerCalled();

        void addAllCalled(String json, String directory);
    }
}
