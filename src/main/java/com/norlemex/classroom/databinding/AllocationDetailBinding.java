/*
 * Binds the allocation detail card layout. The public constructor lets ViewDataBinding.mapBindings
 * collect the card root and 14 id-tagged views into a 15-slot array, and the private constructor
 * hands those slots to AllocationBaseBinding by index. The class declares no variables or observed
 * fields, so its rebind cycle tracks a single dirty bit: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AllocationDetailBinding extends AllocationBaseBinding {
    private final CardView cardRoot;
    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root card, so
     * the ids start at 1 and the array needs 15 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvAllocationDate, 1);
        sViewsWithIds.put(R.id.tvAllocationTime, 2);
        sViewsWithIds.put(R.id.lblSubmission, 3);
        sViewsWithIds.put(R.id.layoutSubmission, 4);
        sViewsWithIds.put(R.id.tvSubmissionDate, 5);
        sViewsWithIds.put(R.id.tvSubmissionTime, 6);
        sViewsWithIds.put(R.id.lblEvalution, 7);
        sViewsWithIds.put(R.id.layoutEvalution, 8);
        sViewsWithIds.put(R.id.tvEvaluationDate, 9);
        sViewsWithIds.put(R.id.tvEvaluationTime, 10);
        sViewsWithIds.put(R.id.layoutAddFaculty, 11);
        sViewsWithIds.put(R.id.btnAddFaculty, 12);
        sViewsWithIds.put(R.id.spAddFaculty, 13);
        sViewsWithIds.put(R.id.edtGroupName, 14);
    }

    public AllocationDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private AllocationDetailBinding(DataBindingComponent dataBindingComponent, View view,
                                    Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, btnAddFaculty comes from slot 12
        // because R.id.btnAddFaculty was put at 12; a mismatch would throw ClassCastException or
        // hand a field the wrong view.
        super(dataBindingComponent, view, 0, (TextView) bindings[12], (EditText) bindings[14],
                (RelativeLayout) bindings[11], (LinearLayout) bindings[8], (LinearLayout) bindings[4],
                (TextView) bindings[7], (TextView) bindings[3], (Spinner) bindings[13],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        invalidateAll();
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. requestRebind schedules executeBindings for a later
            // frame, and that call clears the bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
