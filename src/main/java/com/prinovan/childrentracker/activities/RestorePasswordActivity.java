/*
 * Runs a three-step password reset: email, then code, then new password, all driven by the one
 * sendRestore button. The value of whichStep picks what a click does. Each step passes its input
 * to the presenter and moves whichStep forward straight away. The presenter's success callbacks
 * then show the views for the next step, while showSnackbar on any error sends the screen back to
 * the email step. After the new password is saved, the activity returns
 * AuthActivity.PASSWORD_SAVED to its caller and closes.
 */
package com.prinovan.childrentracker.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinovan.childrentracker.R;
import com.prinovan.childrentracker.databinding.ActivityRestorePasswordBinding;
import com.prinovan.childrentracker.mvp.contracts.RestorePasswordContract;
import com.prinovan.childrentracker.mvp.interactors.RestorePasswordInteractorImpl;
import com.prinovan.childrentracker.mvp.presenters.RestorePasswordPresenterImpl;
import com.prinovan.childrentracker.utils.Constants;
import com.google.android.material.snackbar.Snackbar;

public class RestorePasswordActivity extends AppCompatActivity implements RestorePasswordContract.View{

    private ActivityRestorePasswordBinding binding;
    private RestorePasswordContract.Presenter presenter;
    private ProgressDialog progressDialog;

    /**
     * Holds "email", "code" or "psw" and decides what the next sendRestore click runs. It moves
     * forward when a request is sent, not when it succeeds, so showSnackbar is what moves it back
     * after a failure.
     */
    private String whichStep = "email";
    /**
     * Kept across steps because the code request, the password request and sendAgain all need the
     * address entered at the first step.
     */
    private String email = "";
    private String code = "";
    private String psw = "";
    private String confPsw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_password);
        presenter = new RestorePasswordPresenterImpl(this, new RestorePasswordInteractorImpl());
        progressDialog = Constants.initProgressDialog(this, getString(R.string.loading));

        binding.sendRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String compares with equals. A value outside the three cases makes
                // the click do nothing.
                switch(whichStep) {
                    case "email":
                        email = binding.etMail.getText().toString().trim();
                        if (!email.isEmpty()) {
                            if (Constants.isValidEmail(email)){
                                presenter.onSendEmailClicked(email);
                                whichStep = "code";
                            } else {
                                Snackbar.make(binding.getRoot(), getString(R.string.enter_valid_email), Snackbar.LENGTH_LONG).show();
                            }
                            // Runs for any non-empty email, including a badly formed one, because
                            // a bad format is shown only in the snackbar and not on the field.
                            binding.emailLayout.setErrorEnabled(false);
                        } else {
                            binding.emailLayout.setError(getString(R.string.required_field));
                        }
                        break;
                    case "code":
                        code = binding.etCode.getText().toString().trim();
                        if (!code.isEmpty()) {
                            // Sends the email saved at the first step, not the field's current
                            // text, together with the code.
                            presenter.onSendCodeClicked(email, code);
                            whichStep = "psw";
                            binding.codeLayout.setErrorEnabled(false);
                        } else {
                            binding.codeLayout.setError(getString(R.string.required_field));
                        }
                        break;
                    case "psw":
                        psw = binding.etPsw.getText().toString().trim();
                        confPsw = binding.etConfPsw.getText().toString().trim();
                        // The code layout is hidden at this step by onSendCodeSuccess, so this
                        // reads the text still left in the field from the code step.
                        code = binding.etCode.getText().toString().trim();
                        if (!code.isEmpty() && !psw.isEmpty() && !confPsw.isEmpty()) {
                            // whichStep stays "psw" on a mismatch, so the user can correct the
                            // passwords and click again.
                            if (psw.equals(confPsw))
                                presenter.onSendNewPasswordClicked(email, code, psw);
                            else {
                                binding.pswLayout.setError(getString(R.string.passwords_must_match));
                                binding.confPswLayout.setError(getString(R.string.passwords_must_match));
                            }
                        } else {
                            // As at registration, each empty field gets its own error, and fields
                            // that are filled have their errors cleared.
                            if (psw.isEmpty()) {
                                binding.pswLayout.setError(getString(R.string.required_field));
                            } else {
                                binding.pswLayout.setErrorEnabled(false);
                            }
                            if (confPsw.isEmpty()) {
                                binding.confPswLayout.setError(getString(R.string.required_field));
                            } else {
                                binding.confPswLayout.setErrorEnabled(false);
                            }
                            if (code.isEmpty()) {
                                binding.codeLayout.setError(getString(R.string.required_field));
                            } else {
                                binding.codeLayout.setErrorEnabled(false);
                            }
                        }
                        break;
                }
            }
        });

        binding.sendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends to the saved email and makes the next sendRestore click check a code,
                // even if the screen had moved on to the password step.
                presenter.onSendEmailClicked(email);
                whichStep = "code";
            }
        });
    }

    @Override
    public void showSnackbar(String errorMessage) {
        // Any error from the presenter restarts the flow. It returns to the email step, makes the
        // email field editable again and hides the code and password views.
        whichStep = "email";
        binding.etMail.setEnabled(true);
        binding.codeText.setVisibility(View.GONE);
        binding.codeLayout.setVisibility(View.GONE);
        binding.sendAgain.setVisibility(View.GONE);
        binding.confPswText.setVisibility(View.GONE);
        binding.confPswLayout.setVisibility(View.GONE);
        binding.pswText.setVisibility(View.GONE);
        binding.pswLayout.setVisibility(View.GONE);
        binding.sendAgain.setVisibility(View.GONE);
        binding.sendRestore.setText(R.string.send_code);
        Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSendEmailSuccess() {
        // The email field is locked so the address cannot be edited once a code has been sent to
        // it.
        binding.etMail.setEnabled(false);
        binding.emailText.setText(R.string.your_email);
        binding.codeText.setVisibility(View.VISIBLE);
        binding.codeLayout.setVisibility(View.VISIBLE);
        binding.sendAgain.setVisibility(View.VISIBLE);
        binding.sendRestore.setText(R.string.check_code);
    }

    @Override
    public void onSendCodeSuccess() {
        // Swaps the code input for the two password inputs. sendAgain is hidden because a resend
        // is no longer offered at this step.
        binding.codeText.setVisibility(View.GONE);
        binding.codeLayout.setVisibility(View.GONE);
        binding.confPswText.setVisibility(View.VISIBLE);
        binding.confPswLayout.setVisibility(View.VISIBLE);
        binding.pswText.setVisibility(View.VISIBLE);
        binding.pswLayout.setVisibility(View.VISIBLE);
        binding.sendAgain.setVisibility(View.GONE);
        binding.sendRestore.setText(R.string.set_new_password);
    }

    @Override
    public void onSendNewPasswordSuccess() {
        Snackbar.make(findViewById(android.R.id.content), R.string.password_saved_successfully, Snackbar.LENGTH_LONG).show();

        // A Handler made with no arguments posts to the current thread's looper, here the main
        // thread. The 1000 ms delay leaves the success snackbar visible before finish() closes the
        // screen.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                Intent intent = new Intent();
                // The caller can tell a saved password apart from the user just backing out by
                // checking for the PASSWORD_SAVED result code.
                setResult(AuthActivity.PASSWORD_SAVED, intent);
                finish();
            }
        }, 1000);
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
        if (presenter != null) { presenter.onDestroy(); }
    }
}
