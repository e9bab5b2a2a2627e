/*
 * Concrete binding for the feedback-question card that only locates views and keeps a dirty flag.
 * The constructor fills a nine-slot view array and hands each slot to a typed field of the
 * abstract parent. It stores the CardView root and calls invalidateAll. Because no variable is
 * stored, executeBindings only clears the flag that invalidateAll set. hasPendingBindings reports
 * whether that clear has happened yet.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AddFeedbackQuestionBindingImpl extends AddFeedbackQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root,
        // so the ids here take slots 1 to 8, and the private constructor casts them to the
        // parent's fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facultyAddQuestion, 1);
        sViewsWithIds.put(R.id.spinnerContainer, 2);
        sViewsWithIds.put(R.id.facultySelectCompetency, 3);
        sViewsWithIds.put(R.id.imageViewDropDown, 4);
        sViewsWithIds.put(R.id.llAddDeleteQuestion, 5);
        sViewsWithIds.put(R.id.removeFacultyQuestion, 6);
        sViewsWithIds.put(R.id.addFacultyQuestion, 7);
        sViewsWithIds.put(R.id.viewLpTypeColor, 8);

    }

    public AddFeedbackQuestionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddFeedbackQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (EditText) bindings[1]
                , (Spinner) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[2]
                , (View) bindings[8]
        );
        // Set to all bits first; invalidateAll replaces this with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        this.mRoot = (CardView) bindings[0];
        // Clears the layout tag that mapBindings read from the root card, so the root card's tag
        // is null afterwards.
        this.mRoot.setTag(null);

        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so callers get true even for ids this
        // layout does not use.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and zeroes the flags under the lock; with no views to update, a rebind just
        // ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks the layout dirty. requestRebind then schedules executeBindings,
            // which clears it.
            this.mDirtyFlags = 1;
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
