/*
 * Binds a layout made only of included layouts: an empty-state include in the root and three
 * includes inside a pager layout. It has no variables of its own; its four change handlers raise
 * one dirty bit each, executeBindings() clears the bits and runs all four include bindings, and
 * invalidateAll() and hasPendingBindings() reach into the same four includes. The bits are never
 * tested one by one, so any change just triggers a pass that reruns every include.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * There is one dirty bit per include, 0x1 to 0x8, set by the onChange methods, plus 0x10 for a
 * full refresh from invalidateAll().
 */
public class InternshipFeedbackBinding extends InternshipFeedbackBaseBinding {

    private static final ViewDataBinding.IncludedLayouts FEEDBACK_INCLUDES;
    private static final SparseIntArray FEEDBACK_VIEWS_WITH_IDS;

    static {
        FEEDBACK_INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Three includes sit inside the view at slot 1 and land in slots 3, 4 and 5; slots 4 and 5
        // use the same mentor-remark layout, so they are two separate bindings of one layout.
        FEEDBACK_INCLUDES.setIncludes(1, new String[]{"view_internship_weekly_feedback_charts", "view_internship_mentor_remark", "view_internship_mentor_remark"}, new int[]{3, 4, 5}, new int[]{R.layout.view_internship_weekly_feedback_charts, R.layout.view_internship_mentor_remark, R.layout.view_internship_mentor_remark});
        // The empty-state include sits in the root view at slot 0 and lands in slot 2.
        FEEDBACK_INCLUDES.setIncludes(0, new String[]{"view_empty"}, new int[]{2}, new int[]{R.layout.view_empty});
        FEEDBACK_VIEWS_WITH_IDS = new SparseIntArray();
        // The only id-only view is stored at slot 6 and cast to NestedScrollView in the
        // constructor.
        FEEDBACK_VIEWS_WITH_IDS.put(R.id.layoutInternshipPager, 6);
    }

    private final RelativeLayout feedbackRoot;
    private final LinearLayout pagerLayout;
    private long dirtyFlags = -1L;

    public InternshipFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root, pager layout, four includes and the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, FEEDBACK_INCLUDES, FEEDBACK_VIEWS_WITH_IDS));
    }

    private InternshipFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 5 becomes feedbackChartsInclude, 4
        // mentorRemarkInclude, 3 the charts binding and 2 the empty binding. The 4 is the local
        // field count, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4, (ExpandableMentorBinding) bindings[5], (ExpandableMentorBinding) bindings[4], (NestedScrollView) bindings[6], (AbstractChartsBinding) bindings[3], (EmptyMessageBinding) bindings[2]);

        // Root and pager layout are kept privately with their tags cleared before the first pass
        // is requested.
        this.feedbackRoot = (RelativeLayout) bindings[0];
        this.feedbackRoot.setTag(null);
        this.pagerLayout = (LinearLayout) bindings[1];
        this.pagerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 casts to the empty binding, 1 and 2 to ExpandableMentorBinding, 3 to the charts
        // binding; an object of another type throws ClassCastException.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBinding((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeMentorRemarkBinding((ExpandableMentorBinding) object, fieldId);
            case 2:
                return onChangeSecondMentorRemarkBinding((ExpandableMentorBinding) object, fieldId);
            case 3:
                return onChangeChartsBinding((AbstractChartsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler counts only fieldId 0, raises its own bit (0x1, 0x2, 0x4 or 0x8) and returns
     * true so a rebind follows; any other field id returns false.
     */
    private boolean onChangeEmptyBinding(EmptyMessageBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMentorRemarkBinding(ExpandableMentorBinding ExpandableMentorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondMentorRemarkBinding(ExpandableMentorBinding ExpandableMentorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChartsBinding(AbstractChartsBinding AbstractChartsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every pass runs all four includes in this order, whichever bits were set.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.feedbackChartsBinding);
        executeBindingsOn(this.mentorRemarkInclude);
        executeBindingsOn(this.feedbackChartsInclude);
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10, replacing any earlier include bits; since executeBindings() tests none of
        // them, nothing is lost.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        emptyBinding.invalidateAll();
        feedbackChartsBinding.invalidateAll();
        mentorRemarkInclude.invalidateAll();
        feedbackChartsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any of the four includes reports pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyBinding.hasPendingBindings()) return true;
        if (feedbackChartsBinding.hasPendingBindings()) return true;
        if (mentorRemarkInclude.hasPendingBindings()) return true;
        if (feedbackChartsInclude.hasPendingBindings()) return true;
        return false;
    }
}
