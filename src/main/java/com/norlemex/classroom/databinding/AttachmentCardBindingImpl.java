/*
 * Fills an attachment card from a ClassInfo: it maps the layout's views into a slot array, keeps
 * the model in the inherited field, and writes five text views from it when a rebind runs.
 * setModel and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the model once and writes every derived
 * string. The status text comes from the model's score: zero shows a fixed word, and any other
 * number shows the number itself.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class AttachmentCardBindingImpl extends AttachmentCardBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to their slot in the array built by
     * mapBindings. Slots 6 to 12 come from here; slots 0 to 5 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.mainContainer, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.llControls, 9);
        sViewsWithIds.put(R.id.imageViewEdit, 10);
        sViewsWithIds.put(R.id.imageViewDelete, 11);
        sViewsWithIds.put(R.id.ivAttachedFile, 12);
    }
    private final TextView statusText;
    private final TextView descriptionText;
    private final TextView nameText;
    private final CardView rootCard;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate. It starts with every bit set, so
     * hasPendingBindings reports true until the constructor's invalidateAll replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AttachmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, indices 0 to 12, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AttachmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the ClassInfo is stored, not registered, so changes inside it
        // appear only after setModel or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Slots 0 to 5 carried binding tags, which are cleared once the views are found; every one
        // of them except the root is written in executeBindings.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are filled even before a model arrives. With no
        // model, every text is null except the status, which shows Pursuing because the score
        // defaults to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings treats
                // 0x2 the same through its 0x3 mask.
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

    @Override
    public void setModel(com.norlemex.classroom.model.ClassInfo Model) {
        // Stored before the bit is set, so the rebind that the bit triggers reads this model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts for this variable.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (110 == variableId) {
            setModel((com.norlemex.classroom.model.ClassInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean strStatusTextEqualsSizeTextPursuingAndroidStringStatusPursing = false;
        int modelRequiredCount = 0;
        String strStatusText = null;
        String modelAttachUrlJavaLangObjectNull = null;
        String sizeText = null;
        String statusText = null;
        String modelAttachFileLabel = null;
        String attachDescription = null;

        synchronized(this) {
            // Takes and clears the flags in one locked step; a setModel arriving after this sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so the whole pass uses one model even if setModel runs meanwhile.
        com.norlemex.classroom.model.ClassInfo model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every string stays null and the score stays 0.
                if (model != null) {
                    // read model.attachUrl
                    modelAttachUrlJavaLangObjectNull = model.getUrl();
                    // read model.attachFileLabel
                    modelAttachFileLabel = model.getLabel();
                    // read model.attachDescription
                    attachDescription = model.getDetail();
                    // read model.requiredCount
                    modelRequiredCount = model.getScore();
                    // read model.statusText
                    strStatusText = model.getTitle();
                }


                // Example: score 0 gives "0", which equals "0", so bit 0x8 is added and the status
                // shows Pursuing. Score 7 gives "7", so bit 0x4 is added and the status shows 7.
                sizeText = Integer.toString(modelRequiredCount);
                if(sizeText != null) {
                    strStatusTextEqualsSizeTextPursuingAndroidStringStatusPursing = sizeText.equals("0");
                }
                // 0x8: a zero count shows "Pursuing", 0x4: the count itself is shown
                if (strStatusTextEqualsSizeTextPursuingAndroidStringStatusPursing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
        }
        // Bit 0x4 is set only in the block above, so this runs only in the same pass that computed
        // the count.
        if ((dirtyFlags & 0x4L) != 0) {
            statusText = String.valueOf(modelRequiredCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (strStatusTextEqualsSizeTextPursuingAndroidStringStatusPursing) {
                statusText = "Pursuing";
            }
        }
        // Writes all five texts together. The name gets the URL, the description gets the title,
        // the status gets the derived count text, the title gets the detail and the subtitle gets
        // the label.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, modelAttachUrlJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.descriptionText, strStatusText);
            TextViewBindingAdapter.setText(this.statusText, statusText);
            TextViewBindingAdapter.setText(this.titleText, attachDescription);
            TextViewBindingAdapter.setText(this.subtitleText, modelAttachFileLabel);
        }
    }
}
