/*
 * Binds a form layout with a scroll-view root and eighteen views found by id, with no includes and
 * no observed fields. The public constructor asks mapBindings for nineteen slots, and the private
 * one casts them into the inherited fields and tags the root. invalidateAll leaves a single
 * full-rebind bit, which executeBindings clears without touching any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class LeaveFormBinding2 extends AbstractLeaveFormBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    
    private final ScrollView mRootLayout;
    
    static {
        // With no includes, slot 0 is the root and slots 1 to 18 come only from the id table
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leaveTypeWrapper, 1);
        sViewsWithIds.put(R.id.leaveTypeValue, 2);
        sViewsWithIds.put(R.id.leaveSubjectWrapper, 3);
        sViewsWithIds.put(R.id.leaveSubjectValue, 4);
        sViewsWithIds.put(R.id.leaveMessageWrapper, 5);
        sViewsWithIds.put(R.id.leaveMessageValue, 6);
        sViewsWithIds.put(R.id.leaveCalendarWrapper, 7);
        sViewsWithIds.put(R.id.leaveDaysApplied, 8);
        sViewsWithIds.put(R.id.tv_total_days, 9);
        sViewsWithIds.put(R.id.leaveStartDate, 10);
        sViewsWithIds.put(R.id.leaveEnDate, 11);
        sViewsWithIds.put(R.id.imageCalender, 12);
        sViewsWithIds.put(R.id.lineSpacing, 13);
        sViewsWithIds.put(R.id.leaveAttachmentsWrapper, 14);
        sViewsWithIds.put(R.id.recyclerAttachments, 15);
        sViewsWithIds.put(R.id.txtViewNoFilesAttachment, 16);
        sViewsWithIds.put(R.id.leaveApproversWrapper, 17);
        sViewsWithIds.put(R.id.recyclerApprovers, 18);
    }
    
    public LeaveFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot used, 18 for recyclerApprovers, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LeaveFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the inherited constructor's parameter order, not slot order. The list
        // starts with slot 12, imageCalender, as an ImageView. It also passes slot 13,
        // lineSpacing, as a plain View, and takes two RecyclerViews from slots 18 and 15.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (View) bindings[13]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            );
        this.mRootLayout = (ScrollView) bindings[0];
        // The root's layout tag is cleared before setRootTag ties the root view to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so the -1 from the field initializer becomes
                // exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value, because this class has no variable fields to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under lock. There are no bound expressions, so nothing
        // else happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
