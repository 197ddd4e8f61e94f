/*
 * Concrete binding for activity_directory. Five view ids get slots 1 to 5 in a static table. The
 * constructor fills a six-slot array by walking the tree once, passes the cast views to the parent
 * and tags the root. With no variables or observed fields, the dirty-flag cycle only records
 * whether a pass is pending and binds nothing.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityDirectoryBindingImpl extends ActivityDirectoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so ids are numbered from 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.banner_view, 4);
    sViewsWithIds.put(R.id.directory_types_recycler, 5);
  }

  public ActivityDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: five ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDirectoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.directory_types_recycler maps to 5, so bindings[5] becomes
    // directoryTypesRecycler, and bindings[0], the root, becomes mainView. A wrong widget type
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Clears the tag mapBindings used to recognise the root.
    this.mainView.setTag(null);
    // Stores this binding on the root so it can be looked up from the view.
    setRootTag(root);
    // Replaces the all-bits initial flags with bit 0 and schedules the first, empty pass.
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
        // Stays true until executeBindings resets the flags under the same lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist, so the value is ignored and true is returned anyway.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flags, since no view has a bound expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
