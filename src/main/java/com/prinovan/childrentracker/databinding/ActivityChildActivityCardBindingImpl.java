/*
 * Concrete binding for activity_child_activity_card. A static table gives each view id a slot
 * number. The constructor walks the inflated tree once, fills an array of views by those slots and
 * passes them to the parent's fields, then tags the root with this binding. The layout declares no
 * variables and no observed fields. So the dirty-flag cycle binds nothing: invalidateAll sets a
 * bit, requestRebind schedules executeBindings, and executeBindings clears the bit. The cycle only
 * tracks whether a pass is pending.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityChildActivityCardBindingImpl extends ActivityChildActivityCardBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot 0
    // holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.add_activity, 4);
    sViewsWithIds.put(R.id.dream_wrapper, 5);
    sViewsWithIds.put(R.id.ic_dream1, 6);
    sViewsWithIds.put(R.id.ic_dream, 7);
    sViewsWithIds.put(R.id.tv_dream, 8);
    sViewsWithIds.put(R.id.wake_wrapper, 9);
    sViewsWithIds.put(R.id.ic_wakefulness1, 10);
    sViewsWithIds.put(R.id.ic_wakefulness, 11);
    sViewsWithIds.put(R.id.tv_wakefulness, 12);
    sViewsWithIds.put(R.id.feeding_wrapper, 13);
    sViewsWithIds.put(R.id.ic_feeding1, 14);
    sViewsWithIds.put(R.id.ic_feeding, 15);
    sViewsWithIds.put(R.id.tv_feeding, 16);
    sViewsWithIds.put(R.id.accept_btn, 17);
    sViewsWithIds.put(R.id.activities_recycler, 18);
  }

  public ActivityChildActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 19 slots are the 18 ids above plus the root at index 0. mapBindings walks root and
    // stores each view it finds in the slot its id maps to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityChildActivityCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to its widget type and passed in the parent's parameter order. For
    // example, R.id.accept_btn maps to 17, so bindings[17] becomes acceptBtn. A view of another
    // type under that id throws ClassCastException. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        );
    // Clears the tag that mapBindings read on the root to recognise the layout. The field is the
    // root view in bindings[0].
    this.mainFragmentChild.setTag(null);
    // Stores this binding on the root view so it can be found again from the view.
    setRootTag(root);
    // The mDirtyFlags initializer, which sets all bits, runs before this constructor body.
    // invalidateAll then narrows the flags to bit 0 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings, so each sees
    // a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock. It schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout has no variables, so both arguments are ignored, nothing is stored, and true is
      // still returned.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no outside change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags. No expression targets a view, so no view is touched.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
