/*
 * Runs the sign-up screen. A click on sendEmail reads the email and two password fields and checks
 * them on the device. Only input that passes every check is handed to the presenter, which then
 * calls back into this view through showProgress, hideProgress, showSnackbar and
 * onRegistrationSuccess. On success the token and a logged-in flag go into PrefConfig and
 * MainActivity opens as a fresh task. All four fields are assigned in onCreate, and the callbacks
 * rely on that having happened.
 */
package com.prinovan.childrentracker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityRegistrationBinding;
import com.prinovan.childrentracker.mvp.contracts.RegistrationContract;
import com.prinovan.childrentracker.mvp.interactors.RegistrationInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.RegistrationPresenterImpl;
import com.prinovan.childrentracker.utils.Constants;
import com.prinovan.childrentracker.utils.PrefConfig;
import com.google.android.material.snackbar.Snackbar;

public class RegistrationActivity extends AppCompatActivity implements RegistrationContract.View{

    private ActivityRegistrationBinding binding;
    private ProgressDialog progressDialog;
    private RegistrationContract.Presenter presenter;
    private PrefConfig prefConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        // Built before the presenter, so the dialog exists by the time the presenter can call
        // showProgress or hideProgress.
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));
        prefConfig = new PrefConfig(this);
        // The presenter gets this activity as its view and its own new interactor, so results come
        // back through the callback methods below.
        presenter = new RegistrationPresenterImpl(this, new RegistrationInteractorImpl());

        binding.sendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.etEmail.getText().toString().trim();
                String psw1 = binding.etPassword.getText().toString().trim();
                String psw2 = binding.etConfirmPassword.getText().toString().trim();

                if (!email.isEmpty() && !psw1.isEmpty() && !psw2.isEmpty()) {
                    if (psw1.equals(psw2)){
                        if (Constants.isValidEmail(email)) {
                            // Only psw1 is passed, because at this point it equals psw2.
                            presenter.onRegistrationClicked(email, psw1);
                        } else {
                            // A badly formed email is reported in a snackbar rather than as an
                            // error on emailLayout.
                            Snackbar.make(
                                    binding.getRoot(),
                                    getString(R.string.enter_valid_email),
                                    Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        binding.password1Layout.setError(getString(R.string.passwords_must_match));
                        binding.password2Layout.setError(getString(R.string.passwords_must_match));
                    }
                } else {
                    // Each field is checked on its own, so every empty field is flagged on the
                    // same click. setErrorEnabled(false) removes an error left on a field that is
                    // now filled in.
                    if (email.isEmpty()) {
                        binding.emailLayout.setError(getString(R.string.required_field));
                    } else {
                        binding.emailLayout.setErrorEnabled(false);
                    }
                    if (psw1.isEmpty()) {
                        binding.password1Layout.setError(getString(R.string.required_field));
                    } else {
                        binding.password1Layout.setErrorEnabled(false);
                    }
                    if (psw2.isEmpty()) {
                        binding.password2Layout.setError(getString(R.string.required_field));
                    } else {
                        binding.password2Layout.setErrorEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void showSnackbar(String errorMessage) {
        Log.d("LOGGERR", "showSnackbar: " + errorMessage);
        // android.R.id.content is the activity's content root, so the snackbar works whatever the
        // layout's top view is.
        Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRegistrationSuccess(String token) {
        Log.d("LOGGERR", "Token received");
        // Both values are stored before leaving this screen, so SplashActivity's getLoginStatus
        // check sends later launches straight to MainActivity.
        prefConfig.setLoginStatus(true);
        prefConfig.setToken(token);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back in
        // MainActivity does not return to the registration screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
        // The presenter is told the view is going away, so the dialog is closed here.
        if (presenter != null) { presenter.onDestroy(); }
        progressDialog.dismiss();
    }
}
