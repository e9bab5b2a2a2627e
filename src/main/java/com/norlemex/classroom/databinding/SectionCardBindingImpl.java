/*
 * Renders five SubmissionStats entries into the section card, and each entry fills a fixed trio of
 * text views: two views get a drawable background and a value, and the third gets the entry's
 * label. Each setter stores its entry, sets that entry's dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, reads the getters only for entries
 * whose own bit or the full-refresh bit is set, and then writes just those trios. The entries are
 * not observed, so changes made inside an entry appear only after its setter is called again or
 * invalidateAll runs.
 */
package com.norlemex.classroom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norlemex.classroom.model.SubmissionStats;

public class SectionCardBindingImpl extends SectionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 is the fifth entry, 2 the first, 4 the fourth, 8 the third, 16 the second, and 32
     * the full refresh from invalidateAll. The field is guarded by the instance lock.
     */
    private long mDirtyFlags;

    public SectionCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 16 is the number of bound view slots in the layout, indices 0 to 15 of bindings.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private SectionCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices do not follow field order: noteKey is bindings[4] and percentage2Val is
        // bindings[1]. Keep this mapping in step with the layout.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10]);
        // invalidateAll below replaces this value at once and sets only the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        this.noteKey.setTag(null);
        this.note_lbl.setTag(null);
        this.percentage1Lbl.setTag(null);
        this.percentage1Val.setTag(null);
        this.percentage2Lbl.setTag(null);
        this.percentage2Val.setTag(null);
        this.total1Lbl.setTag(null);
        this.total1Val.setTag(null);
        this.total2Lbl.setTag(null);
        this.total2Val.setTag(null);
        this.total3Lbl.setTag(null);
        this.total3Val.setTag(null);
        this.total4Lbl.setTag(null);
        this.total5Lbl.setTag(null);
        this.total5Val.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setFirstItem(SubmissionStats submissionStats) {
        // Sets bit 2, which executeBindings tests with mask 34, so only the three views fed by the
        // first entry are written again.
        this.mFirstItem = submissionStats;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses the same id, 35, that setVariable routes to this setter, so listeners on this
        // binding learn which variable changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setFirstItem((SubmissionStats) variable);
        } else if (99 == variableId) {
            setSecondItem((SubmissionStats) variable);
        } else if (92 == variableId) {
            setThirdItem((SubmissionStats) variable);
        } else if (146 == variableId) {
            setFourthItem((SubmissionStats) variable);
        } else if (93 == variableId) {
            setFifthItem((SubmissionStats) variable);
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
        long dirtyFlags;
        // Copying and clearing the bits under the lock means that a setter running during this
        // pass sets a fresh bit for the next pass, instead of having it cleared with this
        // snapshot.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubmissionStats fifthItem = this.mFifthItem;
        SubmissionStats firstItem = this.mFirstItem;
        SubmissionStats fourthItem = this.mFourthItem;
        SubmissionStats thirdItem = this.mThirdItem;
        SubmissionStats secondItem = this.mSecondItem;
        // Mask 33 is the fifth entry's bit 1 plus the full-refresh bit 32. Each mask that follows
        // combines 32 with one entry's bit in the same way.
        long fifthItemFlags = dirtyFlags & 33;
        Drawable fifthFirstDrawable;
        String fifthFirstValue;
        Drawable fifthSecondDrawable;
        String fifthSecondValue;
        String fifthLabel;
        // When an entry is null but its bit is set, all five values stay null, so the views below
        // get null text and a null background instead of keeping their old content.
        if (fifthItemFlags != 0 && fifthItem != null) {
            fifthSecondDrawable = fifthItem.getSecondDrawable();
            fifthSecondValue = fifthItem.getSecondValue();
            fifthFirstDrawable = fifthItem.getFirstDrawable();
            fifthFirstValue = fifthItem.getFirstValue();
            fifthLabel = fifthItem.getLabel();
        } else {
            fifthFirstValue = null;
            fifthLabel = null;
            fifthSecondDrawable = null;
            fifthSecondValue = null;
            fifthFirstDrawable = null;
        }
        long firstItemFlags = dirtyFlags & 34;
        Drawable firstFirstDrawable;
        String firstFirstValue;
        Drawable firstSecondDrawable;
        String firstSecondValue;
        String firstLabel;
        if (firstItemFlags != 0 && firstItem != null) {
            firstSecondDrawable = firstItem.getSecondDrawable();
            firstLabel = firstItem.getLabel();
            firstFirstDrawable = firstItem.getFirstDrawable();
            firstFirstValue = firstItem.getFirstValue();
            firstSecondValue = firstItem.getSecondValue();
        } else {
            firstFirstDrawable = null;
            firstFirstValue = null;
            firstSecondDrawable = null;
            firstSecondValue = null;
            firstLabel = null;
        }
        long fourthItemFlags = dirtyFlags & 36;
        Drawable fourthFirstDrawable;
        String fourthFirstValue;
        Drawable fourthSecondDrawable;
        String fourthSecondValue;
        String fourthLabel;
        if (fourthItemFlags != 0 && fourthItem != null) {
            fourthLabel = fourthItem.getLabel();
            fourthSecondDrawable = fourthItem.getSecondDrawable();
            fourthSecondValue = fourthItem.getSecondValue();
            fourthFirstValue = fourthItem.getFirstValue();
            fourthFirstDrawable = fourthItem.getFirstDrawable();
        } else {
            fourthFirstDrawable = null;
            fourthFirstValue = null;
            fourthSecondDrawable = null;
            fourthSecondValue = null;
            fourthLabel = null;
        }
        long thirdItemFlags = dirtyFlags & 40;
        Drawable thirdFirstDrawable;
        String thirdFirstValue;
        Drawable thirdSecondDrawable;
        String thirdSecondValue;
        String thirdLabel;
        if (thirdItemFlags != 0 && thirdItem != null) {
            thirdFirstValue = thirdItem.getFirstValue();
            thirdSecondValue = thirdItem.getSecondValue();
            thirdLabel = thirdItem.getLabel();
            thirdSecondDrawable = thirdItem.getSecondDrawable();
            thirdFirstDrawable = thirdItem.getFirstDrawable();
        } else {
            thirdFirstDrawable = null;
            thirdFirstValue = null;
            thirdSecondDrawable = null;
            thirdSecondValue = null;
            thirdLabel = null;
        }
        long secondItemFlags = dirtyFlags & 48;
        Drawable secondFirstDrawable;
        String secondFirstValue;
        Drawable secondSecondDrawable;
        String secondSecondValue;
        String secondLabel;
        if (secondItemFlags != 0 && secondItem != null) {
            secondSecondDrawable = secondItem.getSecondDrawable();
            secondSecondValue = secondItem.getSecondValue();
            secondLabel = secondItem.getLabel();
            secondFirstDrawable = secondItem.getFirstDrawable();
            secondFirstValue = secondItem.getFirstValue();
        } else {
            secondFirstDrawable = null;
            secondLabel = null;
            secondFirstValue = null;
            secondSecondValue = null;
            secondSecondDrawable = null;
        }
        // Example: setSecondItem sets 16, and 48 & 16 is non-zero. noteKey gets the label,
        // note_lbl gets the first value and drawable, and percentage1Lbl gets the second value and
        // drawable. The other four blocks are skipped.
        if (secondItemFlags != 0) {
            TextViewBindingAdapter.setText(this.noteKey, secondLabel);
            ViewBindingAdapter.setBackground(this.note_lbl, secondFirstDrawable);
            TextViewBindingAdapter.setText(this.note_lbl, secondFirstValue);
            ViewBindingAdapter.setBackground(this.percentage1Lbl, secondSecondDrawable);
            TextViewBindingAdapter.setText(this.percentage1Lbl, secondSecondValue);
        }
        // The first entry gives its values and drawables to percentage1Val and percentage2Lbl, and
        // its label to percentage2Val.
        if (firstItemFlags != 0) {
            ViewBindingAdapter.setBackground(this.percentage1Val, firstFirstDrawable);
            TextViewBindingAdapter.setText(this.percentage1Val, firstFirstValue);
            ViewBindingAdapter.setBackground(this.percentage2Lbl, firstSecondDrawable);
            TextViewBindingAdapter.setText(this.percentage2Lbl, firstSecondValue);
            TextViewBindingAdapter.setText(this.percentage2Val, firstLabel);
        }
        // The third entry feeds total1Lbl and total1Val, and its label goes to total2Lbl.
        if (thirdItemFlags != 0) {
            ViewBindingAdapter.setBackground(this.total1Lbl, thirdFirstDrawable);
            TextViewBindingAdapter.setText(this.total1Lbl, thirdFirstValue);
            ViewBindingAdapter.setBackground(this.total1Val, thirdSecondDrawable);
            TextViewBindingAdapter.setText(this.total1Val, thirdSecondValue);
            TextViewBindingAdapter.setText(this.total2Lbl, thirdLabel);
        }
        // The fifth entry's block comes before the fourth entry's block and writes total2Val,
        // total3Lbl and total3Val.
        if (fifthItemFlags != 0) {
            ViewBindingAdapter.setBackground(this.total2Val, fifthFirstDrawable);
            TextViewBindingAdapter.setText(this.total2Val, fifthFirstValue);
            ViewBindingAdapter.setBackground(this.total3Lbl, fifthSecondDrawable);
            TextViewBindingAdapter.setText(this.total3Lbl, fifthSecondValue);
            TextViewBindingAdapter.setText(this.total3Val, fifthLabel);
        }
        // The fourth entry feeds total4Lbl and total5Lbl, and its label goes to total5Val; there
        // is no total4Val field.
        if (fourthItemFlags != 0) {
            ViewBindingAdapter.setBackground(this.total4Lbl, fourthFirstDrawable);
            TextViewBindingAdapter.setText(this.total4Lbl, fourthFirstValue);
            ViewBindingAdapter.setBackground(this.total5Lbl, fourthSecondDrawable);
            TextViewBindingAdapter.setText(this.total5Lbl, fourthSecondValue);
            TextViewBindingAdapter.setText(this.total5Val, fourthLabel);
        }
    }

    @Override
    public void setSecondItem(SubmissionStats submissionStats) {
        // Bit 16 is tested with mask 48 in executeBindings.
        this.mSecondItem = submissionStats;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing it in drops any pending entry bits. Because 32 is
            // part of every entry mask, all five trios are still written again.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setThirdItem(SubmissionStats submissionStats) {
        // Bit 8 is tested with mask 40 in executeBindings.
        this.mThirdItem = submissionStats;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setFourthItem(SubmissionStats submissionStats) {
        // Bit 4 is tested with mask 36 in executeBindings.
        this.mFourthItem = submissionStats;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * True while any entry bit or the full-refresh bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setFifthItem(SubmissionStats submissionStats) {
        // Bit 1 is tested with mask 33 in executeBindings.
        this.mFifthItem = submissionStats;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
}
