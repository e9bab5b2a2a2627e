/*
 * Fills three text views from an Address2: its name, its city with the street in parentheses, and
 * its zip. setSubject raises bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock. When either bit is present it reads the four getters and writes all
 * three views in one step.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Address2;

public class CardTopBottomSubjectsBindingImpl extends CardTopBottomSubjectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids or includes: slot 0 is the root CardView and slots 1 to 3 are the tagged text
        // views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CardTopBottomSubjectsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardTopBottomSubjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
        );
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the 0x3 mask, so a full invalidation rewrites all three views even
            // if no subject was ever set.
            mDirtyFlags = 0x2L;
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
    public void setSubject(@Nullable Address2 Subject) {
        this.mSubject = Subject;
        synchronized (this) {
            // OR keeps a pending 0x2; after the constructor and one setSubject the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property 58 is the id that setVariable routes to this setter.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setSubject((Address2) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address2 subject = mSubject;
        java.lang.String subjectZip = null;
        java.lang.String subjectStreet = null;
        java.lang.String subjectName = null;
        java.lang.String subjectCity = null;
        java.lang.String subjectCityStreet = null;
        java.lang.String subjectCityStreetText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null Address2 leaves all four strings null; the join below still runs and yields
            // the text null (null), while the name and zip are passed on as null.
            if (subject != null) {
                // read subject.zip
                subjectZip = subject.getZip();
                // read subject.street
                subjectStreet = subject.getStreet();
                // read subject.name
                subjectName = subject.getName();
                // read subject.city
                subjectCity = subject.getCity();
            }


            // read ((subject.city) + (" (")) + (subject.street)
            subjectCityStreet = (subjectCity) + (" (") + (subjectStreet);
            // read (((subject.city) + (" (")) + (subject.street)) + (")")
            subjectCityStreetText = (subjectCityStreet) + (")");
        }
        // For city Springfield and street Main Road, the middle view shows Springfield (Main
        // Road); the name and zip are written unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subjectCityStreetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subjectZip);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
