/*
 * Shows file attachments as equal square cards, each a loaded image or a fixed icon picked from
 * the file name, with the name and an optional selection checkbox. The square side is computed
 * once in the constructor from the screen width and column count, then forced onto every card in
 * the holder constructor. Card clicks go to the item click callback with the item and its current
 * position. Checkbox clicks flip the item's visible flag and send its MIME type with add_file or
 * remove_file to the file selection callback.
 */
package com.norlemex.classroom.adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardStudentLpSubmissionImageBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.listeners.PairSaveCallback;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;

import java.util.ArrayList;

public class AttachmentAdapter2 extends RecyclerView.Adapter {
    private ArrayList<Attachment2> items;
    private Context context;
    private GenericActionCallback itemClickListener;
    private boolean enabled;
    private boolean showCheckbox;

    /**
     * Side length in pixels shared by every card and by the image decode size; set by
     * computeThumbnailSize before any holder exists.
     */
    private int thumbnailSize = 0;
    private PairSaveCallback fileSelectionListener;

    public AttachmentAdapter2(ArrayList<Attachment2> items, int columnCount, Context context,
                              boolean enabled, boolean showCheckbox) {
        this.items = items;
        this.context = context;
        this.enabled = enabled;
        this.showCheckbox = showCheckbox;
        computeThumbnailSize(columnCount);
    }

    /**
     * Splits the screen width, less two copies of the dp_8 dimension, evenly across the columns,
     * then trims one dp_3 dimension from each share. For example, a 1080 px screen with dp_8 at 24
     * px and dp_3 at 9 px over 3 columns gives (1080 - 48) / 3 = 344, then 335. columnCount must
     * be positive, since zero would divide by zero.
     */
    private void computeThumbnailSize(int columnCount) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int horizontalSpacing = (int) context.getResources().getDimension(R.dimen.dp_8) * 2;

        int screenWidth = dm.widthPixels;

        thumbnailSize = (screenWidth - horizontalSpacing) / columnCount;

        thumbnailSize = thumbnailSize - (int) context.getResources().getDimension(R.dimen.dp_3);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCard(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttachment((AttachmentViewHolder) holder, position);
    }

    public void bindAttachment(final AttachmentViewHolder holder, final int position) {
        try {
            Attachment2 item = items.get(position);
            holder.binding.setSubmissionItem(items.get(position));

            ContentResolver cR = context.getContentResolver();
            String type = cR.getType(item.getUri());

            // Names are matched with contains, not by their ending, so a name like photo.png.txt
            // also loads as an image. Images are decoded at the square size, circle-cropped and
            // kept out of both the disk and memory caches, so each bind loads again from the URI.
            if (item.getName().contains(".jpeg") ||
                    item.getName().contains(".png") ||
                    item.getName().contains(".jpg")
            ) {
                ImageLoaders.get(context).load(item.getUri())
                        .override(thumbnailSize, thumbnailSize).circleCrop().placeholder(R.drawable.ic_person)
                        .error(R.drawable.user_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(holder.binding.ivImage);
            } else {
                // Branch order settles overlaps: .docx and .xlsx match the shorter .doc and .xls
                // checks, and a name matching none, such as notes.csv, falls back to the text
                // icon.
                if (item.getName().contains(".pdf")) {
                    holder.binding.ivImage.setImageResource(R.drawable.ic_pdf_document);
                } else if (item.getName().contains(".zip")) {
                    holder.binding.ivImage.setImageResource(R.drawable.ic_zip_rar_file);
                } else if (item.getName().contains(".xls") ||
                        item.getName().contains(".ods")) {
                    holder.binding.ivImage.setImageResource(R.drawable.ic_excel_document);
                } else if (item.getName().contains(".doc") || item.getName().contains(".odt")) {
                    holder.binding.ivImage.setImageResource(R.drawable.ic_word_document);
                } else {
                    holder.binding.ivImage.setImageResource(R.drawable.ic_text_document);
                }

            }

            // The checkbox listener is set again on each bind because holders are reused for other
            // positions. A click needs setFileSelectionListener to have been called first, since
            // the callback is used without a null check.
            if (!showCheckbox) {
                holder.binding.cbSelect.setVisibility(View.GONE);
            } else {
                holder.binding.cbSelect.setVisibility(View.VISIBLE);

                holder.binding.cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is kept in the item's visible flag; notifyItemChanged rebinds
                        // this card so it reflects the new state.
                        Attachment2 item = items.get(position);
                        boolean isChecked = !item.isVisible();
                        item.setVisible(isChecked);
                        items.set(position, item);
                        notifyItemChanged(position);
                        if (isChecked) fileSelectionListener.onPairSaved(item.getMimeType(), "add_file");
                        else fileSelectionListener.onPairSaved(item.getMimeType(), "remove_file");
                    }
                });
            }

            holder.binding.tvFileName.setText(item.getName());

        } catch (Exception ex) {
            // Any failure while binding is logged and swallowed, leaving a reused card with
            // whatever it showed before.
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    public void setItemClickListener(GenericActionCallback listener) {
        this.itemClickListener = listener;
    }

    public void setFileSelectionListener(PairSaveCallback listener) {
        this.fileSelectionListener = listener;
    }

    public void addItem(Attachment2 item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public AttachmentViewHolder inflateCard(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_student_lp_submission_image, parent, false);

        return new AttachmentViewHolder(itemView);
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {
        CardStudentLpSubmissionImageBinding binding;

        public AttachmentViewHolder(final View itemView) {
            super(itemView);

            binding = CardStudentLpSubmissionImageBinding.bind(itemView);

            // The layout params exist here because the card was inflated against its parent.
            // Forcing them to the square size makes every card the same size whatever the layout
            // file declares.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = thumbnailSize;
            layoutParams.height = thumbnailSize;
            itemView.setLayoutParams(layoutParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemAction(items.get(getAdapterPosition()),
                                getAdapterPosition());

                }
            });

            // The checkbox is disabled once when the holder is made; enabled has no setter, so
            // every holder gets the same state.
            if (!enabled) {
                binding.cbSelect.setEnabled(false);
            }

        }
    }


}
