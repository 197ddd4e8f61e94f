/*
 * Holds typed references to the 19 views of the activity_add_dream layout. A subclass resolves
 * them and passes them to the protected constructor, which stores each in its same-named field.
 * The static inflate overloads create the tree, and the bind overloads wrap an existing one.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to those
 * that take one.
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

public abstract class ActivityAddDreamBinding extends ViewDataBinding {
  @NonNull
  public final Button addSleepDiary;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bannerView;

  /**
   * Each chooseWayTo layout has a wayTo…Text view with the same suffix. In the subclass each pair
   * takes adjacent slots, layout first, for example slots 10 and 11 for the sleep pair.
   */
  @NonNull
  public final LinearLayout chooseWayToExtension;

  @NonNull
  public final LinearLayout chooseWayToPrepare;

  @NonNull
  public final LinearLayout chooseWayToSleep;

  @NonNull
  public final Switch feelingUnwell;

  /**
   * The layout's root, filled from slot 0 rather than found by id.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Switch nipple;

  /**
   * A plain TextView; nothing in this class derives its content from timeStart or timeEnd.
   */
  @NonNull
  public final TextView timeDifference;

  @NonNull
  public final LinearLayout timeEnd;

  @NonNull
  public final TextView timeEndText;

  /**
   * timeStart and timeEnd are containers, each followed in the subclass's slots by its own text
   * view, timeStartText and timeEndText.
   */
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
   * Parameters follow the alphabetical field order. A same-type swap between arguments, such as
   * the two Switches, compiles but attaches the wrong view to each field.
   */
  protected ActivityAddDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addSleepDiary, TextView appTitle, ImageView banner, View bannerView,
      LinearLayout chooseWayToExtension, LinearLayout chooseWayToPrepare,
      LinearLayout chooseWayToSleep, Switch feelingUnwell, LinearLayout mainView, Switch nipple,
      TextView timeDifference, LinearLayout timeEnd, TextView timeEndText, LinearLayout timeStart,
      TextView timeStartText, Toolbar toolbar, TextView wayToExtensionText,
      TextView wayToPrepareText, TextView wayToSleepText) {
    // super runs before any view field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSleepDiary = addSleepDiary;
    this.appTitle = appTitle;
    this.banner = banner;
    this.bannerView = bannerView;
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
  public static ActivityAddDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_dream under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddDreamBinding>inflateInternal(inflater, R.layout.activity_add_dream, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is unattached.
    return ViewDataBinding.<ActivityAddDreamBinding>inflateInternal(inflater, R.layout.activity_add_dream, null, false, component);
  }

  public static ActivityAddDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_add_dream inflation.
    return (ActivityAddDreamBinding)bind(component, view, R.layout.activity_add_dream);
  }
}
