/*
 * Hosts two rich-text editors, hot points and teacher notes, laid out as an accordion where
 * opening one section collapses the other. Each section has a horizontal toolbar built from
 * Interval items whose end field holds an action code from 1 to 13. A toolbar tap comes back
 * through onIntStringSet, which runs that formatting action on the editor picked by the string
 * value, or opens a URL dialog for codes 12 and 13. On the first header tap, the usable editor
 * height is measured once from the laid-out container and cached in expandedHeight. Both editors'
 * HTML is kept across recreation through the saved-instance bundle and handed to the host activity
 * when isActive is called.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.CardImageAdapter;
import com.norlemex.classroom.databinding.ExemptionDialogBinding;
import com.norlemex.classroom.databinding.HotPointsAndTeacherNotesBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.IntStringCallback;
import com.norlemex.classroom.listeners.ManyValuesCallback;
import com.norlemex.classroom.model.Interval;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.ExpandableLayout;

import java.util.ArrayList;

/**
 * Serves as the click target of both toolbars (IntStringCallback) and as a step the host can query
 * through Checkable; the host activity must implement ManyValuesCallback, because onAttach casts
 * to it.
 */
public class HotPointsFragment extends Fragment implements IntStringCallback, Checkable {

    /**
     * Local variables
 **/
    private int expandedHeight = 0;
    /**
     * Set on teacherNotesRecyclerView with the "teachersnote" tag in setupToolbarItems, and
     * refreshed by onIntStringSet when value is "teachersnote".
     */
    private CardImageAdapter hotPointsAdapter;
    /**
     * Set on hotPointsRecyclerView with the "hotpoints" tag, and refreshed by onIntStringSet for
     * any value other than "teachersnote".
     */
    private CardImageAdapter teacherNoteAdapter;
    /**
     * Assigned in onAttach, which runs before onCreateView, so the layout managers, dialogs and
     * resource lookups below can use it.
     */
    private Context context;
    /**
     * onIntStringSet indexes this list by toolbar position for taps from either section, so its
     * order defines what each position does.
     */
    private ArrayList<Interval> hotPointItems = new ArrayList<>(); //Holds items
    /**
     * Filled with the same Interval objects as hotPointItems, in the same order.
     */
    private ArrayList<Interval> teacherNoteItems = new ArrayList<>(); //Holds items
    /**
     * The host activity; isActive hands it both editors' HTML.
     */
    ManyValuesCallback callback;
    HotPointsAndTeacherNotesBinding binding;

    /**
     * Takes no arguments; all state comes from the saved-instance bundle.
     */
    public static HotPointsFragment newInstance() {
        return new HotPointsFragment();
    }

