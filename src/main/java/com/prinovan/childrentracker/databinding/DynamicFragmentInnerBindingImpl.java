/*
 * Fills DynamicFragmentInnerBinding from an eight-slot array that mapBindings builds by matching
 * view ids against the static table, and keeps the root LinearLayout privately. The constructor
 * casts the slots into the parent's seven fields, tags the root and marks the binding dirty. With
 * no variables and no observed fields, a rebind only resets the dirty flag.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class DynamicFragmentInnerBindingImpl extends DynamicFragmentInnerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 7 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.child_name, 2);
    sViewsWithIds.put(R.id.type, 3);
    sViewsWithIds.put(R.id.time_difference, 4);
    sViewsWithIds.put(R.id.trigger_sleep, 5);
    sViewsWithIds.put(R.id.trigger_feed, 6);
    sViewsWithIds.put(R.id.trigger_wake, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DynamicFragmentInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root plus the seven ids in the table; adding an id to the table would need a
    // larger array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DynamicFragmentInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: close is slot 1 but the
    // second argument, and child_name is slot 2 but the first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stands for the whole layout; setting only that bit replaces the all-ones start
        // value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
