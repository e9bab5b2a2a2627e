/*
 * Binds a list layout whose relative-layout root includes three child layouts and holds one text
 * view found by id. mapBindings fills a five-slot array, and the private constructor casts it into
 * the inherited fields and ties the root to this binding. Each child signals a whole-binding
 * change through onFieldChange, which ORs that child's bit into the shared flags under lock.
 * executeBindings clears the flags and runs every child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RecyclerNoResultBinding extends AbstractRecyclerNoResultBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bits 0-2: an included binding changed; bit 3: full rebind
    private long mDirtyFlags = -1L;

    
    private final RelativeLayout mRootLayout;
    
    static {
        // There are five slots: the root is slot 0, the three includes inside the root take slots
        // 1 to 3, and tv_no_result takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[]{"recycler_view", "view_no_internet", "view_empty"}, new int[]{1, 2, 3},
            new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_result, 4);
    }
    
    public RecyclerNoResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 must be one more than the highest slot, so the array has room for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerNoResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one observed field per included binding. Casts take slot 1 first, then the text
        // view in slot 4, then slots 3 and 2, matching the base parameter order.
        super(bindingComponent, root, 3
            , (RecyclerRefreshBaseBinding) bindings[1]
            , (TextView) bindings[4]
            , (EmptyMessageBinding) bindings[3]
            , (TryAgainBaseBinding) bindings[2]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone clears any child bits, since the full rebind covers them. Each
                // child is then invalidated as well so that its own views rebind.
                mDirtyFlags = 0x8L;
        }
        recyclerBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked first, then each child in turn, and the first one with pending
        // work answers true.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // fieldId 0 means the whole child binding changed
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the empty, recycler and no-internet children, each with its own
        // bit. For example, a no-internet change with fieldId 0 lands in case 2 and ORs in 0x4,
        // and if the recycler had already set 0x2, the flags become 0x6. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(EmptyMessageBinding ViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        // A nonzero fieldId reports a single property inside the child, not the whole binding, so
        // it sets nothing and requests no rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under lock, so a child change arriving during this pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // The children run in a fixed order through executeBindingsOn, each carrying out its own
        // pending bindings within this pass.
        executeBindingsOn(recyclerBinding);
        executeBindingsOn(noInternetBinding);
        executeBindingsOn(emptyBinding);
    }
}
