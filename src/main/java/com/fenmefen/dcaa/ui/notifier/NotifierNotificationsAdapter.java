/*
 * Shows a list of notifications in a RecyclerView, one row per list entry, and reports taps on a
 * row's view link to a listener supplied by the caller. Rows are inflated from
 * item_notifier_notifications, and each holder binds its text views through ButterKnife.
 * onBindViewHolder copies the external ID, header and creation date of the entry at that position.
 * The adapter keeps the list it was given, so the row count, the binding and the item passed to
 * the listener all read from that same list.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Notification;

import java.util.List;

public class NotifierNotificationsAdapter extends RecyclerView.Adapter<NotifierNotificationsAdapter.NotifierViewHolder> {

    List<Notification> notifierNotificationsList;
    NotificationsClickListner notificationsClickListner;

    public class NotifierViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNotificationId)
        TextView tvNotificationId;
        @BindView(R.id.tvNotificationDescription)
        TextView tvNotificationDescription;
        @BindView(R.id.tvNotificationTime)
        TextView tvNotificationTime;
        @BindView(R.id.tvViewNotification)
        TextView tvViewNotification;

        public NotifierViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is attached once per holder and reads the position at tap time, so a
            // recycled holder reports whichever entry it shows now. A tap that yields NO_POSITION,
            // such as one on a row being removed, is ignored.
            tvViewNotification.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    notificationsClickListner.onViewClicked(notifierNotificationsList.get(position));
                }
            });
        }

    }

    public interface NotificationsClickListner {
        void onViewClicked(Notification notification);
    }

    public NotifierNotificationsAdapter(List<Notification> notifierNotificationsList, NotificationsClickListner notificationsClickListner) {
        this.notifierNotificationsList = notifierNotificationsList;
        this.notificationsClickListner = notificationsClickListner;
    }

    @Override

    public NotifierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself,
        // while the parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.item_notifier_notifications, parent, false);

        return new NotifierViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final NotifierViewHolder notificationViewHolder, int position) {

        Notification notification = notifierNotificationsList.get(position);

        // Every bound field is overwritten here, so a recycled row never keeps text from its
        // previous entry; tvViewNotification keeps its layout text and only carries the click.
        notificationViewHolder.tvNotificationId.setText(notification.getNotificationExternalID());
        notificationViewHolder.tvNotificationDescription.setText(notification.getNotificationHeader());
        notificationViewHolder.tvNotificationTime.setText(notification.getDateCreated());

    }

    @Override
    public int getItemCount() {

        return notifierNotificationsList.size();

    }
}
