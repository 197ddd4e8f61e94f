/*
 * Log-in screen that checks both fields are filled and passes the trimmed email and password to
 * AuthPresenterImpl, which works through AuthInteractorImpl. The presenter reports back through
 * showProgress, hideProgress, showSnackbar and onAuthSuccess. On success the token and login flag
 * go into PrefConfig, and MainActivity starts in a fresh task. Registration opens as a plain
 * screen. Password restore is started for a result so this screen can confirm the saved password
 * with a snackbar.
 */
package com.prinovan.childrentracker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityAuthBinding;
import com.prinovan.childrentracker.mvp.contracts.AuthContract;
import com.prinovan.childrentracker.mvp.interactors.AuthInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.AuthPresenterImpl;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.material.snackbar.Snackbar;

/**
 * Log-in screen, the first screen while logged out. It also leads to registration and to password
 * restore.
 */
public class AuthActivity extends AppCompatActivity implements AuthContract.View {

    /**
     * RestorePasswordActivity finishes with this result code once the new password is saved.
     */
    static final int PASSWORD_SAVED = 123;

    /**
     * Set in onCreate; every view lookup and the snackbar anchor go through it.
     */
    private ActivityAuthBinding binding;
    /**
     * Built once in onCreate and shown or dismissed only when the presenter calls showProgress or
     * hideProgress.
     */
    private ProgressDialog progressDialog;
    private AuthContract.Presenter presenter;
    private PrefConfig prefConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        prefConfig = new PrefConfig(this);
        // The presenter receives this screen as its view and calls back into the AuthContract.View
        // methods below.
        presenter = new AuthPresenterImpl(this, new AuthInteractorImpl());

        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an input of only spaces count as empty: "  " becomes "" and fails
                // the check below.
                String email = binding.etEmail.getText().toString().trim();
                String psw = binding.etPassword.getText().toString().trim();

                if (!email.isEmpty() && !psw.isEmpty()) {
                    // Reached only with both fields non-empty; progress and the outcome are then
                    // driven by the presenter.
                    presenter.onAuthClicked(email, psw);
                } else {
                    // Same rule as registration: an empty field gets the required error, a filled
                    // one has its earlier error cleared.
                    if (email.isEmpty()) {
                        binding.emailLayout.setError(getString(R.string.required_field));
                    } else {
                        binding.emailLayout.setErrorEnabled(false);
                    }
                    if (psw.isEmpty()) {
                        binding.passwordLayout.setError(getString(R.string.required_field));
                    } else {
                        binding.passwordLayout.setErrorEnabled(false);
                    }
                }
            }
        });

        binding.registration.setOnClickListener(v -> startActivity(new Intent(this, RegistrationActivity.class)));
        // PASSWORD_SAVED doubles as the request code here, but onActivityResult compares only the
        // result code with it.
        binding.restorePassword.setOnClickListener(v ->
                startActivityForResult(new Intent(this, RestorePasswordActivity.class), PASSWORD_SAVED));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the restore screen with Back, shows nothing.
        if (resultCode == PASSWORD_SAVED) {
            Snackbar.make(binding.getRoot(), getString(R.string.password_saved_successfully), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAuthSuccess(String token) {
        // Saved before leaving, because SplashActivity reads the login status on the next start.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves MainActivity as the only screen, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Without the clear-task flags, Back from MainActivity would lead back to this log-in
        // screen.
        startActivity(intent);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the presenter's cleanup runs when this screen ends.
        presenter.onDestroy();
    }
}
