/*
 * Gives typed access to the views of the activity_child_activity_card layout. Each view with an id
 * is held in a final field, and the root LinearLayout is held as well. The static inflate methods
 * inflate that layout, and the bind methods wrap a tree that is already inflated. Both return the
 * concrete subclass that the data binding library picks for the layout, so callers read widgets
 * from the fields instead of calling findViewById.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;

/**
 * Callers get instances from the static inflate and bind methods below, not from the protected
 * constructor. The subclass supplies the view lookup.
 */
public abstract class ActivityChildActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final RecyclerView activitiesRecycler;

  @NonNull
  public final Button addActivity;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout dreamWrapper;

  @NonNull
  public final LinearLayout feedingWrapper;

  @NonNull
  public final ImageView icDream;

  @NonNull
  public final ImageView icDream1;

  @NonNull
  public final ImageView icFeeding;

  @NonNull
  public final ImageView icFeeding1;

  @NonNull
  public final ImageView icWakefulness;

  @NonNull
  public final ImageView icWakefulness1;

  @NonNull
  public final LinearLayout mainFragmentChild;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDream;

  @NonNull
  public final TextView tvFeeding;

  @NonNull
  public final TextView tvWakefulness;

  @NonNull
  public final LinearLayout wakeWrapper;

  /**
   * Receives views the subclass has already found in the inflated tree and stores them as they
   * are. _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * shown passes zero.
   */
  protected ActivityChildActivityCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptBtn, RecyclerView activitiesRecycler, Button addActivity,
      TextView appTitle, ImageView banner, LinearLayout dreamWrapper, LinearLayout feedingWrapper,
      ImageView icDream, ImageView icDream1, ImageView icFeeding, ImageView icFeeding1,
      ImageView icWakefulness, ImageView icWakefulness1, LinearLayout mainFragmentChild,
      Toolbar toolbar, TextView tvDream, TextView tvFeeding, TextView tvWakefulness,
      LinearLayout wakeWrapper) {
    // Lets the base class keep the root view and the binding component before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.activitiesRecycler = activitiesRecycler;
    this.addActivity = addActivity;
    this.appTitle = appTitle;
    this.banner = banner;
    this.dreamWrapper = dreamWrapper;
    this.feedingWrapper = feedingWrapper;
    this.icDream = icDream;
    this.icDream1 = icDream1;
    this.icFeeding = icFeeding;
    this.icFeeding1 = icFeeding1;
    this.icWakefulness = icWakefulness;
    this.icWakefulness1 = icWakefulness1;
    this.mainFragmentChild = mainFragmentChild;
    this.toolbar = toolbar;
    this.tvDream = tvDream;
    this.tvFeeding = tvFeeding;
    this.tvWakefulness = tvWakefulness;
    this.wakeWrapper = wakeWrapper;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the new tree is added to root.
   * With false, root only supplies layout parameters for the top view.
   */
  @NonNull
  public static ActivityChildActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_child_activity_card and builds its binding in one step. component
    // becomes the binding component and may be null.
    return ViewDataBinding.<ActivityChildActivityCardBinding>inflateInternal(inflater, R.layout.activity_child_activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChildActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the single-argument overload above.
    return ViewDataBinding.<ActivityChildActivityCardBinding>inflateInternal(inflater, R.layout.activity_child_activity_card, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example one set as an activity's
   * content view.
   */
  public static ActivityChildActivityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildActivityCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching subclass. The result is cast to this
    // type, so the view must come from activity_child_activity_card.
    return (ActivityChildActivityCardBinding)bind(component, view, R.layout.activity_child_activity_card);
  }
}
