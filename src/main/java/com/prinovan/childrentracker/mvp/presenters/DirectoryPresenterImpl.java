/*
 * Routes each directory-list request either to the interactor supplied by the caller or to a
 * DirectoryRepo built in the constructor, choosing per call on Constants.isOnline(), and relays
 * whichever one answers back to the view. The presenter passes itself as the listener in every
 * request, so both sources report through the same Finished, failure and backToAuthPage callbacks
 * whatever the source of the data. Saving a JSON payload always goes to the DirectoryRepo, while
 * the banner is requested only when online. Every callback checks view for null before using it.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.DirectoryRepo;
import com.prinovan.childrentracker.mvp.contracts.DirectoryContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;
import com.prinovan.childrentracker.retrofit.models.responses.GrowthLeapResponse;
import com.prinovan.childrentracker.retrofit.models.responses.NightFeedingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingAssociationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingNormResponse;
import com.prinovan.childrentracker.retrofit.models.responses.SleepingPreparationResponse;
import com.prinovan.childrentracker.retrofit.models.responses.WakePeriodTypeResponse;
import com.prinovan.childrentracker.utils.Constants;

import java.util.List;

public class DirectoryPresenterImpl implements DirectoryContract.Presenter,
        DirectoryContract.Interactor.OnFinishedListener {

    private DirectoryContract.View view;
    private DirectoryContract.Interactor interactor;
    /**
     * Always the DirectoryRepo created in the constructor; it serves list reads when offline and
     * every addAll call, and the caller cannot replace it.
     */
    private DirectoryContract.Interactor interactorDb;

    /**
     * Only the first interactor is injected; the second is fixed here, so a caller can substitute
     * interactor but not interactorDb.
     */
    public DirectoryPresenterImpl(DirectoryContract.View view,
                                  DirectoryContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
        interactorDb = new DirectoryRepo();
    }


    /**
     * Online state is read at call time, so two consecutive calls may go to different sources;
     * page and directory are forwarded unchanged to whichever interactor is picked.
     */
    @Override
    public void getFeedingTypesCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getFeedingTypes(this, page, directory);
        else
            interactorDb.getFeedingTypes(this, page, directory);
    }

    @Override
    public void getSleepingAssociationsCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getSleepingAssociations(this, page, directory);
        else
            interactorDb.getSleepingAssociations(this, page, directory);
    }

    @Override
    public void getSleepingPreparationsCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getSleepingPreparations(this, page, directory);
        else
            interactorDb.getSleepingPreparations(this, page, directory);
    }

    @Override
    public void getWakePeriodTypesCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getWakePeriodTypes(this, page, directory);
        else
            interactorDb.getWakePeriodTypes(this, page, directory);
    }

    @Override
    public void getGrowthLeapCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getGrowthLeap(this, page, directory);
        else
            interactorDb.getGrowthLeap(this, page, directory);
    }

    @Override
    public void getSleepingNormCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getSleepingNorm(this, page, directory);
        else
            interactorDb.getSleepingNorm(this, page, directory);
    }

    @Override
    public void getNightFeedingNormCalled(Integer page, String directory){
        if(Constants.isOnline())
            interactor.getNightFeedingNorm(this, page, directory);
        else
            interactorDb.getNightFeedingNorm(this, page, directory);
    }

    /**
     * No online check here: the JSON goes to the DirectoryRepo in every state, and completion
     * arrives through addAllFinished.
     */
    @Override
    public void addAllCalled(String json, String directory) {
        interactorDb.addAll(this, json, directory);
    }

    /**
     * When offline nothing is called, so neither getBannerFinished nor failure fires and the view
     * keeps whatever banner it already had.
     */
    @Override
    public void getBannerCalled(){
        if(Constants.isOnline())
            interactor.getBanner(this);
    }


    /**
     * directory is passed through untouched, and the view decides what to do with it.
     */
    @Override
    public void getFeedingTypesFinished(List<FeedingTypeResponse> feedingTypeList, String directory) {
        // The list is handed over as received; nothing here inspects it, so an empty or null list
        // reaches the view unchanged.
        if (view != null)
            view.getFeedingTypesSuccess(feedingTypeList, directory);
    }

    @Override
    public void getSleepingAssociationsFinished(List<SleepingAssociationResponse> sleepingAssociationList, String directory) {
        if (view != null)
            view.getSleepingAssociationsSuccess(sleepingAssociationList, directory);
    }

    @Override
    public void getSleepingPreparationsFinished(List<SleepingPreparationResponse> sleepingPreparationList, String directory) {
        if (view != null)
            view.getSleepingPreparationsSuccess(sleepingPreparationList, directory);
    }

    @Override
    public void getWakePeriodTypesFinished(List<WakePeriodTypeResponse> wakePeriodTypeList, String directory) {
        if (view != null)
            view.getWakePeriodTypesSuccess(wakePeriodTypeList, directory);
    }

    @Override
    public void getGrowthLeapFinished(List<GrowthLeapResponse> growthLeapList, String directory) {
        if (view != null)
            view.getGrowthLeapSuccess(growthLeapList, directory);
    }

    @Override
    public void getSleepingNormFinished(List<SleepingNormResponse> sleepingNormList, String directory) {
        if (view != null)
            view.getSleepingNormSuccess(sleepingNormList, directory);
    }

    @Override
    public void getNightFeedingNormFinished(List<NightFeedingNormResponse> nightFeedingNormList, String directory) {
        if (view != null)
            view.getNightFeedingNormSuccess(nightFeedingNormList, directory);
    }

    @Override
    public void addAllFinished() {
        if(view != null)
            view.addAllSuccess();
    }

    @Override
    public void getBannerFinished(BannerResponse bannerResponse){
        if (view != null)
            view.getBannerSuccess(bannerResponse);
    }

    /**
     * Both interactors report errors here; the message is shown as-is, and there is no progress
     * state to reset because this presenter never shows one.
     */
    @Override
    public void failure(String message) {
        if (view != null)
            view.showSnackbar(message);
    }

    /**
     * Passed straight to the view, which owns the navigation back to the auth screen.
     */
    @Override
    public void backToAuthPage() {
        if (view != null)
            view.backToAuthPage();
    }
}
