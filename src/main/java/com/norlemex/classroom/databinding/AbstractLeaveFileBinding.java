/*
 * Holds references to the views of a leave record card with a file attachment, and declares
 * setLeaveModel as the entry point for the RecordItem whose fields fill them. A subclass maps the
 * layout, passes each view to the constructor, and implements the setter to store the model and
 * schedule a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.RecordItem;

public abstract class AbstractLeaveFileBinding extends ViewDataBinding {

    public final ImageView btnFileDownload;

    public final ImageView fileImageView;

    public final LinearLayout fileLayout;

    public final ImageView imgCalendar;

    public final TextView lblLeaveMessage;

    public final TextView lblLeaveSubject;

    public final TextView lblLeaveType;

    public final LinearLayout llZipFile;

    public final TextView tvFileSize;

    public final TextView tvLeaveDate;

    public final TextView tvLeaveMessage;

    public final TextView tvLeaveSubject;

    public final TextView tvLeaveType;

    /**
     * The current RecordItem. It is written through the subclass's setLeaveModel and read on the
     * next binding pass.
     */
    protected RecordItem mLeaveModel;

    /**
     * Here tvLeaveDate comes before tvFileSize, while the field list has them the other way round.
     * Each is assigned by name, so callers must follow this parameter order, not the field order.
     */
    protected AbstractLeaveFileBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView btnFileDownload
        , ImageView fileImageView
        , LinearLayout fileLayout
        , ImageView imgCalendar
        , TextView lblLeaveMessage
        , TextView lblLeaveSubject
        , TextView lblLeaveType
        , LinearLayout llZipFile
        , TextView tvLeaveDate
        , TextView tvFileSize
        , TextView tvLeaveMessage
        , TextView tvLeaveSubject
        , TextView tvLeaveType
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnFileDownload = btnFileDownload;
        this.fileImageView = fileImageView;
        this.fileLayout = fileLayout;
        this.imgCalendar = imgCalendar;
        this.lblLeaveMessage = lblLeaveMessage;
        this.lblLeaveSubject = lblLeaveSubject;
        this.lblLeaveType = lblLeaveType;
        this.llZipFile = llZipFile;
        this.tvFileSize = tvFileSize;
        this.tvLeaveDate = tvLeaveDate;
        this.tvLeaveMessage = tvLeaveMessage;
        this.tvLeaveSubject = tvLeaveSubject;
        this.tvLeaveType = tvLeaveType;
    }

    /**
     * LeaveFileBinding implements this by storing the model and requesting a rebind. The view text
     * changes on the next binding pass, not inside this call.
     */
    public abstract void setLeaveModel(RecordItem model);
}
