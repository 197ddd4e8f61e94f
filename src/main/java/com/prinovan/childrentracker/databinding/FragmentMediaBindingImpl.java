/*
 * Binds the media fragment's layout views to typed fields. The static table gives each view id a
 * slot in an array, `mapBindings` fills that array from the root view, and the private constructor
 * casts each slot into the parent binding's fields. No variables or observed fields are declared,
 * so a binding pass only clears the dirty flag under the object's lock.
 */
package com.prinovan.childrentracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinovan.childrentracker.R;

public class FragmentMediaBindingImpl extends FragmentMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 has no id entry here; it is passed on as the third `LinearLayout` argument, and
        // the constructor later clears `mainView`'s tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.app_title, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.prev, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.mp3_1, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.mp3_2, 9);
        sViewsWithIds.put(R.id.mp3_3, 10);
        sViewsWithIds.put(R.id.mp3_4, 11);
    }

    public FragmentMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 through 11, matching the highest index,
        // 11, in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The tag on `mainView` is cleared, and `setRootTag` then marks `root` as belonging to
        // this binding.
        this.mainView.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit set and schedules a rebind, so one `executeBindings` pass
        // runs after construction.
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
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no variables, no view is updated, and afterwards
            // `hasPendingBindings` returns false until `invalidateAll` runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * `invalidateAll` narrows the value to `0x1`; each access is synchronized on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
