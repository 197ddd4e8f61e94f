/*
 * Declares the fourteen view handles of the password restore form and the static factories that
 * inflate or bind R.layout.activity_restore_password. In layout order the form runs as four
 * groups, each a label TextView, a TextInputLayout and an EditText, for mail, code, password and
 * its confirmation, followed by sendAgain and sendRestore. The shorter factories add
 * DataBindingUtil.getDefaultComponent(), and every path ends in inflateInternal or the base bind
 * with that layout id.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.activity_restore_password, the three-step password restore form.
 */
public abstract class ActivityRestorePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextInputLayout confPswLayout;

  @NonNull
  public final TextView confPswText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfPsw;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final TextInputLayout pswLayout;

  @NonNull
  public final TextView pswText;

  /**
   * A TextView, unlike sendRestore, which is a Button.
   */
  @NonNull
  public final TextView sendAgain;

  @NonNull
  public final Button sendRestore;

  /**
   * The views are positional and in alphabetical field order, so the groups are interleaved
   * (codeLayout, codeText, confPswLayout, confPswText and so on) rather than label, wrapper,
   * input.
   */
  protected ActivityRestorePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout codeLayout, TextView codeText, TextInputLayout confPswLayout,
      TextView confPswText, TextInputLayout emailLayout, TextView emailText, EditText etCode,
      EditText etConfPsw, EditText etMail, EditText etPsw, TextInputLayout pswLayout,
      TextView pswText, TextView sendAgain, Button sendRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.confPswLayout = confPswLayout;
    this.confPswText = confPswText;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.etCode = etCode;
    this.etConfPsw = etConfPsw;
    this.etMail = etMail;
    this.etPsw = etPsw;
    this.pswLayout = pswLayout;
    this.pswText = pswText;
    this.sendAgain = sendAgain;
    this.sendRestore = sendRestore;
  }

  /**
   * attachToRoot true adds the form to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, root, attachToRoot, component);
  }

  /**
   * No parent: the root's layout attributes wait until the view is added to a container.
   */
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the four-argument inflate without a container.
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, null, false, component);
  }

  /**
   * For a view already inflated from activity_restore_password.
   */
  public static ActivityRestorePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestorePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base bind builds; the cast narrows its
    // ViewDataBinding result.
    return (ActivityRestorePasswordBinding)bind(component, view, R.layout.activity_restore_password);
  }
}
