/*
 * Writes the subtitle variable into tvPage and keeps the included app bar binding in step. Three
 * dirty bits share one long: 0x1 when the app bar reports a change, 0x2 when setSubtitle runs, and
 * 0x4 after invalidateAll. executeBindings rewrites the text only when 0x2 or 0x4 is set. On every
 * pass it also lets the app bar rebind itself.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.CustomViewPager;

public class PagerBindingImpl extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots: 0 is the root, 1 is tvPage found by its tag, 2 is the app bar include, and 3
        // to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allocation_view_pager, 3);
        sViewsWithIds.put(R.id.layout_indicator, 4);
        sViewsWithIds.put(R.id.btn_previous, 5);
        sViewsWithIds.put(R.id.indicator_1, 6);
        sViewsWithIds.put(R.id.indicator_2, 7);
        sViewsWithIds.put(R.id.indicator_3, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }

    private final RelativeLayout rlRoot;
    private long mDirtyFlags;

    public PagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields: the app bar binding, which onFieldChange sees
        // as id 0.
        super(bindingComponent, root, 1

                , (CustomViewPager) bindings[3]
                , (AppBarLayoutBinding) bindings[2]
                , (Button) bindings[9]
                , (Button) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[1]

        );
        this.mDirtyFlags = -1L;
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        // tvPage is the one child bound by an expression, so its tag is cleared along with the
        // root's.
        this.tvPage.setTag(null);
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
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes the next pass write the subtitle, because executeBindings tests 0x6.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeAppBarLayout(AppBarLayoutBinding AppBarLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 27 must match the id that setSubtitle notifies. Other ids return false, and a non-String
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        // Stored before bit 0x2 is set, so the scheduled pass reads the new subtitle.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        // Example: after only an app bar change the flags are 0x1, and 0x1 & 0x6 is 0, so tvPage
        // is left alone. After setSubtitle they include 0x2, and the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvPage, subtitle);
        }
        // Runs on every pass so the app bar applies its own pending changes in the same frame.
        executeBindingsOn(appBar);
    }
}