    /**
     * This method is used to show the new dialog to enter the hyper links
     */
    private void showLinkDialog(String hint, final int id, final String type) {
        // Any failure while building the dialog is logged and swallowed, so the prompt simply does
        // not appear.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Reuses the exemption dialog layout as a one-field URL prompt, with its title hidden.
            final ExemptionDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_other_exemption, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            // Back presses and outside taps are ignored, so only OK or Cancel close the prompt.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialogBinding.tvTitle.setVisibility(View.GONE);
            dialogBinding.tvOk.setText(ResourceUtils.getString(R.string.strOk));
            dialogBinding.edtExemption.setHint(hint);
            // The filter caps input at 1000 characters; the on-screen counter stays off even
            // though its maximum is set to match.
            dialogBinding.edtExemption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            dialogBinding.exemptionInput.setCounterEnabled(false);
            dialogBinding.exemptionInput.setCounterMaxLength(1000);
            //on Ok click insert the entered url into the chosen editor
            dialogBinding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first is harmless, because the text is still read from the
                    // binding afterwards.
                    dialog.dismiss();
                    String url = dialogBinding.edtExemption.getText().toString().trim();
                    // Code 12 inserts a hyperlink with the text "Link". Input without a scheme
                    // that URLUtil.isValidUrl accepts is dropped silently, with no message shown.
                    if (id == 12) {
                        if (URLUtil.isValidUrl(url)) {
                            if (type.equals("teachersnote")) {
                                binding.teacherNotesEditor.insertLink(url, "Link");
                            } else {
                                binding.hotPointEditor.insertLink(url, "Link");

                            }
                        }

                    } else if (id == 13) {
                        // Code 13 runs the same URL check and returns early, then inserts the URL
                        // as an image.
                        if (!URLUtil.isValidUrl(url)) {
                            return;
                        }
                        if (type.equals("teachersnote")) {
                            binding.teacherNotesEditor.insertImage(url, "Link");
                        } else {
                            binding.hotPointEditor.insertImage(url, "Link");

                        }

                    }


                }
            });

            //on cancel button click close the dialog
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Nothing is inserted until OK is pressed, so the toolbar tap that opened this dialog
            // returns before any editing happens.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * This method is used to get expandable layout sizes
     * set listener for on global layout
     */
    private void expandSectionsOnLayout(final boolean isHotPoints) {

        // The listener is never removed, so it runs on every layout pass of the window; the
        // expandedHeight check below keeps the measuring work to the first pass that yields a
        // nonzero result.
        ViewTreeObserver vto = binding.layoutHotPoints.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After the first measurement, later layout passes fall straight through.
                if (expandedHeight == 0) {
                    expandedHeight = binding.layoutHotPoints.getHeight();
                    //subtracting 3 x 40dp to get the expanded height
                    int deduct = ((int) context.getResources().getDimension(R.dimen.dp_40) * 3);
                    expandedHeight = expandedHeight - deduct;
                    // Applies the same height to both editor containers, so each section opens to
                    // the same size.
                    setEditorHeight(expandedHeight);

                    // Once the height is known, opens the section whose header tap started the
                    // measurement.
                    if (isHotPoints) {
                        toggleHotPointsSection();

                    } else {
                        toggleTeacherNoteSection();
                    }

                }
            }
        });
    }

    /**
     * This method is used to hide or show the hot points section
     */
    private void toggleHotPointsSection() {
        binding.hotPointsExpandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {

            }

        });
        //if teacher notes section is expanded first collapse it
        if (binding.teacherNotesExpandableLayout.isExpanded()) {
            binding.teacherNotesExpandableLayout.collapse();
            binding.teacherNotesRecyclerView.setVisibility(View.GONE);

        }

        // The toolbar's visibility follows the expansion state, so only the open section shows its
        // formatting buttons.
        if (!binding.hotPointsExpandableLayout.isExpanded()) {
            binding.hotPointsExpandableLayout.expand();
            binding.hotPointsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.hotPointsExpandableLayout.collapse();
            binding.hotPointsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to hide or show the teacher note section
     */
    private void toggleTeacherNoteSection() {

        //Collapse the hot points section first
        if (binding.hotPointsExpandableLayout.isExpanded()) {
            binding.hotPointsExpandableLayout.collapse();
            binding.hotPointsRecyclerView.setVisibility(View.GONE);

        }

        // Expands when closed and collapses when open; the teacher-notes toolbar shows or hides
        // along with the section.
        if (!binding.teacherNotesExpandableLayout.isExpanded()) {
            binding.teacherNotesExpandableLayout.expand();
            binding.teacherNotesRecyclerView.setVisibility(View.VISIBLE);

        } else {
            binding.teacherNotesExpandableLayout.collapse();
            binding.teacherNotesRecyclerView.setVisibility(View.GONE);


        }
    }

    /**
     * This method is used to setup item data in toolbar
     */
    private void setupToolbarItems() {
        try {
            // Building fresh lists on each call means that recreating the view does not append
            // duplicate toolbar items.
            hotPointItems = new ArrayList<>();
            teacherNoteItems = new ArrayList<>();

            // Interval is used as a toolbar descriptor: end holds the action code switched on in
            // onIntStringSet, start holds the icon drawable id, and label holds the text.
            Interval bold = new Interval();
            bold.setEnd(1);
            bold.setStart(R.drawable.ic_format_bold);
            bold.setLabel("Bold");
            hotPointItems.add(bold);

            Interval italic = new Interval();
            italic.setEnd(2);
            italic.setStart(R.drawable.ic_format_italic);
            italic.setLabel("Italic");
            hotPointItems.add(italic);

            Interval underLine = new Interval();
            underLine.setEnd(3);
            underLine.setStart(R.drawable.ic_format_underlined);
            underLine.setLabel("Underlined");
            hotPointItems.add(underLine);

            Interval strikeThrough = new Interval();
            strikeThrough.setEnd(4);
            strikeThrough.setStart(R.drawable.ic_strikethrough);
            strikeThrough.setLabel("Strikethrough");
            hotPointItems.add(strikeThrough);

            Interval undo = new Interval();
            undo.setEnd(5);
            undo.setStart(R.drawable.ic_undo);
            undo.setLabel("Undo");
            hotPointItems.add(undo);

            Interval redo = new Interval();
            redo.setEnd(6);
            redo.setStart(R.drawable.ic_redo);
            redo.setLabel("Redo");
            hotPointItems.add(redo);

            Interval alignLeft = new Interval();
            alignLeft.setEnd(7);
            alignLeft.setStart(R.drawable.ic_format_align_left);
            alignLeft.setLabel("AlignLeft");
            hotPointItems.add(alignLeft);

            Interval alignCenter = new Interval();
            alignCenter.setEnd(8);
            alignCenter.setStart(R.drawable.ic_format_align_center);
            alignCenter.setLabel("AlignCenter");
            hotPointItems.add(alignCenter);

            Interval alignRight = new Interval();
            alignRight.setEnd(9);
            alignRight.setStart(R.drawable.ic_format_align_right);
            alignRight.setLabel("AlignRight");
            hotPointItems.add(alignRight);

            Interval listBullet = new Interval();
            listBullet.setEnd(10);
            listBullet.setStart(R.drawable.ic_format_list_bulleted);
            listBullet.setLabel("ListBullet");
            hotPointItems.add(listBullet);

            Interval listNumber = new Interval();
            listNumber.setEnd(11);
            listNumber.setStart(R.drawable.ic_format_list_numbered);
            listNumber.setLabel("ListNumber");
            hotPointItems.add(listNumber);

            Interval link = new Interval();
            link.setEnd(12);
            link.setStart(R.drawable.ic_insert_link);
            link.setLabel("Link");
            hotPointItems.add(link);

            // Code 13 leads to insertImage in showLinkDialog, although its label is also "Link".
            Interval image = new Interval();
            image.setEnd(13);
            image.setStart(R.drawable.ic_insert_photo);
            image.setLabel("Link");
            hotPointItems.add(image);

            // teacherNoteItems ends up holding the same 13 objects as hotPointItems.
            teacherNoteItems.addAll(hotPointItems);

            // The "teachersnote" tag is compared against the value in onIntStringSet to choose
            // teacherNotesEditor.
            hotPointsAdapter = new CardImageAdapter(hotPointItems, "teachersnote", context, this);

            binding.teacherNotesRecyclerView.setAdapter(hotPointsAdapter);

            // Both adapters are built over hotPointItems. Any tag other than "teachersnote",
            // including "hotpoints", routes actions to hotPointEditor.
            teacherNoteAdapter = new CardImageAdapter(hotPointItems, "hotpoints", context, this);
            binding.hotPointsRecyclerView.setAdapter(teacherNoteAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * This method is used to setup editors in hot points section
     */
    private void setupHotPointsEditor() {
        // Font size 20 and black-on-white colours; the editor also takes focus as soon as the view
        // is set up.
        binding.hotPointEditor.setEditorFontSize(20);
        binding.hotPointEditor.setEditorFontColor(Color.BLACK);
        binding.hotPointEditor.setBackgroundColor(Color.WHITE);
        binding.hotPointEditor.setPlaceholder("Insert Points here...");
        binding.hotPointEditor.focusEditor();

    }


    /**
     * This method is used to setup editors in teacher note section
     */
    private void setupTeacherNoteEditor() {
        // Same settings as the hot points editor, including the placeholder text.
        binding.teacherNotesEditor.setEditorFontSize(20);
        binding.teacherNotesEditor.setEditorFontColor(Color.BLACK);
        binding.teacherNotesEditor.setBackgroundColor(Color.WHITE);
        binding.teacherNotesEditor.setPlaceholder("Insert Points here...");
        binding.teacherNotesEditor.focusEditor();
    }


    /**
     * This method used for setting up the toggle buttons
     */
    private void setupToggleButtons() {
        //When user clicks on hot points section
        binding.hotPointsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //if the value of the expandedHeight is zero the expand it first
                if (expandedHeight == 0) {
                    expandSectionsOnLayout(true);
                    setEditorHeight(0);
                } else {

                    // Once the height is cached, taps only toggle, with no re-measuring.
                    toggleHotPointsSection();

                }
            }
        });
        //When user clicks on teacher note section
        binding.teacherNotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same first-tap measuring path as the hot points header, but it opens the teacher
                // notes section afterwards.
                if (expandedHeight == 0) {
                    expandSectionsOnLayout(false);
                    setEditorHeight(0);
                } else {

                    toggleTeacherNoteSection();

                }
            }
        });
    }

    /**
     * This method is used to adjust the height of the expandable view
     */
    private void setEditorHeight(int height) {
        try {
            // The casts assume both containers sit in a FrameLayout; otherwise a
            // ClassCastException is logged and the heights stay as they were.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutEditorHotPoints.getLayoutParams();
            // A height of 0 collapses the container to nothing; any positive value is in pixels.
            layoutParams.height = height;
            binding.layoutEditorHotPoints.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams teacherNotesParams = (FrameLayout.LayoutParams) binding.layoutEditorTeacherNotes.getLayoutParams();
            teacherNotesParams.height = height;
            binding.layoutEditorTeacherNotes.setLayoutParams(teacherNotesParams);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the whole activity window when the keyboard opens, so the editors
        // stay above it. This assumes the fragment is attached to an activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_lp_hot_points, container, false);
        // Both toolbars scroll horizontally and keep a fixed size, since their item count doesn't
        // change after setup.
        binding.hotPointsRecyclerView.setHasFixedSize(true);
        binding.hotPointsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.teacherNotesRecyclerView.setHasFixedSize(true);
        binding.teacherNotesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return binding.getRoot();
    }

    @Override
    public void onIntStringSet(int position, String value) {
        // position must lie within hotPointItems (0 to 12); an out-of-range index throws here,
        // uncaught.
        Interval interval = hotPointItems.get(position);
        // Dispatches on the action code stored in end. Codes 1 to 11 act on an editor at once, and
        // any code outside 1 to 13 only reaches the refresh below.
        switch (interval.getEnd()) {
            case 1:
                // value must be non-null, since every branch calls equals on it; "teachersnote"
                // selects the teacher notes editor, and anything else selects hot points.
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setBold();

                } else {
                    binding.hotPointEditor.setBold();

                }

                break;
            case 2:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setItalic();
                } else {
                    binding.hotPointEditor.setItalic();
                }

                break;
            case 3:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setUnderline();

                } else {
                    binding.hotPointEditor.setUnderline();

                }

                break;
            case 4:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setStrikeThrough();

                } else {
                    binding.hotPointEditor.setStrikeThrough();

                }

                break;
            case 5:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.undo();

                } else {
                    binding.hotPointEditor.undo();

                }
                break;

            case 6:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.redo();

                } else {
                    binding.hotPointEditor.redo();

                }
                break;
            case 7:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setAlignLeft();

                } else {
                    binding.hotPointEditor.setAlignLeft();

                }
                break;

            case 8:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setAlignCenter();

                } else {
                    binding.hotPointEditor.setAlignCenter();

                }
                break;
            case 9:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setAlignRight();

                } else {
                    binding.hotPointEditor.setAlignRight();

                }
                break;
            case 10:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setBullets();

                } else {
                    binding.hotPointEditor.setBullets();

                }
                break;
            case 11:
                if (value.equals("teachersnote")) {
                    binding.teacherNotesEditor.setNumbers();

                } else {
                    binding.hotPointEditor.setNumbers();

                }
                break;
            case 12:

                // Codes 12 and 13 only open the URL prompt; the insertion happens later, in the
                // dialog's OK handler.
                showLinkDialog("Enter URL", interval.getEnd(), value);
                break;

            case 13:

                showLinkDialog("Enter URL", interval.getEnd(), value);

                break;

        }
        // Writes the same Interval back at position and asks the adapter paired with the tag to
        // rebind that row.
        if (value.equals("teachersnote")) {
            teacherNoteItems.set(position, interval);

            hotPointsAdapter.notifyItemChanged(position);

        } else {
            hotPointItems.set(position, interval);

            teacherNoteAdapter.notifyItemChanged(position);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ManyValuesCallback.
        this.context = context;
        callback = ((ManyValuesCallback) getActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The toolbar is built first; this needs binding, which onCreateView has already
            // inflated.
            setupToolbarItems();
            binding.teacherNotesText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_description), null, null, null);
            binding.hotPointsText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_description), null, null, null);

            // Restores the HTML written by onSaveInstanceState under the same two keys.
            if (savedInstanceState != null) {
                binding.hotPointEditor.setHtml(savedInstanceState.getString("hot_points"));
                binding.teacherNotesEditor.setHtml(savedInstanceState.getString("teacher_note"));

            }
            // Header listeners are set up before the editors are configured; expandedHeight starts
            // at 0, so the first tap on a header always measures.
            setupToggleButtons();

            setupHotPointsEditor();
            setupTeacherNoteEditor();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean isActive() {
        // Reads both editors' current HTML, passes it to the activity in the order hot points then
        // teacher notes, and always reports the step as complete.
        String hot_point = binding.hotPointEditor.getHtml();
        String teacher_note = binding.teacherNotesEditor.getHtml();
        callback.onStringPair(hot_point, teacher_note);
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read in onViewCreated, or the restore would get null.
        String hot_points = binding.hotPointEditor.getHtml();
        String teacher_note = binding.teacherNotesEditor.getHtml();
        outState.putString("hot_points", hot_points);
        outState.putString("teacher_note", teacher_note);
        super.onSaveInstanceState(outState);
    }
}
