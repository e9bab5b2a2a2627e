/*
 * Binds a ShareItem to the sub-course card: its name fills the title text, its label fills the
 * action button, and the included form binding is refreshed along with it. State lives in
 * mDirtyFlags. Bit 0x1 marks a change in the included binding, 0x2 a new ShareItem and 0x4 a full
 * invalidation. The setters and invalidateAll raise bits and request a rebind, and executeBindings
 * later takes and clears the bits under the lock before it touches any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ShareItem;
import com.norlemex.classroom.view.ExpandableLayout;

public class CardSubCourseExpandableLayoutBindingImpl extends CardSubCourseExpandableLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; slot 3, the expandable layout, includes card_add_update_sub_course,
        // and that binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[]{"card_add_update_sub_course"}, new int[]{4}, new int[]{R.layout.card_add_update_sub_course});
        sViewsWithIds = new SparseIntArray();
        // The header has only an id, so it is mapped to slot 5 by that id.
        sViewsWithIds.put(R.id.relativeLayoutSubCourseListHeader, 5);
    }

    public CardSubCourseExpandableLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six views or bindings indexed by the
        // slot numbers above; the private constructor unpacks the array by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardSubCourseExpandableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, index 0, which is the included form binding whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (CardFormBinding) bindings[4]
                , (LinearLayout) bindings[0]
                , (ExpandableLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (Button) bindings[1]
        );
        // These views carried binding tags only so mapBindings could find them; the tags are
        // cleared once the views are stored.
        this.subCourseContainer.setTag(null);
        this.expandableLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first pass writes the text views even before setSubCourse
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask that executeBindings uses, so a full invalidation
            // rewrites both text views; the included binding keeps its own flags, so it is
            // invalidated separately.
            mDirtyFlags = 0x4L;
        }
        addUpdateSubCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form also counts, so a caller waiting on this binding waits
        // for the child too.
        if (addUpdateSubCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSubCourse(@Nullable ShareItem SubCourse) {
        this.mSubCourse = SubCourse;
        synchronized (this) {
            // OR keeps bits that are already pending; 0x4 from the constructor plus 0x2 gives 0x6,
            // and one executeBindings pass handles both.
            mDirtyFlags |= 0x2L;
        }
        // Property 114 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 114 is recognised; any other id leaves the ShareItem unchanged and returns
        // false.
        if (114 == variableId) {
            setSubCourse((ShareItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeAddUpdateSubCourse((CardFormBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddUpdateSubCourse(CardFormBinding AddUpdateSubCourse, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls outside the 0x6 mask, so the pass it triggers only runs
                // executeBindingsOn for the child and leaves the title and button text as they
                // are.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits raised by setters during the
            // pass wait for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareItem subCourse = mSubCourse;
        java.lang.String subCourseLabel = null;
        java.lang.String subCourseNames = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null ShareItem leaves both strings null, and they are still written to the views
            // below.
            if (subCourse != null) {
                // read subCourse.label
                subCourseLabel = subCourse.getLabel();
                // read subCourse.name
                subCourseNames = subCourse.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same mask as the read above, so the strings are written only in a pass that
            // just read them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subCourseNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, subCourseLabel);
        }
        // Runs the included form's pending bindings after this card's views, whichever bits were
        // set.
        executeBindingsOn(addUpdateSubCourse);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
