/*
 * Binds the faculty rating layout to a FeedbackReport. The constructor maps the inflated tree into
 * a 29-slot array, hands the typed slots to the parent, clears binding tags and calls
 * invalidateAll, which schedules the first executeBindings. Changes are tracked as bits in
 * mDirtyFlags under a lock: setModel raises one bit, each included binding raises its own through
 * onFieldChange, and invalidateAll sets the bit that forces everything. executeBindings takes and
 * clears the flags, builds eight label strings from string resources and model getters when the
 * model or invalidate bit is set, writes them to text views, then rebinds the three included
 * layouts.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FeedbackReport;

public class FacultyRatingBindingImpl extends AbstractFacultyRatingBinding  {

    /**
     * sIncludes says which included layout sits inside which mapped parent slot and which array
     * index receives its binding; sViewsWithIds maps view ids that carry no binding expression to
     * their array indexes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the size of the bindings array and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The no-internet layout is included inside the view at slot 1 (contentLayout) and its
        // binding goes to slot 13; the empty-message include in slot 2 (ratingHeaderLayout) goes
        // to slot 12, and the app bar in root slot 0 goes to slot 11.
        sIncludes.setIncludes(
            1, new String[] {"view_no_internet"},
            new int[] {13}, new int[] {R.layout.view_no_internet});
        sIncludes.setIncludes(
            2, new String[] {"view_empty"},
            new int[] {12}, new int[] {R.layout.view_empty});
        sIncludes.setIncludes(
                0, new String[] {"app_bar_layout"},
                new int[] {11}, new int[] {R.layout.app_bar_layout});
        // Slots 14 to 28 are views found only by id; slots 3 to 10 are the tagged text views that
        // receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewExpandable, 14);
        sViewsWithIds.put(R.id.imageViewExpandCollapse, 15);
        sViewsWithIds.put(R.id.expandableLayoutRating, 16);
        sViewsWithIds.put(R.id.cardViewFacultyRatingChart, 17);
        sViewsWithIds.put(R.id.horizontalScrollView1, 18);
        sViewsWithIds.put(R.id.horizontalScrollViewLinear, 19);
        sViewsWithIds.put(R.id.wrappableViewPager, 20);
        sViewsWithIds.put(R.id.relativeLayoutNoFacultyChart, 21);
        sViewsWithIds.put(R.id.txtViewStonglyAgree, 22);
        sViewsWithIds.put(R.id.txtViewAgree, 23);
        sViewsWithIds.put(R.id.txtViewDisagree, 24);
        sViewsWithIds.put(R.id.txtViewStonglyDisAgree, 25);
        sViewsWithIds.put(R.id.txtViewNotApplicable, 26);
        sViewsWithIds.put(R.id.relativePieOrStar, 27);
        sViewsWithIds.put(R.id.btnPieOrStarReport, 28);
    }
    /**
     * Bit set of pending changes: 0x1 empty view, 0x2 no-internet view, 0x4 app bar, 0x8 model,
     * 0x10 full invalidate. Starting at all ones keeps the binding pending until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;

    public FacultyRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the private constructor, because every field is filled
        // from the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FacultyRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, used by onFieldChange as ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.norlemex.classroom.view.ExpandableLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[12]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[13]
            , (com.norlemex.classroom.view.WrappableViewPager) bindings[20]
            );
        // Clears the marker tag that mapBindings used to locate each bound view.
        this.ratingHeaderLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dateView.setTag(null);
        this.sectionView.setTag(null);
        this.teacherView.setTag(null);
        this.sessionView.setTag(null);
        this.studentCountView.setTag(null);
        this.timeView.setTag(null);
        this.topicView.setTag(null);
        this.topicNoView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all the text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x10 alone already satisfies every check in
                // executeBindings, so the lower bits are not needed.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so they redo all of their own bindings.
        appBar.invalidateAll();
        emptyView.invalidateAll();
        noInternetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding or any included binding still has work queued; own bits are
            // checked first under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 94 is the variable id this layout uses for its model; any other id is reported as not
        // handled by returning false.
        if (94 == variableId) {
            setModel((FeedbackReport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under; each case casts to the
        // included binding in that slot. Only fieldId 0, the library's id for any property, sets a
        // bit and returns true so a rebind is requested; other fieldIds are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetView((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 2 :
                return onChangeAppBar((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.norlemex.classroom.databinding.EmptyMessageBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(com.norlemex.classroom.databinding.TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(FeedbackReport Model) {
        // The field is written before the dirty bit, so a rebind that sees 0x8 reads the new
        // model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 94 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlemex.classroom.model.FeedbackReport model = this.model;
        java.lang.String sectionText = null;
        int modelCount = 0;
        java.lang.String timeText = null;
        java.lang.String dateText = null;
        java.lang.String sessionText = null;
        java.lang.String studentCountText = null;
        java.lang.String topicText = null;
        java.lang.String authorModelValue = null;
        java.lang.String topicNoText = null;
        java.lang.String modelValueOfCount = null;
        java.lang.String titleModelValue = null;
        int startYearModelValue = 0;
        java.lang.String subtitleModelValue = null;
        java.lang.String emailModelValue = null;

        // 0x18 means the model changed or everything was invalidated. Worked example: with a null
        // model the status code stays 0, so the session text is the session_number string followed
        // by ": 0" and the topic-no text likewise ends in ": 0".
        if ((dirtyFlags & 0x18L) != 0) {


                        // read model != null
                        boolean modelJavaLangObjectNull = false;
                        // read model
                        com.norlemex.classroom.model.FeedbackReport model1 = model;


                        // Every getter sits behind this null check; with a null model the int
                        // values remain 0 and the string values remain null.
                        modelJavaLangObjectNull = (model1) != (null);
                        if (modelJavaLangObjectNull) {
                                modelCount = model1.getStatusCode();
                                subtitleModelValue = model1.getSubtitle();
                                startYearModelValue = model1.getStartYear();
                                titleModelValue = model1.getTitle();
                                authorModelValue = model1.getAuthor();
                                emailModelValue = model1.getEmail();
                            
                        }
                // Each label is a string resource joined with a model value, and the resource is
                // read through the target view's own Resources.
                sessionText = this.sessionView.getResources().getString(R.string.session_number) + ": " + modelCount;
                // The same status code feeds two views: concatenated as a number into the session
                // text and converted with String.valueOf for the topic-no text.
                modelValueOfCount = String.valueOf(modelCount);
                studentCountText = this.studentCountView.getResources().getString(R.string.noOfStudents) + " " + startYearModelValue;
                topicText = this.topicView.getResources().getString(R.string.topic_name) + ": " + titleModelValue;
                sectionText = this.sectionView.getResources().getString(R.string.section_name) + " " + titleModelValue;
                dateText = this.dateView.getResources().getString(R.string.date_) + " " + authorModelValue;
                timeText = this.timeView.getResources().getString(R.string.time_) + " " + emailModelValue;
                topicNoText = this.topicNoView.getResources().getString(R.string.topic_no) + ": " + modelValueOfCount;
        }
        // Same mask as above, so the strings written here are always the ones just built.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionView, sectionText);
            // teacherView takes the subtitle unchanged, with no label prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherView, subtitleModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionView, sessionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentCountView, studentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicView, topicText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNoView, topicNoText);
        }
        // Included layouts are passed to executeBindingsOn on every pass, regardless of this
        // binding's flags.
        executeBindingsOn(appBar);
        executeBindingsOn(emptyView);
        executeBindingsOn(noInternetView);
    }
}
