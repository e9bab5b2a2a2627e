/*
 * Binds the deviation layout, which has no variables but includes a horizontal recycler layout.
 * mapBindings fills a 14-slot array: the root LinearLayout at 0, the RelativeLayout holding the
 * include at 1, the included binding at 2 and the id'd views at 3 to 13. The included binding is
 * observed as local field 0, so its change of field 0 sets dirty bit 0x1. invalidateAll sets 0x2
 * and also invalidates the include. executeBindings sets no values of its own and only runs the
 * include's pending bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlemex.classroom.R;

public class DeviationBindingImpl extends DeviationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count and must equal the size passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // the horizontal recycler layout is included inside view 1 as binding 2
        sIncludes.setIncludes(1,
                new String[] {"recycler_view_horizontal"},
                new int[] {2},
                new int[] {R.layout.recycler_view_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices the private constructor casts; btnLastHours is 11 and
        // btnTillDate is 10, the reverse of their parameter order.
        sViewsWithIds.put(R.id.layoutEvaluationDeviation, 3);
        sViewsWithIds.put(R.id.txtViewEvaluation, 4);
        sViewsWithIds.put(R.id.txtViewEvaluationDeviation, 5);
        sViewsWithIds.put(R.id.layoutSubmissionDeviation, 6);
        sViewsWithIds.put(R.id.txtViewSubmission, 7);
        sViewsWithIds.put(R.id.txtViewSubmissionDeviation, 8);
        sViewsWithIds.put(R.id.radio_group_deviation, 9);
        sViewsWithIds.put(R.id.btnTillDate, 10);
        sViewsWithIds.put(R.id.btnLastHours, 11);
        sViewsWithIds.put(R.id.tv_noData, 12);
        sViewsWithIds.put(R.id.progressDeviation, 13);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final RelativeLayout deviationContainer;

    public DeviationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.RadioGroup) bindings[9]
                , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviationContainer = (RelativeLayout) bindings[1];
        this.deviationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as pending too, so a dirty child keeps this binding pending even when
        // its own flags are clear.
        if (deviationRecyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views rebind in the same pass as this one.
        deviationRecyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 of the include is handled: it sets bit 0x1 and returns true, telling the
     * base class the change matters. Any other id returns false and sets no bit.
     */
    private boolean onChildFieldChange(RecyclerBaseBinding InnerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed slot, matching the count of 1 given to the base
            // constructor.
            case 0 :
                return onChildFieldChange((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass; the flags read above select no
        // view of this layout.
        executeBindingsOn(deviationRecyclerInclude);
    }
}
