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
 * Reference lists for a child. Each getter takes userId and childId and returns childId with the
 * list, so results can be matched to the child asked for.
 */
public interface DirectoryContract {
    interface View {
        void getBannerSuccess(BannerResponse bannerResponse);

        void getWakePeriodTypesSuccess(List<WakePeriodTypeResponse> wakePeriodTypes, String childId);

        void getGrowthLeapSuccess(List<GrowthLeapResponse> growthLeaps, String childId);

        void getNightFeedingNormSuccess(List<NightFeedingNormResponse> nightFeedingNorms, String childId);

        /**
         * The list parameter is named dreams but holds SleepingAssociationResponse items.
         */
        void getSleepingAssociationsSuccess(List<SleepingAssociationResponse> dreams, String childId);

        void getSleepingNormSuccess(List<SleepingNormResponse> sleepingNorms, String childId);

        void getSleepingPreparationsSuccess(List<SleepingPreparationResponse> preparations, String childId);

        void getFeedingTypesSuccess(List<FeedingTypeResponse> feedingTypes, String childId);

        void showSnackbar(String message);

        void backToAuthPage();

        void addAllSuccess();
    }

    interface Interactor {
        interface OnFinishedListener {
            void getBannerFinished(BannerResponse bannerResponse);

            void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypes, String childId);

            void getGrowthLeapFinished(List<GrowthLeapResponse> growthLeaps, String childId);

            void getNightFeedingNormFinished(List<NightFeedingNormResponse> nightFeedingNorms, String childId);

            void getSleepingAssociationsFinished(List<SleepingAssociationResponse> dreams, String childId);

            void getSleepingNormFinished(List<SleepingNormResponse> sleepingNorms, String childId);

            void getSleepingPreparationsFinished(List<SleepingPreparationResponse> preparations, String childId);

            void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypes, String childId);

            /**
             * Named failure here, not onFailure.
             */
            void failure(String message);

            void backToAuthPage();

            /**
             * Carries no data, so the view learns only that the batch finished.
             */
            void addAllFinished();
        }

        void getBanner(OnFinishedListener onFinishedListener);

        void getWakePeriodTypes(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getGrowthLeap(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getNightFeedingNorm(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getSleepingAssociations(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getSleepingNorm(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getSleepingPreparations(OnFinishedListener onFinishedListener, Integer userId, String childId);

        void getFeedingTypes(OnFinishedListener onFinishedListener, Integer userId, String childId);

        /**
         * Unlike the getters, this takes no userId. childId and date are strings whose format both
         * sides must agree on.
         */
        void addAll(OnFinishedListener onFinishedListener, String childId, String date);
    }

    interface Presenter {
        void getBannerCalled();

        void getWakePeriodTypesCalled(Integer userId, String childId);

        void getGrowthLeapCalled(Integer userId, String childId);

        void getNightFeedingNormCalled(Integer userId, String childId);

        void getSleepingAssociationsCalled(Integer userId, String childId);

        void getSleepingNormCalled(Integer userId, String childId);

        void getSleepingPreparationsCalled(Integer userId, String childId);

        void getFeedingTypesCalled(Integer userId, String childId);

        void addAllCalled(String childId, String date);
    }
}
