/*
 * Binds a calendar layout with a relative-layout root and thirteen views found by id, with no
 * includes and no observed fields. mapBindings fills a fourteen-slot array and the private
 * constructor casts the slots into the inherited fields. The dirty state is only ever the single
 * full-rebind bit, which executeBindings clears without updating any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.CustomViewPager;

public class CalendarBinding2 extends AbstractCalendarBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    
    private final RelativeLayout mRootLayout;
    
    static {
        // This is null because nothing is included, so mapBindings resolves views through
        // sViewsWithIds alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the index the constructor below casts. For example,
        // iBtn_previous_month goes to slot 3, which becomes previousMonthButton.
        sViewsWithIds.put(R.id.layoutMainCalendarHeader, 1);
        sViewsWithIds.put(R.id.layoutCalendarHeader, 2);
        sViewsWithIds.put(R.id.iBtn_previous_month, 3);
        sViewsWithIds.put(R.id.tv_selected_month, 4);
        sViewsWithIds.put(R.id.iBtn_next_month, 5);
        sViewsWithIds.put(R.id.tv_no_of_selected_days, 6);
        sViewsWithIds.put(R.id.layout_header_days, 7);
        sViewsWithIds.put(R.id.calendar_pager, 8);
        sViewsWithIds.put(R.id.layout_footer, 9);
        sViewsWithIds.put(R.id.layoutMainDays, 10);
        sViewsWithIds.put(R.id.tv_clear_current_month_selections, 11);
        sViewsWithIds.put(R.id.tv_clear_all_selections, 12);
        sViewsWithIds.put(R.id.layout_date_history, 13);
    }
    
    public CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to dispatch. Arguments follow the
        // base parameter order: the pager from slot 8 comes first, then slot 5 for the next button
        // and slot 3 for the previous button.
        super(bindingComponent, root, 0
            , (CustomViewPager) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting from -1, the constructor's call reduces the flags to 0x1, so a first
                // pass is still pending after construction.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass for a later frame instead of running it immediately.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, the result depends on the flag alone: it is true from
        // construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // The flags are cleared under the same lock that invalidateAll uses, so an invalidation
        // that races with this pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
