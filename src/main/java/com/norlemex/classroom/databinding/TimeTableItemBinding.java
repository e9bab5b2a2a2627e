/*
 * Shows one ClassroomRecord as a timetable card with eleven property-backed texts and one fixed
 * label. Thirty-five view slots are mapped, 0 to 12 by binding tag and 13 to 34 by id. setSession
 * registers the record as observed local field 0, and onChangeTimeTable turns each known field id
 * into its own dirty bit. executeBindings then reads only the getters and updates only the views
 * whose masks meet the snapshot. A single property change therefore touches a single view, bit 0x1
 * refreshes all eleven texts and bit 0x1000 refreshes everything.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public class TimeTableItemBinding extends TimeTableSessionBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    static {
        // Views found by id instead of by tag take slots 13 to 34, and these values are the
        // indexes the constructor reads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutTimeTable, 13);
        viewIdMap.put(R.id.imgOverFlow, 14);
        viewIdMap.put(R.id.ic_merged, 15);
        viewIdMap.put(R.id.ic_action_expand, 16);
        viewIdMap.put(R.id.ic_sync, 17);
        viewIdMap.put(R.id.detailLayout, 18);
        viewIdMap.put(R.id.topic_layout, 19);
        viewIdMap.put(R.id.session_details_layout, 20);
        viewIdMap.put(R.id.semester_text, 21);
        viewIdMap.put(R.id.section_text, 22);
        viewIdMap.put(R.id.student_text, 23);
        viewIdMap.put(R.id.session_expandable_layout, 24);
        viewIdMap.put(R.id.faculty_text, 25);
        viewIdMap.put(R.id.assfaculty_text, 26);
        viewIdMap.put(R.id.classroom_text, 27);
        viewIdMap.put(R.id.divider, 28);
        viewIdMap.put(R.id.layoutAttendance, 29);
        viewIdMap.put(R.id.txtViewSeeFeedback, 30);
        viewIdMap.put(R.id.classParticipation, 31);
        viewIdMap.put(R.id.takeAttendance, 32);
        viewIdMap.put(R.id.layoutGiveFeedBack, 33);
        viewIdMap.put(R.id.txtViewGiveFeedback, 34);
    }

    /**
     * This view, groupText and cardView are held only by this class and come from slots 5, 6 and
     * 0. batchLabel shows the fixed batch caption.
     */
    private final TextView batchLabel;

    private final TextView groupText;

    private final CardView cardView;
    /**
     * Thirteen bits are used: 0x1 through 0x800 for the record and its properties, and 0x1000 for
     * a full invalidation. The initial -1 is overwritten in the constructor.
     */
    private long dirtyFlags = -1;

    public TimeTableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includes, viewIdMap));
    }

    private TimeTableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thirty-two base views come from the slots listed, in parameter order. One local
        // field is observed.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[18]
                , (View) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[25]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[22]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[20]
                , (ExpandableLayout) bindings[24]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[2]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[34]
                , (TextView) bindings[30]
        );
        // Clears the binding tags on every text view this class writes to, plus the card root:
        // thirteen views in all, matching slots 0 to 12.
        this.startTime.setTag(null);
        this.roomLabel.setTag(null);
        this.subjectText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.batchLabel = (TextView) bindings[5];
        this.batchLabel.setTag(null);
        this.groupText = (TextView) bindings[6];
        this.groupText.setTag(null);
        this.noteText.setTag(null);
        this.timeText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        this.attendanceText.setTag(null);
        this.scoreText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field ids map to bits as follows: 18 to 0x2, 149 to 0x4, 25 to 0x8, 84 to 0x10, 118 to 0x20,
     * 167 to 0x40, 96 to 0x80, 31 to 0x100, 103 to 0x200, 120 to 0x400 and 126 to 0x800. BR._all
     * gives 0x1, and any other id returns false without marking anything.
     */
    private boolean onChangeTimeTable(ClassroomRecord session, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 167) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setSession(ClassroomRecord session) {
        // Registers the new record as local field 0 and drops the observer on any previous one, so
        // its property changes come back through onFieldChange.
        updateRegistration(0, session);
        this.session = session;
        synchronized (this) {
            // Bit 0x1 is in every getter mask, so a new record refreshes all eleven property texts
            // but not the batch label.
            dirtyFlags |= 0x1L;
        }
        // 66 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (66 == variableId) {
            setSession((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeTable((ClassroomRecord) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The inherited field written by setSession. If it is null, every getter read below is
        // skipped and the views receive null text.
        ClassroomRecord timeTable = session;

        String startTimeGetLocationString = null;
        String roomLabelTimeTableDangerEmptyInstructoracc = null;
        String subjectTextTimeTableGetEndDate = null;
        String attendanceTextTimeTableGetRoomNotNullToStri = null;
        String groupTextTimeTableGetLevel = null;
        String noteTextTimeTableGetStartDate = null;
        String scoreTextTimeTableGetAuthor = null;
        String timeTextTimeTableGetDuration = null;
        String ratingTextTimeTableGetLanguage = null;
        String tagTextTimeTableGetDescription = null;
        String countTextTimeTableGetCategory = null;

        // 0x1fff covers all thirteen bits. Each inner mask is 0x1001 plus one property bit, so its
        // getter runs after a new record, a full invalidation or that property's own change.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Bit 0x400 comes from field id 120.
                if ((dirtyFlags & 0x1401L) != 0) {
                        if (timeTable != null) {
                                startTimeGetLocationString = timeTable.getLocation();
                        }        // read TimeTable.location
                }
                // Bit 0x800 comes from field id 126.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (timeTable != null) {
                                // read TimeTable.Instructor
                                roomLabelTimeTableDangerEmptyInstructoracc = timeTable.getInstructor();
                        }

                                }
                // Bit 0x200 comes from field id 103.
                if ((dirtyFlags & 0x1201L) != 0) {

                        if (timeTable != null) {
                                // read TimeTable.endDate
                                subjectTextTimeTableGetEndDate = timeTable.getEndDate();
                        }
                }
                // Bit 0x10 comes from field id 84.
                if ((dirtyFlags & 0x1011L) != 0) {

                        if (timeTable != null) {
                                // read TimeTable.language
                                ratingTextTimeTableGetLanguage = timeTable.getLanguage();
                        }
                }
                // Bit 0x100 comes from field id 31.
                if ((dirtyFlags & 0x1101L) != 0) {

                        if (timeTable != null) {
                                // read TimeTable.room
                                attendanceTextTimeTableGetRoomNotNullToStri = timeTable.getRoom();
                                        }

                }
                // Bit 0x20 comes from field id 118.
                if ((dirtyFlags & 0x1021L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.level
                                        groupTextTimeTableGetLevel = timeTable.getLevel();
                                }
                                        }
                // Bit 0x80 comes from field id 96.
                if ((dirtyFlags & 0x1081L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.startDate
                                        noteTextTimeTableGetStartDate = timeTable.getStartDate();
                                }
                                        }
                // Bit 0x4 comes from field id 149.
                if ((dirtyFlags & 0x1005L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.author
                                        scoreTextTimeTableGetAuthor = timeTable.getAuthor();
                                }
                                        }
                // Bit 0x40 comes from field id 167.
                if ((dirtyFlags & 0x1041L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.duration
                                        timeTextTimeTableGetDuration = timeTable.getDuration();
                                }
                                        }
                // Bit 0x2 comes from field id 18. For example, a change to field id 18 alone
                // leaves the snapshot at 0x2, so only this description read and the tagText update
                // below run.
                if ((dirtyFlags & 0x1003L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.description
                                        tagTextTimeTableGetDescription = timeTable.getDescription();
                                }
                                        }
                // Bit 0x8 comes from field id 25.
                if ((dirtyFlags & 0x1009L) != 0) {

                                if (timeTable != null) {
                                        // read TimeTable.category
                                        countTextTimeTableGetCategory = timeTable.getCategory();
                                                }

                }
                                        }

                                // Each view update uses the same mask as its getter block, so a
                                // view is never written with a value that stayed null only because
                                // the mask skipped its getter.
                                if ((dirtyFlags & 0x1401L) != 0) {

            TextViewBindingAdapter.setText(this.startTime, startTimeGetLocationString);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.roomLabel, roomLabelTimeTableDangerEmptyInstructoracc);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            TextViewBindingAdapter.setText(this.subjectText, subjectTextTimeTableGetEndDate);
        }
        // Only bit 0x1000 drives this update. The label becomes the batch resource string followed
        // by ": ", and it is written only after construction or invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setText(this.batchLabel, batchLabel.getResources().getString(R.string.batch) + ": ");
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            TextViewBindingAdapter.setText(this.groupText, groupTextTimeTableGetLevel);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, noteTextTimeTableGetStartDate);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, timeTextTimeTableGetDuration);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            TextViewBindingAdapter.setText(this.tagText, tagTextTimeTableGetDescription);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            TextViewBindingAdapter.setText(this.countText, countTextTimeTableGetCategory);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            TextViewBindingAdapter.setText(this.attendanceText, attendanceTextTimeTableGetRoomNotNullToStri);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.scoreText, scoreTextTimeTableGetAuthor);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            TextViewBindingAdapter.setText(this.ratingText, ratingTextTimeTableGetLanguage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any earlier bits. Because 0x1000 is in every mask, the next
            // pass still rewrites every view.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; no other binding is checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
