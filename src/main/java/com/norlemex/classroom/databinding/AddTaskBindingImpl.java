/*
 * Binds a layout whose root holds two text views built from string resources, plus two included
 * panels inflated from the same remark layout. The setters store a text, set a dirty bit and ask
 * for a rebind. executeBindings later snapshots and clears the bits, rewrites only the text views
 * whose bits are set, then runs both included bindings. Bits: 0x1 and 0x2 track whole-object
 * changes of the two panels, 0x4 the second text, 0x8 the first text and 0x10 a full invalidation.
 * The constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class AddTaskBindingImpl extends SearchFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // There are 23 slots: 0 to 3 hold views with bound text or includes, 4 and 5 hold the two
        // panels, and 6 to 22 hold the views found through viewIdMap. Both includes sit inside the
        // view in slot 2 and use the same layout, so only their slot tells them apart.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        includedLayouts.setIncludes(2,
                new String[]{"view_internship_mentor_remark", "view_internship_mentor_remark"},
                new int[]{4, 5},
                new int[]{R.layout.view_internship_mentor_remark, R.layout.view_internship_mentor_remark});
        // Maps view ids to slots for views that carry no expression; mapBindings finds them by id
        // and stores them at these indexes.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvTopView, 6);
        viewIdMap.put(R.id.imgViewCancel, 7);
        viewIdMap.put(R.id.cardViewContainer, 8);
        viewIdMap.put(R.id.edtTextTask, 9);
        viewIdMap.put(R.id.iv_time, 10);
        viewIdMap.put(R.id.txtViewTime, 11);
        viewIdMap.put(R.id.txtViewHrs, 12);
        viewIdMap.put(R.id.txtViewMin, 13);
        viewIdMap.put(R.id.rvLearning, 14);
        viewIdMap.put(R.id.rl_AddTaskContainer, 15);
        viewIdMap.put(R.id.ivBook, 16);
        viewIdMap.put(R.id.edtTextLearningParameter, 17);
        viewIdMap.put(R.id.imgViewSendTask, 18);
        viewIdMap.put(R.id.txtViewStartTime, 19);
        viewIdMap.put(R.id.txtViewEndTime, 20);
        viewIdMap.put(R.id.txtTimeTaken, 21);
        viewIdMap.put(R.id.btnSave, 22);
    }
    /**
     * Starts with every bit set, and the constructor replaces that value through invalidateAll.
     * Every read and write of it happens inside a block synchronized on this instance.
     */
    private long dirtyBits = -1L;
    @NonNull
    private final LinearLayout remarkContainer;
    @NonNull
    private final TextView learningLabel;

    public AddTaskBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private AddTaskBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange;
        // slot 5 is handed over before slot 4.
        super(bindingComponent, root, 2
                , (ExpandableMentorBinding) bindings[5]
                , (ExpandableMentorBinding) bindings[4]
                , (Button) bindings[22]
                , (CardView) bindings[8]
                , (EditText) bindings[17]
                , (EditText) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[14]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.headerLayout.setTag(null);
        this.remarkContainer = (LinearLayout) bindings[2];
        this.remarkContainer.setTag(null);
        this.learningLabel = (TextView) bindings[3];
        this.learningLabel.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-refresh bit, which executeBindings treats as dirty for both text
        // views, and invalidates the two included bindings so they are redone on the same pass.
        synchronized (this) {
            dirtyBits = 0x10L;
        }
        rightPanel.invalidateAll();
        leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can sit in this binding's bits or in either included binding, so all three
        // are checked.
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeFirstMentorRemark(ExpandableMentorBinding ExpandableMentorBinding, int fieldId) {
        // Only a whole-object change of the first panel sets bit 0x1; any other property id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondMentorRemark(ExpandableMentorBinding ExpandableMentorBinding, int fieldId) {
        // Same rule as for the first panel, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyBits |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        // Stores into the inherited field, marks bit 0x8, notifies listeners of property 124 and
        // schedules a rebind; the view itself is not touched here.
        this.mFirstText = firstText;
        synchronized (this) {
            dirtyBits |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setFirstText((String) variable);
        } else if (86 == variableId) {
            setSecondText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 belongs to the first panel and 1 to the second; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstMentorRemark((ExpandableMentorBinding) object, fieldId);
            case 1 :
                return onChangeSecondMentorRemark((ExpandableMentorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        String secondText = this.mSecondText;
        String firstText = this.mFirstText;
        java.lang.String learningBookValue = null;
        java.lang.String taskReceived = null;
        // Mask 0x14 is the second-text bit plus the full-refresh bit. Example: after only
        // setSecondText("A"), flags are 0x4, so the learning label becomes the learning string, a
        // space and A, while the date text is left alone. A null text is concatenated as the word
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            learningBookValue = learningLabel.getResources().getString(R.string.learning) + " "
                    + secondText;
        }
        // Mask 0x18 is the first-text bit plus the full-refresh bit.
        if ((dirtyFlags & 0x18L) != 0) {
            taskReceived = dateText.getResources().getString(R.string.task) + " "
                    + firstText;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.learningLabel, learningBookValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, taskReceived);
        }
        // Both included bindings run on every pass, whatever flags were set here.
        executeBindingsOn(this.rightPanel);
        executeBindingsOn(this.leftPanel);
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.mSecondText = secondText;
        synchronized (this) {
            dirtyBits |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
}
