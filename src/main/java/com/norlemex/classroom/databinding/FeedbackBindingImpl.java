/*
 * Wires the weekly feedback layout by having mapBindings resolve two include groups and eight
 * id-mapped views into a 16-slot array. The first group hangs off the root (no-internet and empty
 * views), and the second off the inner LinearLayout (a charts view and two remark views). The
 * title is the only variable: setTitle marks bit 0x20, and executeBindings writes the
 * WeeklyFeedBack string, a dash and the title into the header TextView. Each nested binding has
 * its own dirty bit, and invalidateAll, hasPendingBindings and executeBindings all fan out to the
 * five children.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class FeedbackBindingImpl extends FeedbackBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // The sixteen slots are: root 0, header text 1, inner layout 2, includes 3 to 7, and id
        // views 8 to 15.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(
            0, new String[]{"view_no_internet", "view_empty"},
            new int[]{3, 4},
            new int[]{R.layout.view_no_internet, R.layout.view_empty});
        // Index 2 hosts three includes, and the same remark layout is inflated twice. Slot 6
        // becomes remarkLayout and slot 7 becomes timeLayout in the constructor.
        includes.setIncludes(
                2, new String[]{"view_internship_weekly_feedback_charts", "view_internship_mentor_remark", "view_internship_mentor_remark"},
                new int[]{5, 6, 7},
                new int[]{R.layout.view_internship_weekly_feedback_charts, R.layout.view_internship_mentor_remark, R.layout.view_internship_mentor_remark});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.imgClose, 9);
        sViewsWithIds.put(R.id.layoutInternshipPager, 10);
        sViewsWithIds.put(R.id.llPublishControls, 11);
        sViewsWithIds.put(R.id.ll_sendFeedback, 12);
        sViewsWithIds.put(R.id.llSendRemark, 13);
        sViewsWithIds.put(R.id.edtTextRemark, 14);
        sViewsWithIds.put(R.id.imgSend, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per nested binding, matching cases 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.norlemex.classroom.databinding.ExpandableMentorBinding) bindings[7]
            , (com.norlemex.classroom.databinding.ExpandableMentorBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.norlemex.classroom.databinding.AbstractChartsBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[4]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[3]
            );
        // Clears the tags on the root, the inner layout and the header text, then setRootTag
        // attaches this binding to the root.
        this.feedbackRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and it falls inside the 0x60 mask in
                // executeBindings, so the header is rewritten even if no title was set. With a
                // null title, Java string concatenation appends the text null.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated before requestRebind so that each has pending work when
        // this binding's pass calls executeBindingsOn on it.
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        chartsInclude.invalidateAll();
        remarkLayout.invalidateAll();
        timeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, under the lock, and then each child in turn; the first
        // child with pending work returns true.
        if (timeLayout.hasPendingBindings()) {
            return true;
        }
        if (remarkLayout.hasPendingBindings()) {
            return true;
        }
        if (chartsInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps any invalidate-all or child bits that are already pending.
            mDirtyFlags |= 0x20L;
        }
        // 131 is the variable id also tested in setVariable, so observers of this binding's title
        // property are told of the change.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching state.
        if (131 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to children: 0 emptyView, 1 timeLayout, 2 noInternetView, 3
        // remarkLayout, 4 chartsInclude. Each handler sets that child's bit, 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeTimeLayout((com.norlemex.classroom.databinding.ExpandableMentorBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetView((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 3 :
                return onChangeRemarkLayout((com.norlemex.classroom.databinding.ExpandableMentorBinding) object, fieldId);
            case 4 :
                return onChangeChartsInclude((com.norlemex.classroom.databinding.AbstractChartsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.norlemex.classroom.databinding.EmptyMessageBinding EmptyView, int fieldId) {
        // fieldId 0 is the all-properties change, and only it marks the bit. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeLayout(com.norlemex.classroom.databinding.ExpandableMentorBinding TimeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(com.norlemex.classroom.databinding.TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkLayout(com.norlemex.classroom.databinding.ExpandableMentorBinding RemarkLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartsInclude(com.norlemex.classroom.databinding.AbstractChartsBinding ChartsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        java.lang.String Title = mTitle;
        java.lang.String titleTextValue = null;
        // The 0x60 mask joins the title bit 0x20 and the invalidate-all bit 0x40, so child bits
        // 0x1 to 0x10 alone never touch the header. Example: after setTitle("Week 3") on an idle
        // binding the flags are 0x20, so the text becomes the WeeklyFeedBack string followed by "
        // - Week 3".
        if ((dirtyFlags & 0x60L) != 0) {
            titleTextValue = ((mboundView1.getResources().getString(R.string.WeeklyFeedBack)) + (" - "))  + (Title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleTextValue);
        }
        // After the header, each child runs its own pending bindings, in the same order they were
        // invalidated.
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
        executeBindingsOn(chartsInclude);
        executeBindingsOn(remarkLayout);
        executeBindingsOn(timeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyView
        flag 1 (0x2L): TimeLayout
        flag 2 (0x4L): NoInternetView
        flag 3 (0x8L): RemarkLayout
        flag 4 (0x10L): ChartsInclude
        flag 5 (0x20L): Title
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
