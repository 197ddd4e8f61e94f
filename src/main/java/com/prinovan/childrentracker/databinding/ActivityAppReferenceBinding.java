/*
 * Gives the views of R.layout.activity_app_reference to an activity as final, non-null fields: the
 * title, the banner image and banner view, the expandable list and the toolbar. The root has no
 * field of its own. Instances come from the static inflate overloads, which inflate the layout, or
 * from bind, which wraps an existing view; both use this layout's id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.activity_app_reference, the app reference screen.
 */
public abstract class ActivityAppReferenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bannerView;

  @NonNull
  public final ExpandableListView expListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored once; the fields are final, so a subclass must hand over the right view
   * for each parameter.
   */
  protected ActivityAppReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, View bannerView, ExpandableListView expListView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.bannerView = bannerView;
    this.expListView = expListView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the views stay unattached.
   */
  @NonNull
  public static ActivityAppReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppReferenceBinding>inflateInternal(inflater, R.layout.activity_app_reference, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static ActivityAppReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppReferenceBinding>inflateInternal(inflater, R.layout.activity_app_reference, null, false, component);
  }

  /**
   * The view should be the root of an activity_app_reference layout; the result is cast to this
   * type.
   */
  public static ActivityAppReferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppReferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppReferenceBinding)bind(component, view, R.layout.activity_app_reference);
  }
}
