/*
 * Binds the student history layout to a title, a subtitle and a ClassroomRecord. Setters and
 * change callbacks raise bits in mDirtyFlags under a lock; setModel also registers the record
 * under local slot 2 so its property changes come back through onFieldChange. executeBindings
 * takes and clears the flags, reads only the record getters whose bits are set, and writes each
 * text view only when one of its bits, or the 0x400 invalidate bit, is present. It then runs the
 * four included bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

public class StudentHistoryBindingImpl extends AbstractStudentHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the bindings array size; the horizontal list layout is included in the header
        // layout at slot 1 and bound to slot 13, while the app bar, no-internet and empty layouts
        // are included in the root and bound to slots 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(
                1, new String[] {"recycler_view_horizontal"},
                new int[] {13}, new int[] {R.layout.recycler_view_horizontal});
        sIncludes.setIncludes(
                0, new String[] {"app_bar_layout", "view_no_internet", "view_empty"},
                new int[] {10, 11, 12}, new int[] {R.layout.app_bar_layout, R.layout.view_no_internet, R.layout.view_empty});
        // Slots 14 to 22 are located only by id; slots 2 to 9 are the tagged text views that
        // receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.student_image, 14);
        sViewsWithIds.put(R.id.layoutHistory, 15);
        sViewsWithIds.put(R.id.layoutPercentage, 16);
        sViewsWithIds.put(R.id.percentage_progress, 17);
        sViewsWithIds.put(R.id.attendance_count, 18);
        sViewsWithIds.put(R.id.layoutClassParticipant, 19);
        sViewsWithIds.put(R.id.tvOverallScore, 20);
        sViewsWithIds.put(R.id.tvOverall, 21);
        sViewsWithIds.put(R.id.txtNoDataFound, 22);
    }
    /**
     * Bits: 0x1 empty view, 0x2 list include, 0x4 model replaced or wholly changed, 0x8
     * no-internet view, 0x10 app bar, 0x20 title, 0x40 subtitle, 0x80, 0x100 and 0x200 for the
     * single model properties with field ids 118, 167 and 96, 0x400 full invalidate.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    /**
     * Text views that receive bound values are kept privately because the parent declares no
     * fields for them.
     */
    private final TextView titleView;
    private final TextView batchLabel;
    private final TextView batchValue;
    private final TextView semesterLabel;
    private final TextView semesterValue;
    private final TextView sectionLabel;
    private final TextView sectionValue;

    public StudentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private StudentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[13]
            , (com.norlemex.classroom.utilities.RoundedImageView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[12]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[11]
            );
        this.headerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.batchLabel = (android.widget.TextView) bindings[4];
        this.batchLabel.setTag(null);
        this.batchValue = (android.widget.TextView) bindings[5];
        this.batchValue.setTag(null);
        this.semesterLabel = (android.widget.TextView) bindings[6];
        this.semesterLabel.setTag(null);
        this.semesterValue = (android.widget.TextView) bindings[7];
        this.semesterValue.setTag(null);
        this.sectionLabel = (android.widget.TextView) bindings[8];
        this.sectionLabel.setTag(null);
        this.sectionValue = (android.widget.TextView) bindings[9];
        this.sectionValue.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough: every mask tested in executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        appBar.invalidateAll();
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        horizontalRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (horizontalRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 40, 56 and 66 route to the title, subtitle and model setters, the same ids
        // each setter passes to notifyPropertyChanged; a value of the wrong type throws
        // ClassCastException on the cast.
        if (40 == variableId) {
            setTitle((String) variable);
        } else if (56 == variableId) {
            setSubtitle((String) variable);
        } else if (66 == variableId) {
            setModel((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the record registered by setModel; the other slots hold the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerView((com.norlemex.classroom.databinding.RecyclerBaseBinding) object, fieldId);
            case 2 :
                return onChangeModel((com.norlemex.classroom.model.ClassroomRecord) object, fieldId);
            case 3 :
                return onChangeNoInternetView((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 4 :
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
    private boolean onChangeRecyclerView(com.norlemex.classroom.databinding.RecyclerBaseBinding RecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole record with 0x4, which refreshes all three value views; 118, 167
     * and 96 each mark one property bit, so only batchValue, semesterValue or sectionValue is
     * rewritten. Any other fieldId returns false and triggers no rebind.
     */
    private boolean onChangeModel(com.norlemex.classroom.model.ClassroomRecord Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(com.norlemex.classroom.databinding.TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // Sets 0x20, which only the 0x420 check reads, so a title change rewrites titleView alone.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // 0x40 is read only by the 0x440 check, which rewrites subtitleView.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setModel(ClassroomRecord Model) {
        // Registering under slot 2 moves the change listener from the previous record to this one,
        // so edits to the old record stop arriving.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            // 0x4 is part of every value mask, so a new record refreshes batchValue, semesterValue
            // and sectionValue.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every check below uses the same values.
        java.lang.String title = this.title;
        java.lang.String subTitle = this.subtitle;
        com.norlemex.classroom.model.ClassroomRecord model = this.model;
        java.lang.String modelStartDateValue = null;
        java.lang.String modelDurationValue = null;
        java.lang.String modelLevelValue = null;

        // 0x784 is the union of the three value masks; if none of their bits is set no getter is
        // called. Worked example: a callback for field 118 leaves flags 0x80, which passes this
        // check and 0x484 but not 0x504 or 0x604, so only getLevel is read.
        if ((dirtyFlags & 0x784L) != 0) {


                if ((dirtyFlags & 0x504L) != 0) {
                        // read model != null
                        boolean modelJavaLangObjectNull = false;
                        // read model
                        com.norlemex.classroom.model.ClassroomRecord model1 = model;


                        // Each getter is guarded by a null check; with a null record the value
                        // stays null and that null is what gets passed to the view.
                        modelJavaLangObjectNull = (model1) != (null);
                        if (modelJavaLangObjectNull) {
                                modelDurationValue = model1.getDuration();
                            
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        // read model != null
                        boolean modelJavaLangObjectNull = false;
                        // read model
                        com.norlemex.classroom.model.ClassroomRecord model1 = model;


                        modelJavaLangObjectNull = (model1) != (null);
                        if (modelJavaLangObjectNull) {
                                modelStartDateValue = model1.getStartDate();
                            
                        }
                }
                if ((dirtyFlags & 0x484L) != 0) {
                        // read model != null
                        boolean modelJavaLangObjectNull = false;
                        // read model
                        com.norlemex.classroom.model.ClassroomRecord model1 = model;


                        modelJavaLangObjectNull = (model1) != (null);
                        if (modelJavaLangObjectNull) {
                                modelLevelValue = model1.getLevel();
                        }
                }
        }
        // From here each view is written only when its mask matches; for example flags 0x20 after
        // setTitle pass this check alone, leaving every other view untouched.
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The three labels depend on nothing but string resources, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchLabel, this.batchLabel.getResources().getString(R.string.batch) + ": ");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.semesterLabel, this.semesterLabel.getResources().getString(R.string.semester) + ": ");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionLabel, this.sectionLabel.getResources().getString(R.string.section) + ": ");
        }
        // Same mask as the getLevel read above, so the value written here was read in this same
        // pass.
        if ((dirtyFlags & 0x484L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchValue, modelLevelValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.semesterValue, modelDurationValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionValue, modelStartDateValue);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
        // All four included bindings are run on every pass, regardless of this binding's flags.
        executeBindingsOn(appBar);
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
        executeBindingsOn(horizontalRecycler);
    }
}
