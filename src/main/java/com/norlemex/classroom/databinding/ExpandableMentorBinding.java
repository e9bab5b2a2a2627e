/*
 * Holds the views of a mentor card that has a header and an expandable remark section, for a
 * concrete binding that maps them from the layout. It declares no bound variable. The mentor's
 * picture, name and remarks are therefore written by callers through the public final view fields,
 * not by a binding pass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class ExpandableMentorBinding extends ViewDataBinding {

    public final RoundedImageView imgMentor;
    public final RelativeLayout layoutMentorHeader;
    public final ExpandableLayout layoutRemark;
    public final TextView lblMentor;
    public final TextView tvMentor;
    public final TextView tvRemarks;

    protected ExpandableMentorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imgMentor
        , RelativeLayout layoutMentorHeader
        , ExpandableLayout layoutRemark
        , TextView lblMentor
        , TextView tvMentor
        , TextView tvRemarks
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMentor = imgMentor;
        this.layoutMentorHeader = layoutMentorHeader;
        this.layoutRemark = layoutRemark;
        this.lblMentor = lblMentor;
        this.tvMentor = tvMentor;
        this.tvRemarks = tvRemarks;
    }
}
