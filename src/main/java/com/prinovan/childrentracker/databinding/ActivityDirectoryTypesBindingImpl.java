/*
 * Concrete binding for activity_directory_types. A static table maps five view ids to slots 1 to
 * 5. The constructor walks the tree once into a six-slot array, casts and passes the views to the
 * parent, then tags the root with this binding. Because the layout has no variables or observed
 * fields, invalidateAll, requestRebind and executeBindings only set and clear a pending flag.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityDirectoryTypesBindingImpl extends ActivityDirectoryTypesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids are numbered from 1 because slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.banner_view, 4);
    sViewsWithIds.put(R.id.directory_types_recycler, 5);
  }

  public ActivityDirectoryTypesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: five ids and the root at index 0. mapBindings fills them in one traversal of
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDirectoryTypesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.app_title maps to 2, so bindings[2] becomes appTitle. The root in
    // bindings[0] becomes mainView. A mismatched widget type throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Removes the tag mapBindings read to identify the root view.
    this.mainView.setTag(null);
    // Lets the binding be found from its root view later.
    setRootTag(root);
    // The field initializer set all bits. This narrows the flags to bit 0 and schedules the first
    // pass.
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
        // True until the next executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Ignores both arguments because the layout declares no variables, yet reports true.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags only. No view is updated because nothing is bound.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
