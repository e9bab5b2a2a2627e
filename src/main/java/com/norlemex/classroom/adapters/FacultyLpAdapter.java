/*
 * Shows FeedbackDetail records as expandable cards on a faculty screen and reports taps on parts
 * of a card to a RecordActionCallback as named actions. Binding does several things: it sets the
 * edit icon from the active flag, picks file-type icons for the file names held in the owner and
 * department values, and shows the marks row when an end date is present. It also restores the
 * expanded state from the anonymous flag and colours the title by whether the status equals the
 * signed-in user's id. The anonymous flag serves as the per-row expanded state: the card tap
 * writes it, and each bind reads it back. setListener must be called before the first tap that
 * reports an action.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.FacultyViewCreatedLpsActivity;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractLpAllocationFacultyBinding;
import com.norlemex.classroom.listeners.RecordActionCallback;
import com.norlemex.classroom.model.FeedbackDetail;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class FacultyLpAdapter extends RecyclerView.Adapter<FacultyLpAdapter.FacultyLpViewHolder>
{
    /**
     * Kept by reference. The card-tap handler writes each row's expanded state back into these
     * records.
     */
    private ArrayList<FeedbackDetail> items;
    private Context context;
    /**
     * Set through setListener and called from the tap handlers that each holder registers in its
     * constructor.
     */
    private RecordActionCallback listener;
    /**
     * Read once per adapter. Below API 21 it routes vector icons through VectorDrawableCompat
     * instead of setImageResource.
     */
    int sdkVersion=android.os.Build.VERSION.SDK_INT;
    FacultyViewCreatedLpsActivity activity;
    /**
     * Employee id of the user that UserDao returns. Each record's status is compared with it to
     * choose the title colour and to decide whether a name tap reports btnManageLp.
     */
    private String ownerId;
    public FacultyLpAdapter(ArrayList<FeedbackDetail> items, Context context,FacultyViewCreatedLpsActivity activity)
    {
        this.context = context;
        this.items = items;
        this.activity = activity;
        // Read once at construction, so this adapter instance does not see a later change of user.
        UserDao dao = new UserDao();
        ownerId = dao.getUser().getEmpId();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public FacultyLpViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }


    /**
     * Maps the comment text, compared without regard to case, to a colour. For example, "Case
     * Study" gives colorCaseStudy, while any unlisted value, or null, falls through to
     * colorAccent. The chosen colour fills a rounded rectangle that replaces the view's
     * background.
     */
    public void setTypeBackground(View view,String comment)
    {
        int colorId =0;
        if("assignment".equalsIgnoreCase(comment))
        {
            colorId=R.color.colorAssignment;
        }
        else if("case study".equalsIgnoreCase(comment))
        {
            colorId=R.color.colorCaseStudy;
        }
        else if("viva".equalsIgnoreCase(comment))
        {
            colorId=R.color.colorViva;
        }
        else if("pre reading".equalsIgnoreCase(comment))
        {
            colorId=R.color.colorPreReading;
        }
        else if("presentation".equalsIgnoreCase(comment))
        {
            colorId=R.color.colorPresentation;
        }
        else
        {
            colorId=R.color.colorAccent;
        }
        // A new drawable is built on every call, so recycled views never share one background
        // instance.
        GradientDrawable draws = new GradientDrawable();
        draws.setShape(GradientDrawable.RECTANGLE);
        draws.setColor(view.getContext().getResources().getColor(colorId));
        draws.setCornerRadius(30);
        view.setBackground(draws);
    }

    @Override
    public void onBindViewHolder(FacultyLpViewHolder holder, int position)
    {
        bindFacultyLp(holder, position);
    }

    public void bindFacultyLp(final FacultyLpViewHolder holder, int position)
    {
        try
        {
            final FeedbackDetail detail = items.get(position);

            // Below API 21 vector icons are loaded through the compat loader and set as background
            if (!detail.isActive())
            {
                if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.binding.ivEditLp.setImageResource(R.drawable.ic_icon_individual_color);
                } else {
                    VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_icon_individual_color, null);
                    holder.binding.ivEditLp.setBackground(vectorDrawable);
                }
                holder.binding.ivEditLp.setClickable(false);
            }
            else {
                if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.binding.ivEditLp.setImageResource(R.drawable.ic_icon_group_color);
                } else {
                    VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_icon_group_color, null);
                    holder.binding.ivEditLp.setBackground(vectorDrawable);
                }
                holder.binding.ivEditLp.setClickable(true);
            }

            // The owner value is treated as a file name. "NA", in any case, means there is no
            // file, and the icon is cleared. An extension is taken only when the name contains a
            // dot; otherwise it is empty and falls through to the text icon.
            if (!detail.getOwner().equalsIgnoreCase("NA"))
            {
                String fileImgExtension = detail.getOwner().contains(".") ? FileUtils.getExtensionWithDot(detail.getOwner()) : "";

                // The checks use contains and the first match wins. For example, ".docx" matches
                // "doc", ".pptx" matches "ppt", and ".xlsx" matches "xls".
                if (fileImgExtension.toLowerCase().contains("pdf"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_pdf_document);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // must be set first. Without them the icon has an empty size.
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("ppt"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_ppt_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("doc"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_word_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("xls"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_excel_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("zip") || fileImgExtension.toLowerCase().contains("rar"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_zip_rar_file);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
                else
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_text_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvManageLp.setCompoundDrawables(imgIcon, null, null, null);
                }
            }
            else
            {
                // Clearing is needed because holders are recycled; otherwise a row without a file
                // would keep the previous row's icon.
                holder.binding.tvManageLp.setCompoundDrawables(null, null, null, null);
            }


            // Same extension-to-icon mapping as above, applied to the department value and shown
            // on tvSessionCount.
            if (!detail.getDepartment().equalsIgnoreCase("NA"))
            {
                AppLogger.logInfo("Filename="+detail.getDepartment());
                String fileImgExtension = detail.getDepartment().contains(".") ? FileUtils.getExtensionWithDot(detail.getDepartment()) : "";
                AppLogger.logInfo("fileImgExtension="+fileImgExtension);
                if (fileImgExtension.toLowerCase().contains("pdf"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_pdf_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("ppt"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_ppt_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("doc"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_word_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("xls"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_excel_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
                else if (fileImgExtension.toLowerCase().contains("zip") || fileImgExtension.toLowerCase().contains("rar"))
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_zip_rar_file);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
                else
                {
                    Drawable imgIcon = context.getResources().getDrawable(R.drawable.ic_text_document);
                    imgIcon.setBounds(0, 0, 40, 40);
                    holder.binding.tvSessionCount.setCompoundDrawables(imgIcon, null, null, null);
                }
            }
            else
            {
                holder.binding.tvSessionCount.setCompoundDrawables(null, null, null, null);
            }

            // This check uses case-sensitive equals, unlike the "NA" checks above, so only the
            // exact text "NA" hides the marks row.
            if (!detail.getEndDate().equals("NA"))
            {
                holder.binding.llMarks.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.binding.llMarks.setVisibility(View.GONE);
            }
            // The anonymous flag holds this row's expanded state, which the card-tap handler sets.
            // Applying it on every bind keeps a recycled card in step with its record.
            if (detail.isAnonymous())
            {
                holder.binding.layoutSessionDetail.expand();
                ViewAnimations.rotateView(holder.binding.ivDropDown, 180, 600);
            }
            else
            {
                holder.binding.layoutSessionDetail.collapse();
                ViewAnimations.rotateView(holder.binding.ivDropDown, 0, 600);
            }

            // Records whose status equals ownerId get white title and name text; all other records
            // get the hint colour. A null status throws, and the catch below stops the rest of
            // this bind.
            if (detail.getStatus().equals(ownerId))
            {
                holder.binding.tvAllocationTitle.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                holder.binding.tvAllocationName.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            }
            else
            {
                holder.binding.tvAllocationTitle.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                holder.binding.tvAllocationName.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
            }
            // The date view is hidden for every row, whatever the record holds.
            holder.binding.tvAllocationDate.setVisibility(View.GONE);
            holder.binding.setAllocationModel(detail);
            // Runs after the binding has the record, so the background reflects this row's
            // comments value.
            setTypeBackground(holder.binding.tvAllocationTitle,detail.getComments());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Must be set before any tap that reports an action, because those handlers call the listener
     * directly.
     */
    public void setListener(RecordActionCallback listener)
    {
        this.listener = listener;
    }


    public FacultyLpViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated with attachToRoot false so that RecyclerView can add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_lp_allocation_faculty, viewGroup, false);
        return new FacultyLpViewHolder(view);
    }

    /**
     * All tap handlers are attached once per holder. Each one looks up the record through
     * getAdapterPosition at tap time instead of capturing it, so the handlers stay correct after
     * the holder is recycled for another row.
     */
    class FacultyLpViewHolder extends RecyclerView.ViewHolder
    {
        AbstractLpAllocationFacultyBinding binding;

        public FacultyLpViewHolder(View view)
        {
            super(view);
            binding = AbstractLpAllocationFacultyBinding.bind(view);
            binding.tvAllocationTitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "btnAllocate");
                }
            });
            binding.tvAllocationDate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "btnLateLpRequest");
                }
            });
            binding.tvAllocationName.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A name tap reports btnManageLp only when the record's status equals ownerId;
                    // taps on other records do nothing.
                    if (items.get(getAdapterPosition()).getStatus().equals(ownerId))
                    {
                        listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "btnManageLp");
                    }
                }
            });
            binding.ivIndividualOrGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "editLP");
                }
            });

            // A card tap toggles the detail section and stores the new state in the record's
            // anonymous flag so the next bind restores it. The items.set call stores the same
            // object back at that position.
            binding.llAllocation.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    FeedbackDetail detail = items.get(getAdapterPosition());
                    if (binding.layoutSessionDetail.isExpanded())
                    {
                        binding.layoutSessionDetail.collapse();
                        ViewAnimations.rotateView(binding.ivDropDown, 0, 600);
                        detail.setAnonymous(false);
                    }
                    else
                    {
                        binding.layoutSessionDetail.expand();
                        ViewAnimations.rotateView(binding.ivDropDown, 180, 600);
                        detail.setAnonymous(true);
                    }

                    items.set(getAdapterPosition(), detail);
                }
            });
            // The icon is set once here; rotation alone shows whether the section is open.
            binding.ivDropDown.setImageResource(R.drawable.ic_arrow_drop_down);
            // This handler toggles only the view and leaves the record's anonymous flag as it is,
            // so the next bind sets the state from that flag.
            binding.ivDropDown.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (binding.layoutSessionDetail.isExpanded())
                    {
                        ViewAnimations.rotateView(binding.ivDropDown, 0, 600);
                        binding.layoutSessionDetail.collapse();
                    }
                    else
                    {
                        ViewAnimations.rotateView(binding.ivDropDown, 180, 600);
                        binding.layoutSessionDetail.expand();
                    }
                }
            });

            // A tap on the owner file name reports the tvAssignmentFileName action.
            binding.tvManageLp.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppLogger.logInfo("tvAssignmentFileName click");
                    listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "tvAssignmentFileName");
                }
            });

            // A tap on the department file name reports the tvReferenceFileName action.
            binding.tvSessionCount.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppLogger.logInfo("tvReferenceFileName click");
                    listener.onRecordAction(items.get(getAdapterPosition()), getAdapterPosition(), "tvReferenceFileName");
                }
            });
        }
    }
}
