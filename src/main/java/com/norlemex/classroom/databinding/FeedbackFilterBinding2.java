/*
 * Maps the nine views of a filter layout into the typed fields of its base class and has nothing
 * to bind. The dirty flags still follow the library's cycle: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears it without touching any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.FeedbackFilterExpandableListItem;

public class FeedbackFilterBinding2 extends FeedbackFilterBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot map for the eight referenced views; slot 0 is the root RelativeLayout, which
        // is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlClose, 1);
        sViewsWithIds.put(R.id.imgCloseBottomSheet, 2);
        sViewsWithIds.put(R.id.btn_reset_filters, 3);
        sViewsWithIds.put(R.id.batch_filter_list, 4);
        sViewsWithIds.put(R.id.semester_filter_list, 5);
        sViewsWithIds.put(R.id.subject_filter_list, 6);
        sViewsWithIds.put(R.id.topicName_filter_list, 7);
        sViewsWithIds.put(R.id.button_apply_filter, 8);
    }

    private long mDirtyFlags = -1;

    public FeedbackFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedbackFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 4 is batch, 3 reset, 8 apply, 2 close, 0 root
        // and 1 the close layout, followed by 5, 6 and 7 for the semester, subject and topic
        // filters.
        super(bindingComponent, root, 0, (FeedbackFilterExpandableListItem) bindings[4], (Button) bindings[3], (Button) bindings[8]
                , (Button) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]
                , (FeedbackFilterExpandableListItem) bindings[5], (FeedbackFilterExpandableListItem) bindings[6]
                , (FeedbackFilterExpandableListItem) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because this binding has no variables
        // to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; it lets hasPendingBindings report false after the
        // first run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
