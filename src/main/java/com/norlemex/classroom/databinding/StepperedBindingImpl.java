/*
 * Writes the subtitle variable into tvSubtitle and keeps the included app bar binding in step.
 * Three bits share mDirtyFlags: 0x1 when the app bar reports a change, 0x2 when setSubtitle runs,
 * and 0x4 after invalidateAll. executeBindings writes the text only when 0x2 or 0x4 is set, then
 * always lets the app bar rebind. Until the first pass runs, hasPendingBindings reports true from
 * the own flags or from the app bar.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.StepperedViewpager;

public class StepperedBindingImpl extends StepperedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: 0 is the root, 1 is tvSubtitle found by its tag, 2 is the app bar include, and
        // 3 is the pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout",}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_lp_pager, 3);
    }

    private final RelativeLayout rlRoot;
    private long mDirtyFlags;

    public StepperedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StepperedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field, the app bar binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1

                , (AppBarLayoutBinding) bindings[2]
                , (StepperedViewpager) bindings[3]
                , (TextView) bindings[1]

        );
        this.mDirtyFlags = -1L;
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        // tvSubtitle is the only child bound by an expression, so its tag is cleared with the
        // root's.
        this.tvSubtitle.setTag(null);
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
            // The app bar is invalidated as well, so both rebind in the same pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 84 is the id that setSubtitle also passes to notifyPropertyChanged. Any other id returns
        // false.
        if (84 == variableId) {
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
        notifyPropertyChanged(84);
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
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero. The text
        // is therefore written even if setSubtitle was never called, using the null subtitle.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
        // Runs on every pass, including one triggered only by an app bar change (0x1).
        executeBindingsOn(appBar);
    }
}
