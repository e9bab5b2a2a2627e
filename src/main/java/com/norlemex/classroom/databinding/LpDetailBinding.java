/*
 * Binds a CoordinatorLayout detail screen that has no included layouts. Fourteen slots are mapped:
 * 0 is the root, 1 is a title TextView kept private, and 2 to 13 are views found by id and passed
 * to LpDetailBaseBinding. The only bound value is the title label, set from a string resource plus
 * a colon whenever bit 0x1 is dirty. invalidateAll sets that bit, and the constructor calls
 * invalidateAll. There are no observed fields, so only invalidation triggers a rebind.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class LpDetailBinding extends LpDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // No include tags, so there is no include table.
        includedLayouts = null;

        // Slots 2 through 13 come from ids; slot 1 has no id entry and holds the title view read
        // in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 2);
        viewsWithIds.put(R.id.collapseToolbar, 3);
        viewsWithIds.put(R.id.viewLpTypeColor, 4);
        viewsWithIds.put(R.id.layoutLPDetail, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.tvSubject, 7);
        viewsWithIds.put(R.id.tvTopic, 8);
        viewsWithIds.put(R.id.lpType, 9);
        viewsWithIds.put(R.id.ivSubmissionType, 10);
        viewsWithIds.put(R.id.toolbar, 11);
        viewsWithIds.put(R.id.tabLateSubmission, 12);
        viewsWithIds.put(R.id.viewPagerLateSubmission, 13);
    }
    /**
     * Every bit is set initially; invalidateAll narrows the value to 0x1 before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView lpTitleText;

    public LpDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private LpDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, because nothing observable is bound. The arguments follow the base
        // order, so slot 10 (the submission type image) is passed third.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            , (CustomTabLayout) bindings[12]
            , (Toolbar) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[4]
            , (ViewPager) bindings[13]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        // Slot 1 is kept here rather than in the base, because only this class writes its text.
        this.lpTitleText = (TextView) bindings[1]; 
        this.lpTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the single title expression.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no nested bindings to check, so only the own flags matter.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock before the title is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 was set. The label is the resource string followed by a colon, so
        // a resource value of "Title" shows as "Title:". The view's own resources are used, so the
        // current configuration decides the string.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lpTitleText, this.lpTitleText.getResources().getString(R.string.lp_title) + ":");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
