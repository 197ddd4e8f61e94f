/*
 * Gives typed handles to twelve views of the fragment_media layout, stored once in the constructor
 * as final, non-null fields. The static inflate overloads reach ViewDataBinding.inflateInternal
 * with the fragment_media id, and the bind overloads reach the protected bind with that same id.
 * Where a caller passes no component, DataBindingUtil's default is filled in.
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

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.fragment_media, the white-noise player tab.
 */
public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout mp31;

  @NonNull
  public final LinearLayout mp32;

  @NonNull
  public final LinearLayout mp33;

  @NonNull
  public final LinearLayout mp34;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The twelve views come in alphabetical field order. Five parameters are LinearLayouts, four are
   * ImageViews and two are TextViews, so any reordering by a subclass would still compile but
   * attach views to the wrong fields.
   */
  protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, LinearLayout mainView, LinearLayout mp31,
      LinearLayout mp32, LinearLayout mp33, LinearLayout mp34, TextView name, ImageView next,
      ImageView play, ImageView prev, Toolbar toolbar) {
    // The superclass is given the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.mainView = mainView;
    this.mp31 = mp31;
    this.mp32 = mp32;
    this.mp33 = mp33;
    this.mp34 = mp34;
    this.name = name;
    this.next = next;
    this.play = play;
    this.prev = prev;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so only one overload calls inflateInternal
    // with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, null, false, component);
  }

  public static FragmentMediaBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_media layout for the cast to this type to hold.
    return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
  }
}
