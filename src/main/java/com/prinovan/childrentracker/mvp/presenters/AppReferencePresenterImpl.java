/*
 * Loads an advertising banner for the reference screen and passes it, or an error text, to the
 * view. The request is made only when Constants.isOnline() is true. destroy() clears the view so
 * that late callbacks are ignored.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.mvp.contracts.AppReferenceContract;
import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.utils.Constants;

public class AppReferencePresenterImpl implements
        AppReferenceContract.Presenter,
        AppReferenceContract.Interactor.OnFinishedListener {

    private AppReferenceContract.View view;
    private AppReferenceContract.Interactor interactor;

    public AppReferencePresenterImpl(AppReferenceContract.View view, AppReferenceContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void getBannerCalled() {
        // When offline, no request is made and no callback follows, so the view keeps whatever
        // banner it already had.
        if (Constants.isOnline()) {
            interactor.getBanner(this);
        }
    }

    @Override
    public void getBannerFinished(BannerResponse bannerResponse) {
        if (view != null) {
            view.getBannerSuccess(bannerResponse);
        }
    }

    /**
     * This presenter never shows progress, so failures only produce a snackbar.
     */
    @Override
    public void onFailure(String message) {

        if (view != null) {
            view.showSnackbar(message);
        }

    }

    @Override
    public void backToAuthPage() {

        if (view != null) {
            view.backToAuthPage();
        }

    }
}
