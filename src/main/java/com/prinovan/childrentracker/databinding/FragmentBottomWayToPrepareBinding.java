/*
 * Exposes the confirm text, the save button and the RecyclerView of the
 * fragment_bottom_way_to_prepare layout, and provides static entry points that inflate it or bind
 * to a view already inflated from it. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and every one of them ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id, so each returns a binding for this one layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinovan.childrentracker.R;

/**
 * Typed handles for R.layout.fragment_bottom_way_to_prepare, the bottom sheets that list directory entries.
 */
public abstract class FragmentBottomWayToPrepareBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final Button save;

  /**
   * This class sets no adapter or layout manager; both must be set before the list shows any rows.
   */
  @NonNull
  public final RecyclerView wayToPrepareRecycler;

  protected FragmentBottomWayToPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, Button save, RecyclerView wayToPrepareRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.save = save;
    this.wayToPrepareRecycler = wayToPrepareRecycler;
  }

  @NonNull
  public static FragmentBottomWayToPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomWayToPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentBottomWayToPrepareBinding>inflateInternal(inflater, R.layout.fragment_bottom_way_to_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomWayToPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomWayToPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomWayToPrepareBinding>inflateInternal(inflater, R.layout.fragment_bottom_way_to_prepare, null, false, component);
  }

  public static FragmentBottomWayToPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomWayToPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_bottom_way_to_prepare.
    return (FragmentBottomWayToPrepareBinding)bind(component, view, R.layout.fragment_bottom_way_to_prepare);
  }
}
