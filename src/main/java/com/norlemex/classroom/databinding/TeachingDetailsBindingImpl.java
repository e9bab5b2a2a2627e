/*
 * Connects the teaching details base binding to an inflated view tree whose slot 0 is the card
 * view, while a relative layout at slot 1 hosts the three included layouts. The three children are
 * observed as local fields 0 to 2, each with its own dirty bit. invalidateAll, hasPendingBindings
 * and executeBindings all visit the children in the order recycler, empty, no-internet, so the
 * included views rebind together with this one.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class TeachingDetailsBindingImpl extends TeachingDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Nine slots: 0 is the card view, 1 the relative layout, 2 to 4 the includes and 5 to 8
        // the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The includes hang under slot 1 rather than the root; recycler_view takes slot 2,
        // view_no_internet slot 3 and view_empty slot 4.
        includes.setIncludes(1
                , new String[] {"recycler_view", "view_no_internet", "view_empty"}
                , new int[] {2, 3, 4}
                , new int[] {R.layout.recycler_view
                , R.layout.view_no_internet
                , R.layout.view_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llHeader, 5);
        viewIds.put(R.id.tvGrandTotalExperience, 6);
        viewIds.put(R.id.imgAddTeachingDetails, 7);
        viewIds.put(R.id.lineView, 8);
    }
    // views
    private final RelativeLayout rootLayout;

    public TeachingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private TeachingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per child, and cardView comes from slot 0, the view
        // that mapBindings treats as the root.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (RecyclerRefreshBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (EmptyMessageBinding) bindings[4]
            , (TryAgainBaseBinding) bindings[3]
            );
        // The tags of both the card at slot 0 and the layout at slot 1 are cleared before
        // setRootTag.
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 8L, so a first pass is pending once construction
        // ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, and the first one with pending work ends the search
        // with true.
        if (this.recyclerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is bit 3, above the three child bits 0x1, 0x2 and 0x4.
            this.dirtyFlags = 8L;
        }
        this.recyclerLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.noInternetLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeRecyclerLayout(RecyclerRefreshBaseBinding RecyclerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, with flags at 0, a field id 0 change on the recycler child
                        // sets them to 4, and an immediate hasPendingBindings call returns true
                        // from its first check.
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(EmptyMessageBinding NoInternetLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLayout(TryAgainBaseBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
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
        // Local field 0 maps to noInternetLayout, 1 to emptyLayout and 2 to recyclerLayout; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((TryAgainBaseBinding) object, fieldId);
            case 2 :
                return onChangeRecyclerLayout((RecyclerRefreshBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets a change raised during the pass set bits again
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order invalidateAll uses.
        executeBindingsOn(this.recyclerLayout);
        executeBindingsOn(this.emptyLayout);
        executeBindingsOn(this.noInternetLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): recyclerLayout
    flag mapping end*/
}
