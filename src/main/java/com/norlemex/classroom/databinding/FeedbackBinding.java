/*
 * Binds a feedback layout that stores no variables and mainly coordinates four included bindings.
 * Dirty bits 0x1 to 0x8 record the changes those children report through onFieldChange, and 0x40
 * marks a full refresh. executeBindings clears the bits and then runs each child's pending
 * bindings in a fixed order. hasPendingBindings reports true if this binding or any of its
 * children still has work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.CustomStepView;

public class FeedbackBinding extends FeedbackBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 2, the content layout, holds the faculty card and empty views at slots 4 and 5.
        // Slot 1, the inner root, holds the app bar and no-internet views at slots 3 and 6.
        // mapBindings fills those slots with the bindings of the listed included layouts.
        INCLUDES.setIncludes(2,
                new String[]{"view_feedback_faculty_details_card", "view_empty"},
                new int[]{4, 5},
                new int[]{R.layout.view_feedback_faculty_details_card, R.layout.view_empty});
        INCLUDES.setIncludes(1,
                new String[]{"app_bar_layout", "view_no_internet"},
                new int[]{3, 6},
                new int[]{R.layout.app_bar_layout, R.layout.view_no_internet});
        VIEW_IDS = new SparseIntArray();
        // The pager id fills slot 7, which the constructor casts to CustomStepView.
        VIEW_IDS.put(R.id.feedback_questions_pager, 7);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout contentRoot;
    private long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, one for each included binding handled in onFieldChange.
        super(bindingComponent, root, 4
                , (CustomStepView) bindings[7]
                , (AppBarLayoutBinding) bindings[3]
                , (FacultyDetailsCardBinding) bindings[4]
                , (RelativeLayout) bindings[2]
                , (EmptyMessageBinding) bindings[5]
                , (TryAgainBaseBinding) bindings[6])
                ;
        // Clears the binding tags of the three layouts that mapBindings found by tag rather than
        // by id.
        this.contentLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentRoot = (RelativeLayout) bindings[1];
        this.contentRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; each child is invalidated separately below so that
            // its own views rebind too.
            mDirtyFlags = 0x40L;
        }
        appBarBinding.invalidateAll();
        facultyCardBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked as well, because their dirty state is kept in their own flags
        // and not in mDirtyFlags.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (facultyCardBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarBinding(AppBarLayoutBinding AppBarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit; any other id returns false, and no rebind is requested.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmptyBinding(EmptyMessageBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFacultyCardBinding(FacultyDetailsCardBinding FacultyCardBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNoInternetBinding(TryAgainBaseBinding noInternetBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to the app bar, empty, faculty card and no-internet children,
        // which set bits 0x1, 0x2, 0x4 and 0x8 respectively; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAppBarBinding((AppBarLayoutBinding) object, fieldId);
            case 1:
                return onChangeEmptyBinding((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeFacultyCardBinding((FacultyDetailsCardBinding) object, fieldId);
            case 3:
                return onChangeNoInternetBinding((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings here, in the order app bar, faculty card,
        // empty, no-internet.
        executeBindingsOn(this.appBarBinding);
        executeBindingsOn(this.facultyCardBinding);
        executeBindingsOn(this.emptyStateBinding);
        executeBindingsOn(this.noInternetBinding);
    }
}
