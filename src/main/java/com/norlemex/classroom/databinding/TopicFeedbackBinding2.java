/*
 * Binds the topic feedback layout; its only own work is writing the topic name and topic number
 * labels from string resources. A static table maps 30 slots to view ids and included layouts, and
 * the constructor hands them to the parent in order. A bit mask tracks pending work: the three
 * included bindings each set a bit through onFieldChange, and invalidateAll sets the full-refresh
 * bit. executeBindings clears the mask under the lock, writes the labels only on a full refresh,
 * then runs each included binding's pass.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class TopicFeedbackBinding2 extends BaseTopicFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mContainerLayout;
    private final RelativeLayout mRootLayout;
    /**
     * Bits: 1 empty view, 2 no-internet view, 4 app bar, 8 full refresh. The mask starts as all
     * ones until the constructor resets it to 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The container in slot 1 hosts view_empty in slot 6; the root in slot 0 hosts
        // app_bar_layout and view_no_internet in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"view_empty"}, new int[]{6}, new int[]{R.layout.view_empty});
        sIncludes.setIncludes(0, new String[]{"app_bar_layout", "view_no_internet"}, new int[]{4, 5}, new int[]{R.layout.app_bar_layout, R.layout.view_no_internet});
        // Id-matched views fill slots 7 to 29; for example, tvbtnOverAll lands in slot 29, which
        // the parent stores as tvOverAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMainContainer, 7);
        sViewsWithIds.put(R.id.cardDetail, 8);
        sViewsWithIds.put(R.id.tv_no_upcoming_time_table, 9);
        sViewsWithIds.put(R.id.llHeader, 10);
        sViewsWithIds.put(R.id.tvTopicNumber, 11);
        sViewsWithIds.put(R.id.tvTopicName, 12);
        sViewsWithIds.put(R.id.ll_SpinnerContainer, 13);
        sViewsWithIds.put(R.id.labelSessionNumber, 14);
        sViewsWithIds.put(R.id.tvSessionNo, 15);
        sViewsWithIds.put(R.id.ivExpand, 16);
        sViewsWithIds.put(R.id.expandDetail, 17);
        sViewsWithIds.put(R.id.labelNoOfStudent, 18);
        sViewsWithIds.put(R.id.tvNoOfStudentsPresent, 19);
        sViewsWithIds.put(R.id.labelNoOfStudentAbsent, 20);
        sViewsWithIds.put(R.id.tvNoOfStudentsAbsent, 21);
        sViewsWithIds.put(R.id.cardViewChartData, 22);
        sViewsWithIds.put(R.id.layoutLegends, 23);
        sViewsWithIds.put(R.id.rlView, 24);
        sViewsWithIds.put(R.id.lableSession, 25);
        sViewsWithIds.put(R.id.imgView123, 26);
        sViewsWithIds.put(R.id.pieChartTopicFeedback, 27);
        sViewsWithIds.put(R.id.rvTopicFeedback, 28);
        sViewsWithIds.put(R.id.tvbtnOverAll, 29);
    }


    public TopicFeedbackBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private TopicFeedbackBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 and 2 are the tagged label views that become topicNameLabel and
        // topicNumberLabel. Slot 25 (lableSession) becomes sessionLabel and slot 14
        // (labelSessionNumber) becomes labelSessionNumber, so the order here decides which view
        // each field points to.
        super(bindingComponent, view, 3, (AppBarLayoutBinding) bindings[4], (CardView) bindings[8], (CardView) bindings[22], (ExpandableLayout) bindings[17], (AppCompatImageView) bindings[26], (ImageView) bindings[16], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[25], (LinearLayout) bindings[23], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (PieChart) bindings[27], (RelativeLayout) bindings[7], (RelativeLayout) bindings[24], (RecyclerView) bindings[28], (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[29], (EmptyMessageBinding) bindings[6], (TryAgainBaseBinding) bindings[5]);
        // Clears the lookup tags on the two label views and the two containers once they are held
        // in fields.
        this.topicNameLabel.setTag(null);
        this.topicNumberLabel.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        setRootTag(view);
        // Sets bit 8 and requests a rebind, so the labels are written on the first pass.
        invalidateAll();
    }

    /**
     * Field id 0, the catch-all change, sets the app bar bit and returns true so the base class
     * requests a rebind; other ids are ignored.
     */
    private boolean onChangeAppBar(AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyMessageBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoInternetView(TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything; no value written by this binding
        // depends on a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 map to the empty, no-internet and app bar bindings; the cast must match the
        // binding observed under each id, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
            case 2:
                return onChangeAppBar((AppBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The labels change only with resources, so they are rewritten only when bit 8 is set. For
        // example, a mask of 4 from an app bar change skips them and just forwards to the included
        // bindings.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setText(this.topicNameLabel, this.topicNameLabel.getResources().getString(R.string.topic_name) + ": ");
            TextViewBindingAdapter.setText(this.topicNumberLabel, this.topicNumberLabel.getResources().getString(R.string.topic_number) + ": ");
        }
        executeBindingsOn(this.appBarLayout);
        executeBindingsOn(this.noInternetView);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with the full-refresh bit, then invalidates the included bindings so
        // their views refresh as well.
        synchronized (this) {             this.mDirtyFlags = 8;
        }
        this.appBarLayout.invalidateAll();
        this.noInternetView.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of pending work it finds: this mask, then the app bar,
        // no-internet and empty bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetView.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


}
