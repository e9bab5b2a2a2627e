/*
 * Shows a Contact's name in the topic text view. setTopic stores the value and sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears the flags
 * under the lock, then writes the name if either bit was set. The check box is only located by id
 * and is never written here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RelevanceTopicBindingImpl extends RelevanceTopicBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The check box has no binding expression, so it is located by id into slot 2 of the
        // three-slot array.
        viewsWithIds.put(R.id.cbRemove, 2);
    }

    // 0x1L: topic changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    public RelevanceTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RelevanceTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root CardView, held privately because the superclass constructor takes no
        // parameter for it.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.topicText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setTopic((com.norlemex.classroom.model.Contact) variable);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting the flags under one lock keeps a concurrent setTopic from
            // being erased by this pass.
            this.dirtyFlags = 0;
        }
        java.lang.String valueName = null;
        com.norlemex.classroom.model.Contact topic = this.topic;
        long dirtyFlagsOrSupported = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSupported != 0) {


            // A null topic keeps valueName null, so the text view is cleared instead of showing
            // the previous name.
            if (topic != null) {
                // read topic.getName()
                valueName = topic.getName();
            }
        }
        if (dirtyFlagsOrSupported != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicText, valueName);
        }
    }

    @Override
    public void setTopic(com.norlemex.classroom.model.Contact Topic) {
        this.topic = Topic;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 128, which matches the id setVariable accepts for this setter.
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    private final androidx.cardview.widget.CardView rootCard;
}
