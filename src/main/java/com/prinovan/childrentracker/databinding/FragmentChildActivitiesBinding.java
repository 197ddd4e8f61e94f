/*
 * Exposes the toolbar, title, banner and children RecyclerView of the fragment_child_activities
 * layout as final fields, with static helpers that inflate the layout or bind to a view already
 * inflated from it. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). Each inflate path ends in inflateInternal with
 * R.layout.fragment_child_activities, and bind ends in ViewDataBinding.bind with that id.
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
 * Typed handles for R.layout.fragment_child_activities, the tab of the children's activities.
 */
public abstract class FragmentChildActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  /**
   * No adapter or layout manager is set here; the list shows no rows until whoever holds the
   * binding sets both.
   */
  @NonNull
  public final RecyclerView childrenRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass each view already cast from their mapped array, in this parameter order.
   */
  protected FragmentChildActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, RecyclerView childrenRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.childrenRecycler = childrenRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChildActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it gives layout params; attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentChildActivitiesBinding>inflateInternal(inflater, R.layout.fragment_child_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<FragmentChildActivitiesBinding>inflateInternal(inflater, R.layout.fragment_child_activities, null, false, component);
  }

  public static FragmentChildActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_child_activities.
    return (FragmentChildActivitiesBinding)bind(component, view, R.layout.fragment_child_activities);
  }
}
