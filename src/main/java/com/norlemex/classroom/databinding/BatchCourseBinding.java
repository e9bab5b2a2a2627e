/*
 * Binds the batch-and-course layout. It finds every view in one pass using the static slot tables,
 * hands them to the base class, and then tracks pending work in a bit set. invalidateAll marks
 * itself and its three included bindings dirty and asks for a rebind. When an included binding
 * reports a whole-object change, onFieldChange sets that child's bit. executeBindings clears the
 * bits and runs each child's pending bindings. It binds nothing to its own views, so every rebind
 * is passed on to the children.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class BatchCourseBinding extends BatchCourseBaseBinding {

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Bits of pending work: 0x1 empty-message child, 0x2 list child, 0x4 no-connection child, 0x8
     * full invalidation. The field starts with every bit set, and the constructor's call to
     * invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    static {
        // The slot table is sized 10 to match the array that mapBindings returns. Slot 0, the
        // root, holds the three includes, which land in slots 1, 2 and 3 in the same order as
        // their layout names.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[] {"recycler_view", "view_no_internet", "view_empty"}, new int[] {1, 2, 3}, new int[] {R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        // Views found by id take the fixed slots 4 to 9. The private constructor casts those exact
        // slots, so a slot number changed here must change there as well.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linearLayoutbtnCourse, 4);
        viewIds.put(R.id.btnCourse, 5);
        viewIds.put(R.id.spCourse, 6);
        viewIds.put(R.id.linearLayoutbtnBatch, 7);
        viewIds.put(R.id.btnBatch, 8);
        viewIds.put(R.id.spBatch, 9);
    }

    public BatchCourseBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns a 10-entry array filled by
        // tag and id; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private BatchCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, and matches the
        // ids 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
        , (Button) bindings[8]
        , (Button) bindings[5]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (RecyclerRefreshBaseBinding) bindings[1]
        , (Spinner) bindings[9]
        , (Spinner) bindings[6]
        , (EmptyMessageBinding) bindings[3]
        , (TryAgainBaseBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used during mapping. setRootTag then stores
        // this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, rather than OR-ing it in, replaces whatever bits were set (at
                // first all of them) with the single full-invalidation bit.
                dirtyFlags = 0x8L;
        }
        // The children are invalidated too, because executeBindings here only delegates to them.
        recyclerView.invalidateAll();
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is checked first, then each child in turn, stopping at the first one
            // with work. A parent with no bits set can therefore still report pending bindings
            // from a child.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (recyclerView.hasPendingBindings()) {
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
        // Accepts any id and stores nothing, so this layout holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which included binding reported the change: 0 empty message, 1 list,
        // 2 no connection. Any other id returns false.
        switch (localFieldId) {

            case 0 : {
                return onViewEmptyChanged((EmptyMessageBinding) object, fieldId);
            }
            case 1 : {
                return onRecyclerViewChanged((RecyclerRefreshBaseBinding) object, fieldId);
            }
            case 2 : {
                return onViewNoInternetChanged((TryAgainBaseBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewEmptyChanged(EmptyMessageBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets the child's bit and returns true. Any
            // other field id returns false and asks for no rebind.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecyclerViewChanged(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewNoInternetChanged(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change reported during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children run their pending bindings in this order: list, no-connection prompt, empty
        // message.
        executeBindingsOn(recyclerView);
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
    }
}
