/*
 * Binds the journal publication card and writes four labels. The constructor maps the tree into 19
 * slots and passes 18 to JournalPublicationBindingBase. It keeps the root card privately, clears
 * the tags and calls invalidateAll(). Bit 0x1 then drives executeBindings(). That method writes
 * the text of ilUcgApproved, a plain TextView, through TextViewBindingAdapter.setText, and sets
 * hints on three TextInputLayouts; each value is a string resource with "*" appended.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

/**
 * Binding for the journal publication card. The bindings array has 19 slots. Slots 0 to 4 have no
 * entry in sViewsWithIds: slot 0 is the root card, and slots 1 to 4 are the four views executeBindings()
 * updates.
 */
public class JournalPublicationBinding extends JournalPublicationBindingBase {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 14 view ids to slots 5 to 18; the impact factor layout in slot 12 is found here and
     * gets no hint.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etPublicationDetail, 5);
        sViewsWithIds.put(R.id.etPublishingYear, 6);
        sViewsWithIds.put(R.id.tvYear, 7);
        sViewsWithIds.put(R.id.spYear, 8);
        sViewsWithIds.put(R.id.rgUCGApproved, 9);
        sViewsWithIds.put(R.id.rbYes, 10);
        sViewsWithIds.put(R.id.rbNo, 11);
        sViewsWithIds.put(R.id.ilImpactFactor, 12);
        sViewsWithIds.put(R.id.etImpactFactor, 13);
        sViewsWithIds.put(R.id.etISSN, 14);
        sViewsWithIds.put(R.id.recycleViewImages, 15);
        sViewsWithIds.put(R.id.btnUpload, 16);
        sViewsWithIds.put(R.id.ivRemove, 17);
        sViewsWithIds.put(R.id.ivAddMore, 18);
    }

    // views
    @NonNull
    private final CardView cardView;

    public JournalPublicationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private JournalPublicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Casts are matched to base parameters by position: rbNo takes slot
        // 11 before rbYes takes slot 10, and the TextInputLayouts from slots 12, 1, 4 and 2 could
        // be swapped without a compile error.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.RadioGroup) bindings[9]
                , (android.widget.Spinner) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // Tags are cleared on the root card and on the four views executeBindings() updates.
        this.ilUcgApproved.setTag(null);
        this.inputLayoutPublisherJournal.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tilISSN.setTag(null);
        this.tilPublishingYear.setTag(null);
        // Tags the root view with this binding so looking up the root's binding returns it.
        setRootTag(root);
        // Called last so that every view executeBindings() reads is already assigned.
        invalidateAll();
    }

    /**
     * Assigns bit 0x1, replacing the all-ones start value, then schedules executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll() until the next executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, so no variable marks a dirty bit.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable field is registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so an invalidation that arrives during the pass is kept
        // for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a snapshot of 0x1 passes and all four labels are written; 0 writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // ilUcgApproved is a TextView, so its text is set rather than a hint. The adapter
            // returns without calling setText when the shown text already has the same contents.
            TextViewBindingAdapter.setText(this.ilUcgApproved, this.ilUcgApproved.getResources().getString(R.string.ucgApproved) + "*");
            this.inputLayoutPublisherJournal.setHint(this.inputLayoutPublisherJournal.getResources().getString(R.string.publication_details_as_per_ieee) + "*");
            this.tilISSN.setHint(this.tilISSN.getResources().getString(R.string.strISSN) + "*");
            this.tilPublishingYear.setHint(this.tilPublishingYear.getResources().getString(R.string.year_of_publishing) + "*");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
