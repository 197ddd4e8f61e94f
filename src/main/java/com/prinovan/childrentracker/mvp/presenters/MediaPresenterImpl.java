/*
 * Fetches a banner for the view through the injected interactor, only while Constants.isOnline()
 * is true, and relays the result, errors and a return to authentication back to it. destroy clears
 * view so later callbacks do nothing.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.mvp.contracts.MediaContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.Constants;

public class MediaPresenterImpl implements MediaContract.Presenter,
        MediaContract.Interactor.OnFinishedListener {

    private MediaContract.View view;
    private MediaContract.Interactor interactor;

    public MediaPresenterImpl(MediaContract.View view, MediaContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * Offline the call is skipped entirely, so no callback of any kind reaches the view.
     */
    @Override
    public void getBannerCalled(){
        if(Constants.isOnline())
            interactor.getBanner(this);
    }

    @Override
    public void getBannerFinished(BannerResponse bannerResponse){
        if (view != null)
            view.getBannerSuccess(bannerResponse);
    }

    @Override
    public void onFailure(String s) {
        if(view!=null)
            view.showSnackbar(s);
    }

    @Override
    public void backToAuthPage() {
        if(view!=null)
            view.backToAuthPage();
    }
}
