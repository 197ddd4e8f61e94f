/*
 * Holds typed references to 37 views of the activity_add_child layout, so screen code can read and
 * change them without findViewById. A subclass resolves each view and passes it to the protected
 * constructor, which stores it in the field of the same name. The static inflate and bind
 * overloads give callers an instance, either by inflating the layout or by wrapping a tree already
 * built from it. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the overload that takes one.
 */
package com.prinovan.childrentracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityAddChildBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor's parameters follow the same
   * order, which is not the order of the subclass's slot numbers.
   */
  @NonNull
  public final Button addChild;

  @NonNull
  public final Button addReminder;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bannerView;

  @NonNull
  public final TextView bdayText;

  /**
   * The two feeding switches are separate Switch views; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final Switch bottleFeeding;

  @NonNull
  public final Switch breastFeeding;

  @NonNull
  public final TextView bridgeText1;

  @NonNull
  public final TextView bridgeText2;

  @NonNull
  public final TextView bridgeText3;

  @NonNull
  public final ImageView childImage;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final LinearLayout chooseGender;

  /**
   * chooseTime1 to chooseTime3 each share a number with a reminderN layout, a bridgeTextN view and
   * an isReminderBridgeNActive switch. The subclass gives each numbered group of four consecutive
   * slots.
   */
  @NonNull
  public final LinearLayout chooseTime1;

  @NonNull
  public final LinearLayout chooseTime2;

  @NonNull
  public final LinearLayout chooseTime3;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final EditText etName;

  /**
   * The four etNorm fields are typed TextView, not EditText like etName, so only TextView methods
   * are available on them through these fields.
   */
  @NonNull
  public final TextView etNormDaytimeSleep;

  @NonNull
  public final TextView etNormDaytimeSleepSum;

  @NonNull
  public final TextView etNormNightSleep;

  @NonNull
  public final TextView etNormWakefulness;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final Switch isReminderBridge1Active;

  @NonNull
  public final Switch isReminderBridge2Active;

  @NonNull
  public final Switch isReminderBridge3Active;

  /**
   * The layout's root, taken from slot 0 rather than found by an id.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout reminder1;

  @NonNull
  public final LinearLayout reminder2;

  @NonNull
  public final LinearLayout reminder3;

  /**
   * A LinearLayout found by its own id in slot 1, distinct from the root mainView.
   */
  @NonNull
  public final LinearLayout subMainView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Argument order must match this parameter list exactly. Swapping two views of the same type,
   * such as two Switches, still compiles and runs but attaches each field to the wrong view.
   */
  protected ActivityAddChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addChild, Button addReminder, TextView appTitle, ImageView banner, View bannerView,
      TextView bdayText, Switch bottleFeeding, Switch breastFeeding, TextView bridgeText1,
      TextView bridgeText2, TextView bridgeText3, ImageView childImage, TextView childNameTv,
      LinearLayout chooseGender, LinearLayout chooseTime1, LinearLayout chooseTime2,
      LinearLayout chooseTime3, ImageView deletePhoto, EditText etName, TextView etNormDaytimeSleep,
      TextView etNormDaytimeSleepSum, TextView etNormNightSleep, TextView etNormWakefulness,
      TextView genderText, Switch isReminderBridge1Active, Switch isReminderBridge2Active,
      Switch isReminderBridge3Active, LinearLayout mainView, LinearLayout reminder1,
      LinearLayout reminder2, LinearLayout reminder3, LinearLayout subMainView, Toolbar toolbar,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
    // super runs first, so the base class holds the root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addChild = addChild;
    this.addReminder = addReminder;
    this.appTitle = appTitle;
    this.banner = banner;
    this.bannerView = bannerView;
    this.bdayText = bdayText;
    this.bottleFeeding = bottleFeeding;
    this.breastFeeding = breastFeeding;
    this.bridgeText1 = bridgeText1;
    this.bridgeText2 = bridgeText2;
    this.bridgeText3 = bridgeText3;
    this.childImage = childImage;
    this.childNameTv = childNameTv;
    this.chooseGender = chooseGender;
    this.chooseTime1 = chooseTime1;
    this.chooseTime2 = chooseTime2;
    this.chooseTime3 = chooseTime3;
    this.deletePhoto = deletePhoto;
    this.etName = etName;
    this.etNormDaytimeSleep = etNormDaytimeSleep;
    this.etNormDaytimeSleepSum = etNormDaytimeSleepSum;
    this.etNormNightSleep = etNormNightSleep;
    this.etNormWakefulness = etNormWakefulness;
    this.genderText = genderText;
    this.isReminderBridge1Active = isReminderBridge1Active;
    this.isReminderBridge2Active = isReminderBridge2Active;
    this.isReminderBridge3Active = isReminderBridge3Active;
    this.mainView = mainView;
    this.reminder1 = reminder1;
    this.reminder2 = reminder2;
    this.reminder3 = reminder3;
    this.subMainView = subMainView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    // Every field is final and set exactly once here, so a binding's views cannot be replaced
    // after construction.
    this.tv4 = tv4;
  }

  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_child under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddChildBinding>inflateInternal(inflater, R.layout.activity_add_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is unattached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityAddChildBinding>inflateInternal(inflater, R.layout.activity_add_child, null, false, component);
  }

  public static ActivityAddChildBinding bind(@NonNull View view) {
    // Uses the default component, then casts the result of ViewDataBinding.bind in the overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_add_child inflation.
    return (ActivityAddChildBinding)bind(component, view, R.layout.activity_add_child);
  }
}
