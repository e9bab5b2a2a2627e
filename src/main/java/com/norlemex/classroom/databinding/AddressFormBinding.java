/*
 * Builds the form binding from an inflated view tree. A static table gives each view id a slot
 * number, mapBindings fills a 29-element array with the root in slot 0 and the listed views in
 * slots 1 to 28, and the private constructor casts each slot into the matching base-class field.
 * The binding has no variables and observes nothing, so its cycle only tracks a dirty bit.
 * invalidateAll sets that bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public class AddressFormBinding extends AddressFormBaseBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because it is
        // always the root, which here is the ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardFacultyAddress, 1);
        sViewsWithIds.put(R.id.tilBloodGroup, 2);
        sViewsWithIds.put(R.id.edtBloodGroup, 3);
        sViewsWithIds.put(R.id.viewBloodGroupLine, 4);
        sViewsWithIds.put(R.id.tilDiplomaCertificate, 5);
        sViewsWithIds.put(R.id.edtDiplomaCertificate, 6);
        sViewsWithIds.put(R.id.viewDiplomaCertificateLine, 7);
        sViewsWithIds.put(R.id.tilMailingAddress, 8);
        sViewsWithIds.put(R.id.edtMailingAddress, 9);
        sViewsWithIds.put(R.id.viewMailingAddressLine, 10);
        sViewsWithIds.put(R.id.tilState, 11);
        sViewsWithIds.put(R.id.edtState, 12);
        sViewsWithIds.put(R.id.viewStateLine, 13);
        sViewsWithIds.put(R.id.tilCity, 14);
        sViewsWithIds.put(R.id.edtCity, 15);
        sViewsWithIds.put(R.id.viewCityLine, 16);
        sViewsWithIds.put(R.id.tilPinCode, 17);
        sViewsWithIds.put(R.id.edtPinCode, 18);
        sViewsWithIds.put(R.id.viewPinCodeLine, 19);
        sViewsWithIds.put(R.id.tilPermanentAddress, 20);
        sViewsWithIds.put(R.id.edtPermanentAddress, 21);
        sViewsWithIds.put(R.id.viewPermanentAddressLine, 22);
        sViewsWithIds.put(R.id.tilStateEnd, 23);
        sViewsWithIds.put(R.id.edtStateEnd, 24);
        sViewsWithIds.put(R.id.viewStateEndLine, 25);
        sViewsWithIds.put(R.id.rlAddressSaveCancel, 26);
        sViewsWithIds.put(R.id.tvOk, 27);
        sViewsWithIds.put(R.id.tvCancel, 28);
    }

    public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 is the root slot plus the 28 slots in the table. Every slot index used
        // in the private constructor must be below this count, or the array access fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects. For example, slot 1 is the
     * CardView and slot 26 is the RelativeLayout, and slot 28 (tvCancel) is passed before slot 27
     * (tvOk) because the base order is by name.
     */
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (EditText) bindings[3]
                , (EditText) bindings[15]
                , (EditText) bindings[6]
                , (EditText) bindings[9]
                , (EditText) bindings[21]
                , (EditText) bindings[18]
                , (EditText) bindings[12]
                , (EditText) bindings[24]
                , (RelativeLayout) bindings[26]
                , (ScrollView) bindings[0]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[23]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[27]
                , (View) bindings[4]
                , (View) bindings[16]
                , (View) bindings[7]
                , (View) bindings[10]
                , (View) bindings[22]
                , (View) bindings[19]
                , (View) bindings[25]
                , (View) bindings[13]
                );
        // Clears the root's tag that was used while finding views, and setRootTag then stores this
        // binding on the root so the binding can later be fetched from the view.
        this.scrollView.setTag(null);
                setRootTag(root);
        // Runs last so the first rebind happens only after every field is assigned. It also
        // replaces the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, overwriting any other bits.
                mDirtyFlags = 1L;
            }        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock. There are no expressions
        // to evaluate, so a rebind only consumes the pending bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
