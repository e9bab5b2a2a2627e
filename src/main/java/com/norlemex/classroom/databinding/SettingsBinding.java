/*
 * Binds a settings layout that exposes its app bar, profile picture, buttons, switch and labels as
 * plain view handles and hosts one included change-password binding. That child's changes arrive
 * through onFieldChange and set bit 0x1, while 0x2 is the full-refresh bit. executeBindings clears
 * the bits and runs the child's pending bindings, and it writes no values to this layout's own
 * views.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public class SettingsBinding extends ActivitySettingsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The layout at slot 1 holds the included change-password layout at slot 2, which the
        // constructor casts to FacultyFormBinding.
        INCLUDES.setIncludes(1,
                new String[]{"activity_change_password"},
                new int[]{2},
                new int[]{R.layout.activity_change_password});
        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 25 come from view ids; the superclass constructor receives them in its own
        // parameter order, not in slot order.
        VIEW_IDS.put(R.id.appBarSetting, 3);
        VIEW_IDS.put(R.id.collapsingToolbar, 4);
        VIEW_IDS.put(R.id.frameLayout, 5);
        VIEW_IDS.put(R.id.tvName, 6);
        VIEW_IDS.put(R.id.ViewEmpty, 7);
        VIEW_IDS.put(R.id.imageButtonBack, 8);
        VIEW_IDS.put(R.id.txtViewTitle, 9);
        VIEW_IDS.put(R.id.imageButtonLogout, 10);
        VIEW_IDS.put(R.id.scrollContainer, 11);
        VIEW_IDS.put(R.id.layoutMainSettings, 12);
        VIEW_IDS.put(R.id.tvLableAccount, 13);
        VIEW_IDS.put(R.id.tvEditProfile, 14);
        VIEW_IDS.put(R.id.tvChangePassword, 15);
        VIEW_IDS.put(R.id.tvLableGeneral, 16);
        VIEW_IDS.put(R.id.swNotification, 17);
        VIEW_IDS.put(R.id.tvLableTheme, 18);
        VIEW_IDS.put(R.id.rlThemeMode, 19);
        VIEW_IDS.put(R.id.tvThemeMode, 20);
        VIEW_IDS.put(R.id.tvThemeSelected, 21);
        VIEW_IDS.put(R.id.toolbarSetting, 22);
        VIEW_IDS.put(R.id.toolbar_title, 23);
        VIEW_IDS.put(R.id.ivProfilePic, 24);
        VIEW_IDS.put(R.id.imageButtonPictureChooser, 25);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, matching the single onFieldChange case; slot 7 is passed as a
        // plain View.
        super(bindingComponent, root, 1,
                (View) bindings[7],
                (AppBarLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[4],
                (FrameLayout) bindings[5],
                (ImageButton) bindings[8],
                (ImageButton) bindings[10],
                (ImageButton) bindings[25],
                (RoundedImageView) bindings[24],
                (FacultyFormBinding) bindings[2],
                (CardView) bindings[12],
                (RelativeLayout) bindings[19],
                (NestedScrollView) bindings[11],
                (Switch) bindings[17],
                (Toolbar) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[6],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[9]);
        // Slots 0 and 1 were found by tag, so their tags are cleared after lookup.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; the included form is invalidated next so that its
            // own views rebind.
            mDirtyFlags = 0x2L;
        }
        facultyFormBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form also counts, because its flags are kept apart from
        // mDirtyFlags.
        if (facultyFormBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangePasswordBinding(FacultyFormBinding PasswordBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; any other id returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included form; other local ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangePasswordBinding((FacultyFormBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, and then the form's pending bindings run through
        // executeBindingsOn.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.facultyFormBinding);
    }
}
