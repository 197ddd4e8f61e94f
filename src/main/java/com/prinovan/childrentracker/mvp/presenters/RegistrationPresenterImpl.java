/*
 * Sends an email and password to the injected interactor for registration and reports progress,
 * the returned token or an error message to the view. onDestroy clears view so late callbacks are
 * ignored.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.RegistrationContract;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

public class RegistrationPresenterImpl implements RegistrationContract.Presenter,
        RegistrationContract.Interactor.OnFinishedListener {

    private RegistrationContract.View view;
    private RegistrationContract.Interactor interactor;

    public RegistrationPresenterImpl(RegistrationContract.View view, RegistrationContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onRegistrationClicked(String email, String password) {
        if(view!=null)
            view.showProgress();
        // Offline, onFailure is called directly with the check_internet string, which also hides
        // the progress shown just above, so the view sees the same show-then-hide sequence as a
        // failed request.
        if(Constants.isOnline())
            interactor.register(this, email, password);
        else
            onFailure(App.getContext().getString(R.string.check_internet));
    }

    /**
     * The access token is handed on to the view as the interactor returns it.
     */
    @Override
    public void onFinished(String token) {
        if(view!=null) {
            view.hideProgress();
            view.onRegistrationSuccess(token);
        }
    }

    @Override
    public void onFailure(String s) {
        if(view!=null) {
            view.hideProgress();
            view.showSnackbar(s);
        }
    }
}
