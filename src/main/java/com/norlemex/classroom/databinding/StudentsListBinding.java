/*
 * Binds a students list card from a 14-slot view array. Slot 0 is the card root, slot 1 a
 * LinearLayout holding the horizontal recycler include that fills slot 2, and slots 3 to 13 the
 * id-tagged views, including a spinner, a checkbox, a SearchView and count labels. The views go to
 * AbstractSearchBinding's constructor by position, and this class adds only the root card and a
 * two-bit dirty state. Bit 1 records changes in the observed child binding and bit 2 records
 * invalidateAll. Rebinds, invalidation and the pending check also pass through the inherited
 * searchBarBinding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class StudentsListBinding extends AbstractSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardRoot;
    /**
     * Starts with all bits set; invalidateAll in the constructor then replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // The recycler include sits inside slot 1, and its binding fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"recycler_view_horizontal"}, new int[]{2}, new int[]{R.layout.recycler_view_horizontal});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lnrlytStudents, 3);
        sViewsWithIds.put(R.id.layout_spinner, 4);
        sViewsWithIds.put(R.id.btnSection, 5);
        sViewsWithIds.put(R.id.spSection, 6);
        sViewsWithIds.put(R.id.chkSelectStudent, 7);
        sViewsWithIds.put(R.id.searchStudnet, 8);
        sViewsWithIds.put(R.id.tvTotal, 9);
        sViewsWithIds.put(R.id.tv_no_result, 10);
        sViewsWithIds.put(R.id.layout_counts, 11);
        sViewsWithIds.put(R.id.tvTotalAllocation, 12);
        sViewsWithIds.put(R.id.btn_sort, 13);
    }

    public StudentsListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private StudentsListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 1 as localFieldCount, the single observed field that onFieldChange handles at
        // localFieldId 0. Slot 1 is cast to LinearLayout and slot 2 to RecyclerBaseBinding.
        super(dataBindingComponent, view, 1, (TextView) bindings[5], (Button) bindings[13], (AppCompatCheckBox) bindings[7], (LinearLayout) bindings[11], (RelativeLayout) bindings[4], (LinearLayout) bindings[1], (RelativeLayout) bindings[3], (RecyclerBaseBinding) bindings[2], (SearchView) bindings[8], (Spinner) bindings[6], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[12]);
        this.thirdLayout.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1 and returns true; other ids are ignored.
     */
    private boolean onChangeRecyclerViewHorizontal(RecyclerBaseBinding recyclerBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false, because only one field is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRecyclerViewHorizontal((RecyclerBaseBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock before the inherited searchBarBinding
            // runs, so bits marked during that call survive for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.searchBarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit, 2, which replaces bit 1. searchBarBinding is then
            // invalidated before a single rebind is scheduled.
            this.mDirtyFlags = 2L;
        }
        this.searchBarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding has bits set or if searchBarBinding reports pending
            // work. The child is asked only after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.searchBarBinding.hasPendingBindings();
    }
}
