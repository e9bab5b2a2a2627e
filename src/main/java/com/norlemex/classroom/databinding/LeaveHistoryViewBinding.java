/*
 * Writes a LeaveHistory record into four text views of the leave history card. Slots 0 to 4 come
 * from binding tags and slots 5 to 9 from the id map below. Bit 0x1 is set when a record is
 * assigned and bit 0x2 by invalidateAll, and either one makes executeBindings rebuild all four
 * texts. The record is stored but not observed, so edits inside it appear only after
 * setLeaveHistory or invalidateAll is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;

public class LeaveHistoryViewBinding extends LeaveHistoryBinding2 {

    private static final IncludedLayouts emptyBinding = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgBullet, 5);
        viewIdMap.put(R.id.layoutHeader, 6);
        viewIdMap.put(R.id.ivEdit, 7);
        viewIdMap.put(R.id.ivPoke, 8);
        viewIdMap.put(R.id.ivNextIcon, 9);
    }

    private long dirtyFlags = -1;

    public LeaveHistoryViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, emptyBinding, viewIdMap));
    }

    private LeaveHistoryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take slots 0, 5, 7, 9, 8, 6, 3, 2, 1 and 4 in parameter order. No local
        // fields are observed.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.cardView.setTag(null);
        this.daysText.setTag(null);
        this.groupText.setTag(null);
        this.classText.setTag(null);
        this.subjectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the text pass even when no record has been set; the labels are then
            // built from null values.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding accepts. It matches the id passed to
        // notifyPropertyChanged in setLeaveHistory.
        if (3 == variableId) {
            setLeaveHistory((LeaveHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLeaveHistory(LeaveHistory leaveHistory) {
        // There is no updateRegistration call here, so onFieldChange never sees this record.
        this.leaveHistory = leaveHistory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaveHistory leaveHistory = this.leaveHistory;

        String classNameLabel = null;
        String sectionLabel = null;
        String subjectsLabel = null;
        String dayNameLabel = null;
        String groupNameLabel = null;
        // Both bits fall under the 0x3 mask, so a new record or an invalidation recomputes every
        // label.
        if ((dirtyFlags & 0x3L) != 0) {
            if (leaveHistory != null) {
                dayNameLabel = leaveHistory.getDays();
                groupNameLabel = leaveHistory.getGroup();
                classNameLabel = leaveHistory.getClassName();
                subjectsLabel = leaveHistory.getSubjects();
                sectionLabel = leaveHistory.getSection();
            }

            // String concatenation turns a null value into the text "null". With no record, the
            // days line becomes the days resource string, then " : ", then "null".
            dayNameLabel = daysText.getResources().getString(R.string.days) + " : " + dayNameLabel;
            subjectsLabel = subjectText.getResources().getString(R.string.subjects) + " : " + subjectsLabel;
            // For example, group "A" and section "2" give "A | 2"; if either value is missing,
            // that side reads "null".
            groupNameLabel = groupNameLabel + " | " + sectionLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.daysText, dayNameLabel);
            TextViewBindingAdapter.setText(this.groupText, groupNameLabel);
            // classText gets the class name unchanged, so its text is set to null when there is no
            // record.
            TextViewBindingAdapter.setText(this.classText, classNameLabel);
            TextViewBindingAdapter.setText(this.subjectText, subjectsLabel);
        }
    }
}
