/*
 * Drives the login screen: a click shows progress, then hands the credentials to the interactor
 * or, when offline, fails at once with a string resource. The presenter passes itself as the
 * interactor's listener, so both outcomes return through onFinished and onFailure, which hide
 * progress and reach the view only while it is attached.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.AuthContract;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

public class AuthPresenterImpl implements AuthContract.Presenter, AuthContract.Interactor.OnFinishedListener {
    private AuthContract.View view;
    private AuthContract.Interactor interactor;

    public AuthPresenterImpl(AuthContract.View authView, AuthContract.Interactor interactor) {
        this.view = authView;
        this.interactor = interactor;
    }

    @Override
    public void onDestroy() {
        // After this, replies from a request still running are dropped instead of touching a
        // destroyed screen; the interactor reference is kept.
        view = null;
    }

    @Override
    public void onAuthClicked(String email, String password) {
        if(view != null) {
            view.showProgress();
        }

        if(Constants.isOnline()) {
            interactor.auth(this, email, password);
        } else {
            onFailure(App.getContext().getString(R.string.check_internet));
        }
    }

    @Override
    public void onFinished(String token) {
        if (view != null) {
            view.hideProgress();
            view.onAuthSuccess(token);
        }
    }

    @Override
    public void onFailure(String message) {
        if (view != null) {
            view.hideProgress();
            view.showSnackbar(message);
        }
    }
}
