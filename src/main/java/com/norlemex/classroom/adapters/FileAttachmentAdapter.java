/*
 * Shows attached files in a RecyclerView, with a thumbnail for image files and a type icon for the
 * rest. Tapping a row's image opens the file in another app. Unless hidden at construction, each
 * row's close button reports the file path and the adapter's type to the OnFileRemoveListener,
 * then removes the entry from the shared list. Opening sends a VIEW intent, using a FileProvider
 * content URI on Android 7 and later, and falls back to a store search when no app handles the
 * file type.
 */
package com.norlemex.classroom.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FileItemBinding;
import com.norlemex.classroom.model.AttachmentFile;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ImageRequestBuilder;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;

import java.io.File;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class FileAttachmentAdapter extends RecyclerView.Adapter {
    /**
     * Matched as substrings of the file name, ignoring case, to decide whether a thumbnail is
     * loaded.
     */
    private final String[] imageExtensions;
    private OnFileRemoveListener listener;
    private Context context;
    private ArrayList<AttachmentFile> fileList;
    private boolean hideCloseButton;
    /**
     * Passed unchanged to onFileRemoved with each removal.
     */
    private int type;

    public final Context getContext() {
        return this.context;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isHideCloseButton() {
        return this.hideCloseButton;
    }

    public final AttachmentFile getFile(int position) {
        Object item = this.fileList.get(position);
        return (AttachmentFile) item;
    }

    public final ArrayList<AttachmentFile> getFileList() {
        return this.fileList;
    }

    /**
     * Called before the entry leaves the list, with its file path and the adapter's type.
     */
    public interface OnFileRemoveListener {
        void onFileRemoved(String path, int type);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        private FileItemBinding binding;

        public final FileItemBinding getBinding() {
            return this.binding;
        }

        public FileViewHolder(View itemView) {
            super(itemView);
            this.binding = (FileItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            // When the button is hidden, no remove handler is attached at all.
            if (FileAttachmentAdapter.this.isHideCloseButton()) {
                FileItemBinding itemBinding = this.binding;
                ImageView closeImage = itemBinding.closeImage;
                closeImage.setVisibility(View.GONE);
            } else {
                FileItemBinding itemBinding = this.binding;
                itemBinding.closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (FileViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The listener is told first, while the entry is still in the list at this
                        // position; it may be null.
                        if (FileAttachmentAdapter.getListener(FileAttachmentAdapter.this) != null) {
                            OnFileRemoveListener removeListener = FileAttachmentAdapter.getListener(FileAttachmentAdapter.this);
                            removeListener.onFileRemoved(FileAttachmentAdapter.this.getFileList().get(FileViewHolder.this.getAdapterPosition()).getFilePath(), FileAttachmentAdapter.this.getType());
                        }

                        // Removal happens even with no listener. notifyItemRemoved reads the same
                        // position again, which is unchanged because the RecyclerView only learns
                        // of the removal through that call.
                        FileAttachmentAdapter.this.getFileList().remove(FileViewHolder.this.getAdapterPosition());
                        FileAttachmentAdapter.this.notifyItemRemoved(FileViewHolder.this.getAdapterPosition());
                    }
                });
            }

            FileItemBinding itemBinding = this.binding;
            itemBinding.imageFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The tapped file is looked up by its name in
                    // StoragePaths.storageDirectoryPath rather than at its stored filePath.
                    File directory = new File(StoragePaths.storageDirectoryPath);
                    File file = new File(directory.toString() + "/" + FileAttachmentAdapter.this.getFileList().get(FileViewHolder.this.getAdapterPosition()).getFileName());
                    openFileFrom(FileAttachmentAdapter.this, file, FileAttachmentAdapter.this.getContext());
                }
            });
        }
    }

    public FileViewHolder createFileViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // With no parent, the root's XML layout params are dropped and the RecyclerView supplies
        // default ones.
        View view = layoutInflater.inflate(R.layout.file_layout_profile_faculty, null, false);
        return new FileViewHolder(view);
    }

    public void bindFileViewHolder(FileViewHolder holder, int position) {
        AttachmentFile fileModel = getFile(position);
        FileItemBinding binding = holder.getBinding();
        binding.setItem(fileModel);
        // When filePath is empty neither branch runs, so the image view keeps whatever a recycled
        // holder last showed.
        if (!TextUtils.isEmpty(fileModel.getFilePath())) {
            // A name such as photo.JPG matches ignoring case, and the thumbnail is loaded from
            // filePath with caching off; other names get an icon chosen by extension.
            if (this.matchesAnyExtension(this.imageExtensions, fileModel.getFileName())) {
                com.bumptech.glide.RequestBuilder<Drawable> request = ImageLoaders.get(this.context)
                        .load(new File(fileModel.getFilePath()))
                        .centerCrop()
                        .error(R.drawable.user_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                FileItemBinding imageBinding = holder.getBinding();
                request.into(imageBinding.imageFile);
            } else {
                binding = holder.getBinding();
                ImageView imageView = binding.imageFile;
                String extension = FileUtils.getFileExtension(fileModel.getFileName());
                imageView.setImageResource(this.iconForFile(extension));
            }
        }

    }

    /**
     * Returns true when any extension occurs anywhere in value, ignoring case; 'notes.png.txt'
     * matches '.png' because the test is a substring search. A null or empty value returns false
     * before the loop.
     */
    private boolean matchesAnyExtension(String[] extensions, String value) {
        CharSequence sequence = value;
        if (TextUtils.isEmpty(sequence)) {
            return false;
        } else {
            for (String extension : extensions) {
                if (value != null && sequence.length() > 0 && StringsKt.contains(sequence, extension, false)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Tests whether each known name contains ext, not the reverse, so ext may come with or without
     * the dot. Checks run in order: pdf, archives via FileUtils.isArchiveFile, .xls or .ods, .doc
     * or .odt, else the text icon. 'docx' is longer than '.doc', so it gets the text icon.
     */
    private int iconForFile(String ext) {
        return StringsKt.contains(".pdf", ext, false) ? R.drawable.ic_pdf_document : (FileUtils.isArchiveFile(ext) ? R.drawable.ic_zip_rar_file : (!StringsKt.contains(".xls", ext, false)
                && !StringsKt.contains(".ods", ext, false) ? (StringsKt
                .contains(".doc", ext, false)
                || StringsKt.contains(".odt", ext, false)
                ? R.drawable.ic_word_document : R.drawable.ic_text_document) : R.drawable.ic_excel_document));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.fileList != null ? this.fileList.size() : 0;
    }

    public final void setListener(OnFileRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFileViewHolder((FileViewHolder) holder, position);
    }

    public FileAttachmentAdapter(Context context, ArrayList<AttachmentFile> list, boolean hideCloseButton, int type) {
        super();
        this.context = context;
        this.fileList = list;
        this.hideCloseButton = hideCloseButton;
        this.type = type;
        imageExtensions = new String[]{".jpeg", ".jpg", ".png"};
    }

    // Opens the file in a matching app, or searches the store for one
    private void openFile(File file, Context context) {
        // Resolved before the try so the fallback can reuse it.
        String mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, ResourceUtils.getString(R.string.path_authority), file);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimeType);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no viewer installed, the store is searched for the MIME type, or for the file
            // extension when no MIME type was found.
            StringBuilder builder = new StringBuilder().append("market://search?q=");
            if (mimeType == null) {
                mimeType = FileUtils.getFileExtension(file.getName());
            }
            Uri uri = Uri.parse(builder.append(mimeType).toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                // Reached when the store app is also missing.
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static bridge the holder's click handler uses to call the private openFile.
     */
    public static final void openFileFrom(FileAttachmentAdapter adapter, File file, Context context) {
        adapter.openFile(file, context);
    }

    /**
     * Static accessor the close handler uses to read the listener.
     */
    public static final OnFileRemoveListener getListener(FileAttachmentAdapter adapter) {
        return adapter.listener;
    }

}
