/*
 * Shows a list of Notification records as RecyclerView rows, each with an id, header, creation
 * date, creator, assignee and a colored status strip. The adapter keeps the list reference it is
 * given rather than its own copy. The owner must change that same list and then notify the
 * adapter. Each row holder binds its views with ButterKnife and sets a click listener that hands
 * the tapped notification to the listener passed to the constructor.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

public class HeadNotificationsAdapter extends RecyclerView.Adapter<HeadNotificationsAdapter.NotifierViewHolder> {

    /**
     * Shared with the owner; adapter positions index straight into this list.
     */
    List<Notification> notifierNotificationsList;
    NotificationsClickListner notificationsClickListner;

    public HeadNotificationsAdapter(List<Notification> notifierNotificationsList, NotificationsClickListner notificationsClickListner) {
        this.notifierNotificationsList = notifierNotificationsList;
        this.notificationsClickListner = notificationsClickListner;
    }

    @Override
    public NotifierViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the layout params from the item layout
        // apply while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_head_notifications, viewGroup, false);
        return new NotifierViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotifierViewHolder notificationViewHolder, int position) {
        Notification notification = notifierNotificationsList.get(position);

        notificationViewHolder.tvNotificationId.setText(notification.getNotificationExternalID());
        notificationViewHolder.tvNotificationDescription.setText(notification.getNotificationHeader());
        // The raw creation value is turned into display text by the shared CommonUtils instance.
        notificationViewHolder.tvNotificationTime.setText(CommonUtils.getInstance().getDateFromDateTime(notification.getDateCreated()));
        notificationViewHolder.tvCreatedBy.setText(notification.getCreatedBy());
        notificationViewHolder.tvAssignedTo.setText(notification.getAssignedTo());

        // Level picks the strip color: 1 green, 2 black, 3 orange, 4 red, and any other value such
        // as 0 or 5 gives white. Every branch sets a color, so a recycled holder never keeps the
        // previous row's color.
        switch (notification.getNotificationLevel()) {
            case 1:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_green));
                break;
            case 2:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.black));
                break;
            case 3:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_orange));
                break;
            case 4:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_red));
                break;
            default:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.white));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live shared list, so the count follows the owner's changes once it notifies
        // the adapter.
        return notifierNotificationsList.size();
    }

    /**
     * An inner class, not a static nested one, so its click handler can reach the adapter's list
     * and listener.
     */
    public class NotifierViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.statusLayout)
        RelativeLayout statusLayout;
        @BindView(R.id.tvNotificationId)
        TextView tvNotificationId;
        @BindView(R.id.tvNotificationTime)
        TextView tvNotificationTime;
        @BindView(R.id.tvNotificationDescription)
        TextView tvNotificationDescription;
        @BindView(R.id.tvCreatedBy)
        TextView tvCreatedBy;
        @BindView(R.id.tvAssignedTo)
        TextView tvAssignedTo;

        public NotifierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder, and the position is read at click time, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the item is removed or the data change is not yet
                // laid out, and such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    notificationsClickListner.onViewClicked(notifierNotificationsList.get(position));
                }
            });
        }
    }

    public interface NotificationsClickListner {
        void onViewClicked(Notification notifierNotification);
    }
}
