/*
 * Gives the views of R.layout.activity_auth to an activity as final, non-null fields: two
 * TextInputLayout views, two TextInputEditText fields, two clickable TextViews and the sign-in
 * button. The constructor assigns each field once from the subclass's arguments. The static
 * inflate overloads create the views from a LayoutInflater, and bind wraps a view that already
 * exists, both through ViewDataBinding with this layout's id. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.activity_auth: the log-in form and the links to registration and
 * password restore.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView registration;

  @NonNull
  public final TextView restorePassword;

  @NonNull
  public final Button signIn;

  /**
   * Parameters come in field-name order, with emailLayout first and signIn last; since the fields
   * are final, a subclass must pass each view to its matching parameter.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailLayout, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputLayout passwordLayout, TextView registration, TextView restorePassword,
      Button signIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.passwordLayout = passwordLayout;
    this.registration = registration;
    this.restorePassword = restorePassword;
    this.signIn = signIn;
  }

  /**
   * attachToRoot decides whether the new views join root or only take its layout parameters.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  /**
   * The view should be the root of an activity_auth layout; the result of ViewDataBinding.bind is
   * cast to this type.
   */
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
