/*
 * Hosts a rich text editor for a written answer, with a horizontal toolbar of formatting actions.
 * Each change in the editor is stored as HTML in html and passed to callback through
 * onTextSelected, while text sent to this fragment's own onTextSelected replaces the editor
 * content. The toolbar is a CardImageAdapter over Interval items that receives this fragment as
 * its IntStringCallback. onIntStringSet maps a tapped position either to an editor command or to a
 * URL dialog for links and images. The editable argument gates both the toolbar and touches on the
 * editor.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.CardImageAdapter;
import com.norlemex.classroom.databinding.EditorBinding;
import com.norlemex.classroom.databinding.ExemptionDialogBinding;
import com.norlemex.classroom.listeners.IntStringCallback;
import com.norlemex.classroom.listeners.ToggleListener;
import com.norlemex.classroom.model.Interval;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

public class TextSubmissionFragment extends Fragment implements ToggleListener, IntStringCallback {

    /**
     * Latest HTML from the editor, updated on every text change; it starts empty.
     */
    private String html = "";
    private EditorBinding binding;
    private Context context;
    private CardImageAdapter toolbarAdapter;
    /**
     * Toolbar items in display order; a position in this list is the position onIntStringSet
     * receives.
     */
    private ArrayList<Interval> items;
    /**
     * Receives each editor change; it must be set through setCallback before the user first edits.
     */
    private ToggleListener callback;
    /**
     * Stays false when there are no arguments; when arguments exist but lack the key,
     * onViewCreated sets it to true.
     */
    private boolean editable;

    /**
     * Pushes every editor change to callback, so the outer screen always holds the current HTML.
     */
    private void setupEditor() {
        binding.editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                html = text;
                callback.onTextSelected(html);

            }
        });
    }

    /**
     * Shows a dialog that asks for a URL and cannot be cancelled by back or outside touches. With
     * type 12 a valid URL is inserted as a link, and with 13 as an image, both captioned "Link".
     * Text that fails URLUtil.isValidUrl is dropped without notice. Input is capped at 1000
     * characters.
     */
    private void showLinkDialog(String hint, final int type) {
        try {
            final android.app.Dialog dialog = new android.app.Dialog(this.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Reuses the dialog_other_exemption layout; its title is hidden, and only the input
            // field and the two buttons are used.
            final ExemptionDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_other_exemption, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialogBinding.tvTitle.setVisibility(View.GONE);
            dialogBinding.tvOk.setText(ResourceUtils.getString(R.string.strOk));
            dialogBinding.edtExemption.setHint(hint);
            InputFilter[] charFilter = {new InputFilter.LengthFilter(1000)};
            dialogBinding.edtExemption.setFilters(charFilter);
            // The counter is hidden, so the 1000-character limit is enforced only by the
            // LengthFilter above.
            dialogBinding.exemptionInput.setCounterEnabled(false);
            dialogBinding.exemptionInput.setCounterMaxLength(1000);

            dialogBinding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The text is read after dismissal from dialogBinding, which still holds the
                    // field; surrounding spaces are removed before the URL check.
                    String text = dialogBinding.edtExemption.getText().toString().trim();

                    if (type == 12) {
                        if (URLUtil.isValidUrl(text)) {
                            binding.editor.insertLink(text, "Link");
                        }
                    } else if (type == 13) {
                        if (URLUtil.isValidUrl(text)) {
                            binding.editor.insertImage(text, "Link");
                        }
                    }
                }
            });

            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Only the editable flag is passed; onViewCreated reads it back under IS_LP_EDITABLE.
     */
    public static TextSubmissionFragment newInstance(boolean isEditable) {
        TextSubmissionFragment myFragment = new TextSubmissionFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_LP_EDITABLE", isEditable);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Sets the font, colours and placeholder and focuses the editor. editable must be read before
     * this runs, because it decides the touch lock.
     */
    private void configureEditor() {
        binding.editor.setEditorFontSize(20);
        binding.editor.setEditorFontColor(Color.BLACK);
        binding.editor.setBackgroundColor(Color.WHITE);
        binding.editor.setPlaceholder("Insert Answer here...");
        binding.editor.focusEditor();

        // A read-only editor swallows all touches
        if (!editable)
            binding.editor.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
    }

    /**
     * Builds the thirteen toolbar items. end is the action id from 1 to 13 that onIntStringSet
     * switches on, start is the icon's drawable resource, and label names the action. Each id is
     * its list position plus one; for example, position 11 is id 12, the link action.
     */
    private void setupToolbar() {
        try {
            // A fixed size lets RecyclerView skip re-measuring the list when item contents change.
            binding.horizontalRecyclerLayout.list.setHasFixedSize(true);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.horizontalRecyclerLayout.list.setLayoutManager(horizontalLayoutManagaer);

            items = new ArrayList<>();
            Interval interval = new Interval();
            interval.setEnd(1);
            interval.setStart(R.drawable.ic_format_bold);
            interval.setLabel("Bold");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(2);
            interval.setStart(R.drawable.ic_format_italic);
            interval.setLabel("Italic");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(3);
            interval.setStart(R.drawable.ic_format_underlined);
            interval.setLabel("Underlined");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(4);
            interval.setStart(R.drawable.ic_strikethrough);
            interval.setLabel("Strikethrough");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(5);
            interval.setStart(R.drawable.ic_undo);
            interval.setLabel("Undo");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(6);
            interval.setStart(R.drawable.ic_redo);
            interval.setLabel("Redo");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(7);
            interval.setStart(R.drawable.ic_format_align_left);
            interval.setLabel("AlignLeft");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(8);
            interval.setStart(R.drawable.ic_format_align_center);
            interval.setLabel("AlignCenter");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(9);
            interval.setStart(R.drawable.ic_format_align_right);
            interval.setLabel("AlignRight");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(10);
            interval.setStart(R.drawable.ic_format_list_bulleted);
            interval.setLabel("ListBullet");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(11);
            interval.setStart(R.drawable.ic_format_list_numbered);
            interval.setLabel("ListNumber");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(12);
            interval.setStart(R.drawable.ic_insert_link);
            interval.setLabel("Link");
            items.add(interval);

            interval = new Interval();
            interval.setEnd(13);
            interval.setStart(R.drawable.ic_insert_photo);
            // Items 12 and 13 share the label "Link"; only their ids tell link and image apart.
            interval.setLabel("Link");
            items.add(interval);

            // This fragment is passed as the adapter's IntStringCallback.
            toolbarAdapter = new CardImageAdapter(items, null, context, this);
            binding.horizontalRecyclerLayout.list.setAdapter(toolbarAdapter);
        } catch (Exception e) {
            // Failures here are printed but not sent to AppLogger.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding exists from here on; setup runs later, in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_upload_text_submission, container, false);
        return binding.getRoot();
    }

    /**
     * position indexes items. Taps are ignored when the fragment is not editable. After the
     * action, the item is written back and passed to the adapter's notifyItemChanged for that
     * position.
     */
    @Override
    public void onIntStringSet(int position, String lpid) {
        if (editable) {
            Interval interval = items.get(position);
            // The id stored in end, not the position, selects the action, so reordering items
            // keeps each action working.
            int id = interval.getEnd();
            switch (id) {
                case 1:
                    binding.editor.setBold();
                    break;
                case 2:
                    binding.editor.setItalic();
                    break;
                case 3:
                    binding.editor.setUnderline();
                    break;
                case 4:
                    binding.editor.setStrikeThrough();
                    break;
                case 5:
                    binding.editor.undo();
                    break;
                case 6:
                    binding.editor.redo();
                    break;
                case 7:
                    binding.editor.setAlignLeft();
                    break;
                case 8:
                    binding.editor.setAlignCenter();
                    break;
                case 9:
                    binding.editor.setAlignRight();
                    break;
                case 10:
                    binding.editor.setBullets();
                    break;
                case 11:
                    binding.editor.setNumbers();
                    break;
                case 12:
                    // Link and image both open the URL dialog, which uses id to choose insertLink
                    // or insertImage.
                    showLinkDialog("Enter URL", id);
                    break;
                case 13:
                    showLinkDialog("Enter URL", id);
                    break;
            }
            items.set(position, interval);
            toolbarAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reads editable first, since configureEditor depends on it. The toolbar is built before the
     * editor is configured and connected to callback.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing key counts as editable.
                editable = bundle.getBoolean("IS_LP_EDITABLE", true);
            }
            setupToolbar();
            configureEditor();
            setupEditor();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public void setCallback(ToggleListener callback) {
        this.callback = callback;
    }

    @Override
    public void onToggled(boolean showProgressBar) {
        // Do Nothing //
    }

    @Override
    public void onTextSelected(String text) {
        // Loads HTML from outside into the editor and replaces its current content.
        binding.editor.setHtml(text);
    }

    @Override
    public void onPairSelected(String lpid, String scoreString) {
    }

}
