/*
 * Shows internship tasks in one of two modes fixed by the viewType given to the constructor: 1
 * gives editable task cards, and 2 gives read-only learning cards numbered from one. Editable
 * cards write typed text straight back into the shared list through a text watcher, so the list
 * the caller passed in holds the edits. The add icon on the last card only asks the
 * ToggleFocusCallback to add, passing the count that would result. The delete icon goes through a
 * confirmation sheet that removes the task and reports the new size. The Intrinsics checks throw
 * when a checked value is null.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.InternshipLearningBinding;
import com.norlemex.classroom.databinding.InternshipTaskDetailBinding;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.ToggleFocusCallback;
import com.norlemex.classroom.model.InternshipTask;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.EmojiInputFilter;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

public final class LearningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InternshipTask> items;
    private Context context;
    /**
     * Mode for every card, fixed at construction: 1 for editable task cards, 2 for learning cards.
     * It overrides the per-position viewType that RecyclerView passes in.
     */
    private int viewType;
    /**
     * Set true by the add icon and passed to the callback; nothing in this class sets it back to
     * false.
     */
    private boolean adding;
    /**
     * Holds the sheet currently shown so its button callbacks can dismiss it; replaced on each
     * delete request.
     */
    private AlertBottomSheet confirmDialog;
    private ToggleFocusCallback listener;

    public LearningAdapter(ArrayList<InternshipTask> items,
                           int viewType, Context context,
                           ToggleFocusCallback listener) {
        super();
        this.items = items;
        this.viewType = viewType;
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.listener = listener;
    }

    /**
     * Fills a learning card with the description in remarkText and a one-based label in
     * parameterText, so position 0 reads Learning 1.
     */
    private final void bindLearningHolder(LearningViewHolder holder, int pos) {
        ArrayList<InternshipTask> list = this.items;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        Object element = list.get(pos);
        Intrinsics.checkExpressionValueIsNotNull(element, "this.arrayList!![pos]");
        InternshipTask item = (InternshipTask) element;
        TextView textView = holder.getBinding().remarkText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.cardInternShipLearning.txtLearningParameter");
        textView.setText(item.getDescription());
        textView = holder.getBinding().parameterText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.cardInternShipLearning.txtRemark");
        String prefix = "Learning ";
        textView.setText(prefix + (pos + 1));
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void bindTaskHolder(TaskDetailViewHolder holder, int position) {
        ArrayList<InternshipTask> list = this.items;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        Object element = list.get(position);
        Intrinsics.checkExpressionValueIsNotNull(element, "this.arrayList!![position]");
        InternshipTask item = (InternshipTask) element;
        InputFilter[] filters = {new EmojiInputFilter(), new InputFilter.LengthFilter('\u012c')};
        EditText taskInput = holder.getBinding().taskInput;
        Intrinsics.checkExpressionValueIsNotNull(taskInput, "holder.cardStudentIntern\u2026kDetaiBinding.txtViewTask");
        taskInput.setFilters(filters);
        // Setting the text fires the holder's text watcher, which copies this same text back into
        // the task.
        holder.getBinding().taskInput.setText(item.getDescription(), TextView.BufferType.EDITABLE);
        TextView titleText = holder.getBinding().titleText;
        Intrinsics.checkExpressionValueIsNotNull(titleText, "holder.cardStudentIntern\u2026DetaiBinding.txtViewTitle");
        String prefix = "Learning ";
        titleText.setText(prefix + (position + 1));
        holder.getBinding().bookIcon.setImageDrawable(this.getTintedDrawable(R.drawable.ic_add));
        holder.getBinding().deleteIcon.setImageDrawable(this.getTintedDrawable(R.drawable.ic_delete));
        holder.getBinding().addIcon.setImageDrawable(this.getTintedDrawable(R.drawable.three_dot_icon));
        ImageView addButton;
        // Both branches show the add-delete row; only bookIcon differs, visible on the last card
        // and gone elsewhere, so adding is offered only after the final task. With three tasks,
        // position 2 shows it and positions 0 and 1 do not.
        if (position == this.getItemCount() - 1) {
            LinearLayout addDeleteLayout = holder.getBinding().addDeleteLayout;
            Intrinsics.checkExpressionValueIsNotNull(addDeleteLayout, "holder.cardStudentIntern\u2026kDetaiBinding.llAddDelete");
            addDeleteLayout.setVisibility(View.VISIBLE);
            addButton = holder.getBinding().bookIcon;
            Intrinsics.checkExpressionValueIsNotNull(addButton, "holder.cardStudentIntern\u2026DetaiBinding.imageViewAdd");
            addButton.setVisibility(View.VISIBLE);
        } else {
            LinearLayout addDeleteLayout = holder.getBinding().addDeleteLayout;
            Intrinsics.checkExpressionValueIsNotNull(addDeleteLayout, "holder.cardStudentIntern\u2026kDetaiBinding.llAddDelete");
            addDeleteLayout.setVisibility(View.VISIBLE);
            addButton = holder.getBinding().bookIcon;
            Intrinsics.checkExpressionValueIsNotNull(addButton, "holder.cardStudentIntern\u2026DetaiBinding.imageViewAdd");
            addButton.setVisibility(View.GONE);
        }

        LinearLayout remarkLayout = holder.getBinding().remarkLayout;
        Intrinsics.checkExpressionValueIsNotNull(remarkLayout, "holder.cardStudentIntern\u2026inding.linearExpandLayout");
        remarkLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new confirmation sheet for the given position. Confirming removes that index,
     * redraws all cards, reports the new size through onFocusChanged and dismisses; cancelling
     * only dismisses. Errors while building or showing the sheet are logged and swallowed.
     */
    private final void showDeleteConfirmation(final int position) {
        try {
            this.confirmDialog = new AlertBottomSheet(
                    this.context, null,
                    null, true, null);
            AlertBottomSheet dialog = this.confirmDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.setNegativeHidden(false);
            dialog = this.confirmDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.setMessage(ResourceUtils.getString(R.string.conformationAlertForDelete));
            dialog = this.confirmDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.setListener((PageListener) (new PageListener() {
                @Override
                public void onPageNext() {
                    ArrayList<InternshipTask> list = LearningAdapter.this.getItems();
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }

                    // notifyDataSetChanged rebinds every card, which moves the add icon to the new
                    // last card and renumbers the Learning labels.
                    list.remove(position);
                    LearningAdapter.this.notifyDataSetChanged();
                    ToggleFocusCallback callback = LearningAdapter.this.listener;
                    if (callback == null) {
                        Intrinsics.throwNpe();
                    }

                    list = LearningAdapter.this.getItems();
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }

                    // The count reported is the size after removal; for example, deleting one of
                    // four tasks reports 3.
                    callback.onFocusChanged(list.size());
                    AlertBottomSheet sheet = LearningAdapter.this.confirmDialog;
                    if (sheet == null) {
                        Intrinsics.throwNpe();
                    }

                    sheet.dismiss();
                }

                @Override
                public void onPagePrevious() {
                    AlertBottomSheet sheet = LearningAdapter.this.confirmDialog;
                    if (sheet == null) {
                        Intrinsics.throwNpe();
                    }

                    sheet.dismiss();
                }
            }));

            dialog = this.confirmDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * The tint follows the currentAppTheme preference: the value white gives colorWhite, any other
     * non-null value gives zipFileBg, and a missing value leaves the drawable untinted. SRC_IN
     * keeps the icon's shape and replaces its colour.
     */
    private final Drawable getTintedDrawable(int icon) {
        Drawable drawable = ContextCompat.getDrawable(this.context, icon);

        if (drawable == null) {
            Intrinsics.throwNpe();
        }

        if (AppPreferences.getString("currentAppTheme") != null) {
            if (Intrinsics.areEqual(AppPreferences.getString("currentAppTheme"), "white")) {
                drawable.setColorFilter((ColorFilter) (new PorterDuffColorFilter(
                        ResourceUtils.getColor(R.color.colorWhite),
                        PorterDuff.Mode.SRC_IN)));
            } else {
                drawable.setColorFilter((ColorFilter) (new PorterDuffColorFilter(
                        ResourceUtils.getColor(R.color.zipFileBg),
                        PorterDuff.Mode.SRC_IN)));
            }
        }
        return drawable;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the adapter must be given a non-null list.
        ArrayList<InternshipTask> list = this.items;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        View view;
        // The stored mode, not the viewType argument, picks the layout. Any mode other than 1
        // inflates learning cards, but onBindViewHolder binds only 1 and 2, so another value gives
        // cards that are never filled.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_student_internship_task_detail, parent,
                            false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            holder = new LearningAdapter.TaskDetailViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_internship_learning, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            holder = (RecyclerView.ViewHolder) (new LearningAdapter.LearningViewHolder(view));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The casts match onCreateViewHolder's choice because both read the same fixed mode.
        switch (this.viewType) {
            case 1:
                this.bindTaskHolder((TaskDetailViewHolder) holder, position);
                break;
            case 2:
                this.bindLearningHolder((LearningViewHolder) holder, position);
                break;
        }
    }

    public final ArrayList<InternshipTask> getItems() {
        return this.items;
    }

    public final class TaskDetailViewHolder extends RecyclerView.ViewHolder {
        private final InternshipTaskDetailBinding binding;

        public final InternshipTaskDetailBinding getBinding() {
            return this.binding;
        }

        public TaskDetailViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            InternshipTaskDetailBinding bound = InternshipTaskDetailBinding.bind(itemView);
            Intrinsics.checkExpressionValueIsNotNull(bound, "CardStudentInternshipTas\u2026ailBinding.bind(itemView)");
            this.binding = bound;
            this.binding.taskInput.addTextChangedListener((TextWatcher) (new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Each change copies the full field text into the task at getAdapterPosition(). Nothing is written
                // while the list is empty.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ArrayList<InternshipTask> list = LearningAdapter.this.getItems();
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!list.isEmpty()) {
                        list = LearningAdapter.this.getItems();
                        if (list == null) {
                            Intrinsics.throwNpe();
                        }

                        InternshipTask task = list
                                .get(TaskDetailViewHolder.this.getAdapterPosition());
                        EditText input = TaskDetailViewHolder.this.getBinding().taskInput;
                        Intrinsics.checkExpressionValueIsNotNull(input, "cardStudentInternshipTaskDetaiBinding.txtViewTask");
                        task.setDescription(input.getText().toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            }));

            // Uses the single shared TaskTouchListener instance, which keeps no per-view state.
            this.binding.taskInput
                    .setOnTouchListener((View.OnTouchListener) TaskTouchListener.INSTANCE);

            // Does not add a task itself. It flags adding and asks the callback to do so with the
            // count the list would reach; for example, 3 tasks report 4. The callback must be
            // non-null or the click throws.
            this.binding.bookIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    LearningAdapter.this.adding = true;
                    ToggleFocusCallback callback = LearningAdapter.this.listener;
                    if (callback == null) {
                        Intrinsics.throwNpe();
                    }

                    callback.onToggleChanged(LearningAdapter.this.adding,
                            LearningAdapter.this.getItemCount()
                                    + 1);
                }
            });

            this.binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time and handed to the confirmation sheet,
                    // which removes that index only if the user confirms.
                    showDeleteConfirmation(TaskDetailViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Static because it needs no adapter state; it only binds the card's views through the default
     * data binding component.
     */
    public static final class LearningViewHolder extends RecyclerView.ViewHolder {
        private InternshipLearningBinding binding;

        public final InternshipLearningBinding getBinding() {
            return this.binding;
        }

        public LearningViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            InternshipLearningBinding bound = InternshipLearningBinding
                    .bindWithDefaultComponent(itemView);
            Intrinsics.checkExpressionValueIsNotNull(bound, "CardInternshipLearningBinding.bind(itemView)");
            this.binding = bound;
        }
    }
}
