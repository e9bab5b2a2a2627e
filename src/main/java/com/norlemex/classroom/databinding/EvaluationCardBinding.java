/*
 * Fills an evaluation card's text views from a StudentData group. setGroup, or setVariable with id
 * 106, stores the group, raises dirty bit 1, notifies listeners and schedules a rebind.
 * executeBindings then reads the group's getters, builds combined strings for time, score, mark
 * and remark, and writes six text views in one pass. The parent CardEvaluationStudentViewBinding
 * holds the view fields and mGroup. This class only maps view slots and tracks the dirty bits.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.utilities.RoundedImageView;

public class EvaluationCardBinding extends CardEvaluationStudentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The ids take slots 7 to 14. Slots 1 to 6 are the text views found through their layout
        // tags, and the constructor clears those tags one by one.
        sViewsWithIds.put(R.id.rlMainView, 7);
        sViewsWithIds.put(R.id.imgProfiePic, 8);
        sViewsWithIds.put(R.id.ivRightArrow, 9);
        sViewsWithIds.put(R.id.labelEvalStatus, 10);
        sViewsWithIds.put(R.id.viewDiv, 11);
        sViewsWithIds.put(R.id.llDates, 12);
        sViewsWithIds.put(R.id.tvEvaluationDateBottom, 13);
        sViewsWithIds.put(R.id.verticalBar, 14);
    }

    public EvaluationCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, six tagged text views and eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EvaluationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot assigned in sViewsWithIds or by a layout tag. Changing the id map
        // means changing these indices, and they must stay in the order of the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (View) bindings[14]
                , (View) bindings[11]
        );
        this.mDirtyFlags = -1;
        this.subtitleText.setTag(null);
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.markText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGroup(@Nullable StudentData group) {
        // The group is stored before the flag is raised, so a rebind that reads the new flag also
        // sees the new group.
        this.mGroup = group;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property-change listeners that the variable with id 106 changed; this is the same
        // id that setVariable accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout does not use the
        // variable.
        if (106 == variableId) {
            setGroup((StudentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. The group is never registered as an observable, so changes inside it do
        // not trigger a rebind until setGroup is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        String groupName;
        String temp;

        String time;
        String score;
        String scoreDetails;
        String mark;
        String markDetails;
        String remark;
        String remarkDetails;
        String date;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StudentData group = this.mGroup;
        // Mask 3 includes bit 1 from setGroup and bit 2 from invalidateAll, so either one triggers
        // a rewrite of all six texts.
        if ((dirtyFlags & 3) != 0) {
            if (group != null) {
                // The local names do not match the getters: score holds getScoreDetails and
                // scoreDetails holds getScore. As a result scoreText shows getScore first and
                // getScoreDetails after the line break.
                groupName = group.getName();
                remarkDetails = group.getRemark();
                score = group.getScoreDetails();
                markDetails = group.getMarkDetails();
                scoreDetails = group.getScore();
                temp = group.getSubtitle();
                time = group.getTime();
                date = group.getDate();
                mark = group.getMark();
                remark = group.getRemarkPrefix();

            } else {
                groupName = null;
                remarkDetails = null;
                score = null;
                markDetails = null;
                scoreDetails = null;
                temp = null;
                time = null;
                date = null;
                mark = null;
                remark = null;
            }
            // Combined labels: "name (time)", "score\ndetails", "mark\ndetails", "prefix | remark"
            groupName = groupName + " (";
            scoreDetails = scoreDetails + "\n";
            mark = mark + "\n";
            remark = remark + " | ";

            time = groupName + time;
            score = scoreDetails + score;
            markDetails = mark + markDetails;
            remarkDetails = remark + remarkDetails;
            groupName = time + ")";


        } else {
            // When no bit in the mask is set, the locals are nulled but the setText calls below
            // are skipped, so the views keep their current text.
            temp = null;
            groupName = null;
            score = null;
            markDetails = null;
            remarkDetails = null;
            date = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // subtitleText and dateText get the raw getter values; the other four views get the
            // combined strings.
            TextViewBindingAdapter.setText(this.subtitleText, temp);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.timeText, groupName);
            TextViewBindingAdapter.setText(this.scoreText, score);
            TextViewBindingAdapter.setText(this.markText, markDetails);
            TextViewBindingAdapter.setText(this.remarkText, remarkDetails);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 instead of OR-ing it in. This is enough because the
            // mask test treats bit 1 and bit 2 alike.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
