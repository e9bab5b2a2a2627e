/*
 * Binds classroom records to expandable attendance cards that show each record's participation
 * level as stars and a mark out of two. Every holder starts with the participant section shown and
 * the result section hidden. Its header and arrow both toggle the expandable part with a rotating
 * arrow. The overflow icon on any card calls the same completion callback, with nothing
 * identifying which record was tapped.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.StudentClassParticipationsViewActivity;
import com.norlemex.classroom.databinding.AttendanceCardBinding;
import com.norlemex.classroom.listeners.CompleteCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class DateWiseAttendanceAdapter3 extends RecyclerView.Adapter {
    private ArrayList<ClassroomRecord> items;
    private Context context;
    private CompleteCallback listener;
    private StudentClassParticipationsViewActivity activity;

    public DateWiseAttendanceAdapter3(Context context, ArrayList<ClassroomRecord> items,
                                      CompleteCallback listener, StudentClassParticipationsViewActivity activity) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.activity = activity;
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
        bindAttendance((AttendanceViewHolder) holder, position);
    }

    /**
     * Priority picks the display. 2 shows the two-star group and (2/2). 0 shows the single image
     * with ic_selected_np and (0/2). Any other value, such as 1 or 5, takes the default branch
     * with a single ic_star_mp and (1/2).
     */
    public void bindAttendance(AttendanceViewHolder holder, int pos) {
        try {
            ClassroomRecord item = items.get(pos);
            holder.binding.setResult(item);

            // Java matches case 0 even though it is written after default, so 0 never falls into
            // the one-star branch. Each branch sets the visibility of both the star group and the
            // single image, because a reused holder may still carry the other state.
            switch (item.getPriority()) {
                case 2:
                    holder.binding.imgSingleParticipant.setVisibility(View.INVISIBLE);
                    holder.binding.lnrTwoStar.setVisibility(View.VISIBLE);
                    holder.binding.tvMarks.setText("(2/2)");
                    break;
                default:
                    holder.binding.lnrTwoStar.setVisibility(View.INVISIBLE);
                    holder.binding.imgSingleParticipant.setVisibility(View.VISIBLE);
                    holder.binding.imgSingleParticipant.setImageResource(R.drawable.ic_star_mp);
                    holder.binding.tvMarks.setText("(1/2)");
                    break;
                case 0:
                    holder.binding.lnrTwoStar.setVisibility(View.INVISIBLE);
                    holder.binding.imgSingleParticipant.setVisibility(View.VISIBLE);
                    holder.binding.imgSingleParticipant.setImageResource(R.drawable.ic_selected_np);
                    holder.binding.tvMarks.setText("(0/2)");
                    break;
            }



        } catch (Exception ex) {
            // A failed bind is logged and swallowed, so the card keeps the views of whatever
            // record the holder showed before.
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    public AttendanceViewHolder inflateCard(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_date_wise_attendance, parent, false);
        return new AttendanceViewHolder(itemView);
    }

    class AttendanceViewHolder extends RecyclerView.ViewHolder {
        AttendanceCardBinding binding;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            binding = AttendanceCardBinding.bind(itemView);
            // Set once per holder, not per bind, so every card in this adapter shows the
            // participant layout and never the result layout.
            binding.layoutClassParticipant.setVisibility(View.VISIBLE);
            binding.layoutResult.setVisibility(View.GONE);


            // The header and the arrow toggle the expandableLayout the same way. When isExpanded() is true,
            // collapse() runs and the arrow turns back to 0; otherwise expand() runs and the arrow turns to
            // 180. The toggle state stays with the holder when it is reused.
            binding.layoutExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (binding.expandableLayout.isExpanded()) {
                        binding.expandableLayout.collapse();
                        ViewAnimations.rotateView(binding.imageArrow, 0, 600);
                    } else {
                        binding.expandableLayout.expand();
                        ViewAnimations.rotateView(binding.imageArrow, 180, 600);

                    }

                }
            });

            // rotateView turns the whole arrow view, this background included, between 0 and 180
            // degrees.
            binding.imageArrow.setBackgroundResource(R.drawable.ic_arrow_drop_down);

            // Rotates before changing the layout, the reverse of the header handler, but both end
            // in the same expanded state and angle.
            binding.imageArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.imageArrow, 0, 600);
                        binding.expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.imageArrow, 180, 600);
                        binding.expandableLayout.expand();

                    }

                }
            });

            // listener is used without a null check, so the adapter must be given a non-null
            // callback.
            binding.imgOverFlow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComplete();
                }
            });

        }
    }
}
