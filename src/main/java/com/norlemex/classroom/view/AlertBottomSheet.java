/*
 * Shows an alert in a bottom sheet with a title, a message and two buttons, and reports which
 * button was tapped to a PageListener. The constructor and setters only store values. onCreate
 * reads them once to build the view, so a setter takes effect only if it is called before the
 * sheet is first shown. The positive button dismisses the sheet and calls onPageNext, and the
 * negative button dismisses it and calls onPagePrevious.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.BottomSheetAlertBinding;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

public class AlertBottomSheet extends BottomSheetDialog {

    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * When true, onCreate sets the cancel button to GONE, which leaves only the positive button.
     */
    private boolean hideNegative;
    private PageListener listener;


    public AlertBottomSheet(Context context, String title, String message, boolean hideNegative, PageListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hideNegative = hideNegative;
        this.listener = listener;
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeHidden(boolean hideNegative) {
        this.hideNegative = hideNegative;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            BottomSheetAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_alert, null, false);
            setContentView(binding.getRoot());
            // A null or blank title falls back to the app name; for example, "  " trims to length
            // 0, so app_name is shown.
            binding.titleText.setText(title!=null && title.trim().length()!=0?title: ResourceUtils.getString(R.string.app_name));
            binding.messageText.setText(message);
            // A null button text keeps the text the layout defines.
            if (positiveText != null)
                binding.okText.setText(positiveText);
            if (negativeText != null)
                binding.cancelText.setText(negativeText);
            binding.okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is dismissed before the listener is notified, so the listener runs
                    // while the sheet is already closing.
                    dismiss();
                    if(listener!=null)
                        listener.onPageNext();
                }
            });
            if (hideNegative) binding.cancelText.setVisibility(View.GONE);
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if(listener!=null)
                        listener.onPagePrevious();
                }
            });
            // Back presses and outside taps cannot close the sheet, so the user leaves it through
            // the two buttons.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            // A failure while building the view is printed and logged, and the sheet still shows
            // with whatever content was set before the failure.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }
}
