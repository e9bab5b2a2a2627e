/*
 * Holds the views of the session card on the feedback screens, in a collapsed and an expanded
 * ConstraintLayout that each carry their own copies of the title, subject and faculty texts and a
 * profile picture. The constructor stores every view in a final field. The session shown is a
 * @Bindable ClassroomRecord, read through getSession and set through the abstract setSession, so
 * each concrete binding decides how setting it updates the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.RoundedImageView;

/**
 * Views of the session card on the feedback screens, collapsed and expanded, with the session as
 * its variable.
 */
public abstract class FacultyDetailsCardBinding extends ViewDataBinding {
    /**
     * Two separate layouts, collapsed and expanded; switching between them is left to callers, for
     * example through their visibility.
     */
    @NonNull
    public final ConstraintLayout clCollapsed;

    @NonNull
    public final ConstraintLayout clExpanded;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final ImageView imageViewDots;

    /**
     * The collapsed and expanded states each have their own picture and image layout, so a caller
     * changing the picture must set both.
     */
    @NonNull
    public final RoundedImageView imageViewProfilePic;

    @NonNull
    public final RoundedImageView imageViewProfilePic1;

    @NonNull
    public final LinearLayout llImageLayout;

    @NonNull
    public final LinearLayout llImageLayout1;

    /**
     * tvTopicNo and tvTopic are separate views, and so are tvSessionNumber and tvSessionName.
     */
    @NonNull
    public final TextView tvTopicNo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSubjectExpanded;

    @NonNull
    public final TextView tvFacultyExpanded;

    @NonNull
    public final TextView tvFaculty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleExpanded;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvSessionNumber;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvClassroom;

    @NonNull
    public final TextView tvSubject;

    /**
     * The session shown on the card; it is null until setSession is called.
     */
    @Bindable
    protected ClassroomRecord mSession;

    /**
     * Twenty-one views in field order. Most of them are TextViews, so reordering arguments
     * compiles but mixes up which text lands where.
     */
    protected FacultyDetailsCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCollapsed,
            ConstraintLayout clExpanded,
            View horizontalLine,
            ImageView imageViewDots,
            RoundedImageView imageViewProfilePic,
            RoundedImageView imageViewProfilePic1,
            LinearLayout llImageLayout,
            LinearLayout llImageLayout1,
            TextView tvTopicNo,
            TextView tvTime,
            TextView tvDate,
            TextView tvSubjectExpanded,
            TextView tvFacultyExpanded,
            TextView tvFaculty,
            TextView tvTitle,
            TextView tvTitleExpanded,
            TextView tvTopic,
            TextView tvSessionNumber,
            TextView tvSessionName,
            TextView tvClassroom,
            TextView tvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCollapsed = clCollapsed;
        this.clExpanded = clExpanded;
        this.horizontalLine = horizontalLine;
        this.imageViewDots = imageViewDots;
        this.imageViewProfilePic = imageViewProfilePic;
        this.imageViewProfilePic1 = imageViewProfilePic1;
        this.llImageLayout = llImageLayout;
        this.llImageLayout1 = llImageLayout1;
        this.tvTopicNo = tvTopicNo;
        this.tvTime = tvTime;
        this.tvDate = tvDate;
        this.tvSubjectExpanded = tvSubjectExpanded;
        this.tvFacultyExpanded = tvFacultyExpanded;
        this.tvFaculty = tvFaculty;
        this.tvTitle = tvTitle;
        this.tvTitleExpanded = tvTitleExpanded;
        this.tvTopic = tvTopic;
        this.tvSessionNumber = tvSessionNumber;
        this.tvSessionName = tvSessionName;
        this.tvClassroom = tvClassroom;
        this.tvSubject = tvSubject;
    }

    /**
     * Returns the last value stored, or null if none has been set.
     */
    @Nullable
    public ClassroomRecord getSession() {
        return mSession;
    }

    /**
     * Abstract, so each concrete binding decides how storing the session marks the card for a
     * rebind; null is an accepted value.
     */
    public abstract void setSession(@Nullable ClassroomRecord session);
}
