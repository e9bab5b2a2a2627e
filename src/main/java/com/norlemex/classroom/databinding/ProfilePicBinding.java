/*
 * Shows a RecordItem's url in nameText and its streamUrl, wrapped in parentheses, in detailText,
 * as a ProfileItemBinding subclass. The constructor maps five slots, hands all of them to the
 * base, clears the tags of the three bound views and schedules a first pass. setProfile or
 * setVariable sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings writes both texts
 * when either bit is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public class ProfilePicBinding extends ProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The picture and the marker view, at slots 3 and 4, are only located by their ids;
        // nothing in this class writes to them.
        sViewsWithIds.put(R.id.userProfilePic, 3);
        sViewsWithIds.put(R.id.isPokedView, 4);
    }

    // runtime flags
    private long mDirtyFlags = -1;

    public ProfilePicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfilePicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RoundedImageView) bindings[3]
        );
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 81 is handled; other ids return false.
        if (81 == variableId) {
            setProfile((RecordItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProfile(RecordItem profile) {
        // Sets bit 0x1 with OR so a pending 0x2 is kept, then notifies property 81 and schedules a
        // pass.
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileUrl = null;
        java.lang.String all = null;
        com.norlemex.classroom.model.RecordItem profile = this.profile;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String profileStreamUrl = null;

                // With a null profile both profileUrl and profileStreamUrl stay null.
                if (profile != null) {
                    // read profile.url
                    java.lang.String profileUrl1 = profile.getUrl();
                    // read profile.streamUrl
                    profileStreamUrl = profile.getStreamUrl();


                    profileUrl = profileUrl1;
                }

                java.lang.String profileStreamUrlStringConCat = null;

                // Built every time, so a null stream url gives the text ( null ) by string
                // concatenation, while a stream url of abc gives ( abc ).
                profileStreamUrlStringConCat = "( " + profileStreamUrl + " )";

                all = profileStreamUrlStringConCat;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, profileUrl);
            TextViewBindingAdapter.setText(this.detailText, all);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the 0x3 mask still rebinds both texts.
                mDirtyFlags = 0x2L;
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

}
