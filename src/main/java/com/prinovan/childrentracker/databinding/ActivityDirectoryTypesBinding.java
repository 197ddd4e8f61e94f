/*
 * Gives typed access to the activity_directory_types layout: toolbar, title text, banner image, a
 * plain banner View, the RecyclerView for entries and the root LinearLayout. The static inflate
 * and bind methods create or wrap that layout's view tree. They return the subclass the data
 * binding library picks for it, which fills these final fields.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;

/**
 * Instances come from the static inflate and bind methods. The protected constructor serves the
 * subclass that locates the views.
 */
public abstract class ActivityDirectoryTypesBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  /**
   * Declared as a plain View, so only View methods apply unless the caller casts it.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final RecyclerView directoryTypesRecycler;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Passes the root, component and observable field count to the base class, then keeps each
   * located view.
   */
  protected ActivityDirectoryTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appTitle, ImageView banner, View bannerView,
      RecyclerView directoryTypesRecycler, LinearLayout mainView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.bannerView = bannerView;
    this.directoryTypesRecycler = directoryTypesRecycler;
    this.mainView = mainView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDirectoryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree joins root or only takes
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectoryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_directory_types and builds the binding for it in one call.
    // component may be null.
    return ViewDataBinding.<ActivityDirectoryTypesBinding>inflateInternal(inflater, R.layout.activity_directory_types, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectoryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view is not attached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectoryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectoryTypesBinding>inflateInternal(inflater, R.layout.activity_directory_types, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout.
   */
  public static ActivityDirectoryTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirectoryTypesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id drives the choice of binding class, and the result is cast to this type.
    return (ActivityDirectoryTypesBinding)bind(component, view, R.layout.activity_directory_types);
  }
}
