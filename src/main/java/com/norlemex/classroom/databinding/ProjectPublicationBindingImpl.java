/*
 * Binds the add-project card. The constructor finds 19 views into an array, passes them to
 * ProjectPublicationBinding and schedules a first pass. There is no model, so a single dirty bit,
 * 0x1, stands for a full refresh. executeBindings takes and clears that bit under a lock, then
 * sets two hints from string resources. setVariable accepts any id without using the value, and no
 * observable fields are watched.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ProjectPublicationBindingImpl extends ProjectPublicationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 18 are found by id. Slots 0 (the root card), 1 (ilProjectTitle) and 2
     * (ilDuration) are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etProjectTitle, 3);
        sViewsWithIds.put(R.id.ilFundingAgency, 4);
        sViewsWithIds.put(R.id.etFundingAgency, 5);
        sViewsWithIds.put(R.id.ilYear, 6);
        sViewsWithIds.put(R.id.etYear, 7);
        sViewsWithIds.put(R.id.tvYear, 8);
        sViewsWithIds.put(R.id.spYear, 9);
        sViewsWithIds.put(R.id.tilStartDate, 10);
        sViewsWithIds.put(R.id.edStartDate, 11);
        sViewsWithIds.put(R.id.tilEndDate, 12);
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
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProjectPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 19 covers indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProjectPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot casts must follow the parameter order of ProjectPublicationBinding. For example,
        // slot 16 holds the Button and becomes btnUpload, and slot 2 becomes ilDuration.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags of the tag-found views, ilDuration, ilProjectTitle and the root
        // card.
        this.ilDuration.setTag(null);
        this.ilProjectTitle.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first pass,
        // which sets the hints.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses; setting it forces the hints to be rewritten.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, yet every id is reported as set and the value is dropped.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a refresh requested during the
            // pass survives to the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Hints are read from string resources at bind time. The duration hint is used as is,
            // while the title hint gets "*" appended.
            this.ilDuration.setHint(ilDuration.getResources().getString(R.string.duration));
            this.ilProjectTitle.setHint(ilProjectTitle.getResources().getString(R.string.projectTitle)+"*");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
