/*
 * Fills a result card from one observed ClassroomRecord and refreshes each view only when its own
 * property changes. setResult registers the record in observed slot 0, and later property
 * notifications reach onChangeResult, which sets one dirty bit per property id. executeBindings
 * reads only the properties whose bits, or the whole-record bit 0x1, are set, and writes the
 * matching text views. Bit 0x100 stands for invalidateAll and is the only bit that also writes the
 * fixed subjects label.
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
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public class CardStudentResultBindingImpl extends AttendanceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgOverFlow, 10);
        sViewsWithIds.put(R.id.ic_action_expand, 11);
        sViewsWithIds.put(R.id.layoutResult, 12);
        sViewsWithIds.put(R.id.layoutClassParticipant, 13);
        sViewsWithIds.put(R.id.imgSingleParticipant, 14);
        sViewsWithIds.put(R.id.lnrTwoStar, 15);
        sViewsWithIds.put(R.id.imgTwoStarOne, 16);
        sViewsWithIds.put(R.id.imgTwoStarTwo, 17);
        sViewsWithIds.put(R.id.tvMarks, 18);
        sViewsWithIds.put(R.id.layoutExpand, 19);
        sViewsWithIds.put(R.id.status_lable, 20);
        sViewsWithIds.put(R.id.tvLableText, 21);
        sViewsWithIds.put(R.id.layoutCollpase, 22);
    }

    /**
     * The root card, held privately because the base class exposes only the content views.
     */
    @NonNull
    private final CardView cardView;
    /**
     * Label at index 4 whose text is a constant, written only on an invalidate pass.
     */
    @NonNull
    private final TextView subjectsLabel;

    /**
     * Bits 0x1 to 0x80 stand for the record and its seven observed properties, and 0x100 for
     * invalidateAll; -1 is replaced by 0x100 in the constructor.
     */
    private long mDirtyFlags = -1;

    public CardStudentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: index 0 is the root, 1 to 9 are the tagged views, and 10 to 22 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CardStudentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed slot used by setResult; the views are passed by
        // position in the order the base constructor takes them.
        super(bindingComponent, root, 1
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[13]
                , (ExpandableLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // initialize components
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.subjectsLabel = (TextView) bindings[4];
        this.subjectsLabel.setTag(null);
        this.descriptionText.setTag(null);
        this.categoryText.setTag(null);
        this.locationText.setTag(null);
        this.codeText.setTag(null);
        this.instructorText.setTag(null);
        this.endDateText.setTag(null);
        this.authorLabel.setTag(null);
        this.languageText.setTag(null);

        setRootTag(root);
        // Sets 0x100 so that the first pass writes every view, the constant label included.
        invalidateAll();
    }

    // each observed property of the result sets its own dirty bit
    private boolean onChangeResult(ClassroomRecord result, int fieldId) {
        // The all-properties id maps to 0x1, the same bit a new record sets, so every text view is
        // refreshed.
        if (fieldId == com.norlemex.classroom.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResult(@Nullable ClassroomRecord Result) {
        // Moves the observation in slot 0 to the new record, so the old record no longer triggers
        // refreshes.
        updateRegistration(0, Result);
        this.mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 66 is the id that setVariable routes here.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted; a value that is not a ClassroomRecord makes the cast throw
        // ClassCastException.
        if (66 == variableId) {
            setResult((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other id is declined.
        switch (localFieldId) {
            case 0:
                return onChangeResult((ClassroomRecord) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassroomRecord Result = this.mResult;
        java.lang.String ResultClass_location = null;
        java.lang.String ResultAuthorNameAuthorPrivilege = null;
        java.lang.String ResultDue_date = null;
        java.lang.String ResultCode = null;
        java.lang.String ResultDescription = null;
        java.lang.String ResultInstructor = null;
        java.lang.String ResultInstructorDetails = null;
        java.lang.String ResultLecture = null;

        // 0x1ff covers all nine bits, so any pending change enters this block. Each inner mask is
        // 0x101 plus at most one property bit, so code, which has none, is reread only when the
        // whole record or everything is refreshed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked case: an id-149 notification sets 0x8, and 0x8 & 0x109 is nonzero, so only
            // the author label is rebuilt.
            if ((dirtyFlags & 0x109L) != 0) {
                java.lang.String ResultAuthorName = null;
                java.lang.String ResultAuthorPrivilege = null;

                if (Result != null) {
                    // read Result.authorName
                    ResultAuthorName = Result.getAuthorName();
                    // read Result.authorPrivilege
                    ResultAuthorPrivilege = Result.getAuthorPrivilege();

                }
                // Built in three steps as name, space, opening bracket, privilege, closing
                // bracket, so name A and privilege B give A (B); with no record the label reads
                // null (null).
                ResultAuthorNameAuthorPrivilege = ResultAuthorName + " (";

                ResultAuthorNameAuthorPrivilege = ResultAuthorNameAuthorPrivilege + ResultAuthorPrivilege;

                ResultAuthorNameAuthorPrivilege = ResultAuthorNameAuthorPrivilege + ")";
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (Result != null) {
                    // read Result.classLocation
                    ResultClass_location = Result.getClassLocation();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (Result != null) {
                    // read Result.dueDate
                    ResultDue_date = Result.getDueDate();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (Result != null) {
                    // read Result.lecture
                    ResultLecture = Result.getLecture();
                }
            }
            // The description is tied to bit 0x2, which onChangeResult sets for id 18.
            if ((dirtyFlags & 0x103L) != 0) {

                if (Result != null) {
                    // read Result.description
                    ResultDescription = Result.getDescription();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                if (Result != null) {
                    // read Result.code
                    ResultCode = Result.getCode();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (Result != null) {
                    // read Result.instructor
                    ResultInstructor = Result.getInstructor();
                }
            }
            // instructorDetails, under bit 0x80 from id 126, feeds instructorText, while
            // instructor, under 0x10 from id 84, feeds languageText below.
            if ((dirtyFlags & 0x181L) != 0) {

                if (Result != null) {
                    // read Result.instructorDetails
                    ResultInstructorDetails = Result.getInstructorDetails();
                }
            }
        }
        // Bit 0x100 is set only by invalidateAll and the initial -1, so the constant label is
        // written on invalidate passes and never on property changes.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setText(this.subjectsLabel, "subjects: ");
        }
        // Each write uses the same mask as its read above, so a view is touched only in passes
        // where its value was recomputed; otherwise the unread null local would blank the view.
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ResultDescription);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.categoryText, ResultLecture);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.locationText, ResultClass_location);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.codeText, ResultCode);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.instructorText, ResultInstructorDetails);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.endDateText, ResultDue_date);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.authorLabel, ResultAuthorNameAuthorPrivilege);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.languageText, ResultInstructor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: every mask includes 0x100, so pending property bits would
            // add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
