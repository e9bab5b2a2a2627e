/*
 * Binds one participation record to a score card. The record's name and grade fill one label as
 * "name (grade)", and its title fills the title text. setScoreData stores the record, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the flags under the lock and writes both texts if either bit is set. The base class holds
 * the views found by layout id; this class holds the card root and the score label.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ParticipationRecord;

public class ScoreBinding extends ScoreBindingBase {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 3 to 5 of the bindings array. Slots 0 to 2 are the card root, the
     * score label and the title text, six slots in all.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutSubject, 3);
        viewsWithIds.put(R.id.rl_overall_score, 4);
        viewsWithIds.put(R.id.score_text, 5);
    }

    /**
     * Bit 0x1 means the record changed and 0x2 means a full refresh. This field is read and
     * written only under the lock on this object.
     */
    private long mDirtyFlags;

    public ScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ScoreBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RelativeLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.cardLayout = (CardView) bindings[0];
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are held.
        this.cardLayout.setTag(null);
        this.scoreLabel = (TextView) bindings[1];
        this.scoreLabel.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);


        // This overwrites the -1 set above with 0x2, so the first executeBindings writes both
        // texts even before any record is set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. A pending 0x1 is dropped,
            // but 0x2 alone already triggers the full write.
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
    private final TextView scoreLabel;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 147 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (147 == variableId) {
            setScoreData((ParticipationRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The record is not registered as observed (the local field count is 0), so changes inside it
     * show only after setScoreData is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public void setScoreData(ParticipationRecord data) {
        this.scoreData = data;
            synchronized (this) {
        mDirtyFlags |=  0x1;
    }


    // This notifies listeners of this binding that property 147 changed, then queues
    // executeBindings instead of updating the views at once.
    notifyPropertyChanged(147);
    super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String scoreDataTitle = null;
        ParticipationRecord scoreData = this.scoreData;
        String scoreDataName = null;
        String scoreDataGrade = null;
        // Mask 0x3 covers both the record bit and the refresh bit. With name "Group 4" and grade
        // "A" the label reads "Group 4 (A)". With a null record the concatenation still runs on
        // null strings and reads "null (null)".
        if ((dirtyFlags & 0x3L) != 0) {

                if (scoreData != null) {
                    // read scoreData.title
                    scoreDataTitle = scoreData.getTitle();
                    // read scoreData.name
                    scoreDataName = scoreData.getName();
                    // read scoreData.grade
                    scoreDataGrade = scoreData.getGrade();
                }


                // read scoreData.name + " ("
                scoreDataName = (scoreDataName) + (" (");
                // read (scoreData.name + " (") + (scoreData.grade)
                scoreDataName = (scoreDataName) + (scoreDataGrade);
                // read ((scoreData.name + " (") + (scoreData.grade)) + (")")
                scoreDataName = (scoreDataName) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.scoreLabel, scoreDataName);
            TextViewBindingAdapter.setText(this.titleText, scoreDataTitle);
        }
    }
}
