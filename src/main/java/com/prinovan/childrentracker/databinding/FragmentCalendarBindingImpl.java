/*
 * Builds the calendar tab binding by matching the inflated tree against the id table below and
 * collecting the views into a fourteen-slot array, with the root in slot 0. The private
 * constructor casts each slot to its type and passes it to the parent in the parent's parameter
 * order. It then keeps the root privately, tags it and requests a first rebind. Since there are no
 * variables or observed fields, that rebind only clears the dirty flag.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 13 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.app_title, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.banner_view, 4);
    sViewsWithIds.put(R.id.child_choose, 5);
    sViewsWithIds.put(R.id.child_name, 6);
    sViewsWithIds.put(R.id.month_wrapper, 7);
    sViewsWithIds.put(R.id.month_title, 8);
    sViewsWithIds.put(R.id.toggle_calendar, 9);
    sViewsWithIds.put(R.id.week_view, 10);
    sViewsWithIds.put(R.id.calendar_wrapper, 11);
    sViewsWithIds.put(R.id.calendar_view, 12);
    sViewsWithIds.put(R.id.save, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root plus the thirteen ids in the table; every slot number used must be below this
    // size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked case: R.id.calendar_view maps to 12, so bindings[12] is cast to CalendarView and
    // becomes the fourth argument, calendarView. R.id.save maps to 13 and becomes the tenth
    // argument, save.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (com.applikeysolutions.cosmocalendar.view.CalendarView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.alamkanak.weekview.WeekView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; it replaces the all-ones start value, so hasPendingBindings
        // stays true until the scheduled pass runs.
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
      // Accepts any id and keeps nothing, because this binding has no variables.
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
