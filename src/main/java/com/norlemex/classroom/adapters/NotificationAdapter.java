package com.norlemex.classroom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.DateNotificationBinding;
import com.norlemex.classroom.databinding.NotificationMessageBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.model.Catalog;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.ExpandableRecyclerAdapter;

import java.util.ArrayList;

/**
 * Two-level list: each Catalog is a dated section whose name is shown as the header, and its
 * groups are the message rows listed under it.
 */
public class NotificationAdapter extends ExpandableRecyclerAdapter {

    private ArrayList<Catalog> notifications;
    private GenericActionCallback listener;

    public NotificationAdapter(ArrayList<Catalog> notifications) {
        this.notifications = notifications;
    }

    public void setListener(GenericActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public NotificationDateHolder createSectionHeader(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_notification_date, parent, false);
        return new NotificationDateHolder(view);

    }

    @Override
    public void bindSectionHeader(GroupViewHolder h, int headerPosition, int encompassedChildCount) {
        final NotificationDateHolder holder = (NotificationDateHolder) h;
        // headerPosition indexes notifications directly, so sections appear in list order.
        final Catalog catalog = notifications.get(headerPosition);
        holder.binding.setDate(catalog.getName());
    }

    @Override
    public NotificationMessageHolder createSectionItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_notification_message, parent, false);
        return new NotificationMessageHolder(view);
    }

    @Override
    public void bindSectionItem(ChildViewHolder h, int headerPosition, int childPosition, int encompassedChildCount) {
        final NotificationMessageHolder holder = (NotificationMessageHolder) h;
        final int position = childPosition;
        // The cast requires every group entry of a section to be an ItemDetail.
        final ItemDetail notification = notifications.get(headerPosition).getGroups().get(position);

        // Messages that are not enabled are drawn with the unread colours.
        if (!notification.isEnabled()) {
            holder.binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorUnreadNotification));
            holder.binding.messageText.setTextColor(ResourceUtils.getColor(R.color.colorUnreadNotificationTime));
            holder.binding.divider.setBackgroundColor(ResourceUtils.getColor(R.color.colorWhite));
        }

        holder.binding.setNotification(notification);
        // position is captured at bind time, while listener is read at click time, so a listener
        // set after binding still receives clicks.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemAction(notification, position);
            }
        });
    }

    /**
     * New messages go to the top. If the first section already carries this date, the message is
     * prepended there; otherwise a new section for the date is inserted at index 0. Only the first
     * section is compared, so notifications must be ordered newest first and hold at least one
     * section.
     */
    public void addMessage(String date, ItemDetail message) {
        if (notifications.get(0).getName().equals(date)) {
            notifications.get(0).getGroups().add(0, message);
        } else {
            Catalog catalog = new Catalog();
            catalog.setName(date);
            ArrayList<ItemDetail> dates = new ArrayList<>();
            dates.add(message);
            catalog.setGroups(dates);
            notifications.add(0, catalog);
        }
        // In both cases the new row sits at section 0, item 0.
        notifySectionItemInserted(0, 0);
    }

    /**
     * Every section shows its header and none shows a footer.
     */
    @Override
    public boolean isHeaderVisible(int sectionPosition) {
        return true;
    }

    @Override
    public boolean isFooterVisible(int sectionPosition) {
        return false;
    }

    @Override
    public int getItemCount(int index) {
        // A section's row count is the size of its groups list.
        return notifications.get(index).getGroups().size();
    }

    @Override
    public int getSectionCount() {
        return notifications.size();
    }

    public class NotificationDateHolder extends ExpandableRecyclerAdapter.GroupViewHolder {

        DateNotificationBinding binding;

        public NotificationDateHolder(View view) {
            super(view);
            binding = DateNotificationBinding.bind(view);
        }
    }

    public class NotificationMessageHolder extends ExpandableRecyclerAdapter.ChildViewHolder {

        NotificationMessageBinding binding;

        public NotificationMessageHolder(View view) {
            super(view);
            binding = NotificationMessageBinding.bind(view);
        }
    }
}
