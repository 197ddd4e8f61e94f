/*
 * Drives three password-restore requests through the injected interactor: sending an email,
 * sending the email with a code, and sending the email, code and new password. Each request shows
 * progress first and ends in its own finished callback or onFailure, and both hide progress. The
 * presenter keeps no state between steps, so it does not enforce their order; the caller supplies
 * email and code again on each call.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.mvp.contracts.RestorePasswordContract;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

public class RestorePasswordPresenterImpl implements RestorePasswordContract.Presenter,
        RestorePasswordContract.Interactor.OnFinishedListener {

    private RestorePasswordContract.View view;
    private RestorePasswordContract.Interactor interactor;

    public RestorePasswordPresenterImpl(RestorePasswordContract.View view, RestorePasswordContract.Interactor interactor){
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSendEmailClicked(String email) {
        if(view!=null)
            view.showProgress();
        // Offline, the request is never made and onFailure reports the check_internet string at
        // once, hiding the progress just shown; the other two steps do the same.
        if(Constants.isOnline())
            interactor.sendEmail(this, email);
        else
            onFailure(App.getContext().getString(R.string.check_internet));
    }

    @Override
    public void onSendCodeClicked(String email, String code) {
        if(view!=null)
            view.showProgress();
        if(Constants.isOnline())
            interactor.sendCode(this, email, code);
        else
            onFailure(App.getContext().getString(R.string.check_internet));
    }

    @Override
    public void onSendNewPasswordClicked(String email, String code, String password) {
        if(view!=null)
            view.showProgress();
        if(Constants.isOnline())
            interactor.sendNewPassword(this, email, code, password);
        else
            onFailure(App.getContext().getString(R.string.check_internet));
    }

    @Override
    public void onSendEmailFinished() {
        if(view!=null){
            view.hideProgress();
            view.onSendEmailSuccess();
        }
    }

    @Override
    public void onSendCodeFinished() {
        if(view!=null){
            view.hideProgress();
            view.onSendCodeSuccess();
        }
    }

    @Override
    public void onSendNewPasswordFinished() {
        if(view!=null){
            view.hideProgress();
            view.onSendNewPasswordSuccess();
        }
    }

    /**
     * Shared by all three steps, so the view cannot tell from this call which step failed.
     */
    @Override
    public void onFailure(String s) {
        if(view!=null){
            view.hideProgress();
            view.showSnackbar(s);
        }
    }
}
