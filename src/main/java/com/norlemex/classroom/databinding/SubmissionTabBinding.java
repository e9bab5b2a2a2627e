/*
 * Binds a tabbed screen whose CoordinatorLayout root contains three included layouts. Those
 * layouts are a no-internet view, an empty-message view and a bottom-sheet evaluation binding,
 * inflated into slots 1 to 3. The binding has no variables of its own. Its dirty bits only record
 * that a child changed, and every pass delegates to the children. invalidateAll resets this
 * binding and all three children, hasPendingBindings asks each child in turn, and executeBindings
 * runs the children's pending bindings in a fixed order.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class SubmissionTabBinding extends AppBarTabBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under slot 0, the root. Their layout names, slot numbers and layout
        // resources are listed in the same order, so index i of each array describes one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty", "bottom_sheet_evaluation_marks"}, new int[]{1, 2, 3}, new int[]{R.layout.view_no_internet, R.layout.view_empty, R.layout.bottom_sheet_evaluation_marks});
        // Plain views in slots 4 to 8, after the three include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.submissionTabLayout, 5);
        sViewsWithIds.put(R.id.viewpagerSubmission, 6);
        sViewsWithIds.put(R.id.btnShowMarksBottomsheet, 7);
        sViewsWithIds.put(R.id.tvMarksButton, 8);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public SubmissionTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, three includes and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubmissionTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one per child binding, as handled in onFieldChange.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[4]
                , (FrameLayout) bindings[7]
                , (EvaluationFragmentBinding) bindings[3]
                , (CustomTabLayout) bindings[5]
                , (TextView) bindings[8]
                , (EmptyMessageBinding) bindings[2]
                , (TryAgainBaseBinding) bindings[1]
                , (ViewPager) bindings[6]
                );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only the root needs its lookup tag cleared; the other views were found by id or by
        // include.
        this.coordinatorLayout.setTag(null);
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
            if (viewNoInternet.hasPendingBindings()) {
                return true;
            }
            if (viewEmpty.hasPendingBindings()) {
                return true;
            }
            if (bottomSheetEvaluationMarks.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is bit 0x8, above the three child bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 8L;
            }
            // Each child is invalidated as well, so a full refresh here also rebuilds every
            // included layout.
            viewNoInternet.invalidateAll();
            viewEmpty.invalidateAll();
            bottomSheetEvaluationMarks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids run in the reverse of slot order: 0 is the bottom sheet (slot 3), 1 is
        // the empty view (slot 2) and 2 is the no-internet view (slot 1).
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetEvaluation((EvaluationFragmentBinding) object, fieldId);
            case 1 :
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 2 :
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetEvaluation(EvaluationFragmentBinding bottomSheetEvaluation, int fieldId) {
        // Only property id 0 on a child sets this binding's bit. Any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }            return true;
        }
        return false;
    }
    private boolean onChangeViewEmpty(EmptyMessageBinding viewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(TryAgainBaseBinding viewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and reset, but no bit selects any work; each child decides for
        // itself what to rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings now, in the order no-internet, empty,
        // bottom sheet.
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
        executeBindingsOn(bottomSheetEvaluationMarks);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
