/*
 * Gives the views of R.layout.activity_add_feeding to an activity as final, non-null fields, so it
 * needs no findViewById. The fields are filled once, in the constructor, from whatever the
 * subclass passes. The static inflate overloads build an instance from a LayoutInflater, and bind
 * wraps a view that already exists; both go through ViewDataBinding with this layout's id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed handles for R.layout.activity_add_feeding: start and end times, feeding types and the
 * save button.
 */
public abstract class ActivityAddFeedingBinding extends ViewDataBinding {
  @NonNull
  public final Button addSleepDiary;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout chooseFeedingType;

  @NonNull
  public final TextView feedingTypeText;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView timeDifference;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters come in field-name order, not layout order; a subclass must pass each view
   * to its matching parameter, because the final fields are never reassigned afterwards.
   */
  protected ActivityAddFeedingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addSleepDiary, TextView appTitle, ImageView banner, LinearLayout chooseFeedingType,
      TextView feedingTypeText, LinearLayout mainView, TextView timeDifference,
      TextView timeEndText, TextView timeStartText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSleepDiary = addSleepDiary;
    this.appTitle = appTitle;
    this.banner = banner;
    this.chooseFeedingType = chooseFeedingType;
    this.feedingTypeText = feedingTypeText;
    this.mainView = mainView;
    this.timeDifference = timeDifference;
    this.timeEndText = timeEndText;
    this.timeStartText = timeStartText;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ActivityAddFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFeedingBinding>inflateInternal(inflater, R.layout.activity_add_feeding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFeedingBinding>inflateInternal(inflater, R.layout.activity_add_feeding, null, false, component);
  }

  /**
   * The view should be the root of an activity_add_feeding layout; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityAddFeedingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFeedingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFeedingBinding)bind(component, view, R.layout.activity_add_feeding);
  }
}
