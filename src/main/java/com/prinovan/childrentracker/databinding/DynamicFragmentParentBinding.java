/*
 * Gives typed access to the tab strip and the ViewPager of the dynamic_fragment_parent layout,
 * with static helpers that inflate that layout or bind to a view already inflated from it.
 * Overloads without a component forward to the component overloads with
 * DataBindingUtil.getDefaultComponent(), and those call inflateInternal or ViewDataBinding.bind
 * with the fixed layout id.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.dynamic_fragment_parent, the tabs of the widget setup screen.
 */
public abstract class DynamicFragmentParentBinding extends ViewDataBinding {
  /**
   * The tab strip and the pager are separate fields, and nothing in this class links them to each
   * other.
   */
  @NonNull
  public final TabLayout myTabLayout;

  @NonNull
  public final ViewPager myViewpager;

  protected DynamicFragmentParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout myTabLayout, ViewPager myViewpager) {
    // _localFieldCount is the number of observable fields the base class watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.myTabLayout = myTabLayout;
    this.myViewpager = myViewpager;
  }

  @NonNull
  public static DynamicFragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicFragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a null root yields a view without
    // parent layout params.
    return ViewDataBinding.<DynamicFragmentParentBinding>inflateInternal(inflater, R.layout.dynamic_fragment_parent, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicFragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicFragmentParentBinding>inflateInternal(inflater, R.layout.dynamic_fragment_parent, null, false, component);
  }

  public static DynamicFragmentParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFragmentParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dynamic_fragment_parent.
    return (DynamicFragmentParentBinding)bind(component, view, R.layout.dynamic_fragment_parent);
  }
}
