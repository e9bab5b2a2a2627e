/*
 * Shows a Member's full name and email, using views and a navUser field that come from the
 * NavHeaderMainBinding superclass. setUser stores the member, observes it in local slot 0 and sets
 * bit 0x1. Notices from the member return through onFieldChange into onProfileChange, which sets
 * 0x1 for a whole-object change or 0x2 for field 155. executeBindings clears the bits under the
 * lock; it refreshes the email on 0x1 or the full-rebind bit 0x4, and the name on any of the
 * three.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.RoundedImageView;

public class SettingsProfileBinding extends NavHeaderMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are the bound name and email texts, and
        // slot 0 is the root, which is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icAppSetting, 3);
        sViewsWithIds.put(R.id.imgProfiePic, 4);
    }

    // one bit per variable or observed field, the highest bit marks a full rebind
    private long mDirtyFlags = -1;

    public SettingsProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the member passed to setUser.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (RoundedImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        userEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true when a bit was set, so the library schedules a rebind; other field ids return
     * false and change nothing.
     */
    private boolean onProfileChange(Member navUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            // Field 155 affects only the name: its bit 0x2 appears in the name mask 0x7 but not in
            // the email mask 0x5.
            case 155: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(Member userId) {
        // Moves the slot 0 listener to the new member, dropping it from the previous one.
        updateRegistration(0, userId);
        this.navUser = userId;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Variable id 26 is the only id that setVariable routes to setUser.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setUser((Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProfileChange((Member) object, fieldId);
        }
        return false;
    }

    private final RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String profileEmail = null;
        String profileName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Member navUser = this.navUser;

        // Example: the member notifies field 155, so only 0x2 is set. 0x2 & 0x5 is 0, so the email
        // is left untouched, while 0x2 & 0x7 is not 0, so getFullName() is read again and written.
        // With a null member both values stay null.
        if ((dirtyFlags & 0x7) != 0) {

            if ((dirtyFlags & 0x5) != 0) {
                if (navUser != null) {
                    // read navUser.email
                    profileEmail = navUser.getEmail();
                }
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (navUser != null) {
                    // read navUser.fullName
                    profileName = navUser.getFullName();
                }
            }
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(userEmail, profileEmail);
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.userName, profileName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4, which both masks include, so both texts are rewritten
            // on the next pass.
            mDirtyFlags = 0x4;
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
}
