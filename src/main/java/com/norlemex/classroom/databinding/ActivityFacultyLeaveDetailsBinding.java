/*
 * Connects the leave details layout to its binding. The static tables say which layouts are
 * included in which container and which plain views have ids. mapBindings fills a 14-slot array
 * from the inflated tree, and the constructor passes those slots to ToolbarScreenBinding.
 * mDirtyFlags keeps one bit per include, one for the title and one for a full refresh; setters and
 * include changes only set bits and ask for a rebind. executeBindings then takes the bits under
 * the lock, writes the title when needed and runs every include.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;

/**
 * Binds activity_faculty_leave_details: a collapsing header, the leave card, its list of files, a
 * message, two action buttons and the empty and no-internet states. The title goes to titleText.
 */
public class ActivityFacultyLeaveDetailsBinding extends ToolbarScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots: 0 to 3 are the root and the three containers, 4 to 8 the included layouts, and
        // 9 to 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1 holds the header as slot 4. Slot 2 holds the leave card and the horizontal list
        // as slots 5 and 6. Slot 3 holds the empty and no-internet views as slots 7 and 8.
        sIncludes.setIncludes(1, new String[]{"view_leave_details_header"}, new int[]{4}, new int[]{R.layout.view_leave_details_header});
        sIncludes.setIncludes(2, new String[]{"card_leave_details", "recycler_view_horizontal"}, new int[]{5, 6}, new int[]{R.layout.card_leave_details, R.layout.recycler_view_horizontal});
        sIncludes.setIncludes(3, new String[]{"view_empty", "view_no_internet"}, new int[]{7, 8}, new int[]{R.layout.view_empty, R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.messageText, 11);
        sViewsWithIds.put(R.id.firstButton, 12);
        sViewsWithIds.put(R.id.secondButton, 13);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityFacultyLeaveDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityFacultyLeaveDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per include, each given a dirty bit from 0x1 to 0x10 in
        // onFieldChange; the slots are cast in the order the superclass constructor expects.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[2]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (AbstractLeaveFileBinding) bindings[5]
                , (FrameLayout) bindings[3]
                , (AbstractToolbarBinding) bindings[4]
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerBaseBinding) bindings[6]
                , (NestedScrollView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (EmptyMessageBinding) bindings[7]
                , (TryAgainBaseBinding) bindings[8]
        );
        // Clears the tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, which executeBindings treats like a title change, so
            // the title is written again.
            mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        leaveFile.invalidateAll();
        listInclude.invalidateAll();
        emptyView.invalidateAll();
        noInternetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (leaveFile.hasPendingBindings()) {
            return true;
        }
        if (listInclude.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the title, and a value that is not a String fails at the cast. Any
        // other id returns false and changes nothing.
        if (9 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // 0x20 marks the title as changed; notifyPropertyChanged tells observers of this
            // binding, and the rebind request lets the next pass write the text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include is a local field; a change to one only marks it for the next pass.
        switch (localFieldId) {
            case 0:
                // Only field id 0 is counted for an include; any other id sets no bit and returns
                // false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        // Local field ids above 4 belong to nothing here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change arriving during the pass
            // sets them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x60 covers the title bit and the full-refresh bit. After invalidateAll the flags are
        // 0x40, 0x40 & 0x60 is nonzero, and the title is written. A change in one include only,
        // say 0x4, leaves the title alone.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        // Every include is run on every pass, whatever bits were set here.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(leaveFile);
        executeBindingsOn(listInclude);
        executeBindingsOn(emptyView);
        executeBindingsOn(noInternetView);
    }
}
