/*
 * Fills a session summary screen from six variables: five plain strings and a ClassroomRecord
 * whose property changes are observed. Each setter or record property change sets its own bit in
 * dirtyBits and schedules a rebind. executeBindings snapshots and clears the bits, reads only the
 * record properties whose bits are set, and writes only the affected text views. Bit 0x1 means the
 * whole record changed or was replaced and reruns every record-derived view; 0x10000 is a full
 * invalidation that also writes the six fixed labels. Which value each view shows is set by the
 * writes in executeBindings; for example, semesterValue shows the duration.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

public class ParticipantSummaryBindingImpl extends ParticipantSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 0 to 21 are tagged views that take bound text or are exposed to the parent; slots
        // 22 to 26 are found by these ids.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_remark, 22);
        viewIdMap.put(R.id.llLowParticipant, 23);
        viewIdMap.put(R.id.llModParticipant, 24);
        viewIdMap.put(R.id.llHighParticipant, 25);
        viewIdMap.put(R.id.students_recycler_view, 26);
    }
    /**
     * Bit layout: 0x1 is the record; 0x2 sessionTitle, 0x4 assFacultyName, 0x8 sectionName, 0x10
     * facultyName, 0x20 batchName; 0x40 to 0x8000 are one record property each (type, category,
     * sessionNumber, author, level, instructor, duration, startDate, endDate, location); 0x10000
     * is a full refresh.
     */
    private long dirtyBits = -1L;
    @NonNull
    private final TextView semesterLabel;
    @NonNull
    private final TextView semesterValue;
    @NonNull
    private final TextView sectionLabel;
    @NonNull
    private final TextView sectionValue;
    @NonNull
    private final TextView facultyLabel;
    @NonNull
    private final TextView facultyValue;
    @NonNull
    private final TextView assFacultyLabel;
    @NonNull
    private final TextView assFacultyValue;
    @NonNull
    private final TextView batchValue;
    @NonNull
    private final TextView startTimeValue;
    @NonNull
    private final TextView batchLabel;
    @NonNull
    private final TextView endTimeValue;
    @NonNull
    private final TextView classroomLabel;
    @NonNull
    private final TextView durationValue;

    /**
     * 27 slots cover the indexes 0 to 26 used below.
     */
    public ParticipantSummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }

    private ParticipantSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // One observed local field, the session record, matching case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
        );
        this.headerLayout.setTag(null);
        // These fourteen views receive bound text but are not exposed by the parent class, so they
        // are held in private fields here.
        this.semesterLabel = (TextView) bindings[10];
        this.semesterLabel.setTag(null);
        this.semesterValue = (TextView) bindings[11];
        this.semesterValue.setTag(null);
        this.sectionLabel = (TextView) bindings[12];
        this.sectionLabel.setTag(null);
        this.sectionValue = (TextView) bindings[13];
        this.sectionValue.setTag(null);
        this.facultyLabel = (TextView) bindings[14];
        this.facultyLabel.setTag(null);
        this.facultyValue = (TextView) bindings[15];
        this.facultyValue.setTag(null);
        this.assFacultyLabel = (TextView) bindings[16];
        this.assFacultyLabel.setTag(null);
        this.assFacultyValue = (TextView) bindings[17];
        this.assFacultyValue.setTag(null);
        this.batchValue = (TextView) bindings[18];
        this.batchValue.setTag(null);
        this.startTimeValue = (TextView) bindings[5];
        this.startTimeValue.setTag(null);
        this.batchLabel = (TextView) bindings[6];
        this.batchLabel.setTag(null);
        this.endTimeValue = (TextView) bindings[7];
        this.endTimeValue.setTag(null);
        this.classroomLabel = (TextView) bindings[8];
        this.classroomLabel.setTag(null);
        this.durationValue = (TextView) bindings[9];
        this.durationValue.setTag(null);
        this.sessionNumberText.setTag(null);
        this.sessionDateText.setTag(null);
        this.sessionTimeText.setTag(null);
        this.mentorRemarkText.setTag(null);
        this.facultyText.setTag(null);
        this.sectionText.setTag(null);
        this.batchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; every mask in executeBindings includes 0x10000, so
            // one pass rewrites all labels and values.
            dirtyBits = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 137, 139, 117, 66, 72 and 125 to the six setters in that order. A value of
        // the wrong type under a known id makes the cast throw ClassCastException, and unknown ids
        // return false.
        boolean variableSet = true;
        if (137 == variableId) {
            setSessionTitle((String) variable);
        } else if (139 == variableId) {
            setAssFacultyName((String) variable);
        } else if (117 == variableId) {
            setSectionName((String) variable);
        } else if (66 == variableId) {
            setSession((ClassroomRecord) variable);
        } else if (72 == variableId) {
            setFacultyName((String) variable);
        } else if (125 == variableId) {
            setBatchName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the session record, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeSession((ClassroomRecord) object, fieldId);
        }
        return false;
    }

    // fieldId values other than BR._all are generated property ids of the session record
    private boolean onChangeSession(ClassroomRecord Session, int fieldId) {
        // BR._all means the record reported a change without naming a property, so bit 0x1 reruns
        // every record-derived view. Each recognised property id sets one narrower bit, and an
        // unknown id returns false and marks nothing. Example: id 167 sets 0x1000, which the next
        // pass reads as a change to duration only.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized (this) {
                dirtyBits |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                dirtyBits |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized (this) {
                dirtyBits |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                dirtyBits |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                dirtyBits |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                dirtyBits |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized (this) {
                dirtyBits |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized (this) {
                dirtyBits |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized (this) {
                dirtyBits |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized (this) {
                dirtyBits |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSessionTitle(@Nullable String sessionTitle) {
        // Each plain-string setter follows this shape with its own bit and property id: store the
        // value, set the bit under the lock, notify listeners, request a rebind.
        this.sessionTitle = sessionTitle;
        synchronized (this) {
            dirtyBits |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setAssFacultyName(@Nullable String assFacultyName) {
        this.assFacultyName = assFacultyName;
        synchronized (this) {
            dirtyBits |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSectionName(@Nullable String sectionName) {
        this.sectionName = sectionName;
        synchronized (this) {
            dirtyBits |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable ClassroomRecord session) {
        // Registering before storing moves the property listener from the previous record to this
        // one, or drops it for null, so later changes on the old record no longer mark this
        // binding dirty.
        updateRegistration(0, session);
        this.session = session;
        synchronized (this) {
            // Sets bit 0x1 rather than a single property bit, since every record-derived view may
            // change.
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setFacultyName(@Nullable String facultyName) {
        this.facultyName = facultyName;
        synchronized (this) {
            dirtyBits |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setBatchName(@Nullable String batchName) {
        this.batchName = batchName;
        synchronized (this) {
            dirtyBits |= 0x20L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes made during this pass land in the next
        // one.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        // Each field is read once into a local, so every write in this pass uses the same values
        // even if a setter runs meanwhile.
        String sessionTitle = this.sessionTitle;
        String assFacultyName = this.assFacultyName;
        String sectionName = this.sectionName;
        ClassroomRecord session = this.session;
        String facultyName = this.facultyName;
        String batchName = this.batchName;
        String level = null;
        String duration = null;
        java.lang.String startDate = null;
        java.lang.String author = null;
        java.lang.String locationText = null;
        java.lang.String endDate = null;
        java.lang.String sessionNumber = null;
        java.lang.String category = null;
        java.lang.String type = null;
        java.lang.String mentorRemark = null;

        // Outer mask 0x1ffc1 is the union of the record bit, the ten property bits and full
        // refresh; if none is set, no record getter is called.
        if ((dirtyFlags & 0x1ffc1L) != 0) {
            if ((dirtyFlags & 0x10041L) != 0) {
                // With a null record every read value stays null, so each matching view is given
                // null text.
                if (session != null) {
                    // read session.type
                    type = session.getType();
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (session != null) {
                    // read session.duration
                    duration = session.getDuration();
                }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                if (session != null) {
                    // read session.location
                    locationText = session.getLocation();
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                if (session != null) {
                    // read session.endDate
                    endDate = session.getEndDate();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (session != null) {
                    // read session.category
                    category = session.getCategory();
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (session != null) {
                    // read session.startDate
                    startDate = session.getStartDate();
                }
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                if (session != null) {
                    // read session.level
                    level = session.getLevel();
                }
            }
            // The session number is prefixed with the session_number string and a colon. Example:
            // number 4 gives the label text, a colon, a space and 4; a null record or number
            // yields the word null as the suffix.
            if ((dirtyFlags & 0x10101L) != 0) {
                java.lang.String rawSessionNumber = null;
                if (session != null) {
                    // read session.sessionNumber
                    rawSessionNumber = session.getSessionNumber();
                }
                sessionNumber = sessionNumberText.getResources().getString(R.string.session_number) + ": "
                        + rawSessionNumber;
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                if (session != null) {
                    // read session.author
                    author = session.getAuthor();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if (session != null) {
                    // read session.instructor
                    mentorRemark = session.getInstructor();
                }
            }
        }
        // The six fixed labels depend on no variable, so only a full refresh writes them; each is
        // a string resource followed by a colon and a space.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setText(this.semesterLabel,
                    semesterLabel.getResources().getString(R.string.semester) + ": ");
            TextViewBindingAdapter.setText(this.sectionLabel,
                    sectionLabel.getResources().getString(R.string.section) + ": ");
            TextViewBindingAdapter.setText(this.facultyLabel,
                    facultyLabel.getResources().getString(R.string.faculty) + ": ");
            TextViewBindingAdapter.setText(this.assFacultyLabel,
                    assFacultyLabel.getResources().getString(R.string.assFaculty) + ": ");
            TextViewBindingAdapter.setText(this.batchLabel,
                    batchLabel.getResources().getString(R.string.batch) + ": ");
            TextViewBindingAdapter.setText(this.classroomLabel,
                    classroomLabel.getResources().getString(R.string.classroom) + ": ");
        }
        // Example: a record change of duration alone leaves flags 0x1000, which matches only this
        // mask among the writes, so semesterValue is the single view updated.
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.semesterValue, duration);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            TextViewBindingAdapter.setText(this.sectionValue, startDate);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            TextViewBindingAdapter.setText(this.facultyValue, endDate);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.assFacultyValue, locationText);
        }
        // batchValue shows assFacultyName, a plain variable, so it is gated by bit 0x4 rather than
        // a record bit.
        if ((dirtyFlags & 0x10004L) != 0) {
            TextViewBindingAdapter.setText(this.batchValue, assFacultyName);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeValue, author);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeValue, level);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(this.durationValue, mentorRemark);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.sessionNumberText, sessionNumber);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(this.sessionDateText, category);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            TextViewBindingAdapter.setText(this.sessionTimeText, type);
        }
        // From here the plain string variables are copied straight into the exposed text views,
        // each gated by its own setter bit or a full refresh.
        if ((dirtyFlags & 0x10020L) != 0) {
            TextViewBindingAdapter.setText(this.mentorRemarkText, batchName);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            TextViewBindingAdapter.setText(this.facultyText, facultyName);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            TextViewBindingAdapter.setText(this.sectionText, sectionName);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            TextViewBindingAdapter.setText(this.batchText, sessionTitle);
        }
    }
}
