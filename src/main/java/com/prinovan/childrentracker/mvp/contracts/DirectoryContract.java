/*
 * Declares the roles for loading seven reference lists and a banner, and for storing a list as
 * JSON under a directory key. Each presenter method ending in Called has an interactor method of
 * the same name without that suffix. It also has a listener callback ending in Finished and a view
 * method ending in Success, so a new list needs entries in all four places. The listener's error
 * path is failure, with backToAuthPage beside it.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;

import java.util.List;

/**
 * Reference lists. Each getter takes page and directory and returns directory with the list, so
 * results can be matched to the directory asked for.
 */
public interface DirectoryContract {
    interface View {
        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * This signature matches getWakePeriodTypesSuccess in AddWakeContract, so one view class
         * can serve both View interfaces with a single method.
         */
        void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> wakePeriodTypes, String directory);

        void getGrowthLeapSuccess(List<GrowthLeapResponse> growthLeaps, String directory);

        void getNightFeedingNormSuccess(List<NightFeedingNormResponse> nightFeedingNorms, String directory);

        void getSleepingAssociationsSuccess(List<SleepingAssociationResponse> sleepingAssociations, String directory);

        void getSleepingNormSuccess(List<SleepingNormResponse> sleepingNorms, String directory);

        /**
         * Same signature as in AddDreamContract and DreamCardContract, so one implementation can
         * satisfy all three View interfaces.
         */
        void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> preparations, String directory);

        /**
         * Same signature as getFeedingTypesSuccess in AddFeedingContract.
         */
        void getFeedingTypesSuccess(List<FeedingTypeResponse> feedingTypes, String directory);

        void showSnackbar(String message);

        void backToAuthPage();

        /**
         * Takes no arguments, so the view cannot tell which directory addAll finished for.
         */
        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void getBannerFinished(BannerResponse bannerResponse);

            void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypes, String directory);

            void getGrowthLeapFinished(List<GrowthLeapResponse> growthLeaps, String directory);

            void getNightFeedingNormFinished(List<NightFeedingNormResponse> nightFeedingNorms, String directory);

            void getSleepingAssociationsFinished(List<SleepingAssociationResponse> sleepingAssociations, String directory);

            void getSleepingNormFinished(List<SleepingNormResponse> sleepingNorms, String directory);

            void getSleepingPreparationsFinished(List<SleepingPreparationResponse> preparations, String directory);

            void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypes, String directory);

            /**
             * Named failure, not onFailure. A class implementing this listener and one from a
             * contract using onFailure needs both methods.
             */
            void failure(String message);

            void backToAuthPage();

            /**
             * Carries no directory, unlike the list callbacks, so callers with several addAll
             * requests in flight cannot tell them apart from this callback.
             */
            void addAllFinished();
        }

        /**
         * Takes no page or directory, unlike the list getters below.
         */
        void getBanner(OnFinishedListener onFinishedListener);

        /**
         * page is a boxed Integer and can be null. Every list getter here takes the same page and
         * directory pair.
         */
        void getWakePeriodTypes(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getGrowthLeap(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getNightFeedingNorm(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getSleepingAssociations(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getSleepingNorm(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getSleepingPreparations(OnFinishedListener onFinishedListener, Integer page, String directory);

        void getFeedingTypes(OnFinishedListener onFinishedListener, Integer page, String directory);

        /**
         * Unlike the getters, this takes no page. json is the list as a JSON string, and directory
         * the directory key it is stored under.
         */
        void addAll(OnFinishedListener onFinishedListener, String json, String directory);
    }

    interface Presenter {
        void getBannerCalled();

        void getWakePeriodTypesCalled(Integer page, String directory);

        void getGrowthLeapCalled(Integer page, String directory);

        void getNightFeedingNormCalled(Integer page, String directory);

        void getSleepingAssociationsCalled(Integer page, String directory);

        void getSleepingNormCalled(Integer page, String directory);

        void getSleepingPreparationsCalled(Integer page, String directory);

        void getFeedingTypesCalled(Integer page, String directory);

        /**
         * Forwards the same json and directory that the interactor's addAll takes, minus the
         * listener.
         */
        void addAllCalled(String json, String directory);
    }
}
