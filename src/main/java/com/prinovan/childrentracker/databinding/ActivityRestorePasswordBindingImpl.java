/*
 * Maps the restore form's inflated tree into a fifteen-slot array and casts the slots into the
 * base class's fourteen view fields, keeping the root LinearLayout in a private field.
 * Construction clears the root's tag, attaches this binding to the root and leaves the dirty flag
 * at 1, so one rebind is pending. No variables or observable fields are bound, so executeBindings
 * only resets the flag.
 */
package com.prinovan.childrentracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovan.childrentracker.R;

public class ActivityRestorePasswordBindingImpl extends ActivityRestorePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 14 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_text, 1);
    sViewsWithIds.put(R.id.email_layout, 2);
    sViewsWithIds.put(R.id.et_mail, 3);
    sViewsWithIds.put(R.id.code_text, 4);
    sViewsWithIds.put(R.id.code_layout, 5);
    sViewsWithIds.put(R.id.et_code, 6);
    sViewsWithIds.put(R.id.psw_text, 7);
    sViewsWithIds.put(R.id.psw_layout, 8);
    sViewsWithIds.put(R.id.et_psw, 9);
    sViewsWithIds.put(R.id.conf_psw_text, 10);
    sViewsWithIds.put(R.id.conf_psw_layout, 11);
    sViewsWithIds.put(R.id.et_conf_psw, 12);
    sViewsWithIds.put(R.id.send_again, 13);
    sViewsWithIds.put(R.id.send_restore, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRestorePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 = root at 0 plus fourteen ids at 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityRestorePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes its views alphabetically, so the indexes jump: codeLayout is slot
    // 5, etConfPsw slot 12, etMail slot 3 and sendRestore slot 14. A wrong index fails the cast or
    // binds the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Button) bindings[14]
        );
    // Throws ClassCastException if the root is not a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough: hasPendingBindings treats any nonzero value as a rebind being due.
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
      // Stores nothing and reports every id as set.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the pending state; nothing else happens on a rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
