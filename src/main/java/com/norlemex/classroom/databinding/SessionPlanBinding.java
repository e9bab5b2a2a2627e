/*
 * Binds the session plan form: a RelativeLayout root with a top bar, a scroll container, text
 * inputs, a spinner, chip groups with auto-complete fields, attach controls and three included
 * horizontal recycler bindings. mapBindings fills a 31-slot array, and the constructor hands out
 * its entries to the base class by type. One dirty-flag word holds a bit per included recycler
 * binding plus a full-invalidation bit, guarded by this object's monitor. invalidateAll,
 * hasPendingBindings and executeBindings act on this binding and then on the three children,
 * topic, outcome and competency, in that order.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public class SessionPlanBinding extends SessionPlanBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes names the slot of the parent view and the slot of the included binding:
        // parent slot 3 holds the include in slot 6, parent slot 1 the include in slot 4, and
        // parent slot 2 the include in slot 5. All three use the same recycler layout.
        sBindingSet = new ViewDataBinding.IncludedLayouts(31);
        sBindingSet.setIncludes(3, new String[] {"recycler_view_horizontal"},
            new int[] {6}, new int[] {R.layout.recycler_view_horizontal});
        sBindingSet.setIncludes(1, new String[] {"recycler_view_horizontal"},
            new int[] {4}, new int[] {R.layout.recycler_view_horizontal});
        sBindingSet.setIncludes(2, new String[] {"recycler_view_horizontal"},
            new int[] {5}, new int[] {R.layout.recycler_view_horizontal});
        // Slots 7 to 30 are views found by id, in the order of these puts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top_bar, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
        sViewsWithIds.put(R.id.dummy_view, 11);
        sViewsWithIds.put(R.id.scrollViewContainer, 12);
        sViewsWithIds.put(R.id.txtlytSessionType, 13);
        sViewsWithIds.put(R.id.edtSessionType, 14);
        sViewsWithIds.put(R.id.btnSessionType, 15);
        sViewsWithIds.put(R.id.spSessionType, 16);
        sViewsWithIds.put(R.id.txtlytTopic, 17);
        sViewsWithIds.put(R.id.edtTopic, 18);
        sViewsWithIds.put(R.id.ilTopicOutcome, 19);
        sViewsWithIds.put(R.id.edtTopicOutcome, 20);
        sViewsWithIds.put(R.id.cgMapSubjectOutcome, 21);
        sViewsWithIds.put(R.id.actvMapSubjectOutcome, 22);
        sViewsWithIds.put(R.id.cgCompetencyMapping, 23);
        sViewsWithIds.put(R.id.actvCompetencyMapping, 24);
        sViewsWithIds.put(R.id.txtlytDuration, 25);
        sViewsWithIds.put(R.id.edtDuration, 26);
        sViewsWithIds.put(R.id.layoutStudentAttach, 27);
        sViewsWithIds.put(R.id.ivAttachStudent, 28);
        sViewsWithIds.put(R.id.layoutFacultyAttach, 29);
        sViewsWithIds.put(R.id.ivAttachFaculty, 30);
    }
    private final LinearLayout rootLayout;

    // Bits 0-2: one per included recycler binding, bit 3: full invalidation
    private long mDirtyFlags = -1L;
    public SessionPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sBindingSet, sViewsWithIds));
    }
    private SessionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included recycler binding. The includes land as follows:
        // competency is slot 6, inside facultyAttachContainer (slot 3); outcome is slot 5, inside
        // studentAttachContainer (slot 2); topic is slot 4, inside rootLayout (slot 1).
        super(bindingComponent, root, 3
            , (AppCompatAutoCompleteTextView) bindings[24]
            , (AppCompatAutoCompleteTextView) bindings[22]
            , (AppCompatTextView) bindings[10]
            , (Button) bindings[15]
            , (ChipGroup) bindings[23]
            , (ChipGroup) bindings[21]
            , (View) bindings[11]
            , (EditText) bindings[26]
            , (EditText) bindings[14]
            , (EditText) bindings[18]
            , (EditText) bindings[20]
            , (TextInputLayout) bindings[19]
            , (ImageView) bindings[30]
            , (ImageView) bindings[28]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[7]
            , (RecyclerBaseBinding) bindings[6]
            , (RecyclerBaseBinding) bindings[5]
            , (RecyclerBaseBinding) bindings[4]
            , (NestedScrollView) bindings[12]
            , (Spinner) bindings[16]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextInputLayout) bindings[25]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[17]
            );
        // These two containers have no entry in sViewsWithIds; they are reached as include
        // parents, so their lookup tags are cleared here.
        this.facultyAttachContainer.setTag(null);
        this.studentAttachContainer.setTag(null);
        // Slot 1 is a LinearLayout kept privately; it is the parent of the topic include.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // rootView is slot 0, the outermost RelativeLayout; its lookup tag is cleared as well.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then topic, outcome and competency; the
        // first pending one returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewTopic.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewOutcome.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewCompetency.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is bit 3. It replaces any child bits, because a full pass reruns every child
                // anyway.
                mDirtyFlags = 8L;
        }
        recyclerViewTopic.invalidateAll();
        recyclerViewOutcome.invalidateAll();
        recyclerViewCompetency.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change from local field 2 goes to onChangeRecyclerViewThree and
        // sets 0x4; fields 0 and 1 set 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerViewOne((RecyclerBaseBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewTwo((RecyclerBaseBinding) object, fieldId);
            case 2 :
                return onChangeRecyclerViewThree((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewOne(RecyclerBaseBinding RecyclerViewOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewTwo(RecyclerBaseBinding RecyclerViewTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewThree(RecyclerBaseBinding RecyclerViewThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes that arrive mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run synchronously here, topic first, then outcome, then
        // competency.
        executeBindingsOn(recyclerViewTopic);
        executeBindingsOn(recyclerViewOutcome);
        executeBindingsOn(recyclerViewCompetency);
    }
}
