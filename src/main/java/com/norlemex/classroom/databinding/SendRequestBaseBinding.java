/*
 * Holds the views of a send request form: a reason input, a file name text, cancel and send
 * buttons in an operations layout, and a progress layout with its bar and text. The root
 * LinearLayout is itself a public field, so a subclass passes slot 0 in and needs no separate root
 * reference. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding, then stores each view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SendRequestBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button cancelButton;
    public final android.widget.Button sendButton;
    public final android.widget.EditText reasonInput;
    public final android.widget.RelativeLayout opsLayout;
    public final android.widget.RelativeLayout progressLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView progressText;
    public final android.widget.TextView fileNameText;

    protected SendRequestBaseBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.Button cancelButton
        , android.widget.Button sendButton
        , android.widget.EditText reasonInput
        , android.widget.RelativeLayout opsLayout
        , android.widget.RelativeLayout progressLayout
        , android.widget.ProgressBar progressBar
        , android.widget.TextView progressText
        , android.widget.TextView fileNameText
    ) {
        // Fields are assigned only after the super call returns, so they are null while the
        // ViewDataBinding constructor runs.
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.reasonInput = reasonInput;
        this.opsLayout = opsLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.fileNameText = fileNameText;
    }
}
