/*
 * Gives typed access to the activity_dream_card layout. Fields cover the start and end time rows
 * and their texts, a time difference text, three choice rows with their texts, two Switch views, a
 * button, the toolbar, the banner and the root LinearLayout. The static inflate methods create the
 * tree, and the bind methods wrap an existing one. Both return the subclass the data binding
 * library picks, which assigns these final fields.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

/**
 * Obtained through the static methods below. The protected constructor is for the subclass that
 * finds the views.
 */
public abstract class ActivityDreamCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addSleepDiary;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout chooseWayToExtension;

  @NonNull
  public final LinearLayout chooseWayToPrepare;

  @NonNull
  public final LinearLayout chooseWayToSleep;

  /**
   * A framework Switch, so callers read and change its checked state directly through this field.
   */
  @NonNull
  public final Switch feelingUnwell;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Switch nipple;

  @NonNull
  public final TextView timeDifference;

  @NonNull
  public final LinearLayout timeEnd;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final LinearLayout timeStart;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wayToExtensionText;

  @NonNull
  public final TextView wayToPrepareText;

  @NonNull
  public final TextView wayToSleepText;

  /**
   * Hands the root, component and observable field count to the base class, then stores each view
   * as received.
   */
  protected ActivityDreamCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addSleepDiary, TextView appTitle, ImageView banner,
      LinearLayout chooseWayToExtension, LinearLayout chooseWayToPrepare,
      LinearLayout chooseWayToSleep, Switch feelingUnwell, LinearLayout mainView, Switch nipple,
      TextView timeDifference, LinearLayout timeEnd, TextView timeEndText, LinearLayout timeStart,
      TextView timeStartText, Toolbar toolbar, TextView wayToExtensionText,
      TextView wayToPrepareText, TextView wayToSleepText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSleepDiary = addSleepDiary;
    this.appTitle = appTitle;
    this.banner = banner;
    this.chooseWayToExtension = chooseWayToExtension;
    this.chooseWayToPrepare = chooseWayToPrepare;
    this.chooseWayToSleep = chooseWayToSleep;
    this.feelingUnwell = feelingUnwell;
    this.mainView = mainView;
    this.nipple = nipple;
    this.timeDifference = timeDifference;
    this.timeEnd = timeEnd;
    this.timeEndText = timeEndText;
    this.timeStart = timeStart;
    this.timeStartText = timeStartText;
    this.toolbar = toolbar;
    this.wayToExtensionText = wayToExtensionText;
    this.wayToPrepareText = wayToPrepareText;
    this.wayToSleepText = wayToSleepText;
  }

  @NonNull
  public static ActivityDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component. attachToRoot true adds the tree to root, and false only uses
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_dream_card and creates its binding. A null component is accepted.
    return ViewDataBinding.<ActivityDreamCardBinding>inflateInternal(inflater, R.layout.activity_dream_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDreamCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false matches the single-argument overload.
    return ViewDataBinding.<ActivityDreamCardBinding>inflateInternal(inflater, R.layout.activity_dream_card, null, false, component);
  }

  public static ActivityDreamCardBinding bind(@NonNull View view) {
    // Wraps a view tree already built from activity_dream_card, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast expects the view to come from
    // activity_dream_card.
    return (ActivityDreamCardBinding)bind(component, view, R.layout.activity_dream_card);
  }
}
