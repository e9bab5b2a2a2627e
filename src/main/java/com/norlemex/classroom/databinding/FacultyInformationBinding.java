/*
 * Binds the faculty information screen: a LinearLayout root, an included app bar binding, an
 * included content binding and a stepper view pager, all taken from the array mapBindings fills. A
 * dirty-flag word with one bit per child plus a full-invalidation bit is shared under this
 * object's monitor. invalidateAll and hasPendingBindings check or reset this binding and then each
 * child in turn. executeBindings clears the flags and runs the app bar binding, then the content
 * binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.StepperedViewpager;

public class FacultyInformationBinding extends FacultyInformationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the app bar and content includes placed under
        // slot 0, and 3 is the pager found by id.
        sBindingSet = new ViewDataBinding.IncludedLayouts(4);
        sBindingSet.setIncludes(0, new String[] {"app_bar_layout", "content_faculty_information_view"},
            new int[] {1, 2}, new int[] {R.layout.app_bar_layout, R.layout.content_faculty_information_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFacultyStepperedViewPager, 3);
    }
    private final LinearLayout rootLayout;

    // Bit 0: content binding changed, bit 1: app bar binding changed, bit 2: full invalidation
    private long mDirtyFlags = -1L;
    public FacultyInformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sBindingSet, sViewsWithIds));
    }
    private FacultyInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, numbered differently from the slots: field 0 is the content binding
        // and field 1 the app bar binding.
        super(bindingComponent, root, 2
            , (StepperedViewpager) bindings[3]
            , (AppBarLayoutBinding) bindings[1]
            , (FacultyItemBinding) bindings[2]
            );
        // The root is kept here rather than in the base class; clearing its tag removes the marker
        // the layout used for lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child makes the whole screen pending; the checks stop at the first true.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentFacultyInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is bit 2. It overwrites rather than ORs, so any child bits are dropped,
                // because a full pass covers them.
                mDirtyFlags = 4L;
        }
        appBarLayout.invalidateAll();
        contentFacultyInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change from the content binding arrives as local field 0 with
        // field id 0 and sets 0x1; the same change from the app bar arrives as field 1 and sets
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeContentFacultyInformation((FacultyItemBinding) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentFacultyInformation(FacultyItemBinding ContentFacultyInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(AppBarLayoutBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The app bar binding is run before the content binding.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentFacultyInformation);
    }
}
