/*
 * Holds direct references to the three views of a leave attachment row, a RoundedImageView, an
 * ImageView and a TextView, so callers reach them without searching the view tree. A subclass
 * finds the views and passes them in through the protected constructor. The static inflate methods
 * attach to an existing view through the base class's bind call with the leave_attachment_view
 * layout id, using the default component when none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class LeaveAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView leaveApprover;
    @NonNull
    public final ImageView leaveAttachment;
    @NonNull
    public final TextView leaveAttachmentName;
    protected LeaveAttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView leaveApprover
        , ImageView leaveAttachment
        , TextView leaveAttachmentName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaveApprover = leaveApprover;
        this.leaveAttachment = leaveAttachment;
        this.leaveAttachmentName = leaveAttachmentName;
    }
    //region Public Methods
    //region Static Methods
    @NonNull
    public static LeaveAttachmentBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if the binding that bind produces for this layout id is a
        // LeaveAttachmentBinding.
        return (LeaveAttachmentBinding)bind(component, view, R.layout.leave_attachment_view);
    }
    //endregion
    @NonNull
    public static LeaveAttachmentBinding inflate(@NonNull View view) {
        // Delegates with the process-wide default component, which is null unless one has been
        // set.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

}
