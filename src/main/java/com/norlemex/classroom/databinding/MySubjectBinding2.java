/*
 * Binds a subject layout that holds a CustomTabLayout, a ViewPager and two included bindings for
 * the no-internet and empty states. The static tables place the two includes under the root at
 * slots 1 and 2, and the id-mapped views at slots 3 to 5 of a six-slot array. The private
 * constructor hands those slots to the parent. Dirty bits 1 and 2 track the included bindings and
 * 4 marks a full invalidation, and every change to mDirtyFlags happens under synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class MySubjectBinding2 extends TabLayoutPagerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at the start, so a pending pass is reported until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the two included bindings are rebound; this binding sets no view of its own.
        executeBindingsOn(viewEmpty);
        executeBindingsOn(viewNoInternet);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 sits above the per-include bits 1 and 2, so a full invalidation is kept apart
                // from a change in one include.
                mDirtyFlags = 4;
        }
        viewEmpty.invalidateAll();
        viewNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeViewNoInternet(EmptyMessageBinding ViewNoInternet, int fieldId) {
        // Only fieldId 0 sets the bit. Any other field id falls through to return false, and no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewEmpty(TryAgainBaseBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the no-internet binding and 1 is the empty binding, matching bits 1 and
        // 2 set in the two handlers. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewNoInternet((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewEmpty((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }

    static {
        // The root at slot 0 includes view_no_internet at slot 1 and view_empty at slot 2. The
        // three id-mapped views take slots 3, 4 and 5, which gives a size of 6.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_no_internet", "view_empty"},
            new int[] {1, 2},
            new int[] {R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_subject_layout, 3);
        sViewsWithIds.put(R.id.tabSubjectLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }


    public MySubjectBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MySubjectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, one for each included binding routed through
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (CustomTabLayout) bindings[4]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            , (ViewPager) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
