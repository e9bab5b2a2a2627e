/*
 * Binds one CourseItem onto an expandable learning plan card: the action button's state, colours,
 * visibility, a background drawable and a dozen texts. The constructor maps 30 view slots, passes
 * 29 of them to LearningParameterCardBinding and keeps allocatedOnView, then schedules a first
 * pass. setLearningPlan or setVariable sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings rewrites the model-driven values when either bit is set, but writes the five
 * fixed label texts only when 0x2 is set.
 */
package com.norlemex.classroom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.view.ExpandableLayout;

public class LearningPlanCardBinding extends LearningParameterCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 18 to 29 are filled by looking up these ids; the constructor reads slots 0 to 29,
        // so the size 30 given to mapBindings is the smallest that fits.
        sViewsWithIds.put(R.id.card_lp, 18);
        sViewsWithIds.put(R.id.mainLayout, 19);
        sViewsWithIds.put(R.id.llLpHeader, 20);
        sViewsWithIds.put(R.id.layoutLPType, 21);
        sViewsWithIds.put(R.id.tvLPType, 22);
        sViewsWithIds.put(R.id.tvReadStatus, 23);
        sViewsWithIds.put(R.id.ivLpExpand, 24);
        sViewsWithIds.put(R.id.llLPExpandDetails, 25);
        sViewsWithIds.put(R.id.tvTopic, 26);
        sViewsWithIds.put(R.id.ivSubType, 27);
        sViewsWithIds.put(R.id.tvStatus, 28);
        sViewsWithIds.put(R.id.viewLpTypeColor, 29);
    }
    // views
    @NonNull
    private final TextView allocatedOnView;

    // runtime flags
    private long mDirtyFlags = -1;

    public LearningPlanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LearningPlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (RelativeLayout) bindings[18]
                , (CardView) bindings[0]
                , (ImageView) bindings[24]
                , (ImageView) bindings[27]
                , (LinearLayout) bindings[21]
                , (ExpandableLayout) bindings[25]
                , (RelativeLayout) bindings[20]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[22]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[28]
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (View) bindings[29]
        );
        // Only views that receive a model value or a label text have their tags cleared; the
        // id-mapped container and header views are passed through as they are.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.allocatedOnView = (TextView) bindings[1];
        this.allocatedOnView.setTag(null);
        this.scoreLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.statusLearningCentreLabel.setTag(null);
        this.statusView.setTag(null);
        this.uploadLearnerText.setTag(null);
        this.statusLearningCentreText.setTag(null);
        this.statusLearningCentreDate.setTag(null);
        this.uploadLearnerDate.setTag(null);
        this.moduleStatusText.setTag(null);
        this.learningStatusView.setTag(null);
        this.costView.setTag(null);
        this.uploadLearnerLabel.setTag(null);
        this.imageLabel.setTag(null);
        this.learningProgressView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass writes both the model values and the labels.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 80 is handled; every other id returns false.
        if (80 == variableId) {
            setLearningPlan((CourseItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never has a change to handle.
        return false;
    }

    @Override
    public void setLearningPlan(CourseItem learningPlan) {
        // Sets bit 0x1 with OR so a pending 0x2 survives; when both are pending, the next pass
        // also rewrites the labels.
        this.learningPlan = learningPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a setter call during the pass sets
            // them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String allocatedOnText = null;
        int buttonVisibility = 0;
        int lockStatusColor = 0;
        int progressVisibility = 0;
        int textColor = 0;
        java.lang.String id = null;
        java.lang.String evaluationStatus = null;
        java.lang.String lockStatus = null;
        java.lang.String learningStatus = null;
        Drawable statusBackground = null;
        boolean buttonEnable = false;
        java.lang.String publisher = null;
        int buttonTextColor = 0;
        java.lang.String progress = null;
        java.lang.String title = null;
        java.lang.String type = null;
        java.lang.String imageUrl = null;
        com.norlemex.classroom.model.CourseItem learningPlan = this.learningPlan;

        // Entered for 0x1, 0x2 or 0x3. With a null plan the strings stay null, the ints stay 0 and
        // buttonEnable stays false, so the button is disabled; since 0 is View.VISIBLE, the button
        // and the progress view are shown.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String allocatedOn = null;
            java.lang.String allocationDetail = null;

                if (learningPlan != null) {
                    // getFlags goes unchanged into setVisibility of both the action button and
                    // learningProgressView. getTint colours the button text, uploadLearnerText and
                    // uploadLearnerDate, so one value drives each group.
                    buttonVisibility = learningPlan.getFlags();
                    lockStatusColor = learningPlan.getTint();
                    progressVisibility = learningPlan.getFlags();
                    textColor = learningPlan.getTint();
                    allocatedOn = learningPlan.getAuthor();
                    id = learningPlan.getSubtitle();
                    evaluationStatus = learningPlan.getExtra();
                    allocationDetail = learningPlan.getFooter();
                    lockStatus = learningPlan.getDetail();
                    learningStatus = learningPlan.getCode();
                    statusBackground = learningPlan.getDrawable();
                    // isSelected decides whether the action button is enabled.
                    buttonEnable = learningPlan.isSelected();
                    publisher = learningPlan.getPublisher();
                    buttonTextColor = learningPlan.getTint();
                    progress = learningPlan.getNote();
                    title = learningPlan.getTitle();
                    type = learningPlan.getSummary();
                    imageUrl = learningPlan.getImageUrl();
                }

            // Built even with a null plan, in which case string concatenation writes the text null
            // for the author and the footer. With author A and footer F the result is the
            // allocated_on string, a line break, A, a line break, then F.
            allocatedOnText = this.allocatedOnView.getResources().getString(R.string.allocated_on) + "\n" + allocatedOn + "\n" + allocationDetail;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setEnabled(buttonEnable);
            this.actionButton.setTextColor(buttonTextColor);
            this.actionButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.allocatedOnView, allocatedOnText);
            TextViewBindingAdapter.setText(this.statusView, publisher);
            TextViewBindingAdapter.setText(this.uploadLearnerText, imageUrl);
            this.uploadLearnerText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.statusLearningCentreText, type);
            TextViewBindingAdapter.setText(this.statusLearningCentreDate, id);
            TextViewBindingAdapter.setText(this.uploadLearnerDate, lockStatus);
            this.uploadLearnerDate.setTextColor(lockStatusColor);
            TextViewBindingAdapter.setText(this.moduleStatusText, progress);
            TextViewBindingAdapter.setText(this.learningStatusView, learningStatus);
            TextViewBindingAdapter.setText(this.costView, title);
            this.learningProgressView.setVisibility(progressVisibility);
            // imageView is a TextView here: it takes getDrawable as its background and getExtra as
            // its text.
            ViewBindingAdapter.setBackground(this.imageView, statusBackground);
            TextViewBindingAdapter.setText(this.imageView, evaluationStatus);
        }
        // static label texts, only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // After a setter-only change the snapshot is 0x1, and 0x1 & 0x2 is 0, so these labels
            // keep their last text; each is a resource string followed by a colon and a space.
            TextViewBindingAdapter.setText(this.scoreLabel, this.scoreLabel.getResources().getString(R.string.assFaculty) + ": ");
            TextViewBindingAdapter.setText(this.statusLabel, this.statusLabel.getResources().getString(R.string.deadline) + ": ");
            TextViewBindingAdapter.setText(this.statusLearningCentreLabel, this.statusLearningCentreLabel.getResources().getString(R.string.faculty) + ": ");
            TextViewBindingAdapter.setText(this.uploadLearnerLabel, this.uploadLearnerLabel.getResources().getString(R.string.marks) + ": ");
            TextViewBindingAdapter.setText(this.imageLabel, this.imageLabel.getResources().getString(R.string.submission) + ": ");
        }
    }
    @Override
    public void invalidateAll() {
        // Assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask, so the next pass
        // rebinds the model values and the labels.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
