/*
 * Builds loading and progress dialogs and shows alert dialogs and snackbars. The loading and
 * progress dialogs have no title, secure windows, and cannot be cancelled by the back key or by an
 * outside touch, so the caller must dismiss them. They return null on any exception, so callers
 * need to check for null. createProgressDialog stores its progress bar in a static field that
 * setProgress writes to. Because of this, setProgress depends on createProgressDialog having run
 * first, and it always targets the most recently created progress dialog. Alert failures are
 * logged through AppLogger rather than thrown.
 */
package com.norlemex.classroom.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ProgressLoaderBinding;

public class DialogHelper {

    /**
     * Holds the bar of the last dialog made by createProgressDialog. It stays null until that
     * method has run.
     */
    static ProgressBar progressBar;

    /**
     * creates and returns a loading dialog
     *
     * @param context context of the class which calls the method
     * @return dialog dialog with loading progress
     * @see ProgressLoaderBinding
     */
    public static Dialog createLoadingDialog(final Context context) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // FLAG_SECURE blocks screenshots of the dialog and keeps it off non-secure displays.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            // Inflated without a parent; setContentView attaches it to the dialog.
            ProgressLoaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
            dialog.setContentView(binding.getRoot());
            // With both flags false, only an explicit dismiss call closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as createLoadingDialog, but also puts the given message into the loader's text view.
     */
    public static Dialog createLoadingDialogWithMessage(final Context context, String message) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            ProgressLoaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
            binding.txtLoaderMessage.setText(message);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setProgress(final int progress) {
        // Writes to the bar of the latest progress dialog, so it only has an effect after
        // createProgressDialog has run.
        progressBar.setProgress(progress);
    }

    /**
     * Shows the message dialog with default Ok and Cancel buttons
     */
    public static void showMessageDialog(final Context context, final String message,
                                         final DialogInterface.OnClickListener positiveBtnListener) {
        try {
            final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setMessage(message);
            alert.setPositiveButton(ResourceUtils.getString(R.string.strOk), positiveBtnListener);
            // A null listener still lets Cancel close the dialog, because alert dialog buttons
            // dismiss after being clicked.
            alert.setNegativeButton(ResourceUtils.getString(R.string.strCancel), null);
            android.app.AlertDialog alertDialog = alert.create();
            // Back presses and outside taps are ignored, so the user must answer through one of
            // the buttons.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public static void showConfirmDialog(final Context context, final String message, final String positiveBtnText, final String negativeBtnText,
                                         final DialogInterface.OnClickListener positiveBtnListener, final DialogInterface.OnClickListener negativeBtnListener) {
        try {
            final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setMessage(message);

            // A null or empty label falls back to the standard Ok text. The negative button below
            // does the same with Cancel.
            if (positiveBtnText == null || positiveBtnText.isEmpty()) {
                alert.setPositiveButton(ResourceUtils.getString(R.string.strOk), positiveBtnListener);
            } else {
                alert.setPositiveButton(positiveBtnText, positiveBtnListener);
            }
            if (negativeBtnText == null || negativeBtnText.isEmpty()) {
                alert.setNegativeButton(ResourceUtils.getString(R.string.strCancel), negativeBtnListener);
            } else {
                alert.setNegativeButton(negativeBtnText, negativeBtnListener);
            }
            android.app.AlertDialog alertDialog = alert.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * shows the snack bar on the UI
     *
     * @param view      view to bring the snack bar for
     * @param msgString message to be shown
     */
    public static void showSnackbar(final View view, final String msgString, Context context) {
        try {
         final Snackbar snackbar = Snackbar.make(view, msgString, Snackbar.LENGTH_LONG);
            // Looks up the snackbar's message TextView so that the app font style can be applied
            // to it.
            final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            // setTextAppearance(int) only exists from API 23, so older devices use the variant
            // that takes a Context.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                textView.setTextAppearance(context,R.style.AppTheme_Font);
            } else {
                textView.setTextAppearance(R.style.AppTheme_Font);
            }
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public static Dialog createProgressDialog(final Context context) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            ProgressLoaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
            // Replaces the shared bar that setProgress writes to. Any earlier progress dialog
            // stops receiving updates.
            progressBar = binding.progressPercentage;
            // Switches to determinate mode starting at 0, so setProgress values show as filled
            // progress.
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showOkDialog(final Context context, final String message){
        try {
            final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setMessage(message);
            alert.setPositiveButton(ResourceUtils.getString(R.string.strOk), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Ok is the only way to close this dialog, since it is not cancelable.
                    dialog.dismiss();
                }
            });
            android.app.AlertDialog alertDialog = alert.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
