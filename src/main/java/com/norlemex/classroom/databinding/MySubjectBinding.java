/*
 * Binds the subject detail layout. A single mapBindings pass fills 17 slots holding three text
 * views, four cards, six included layouts and three views found by id. Unlike the other bindings
 * here, it has three string variables (session plan, name and description). Each setter stores its
 * value, sets its own bit, notifies observers and requests a rebind. executeBindings then writes
 * only the texts whose bit, or the full-invalidation bit, is set, before running the pending
 * bindings of the six children. onFieldChange feeds child changes into the same bit set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class MySubjectBinding extends SubjectDetailBaseBinding {

    /**
     * These views are not exposed by the base class. The three text views receive the bound
     * strings, and the four cards are the parent slots of four includes.
     */
    private final RelativeLayout rootRelativeLayout;
    private final TextView tvSessionPlan;
    private final TextView tvSubjectName;
    private final TextView tvSubjectDescription;
    private final CardView cardSubjectAttendance;
    private final CardView cardSubjectCompletion;
    private final CardView cardSubjectParticipant;
    private final CardView cardSubjectLp;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * The bits are 0x1 session plan card, 0x2 class participant, 0x4 empty message, 0x8 no
     * connection, 0x10 attendance, 0x20 course completion, 0x40 subject name, 0x80 description,
     * 0x100 session plan and 0x200 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // Card slots 4 to 7 are each the parent of one include: attendance (10), course completion
        // (11), class participant (12) and session plan card (13). The root slot 0 holds
        // no-connection (8) and empty message (9).
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(7, new String[] {"card_mysubject_lp"}, new int[] {13}, new int[] {R.layout.card_mysubject_lp});
        includes.setIncludes(0, new String[] {"view_no_internet", "view_empty"}, new int[] {8, 9}, new int[] {R.layout.view_no_internet, R.layout.view_empty});
        includes.setIncludes(5, new String[] {"view_course_completion"}, new int[] {11}, new int[] {R.layout.view_course_completion});
        includes.setIncludes(4, new String[] {"fragment_mysubject_attendance"}, new int[] {10}, new int[] {R.layout.fragment_mysubject_attendance});
        includes.setIncludes(6, new String[] {"view_subject_class_participant"}, new int[] {12}, new int[] {R.layout.view_subject_class_participant});
        // Only slots 14 to 16 are found by id. Slots 1 to 7 have no id entry here; they are tagged
        // views that the constructor casts and untags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.my_subject_Scrollview, 14);
        viewIds.put(R.id.main_layout_my_subject, 15);
        viewIds.put(R.id.tv_my_subject_view_session_plan, 16);
    }

    public MySubjectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private MySubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per include. Two distinct text views are in play:
        // bindings[16] becomes the base class's tvViewSessionPlan, while bindings[1] becomes the
        // private tvSessionPlan that receives the bound text.
        super(bindingComponent, root, 6
        , (AbstractPieSubjectBinding) bindings[10]
        , (AbstractLpCreatedBinding) bindings[13]
        , (LinearLayout) bindings[15]
        , (NestedScrollView) bindings[14]
        , (TextView) bindings[16]
        , (EmptyMessageBinding) bindings[9]
        , (TryAgainBaseBinding) bindings[8]
        , (AttendanceChartBinding2) bindings[12]
        , (AttendanceChartBinding) bindings[11]
        );
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Slots 1, 2 and 3 must be the session plan, name and description text views in that
        // order, because executeBindings writes each string to the field cast from that slot.
        this.tvSessionPlan = (TextView) bindings[1];
        this.tvSessionPlan.setTag(null);
        this.tvSubjectName = (TextView) bindings[2];
        this.tvSubjectName.setTag(null);
        this.tvSubjectDescription = (TextView) bindings[3];
        this.tvSubjectDescription.setTag(null);
        this.cardSubjectAttendance = (CardView) bindings[4];
        this.cardSubjectAttendance.setTag(null);
        this.cardSubjectCompletion = (CardView) bindings[5];
        this.cardSubjectCompletion.setTag(null);
        this.cardSubjectParticipant = (CardView) bindings[6];
        this.cardSubjectParticipant.setTag(null);
        this.cardSubjectLp = (CardView) bindings[7];
        this.cardSubjectLp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 sits above all nine other bits, so the masks in executeBindings each
                // include it, and a full invalidation rewrites all three texts.
                dirtyFlags = 0x200L;
        }
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        attendanceLayout.invalidateAll();
        courseCompletionLayout.invalidateAll();
        classParticipantLayout.invalidateAll();
        subjectCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any of this binding's bits are set, or if any of the six children has
        // pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }

        if (viewEmpty.hasPendingBindings()) {
            return true;
        }

        if (attendanceLayout.hasPendingBindings()) {
            return true;
        }

        if (courseCompletionLayout.hasPendingBindings()) {
            return true;
        }

        if (classParticipantLayout.hasPendingBindings()) {
            return true;
        }

        if (subjectCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSessionPlan(String sessionPlan) {
        // The value is stored before the bit is set. The text view changes later, when
        // executeBindings reads mSessionPlan.
        this.mSessionPlan = sessionPlan;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Observers are told under id 149, the same id that setVariable routes to this setter.
        // super.requestRebind then schedules the pass.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setSubjectName(String subjectName) {
        this.mSubjectName = subjectName;
        synchronized(this) {
            // Bit 0x40 is the subject-name bit, which the 0x240 mask in executeBindings tests.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSubjectDescription(String subjectDescription) {
        this.mSubjectDescription = subjectDescription;
        synchronized(this) {
            // Bit 0x80 is the description bit, tested by the 0x280 mask.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 149, 50 and 76 go to the session plan, subject name and description setters, with
        // the value cast to String. For example, id 50 sets mSubjectName and bit 0x40. Any other
        // id returns false and changes nothing.
        boolean variableSet = true;
        if (149 == variableId) {
            setSessionPlan((String) variable);
        } else if (50 == variableId) {
            setSubjectName((String) variable);
        } else if (76 == variableId) {
            setSubjectDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids do not follow bit order. Id 0 is the session plan card (bit 0x1), 1
        // class participant (0x2), 2 empty (0x4), 3 no connection (0x8), 4 attendance (0x10) and 5
        // course completion (0x20).
        switch (localFieldId) {

            case 0 : {
                return onCardMySubjectLpChanged((AbstractLpCreatedBinding) object, fieldId);
            }
            case 1 : {
                return onClassParticipantChanged((AttendanceChartBinding2) object, fieldId);
            }
            case 2 : {
                return onViewEmptyChanged((EmptyMessageBinding) object, fieldId);
            }
            case 3 : {
                return onViewNoInternetChanged((TryAgainBaseBinding) object, fieldId);
            }
            case 4 : {
                return onFragmentAttendanceChanged((AbstractPieSubjectBinding) object, fieldId);
            }
            case 5 : {
                return onCourseCompletionChanged((AttendanceChartBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewEmptyChanged(EmptyMessageBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewNoInternetChanged(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFragmentAttendanceChanged(AbstractPieSubjectBinding FragmentAttendance, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCourseCompletionChanged(AttendanceChartBinding CourseCompletion, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onClassParticipantChanged(AttendanceChartBinding2 ClassParticipant, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCardMySubjectLpChanged(AbstractLpCreatedBinding CardMySubjectLp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot of the bits is taken and zeroed under the lock, so a setter called during
            // this pass sets its bit again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read into locals once, so each text view receives the value present at
        // the start of the pass.
        java.lang.String subjectName = mSubjectName;
        java.lang.String subjectDescription = mSubjectDescription;
        java.lang.String sessionPlan = mSessionPlan;

        // Each mask joins one variable's bit with the full-invalidation bit. For example, after
        // only setSubjectName the bits are 0x40: 0x40 & 0x240 is nonzero so the name is written,
        // while 0x40 & 0x280 and 0x40 & 0x300 are zero, so the description and plan are skipped.
        long dirtyFlags4 = dirtyFlags & 0x240L;
        long dirtyFlags7 = dirtyFlags & 0x280L;
        long dirtyFlags3 = dirtyFlags & 0x300L;

        if (dirtyFlags3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionPlan, sessionPlan);
        }
        if (dirtyFlags4 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, subjectName);
        }
        if (dirtyFlags7 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectDescription, subjectDescription);
        }
        // Children run after the texts, in the same order hasPendingBindings checks them.
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
        executeBindingsOn(attendanceLayout);
        executeBindingsOn(courseCompletionLayout);
        executeBindingsOn(classParticipantLayout);
        executeBindingsOn(subjectCard);
    }
}
