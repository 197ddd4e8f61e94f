/*
 * Fills the way-to-prepare sheet binding from a four-slot array that mapBindings builds from the
 * id table below, and keeps the root LinearLayout privately in slot 0. The constructor passes the
 * slots to the parent, clears the root's tag, stores itself on the root and marks itself dirty.
 * Rebinding has nothing to set, so executeBindings only zeroes the flag.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class FragmentBottomWayToPrepareBindingImpl extends FragmentBottomWayToPrepareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 3 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm, 1);
    sViewsWithIds.put(R.id.way_to_prepare_recycler, 2);
    sViewsWithIds.put(R.id.save, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBottomWayToPrepareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBottomWayToPrepareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the list is slot 2 and save is slot 3, yet save is
    // passed before the list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the fields and the root tag exist before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Zeroing under the lock pairs with the write in invalidateAll, so hasPendingBindings turns
    // false only after this pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
