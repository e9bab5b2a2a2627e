/*
 * Shows picked attachments in a RecyclerView and keeps a running size total that caps what can be
 * added. addFile checks the extension and the total before appending, and reports a rejection
 * through one of two callbacks. addFiles appends a batch and only grows the total. clear empties
 * the list and resets the total. Each row shows either a circular preview, loaded from the
 * attachment's getMimeType value used as a file path, or a type icon. Its close button removes the
 * row and lowers the total.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FileLayoutBinding;
import com.norlemex.classroom.listeners.BooleanCallback;
import com.norlemex.classroom.listeners.DeleteCallback;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ImageLoaders;

import java.io.File;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    private Context context;
    private BooleanCallback invalidFileListener;
    private DeleteCallback sizeLimitListener;
    private RowRemovalCallback selectListener;
    private ArrayList<Attachment2> files;
    /**
     * Sum of FileUtils.getFileSizeMb over the held files. addFile compares it with 5, a row's
     * close button lowers it, and clear resets it.
     */
    private int totalSize = 0;
    /**
     * Substrings that hasExtension looks for to decide that a row gets an image preview instead of
     * a type icon.
     */
    private String[] fileExtensions = {".jpeg", ".jpg", ".png"};

    public FileAdapter(ArrayList<Attachment2> files, Context activity, RowRemovalCallback selectListener, DeleteCallback deleteCallback, BooleanCallback invalidFileListener) {
        this.files = files;
        this.context = activity;
        this.selectListener = selectListener;
        this.sizeLimitListener = deleteCallback;
        this.invalidFileListener = invalidFileListener;
        this.totalSize = 0;
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    /**
     * Picks the icon by substring tests in this order, and the first match wins. For example,
     * "report.xlsx" contains ".xls" and gets the spreadsheet icon, and ".docx" matches ".doc". A
     * null url throws NullPointerException.
     */
    public int getFileIcon(String url) {
        if (url.contains(".pdf"))
            return R.drawable.ic_pdf_document;
        else if (url.contains(".zip") || url.contains(".rar"))
            return R.drawable.ic_zip_rar_file;
        else if (url.contains(".xls") || url.contains(".ods"))
            return R.drawable.ic_excel_document;
        else if (url.contains(".doc") || url.contains(".odt"))
            return R.drawable.ic_word_document;
        else
            return R.drawable.ic_text_document;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, final int position) {
        bindFile(holder, position);
    }

    public void bindFile(FileViewHolder holder, final int position) {
        final Attachment2 file = files.get(position);
        if (!TextUtils.isEmpty(file.getMimeType()) && hasExtension(fileExtensions, file.getMimeType())) {
            // Memory and disk caching are both off, so the preview is read from the file on each
            // bind. A failed load shows the placeholder.
            ImageLoaders.get(context).load(new File(file.getMimeType()))
                    .circleCrop()
                    .error(R.drawable.user_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.binding.filePic);
        } else {
            holder.binding.filePic.setImageResource(getFileIcon(file.getMimeType()));
        }

        holder.binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is subtracted before removal so the total matches the list.
                // notifyDataSetChanged then rebinds every row, which gives each remaining row's
                // listener its new position.
                totalSize -= (int) FileUtils.getFileSizeMb(files.get(position).getMimeType());
                files.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.binding.setItem(file);
    }

    /**
     * Duplicates, judged by Attachment2.equals, are ignored. A file is added only if
     * FileUtils.isSupportedExtension accepts it and the new total stays at most 5. With a total of
     * 3, a file of size 2 gives 5 and is added. A file of size 3 gives 6, which is passed to
     * sizeLimitListener and then taken back off, leaving 3. An unsupported extension calls
     * invalidFileListener with false.
     */
    public void addFile(Attachment2 file) {
        if (files != null && files.contains(file)) {
            return;
        }
        if (files == null) {
            files = new ArrayList<>();
        }
        if (file != null) {
            boolean valid = FileUtils.isSupportedExtension(FileUtils.getExtensionWithDot(file.getMimeType()));
            if (valid) {
                totalSize += FileUtils.getFileSizeMb(file.getMimeType());
                if (totalSize <= 5) {
                    files.add(file);
                } else {
                    sizeLimitListener.onItemDeleted(totalSize);
                    totalSize -= FileUtils.getFileSizeMb(file.getMimeType());
                }
            } else {
                invalidFileListener.onChanged(valid);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addFile, the batch is appended with no duplicate, extension or size-limit check; only
     * the total grows.
     */
    public void addFiles(ArrayList<Attachment2> fileList) {
        if (files == null) {
            files = new ArrayList<>();
        }
        if (files != null) {
            for (int i = 0; i < fileList.size(); i++) {
                Attachment2 mediaFile = fileList.get(i);
                totalSize += FileUtils.getFileSizeMb(mediaFile.getMimeType());
            }
            files.addAll(fileList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when inputStr contains any given substring anywhere, not only at its end. Null
     * or empty input returns false.
     */
    public boolean hasExtension(String[] fileTypes, String inputStr) {
        if (TextUtils.isEmpty(inputStr))
            return false;
        for (String x : fileTypes) {
            if (inputStr != null && inputStr.length() > 0 && inputStr.contains(x))
                return true;
        }
        return false;
    }

    public FileViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_layout, parent, false);
        return new FileViewHolder(view);
    }

    /**
     * Resetting the total along with the list lets later addFile calls start from zero.
     */
    public void clear() {
        if (files != null && files.size() > 0)
            files.clear();
        totalSize = 0;
        notifyDataSetChanged();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        FileLayoutBinding binding;

        public FileViewHolder(View itemView) {
            super(itemView);
            binding = FileLayoutBinding.bind(itemView);
        }

    }
}
