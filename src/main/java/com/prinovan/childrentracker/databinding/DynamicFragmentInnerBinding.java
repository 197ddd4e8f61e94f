/*
 * Exposes the seven id'd views of the dynamic_fragment_inner layout as final fields, and offers
 * static entry points that either inflate the layout or attach to a view already inflated from it.
 * Every inflate overload ends in inflateInternal with R.layout.dynamic_fragment_inner, and both
 * bind overloads end in ViewDataBinding.bind with the same layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.dynamic_fragment_inner, one child's page of the widget setup screen.
 */
public abstract class DynamicFragmentInnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView childName;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView timeDifference;

  @NonNull
  public final Button triggerFeed;

  @NonNull
  public final Button triggerSleep;

  @NonNull
  public final Button triggerWake;

  @NonNull
  public final TextView type;

  /**
   * Subclasses pass in the views they already pulled from the mapped array; _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected DynamicFragmentInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childName, Button close, TextView timeDifference, Button triggerFeed,
      Button triggerSleep, Button triggerWake, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.close = close;
    this.timeDifference = timeDifference;
    this.triggerFeed = triggerFeed;
    this.triggerSleep = triggerSleep;
    this.triggerWake = triggerWake;
    this.type = type;
  }

  @NonNull
  public static DynamicFragmentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicFragmentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when root is null the view gets no
    // parent layout params.
    return ViewDataBinding.<DynamicFragmentInnerBinding>inflateInternal(inflater, R.layout.dynamic_fragment_inner, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFragmentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicFragmentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like passing a null root and attachToRoot false: the result is detached, and the
    // caller must add its root view to a parent.
    return ViewDataBinding.<DynamicFragmentInnerBinding>inflateInternal(inflater, R.layout.dynamic_fragment_inner, null, false, component);
  }

  public static DynamicFragmentInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFragmentInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dynamic_fragment_inner layout; the cast assumes
    // that the layout id resolves to this type.
    return (DynamicFragmentInnerBinding)bind(component, view, R.layout.dynamic_fragment_inner);
  }
}
