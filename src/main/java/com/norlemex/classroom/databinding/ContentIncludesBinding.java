/*
 * Binds a layout whose root LinearLayout contains four included layouts and keeps those nested
 * bindings in step with it. The constructor maps the root and the four nested bindings into a
 * five-slot array, passes the nested ones to the superclass and then invalidates everything. A
 * whole-object change on any of the four observed local fields marks one dirty bit.
 * executeBindings and invalidateAll pass on to the nested bindings, and hasPendingBindings checks
 * both this object's flags and each nested binding. No variable of its own is bound.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class ContentIncludesBinding extends MergedIncludesBinding {

    /**
     * Include table for the view in slot 0. The four layout names fill slots 1 to 4 of the
     * bindings array in the order listed, each paired with its layout resource.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    static {
        includes = new IncludedLayouts(5);
        includes.setIncludes(0
                , new String[]{"app_bar_layout", "view_no_internet", "view_empty", "view_class_participant"}
                , new int[]{1, 2, 3, 4}
                , new int[]{R.layout.app_bar_layout
                , R.layout.view_no_internet
                , R.layout.view_empty
                , R.layout.view_class_participant
        }
        );
        // No view is located through an id map. Slot 0 and the four included slots account for all
        // five entries.
        viewIdMap = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1;

    public ContentIncludesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ContentIncludesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes follow the include table: 1 is app_bar_layout, 2 is view_no_internet, 3
        // is view_empty and 4 is view_class_participant. The value 4 is the number of observed
        // local fields.
        super(bindingComponent, root, 4
                , (AppBarLayoutBinding) bindings[1]
                , (ParticipantSummaryBinding) bindings[4]
                , (EmptyMessageBinding) bindings[3]
                , (TryAgainBaseBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x10 and invalidates the nested bindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks a bit. Any other field id is reported as
     * unhandled, so no rebind is requested for it.
     */
    private boolean onChangeNoInternet(AppBarLayoutBinding NoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBar(ParticipantSummaryBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParticipant(EmptyMessageBinding Participant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(TryAgainBaseBinding Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1, 1 sets 0x2, 2 sets 0x4 and 3 sets 0x8. An unknown local id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((ParticipantSummaryBinding) object, fieldId);
            case 1:
                return onChangeParticipant((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeEmpty((TryAgainBaseBinding) object, fieldId);
            case 3:
                return onChangeNoInternet((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so a change marked while bindings
            // run is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each nested binding evaluates its own pending changes; the snapshot taken above is not
        // consulted.
        executeBindingsOn(firstInclude);
        executeBindingsOn(fourthInclude);
        executeBindingsOn(thirdInclude);
        executeBindingsOn(secondInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, otherwise they would keep their own clean
        // state and not rebind.
        firstInclude.invalidateAll();
        fourthInclude.invalidateAll();
        thirdInclude.invalidateAll();
        secondInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns at the first pending source: this object's flags first, then the nested
            // bindings in the same order executeBindings uses.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (fourthInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
