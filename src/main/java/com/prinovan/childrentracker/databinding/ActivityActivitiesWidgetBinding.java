/*
 * Gives typed access to the activity_activities_widget layout. The inflate overloads build a new
 * view tree and the bind overloads wrap one that already exists. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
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

public abstract class ActivityActivitiesWidgetBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so the subclass hands only its component, root and local field
   * count to ViewDataBinding.
   */
  protected ActivityActivitiesWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityActivitiesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivitiesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root no parent layout params apply; with attachToRoot false the tree comes back
    // unattached.
    return ViewDataBinding.<ActivityActivitiesWidgetBinding>inflateInternal(inflater, R.layout.activity_activities_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivitiesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivitiesWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityActivitiesWidgetBinding>inflateInternal(inflater, R.layout.activity_activities_widget, null, false, component);
  }

  public static ActivityActivitiesWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivitiesWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_activities_widget inflation.
    return (ActivityActivitiesWidgetBinding)bind(component, view, R.layout.activity_activities_widget);
  }
}
