/*
 * Declares the roles for recording a sleep diary entry, loading sleeping preparations for a
 * directory key, storing a directory list as JSON and fetching a banner. Each presenter request
 * has an interactor method taking an OnFinishedListener, and the listener's success callbacks line
 * up with the view's success methods. onFailure and backToAuthPage serve every request. The
 * interactor offers two ways to add an entry: addSleepDiary takes an AddDreamRequest, and
 * addSleepLocalDiary takes an already built ActivitiesResponse.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.requests.AddDreamRequest;
import com.prinovan.childrentracker.retrofit.models.responses.ActivitiesResponse;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;

import java.util.List;

public interface AddDreamContract {
    interface View {
        void showProgress();
        void hideProgress();

        void showSnackbar(String message);

        void backToAuthPage();

        void onAddSleepDiarySuccess(ActivitiesResponse activity);

        /**
         * directory is the directory key of the request, returned with the list so the view can
         * tell which directory the preparations belong to.
         */
        void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> preparations, String directory);

        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * Takes no arguments, so the view learns only that the addAll request completed, not what
         * was stored.
         */
        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void onAddSleepDiaryFinished(ActivitiesResponse activity);
            void getSleepingPreparationsFinished(List<SleepingPreparationResponse> preparations, String directory);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);

            void addAllFinished();
        }

        /**
         * Reached from the presenter through onAddSleepDiaryClicked with the same AddDreamRequest.
         */
        void addSleepDiary(OnFinishedListener onFinishedListener, AddDreamRequest request);
        void getSleepingPreparations(OnFinishedListener onFinishedListener, String directory);

        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * No presenter method in this contract leads here, unlike addSleepDiary. It takes a
         * finished ActivitiesResponse rather than a request object.
         */
        void addSleepLocalDiary(OnFinishedListener onFinishedListener, ActivitiesResponse activityResponse);

        /**
         * json is the list as a JSON string, and directory the directory key it is stored under.
         */
        void addAll(OnFinishedListener onFinishedListener, String json, String directory);
    }

    interface Presenter {
        void onAddSleepDiaryClicked(AddDreamRequest request);
        void getSleepingPreparationsCalled(String directory);
        void onDestroy();

        void getBannerCalled();

        void addAllCalled(String json, String directory);
    }
}
