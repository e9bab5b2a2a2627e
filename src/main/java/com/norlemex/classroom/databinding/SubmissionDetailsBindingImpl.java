/*
 * Binds the submission details layout, whose root LinearLayout at slot 0 includes a no-internet
 * view and an empty view at slots 1 and 2 beside 27 mapped views. Construction maps 30 slots,
 * passes them to LateSubmissionBinding with a local field count of 2, records this binding on the
 * root and invalidates itself and both includes. onFieldChange routes a full change of field 0 or
 * 1 to a handler that ORs in bit 0x1 or 0x2, executeBindings clears the flags and runs pending
 * bindings on the two includes, and hasPendingBindings reports work in this binding or either
 * include.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class SubmissionDetailsBindingImpl extends LateSubmissionBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = new IncludedLayouts(30);
        // Slot 0 owns both includes, which take slots 1 and 2 with their tags and layout ids
        // paired by position.
        includedLayouts.setIncludes(0,
                new String[] {"view_no_internet", "view_empty"},
                new int[] {1, 2},
                new int[] {R.layout.view_no_internet, R.layout.view_empty});
        viewIdsMap = new SparseIntArray();
        // Mapped views start at slot 3 and run to slot 29 in the order listed.
        viewIdsMap.put(R.id.mainContainer, 3);
        viewIdsMap.put(R.id.titleContainer, 4);
        viewIdsMap.put(R.id.subjectName, 5);
        viewIdsMap.put(R.id.lpType, 6);
        viewIdsMap.put(R.id.imgClose, 7);
        viewIdsMap.put(R.id.topicName, 8);
        viewIdsMap.put(R.id.tvAllocationDate, 9);
        viewIdsMap.put(R.id.tvAllocationTime, 10);
        viewIdsMap.put(R.id.lblSubmission, 11);
        viewIdsMap.put(R.id.layoutSubmissionPreviousDateTime, 12);
        viewIdsMap.put(R.id.tvPreviousSubmissionDate, 13);
        viewIdsMap.put(R.id.tvPreviousSubmissionTime, 14);
        viewIdsMap.put(R.id.layoutSubmission, 15);
        viewIdsMap.put(R.id.tvSubmissionDate, 16);
        viewIdsMap.put(R.id.tvSubmissionTime, 17);
        viewIdsMap.put(R.id.lblEvalution, 18);
        viewIdsMap.put(R.id.layoutEvaluationPreviousDateTime, 19);
        viewIdsMap.put(R.id.tvPreviousEvaluationDate, 20);
        viewIdsMap.put(R.id.tvPreviousEvaluationTime, 21);
        viewIdsMap.put(R.id.layoutEvalution, 22);
        viewIdsMap.put(R.id.tvEvaluationDate, 23);
        viewIdsMap.put(R.id.tvEvaluationTime, 24);
        viewIdsMap.put(R.id.layoutAddFaculty, 25);
        viewIdsMap.put(R.id.btnAddFaculty, 26);
        viewIdsMap.put(R.id.spAddFaculty, 27);
        viewIdsMap.put(R.id.edtGroupName, 28);
        viewIdsMap.put(R.id.submitData, 29);
    }
    private long dirtyFlags = -1L;
    public SubmissionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 matches the size given to IncludedLayouts: the root, two includes and 27 mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdsMap));
    }
    private SubmissionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count 2 is one per include; slot 0 is cast to LinearLayout, so the layout's
        // root must be one.
        super(bindingComponent, root, 2
            , (TextView) bindings[26]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[28]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[25]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (Spinner) bindings[27]
            , (TextView) bindings[5]
            , (Button) bindings[29]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            );
        // Clears the mainContainer view's tag before setRootTag records this binding on the root.
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the two per-include bits 0x1 and 0x2.
                dirtyFlags = 0x4L;
        }
        // The includes are invalidated as well so their own passes run on the next rebind.
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags; the first with pending work
        // returns true.
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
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
        // Field 0 goes to onChangeNoInternetView and field 1 to onChangeEmptyView; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetView((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetView(EmptyMessageBinding NoInternetView, int fieldId) {
        // Only BR._all counts; a change to one property leaves the flags as they are and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits combine with OR, so the other include's bit survives until
                    // executeBindings clears it.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(TryAgainBaseBinding EmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is set for field 1.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; later changes set new bits and schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Include passes run no-internet first, then empty.
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
    }
}
