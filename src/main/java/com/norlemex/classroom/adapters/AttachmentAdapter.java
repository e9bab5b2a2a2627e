/*
 * Lists either approver avatars or attachment previews, chosen once by the showAttachments flag
 * passed to the constructor. When the flag is true, the rows come from the approvers list and each
 * row loads an avatar image. When it is false, the rows come from the attachments list and show a
 * file preview or type icon with the file name. The holder hides the views the chosen mode does
 * not use, which is enough because the flag never changes after construction.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LeaveAttachmentBinding;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ImageLoaders;

import java.io.File;
import java.util.ArrayList;

public class AttachmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Attachment2> attachments;
    private ArrayList<ApprovalItem> users;
    private boolean showAttachments;

    public AttachmentAdapter(Context context, ArrayList<ApprovalItem> approvers, ArrayList<Attachment2> attachments, boolean showAttachments) {
        this.context = context;
        this.attachments = attachments;
        this.showAttachments = showAttachments;
        this.users = approvers;
    }

    @Override
    public int getItemCount() {
        // True counts approvers and false counts attachments, matching the branch taken in
        // bindAttachment.
        return showAttachments? users.size() : attachments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAttachmentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttachment((AttachmentHolder) holder, position);
    }

    public AttachmentHolder createAttachmentHolder(ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(context).inflate(R.layout.leave_attachment_view, parent, false);
        AttachmentHolder attachmentHolder = new AttachmentHolder(rowItem, showAttachments);
        return attachmentHolder;
    }

    public void bindAttachment(AttachmentHolder holder, int position) {
        if (!showAttachments) {
            Attachment2 attachment = attachments.get(position);
            // The value from getMimeType is used as a local file path here. The bitmap is decoded
            // at full size only when that file exists; otherwise the image view keeps what it
            // already showed.
            File imgFile  = new File(attachment.getMimeType());
            if(imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.binding.leaveAttachment.setImageBitmap(myBitmap);
            }

            holder.binding.leaveAttachmentName.setText(attachment.getName());

            // This runs after the bitmap step, so any path containing none of .png, .jpg or .jpeg
            // gets a type icon in place of a decoded bitmap. For example, a path ending ".pdf"
            // shows the icon from FileUtils, while ".jpg" keeps the bitmap. The check is
            // case-sensitive, so ".PNG" also gets an icon.
            if (!attachment.getMimeType().contains(".png") && !attachment.getMimeType().contains(".jpg") &&
                    !attachment.getMimeType().contains(".jpeg")) {
                holder.binding.leaveAttachment.setImageResource(FileUtils.getFileIconRes(attachment.getMimeType()));
            }
        } else {
            ApprovalItem approver = users.get(position);
            if (showAttachments) {
                ImageLoaders.get(context).load(approver.getImageUrl())
                        .placeholder(R.drawable.user_placeholder)
                        .into(holder.binding.leaveApprover);
            }
        }
    }


    class AttachmentHolder extends RecyclerView.ViewHolder {

        LeaveAttachmentBinding binding;

        AttachmentHolder(View v, boolean showImages) {
            super(v);
            binding = LeaveAttachmentBinding.inflate(v);

            // Visibility is set once per holder: approver mode hides the attachment image and
            // name, and attachment mode hides the approver avatar.
            if (showImages) {
                binding.leaveAttachment.setVisibility(View.GONE);
                binding.leaveAttachmentName.setVisibility(View.GONE);
            }

            if (!showImages) {
                binding.leaveApprover.setVisibility(View.GONE);
            }
        }
    }
}
