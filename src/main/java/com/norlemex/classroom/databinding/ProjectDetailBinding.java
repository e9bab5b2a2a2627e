/*
 * Connects the collapsing header's fourteen views to three bound values: a PerformanceReport
 * profile, a title and a subtitle. Each setter stores its value, raises its own bit in
 * mDirtyFlags, notifies observers and asks for a rebind. executeBindings later takes the flags and
 * writes only the texts whose bit, or the invalidate-all bit, is set. The view fields and the
 * value fields used here are inherited from AbstractProfileHeaderBinding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.utilities.RoundedImageView;

/**
 * Binds view_logbook_collapsing_header: a cover, profile pictures, title, subtitle, detail and
 * status over a toolbar. The title and subtitle go to their texts.
 */
public class ProjectDetailBinding extends AbstractProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which array entry each view lands in. The base constructor call
        // below reads them out of order, for example imgProfile from slot 7 and tvDetail from slot
        // 11, so a change to one list needs the matching change in the other.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitleText, 2);
        sViewsWithIds.put(R.id.imgCover, 3);
        sViewsWithIds.put(R.id.frameContainer, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.layoutImage, 6);
        sViewsWithIds.put(R.id.imgProfile, 7);
        sViewsWithIds.put(R.id.layoutImageSecondary, 8);
        sViewsWithIds.put(R.id.imgProfileSecondary, 9);
        sViewsWithIds.put(R.id.layoutExpandable, 10);
        sViewsWithIds.put(R.id.tvDetail, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }

    /**
     * Bit 0x1 is the profile, 0x2 the title, 0x4 the subtitle and 0x8 invalidate-all; starting at
     * -1 sets all of them.
     */
    private long mDirtyFlags = -1L;

    public ProjectDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProjectDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the CollapsingToolbarLayout. The remaining slots follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (CollapsingToolbarLayout) bindings[0]
                , (RoundedImageView) bindings[7]
                , (RoundedImageView) bindings[9]
                , (RoundedImageView) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (CardView) bindings[5]
                , (FrameLayout) bindings[4]
                , (Toolbar) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        // collapsingToolbar is the root passed above. Its tag is cleared before setRootTag records
        // this binding on it.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises only the invalidate-all bit, which both text masks in executeBindings
            // include, so the next pass rewrites both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (66 == variableId) {
            setProfile((PerformanceReport) variable);
        } else if (9 == variableId) {
            setTitle((CharSequence) variable);
        } else if (27 == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable PerformanceReport profile) {
        // The value is stored before its bit is raised and the rebind requested, so the queued
        // pass reads the new value.
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is the title bit 0x2 plus invalidate-all 0x8. For example, after only setSubtitle
        // the flags are 0x4, this test fails and tvTitle keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        // 0xc is the subtitle bit 0x4 plus invalidate-all 0x8. After setTitle and then setSubtitle
        // the flags are 0x6, so both texts are written in one pass.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitleText, mSubtitle);
        }
    }
}
