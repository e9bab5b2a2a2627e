/*
 * Binds one notice to a subject progress card. The notice's name and category fill a label as
 * "name (category)", and its type fills the title text. setSubjectData stores the notice, sets
 * dirty bit 0x1 and queues a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock and writes both texts when either bit is set. The progress bar
 * and percentage text are only exposed through the base class and are not written here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Notice;

public class SubjectProgressBinding extends SubjectProgressBindingBase {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 3 to 5 hold the container, progress bar and percentage text found by id. Slots 0 to 2
     * are the card, the subject label and the title text.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutSubject, 3);
        viewsWithIds.put(R.id.percentage_progress, 4);
        viewsWithIds.put(R.id.percentage_text, 5);
    }

    private long mDirtyFlags;

    public SubjectProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SubjectProgressBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ProgressBar) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.cardLayout = (CardView) bindings[0];
        this.cardLayout.setTag(null);
        this.subjectLabel = (TextView) bindings[1];
        this.subjectLabel.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);


        // This overwrites the -1 set above with 0x2, so the first pass writes both texts even when
        // no notice is set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags =  0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private final CardView cardLayout;
    private final TextView subjectLabel;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 62 is taken; other ids return false and change nothing.
        if (62 == variableId) {
            setSubjectData((Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // The notice is never registered as observed, so changes inside it show only after
        // setSubjectData is called again.
        return false;
    }

    @Override
    public void setSubjectData(Notice SubjectData) {
        this.subjectData = SubjectData;
            synchronized (this) {
        mDirtyFlags |=  0x1;
    }


    // Notifies property 62, then queues executeBindings instead of updating now.
    notifyPropertyChanged(62);
    super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notice subjectData = this.subjectData;
        String subjectDataName = null;
        String subjectDataTitle = null;
        String subjectDataCode = null;
        // The title comes from getType and the part in brackets from getCategory. With name
        // "Algebra" and category "core" the label reads "Algebra (core)". With no notice the
        // concatenation runs on nulls and reads "null (null)".
        if ((dirtyFlags & 0x3L) != 0) {

                if (subjectData != null) {
                    // read subjectData.title
                    subjectDataTitle = subjectData.getType();
                    // read subjectData.name
                    subjectDataName = subjectData.getName();
                    // read subjectData.code
                    subjectDataCode = subjectData.getCategory();
                }


                // read subjectData.name + " ("
                subjectDataName = (subjectDataName) + (" (");
                // read (subjectData.name + " (") + (subjectData.code)
                subjectDataName = (subjectDataName) + (subjectDataCode);
                // read ((subjectData.name + " (") + (subjectData.code)) + (")")
                subjectDataName = (subjectDataName) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subjectLabel, subjectDataName);
            TextViewBindingAdapter.setText(this.titleText, subjectDataTitle);
        }
    }
}
