/*
 * Gives typed access to the fragment_directories layout through static inflate and bind factories.
 * All inflate overloads reach ViewDataBinding.inflateInternal with the same layout id, either
 * directly or after filling in DataBindingUtil's default component. The two bind overloads resolve
 * the view to this type using that same id.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

/**
 * Binding for fragment_directories. It declares no view fields, so only the root view, through
 * getRoot(), is reachable from it.
 */
public abstract class FragmentDirectoriesBinding extends ViewDataBinding {
  /**
   * Stores nothing of its own. The concrete subclass passes 0 observed fields.
   */
  protected FragmentDirectoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as it is inflated. When it is
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentDirectoriesBinding>inflateInternal(inflater, R.layout.fragment_directories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<FragmentDirectoriesBinding>inflateInternal(inflater, R.layout.fragment_directories, null, false, component);
  }

  public static FragmentDirectoriesBinding bind(@NonNull View view) {
    // Passes the default component through to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_directories layout.
    return (FragmentDirectoriesBinding)bind(component, view, R.layout.fragment_directories);
  }
}
