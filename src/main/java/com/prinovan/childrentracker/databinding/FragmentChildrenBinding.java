/*
 * Exposes the four views of the fragment_children layout as final fields, set once by the
 * constructor, together with static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_children layout id. Every bind overload ends
 * in the protected bind with that same id. The overloads that take no component pass in
 * DataBindingUtil's default component, so both paths share a single inflation call.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.fragment_children, the children tab.
 */
public abstract class FragmentChildrenBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RecyclerView childrenRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete subclass passes 0 for _localFieldCount because it observes no fields. The views
   * arrive already cast and are stored as given.
   */
  protected FragmentChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, RecyclerView childrenRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.childrenRecycler = childrenRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the deprecated overload holds the only inflateInternal call that uses a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as it is inflated.
    return ViewDataBinding.<FragmentChildrenBinding>inflateInternal(inflater, R.layout.fragment_children, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and no parent
    // supplies its layout params.
    return ViewDataBinding.<FragmentChildrenBinding>inflateInternal(inflater, R.layout.fragment_children, null, false, component);
  }

  public static FragmentChildrenBinding bind(@NonNull View view) {
    // Fills in the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_children layout for the result to have this type.
    return (FragmentChildrenBinding)bind(component, view, R.layout.fragment_children);
  }
}
