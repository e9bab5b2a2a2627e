/*
 * Shows the files a user has picked as horizontal cards, each with a thumbnail and a checkbox. The
 * thumbnail depends on which extension substring appears in the file name: image files are loaded
 * from their URI, and other types get a fixed icon. Ticking a checkbox writes the state into the
 * item's visible flag, and getCheckedFiles later collects the items with that flag set. addFile
 * appends an item and refreshes the list; clearFiles only empties it.
 */
package com.norlemex.classroom.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.SelectedFileHorizontalBinding;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;

import java.util.ArrayList;

public class SelectedFilesAdapter extends RecyclerView.Adapter<SelectedFilesAdapter.FileViewHolder>{


    private ArrayList<Attachment2> files = null;

    private Context context;

    private int thumbnailSize = 0;
    private boolean selectable;

    public SelectedFilesAdapter(ArrayList<Attachment2> files, Context context) {
        this.files = files;
        this.context = context;
        this.selectable = selectable;
    }


    @Override
    public int getItemCount() {
        // The list must be non-null.
        return files.size();
    }


    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final FileViewHolder holder, final int position) {

        try
        {

            Attachment2 file = files.get(position);

            ContentResolver cr = this.context.getContentResolver();
            cr.getType(file.getUri() );


            // The checks use case-sensitive contains, so "photo.JPG" falls through to the text
            // icon. The branches are tried in order, so ".docx" matches ".doc" and ".xlsx" matches
            // ".xls".
            if(file.getName().contains(".jpeg") || file.getName().contains(".png") || file.getName().contains(".jpg"))
            {
                // Disk and memory caching are turned off, so the image is decoded from the URI
                // again on every bind.
                ImageLoaders.get(this.context).load(file.getUri())
                        .override(thumbnailSize,thumbnailSize)
                        .circleCrop().placeholder(R.drawable.ic_text_document)
                        .error(R.drawable.ic_text_document)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.binding.thumbnailImage);

            }
            else if(file.getName().contains(".pdf"))
            {
                holder.binding.thumbnailImage.setImageResource(R.drawable.ic_pdf_document);
            }
            else if(file.getName().contains(".zip"))
            {
                holder.binding.thumbnailImage.setImageResource(R.drawable.ic_zip_rar_file);
            }
            else if(file.getName().contains(".xls") || file.getName().contains(".ods"))
            {
                holder.binding.thumbnailImage.setImageResource(R.drawable.ic_excel_document);
            }
            else if(file.getName().contains(".doc") || file.getName().contains(".odt"))
            {
                holder.binding.thumbnailImage.setImageResource(R.drawable.ic_word_document);
            }
            else
            {
                holder.binding.thumbnailImage.setImageResource(R.drawable.ic_text_document);
            }

            // The listener captures the position from bind time and reads the checkbox after the
            // click has already toggled it.
            holder.binding.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean flag = holder.binding.selectCheckBox.isChecked();
                    // The visible flag doubles as the checked state, and getCheckedFiles reads it.
                    files.get(position).setVisible(flag);
                }
            });

            holder.binding.setSelectedFile(file);

            AppLogger.logInfo("file name -----------  " + file.getName());

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }






    }



    class FileViewHolder extends RecyclerView.ViewHolder {

        SelectedFileHorizontalBinding binding;
        public FileViewHolder(View view) {
            super(view);

            binding = SelectedFileHorizontalBinding.bind(view);

        }
    }


    public void addFile(Attachment2 file){
        // notifyDataSetChanged redraws every row, not only the new one.
        files.add(file);
        notifyDataSetChanged();

    }
    public FileViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_show_selected_file_horizontal, parent, false);
        FileViewHolder viewHolder = new FileViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the list order; the result is empty if nothing is ticked.
     */
    public ArrayList<Attachment2> getCheckedFiles()
    {
        ArrayList<Attachment2> checkedFiles = new ArrayList<>();
        for(int index = 0; index < files.size() ; index++)
        {
            if(files.get(index).isVisible())
                checkedFiles.add(files.get(index));
        }
        return checkedFiles;
    }


    public void clearFiles()
    {
        // Empties the backing list without calling any notify method on the adapter.
        files.clear();
    }

}
