/*
 * Holds the two text views of the gender bottom sheet layout and supplies static ways to inflate
 * that layout or wrap a view already inflated from it. Every path ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_bottom_gender, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.fragment_bottom_gender, the gender bottom sheet.
 */
public abstract class FragmentBottomGenderBinding extends ViewDataBinding {
  /**
   * man and woman are plain TextViews, so any choice handling has to be attached by whoever holds
   * the binding.
   */
  @NonNull
  public final TextView man;

  @NonNull
  public final TextView woman;

  protected FragmentBottomGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView man, TextView woman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.man = man;
    this.woman = woman;
  }

  @NonNull
  public static FragmentBottomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentBottomGenderBinding>inflateInternal(inflater, R.layout.fragment_bottom_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params and nothing added to a parent.
    return ViewDataBinding.<FragmentBottomGenderBinding>inflateInternal(inflater, R.layout.fragment_bottom_gender, null, false, component);
  }

  public static FragmentBottomGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_bottom_gender.
    return (FragmentBottomGenderBinding)bind(component, view, R.layout.fragment_bottom_gender);
  }
}
