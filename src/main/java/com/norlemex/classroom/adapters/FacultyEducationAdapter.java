/*
 * Shows ClassInfo records as cards with edit, delete and attachment icons. Each holder forwards
 * icon taps, with the item and its current position, to the GenericCrudCallback given at
 * construction. bindEducation shows the attachment icon only when the item has a path, choosing
 * the drawable from the path's ending through getFileIcon. removeEducation drops an item from the
 * list, and updateEmptyState then reports GONE or VISIBLE through the optional ValueCallback
 * before notifying the removal.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AttachmentCardBinding;
import com.norlemex.classroom.listeners.GenericCrudCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.ClassInfo;
import com.norlemex.classroom.utilities.FileUtils;

import java.util.ArrayList;
import java.util.List;

public final class FacultyEducationAdapter extends RecyclerView.Adapter {
    /**
     * Inner class so its listeners can read eduList and the callback from the enclosing adapter.
     */
    public final class FacultyEducationViewHolder extends RecyclerView.ViewHolder {
        private AttachmentCardBinding binding;

        public FacultyEducationViewHolder(View itemView) {
            super(itemView);
            // The cast requires the generated binding for the inflated layout to be
            // AttachmentCardBinding; any other binding type throws ClassCastException here.
            ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.bind(itemView);
            binding = (AttachmentCardBinding) dataBinding;
            // Listeners are attached once per holder. Each one looks up the item from eduList with
            // getAdapterPosition() at click time instead of keeping it.
            binding.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The NO_POSITION (-1) guard drops taps that arrive while the row has no
                    // adapter position, so eduList.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    FacultyEducationAdapter.this.getCardClickListener().onUpdated(eduList.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Only the callback is told; the list is not changed here, and removeEducation
                    // is what takes the item out.
                    FacultyEducationAdapter.this.getCardClickListener().onRemoved(eduList.get(getAdapterPosition()), getAdapterPosition());
                }
            });

            binding.attachmentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    FacultyEducationAdapter.this.getCardClickListener().onAdded(eduList.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

        public final AttachmentCardBinding getBinding() {
            return binding;
        }
    }

    private ArrayList<ClassInfo> eduList;
    private Context context;


    private GenericCrudCallback cardClickListener;
    private ValueCallback uiUpdater;

    /**
     * Receives the item's path from bindEducation. Matching ignores case (the false argument).
     * Checks run in order: ".pdf" suffix gives the PDF icon; ".xls" suffix or ".ods" anywhere
     * gives Excel; ".doc" suffix or ".odt" anywhere gives Word; anything else is an archive or
     * text icon. For example "notes.ODT" gets Word, while "report.docx" fails the ".doc" suffix
     * test and goes on to the archive check.
     */
    private final int getFileIcon(String mimeType) {
        int drawableRes;
        if (kotlin.text.StringsKt.endsWith(mimeType, ".pdf", false)) {
            drawableRes = R.drawable.ic_pdf_document;
        } else if (!kotlin.text.StringsKt.endsWith(mimeType, ".xls", false) && !kotlin.text.StringsKt.contains(mimeType, ".ods", false)) {
            if (!kotlin.text.StringsKt.endsWith(mimeType, ".doc", false) && !kotlin.text.StringsKt.contains(mimeType, ".odt", false)) {
                drawableRes = FileUtils.isArchiveFile(mimeType) ? R.drawable.ic_zip_rar_file : R.drawable.ic_text_document;
            } else {
                drawableRes = R.drawable.ic_word_document;
            }
        } else {
            drawableRes = R.drawable.ic_excel_document;
        }

        return drawableRes;
    }

    public final GenericCrudCallback getCardClickListener() {
        return this.cardClickListener;
    }

    /**
     * The list is kept by reference after a cast to ArrayList, so the caller must pass an
     * ArrayList (another List type throws ClassCastException), and removeEducation changes the
     * caller's list too.
     */
    public FacultyEducationAdapter(Context context, List<ClassInfo> eduList, GenericCrudCallback onCardClickListener) {
        super();
        this.eduList = new ArrayList();
        this.context = context;
        this.cardClickListener = onCardClickListener;
        this.eduList = (ArrayList) eduList;
    }

    @Override
    public int getItemCount() {
        return eduList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEducation((FacultyEducationViewHolder) holder, position);
    }

    public void bindEducation(FacultyEducationViewHolder holder, int position) {
        ClassInfo educationModel = this.eduList.get(position);
        // getPath() must not be null; an empty path sets the icon to GONE so the card leaves no
        // room for it.
        if (educationModel.getPath().length() > 0) {
            holder.getBinding(). attachmentIcon.setVisibility(View.VISIBLE);
            holder.getBinding(). attachmentIcon.setImageResource(this.getFileIcon(educationModel.getPath()));
        } else
            holder.getBinding(). attachmentIcon.setVisibility(View.GONE);

        holder.getBinding().setModel(educationModel);
    }

    /**
     * Optional; without it updateEmptyState only notifies the removal.
     */
    public final void setUiUpdater(ValueCallback updateUI) {
        this.uiUpdater = updateUI;
    }

    /**
     * indexOf relies on ClassInfo.equals and finds the first equal item; if none matches, index is
     * -1 and remove(-1) throws IndexOutOfBoundsException.
     */
    public final void removeEducation(ClassInfo facultyEducationDetailModel) {
        int index = this.eduList.indexOf(facultyEducationDetailModel);
        this.eduList.remove(index);
        // Runs after the removal so getItemCount already counts it: removing the last item gives a
        // count of 0 and reports VISIBLE.
        this.updateEmptyState(index);
    }

    public FacultyEducationViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_faculty_education_details,null,false);
        FacultyEducationViewHolder eduViewHolder= new FacultyEducationViewHolder(view);
        return eduViewHolder;
    }

    /**
     * Reports View.GONE while items remain and View.VISIBLE once the list is empty, for example 1
     * item left gives GONE and 0 gives VISIBLE; notifyItemRemoved then animates the row at the
     * given position out.
     */
    public final void updateEmptyState(int position) {
        if (this.uiUpdater != null) {
            this.uiUpdater.onValueChanged(this.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }

        this.notifyItemRemoved(position);
    }
}
