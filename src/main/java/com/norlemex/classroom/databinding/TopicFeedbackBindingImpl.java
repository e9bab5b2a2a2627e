/*
 * Builds a TopicFeedbackBinding from an inflated root by mapping 31 slots and casting each into
 * the matching constructor argument. The empty-message include sits inside the header card rather
 * than the root. Two label text views carry binding expressions, so executeBindings has real work
 * to do. On a full invalidation it sets each label to a resource string followed by a colon, then
 * asks the three includes to run their pending bindings. Dirty bits from onFieldChange and
 * invalidateAll, read and cleared under the lock, drive this.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class TopicFeedbackBindingImpl extends TopicFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 (the labels) and slot 3 (the header card) have no entry in the id map, so
        // they are placed by their binding tags; the root's two includes take slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout", "view_no_internet"},
            new int[] {4, 5},
            new int[] {R.layout.app_bar_layout, R.layout.view_no_internet});
        // The empty-message include is declared on slot 3, the header card, not on the root, and
        // is stored in slot 6; mapBindings needs this second entry to find it inside that card.
        sIncludes.setIncludes(3, new String[] {"view_empty"},
            new int[] {6},
            new int[] {R.layout.view_empty});
        // Views with ids fill slots 7 to 30, and some field names differ from their ids; for
        // example R.id.view lands in slot 25 and becomes viewTopicFeedback.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_mainContainer, 7);
        sViewsWithIds.put(R.id.cardView_topicFeedback, 8);
        sViewsWithIds.put(R.id.rv_topViewDetail, 9);
        sViewsWithIds.put(R.id.llTopicName, 10);
        sViewsWithIds.put(R.id.txtViewTopicName_facultyTopicFeedback, 11);
        sViewsWithIds.put(R.id.llTopicNo, 12);
        sViewsWithIds.put(R.id.txtViewTopicNo_facultyTopicFeedback, 13);
        sViewsWithIds.put(R.id.iV_detail_expand, 14);
        sViewsWithIds.put(R.id.layout_expandDetail, 15);
        sViewsWithIds.put(R.id.textViewSessionNo, 16);
        sViewsWithIds.put(R.id.txtViewOverAllStudent, 17);
        sViewsWithIds.put(R.id.rl_ChartData, 18);
        sViewsWithIds.put(R.id.topicFeedback_pie_chart, 19);
        sViewsWithIds.put(R.id.scrollBar, 20);
        sViewsWithIds.put(R.id.ll_chart_numeric, 21);
        sViewsWithIds.put(R.id.txtView_understoodData, 22);
        sViewsWithIds.put(R.id.txtView_partiallyUnderstoodData, 23);
        sViewsWithIds.put(R.id.txtView_notUnderstoodData, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.rv_colorIndicator, 26);
        sViewsWithIds.put(R.id.imgViewShowGraph, 27);
        sViewsWithIds.put(R.id.layoutLegend, 28);
        sViewsWithIds.put(R.id.rvBottomPart, 29);
        sViewsWithIds.put(R.id.btn_ViewSessionFeedback, 30);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TopicFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TopicFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, matching cases 0 to 2 of onFieldChange; the first
        // argument, btnViewSessionFeedback, reads the last slot, 30, so parameter order and slot
        // order are unrelated.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.norlemex.classroom.view.ExpandableLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (com.github.mikephil.charting.charts.PieChart) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[25]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[6]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[5]
            );
        // The header card, the root and both labels carried binding tags used only for mapping;
        // clearing them leaves the views untagged before setRootTag attaches this binding to the
        // root.
        this.cardViewHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtViewTopicNameLabel.setTag(null);
        this.txtViewTopicNoLabel.setTag(null);
        setRootTag(root);
        // The first invalidateAll sets bit 0x8, so the first executeBindings fills the label
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment to 0x8 replaces any include bits; this is the bit executeBindings
                // tests before writing the labels.
                mDirtyFlags = 0x8L;
        }
        appBarLayout.invalidateAll();
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 correspond to viewEmpty, viewNoInternet and appBarLayout; others return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty(((com.norlemex.classroom.databinding.EmptyMessageBinding) object), fieldId);
            case 1 :
                return onChangeViewNoInternet(((com.norlemex.classroom.databinding.TryAgainBaseBinding) object), fieldId);
            case 2 :
                return onChangeAppBarLayout(((com.norlemex.classroom.databinding.AppBarLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.norlemex.classroom.databinding.EmptyMessageBinding ViewEmpty, int fieldId) {
        // A whole-binding change of the empty-message include sets only bit 0x1, which by itself
        // does not rewrite the label texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(com.norlemex.classroom.databinding.TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; the snapshot decides below whether the labels are
            // written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the label texts are only set after a full invalidation
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: if R.string.topic_name resolves to "Topic Name", the label shows "Topic
            // Name:"; the string is looked up through the view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtViewTopicNameLabel, txtViewTopicNameLabel.getResources().getString(R.string.topic_name) + ":");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtViewTopicNoLabel, txtViewTopicNoLabel.getResources().getString(R.string.topic_number) + ":");
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(appBarLayout);
        // Each include is asked to run its pending bindings on every pass, whatever this binding's
        // flags, in app bar, no-internet, empty order.
        ViewDataBinding.executeBindingsOn(viewNoInternet);
        ViewDataBinding.executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewNoInternet
        flag 2 (0x4L): appBarLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
