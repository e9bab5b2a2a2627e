/*
 * Resolves the task detail layout into a 35-slot array and casts each slot into the base class's
 * positional constructor. Slot 0 is the root with the no-internet and empty includes, slot 1 is
 * the task header text, slot 2 is an inner LinearLayout with two mentor remark includes, and slots
 * 7 to 34 hold the id-mapped views. The title is the only variable: setTitle marks bit 0x20, and
 * executeBindings writes the task string, a space and the title into taskText. Each include has
 * its own dirty bit and is invalidated, checked and executed along with this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class TaskDetailBindingImpl extends TaskDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // The 35 slots are: 0 to 2 for bound views, 3 to 6 for includes, and 7 to 34 for id views,
        // so the last id, btnPublish, sits at 34.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        includes.setIncludes(
            0, new String[]{"view_no_internet", "view_empty"},
            new int[]{5, 6},
            new int[]{R.layout.view_no_internet, R.layout.view_empty});
        // Slot 3 becomes mentorRemarkSecond and slot 4 becomes mentorRemarkFirst, as the first two
        // casts in the constructor show.
        includes.setIncludes(
            2, new String[]{"view_internship_mentor_remark", "view_internship_mentor_remark"},
            new int[]{3, 4},
            new int[]{R.layout.view_internship_mentor_remark, R.layout.view_internship_mentor_remark});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTopView, 7);
        sViewsWithIds.put(R.id.imgViewCancel, 8);
        sViewsWithIds.put(R.id.llRemarkContainer, 9);
        sViewsWithIds.put(R.id.imgRemark, 10);
        sViewsWithIds.put(R.id.txtRemark, 11);
        sViewsWithIds.put(R.id.llTimecontainer, 12);
        sViewsWithIds.put(R.id.imgTime, 13);
        sViewsWithIds.put(R.id.txtTimeRequired, 14);
        sViewsWithIds.put(R.id.txtTimeHour, 15);
        sViewsWithIds.put(R.id.txtTimeMinute, 16);
        sViewsWithIds.put(R.id.rvTask, 17);
        sViewsWithIds.put(R.id.llStartTime, 18);
        sViewsWithIds.put(R.id.txtStarttime, 19);
        sViewsWithIds.put(R.id.txtStartTimeValue, 20);
        sViewsWithIds.put(R.id.llEndTime, 21);
        sViewsWithIds.put(R.id.txtEndTime, 22);
        sViewsWithIds.put(R.id.txtEndTimeValue, 23);
        sViewsWithIds.put(R.id.llTimeTaken, 24);
        sViewsWithIds.put(R.id.txtTimeTaken, 25);
        sViewsWithIds.put(R.id.txtTimeTakenValue, 26);
        sViewsWithIds.put(R.id.llPublishControls, 27);
        sViewsWithIds.put(R.id.ll_sendFeedback, 28);
        sViewsWithIds.put(R.id.llSendRemark, 29);
        sViewsWithIds.put(R.id.edtTextRemark, 30);
        sViewsWithIds.put(R.id.imgSend, 31);
        sViewsWithIds.put(R.id.llBottomContainer, 32);
        sViewsWithIds.put(R.id.btnSaveAsDraft, 33);
        sViewsWithIds.put(R.id.btnPublish, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public TaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includes, sViewsWithIds));
    }
    private TaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields, one per include, matching cases 0 to 3 of
        // onFieldChange. The casts follow the base constructor's parameter order, not slot order;
        // for example, bindings[34] is publishButton and bindings[33] is saveAsDraftButton.
        super(bindingComponent, root, 4
            , (com.norlemex.classroom.databinding.ExpandableMentorBinding) bindings[4]
            , (com.norlemex.classroom.databinding.ExpandableMentorBinding) bindings[3]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[33]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[6]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[5]
            );
        // Only the root, the inner layout and the task header have their tags cleared, and
        // executeBindings writes the header.
        this.taskRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.taskText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and it is inside the 0x60 mask, so the header is
                // rewritten even with no title set. A null title is appended as the text null by
                // string concatenation.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated before requestRebind so that each has pending work when
        // executeBindings reaches it.
        mentorRemarkSecond.invalidateAll();
        mentorRemarkFirst.invalidateAll();
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, under the lock, and then each include; the first one with
        // pending work returns true.
        if (mentorRemarkFirst.hasPendingBindings()) {
            return true;
        }
        if (mentorRemarkSecond.hasPendingBindings()) {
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
            // OR-ing keeps any invalidate-all or include bits that are already pending.
            mDirtyFlags |= 0x20L;
        }
        // 124 matches the id tested in setVariable, so observers of this binding's title property
        // are told of the change.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 124 is accepted; any other id returns false without touching state.
        if (124 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includes: 0 mentorRemarkFirst, 1 emptyView, 2 noInternetView, 3
        // mentorRemarkSecond. Each handler sets its own bit, 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeMentorRemarkFirst((com.norlemex.classroom.databinding.ExpandableMentorBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetView((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 3 :
                return onChangeMentorRemarkSecond((com.norlemex.classroom.databinding.ExpandableMentorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMentorRemarkFirst(com.norlemex.classroom.databinding.ExpandableMentorBinding MentorRemarkFirst, int fieldId) {
        // fieldId 0 is the all-properties change. Any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.norlemex.classroom.databinding.EmptyMessageBinding EmptyView, int fieldId) {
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
    private boolean onChangeMentorRemarkSecond(com.norlemex.classroom.databinding.ExpandableMentorBinding MentorRemarkSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String taskTextValue = null;
        // The 0x60 mask covers the title bit 0x20 and the invalidate-all bit 0x40, so include bits
        // alone leave taskText untouched. Example: after setTitle("Lab 2") on an idle binding the
        // flags are 0x20, so taskText becomes the task string followed by " Lab 2".
        if ((dirtyFlags & 0x60L) != 0) {
            taskTextValue = ((taskText.getResources().getString(R.string.task)) + (" "))  + (Title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.taskText, taskTextValue);
        }
        // After the header, each include runs its own pending bindings, in the same order they
        // were invalidated.
        executeBindingsOn(mentorRemarkSecond);
        executeBindingsOn(mentorRemarkFirst);
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MentorRemarkFirst
        flag 1 (0x2L): EmptyView
        flag 2 (0x4L): NoInternetView
        flag 3 (0x8L): MentorRemarkSecond
        flag 5 (0x20L): Title
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
