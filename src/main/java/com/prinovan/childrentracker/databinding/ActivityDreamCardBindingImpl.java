/*
 * Concrete binding for activity_dream_card. A static table gives seventeen view ids the slots 1 to
 * 17. The constructor walks the inflated tree once into an eighteen-slot array, casts each entry
 * to its widget type for the parent's fields and tags the root. No variables or observed fields
 * exist, so the dirty-flag cycle binds nothing and only reports whether a pass is pending.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityDreamCardBindingImpl extends ActivityDreamCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because no other layout is included.
    sIncludes = null;
    // Slot 0 is the root view, so ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.time_start, 4);
    sViewsWithIds.put(R.id.time_start_text, 5);
    sViewsWithIds.put(R.id.time_end, 6);
    sViewsWithIds.put(R.id.time_end_text, 7);
    sViewsWithIds.put(R.id.time_difference, 8);
    sViewsWithIds.put(R.id.choose_way_to_sleep, 9);
    sViewsWithIds.put(R.id.way_to_sleep_text, 10);
    sViewsWithIds.put(R.id.choose_way_to_extension, 11);
    sViewsWithIds.put(R.id.way_to_extension_text, 12);
    sViewsWithIds.put(R.id.choose_way_to_prepare, 13);
    sViewsWithIds.put(R.id.way_to_prepare_text, 14);
    sViewsWithIds.put(R.id.feeling_unwell, 15);
    sViewsWithIds.put(R.id.nipple, 16);
    sViewsWithIds.put(R.id.add_sleep_diary, 17);
  }

  public ActivityDreamCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: the 17 ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityDreamCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.feeling_unwell maps to 15, so bindings[15] is cast to Switch and becomes
    // feelingUnwell. R.id.time_start maps to 4 and becomes timeStart. A different widget type
    // under an id throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.Switch) bindings[15]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Switch) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag mapBindings used to recognise the root, which is mainView.
    this.mainView.setTag(null);
    // Stores this binding on the root view for later lookup.
    setRootTag(root);
    // Narrows the all-bits initial flags to bit 0 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under this lock so hasPendingBindings and executeBindings see a consistent value.
        mDirtyFlags = 0x1L;
    }
    // Called after releasing the lock. It schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings first runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist, so the arguments are dropped and true is returned.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all this pass does, because no view has a bound expression.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
