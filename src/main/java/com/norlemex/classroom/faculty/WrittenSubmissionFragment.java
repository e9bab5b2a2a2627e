package com.norlemex.classroom.faculty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.EditorBaseBinding;
import com.norlemex.classroom.listeners.ToggleListener;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

/**
 * This fragment displays the written answer submitted for a learning parameter.
 * Implements {@link ToggleListener} to receive the submitted text.
 */
public class WrittenSubmissionFragment extends androidx.fragment.app.Fragment implements ToggleListener
{

    private EditorBaseBinding binding;

    /**
     * Contains the reference to activity context.
     */
    private Context context;

    /**
     * Whether the learning parameter may be edited.
     */
    private boolean editable;

    /**
     * Consumes every touch on the editor, so the submitted answer can be shown but not edited
     * through touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void disableTouch()
    {
        // Disable touch event
        binding.editor.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true marks the event handled, so the editor never receives it.
                return true;
            }
        });
    }

    /**
     * Method to toggle empty and written content layouts.
     * @param editorVisibility Visibility value for editor layout.
     * @param messageVisibility Visibility value for empty layout.
     * @param message Message to be set on empty layout.
     */
    private void setMessageVisibility(int editorVisibility, int messageVisibility, String message)
    {
        // Both visibilities are always set together, so callers choose which of the two is
        // visible. A null message keeps the old text.
        binding.editorLayout.setVisibility(editorVisibility);
        binding.emptyMessageText.setVisibility(messageVisibility);

        if (message != null)
            binding.emptyMessageText.setText(message);
    }

    /**
     * The flag is stored under "IS_LP_EDITABLE" and read back in onViewCreated.
     */
    public static WrittenSubmissionFragment newInstance(boolean isEditable)
    {
        WrittenSubmissionFragment myFragment = new WrittenSubmissionFragment();

        Bundle args = new Bundle();
        args.putBoolean("IS_LP_EDITABLE", isEditable);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Constructor for this fragment class. Compulsory constructor for Fragment class.
     */
    public WrittenSubmissionFragment()
    {
        // standard constructor...
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_written_submission_evaluation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * All the work happen here like creating bg task & setting UI
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        try
        {
            // Fetch bundle object
            Bundle args = WrittenSubmissionFragment.this.getArguments();
            // With no arguments, editable keeps its field default of false. With arguments but no
            // key, it becomes true.
            if (args != null)
                editable = args.getBoolean("IS_LP_EDITABLE", true);

            // Disable touch events
            disableTouch();
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            AppLogger.logError(exc.getMessage(), exc);
        }
    }

    @Override
    public void onToggled(boolean status)
    {
        // Not used here
    }

    @Override
    public void onTextSelected(String text)
    {
        // A text of "NA" in any letter case, or anything valueOrNA turns into "NA", shows the
        // no-written-answer message instead of the editor.
        if (AppUtils.valueOrNA(text).equalsIgnoreCase("NA"))
            setMessageVisibility(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.noWrittenAnswerSubmitted));
        else
        {
            binding.editor.setHtml(text);
            setMessageVisibility(View.VISIBLE, View.GONE, null);
        }
    }

    @Override
    public void onPairSelected(String fileName, String fileTitle)
    {
        // Not used here
    }
}
