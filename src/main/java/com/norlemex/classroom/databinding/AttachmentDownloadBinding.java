/*
 * Holds direct references to the views of an attachment download screen, plus the binding of its
 * included recycler layout, so callers reach each view through a public final field instead of
 * looking it up. The concrete subclass supplies every reference once, through the protected
 * constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentDownloadBinding extends ViewDataBinding {
    public final Button downloadButton;
    public final LinearLayout attachmentLayout;
    public final ProgressBar downloadProgress;
    public final TextView progressText;
    public final RecyclerRefreshBaseBinding recyclerLayout;
    public final TextView noFileText;
    protected AttachmentDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, Button downloadButton, LinearLayout attachmentLayout, ProgressBar downloadProgress, TextView progressText, RecyclerRefreshBaseBinding recyclerLayout, TextView noFileText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.attachmentLayout = attachmentLayout;
        this.downloadProgress = downloadProgress;
        this.progressText = progressText;
        this.recyclerLayout = recyclerLayout;
        // Links the included recycler binding to this one as its container. This call reads the
        // field assigned just above, so it has to stay after that assignment.
        setContainedBinding(this.recyclerLayout);
        this.noFileText = noFileText;
    }
}
