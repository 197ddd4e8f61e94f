/*
 * Turns an inflated feeding card tree into the base binding's ten view fields: mapBindings fills a
 * ten-slot array and the private constructor casts each slot into place. The root is exposed as
 * the public mainView, so no private root field is kept. A single dirty-flag word, set on
 * construction and by invalidateAll, is the only state. executeBindings only clears it because
 * nothing is bound.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityFeedingCardBindingImpl extends ActivityFeedingCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 9 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.time_start_text, 4);
    sViewsWithIds.put(R.id.time_end_text, 5);
    sViewsWithIds.put(R.id.time_difference, 6);
    sViewsWithIds.put(R.id.choose_feeding_type, 7);
    sViewsWithIds.put(R.id.feeding_type_text, 8);
    sViewsWithIds.put(R.id.add_sleep_diary, 9);
  }

  public ActivityFeedingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 = root at slot 0 plus nine ids at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityFeedingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, so slot 9, add_sleep_diary,
    // comes first and slot 0 goes in as mainView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // mainView is the root, so this clears the root's tag before setRootTag attaches this binding.
    this.mainView.setTag(null);
    setRootTag(root);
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
        // True from construction until the first executeBindings, since the constructor leaves the
        // flag at 1.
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
