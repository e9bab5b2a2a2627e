/*
 * Binds the lesson plan detail layout, which includes three child layouts (no-internet, empty and
 * app bar) beside 18 directly mapped views. Construction maps 22 slots, passes them to
 * DashboardBinding4 and then invalidates itself and all three children. Each child is tracked as
 * an observable local field: onFieldChange routes a full change of field 0, 1 or 2 to a handler
 * that sets that child's bit in dirtyFlags, and executeBindings clears the flags and runs pending
 * bindings on the children. hasPendingBindings reports true if this binding or any child still has
 * work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class LessonPlanDetailBindingImpl extends DashboardBinding4 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = new IncludedLayouts(22);
        // Slot 0, the root, owns the includes; they take slots 1 to 3 in the order given, with
        // layout tags and layout ids paired by position.
        includedLayouts.setIncludes(0,
                new String[] {"view_no_internet", "view_empty", "app_bar_layout"},
                new int[] {1, 2, 3},
                new int[] {R.layout.view_no_internet, R.layout.view_empty, R.layout.app_bar_layout});
        // Plain views take slots 4 to 21, which with the root and the three includes gives the 22
        // slots.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.fabBGLayout, 4);
        viewIdsMap.put(R.id.clContainer, 5);
        viewIdsMap.put(R.id.llHeader, 6);
        viewIdsMap.put(R.id.txtSubjectName, 7);
        viewIdsMap.put(R.id.expandView, 8);
        viewIdsMap.put(R.id.facultyQuestionExpandView, 9);
        viewIdsMap.put(R.id.txtTopicName, 10);
        viewIdsMap.put(R.id.txtTopicNameValue, 11);
        viewIdsMap.put(R.id.txtSessionValue, 12);
        viewIdsMap.put(R.id.txtSessionNameValue, 13);
        viewIdsMap.put(R.id.rvQuestion, 14);
        viewIdsMap.put(R.id.fabLayoutSave, 15);
        viewIdsMap.put(R.id.fabSave, 16);
        viewIdsMap.put(R.id.fabLayoutEdit, 17);
        viewIdsMap.put(R.id.fabEdit, 18);
        viewIdsMap.put(R.id.fabMore, 19);
        viewIdsMap.put(R.id.txtApplicationStatus, 20);
        viewIdsMap.put(R.id.txtApplicationStatusValue, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public LessonPlanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsMap));
    }
    private LessonPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included child; the slots are reordered to the
        // parent's parameter order, so the app bar include comes from slot 3 and fabEdit from slot
        // 18.
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[5]
            , (AppBarLayoutBinding) bindings[3]
            , (ImageView) bindings[8]
            , (View) bindings[4]
            , (FloatingActionButton) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (FloatingActionButton) bindings[19]
            , (FloatingActionButton) bindings[16]
            , (ExpandableLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the per-child bits 0x1, 0x2 and 0x4, so it marks a full pass
                // pending without claiming any child changed.
                dirtyFlags = 0x8L;
        }
        // Children are invalidated as well, because their own flags decide whether their views are
        // redrawn.
        noInternetLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked in turn, and the first one with pending work ends the check.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the no-internet child, 1 the toolbar and 2 the empty view; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((TryAgainBaseBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((AppBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEmptyViewLayout((EmptyMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(TryAgainBaseBinding NoInternetLayout, int fieldId) {
        // Only a change of every property (BR._all) marks this binding; a single-property change
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already set by the other children until the next
                    // executeBindings clears them.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(AppBarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 belongs to the toolbar child.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewLayout(EmptyMessageBinding EmptyViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 belongs to the empty view child.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving after this point schedule
        // a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the children's pending bindings in a fixed order: no-internet, then empty, then
        // toolbar.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(toolbarLayout);
    }
}
