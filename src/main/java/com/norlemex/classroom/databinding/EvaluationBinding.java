/*
 * Writes a title and a subtitle string into two text views and exposes the other evaluation views
 * as plain handles. Each setter stores its string, sets a dirty bit under the lock and requests a
 * rebind. executeBindings then takes and clears the bits, and it updates only the texts whose own
 * bit or the full-refresh bit is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class EvaluationBinding extends EvaluationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 3 to 6 are found by view id; slots 0 to 2 are not listed here, so mapBindings
        // finds them by their binding tags.
        VIEW_IDS.put(R.id.appBarLayout, 3);
        VIEW_IDS.put(R.id.evaluationToolbar, 4);
        VIEW_IDS.put(R.id.evaluationTabLayout, 5);
        VIEW_IDS.put(R.id.viewpagerEvaluation, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks the title, 0x2 the subtitle and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public EvaluationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private EvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (CustomTabLayout) bindings[5]
                , (Toolbar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ViewPager) bindings[6])
                ;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so that the first bind writes both texts even if no setter runs.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending title or subtitle bit, but 0x4 lies inside both
            // masks in executeBindings, so both texts are still updated.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 140 and 105 map to the same setters that notify with those ids; any other id returns
        // false.
        if (140 == variableId) {
            setTitle((String) variable);
        } else if (105 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x6 is the subtitle bit plus the full-refresh bit, and 0x5 is the title bit plus the
        // full-refresh bit. After setTitle alone the flags are 0x1: 0x1 & 0x6 is 0, so the
        // subtitle is skipped, and 0x1 & 0x5 is 1, so the title is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
