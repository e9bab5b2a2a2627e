/*
 * Concrete binding that shows a Quota's name and limit on a section card. setSubject stores the
 * quota, sets dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2.
 * executeBindings swaps the flags to zero under the lock. If either bit is set, it writes the name
 * into lpTypeName and the limit, as text, into lpCount. The card root and the two texts come from
 * layout tags, and the container and colour view from ids.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Quota;

public class LearningParameterSubjectSectionBinding extends LearningParameterSubjectBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 and 4; slots 0 to 2 are the card root and the two tag-located texts.
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.viewLpTypeColor, 4);
    }
    private final CardView cardRoot;

    public LearningParameterSubjectSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LearningParameterSubjectSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot position, lpTypeName receives slot 2 and lpCount receives slot 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[4]
                );
        // Only the tag-located views have their tags cleared.
        this.lpTypeName.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.lpCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new subject and bit 0x2 a full rebind; invalidateAll in the constructor
     * replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the subject id is applied; any other id returns false.
        if (121 == variableId) {
            setSubject((Quota) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together, so a setSubject during this pass sets its bit again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subjectLimit = null;
        Quota subject = mSubject;
        java.lang.String lpCountJavaLangStringSubjectLimit = null;
        java.lang.String subjectName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null subject leaves both getter results null. The limit text is still built
                // afterwards, and "" + null yields the string "null", so lpCount shows null while
                // lpTypeName is blanked.
                if (subject != null) {
                    subjectLimit = subject.getLimit();
                    subjectName = subject.getName();
                }
            // Concatenating with "" keeps the limit as text, so a limit of "12" gives "12".
            lpCountJavaLangStringSubjectLimit = ("") + (subjectLimit);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves a view untouched when its text is unchanged, so repeated passes with
            // the same quota do no view work.
            TextViewBindingAdapter.setText(this.lpTypeName, subjectName);
            TextViewBindingAdapter.setText(this.lpCount, lpCountJavaLangStringSubjectLimit);
        }
    }
    @Override
    public void setSubject(Quota Subject) {
        // Stored before the flag is set, so the pass triggered here reads this quota.
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks, then defers the pass.
        notifyPropertyChanged(121);
        super.requestRebind();
    }
}
