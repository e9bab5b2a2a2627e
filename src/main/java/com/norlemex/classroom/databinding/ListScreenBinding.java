/*
 * Binds a list screen whose root RelativeLayout includes four layouts: an app bar, a refreshable
 * recycler, a no-internet view and an empty view. It owns no views of its own beyond the root. The
 * four included bindings are observed fields 0 to 3, each mapped to its own dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings walk all four, so refreshing or running
 * this binding also refreshes or runs them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ListScreenBinding extends ContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four includes sit under slot 0, the root. Names and slots pair up in order:
        // app_bar_layout is slot 1, recycler_view 2, view_no_internet 3 and view_empty 4. There
        // are no other views with ids, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout", "recycler_view", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3, 4},
            new int[] { R.layout.app_bar_layout, R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observed fields and the included bindings in the superclass's order: the app
        // bar from slot 1, the recycler from slot 2, then view_empty's EmptyMessageBinding from
        // slot 4 before view_no_internet's TryAgainBaseBinding from slot 3.
        super(bindingComponent, root, 4
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding) bindings[2]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[4]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit and sits above the four per-include bits 0x1 to
                // 0x8.
                mDirtyFlags = 0x10L;
        }
        noteModel.invalidateAll();
        tabModel.invalidateAll();
        sectionModel.invalidateAll();
        tryAgainModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only after this binding's own flags, and the method stops at
        // the first one that is still pending.
        if (noteModel.hasPendingBindings()) {
            return true;
        }
        if (tabModel.hasPendingBindings()) {
            return true;
        }
        if (sectionModel.hasPendingBindings()) {
            return true;
        }
        if (tryAgainModel.hasPendingBindings()) {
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
        // Local field ids map by type: 0 is the RecyclerRefreshBaseBinding, 1 the
        // EmptyMessageBinding, 2 the TryAgainBaseBinding and 3 the AppBarLayoutBinding. Their
        // handlers set bits 0x1, 0x2, 0x4 and 0x8 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseModel((com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetModel((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 2 :
                return onChangeSectionModel((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 3 :
                return onChangeFooterModel((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseModel(RecyclerRefreshBaseBinding CourseModel, int fieldId) {
        // Only field id 0 marks a change; any other id returns false, so no rebind follows. The
        // three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetModel(EmptyMessageBinding NoInternetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionModel(TryAgainBaseBinding SectionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterModel(AppBarLayoutBinding FooterModel, int fieldId) {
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
        // Each included binding is run on every pass, whichever bits were set; executeBindingsOn
        // runs only the work that binding still has pending.
        executeBindingsOn(this.noteModel);
        executeBindingsOn(this.tabModel);
        executeBindingsOn(this.sectionModel);
        executeBindingsOn(this.tryAgainModel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
