/*
 * Writes a title and a subtitle string into two text views and coordinates four included bindings
 * placed at the root. The setters and the child change callbacks set dirty bits. executeBindings
 * clears them, updates only the texts whose own bit or the full-refresh bit is set, and then runs
 * each child's pending bindings. setVariable routes ids 19 and 67 to the title and subtitle
 * setters.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class SubjectListBinding extends SubjectBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEW_IDS;

    static {
        // All four includes sit under the root at slot 0: the app bar, list, no-internet and empty
        // views at slots 3 to 6.
        INCLUDES.setIncludes(0,
                new String[]{"app_bar_layout", "recycler_view", "view_no_internet", "view_empty"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.app_bar_layout, R.layout.recycler_view, R.layout.view_no_internet,
                        R.layout.view_empty});
        VIEW_IDS = new SparseIntArray();
        // Slots 7 and 8 hold the filter bar and its label; slots 1 and 2, the title and subtitle
        // texts, are found by tag.
        VIEW_IDS.put(R.id.subjectCPBar, 7);
        VIEW_IDS.put(R.id.tvFilter, 8);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 empty, 0x2 list, 0x4 no-internet, 0x8 app bar, 0x10 title, 0x20 subtitle, 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public SubjectListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private SubjectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching the four onFieldChange cases.
        super(bindingComponent, root, 4
                , (AppBarLayoutBinding) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerRefreshBaseBinding) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (EmptyMessageBinding) bindings[6]
                , (TryAgainBaseBinding) bindings[5])
                ;
        // Clears the tags that mapBindings used to find the subtitle, root and title views.
        this.subtitleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Only the flag update is locked, because executeBindings reads and clears the word
            // under the same monitor.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending title or subtitle bit, but 0x40 lies inside both
            // text masks, so both texts are rewritten anyway.
            mDirtyFlags = 0x40L;
        }
        appBarBinding.invalidateAll();
        recyclerBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children keep their own dirty state, so each one is asked in turn after this
        // binding's flags.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarBinding(AppBarLayoutBinding AppBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                // Field id 0 marks the app bar bit and returns true; other ids return false. The
                // handlers below repeat this for the list (0x2), empty (0x1) and no-internet (0x4)
                // bits.
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeRecyclerBinding(RecyclerRefreshBaseBinding RecyclerBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmptyBinding(EmptyMessageBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNoInternetBinding(TryAgainBaseBinding noInternetBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 19 or 67 returns false and changes nothing.
        if (19 == variableId) {
            setTitle((String) variable);
        } else if (67 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n: 0 is the empty view (0x1), 1 the list (0x2), 2 the
        // no-internet view (0x4) and 3 the app bar (0x8).
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBinding((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeRecyclerBinding((RecyclerRefreshBaseBinding) object, fieldId);
            case 2:
                return onChangeNoInternetBinding((TryAgainBaseBinding) object, fieldId);
            case 3:
                return onChangeAppBarBinding((AppBarLayoutBinding) object, fieldId);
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
        String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x60 is the subtitle bit plus the full-refresh bit, and 0x50 is the title bit plus the
        // full-refresh bit. After setSubtitle alone the flags are 0x20: 0x20 & 0x60 is nonzero, so
        // the subtitle is written, while 0x20 & 0x50 is 0, so the title is left alone.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The children run after the texts, in the order app bar, list, no-internet, empty.
        executeBindingsOn(this.appBarBinding);
        executeBindingsOn(this.recyclerBinding);
        executeBindingsOn(this.noInternetBinding);
        executeBindingsOn(this.emptyStateBinding);
    }
}
