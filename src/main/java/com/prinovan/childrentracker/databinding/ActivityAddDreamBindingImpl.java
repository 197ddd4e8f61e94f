/*
 * Resolves the views of activity_add_dream into the fields of ActivityAddDreamBinding. A static
 * table maps 18 ids to slots 1 to 18, and mapBindings fills a 19-element array by walking the
 * root. The private constructor casts each slot into the superclass parameter of the matching
 * name, with slot 0 as the root. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only mutable state.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityAddDreamBindingImpl extends ActivityAddDreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are array indices. They must be unique, at least 1 and below 19, and the
        // constructor's indices must agree with them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.app_title, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.time_start, 5);
        sViewsWithIds.put(R.id.time_start_text, 6);
        sViewsWithIds.put(R.id.time_end, 7);
        sViewsWithIds.put(R.id.time_end_text, 8);
        sViewsWithIds.put(R.id.time_difference, 9);
        sViewsWithIds.put(R.id.choose_way_to_sleep, 10);
        sViewsWithIds.put(R.id.way_to_sleep_text, 11);
        sViewsWithIds.put(R.id.choose_way_to_extension, 12);
        sViewsWithIds.put(R.id.way_to_extension_text, 13);
        sViewsWithIds.put(R.id.choose_way_to_prepare, 14);
        sViewsWithIds.put(R.id.way_to_prepare_text, 15);
        sViewsWithIds.put(R.id.feeling_unwell, 16);
        sViewsWithIds.put(R.id.nipple, 17);
        // Example: add_sleep_diary maps to the top slot, 18, and bindings[18] becomes the first
        // constructor argument, addSleepDiary.
        sViewsWithIds.put(R.id.add_sleep_diary, 18);
    }

    public ActivityAddDreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 table ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddDreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters; for example, the ninth argument, mainView, is
        // bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout's tag on the root before setRootTag stores this binding on it.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag starts with all bits set, until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, as there are no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with 0 local fields, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
