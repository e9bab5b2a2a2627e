/*
 * Binds the leave form for a layout whose root ScrollView contains a LinearLayout that includes
 * the horizontal recycler layout. The public constructor maps sixteen slots and passes them to
 * LeaveApplyBinding. The included binding is the only observed field, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to it after handling this binding's own
 * flags. No view here takes a bound value, so executeBindings only runs the included binding's
 * pending work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class LeaveFormBinding extends LeaveApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots match the count given to mapBindings. The include is declared under slot 1,
        // the LinearLayout, and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"recycler_view_horizontal"},
            new int[] {2},
            new int[] { R.layout.recycler_view_horizontal});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 are the views with ids. The constructor casts each slot to the type
        // LeaveApplyBinding expects, so changing an index here means changing the matching cast as
        // well.
        sViewsWithIds.put(R.id.linearLayoutMain, 3);
        sViewsWithIds.put(R.id.media_card_view, 4);
        sViewsWithIds.put(R.id.spinnerLeaveType, 5);
        sViewsWithIds.put(R.id.imageViewDropDown, 6);
        sViewsWithIds.put(R.id.edtLeaveOther, 7);
        sViewsWithIds.put(R.id.edtLeaveSubject, 8);
        sViewsWithIds.put(R.id.edtLeaveMessage, 9);
        sViewsWithIds.put(R.id.btnFileAttach, 10);
        sViewsWithIds.put(R.id.btnCamera, 11);
        sViewsWithIds.put(R.id.txtViewApprovalHeader, 12);
        sViewsWithIds.put(R.id.relativeLayoutViewPager, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.txtViewNoApprovers, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LeaveFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LeaveFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the included binding, at local field id 0. The
        // root ScrollView at slot 0 becomes scrollView.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.norlemex.classroom.view.SingleSwipableViewPager) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full refresh also reaches its views.
        recyclerViewHorizontal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewHorizontal.hasPendingBindings()) {
            return true;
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
            case 0 :
                // Local field 0 is the included recycler binding registered for observation.
                return onChangeRecyclerViewHorizontal((com.norlemex.classroom.databinding.RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewHorizontal(RecyclerBaseBinding RecyclerViewHorizontal, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id reports no change, so no rebind is queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Runs the included binding's pending work inside this binding's pass instead of waiting
        // for it to run on its own.
        executeBindingsOn(this.recyclerViewHorizontal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
