/*
 * Declares the binding for a timetable session card. It holds 32 views from that layout and the
 * classroom record being shown. Among the views are the time, day, room and teacher texts, four
 * icon images, three rows, an expandable section, and rating, feedback and comment texts.
 * Subclasses supply setSession, which receives the record. The static helpers attach a binding to
 * a view already built from the session card layout. No view is written here; all writing is left
 * to the concrete binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class TimeTableSessionBinding extends ViewDataBinding {

    public final TextView startTime;
    public final TextView endTime;
    public final TextView dayLabel;
    public final TextView roomLabel;
    public final TextView teacherLabel;
    public final LinearLayout headerLayout;
    public final View divider;
    public final TextView subjectText;
    public final TextView periodText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextView noteText;
    public final TextView detailText;
    public final TextView timeText;
    public final TextView statusText;
    public final LinearLayout expandContainer;
    public final ExpandableLayout expandableLayout;
    public final TextView tagText;
    public final TextView countText;
    public final TextView attendanceText;
    public final TextView remarkText;
    public final TextView scoreText;
    public final TextView gradeText;
    public final LinearLayout footerLayout;
    public final TextView ratingText;
    public final TextView feedbackText;
    public final TextView commentText;
    /**
     * The record the card shows, left for subclasses to store and read.
     */
    protected ClassroomRecord session;

    /**
     * Each view argument is stored as given, so the order of the 32 arguments must match the field
     * each is meant for. The local field count is passed on to ViewDataBinding unchanged.
     */
    protected TimeTableSessionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      TextView startTime, TextView endTime, TextView dayLabel, TextView roomLabel, TextView teacherLabel,
                                      LinearLayout headerLayout, View divider, TextView subjectText, TextView periodText, ImageView iconOne,
                                      ImageView iconTwo, ImageView iconThree, ImageView iconFour, LinearLayout rowOne, LinearLayout rowTwo,
                                      LinearLayout rowThree, TextView noteText, TextView detailText, TextView timeText, TextView statusText,
                                      LinearLayout expandContainer, ExpandableLayout expandableLayout, TextView tagText, TextView countText,
                                      TextView attendanceText, TextView remarkText, TextView scoreText, TextView gradeText, LinearLayout footerLayout,
                                      TextView ratingText, TextView feedbackText, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayLabel = dayLabel;
        this.roomLabel = roomLabel;
        this.teacherLabel = teacherLabel;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.subjectText = subjectText;
        this.periodText = periodText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.noteText = noteText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.expandContainer = expandContainer;
        this.expandableLayout = expandableLayout;
        this.tagText = tagText;
        this.countText = countText;
        this.attendanceText = attendanceText;
        this.remarkText = remarkText;
        this.scoreText = scoreText;
        this.gradeText = gradeText;
        this.footerLayout = footerLayout;
        this.ratingText = ratingText;
        this.feedbackText = feedbackText;
        this.commentText = commentText;
    }

    /**
     * Abstract, so each concrete binding decides how the record reaches the views.
     */
    public abstract void setSession(ClassroomRecord session);

    /**
     * This binds the given, already built view against the session card layout id and casts the
     * result to this type. The caller supplies the component used by any binding adapters.
     */
    public static TimeTableSessionBinding inflate(final View root, final DataBindingComponent bindingComponent) {
        return (TimeTableSessionBinding)bind(bindingComponent, root, R.layout.card_single_time_table_session);
    }

    /**
     * Same as inflate with the default binding component, which is null unless the app set one
     * through DataBindingUtil.
     */
    public static TimeTableSessionBinding bind(final View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

}
