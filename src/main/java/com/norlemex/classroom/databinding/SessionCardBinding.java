/*
 * Writes the texts of an expandable session card, which has a collapsed and an expanded form, from
 * an observable classroom record. setSession registers the record as observed field 0, stores it
 * and requests a rebind. Later property changes on the record arrive through onFieldChange, where
 * each known property id sets its own dirty bit. executeBindings recomputes only the texts whose
 * mask overlaps the set bits, so one changed property touches just its views. Bit 0x1 means the
 * whole record, bit 0x100 a full invalidation, and every mask includes both.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.RoundedImageView;

public class SessionCardBinding extends FacultyDetailsCardBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout and image views with ids but no expressions take slots 14 to 21. Slots 1 to 13
        // hold the bound TextViews and slot 0 the card, making 22 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCollapsed, 14);
        sViewsWithIds.put(R.id.llImageLayout, 15);
        sViewsWithIds.put(R.id.imageViewProfilePic, 16);
        sViewsWithIds.put(R.id.horizontalLine, 17);
        sViewsWithIds.put(R.id.imageViewDots, 18);
        sViewsWithIds.put(R.id.clExpanded, 19);
        sViewsWithIds.put(R.id.llImageLayout1, 20);
        sViewsWithIds.put(R.id.imageViewProfilePic1, 21);
    }
    // views
    private final CardView cardContainer;

    public SessionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SessionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the session record, is observed. The 21 views follow the superclass
        // parameter order, which is why the slot indices appear out of numeric order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[17]
            , (ImageView) bindings[18]
            , (RoundedImageView) bindings[16]
            , (RoundedImageView) bindings[21]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            );
        // Clears the binding tags of the card and its 13 bound TextViews, freeing the tags that
        // mapBindings used to find them.
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.tvClassroom.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleExpanded.setTag(null);
        this.tvSessionName.setTag(null);
        this.tvSessionNumber.setTag(null);
        this.tvFaculty.setTag(null);
        this.tvFacultyExpanded.setTag(null);
        this.tvTime.setTag(null);
        this.tvTopic.setTag(null);
        this.tvTopicNo.setTag(null);
        this.tvSubject.setTag(null);
        this.tvSubjectExpanded.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x100 lies outside the per-property bits 0x1 to 0x80 and appears in every mask, so an
     * invalidation refreshes all 13 texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the charts and toolbar bindings, this setter observes the record it is given.
     */
    @Override
    public void setSession(ClassroomRecord Session) {
        // Registering before storing moves the listener from any previous record to the new one,
        // so only the current record's property changes can trigger rebinds.
        updateRegistration(0, Session);
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable id 66 changed. setVariable routes the
        // same id here.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Any id other than 66 returns false. A value for 66 that is not a ClassroomRecord throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setSession((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the record registered in setSession. No other field exists, so other ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSessionData((ClassroomRecord) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole record changed; the others are single bindable properties
    private boolean onChangeSessionData(ClassroomRecord sessionData, int fieldId) {
        // Each branch ORs one bit under the lock and returns true so that a rebind is requested.
        // For example, a change to property 84 sets 0x10. An unknown id returns false and leaves
        // the card unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each text is recomputed and written only when its mask overlaps the snapshot. With only 0x10
     * set, just the 0x111 mask matches, so tvSessionName and tvTopic change and every other view
     * is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a property change that arrives
        // during the pass set bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sessionDataGetFaculty = null;
        java.lang.String sessionDataGetSubject = null;
        java.lang.String sessionDataGetTime = null;
        java.lang.String timeText = null;
        java.lang.String sessionDataGetTitle = null;
        java.lang.String sessionDataGetSessionNumber = null;
        java.lang.String topicNoText = null;
        java.lang.String sessionNumberText = null;
        java.lang.String sessionDataGetSessionName = null;
        java.lang.String sessionNameText = null;
        java.lang.String topicText = null;
        java.lang.String sessionDataGetClassroom = null;
        java.lang.String classroomText = null;
        java.lang.String sessionDataGetDate = null;
        java.lang.String dateText = null;
        ClassroomRecord sessionData = mSession;

        // 0x1ff is the union of all the bits in use. When none of them is set, nothing is read
        // from the record.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Faculty follows bit 0x4, which property id 149 sets.
            if ((dirtyFlags & 0x105L) != 0) {

                    // With a null record every getter is skipped. String concatenation then adds
                    // the word null after each label prefix, while faculty, subject and title are
                    // passed as null.
                    if (sessionData != null) {
                        // read sessionData.getFaculty()
                        sessionDataGetFaculty = sessionData.getFaculty();
                    }
            }
            // Subject follows bit 0x2, which property id 103 sets.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getSubject()
                        sessionDataGetSubject = sessionData.getSubject();
                    }
            }
            // Time follows bit 0x40, set by property id 25. Its text is the time_ string resource,
            // a space, then the time.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getTime()
                        sessionDataGetTime = sessionData.getTime();
                    }


                    // read time_ + " " + sessionData.getTime()
                    timeText = tvTime.getResources().getString(R.string.time_) + " " + sessionDataGetTime;
            }
            // Title has no property bit of its own, so only a whole-record change or an
            // invalidation refreshes it.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getTitle()
                        sessionDataGetTitle = sessionData.getTitle();
                    }
            }
            // Session number follows bit 0x8, set by property id 141. It feeds two labels,
            // tvTopicNo and tvSessionNumber, each built from its own resource prefix and a colon.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getSessionNumber()
                        sessionDataGetSessionNumber = sessionData.getSessionNumber();
                    }


                    // read topic_no + ": " + sessionData.getSessionNumber()
                    topicNoText = tvTopicNo.getResources().getString(R.string.topic_no) + ": " + sessionDataGetSessionNumber;
                    // read session_number + ": " + sessionData.getSessionNumber()
                    sessionNumberText = tvSessionNumber.getResources().getString(R.string.session_number) + ": " + java.lang.String.valueOf(sessionDataGetSessionNumber);
            }
            // Session name follows bit 0x10, set by property id 84, and fills both the session
            // name label and the topic label.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getSessionName()
                        sessionDataGetSessionName = sessionData.getSessionName();
                    }


                    // read sessionName + " " + sessionData.getSessionName()
                    sessionNameText = tvSessionName.getResources().getString(R.string.sessionName) + " " + sessionDataGetSessionName;
                    // read topic + " " + sessionData.getSessionName()
                    topicText = tvTopic.getResources().getString(R.string.topic) + " " + sessionDataGetSessionName;
            }
            // Classroom follows bit 0x80, which property id 126 sets.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getClassroom()
                        sessionDataGetClassroom = sessionData.getClassroom();
                    }


                    // read classroom + ": " + sessionData.getClassroom()
                    classroomText = tvClassroom.getResources().getString(R.string.classroom) + ": " + sessionDataGetClassroom;
            }
            // Date follows bit 0x20, which property id 137 sets.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (sessionData != null) {
                        // read sessionData.getDate()
                        sessionDataGetDate = sessionData.getDate();
                    }


                    // read date_ + " " + sessionData.getDate()
                    dateText = tvDate.getResources().getString(R.string.date_) + " " + sessionDataGetDate;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Each write mask matches its read mask above, so a view is written only in a pass
            // that recomputed its text.
            TextViewBindingAdapter.setText(this.tvClassroom, classroomText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, dateText);
        }
        // The collapsed and expanded title views receive the same string, keeping both forms of
        // the card in agreement.
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, sessionDataGetTitle);
            TextViewBindingAdapter.setText(this.tvTitleExpanded, sessionDataGetTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.tvSessionName, sessionNameText);
            TextViewBindingAdapter.setText(this.tvTopic, topicText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.tvSessionNumber, sessionNumberText);
            TextViewBindingAdapter.setText(this.tvTopicNo, topicNoText);
        }
        // Faculty, like title and subject, is written to both the collapsed and the expanded view.
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.tvFaculty, sessionDataGetFaculty);
            TextViewBindingAdapter.setText(this.tvFacultyExpanded, sessionDataGetFaculty);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // Subject goes to both forms of the card without a label prefix.
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubject, sessionDataGetSubject);
            TextViewBindingAdapter.setText(this.tvSubjectExpanded, sessionDataGetSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
