/*
 * Resolves the views of activity_add_child into the typed fields of ActivityAddChildBinding. A
 * static table maps 36 view ids to slots 1 to 36, and mapBindings fills a 37-element array by
 * walking the root. The private constructor casts each slot into the matching superclass
 * parameter, with slot 0 as the root. With no variables or observed fields, the only mutable state
 * is a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityAddChildBindingImpl extends ActivityAddChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved, so every view comes from the id table or from slot 0.
        sIncludes = null;
        // Slot numbers are indices into the mapBindings result. Each must be unique and below 37,
        // and the constructor's bindings indices must agree with them.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because index 0 is reserved for the root view.
        sViewsWithIds.put(R.id.sub_main_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.app_title, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.child_name_tv, 6);
        sViewsWithIds.put(R.id.delete_photo, 7);
        sViewsWithIds.put(R.id.child_image, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.choose_gender, 10);
        sViewsWithIds.put(R.id.gender_text, 11);
        sViewsWithIds.put(R.id.bday_text, 12);
        sViewsWithIds.put(R.id.et_normDaytimeSleep, 13);
        sViewsWithIds.put(R.id.tv1, 14);
        sViewsWithIds.put(R.id.et_normDaytimeSleepSum, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.et_normNightSleep, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.et_normWakefulness, 19);
        sViewsWithIds.put(R.id.tv4, 20);
        sViewsWithIds.put(R.id.breastFeeding, 21);
        sViewsWithIds.put(R.id.bottleFeeding, 22);
        // The four views of reminder group 1 take slots 23 to 26; groups 2 and 3 follow in the
        // same pattern at 27 and 31.
        sViewsWithIds.put(R.id.reminder1, 23);
        sViewsWithIds.put(R.id.choose_time1, 24);
        sViewsWithIds.put(R.id.bridge_text1, 25);
        sViewsWithIds.put(R.id.isReminderBridge1Active, 26);
        sViewsWithIds.put(R.id.reminder2, 27);
        sViewsWithIds.put(R.id.choose_time2, 28);
        sViewsWithIds.put(R.id.bridge_text2, 29);
        sViewsWithIds.put(R.id.isReminderBridge2Active, 30);
        sViewsWithIds.put(R.id.reminder3, 31);
        sViewsWithIds.put(R.id.choose_time3, 32);
        sViewsWithIds.put(R.id.bridge_text3, 33);
        sViewsWithIds.put(R.id.isReminderBridge3Active, 34);
        sViewsWithIds.put(R.id.add_reminder, 35);
        // Example: R.id.add_child maps to 36, mapBindings puts that view at bindings[36], and the
        // constructor casts it to Button for the addChild parameter.
        sViewsWithIds.put(R.id.add_child, 36);
    }

    public ActivityAddChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the 36 table ids plus the root. Adding an id means raising this count and
        // extending the constructor's argument list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityAddChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the indices jump
        // around; for example, the second argument, addReminder, is bindings[35]. A wrong index of
        // matching type silently attaches the wrong view, while a mismatched type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[22]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[26]
            , (android.widget.Switch) bindings[30]
            , (android.widget.Switch) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // mainView is bindings[0], the root, so this clears the layout's tag on the root before
        // setRootTag records this binding on it.
        this.mainView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it cannot interleave with executeBindings resetting
                // the flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag starts with all bits set, until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever the id and keeps nothing, because there are no variable fields
            // to receive the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 local fields, so no observable is registered and no change can request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
