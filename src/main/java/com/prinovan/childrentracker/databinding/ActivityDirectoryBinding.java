/*
 * Gives typed access to the activity_directory layout: toolbar, title, banner image, a plain
 * banner View, a RecyclerView and the root LinearLayout. The static inflate methods inflate that
 * layout, and the bind methods wrap an existing tree. Both return the subclass the data binding
 * library selects, whose constructor fills these final fields.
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
 * Obtained through the static factories below. The protected constructor is for the subclass that
 * finds the views.
 */
public abstract class ActivityDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  /**
   * Typed only as View, so callers can use just the View API on it without a cast.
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
   * Stores the views the subclass found, after handing the root, component and observable field
   * count to the base class.
   */
  protected ActivityDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, View bannerView,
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
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated tree
    // is also added to it. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_directory and creates its binding. A null component is allowed.
    return ViewDataBinding.<ActivityDirectoryBinding>inflateInternal(inflater, R.layout.activity_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectoryBinding>inflateInternal(inflater, R.layout.activity_directory, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_directory, using the default component.
   */
  public static ActivityDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_directory, since the layout id selects the
    // binding class.
    return (ActivityDirectoryBinding)bind(component, view, R.layout.activity_directory);
  }
}
