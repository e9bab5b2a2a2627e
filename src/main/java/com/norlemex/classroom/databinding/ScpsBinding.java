/*
 * Binds a layout whose card-view root holds sixteen views found by id, with no includes and no
 * observed fields. mapBindings fills seventeen slots, and the private constructor casts them into
 * the inherited fields in the base parameter order and tags the root. The only dirty state is a
 * full-rebind bit, which invalidateAll sets and executeBindings clears without updating any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class ScpsBinding extends AbstractScpsBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    
    private final CardView mRootLayout;
    
    static {
        // This is null because nothing is included, so the id table alone places views into slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each group of a text button, its add icon and its spinner takes consecutive slots, for
        // example 4, 5 and 6 for the sector group.
        sViewsWithIds.put(R.id.switchScps, 1);
        sViewsWithIds.put(R.id.tvScps, 2);
        sViewsWithIds.put(R.id.scpsExpandableLayout, 3);
        sViewsWithIds.put(R.id.btnSector, 4);
        sViewsWithIds.put(R.id.imgAddSector, 5);
        sViewsWithIds.put(R.id.spSector, 6);
        sViewsWithIds.put(R.id.btnCompany, 7);
        sViewsWithIds.put(R.id.imgAddCompany, 8);
        sViewsWithIds.put(R.id.spCompany, 9);
        sViewsWithIds.put(R.id.btnProduct, 10);
        sViewsWithIds.put(R.id.imgAddProduct, 11);
        sViewsWithIds.put(R.id.spProduct, 12);
        sViewsWithIds.put(R.id.btnServices, 13);
        sViewsWithIds.put(R.id.imgAddServices, 14);
        sViewsWithIds.put(R.id.spServices, 15);
        sViewsWithIds.put(R.id.edtTopic, 16);
    }
    
    public ScpsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 covers slots 0 to 16, where edtTopic is the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ScpsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants company, product, sector and services in that order for each
        // kind of view. So the text buttons come from slots 7, 10, 4 and 13, and the spinners come
        // from slots 9, 12, 6 and 15.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (EditText) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (ExpandableLayout) bindings[3]
            , (Spinner) bindings[9]
            , (Spinner) bindings[12]
            , (Spinner) bindings[6]
            , (Spinner) bindings[15]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (CardView) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links the root view to
        // this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the initial -1, leaving exactly one pending full pass.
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
        // Returns true for any id and stores nothing, because this class holds no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock that invalidateAll also takes, so an invalidation
        // during the pass keeps a pass pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
