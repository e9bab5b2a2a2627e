/*
 * Wires the book publication card's views to the fields of AddBookPublicationBinding and sets the
 * hints of four of its input layouts. The public constructor has mapBindings collect the card's
 * views into a 15-slot array. The private constructor passes those slots to the base class, clears
 * view tags and calls invalidateAll, which sets the dirty flag and requests a rebind. On the next
 * pass, executeBindings reads and clears the flag under the instance lock and writes each hint as
 * its string resource plus an asterisk. No variables or observable fields drive the hints, so only
 * invalidation triggers them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AddBookPublicationBindingImpl extends AddBookPublicationBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 1 to 4 hold the input layouts whose hints are bound, and slot 0 holds the
     * root card.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etPublicationDetail, 5);
        sViewsWithIds.put(R.id.etPublishingName, 6);
        sViewsWithIds.put(R.id.etPublishingYear, 7);
        sViewsWithIds.put(R.id.tvYear, 8);
        sViewsWithIds.put(R.id.spYear, 9);
        sViewsWithIds.put(R.id.etISBN, 10);
        sViewsWithIds.put(R.id.recycleViewImages, 11);
        sViewsWithIds.put(R.id.btnUpload, 12);
        sViewsWithIds.put(R.id.ivRemove, 13);
        sViewsWithIds.put(R.id.ivAddMore, 14);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The year input layout, kept private because it has a bound hint but no public field.
     */
    @androidx.annotation.NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;

    public AddBookPublicationBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the slot count, covering indices 0 through 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddBookPublicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 12 (the upload button) comes first and slot 8 (the year text) comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags of the views whose hints executeBindings sets, along with the
        // root card.
        this.inputLayoutPublicationDetail.setTag(null);
        this.inputLayoutPublishingName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.inputLayoutISBN.setTag(null);

        setRootTag(root);
        // The field initializer has already set every dirty bit. invalidateAll narrows the flag to
        // 0x1 and schedules the first hint pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet consumed an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled without storing a value, since this binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidation that arrives during the
            // pass sets a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // required fields get a trailing asterisk in their hint
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read from the layout's own resources, so the current configuration
            // applies. For example, a resource reading Publication details produces the hint
            // Publication details*.
            java.lang.String inputLayoutPublicationDetailjava_langStringAndInputLayoutPublicationDetailandroidStringPublication_details0 = inputLayoutPublicationDetail.getResources().getString(R.string.publication_details) + "*";
            this.inputLayoutPublicationDetail.setHint(inputLayoutPublicationDetailjava_langStringAndInputLayoutPublicationDetailandroidStringPublication_details0);
            java.lang.String inputLayoutPublishingNamejava_langStringAndInputLayoutPublishingNameandroidStringName_of_publishing1 = inputLayoutPublishingName.getResources().getString(R.string.name_of_publishing) + "*";
            this.inputLayoutPublishingName.setHint(inputLayoutPublishingNamejava_langStringAndInputLayoutPublishingNameandroidStringName_of_publishing1);
            java.lang.String mboundView3androidTextAttrCharSequenceandroidStringYear = mboundView3.getResources().getString(R.string.year) + "*";
            this.mboundView3.setHint(mboundView3androidTextAttrCharSequenceandroidStringYear);
            java.lang.String inputLayoutISBNjava_langStringAndInputLayoutISBNandroidStringStrISBN3 = inputLayoutISBN.getResources().getString(R.string.strISBN) + "*";
            this.inputLayoutISBN.setHint(inputLayoutISBNjava_langStringAndInputLayoutISBNandroidStringStrISBN3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
