/*
 * Gives typed access to the thirteen id'd views of the calendar tab layout, among them a week
 * view, a month calendar with its wrapper, a child picker and a save button. It also offers static
 * helpers that inflate that layout or bind to a view already inflated from it. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(), and every path ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_calendar. The fields are final
 * and set once in the constructor, so replacing a view in the layout means changing this class and
 * its subclass together.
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

import com.alamkanak.weekview.WeekView;
import com.applikeysolutions.cosmocalendar.view.CalendarView;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.fragment_calendar, the calendar tab.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A LinearLayout distinct from calendarView itself; the subclass maps it to slot 11 and
   * calendarView to slot 12.
   */
  @NonNull
  public final LinearLayout calendarWrapper;

  @NonNull
  public final LinearLayout childChoose;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final LinearLayout monthWrapper;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView toggleCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WeekView weekView;

  /**
   * Parameters run in alphabetical order of field name, not in slot order; subclasses must pass
   * the views in exactly this order, or views of the same type end up swapped.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, ImageView banner, View bannerView, CalendarView calendarView,
      LinearLayout calendarWrapper, LinearLayout childChoose, TextView childName,
      TextView monthTitle, LinearLayout monthWrapper, Button save, TextView toggleCalendar,
      Toolbar toolbar, WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.banner = banner;
    this.bannerView = bannerView;
    this.calendarView = calendarView;
    this.calendarWrapper = calendarWrapper;
    this.childChoose = childChoose;
    this.childName = childName;
    this.monthTitle = monthTitle;
    this.monthWrapper = monthWrapper;
    this.save = save;
    this.toggleCalendar = toggleCalendar;
    this.toolbar = toolbar;
    this.weekView = weekView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it gives layout params; attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_calendar.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
