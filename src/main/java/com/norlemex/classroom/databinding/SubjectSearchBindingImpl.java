/*
 * Binds a subject search screen on top of CardFormBinding2. mapBindings fills eleven slots, taking
 * three included layouts from under the root and a recycler include from under the content layout,
 * and the private constructor passes them to the base class. Four included bindings are observed
 * as local fields 0 to 3, and a change in any of them sets that child's own bit. invalidateAll,
 * hasPendingBindings and executeBindings each visit all four children in the same order, so they
 * rebind along with this binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SubjectSearchBindingImpl extends CardFormBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Eleven slots: 0 is the root, 1 the content layout, 2 to 5 the included bindings and 6 to
        // 10 the views found by id.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The recycler include hangs under the view in slot 1, one level below the other three
        // includes, which sit under the root in slot 0.
        includes.setIncludes(1
                , new String[] {"recycler_view"}
                , new int[] {5}
                , new int[] {R.layout.recycler_view});
        // The three layouts take slots 2, 3 and 4 in the order their names are listed.
        includes.setIncludes(0
                , new String[] {"app_bar_layout", "view_no_internet", "view_empty"}
                , new int[] {2, 3, 4}
                , new int[] {R.layout.app_bar_layout
                , R.layout.view_no_internet
                , R.layout.view_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_no_result, 6);
        viewIds.put(R.id.tvLpSubjectName, 7);
        viewIds.put(R.id.tvLpTitle, 8);
        viewIds.put(R.id.cardViewSearch, 9);
        viewIds.put(R.id.etSearch, 10);
    }
    // views
    private final RelativeLayout rootLayout;

    public SubjectSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private SubjectSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (AppBarLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (RecyclerRefreshBaseBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (EmptyMessageBinding) bindings[4]
            , (TryAgainBaseBinding) bindings[3]
            );
        // contentLayout is filled from slot 1, and its tag is cleared just as the root's is.
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 16L after construction, so a first pass is pending.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked in turn, and the first one with pending work makes this return
        // true without asking the rest.
        if (this.fieldGroup.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetInclude.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16L is bit 4, one above the child bits 0 to 3, so a full invalidation never looks
            // like a single child's change.
            this.dirtyFlags = 16L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds all of
        // them dirty.
        this.fieldGroup.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.noInternetInclude.invalidateAll();
        this.recyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 on the app bar child sets bit 0x2; any other id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeFieldGroup(AppBarLayoutBinding FieldGroup, int fieldId) {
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
    /**
     * Uses the same rule as the other children with bit 0x8. Each child's bit must match both the
     * flag mapping below and its case in onFieldChange.
     */
    private boolean onChangeRecyclerInclude(RecyclerRefreshBaseBinding RecyclerInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoInternetInclude(EmptyMessageBinding NoInternetInclude, int fieldId) {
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
    private boolean onChangeEmptyInclude(TryAgainBaseBinding EmptyInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, a field id 0 change on localFieldId 2 reaches this method,
                        // and ORing 0x4 into flags of 0 leaves them at 4.
                        this.dirtyFlags |= 0x4L;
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
        // Each local field id maps to one child: 0 to noInternetInclude, 1 to fieldGroup, 2 to
        // emptyInclude and 3 to recyclerInclude. Any id above 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetInclude((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeFieldGroup((AppBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEmptyInclude((TryAgainBaseBinding) object, fieldId);
            case 3 :
                return onChangeRecyclerInclude((RecyclerRefreshBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any child runs.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each child's pending bindings run in the same order invalidateAll uses.
        executeBindingsOn(this.fieldGroup);
        executeBindingsOn(this.emptyInclude);
        executeBindingsOn(this.noInternetInclude);
        executeBindingsOn(this.recyclerInclude);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): noInternetInclude
        flag 1 (0x2L): fieldGroup
        flag 2 (0x4L): emptyInclude
        flag 3 (0x8L): recyclerInclude
    flag mapping end*/
}
