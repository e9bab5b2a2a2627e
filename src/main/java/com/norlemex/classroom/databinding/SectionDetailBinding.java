/*
 * Fills the section detail header from a FeedbackReport and keeps three included layouts in step.
 * setSectionItem stores the report, sets a dirty bit and requests a rebind; executeBindings then
 * turns the report into strings for six text views. The included app bar, no-internet and empty
 * bindings mark their own bits through onFieldChange. invalidateAll replaces the mask with a
 * full-refresh bit, which also rewrites the static topic label. Flags are read and cleared under
 * the object's lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FeedbackReport;
import com.norlemex.classroom.view.ExpandableLayout;

public class SectionDetailBinding extends BaseSectionDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mIncludedLayout;
    private final LinearLayout mRootLayout;
    /**
     * Bits: 1 empty view, 2 no-internet view, 4 app bar, 8 section item, 16 full refresh. The mask
     * starts as all ones until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, hosts app_bar_layout and view_no_internet in slots 9 and 10, and the
        // container in slot 8 hosts view_empty in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout", "view_no_internet"}, new int[]{9, 10}, new int[]{R.layout.app_bar_layout, R.layout.view_no_internet});
        sIncludes.setIncludes(8, new String[]{"view_empty"}, new int[]{11}, new int[]{R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 12 to 18; slots 1 to 7 hold the tagged text views.
        sViewsWithIds.put(R.id.ll_mainContainer, 12);
        sViewsWithIds.put(R.id.ll_sectionDetail, 13);
        sViewsWithIds.put(R.id.imgViewThreeDotIcon, 14);
        sViewsWithIds.put(R.id.layout_detail, 15);
        sViewsWithIds.put(R.id.noOfStudent, 16);
        sViewsWithIds.put(R.id.cardView_Remark, 17);
        sViewsWithIds.put(R.id.recyclerViewRemarkList, 18);
    }


    public SectionDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private SectionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Tagged slots feed the text fields: 7 is sessionNumber, 6 subjectName, 5 topicLabel, 3
        // dateText, 1 sectionName, 2 studentCount and 4 timeText. The 3 is the number of observed
        // included bindings.
        super(bindingComponent, view, 3, (CardView) bindings[17], (AppBarLayoutBinding) bindings[9], (ImageView) bindings[14], (ExpandableLayout) bindings[15], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[16], (RecyclerView) bindings[18], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (EmptyMessageBinding) bindings[11], (TryAgainBaseBinding) bindings[10]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIncludedLayout = (LinearLayout) bindings[8];
        this.mIncludedLayout.setTag(null);
        // Clears the lookup tags on the tagged text views once they are held in fields.
        this.sessionNumber.setTag(null);
        this.subjectName.setTag(null);
        this.topicLabel.setTag(null);
        this.dateText.setTag(null);
        this.sectionName.setTag(null);
        this.studentCount.setTag(null);
        this.timeText.setTag(null);
        // Attaches this binding to the root view, then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0, the catch-all change, sets the app bar bit and asks for a rebind; other ids
     * return false and are ignored.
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
    public void setSectionItem(FeedbackReport sectionItem) {
        // The report is stored before the bit is set, so a pass triggered by the bit reads the new
        // value. Null is accepted and yields zero counts.
        this.sectionItem = sectionItem;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // binding id of the section item variable
        notifyPropertyChanged(94);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 94 is handled, and a value that is not a FeedbackReport throws
        // ClassCastException. Any other id returns false so the caller knows it was not consumed.
        if (94 == variableId) {
            setSectionItem((FeedbackReport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Works on a local copy of the report, so a setSectionItem call during the pass does not
        // mix two reports in one update.
        FeedbackReport feedbackReport = this.sectionItem;
        String sessionValue = null;
        String subjectValue = null;
        String dateValue = null;
        String sectionValue = null;
        String studentCountValue = null;
        String timeValue = null;
        // Mask 24 covers bit 8 (new report) and bit 16 (full refresh). For example, after
        // invalidateAll the mask is 16, 16 & 24 is nonzero, and the texts are recomputed.
        if ((dirtyFlags & 24) != 0) {
            int statusCode = 0;
            int startYear = 0;
            String rawDate = null;
            String rawTime = null;
            // With a null report the defaults stay: both counts show "0" and subject and section
            // stay null. The date and time texts end in the word null, because string
            // concatenation turns a null reference into that text.
            if (feedbackReport != null) {
                statusCode = feedbackReport.getStatusCode();
                sectionValue = feedbackReport.getCategory();
                startYear = feedbackReport.getStartYear();
                subjectValue = feedbackReport.getTitle();
                rawDate = feedbackReport.getAuthor();
                rawTime = feedbackReport.getEmail();
            }
            // The student count text comes from getStatusCode and the session number from
            // getStartYear, each converted with String.valueOf; for example, a value of 3 shows as
            // "3".
            studentCountValue = String.valueOf(statusCode);
            sessionValue = String.valueOf(startYear);
            // The date text is the date_ resource, a space, then the author value; the time text
            // is the time resource, a colon and a space, then the email value.
            dateValue = this.dateText.getResources().getString(R.string.date_) + " " + rawDate;
            timeValue = this.timeText.getResources().getString(R.string.time) + ": " + rawTime;
        }
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.sessionNumber, sessionValue);
            TextViewBindingAdapter.setText(this.subjectName, subjectValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
            TextViewBindingAdapter.setText(this.sectionName, sectionValue);
            TextViewBindingAdapter.setText(this.studentCount, studentCountValue);
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        // The topic label depends only on resources, so it is written only on a full refresh and
        // not when the report changes.
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.topicLabel, this.topicLabel.getResources().getString(R.string.topic_name) + ":");
        }
        // Included bindings run their own pending passes after this binding's texts are set.
        executeBindingsOn(this.appBarLayout);
        executeBindingsOn(this.noInternetView);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask with 16 drops any partial bits, since a full refresh recomputes
            // every text anyway.
            this.mDirtyFlags = 16;
        }
        this.appBarLayout.invalidateAll();
        this.noInternetView.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is nonzero or any of the three included bindings still
        // has work, checked in that order.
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
