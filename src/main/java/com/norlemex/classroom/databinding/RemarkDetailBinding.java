/*
 * Binds one LpAllocationModel to a detailed remark card with allocation, deadline and evaluation
 * times, late counts, name, remark, subject and learning parameter. setItem stores the model, sets
 * dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and builds combined strings from the model when either bit is
 * set. It writes the three resource-based captions only on bit 0x2, then writes nine text views.
 * Thirteen views come from layout tags and six from ids.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LpAllocationModel;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public class RemarkDetailBinding extends RemarkExpandableBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 13 to 18; slots 0 to 12 are the thirteen tag-located views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.imgProfiePic, 13);
        sViewsWithIds.put(R.id.ivDropDown, 14);
        sViewsWithIds.put(R.id.detailExpand, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.lableRemark, 17);
        sViewsWithIds.put(R.id.ivViewAttachFile, 18);
    }

    public RemarkDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen slots cover indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RemarkDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base fields only through argument order, so reordering these casts
        // changes which view each field holds.
        super(bindingComponent, root, 0
                , (ExpandableLayout) bindings[15]
                , (RoundedImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (CardView) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[16]
                );
        // Clears the lookup tags on the thirteen views mapBindings found by tag, now that they sit
        // in the array.
        this.allocationLabel.setTag(null);
        this.deadlineLabel.setTag(null);
        this.evaluationLabel.setTag(null);
        this.cardView.setTag(null);
        this.allocationText.setTag(null);
        this.deadlineText.setTag(null);
        this.evaluationText.setTag(null);
        this.subjectCountText.setTag(null);
        this.lpCountText.setTag(null);
        this.nameText.setTag(null);
        this.remarkText.setTag(null);
        this.subjectText.setTag(null);
        this.learningParameterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind, which alone also refreshes
     * the captions. invalidateAll in the constructor replaces the -1 start value.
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
                // Setting only 0x2 is enough for a complete pass, because every item-driven write
                // also accepts that bit through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is applied; any other id returns false.
        if (163 == variableId) {
            setItem((LpAllocationModel) variable);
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
        // The flags are read and cleared together under the lock; a setItem arriving later sets
        // 0x1 again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LpAllocationModel item = mItem;
        String allocationValue = null;
        String deadlineValue = null;
        String evaluationValue = null;
        String lateLpCountValue = null;
        String lateSubjectCountValue = null;
        String itemName = null;
        String itemRemark = null;
        String itemSubject = null;
        String itemLearningParameter = null;

        // The date and time parts are local to this block, since only the combined strings reach
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {
            String itemAllocationDate = null;
            String itemAllocationTime = null;
            String itemDeadlineDate = null;
            String itemDeadlineTime = null;
            String itemEvaluationDate = null;
            String itemEvaluationTime = null;
            String itemLateLpCount = null;
            String itemLateSubjectCount = null;
            // With a null item every getter result stays null, but the combined strings below are
            // still built from those nulls.
            if (item != null) {
                itemDeadlineTime = item.getDeadlineTime();
                itemSubject = item.getSubject();
                itemLearningParameter = item.getLearningParameter();
                itemAllocationTime = item.getAllocationTime();
                itemDeadlineDate = item.getDeadlineDate();
                itemEvaluationDate = item.getEvaluationDate();
                itemAllocationDate = item.getAllocationDate();
                itemLateLpCount = item.getLateLpCount();
                itemName = item.getName();
                itemLateSubjectCount = item.getLateSubjectCount();
                itemEvaluationTime = item.getEvaluationTime();
                itemRemark = item.getRemark();
            }
            // Concatenation turns null into "null". A late LP count of "3" gives "Total late Lp
            // count: 3", and no item gives "Total late Lp count: null".
            lateLpCountValue = ("Total late Lp count: ") + (itemLateLpCount);
            lateSubjectCountValue = ("Total late subject count: ") + (itemLateSubjectCount);
            // Date and time are joined by one space: date D and time T give "D T", and a null item
            // gives "null null".
            deadlineValue = ((itemDeadlineDate) + (" ")) + (itemDeadlineTime);
            evaluationValue = ((itemEvaluationDate) + (" ")) + (itemEvaluationTime);
            allocationValue = ((itemAllocationDate) + (" ")) + (itemAllocationTime);
        }
        // the static labels are only bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The captions read only string resources, never the item, so a pass with only 0x1 set
            // skips them. The deadline caption has two spaces before its colon, while the other
            // two have one.
            TextViewBindingAdapter.setText(this.allocationLabel, this.allocationLabel.getResources().getString(R.string.allocation) + " : ");
            TextViewBindingAdapter.setText(this.deadlineLabel, this.deadlineLabel.getResources().getString(R.string.deadline) + "  : ");
            TextViewBindingAdapter.setText(this.evaluationLabel, this.evaluationLabel.getResources().getString(R.string.evaluation) + " : ");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Nine writes follow: the three combined times, the two late-count lines and four raw
            // item strings. setText skips any view whose text is unchanged.
            TextViewBindingAdapter.setText(this.allocationText, allocationValue);
            TextViewBindingAdapter.setText(this.deadlineText, deadlineValue);
            TextViewBindingAdapter.setText(this.evaluationText, evaluationValue);
            TextViewBindingAdapter.setText(this.subjectCountText, lateSubjectCountValue);
            TextViewBindingAdapter.setText(this.lpCountText, lateLpCountValue);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.remarkText, itemRemark);
            TextViewBindingAdapter.setText(this.subjectText, itemSubject);
            TextViewBindingAdapter.setText(this.learningParameterText, itemLearningParameter);
        }
    }
    @Override
    public void setItem(LpAllocationModel Item) {
        // Assigned before the flag so the pass that clears 0x1 reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts; the rebind is deferred rather than run here.
        notifyPropertyChanged(163);
        super.requestRebind();
    }
}
