/*
 * Binds the attendance layout. A static table says which child slots hold included layouts and
 * which view ids map to which slots, mapBindings fills a 26-slot array from the inflated view
 * tree, and the private constructor casts those slots into the parent's fields. Dirty state lives
 * in one long, mDirtyFlags, guarded by synchronized(this): onFieldChange sets one bit per included
 * binding (1, 2, 4, 8), and invalidateAll sets 16. executeBindings clears the flags and forwards
 * to the four included bindings, and hasPendingBindings is true while any flag or any included
 * binding is pending.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.R;

public class AttendanceBinding3 extends AbstractAttendanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three container views are kept only so that the constructor can clear their tags;
     * callers cannot reach them.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutBody;
    private final RelativeLayout layoutFooter;
    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flags are read and reset in one synchronized step. A change flagged by another
        // thread after this point is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing in this binding sets a view itself, so the pass only forwards to the included
        // bindings, and each of them clears its own flags.
        executeBindingsOn(this.viewEmpty);
        executeBindingsOn(this.viewNoInternet);
        executeBindingsOn(this.recyclerHorizontal);
        executeBindingsOn(this.contentLpBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit just above the four per-include bits (1, 2, 4, 8). It marks the whole
            // binding dirty without setting any one include's bit.
            this.mDirtyFlags = 16;
        }
        // Each included binding is invalidated too, so the next pass rebuilds it even if it had no
        // change of its own; requestRebind then schedules that pass.
        this.viewEmpty.invalidateAll();
        this.viewNoInternet.invalidateAll();
        this.recyclerHorizontal.invalidateAll();
        this.contentLpBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are checked first, then each included binding in turn, and the method
        // returns at the first one that is still pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerHorizontal.hasPendingBindings()) {
            return true;
        }
        if (this.contentLpBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and reported as set, but nothing is stored and no view
        // changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch fixes the local field ids: 0 is the content bar, 1 the horizontal list, 2 the
        // no-internet view and 3 the empty view. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContentLpBar((SectionCardBinding) object, fieldId);
            case 1:
                return onChangeRecyclerHorizontal((RecyclerBaseBinding) object, fieldId);
            case 2:
                return onChangeViewNoInternet((EmptyMessageBinding) object, fieldId);
            case 3:
                return onChangeViewEmpty((TryAgainBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentLpBar(SectionCardBinding contentLpBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field id returns false, so the change
        // does not lead to a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRecyclerHorizontal(RecyclerBaseBinding recyclerHorizontal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewNoInternet(EmptyMessageBinding viewNoInternet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewEmpty(TryAgainBaseBinding viewEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    static {
        // The size 26 matches the slot count passed to mapBindings. Each setIncludes call records,
        // for a parent slot, which layout is included there and which slot its binding fills. For
        // example, content_lp_bar under slot 2 lands in slot 6, and view_no_internet and
        // view_empty under the root land in slots 3 and 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"content_lp_bar"}, new int[]{6}, new int[]{R.layout.content_lp_bar});
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty"}, new int[]{3, 4}, new int[]{R.layout.view_no_internet, R.layout.view_empty});
        sIncludes.setIncludes(1, new String[]{"recycler_view_horizontal"}, new int[]{5}, new int[]{R.layout.recycler_view_horizontal});
        // Slots 7 to 25 hold views found by id. The constructor reads each slot back by these
        // numbers, so changing a number here needs the same change in the constructor's cast list.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutClassParticipant, 7);
        sViewsWithIds.put(R.id.cardAttendance, 8);
        sViewsWithIds.put(R.id.iBtn_back, 9);
        sViewsWithIds.put(R.id.iBtn_forward, 10);
        sViewsWithIds.put(R.id.layout_pie, 11);
        sViewsWithIds.put(R.id.lps_pie_chart, 12);
        sViewsWithIds.put(R.id.tv_lps, 13);
        sViewsWithIds.put(R.id.tvDateTitle, 14);
        sViewsWithIds.put(R.id.layoutButtons, 15);
        sViewsWithIds.put(R.id.cb_toggle_pie_value, 16);
        sViewsWithIds.put(R.id.imgGraph, 17);
        sViewsWithIds.put(R.id.layoutOne, 18);
        sViewsWithIds.put(R.id.legendOne, 19);
        sViewsWithIds.put(R.id.legendTwo, 20);
        sViewsWithIds.put(R.id.legendPending, 21);
        sViewsWithIds.put(R.id.tab_lp_layout, 22);
        sViewsWithIds.put(R.id.lpAssignList, 23);
        sViewsWithIds.put(R.id.listAcademicSubject1, 24);
        sViewsWithIds.put(R.id.tv_noData, 25);
    }

    public AttendanceBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the slot array. The private
        // constructor then unpacks that array, which lets it be built before super is called.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private AttendanceBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of observed local fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, view, 4, (CardView) bindings[8], (CheckBox) bindings[16], (ImageButton) bindings[9], (ImageButton) bindings[10], (ImageView) bindings[17], (SectionCardBinding) bindings[6], (LinearLayout) bindings[15], (NestedScrollView) bindings[7], (LinearLayout) bindings[18], (RelativeLayout) bindings[11], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[20], (RecyclerView) bindings[24], (RecyclerBaseBinding) bindings[5], (CardView) bindings[23], (PieChart) bindings[12], (TabLayout) bindings[22], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[25], (EmptyMessageBinding) bindings[4], (TryAgainBaseBinding) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag each container view carried from the layout is dropped, leaving these views with
        // no tag.
        this.rootLayout.setTag(null);
        this.layoutBody = (LinearLayout) bindings[1];
        this.layoutBody.setTag(null);
        this.layoutFooter = (RelativeLayout) bindings[2];
        this.layoutFooter.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then marks everything
        // dirty and schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }
}
