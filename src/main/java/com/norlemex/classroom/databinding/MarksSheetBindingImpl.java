/*
 * Populates the marks sheet's text views from three variables and from fixed two-line labels built
 * from string resources, tracking what changed in a bit mask. The setters for evaluation, marks
 * value and title set bits 0x1, 0x2 and 0x4, notify observers and request a rebind, and
 * invalidateAll sets 0x8. executeBindings swaps the mask out under the lock, reads the variables
 * once, builds only the strings whose bits are set and then writes them. As a result, the header
 * labels are rebuilt only on a full invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class MarksSheetBindingImpl extends MarksSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views occupy slots 10 to 21 of the 22-slot array; slots 0 to 9 hold the root,
        // the toolbar at 1 and the value-receiving text views at 2 to 9.
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.iv_close_sheet, 11);
        sViewsWithIds.put(R.id.dummy_view, 12);
        sViewsWithIds.put(R.id.view_marks_progress_bar, 13);
        sViewsWithIds.put(R.id.view_marks_progress_text, 14);
        sViewsWithIds.put(R.id.view_marks_content_layout, 15);
        sViewsWithIds.put(R.id.layout_header, 16);
        sViewsWithIds.put(R.id.dummy_view_1, 17);
        sViewsWithIds.put(R.id.layout_marks_recycler_view, 18);
        sViewsWithIds.put(R.id.dummy_view_2, 19);
        sViewsWithIds.put(R.id.layout_total, 20);
        sViewsWithIds.put(R.id.layout_feedback, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView2 to mboundView9 have no id entries, so these private fields are the only handles
     * executeBindings uses to write them.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView5;
    @androidx.annotation.NonNull
    private final TextView mboundView6;
    @androidx.annotation.NonNull
    private final TextView mboundView7;
    @androidx.annotation.NonNull
    private final TextView mboundView8;
    @androidx.annotation.NonNull
    private final TextView mboundView9;

    public MarksSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MarksSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from slot 1, outside the id table; it is exposed through the base
        // field and also receives the title in executeBindings.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.viewToolbarTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this after the all-ones initializer, leaving 0x8 alone;
                // every mask tested in executeBindings includes 0x8, so the first pass writes
                // every bound view and builds the labels.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEvaluation(@androidx.annotation.Nullable com.norlemex.classroom.model.SubjectInfo Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            // Bit 0x1 drives the code, title and slot views through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMarksValue(@androidx.annotation.Nullable java.lang.String MarksValue) {
        this.mMarksValue = MarksValue;
        synchronized(this) {
            // Bit 0x2 drives mboundView9 through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 drives mboundView2 and the toolbar title through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the mask to zero under the lock lets a setter called during this pass set a
        // fresh bit and schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlemex.classroom.model.SubjectInfo evaluation = mEvaluation;
        java.lang.String marksValue = mMarksValue;
        java.lang.String title = mTitle;

        long bindingDirtyFlags = dirtyFlags;
        java.lang.String evaluationSlot = null;
        java.lang.String mboundView4OutOf = null;
        java.lang.String mboundView5Obtained = null;
        java.lang.String evaluationTitle = null;
        java.lang.String evaluationCode = null;
        java.lang.String mboundView3Parameters = null;

        // Example: setEvaluation(null) sets 0x1, and 0x1 & 0x9 is non-zero, but the null check
        // leaves all three strings null, so the code, title and slot views are given null text.
        if ((bindingDirtyFlags & 0x9L) != 0) {



                if (evaluation != null) {
                    // read evaluation.slot
                    evaluationSlot = evaluation.getSlot();
                    // read evaluation.title
                    evaluationTitle = evaluation.getTitle();
                    // read evaluation.code
                    evaluationCode = evaluation.getCode();
                }
        }
        // Each label joins two resource strings with a newline so it spans two lines; none depends
        // on a variable, so only the full-refresh bit 0x8 rebuilds them.
        if ((bindingDirtyFlags & 0x8L) != 0) {

                mboundView3Parameters = mboundView3.getResources().getString(R.string.evaluation) + "\n" + mboundView3.getResources().getString(R.string.parameters);
                mboundView4OutOf = mboundView4.getResources().getString(R.string.marks) + "\n" + mboundView4.getResources().getString(R.string.out_of);
                mboundView5Obtained = mboundView5.getResources().getString(R.string.marks) + "\n" + mboundView5.getResources().getString(R.string.obtained);
        }
        // The marks value is written as given whenever bit 0x2 or 0x8 is set.
        if ((bindingDirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, marksValue);
        }
        if ((bindingDirtyFlags & 0xcL) != 0) {

            // The title goes to both a text view and the toolbar in the same step, so the two
            // never show different titles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            this.viewToolbarTop.setTitle(title);
        }
        if ((bindingDirtyFlags & 0x9L) != 0) {

            // mboundView6, 7 and 8 receive the code, title and slot in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, evaluationCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, evaluationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, evaluationSlot);
        }
        if ((bindingDirtyFlags & 0x8L) != 0) {

            // The labels built above are written only under the same 0x8 test, so the strings are
            // never written while still null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Parameters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4OutOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Obtained);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluation
        flag 1 (0x2L): marksValue
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
