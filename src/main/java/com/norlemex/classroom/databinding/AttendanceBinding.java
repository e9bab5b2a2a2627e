/*
 * Builds the attendance screen from five included layouts: an app bar, two content views, a
 * no-internet view and an empty-state view, each with its own binding. The included bindings are
 * observed local fields, and onFieldChange turns a change in any of them into its own dirty bit,
 * from 0x1 to 0x10. invalidateAll sets 0x20 and invalidates every child, and executeBindings runs
 * each child's pending bindings. hasPendingBindings is true while this mask or any child has work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AttendanceBinding extends MainLayoutBinding {
    /**
     * Includes under the root at index 0: each layout name is placed in the bindings slot listed
     * beside it, so slot 1 holds the app bar and slot 5 the empty view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            6);
    /**
     * No plain views are looked up by id, so the id map stays null.
     */
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0,
            new String[] {"app_bar_layout", "content_attendance", "content_view_attendance", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.app_bar_layout,
                R.layout.content_attendance, R.layout.content_view_attendance,
                R.layout.view_no_internet, R.layout.view_empty});
    }
    private final android.widget.LinearLayout mboundView0;

    public AttendanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttendanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, one per included binding; the empty view in slot 5 is passed
        // before the no-internet view in slot 4, following the base constructor's parameter order.
        super(bindingComponent, root, 5
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (com.norlemex.classroom.databinding.ReportBindingBase) bindings[2]
            , (com.norlemex.classroom.databinding.StudentListBinding) bindings[3]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[5]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding changed; an unknown id returns false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeContentAttendance((com.norlemex.classroom.databinding.ReportBindingBase) object, fieldId);
            case 1 :
                return onChangeViewEmpty((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 2 :
                return onChangeViewNoInternet((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 3 :
                return onChangeAppBarLayout((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeContentViewAttendance((com.norlemex.classroom.databinding.StudentListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentAttendance(com.norlemex.classroom.databinding.ReportBindingBase ContentAttendance, int fieldId) {
        // fieldId 0 is the id reported when a child changes as a whole; only then does this screen
        // set its bit and return true.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.norlemex.classroom.databinding.EmptyMessageBinding ViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(com.norlemex.classroom.databinding.TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentViewAttendance(com.norlemex.classroom.databinding.StudentListBinding ContentViewAttendance, int fieldId) {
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
        // This screen binds no expressions of its own, so the pass clears the mask and then runs
        // each child's pending bindings in turn.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.content);
        executeBindingsOn(this.status);
        executeBindingsOn(this.sidebar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the whole-screen bit, above the five child bits; each child is
                // invalidated too, so all of them refresh on the next pass.
                mDirtyFlags = 0x20L;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.content.invalidateAll();
        this.status.invalidateAll();
        this.sidebar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children one by one and returns at the first that has pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (status.hasPendingBindings()) {
            return true;
        }
        if (sidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
