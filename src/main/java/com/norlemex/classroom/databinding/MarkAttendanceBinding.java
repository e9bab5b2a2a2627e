/*
 * Shows one ClassroomRecord in the attendance marking layout's text views and keeps them current
 * as the record changes. setViewModel registers the record as observed local field 0. Each later
 * property change reaches onViewModelFieldChange, which sets one dirty bit, and executeBindings
 * then calls only the getters whose bits are set and writes their text views. Bit 0x1 means the
 * record itself changed, 0x800 means a full rebind, and 0x2 to 0x400 stand for one property each,
 * so every view's mask is 0x801 plus its own bit. The mark-all label depends on no property and
 * refreshes only on 0x800.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

public class MarkAttendanceBinding extends ReportBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 19 hold views found by id, slots 0 to 11 hold the root and the tagged views,
        // and the array size is 20.
        sViewsWithIds.put(R.id.imgOverFlow, 12);
        sViewsWithIds.put(R.id.my_appbar_container, 13);
        sViewsWithIds.put(R.id.txtViewLabelSection, 14);
        sViewsWithIds.put(R.id.layoutStudent, 15);
        sViewsWithIds.put(R.id.grpButtons, 16);
        sViewsWithIds.put(R.id.rbPresentSelected, 17);
        sViewsWithIds.put(R.id.rbAbsentSelected, 18);
        sViewsWithIds.put(R.id.students_recycler_view, 19);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.TextView markAllLabel;

    public MarkAttendanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MarkAttendanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (android.widget.RadioGroup) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (TextView) bindings[8]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                );
        // The cleared views are the ones the binding writes to: the root layoutContent, the ten
        // record texts and the mark-all label.
        this.txtViewTitle.setTag(null);
        this.txtViewSubtitle.setTag(null);
        this.txtViewLabel.setTag(null);
        this.txtViewCaption.setTag(null);
        this.layoutContent.setTag(null);
        // The mark-all label is the only written view that the base class does not expose, so it
        // is kept here from slot 11.
        this.markAllLabel = (TextView) bindings[11];
        this.markAllLabel.setTag(null);
        this.txtViewHeading.setTag(null);
        this.txtViewValueOne.setTag(null);
        this.txtViewValueTwo.setTag(null);
        this.txtViewValueThree.setTag(null);
        this.txtViewValueFour.setTag(null);
        this.txtViewFooterOne.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 66 is accepted, and its value is cast to ClassroomRecord, so passing
        // another type under that id throws ClassCastException. Other ids return false and change
        // nothing.
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((ClassroomRecord) object, fieldId);
        }
        return false;
    }
    // Maps a changed view-model property id to its dirty-flag bit
    private boolean onViewModelFieldChange(ClassroomRecord ViewModelObj, int fieldId) {
        // Worked mapping: fieldId 18 sets 0x2, which only the 0x803 mask tests, so it refreshes
        // txtViewValueThree from getDescription. Likewise, 120 reaches txtViewTitle through
        // getRoom, and 31 reaches txtViewHeading through getLocation. fieldId 0 sets the same bit
        // as replacing the record, which refreshes all ten texts. Unknown ids return false and set
        // no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 149: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 118: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 126: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 167: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 120: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClassroomRecord ViewModel) {
        // Stops observing the previous record and observes this one in slot 0, so changes from the
        // old record no longer set bits; a null record leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes every record-backed view call its getter again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable with id 66 changed, then schedules the
        // rebind.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelDuration = null;
        java.lang.String viewModelCategory = null;
        java.lang.String viewModelEndDate = null;
        // The field is read once, after the flags are cleared, so every getter below uses the same
        // record.
        com.norlemex.classroom.model.ClassroomRecord viewModel = this.mViewModel;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelLocation = null;
        java.lang.String viewModelInstructor = null;
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelRoom = null;

        // 0xfff covers all twelve bits, so this holds whenever any bit used by this class is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x803L) != 0) {
                // With a null record each getter is skipped, the string stays null, and the
                // matching text view is set to null.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getEndDate();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getStartDate();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getLocation();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (viewModel != null) {
                    // read viewModel.instructor
                    viewModelInstructor = viewModel.getInstructor();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.room
                    viewModelRoom = viewModel.getRoom();
                }
            }
        }
        // Writes follow the masks used for the reads, so a view is set only when its string was
        // just read. Note that room goes to txtViewTitle, location to txtViewHeading and endDate
        // to txtViewCaption, not to views named after them.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewTitle, viewModelRoom);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewSubtitle, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewLabel, viewModelInstructor);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewCaption, viewModelEndDate);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The label is the mark_all_student_to string followed by " :".
            TextViewBindingAdapter.setText(this.markAllLabel, this.markAllLabel.getResources().getString(R.string.mark_all_student_to)+" :");
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewHeading, viewModelLocation);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // startDate, duration, description and category fill value views one to four in that
            // order, and author fills footer one.
            TextViewBindingAdapter.setText(this.txtViewValueOne, viewModelStartDate);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewValueTwo, viewModelDuration);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewValueThree, viewModelDescription);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewValueFour, viewModelCategory);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.txtViewFooterOne, viewModelAuthor);
        }
    }
}
