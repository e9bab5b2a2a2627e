/*
 * Concrete binding for a sort options panel of eight radio buttons in four pairs, each after a
 * label, along with a title, a divider and two group layouts. It maps 17 slots, the root
 * RelativeLayout at 0 and sixteen children, passes them to SortOptionsBinding in that class's
 * parameter order and invalidates once. Nothing is bound from data: setVariable accepts every id
 * without storing it, onFieldChange returns false and executeBindings just clears dirtyFlags under
 * the instance lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class SortOptionsBindingImpl2 extends SortOptionsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slots follow this order; the title is 1 and the divider 2, so the children span slots 1
        // to 16.
        viewIdsMap.put(R.id.sortTitle, 1);
        viewIdsMap.put(R.id.viewDiv, 2);
        // The group layouts sit at slots 3 and 10, each followed in the map by its labels and
        // radio buttons.
        viewIdsMap.put(R.id.layout_group1, 3);
        viewIdsMap.put(R.id.tvAllocatedOn, 4);
        viewIdsMap.put(R.id.rb_allocated_latest_first, 5);
        viewIdsMap.put(R.id.rb_allocated_latest_last, 6);
        viewIdsMap.put(R.id.tvSubDeadline, 7);
        viewIdsMap.put(R.id.rb_deadline_latest_first, 8);
        viewIdsMap.put(R.id.rb_deadline_latest_last, 9);
        viewIdsMap.put(R.id.layout_group2, 10);
        viewIdsMap.put(R.id.tvSubject, 11);
        viewIdsMap.put(R.id.rb_subject_a_z, 12);
        viewIdsMap.put(R.id.rb_subject_z_a, 13);
        viewIdsMap.put(R.id.tvLp, 14);
        viewIdsMap.put(R.id.rb_lp_a_z, 15);
        viewIdsMap.put(R.id.rb_lp_z_a, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public SortOptionsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids; an added id here needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdsMap));
    }
    private SortOptionsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes both group layouts first, then the radio buttons with the rb_lp pair
        // (15, 16) ahead of the subject pair (12, 13), then the labels 1, 4, 14, 7, 11 and finally
        // the divider at slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (View) bindings[2]
            );
        // The root is cast to RelativeLayout, so the layout's root element must be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough with no data to track; nonzero means pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing here ends the pending state that invalidateAll started.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
