/*
 * Binds the add-seminar card. The constructor finds 19 views into an array, passes them to
 * SeminarPublicationBinding and schedules a first pass. With no model, one dirty bit, 0x1, means a
 * full refresh. executeBindings takes and clears that bit under a lock, then writes five hints
 * from string resources, appending "*" to course name, duration, start date and end date but not
 * to year. setVariable accepts any id and ignores the value, and onFieldChange reports no changes.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SeminarPublicationBindingImpl extends SeminarPublicationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 18 are found by id. Slots 0 to 5, the root card and five input layouts, are found
     * by tag, which is why they get setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCourseName, 6);
        sViewsWithIds.put(R.id.tilConductingAgency, 7);
        sViewsWithIds.put(R.id.etConductingAgency, 8);
        sViewsWithIds.put(R.id.etYear, 9);
        sViewsWithIds.put(R.id.tvYear, 10);
        sViewsWithIds.put(R.id.spYear, 11);
        sViewsWithIds.put(R.id.etStartDate, 12);
        sViewsWithIds.put(R.id.etEndDate, 13);
        sViewsWithIds.put(R.id.etDuration, 14);
        sViewsWithIds.put(R.id.recycleViewImages, 15);
        sViewsWithIds.put(R.id.btnUpload, 16);
        sViewsWithIds.put(R.id.ivRemove, 17);
        sViewsWithIds.put(R.id.ivAddMore, 18);
    }
    // views
    private final CardView rootCard;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SeminarPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 19 covers indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SeminarPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot casts must follow SeminarPublicationBinding's parameter order, not slot order. For
        // example, ilYear comes from slot 2 and ilDuration from slot 5, while tilStartDate comes
        // from slot 3 and tilEndDate from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tags on the six tag-found views: the root card and five input layouts.
        this.ilCourseName.setTag(null);
        this.ilDuration.setTag(null);
        this.ilYear.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tilEndDate.setTag(null);
        this.tilStartDate.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first pass,
        // which writes the hints.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit covers every binding here, so setting it rewrites all five hints.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a refresh requested mid-pass is not lost.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Hints are read from string resources at bind time. Course name, duration, end date
            // and start date get "*" appended, while year is used as is.
            this.ilCourseName.setHint(ilCourseName.getResources().getString(R.string.nameOfCourse)+"*");
            this.ilDuration.setHint(ilDuration.getResources().getString(R.string.duration)+"*");
            this.ilYear.setHint(ilYear.getResources().getString(R.string.year));
            this.tilEndDate.setHint(tilEndDate.getResources().getString(R.string.small_end_date)+"*");
            this.tilStartDate.setHint(tilStartDate.getResources().getString(R.string.small_start_date)+"*");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
