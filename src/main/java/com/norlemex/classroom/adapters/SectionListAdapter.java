/*
 * Lists attachments as horizontal cards, one styled line each. Every line reads as "url : size"
 * with the "url : " part in bold. For the "lp_calling_source" source, percent signs are removed,
 * an "allocated" word is appended and the value is coloured. Tapping a card sends the calling
 * source, the item's title and url, and the employee, request and org ids given to the constructor
 * to the DetailsCallback set by setSectionClickListener.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.HorizontalSectionListBinding;
import com.norlemex.classroom.listeners.DetailsCallback;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class SectionListAdapter extends RecyclerView.Adapter<SectionListAdapter.SectionViewHolder> {


    private ArrayList<Attachment> items = null;

    private Context context;


    private String callingSource;
    private int highlightPosition = 0;
    private String employeeId ;

    private String requestId ;

    private String orgCode;

    private DetailsCallback sectionClickListener;


    public SectionListAdapter(ArrayList<Attachment> items, Context context, String callingSource , String employeeId , String requestId , String orgCode)
    {
        this.items = items;

        this.context = context;

        this.callingSource = callingSource;

        this.employeeId = employeeId;

        this.requestId = requestId;

        this.orgCode = orgCode;
    }




    @Override
    public int getItemCount() {
        // The list must be non-null.
        return items.size();
    }


    public void setSectionClickListener(DetailsCallback listener)
    {
        this.sectionClickListener = listener;
    }



    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }



    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final SectionViewHolder holder, final int position) {

        try {

            Attachment section = items.get(position);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // The label includes " : " so the bold span below covers the separator as well.
            String sectionLabel = section.getUrl() + " : ";

            String sectionInfo = sectionLabel + section .getSize();

            SpannableString ss = new SpannableString(sectionInfo);

            if("lp_calling_source".equals(callingSource))
            {
                // Example: url "Math" and size "40%" give "Math : 40 allocated". Bold covers "Math
                // : " (characters 0 to 7). The colour span runs from 7 to the length of "Math :
                // 40", which is 9, so only "40" is coloured and " allocated" keeps the default
                // colour.
                sectionInfo = sectionInfo.replace("%","");

                ss = new SpannableString(sectionInfo + " " +ResourceUtils.getString(R.string.allocated));
            }
            // For any other source, ss still holds the unmodified "url : size" text from above.
            ss.setSpan(boldSpan, 0, sectionLabel.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to make text bold

            if("lp_calling_source".equals(callingSource))
            {
                ss.setSpan(new ForegroundColorSpan( ContextCompat.getColor(context, R.color.colorAssignmentPending)), sectionLabel.length() ,
                        sectionInfo.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }



            holder.binding.sectionText.setText(ss , TextView.BufferType.SPANNABLE);


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }



    }



    class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HorizontalSectionListBinding binding;

        CardView cardView;

        public SectionViewHolder(View view) {
            super(view);

            binding = HorizontalSectionListBinding.bindWithDefaultComponent(view);

            cardView = binding.cardView;

            // The whole card is the click target, not only the text.
            view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            if(sectionClickListener!=null)
            {
                // The position is looked up when the click happens, so a card that has moved still
                // reports its current item.
                sectionClickListener.onDetailsReceived(callingSource, items.get(getAdapterPosition()).getTitle(), items.get(getAdapterPosition()).getUrl(), employeeId,requestId ,orgCode );
            }

        }
    }


    public SectionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_horizontal_sectionlist, parent, false);
        SectionViewHolder viewHolder = new SectionViewHolder(view);
        return viewHolder;
    }



}
