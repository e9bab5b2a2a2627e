/*
 * Binds the class participation layout. One mapBindings pass over the root fills a 19-slot array;
 * the private constructor casts each slot to its view type, and the base class stores them. After
 * that, a bit set tracks pending work. invalidateAll marks itself and its three included bindings
 * dirty. onFieldChange sets a child's bit when that child reports a whole-object change.
 * executeBindings clears the bits and runs each child's bindings. Nothing is bound to its own
 * views, so every rebind is passed on to the children.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class ClassParticipantBinding extends ClassParticipantBaseBinding {

    /**
     * These two containers are not exposed by the base class; the constructor clears their tags
     * after mapping.
     */
    private final RelativeLayout rootRelativeLayout;
    private final LinearLayout rootLinearLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    static {
        // Slot 1, a nested linear layout, holds the horizontal list include in slot 4. Slot 0, the
        // root, holds the no-connection and empty-message includes in slots 2 and 3. The order of
        // the setIncludes calls does not matter, because each call names its parent slot.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(1, new String[] {"recycler_view_horizontal"}, new int[] {4}, new int[] {R.layout.recycler_view_horizontal});
        includes.setIncludes(0, new String[] {"view_no_internet", "view_empty"}, new int[] {2, 3}, new int[] {R.layout.view_no_internet, R.layout.view_empty});
        // Views found by id take slots 5 to 18. Each slot number must match the cast at the same
        // index in the private constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutClassParticipant, 5);
        viewIds.put(R.id.cardAttendance, 6);
        viewIds.put(R.id.iBtn_back, 7);
        viewIds.put(R.id.iBtn_forward, 8);
        viewIds.put(R.id.tvCPTitle, 9);
        viewIds.put(R.id.tvOverallScore, 10);
        viewIds.put(R.id.tvOverall, 11);
        viewIds.put(R.id.cardTopBottomAttendance, 12);
        viewIds.put(R.id.toggle_layout, 13);
        viewIds.put(R.id.toggleTopSubjects, 14);
        viewIds.put(R.id.toggleBottomSubjects, 15);
        viewIds.put(R.id.cardTopBottomAttendance1, 16);
        viewIds.put(R.id.listAcademicSubject, 17);
        viewIds.put(R.id.tvNoTopBottom, 18);
    }

    public ClassParticipantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private ClassParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, the first card is slot 6, the back and forward buttons are slots 7 and 8, and
        // the subject list is slot 17.
        super(bindingComponent, root, 3
        , (CardView) bindings[6]
        , (CardView) bindings[12]
        , (CardView) bindings[16]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[8]
        , (NestedScrollView) bindings[5]
        , (RecyclerBaseBinding) bindings[4]
        , (RecyclerView) bindings[17]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[18]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (EmptyMessageBinding) bindings[3]
        , (TryAgainBaseBinding) bindings[2]
        );
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Slot 1 must be a LinearLayout, because the static block makes it the parent slot of the
        // horizontal list include.
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, sitting above the three child bits 0x1, 0x2
                // and 0x4.
                dirtyFlags = 0x8L;
        }
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        recyclerViewHorizontal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Children are checked in the same order they are executed: no-connection, empty message,
        // horizontal list.
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }

        if (viewEmpty.hasPendingBindings()) {
            return true;
        }

        if (recyclerViewHorizontal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 empty message, 1 horizontal list, 2 no-connection prompt. The cast
        // in each case must match the type of the child observed under that id.
        switch (localFieldId) {

            case 0 : {
                return onViewEmptyChanged((EmptyMessageBinding) object, fieldId);
            }
            case 1 : {
                return onRecyclerViewChanged((RecyclerBaseBinding) object, fieldId);
            }
            case 2 : {
                return onViewNoInternetChanged((TryAgainBaseBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewEmptyChanged(EmptyMessageBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecyclerViewChanged(RecyclerBaseBinding RecyclerView, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the list child sets bit 0x2 and returns true so that a
            // rebind follows. Other field ids are ignored.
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
        // The bits are read and zeroed under the lock, so a change reported during this pass marks
        // the binding again for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Delegation order is no-connection, then empty message, then horizontal list.
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
        executeBindingsOn(recyclerViewHorizontal);
    }
}
