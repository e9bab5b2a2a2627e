/*
 * Binds the conference details card layout to fields and fills in its required-field hints. The
 * constructor has mapBindings() walk the inflated tree into a 17-slot array. It passes most slots
 * to the superclass, keeps the root card itself and ends with invalidateAll(), which sets dirty
 * bit 0x1 and schedules a rebind. executeBindings() later takes and clears the flags under the
 * object lock. When the bit is set, it writes three hints, each a string resource followed by "*".
 * After construction only invalidateAll() sets that bit, since setVariable() stores nothing and
 * onFieldChange() returns false.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binding for the conference details card. The bindings array has 17 slots. Slots 0 to 3 have no
 * entry in sViewsWithIds: slot 0 is the root card, and slots 1 to 3 are the three input layouts
 * whose hints executeBindings() sets.
 */
public class ConferenceDetailsBinding extends AddConferencePublicationBinding  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 16; mapBindings() stores a view found with one of these ids at
     * that index, and a slot whose id is absent from the tree stays null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etPublicationDetail, 4);
        sViewsWithIds.put(R.id.etOrganizingYear, 5);
        sViewsWithIds.put(R.id.tvYear, 6);
        sViewsWithIds.put(R.id.spYear, 7);
        sViewsWithIds.put(R.id.etOrganizingAuthority, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.rgPublishProcedding, 10);
        sViewsWithIds.put(R.id.rbYes, 11);
        sViewsWithIds.put(R.id.rbNo, 12);
        sViewsWithIds.put(R.id.recycleViewImages, 13);
        sViewsWithIds.put(R.id.btnUpload, 14);
        sViewsWithIds.put(R.id.ivRemove, 15);
        sViewsWithIds.put(R.id.ivAddMore, 16);
    }
    // views
    @NonNull
    private final CardView cardView;

    public ConferenceDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is one more than the highest slot, 16, used in sViewsWithIds and in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ConferenceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable field is registered. Casts are
        // matched to the superclass parameters by position only, so swapping two same-typed slots,
        // such as the TextInputLayouts from slots 3, 1 and 2, would still compile but bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.Spinner) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the root card and the three layouts that get hints in executeBindings().
        this.inputLayoutDetail.setTag(null);
        this.inputLayoutPublishingName.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.inputLayoutYear.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // Called last so that every view field executeBindings() reads is already assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one bit executeBindings() tests. Assigning the bit instead of OR-ing it also drops
     * the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll() until the next executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id without storing it or setting a dirty bit, so no variable
     * can trigger a rebind.
     */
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
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll() that arrives
        // during this pass leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll() the snapshot is 0x1, so 0x1 & 0x1 is non-zero and all
        // three hints are rewritten; a second pass with no new invalidation sees 0 and writes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                    this.inputLayoutDetail.setHint(this.inputLayoutDetail.getResources().getString(R.string.organizingAuthority) + "*");
                    this.inputLayoutPublishingName.setHint(this.inputLayoutPublishingName.getResources().getString(R.string.publication_details_as_per_ieee) + "*");
                    this.inputLayoutYear.setHint(this.inputLayoutYear.getResources().getString(R.string.year_of_organizing) + "*");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
