/*
 * Shows a list of approval steps in a RecyclerView. Each row gets a coloured status pill, a
 * priority icon, the approver's photo and, for the "FTL" workflow, an optional comment box and a
 * TAT badge. onCreateViewHolder inflates the row layout, and onBindViewHolder hands each row to
 * bindItem, which reads one ApprovalItem and sets every view from it. Text typed into the comment
 * box goes to the StringAvailableCallback stored by setListener, so that callback has to be set
 * before a pending row can be edited.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ApprovalsListBaseBinding;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.listeners.StringAvailableCallback;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class ApprovalsAdapter extends RecyclerView.Adapter<ApprovalsAdapter.ApprovalViewHolder>{



    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<ApprovalItem> approvers = null;

    private Context context;

    private String workflowType;

    private StringAvailableCallback listener;

    public boolean isCurrentUserApprover;
    /**
     * Read only on the "FTL" path, where it decides whether the TAT line can show at all.
     */
    public boolean showTatStatus = false;

    private RowRemovalCallback details;

    public ApprovalsAdapter(ArrayList<ApprovalItem> approvers, Context context, RowRemovalCallback details, String workflowType,
                         boolean isCurrentUserApprover , boolean showTatStatus) {
        this.approvers = approvers;
        this.context = context;
        this.workflowType = workflowType;
        this.details  = details ;
        this.showTatStatus = showTatStatus;
        this.isCurrentUserApprover = isCurrentUserApprover ;
    }


    @Override
    public int getItemCount() {
        return approvers!=null?approvers.size():0;
    }


    @Override
    public ApprovalViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(ApprovalViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The status colour is picked first because it is used again below for the status line and the
     * detail text, so every coloured part of a row matches.
     */
    public void bindItem(final ApprovalViewHolder holder, final int position) {

        ApprovalItem approver = approvers.get(position) ;
        // These defaults stay when the status code is not a, p or r. For example, "x" shows "NA"
        // in the in-TAT colour, and the pill background is left as it was.
        int statusColorResource  = R.color.approvalInTAT;
        String statusName =  "NA" ;

        // The code is lowercased and trimmed first, so " A " is treated as approved.
        switch (approver.getStatus().toLowerCase().trim())
        {
            case "a" :
            {
                // approved
                statusColorResource = R.color.approvalStatusApproved;
                statusName = ResourceUtils.getString(R.string.approved);
                holder.binding.statusText.setBackground(createRoundedBackground(ResourceUtils.getColor(statusColorResource)));
                break;
            }
            case "p" :
            {
                // pending
                statusColorResource = R.color.approvalStatusPending;
                statusName = ResourceUtils.getString(R.string.pending);
                holder.binding.statusText.setBackground(createRoundedBackground(ResourceUtils.getColor(statusColorResource)));
                break;

            }
            case "r" :
            {
                // rejected
                statusColorResource = R.color.approvalStatusRejected;
                statusName = ResourceUtils.getString(R.string.rejected);
                holder.binding.statusText.setBackground(createRoundedBackground(ResourceUtils.getColor(statusColorResource)));
                break;

            }
        }

        holder.binding.statusText.setText(statusName);

        // "Y" is trimmed before the check but "N" is not. So " Y" shows the colour icon, while "
        // N" or any other value hides the icon.
        if(approver.getPriorityApproval().trim().equalsIgnoreCase("Y"))
        {
            holder.binding.timerImage.setImageResource(R.drawable.ic_priority_approver_color_icon);
        }
        else if(approver.getPriorityApproval().equalsIgnoreCase("N"))
        {
            holder.binding.timerImage.setImageResource(R.drawable.ic_priority_approver_grey_icon);
        }
        else
        {
            holder.binding.timerImage.setVisibility(View.GONE);
        }

        holder.binding.statusLine.setBackgroundColor(ResourceUtils.getColor(statusColorResource));
        holder.binding.detailText.setTextColor(ResourceUtils.getColor(statusColorResource));


        // set approver / faculty image
        ImageLoaders.get(context).load(approver.getFacultyImageUrl())
                .override((int) ResourceUtils.getDimension(R.dimen.dp_40),
                        (int)ResourceUtils.getDimension(R.dimen.dp_40))
                .circleCrop().placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.binding.facultyImage);

        // Only the "FTL" workflow can show the comment box and the TAT line; every other workflow
        // hides both.
        if(workflowType.equals("FTL"))
        {
            String userType  = String.valueOf(new UserDao().getUser().getUserType());
            // The comment box shows only when three things hold: the current user is an approver,
            // the stored user's type equals this row's user type (both compared as strings), and
            // the row's status resolved to the pending label.
            if(isCurrentUserApprover && userType.equals(String.valueOf(approver.getUserType())) && statusName.equals(ResourceUtils.getString(R.string.pending)))
            {
                holder.binding.messageLayout.setVisibility(View.VISIBLE);
                holder.binding.nameText.setVisibility(View.GONE);


                // The character counter starts at "0" before anything is typed.
                holder.binding.setMarks("0");

                holder.binding.messageEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        String countText = "";

                        // Text that starts with a space is cleared. Clearing runs this watcher
                        // again with empty text, and that pass sets the counter to "0".
                        if(charSequence!=null && charSequence.toString().startsWith(" "))
                        {
                            holder.binding.messageEdit.setText("");
                        }
                        else
                        {
                            // The counter shows the text length, so "Good" gives "4".
                            countText = String.valueOf(charSequence!=null?charSequence.toString().length():0);
                            holder.binding.setMarks(countText);
                        }

                        // Every change is forwarded, including text that was just cleared for a
                        // leading space.
                        listener.onStringAvailable( charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            }
            else
            {
                holder.binding.messageLayout.setVisibility(View.GONE);
                holder.binding.nameText.setVisibility(View.VISIBLE);
            }

            if(showTatStatus )
            {
                holder.binding.lineLayout.setVisibility(View.VISIBLE);
                // An empty value or the literal string "null" hides the TAT line even when
                // showTatStatus is true.
                if(TextUtils.isEmpty(approver.getApprovedAfterTat()) || approver.getApprovedAfterTat().equalsIgnoreCase("null") )
                {
                    holder.binding.lineLayout.setVisibility(View.GONE);
                }
                else {
                    // "Y" means the step was approved after TAT. The badge colour, its label and
                    // the priority icon tint all switch on this one flag.
                    boolean isTatApproved = approver.getApprovedAfterTat().trim().equalsIgnoreCase("Y");


                    holder.binding.tatText.setBackground(createRoundedBackground(ResourceUtils.getColor(isTatApproved ?R.color.approvalAfterTAT:R.color.approvalInTAT)));
                    holder.binding.tatText.setText(isTatApproved ? ResourceUtils.getString(R.string.approvedAfterTAT): ResourceUtils.getString(R.string.approvedInTAT));

                    holder.binding.priorityImage.setColorFilter(
                            ContextCompat.getColor(context, isTatApproved ? R.color.approvalAfterTAT : R.color.approvalInTAT), PorterDuff.Mode.SRC_IN);
                }
            }
            else
            {
                holder.binding.lineLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            setVisible(false, holder.binding.lineLayout, holder.binding.messageLayout);
        }

        // This check runs after the workflow branch, so pending and rejected rows always hide the
        // TAT line, even if it was made visible above.
        if(approver.getStatus().trim().equalsIgnoreCase("p") || approver.getStatus().trim().equalsIgnoreCase("r"))
        {
            setVisible(false, holder.binding.lineLayout);
        }

        // The binding gets the item so the layout's own expressions can fill in the remaining
        // text.
        holder.binding.setApproval(approver);

    }
    public void setListener(StringAvailableCallback listener)
    {
        this.listener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views give up their space in the row.
     */
    public void setVisible(boolean visible, View ... view)
    {
        for (View currView:view)
        {
            if(visible) currView.setVisibility(View.VISIBLE);
            else currView.setVisibility(View.GONE);
        }

    }



    class ApprovalViewHolder extends RecyclerView.ViewHolder {

        ApprovalsListBaseBinding binding;
        public ApprovalViewHolder(View view) {
            super(view);

            binding = ApprovalsListBaseBinding.inflate(view);
        }
    }


    public ApprovalViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_approvals_list, parent, false);
        ApprovalViewHolder viewHolder = new ApprovalViewHolder(view);
        return viewHolder;
    }


    /**
     * Builds the pill background shared by the status and TAT labels. setCornerRadius takes
     * pixels, so 30 is not scaled by screen density.
     */
    public GradientDrawable createRoundedBackground(int color)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(30);
        return gradientDrawable;
    }
}
