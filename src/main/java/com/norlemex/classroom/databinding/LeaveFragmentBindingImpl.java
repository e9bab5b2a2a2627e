/*
 * Creates a LeaveFragmentBinding from an inflated root by mapping 24 slots and casting each into
 * the matching constructor argument: the root, three includes, and twenty views found by id. With
 * no layout variables, the binding loop only tracks the three included layouts. onFieldChange
 * turns a whole-binding change in an include into a dirty bit, and invalidateAll sets a separate
 * whole-layout bit. executeBindings clears the bits under the lock and asks the app bar,
 * no-internet and empty includes, in that order, to run their pending bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class LeaveFragmentBindingImpl extends LeaveFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the three includes fill slots 1 to 3 in the order listed; 24
        // must equal the count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3},
            new int[] {R.layout.app_bar_layout, R.layout.view_no_internet, R.layout.view_empty});
        // Views with ids fill slots 4 to 23; for example R.id.rbApproved goes to slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLeaves, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.cardLeaves, 6);
        sViewsWithIds.put(R.id.pieChartLeaves, 7);
        sViewsWithIds.put(R.id.layoutPieLabel, 8);
        sViewsWithIds.put(R.id.tvLeavePercentage, 9);
        sViewsWithIds.put(R.id.total, 10);
        sViewsWithIds.put(R.id.radioGroupLeaves, 11);
        sViewsWithIds.put(R.id.rbApproved, 12);
        sViewsWithIds.put(R.id.rbPending, 13);
        sViewsWithIds.put(R.id.rbRejected, 14);
        sViewsWithIds.put(R.id.filterLeave, 15);
        sViewsWithIds.put(R.id.radioGroupLeavesUser, 16);
        sViewsWithIds.put(R.id.rbAllApplication, 17);
        sViewsWithIds.put(R.id.rbApprovedByMe, 18);
        sViewsWithIds.put(R.id.rbRejectedByMe, 19);
        sViewsWithIds.put(R.id.noLeavesPresent, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.horizontalScrollView, 22);
        sViewsWithIds.put(R.id.viewPagerCountDotsEvent, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LeaveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills all 24 slots from both tables; the private constructor then
        // only casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LeaveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, matching cases 0 to 2 below. Arguments follow
        // parameter order, not slot order: cardLeaves is passed second but reads slot 6, and
        // viewNoInternet reads slot 2 although it comes after viewEmpty from slot 3.
        super(bindingComponent, root, 3
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[3]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[2]
            , (com.norlemex.classroom.view.WrappableViewPager) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root, then
        // invalidateAll marks everything for the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the whole-layout flag; plain assignment replaces any include bits,
                // since every include is invalidated directly on the next lines.
                mDirtyFlags = 0x8L;
        }
        appBarLayout.invalidateAll();
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handled id maps to one bit (0 to 0x1, 1 to 0x2, 2 to 0x4); ids outside 0 to 2
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty(((com.norlemex.classroom.databinding.EmptyMessageBinding) object), fieldId);
            case 1 :
                return onChangeViewNoInternet(((com.norlemex.classroom.databinding.TryAgainBaseBinding) object), fieldId);
            case 2 :
                return onChangeAppBarLayout(((com.norlemex.classroom.databinding.AppBarLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.norlemex.classroom.databinding.EmptyMessageBinding ViewEmpty, int fieldId) {
        // Only BR._all, a change of the whole included binding, marks the bit and returns true;
        // any specific field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(com.norlemex.classroom.databinding.TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copy and reset happen under one lock, so a change arriving during the rebind sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(appBarLayout);
        ViewDataBinding.executeBindingsOn(viewNoInternet);
        ViewDataBinding.executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewNoInternet
        flag 2 (0x4L): appBarLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
