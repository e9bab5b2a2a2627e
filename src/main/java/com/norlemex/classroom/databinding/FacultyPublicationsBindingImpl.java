/*
 * Binds one value of a Publication, its project name, into the card's title text; all other views
 * are only located and handed to the parent. setPublication and invalidateAll set separate dirty
 * bits and request a rebind. executeBindings takes the bits under the lock and rewrites the title
 * when either bit is present.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.content.Publication;

public class FacultyPublicationsBindingImpl extends FacultyPublicationsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve ids fill slots 2 to 13; slot 0 is the root card and slot 1 the title, both found
        // by tag.
        sViewsWithIds.put(R.id.viewLine, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvViewMore, 5);
        sViewsWithIds.put(R.id.llUniqueDetails, 6);
        sViewsWithIds.put(R.id.tvCourseName, 7);
        sViewsWithIds.put(R.id.tvPublishingDetails, 8);
        sViewsWithIds.put(R.id.tvUniqueDetails, 9);
        sViewsWithIds.put(R.id.imgPublicationsFiles, 10);
        sViewsWithIds.put(R.id.ivDelete, 11);
        sViewsWithIds.put(R.id.ivEdit, 12);
        sViewsWithIds.put(R.id.ivReorder, 13);
    }

    /**
     * Bit 0x4 marks a new publication and 0x10 a full invalidate; the rebind tests both through
     * the mask 0x14.
     */
    private long mDirtyFlags = -1L;

    public FacultyPublicationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FacultyPublicationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the title, the one view this class writes. Slot 10 is the image icon, and
        // slots 11, 12 and 13 are the delete, edit and reorder icons.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootCard.setTag(null);
        // The title's binding tag is cleared after lookup, as the root's is.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x4 bit; 0x10 triggers the same title write.
                mDirtyFlags = 0x10L;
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
    public void setPublication(Publication Publication) {
        this.publication = Publication;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies with the id that setVariable accepts for this variable.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (109 == variableId) {
            setPublication((Publication) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes inside the Publication reach the title
        // only through setPublication or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String publicationProjectName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the pass uses one publication throughout.
        Publication publication = this.publication;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null publication leaves the name null, so the title shows nothing.
                if (publication != null) {
                    // read publication.projectName
                    publicationProjectName = publication.getProjectName();
                }
        }
        // Example: after setPublication the flags are 0x4, 0x4 & 0x14 is nonzero, and the project
        // name is written.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, publicationProjectName);
        }
    }
}
