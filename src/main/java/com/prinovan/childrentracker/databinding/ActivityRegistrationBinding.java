/*
 * Declares the registration form's seven view handles: three TextInputLayout wrappers, three
 * EditText inputs and the send button. It also declares the static factories that inflate or bind
 * R.layout.activity_registration. The deprecated overloads take an explicit component, while the
 * others pass DataBindingUtil.getDefaultComponent() and reach inflateInternal or the base bind
 * through them. The handles are final and set once by a subclass constructor.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.activity_registration, the registration form.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout password1Layout;

  @NonNull
  public final TextInputLayout password2Layout;

  @NonNull
  public final Button sendEmail;

  /**
   * Arguments follow alphabetical field order, so etConfirmPassword comes before etEmail even
   * though it sits later in the layout.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailLayout, EditText etConfirmPassword, EditText etEmail,
      EditText etPassword, TextInputLayout password1Layout, TextInputLayout password2Layout,
      Button sendEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.password1Layout = password1Layout;
    this.password2Layout = password2Layout;
    this.sendEmail = sendEmail;
  }

  /**
   * attachToRoot true adds the form to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for this layout id and returns it typed as this class.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  /**
   * For a view already inflated from activity_registration.
   */
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a plain ViewDataBinding.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
