/*
 * Concrete binding that shows one ConfigItem as a row, writing its name, title and description
 * into three text views. setGroup records the item, sets dirty bit 0x1, notifies the variable id
 * and schedules a pass, while invalidateAll sets bit 0x2 for a full pass. executeBindings takes
 * and clears the flags under the object lock. When either bit is set, it reads the three strings
 * and writes them out, leaving them null if no item is set. The root LinearLayout and the three
 * texts come from layout tags, the rest from ids.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ConfigItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public class LearningParameterStudentBinding extends LearningParameterGroupBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 4 to 6. Slots 0 to 3 are the root and the three text views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.rlLpGroup, 4);
        sViewsWithIds.put(R.id.student_image, 5);
        sViewsWithIds.put(R.id.status, 6);
    }
    private final LinearLayout rootLayout;

    public LearningParameterStudentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LearningParameterStudentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names follow the base class, not the ids. groupName receives slot 6 (R.id.status)
        // and root receives slot 4 (R.id.rlLpGroup), while the LinearLayout at slot 0 is kept
        // separately.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[6]
                , (RoundedImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new group and bit 0x2 a full invalidation. invalidateAll in the constructor
     * overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, but 0x2 alone still passes the 0x3 mask and
                // rewrites every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the group id is honoured; returning false for any other id tells the caller the
        // value was ignored.
        if (69 == variableId) {
            setGroup((ConfigItem) variable);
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
            // Because the flags are zeroed inside the lock, a setGroup that races with this pass
            // re-sets its bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupTitleText = null;
        java.lang.String groupNameText = null;
        ConfigItem group = mGroup;
        java.lang.String groupDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null group the three strings stay null and the text views are blanked.
                if (group != null) {
                    groupTitleText = group.getTitle();
                    groupNameText = group.getName();
                    groupDescriptionText = group.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping goes by getter, not by field name: getName fills countText (slot 1),
            // getTitle fills statusText (slot 2) and getDescription fills detailText (slot 3).
            TextViewBindingAdapter.setText(this.countText, groupNameText);
            TextViewBindingAdapter.setText(this.statusText, groupTitleText);
            TextViewBindingAdapter.setText(this.detailText, groupDescriptionText);
        }
    }
    @Override
    public void setGroup(ConfigItem Group) {
        // Set before the flag so a pass that sees bit 0x1 also reads this item.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the id that setVariable accepts, then asks for a deferred pass.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
