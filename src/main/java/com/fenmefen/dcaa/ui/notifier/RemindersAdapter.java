/*
 * Shows active reminders as RecyclerView rows and forwards taps on three action links to a
 * caller-supplied listener, together with the reminder in that row. onBindViewHolder fills the
 * title, the description or site instructions, and the time difference. It then picks the visible
 * actions from the reminder type, greys the take-me-there link when there is no location, and
 * colours two indicator bars from the severity string. Because holders are recycled, each
 * visibility and colour is set on every bind rather than left at the layout default. The list
 * passed in is the adapter's only data source for counts, binding and clicks.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Reminder;

import java.util.List;

public class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.RemindersViewHolder> {

    List<Reminder> reminderList;
    RemindersClickListner remindersClickListner;

    public class RemindersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.colorIndicator1)
        RelativeLayout colorIndicator1;
        @BindView(R.id.colorIndicator2)
        RelativeLayout colorIndicator2;
        @BindView(R.id.tvTimeDiff)
        TextView tvTimeDiff;
        @BindView(R.id.tvReminderTitle)
        TextView tvReminderTitle;
        @BindView(R.id.tvReminderDescription)
        TextView tvReminderDescription;
        @BindView(R.id.tvProceedToSite)
        TextView tvProceedToSite;
        @BindView(R.id.tvTakeMeThere)
        TextView tvTakeMeThere;
        @BindView(R.id.tvAssignReminder)
        TextView tvAssignReminder;
        @BindView(R.id.tvViewReminder)
        TextView tvViewReminder;
        @BindView(R.id.actionsView)
        LinearLayout actionsView;
        /**
         * These are tvTakeMeThere's text colours as inflated, kept so binding can restore them
         * after the row was greyed for an earlier reminder that had no location.
         */
        ColorStateList takeMeThereColors;

        public RemindersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            takeMeThereColors = tvTakeMeThere.getTextColors();

            // Each click reads the adapter position at tap time, so a recycled holder reports the
            // reminder it shows now. Taps that yield NO_POSITION, such as one during removal, are
            // dropped.
            tvTakeMeThere.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    remindersClickListner.onTakeMeThereReminder(reminderList.get(position));
                }
            });
            tvAssignReminder.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    remindersClickListner.onAssignReminder(reminderList.get(position));
                }
            });
            tvViewReminder.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    remindersClickListner.onViewReminder(reminderList.get(position));
                }
            });
        }

    }

    public interface RemindersClickListner {
        void onTakeMeThereReminder(Reminder reminder);
        void onAssignReminder(Reminder reminder);
        void onViewReminder(Reminder reminder);
    }

    public RemindersAdapter(List<Reminder> reminderList, RemindersClickListner remindersClickListner) {
        this.reminderList = reminderList;
        this.remindersClickListner = remindersClickListner;

    }

    @Override

    public RemindersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself,
        // while the parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.item_reminder, parent, false);

        return new RemindersViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RemindersViewHolder reminderViewHolder, int position) {

        Reminder reminder = reminderList.get(position);

        // The description starts as the note and is replaced below by instructions for
        // proceed-to-site reminders.
        reminderViewHolder.tvReminderTitle.setText(reminder.getFHeader());
        reminderViewHolder.tvReminderDescription.setText(reminder.getFNote());

        String location = reminder.getLocation();
        // A null or empty location only changes the link's colour; its click listener stays in
        // place. The else branch is what undoes the grey on a recycled row.
        if (location == null || location.equals(""))
            reminderViewHolder.tvTakeMeThere.setTextColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.light_grey));
        else
            reminderViewHolder.tvTakeMeThere.setTextColor(reminderViewHolder.takeMeThereColors);

        // The null check comes first because == 1 unboxes the value, and a null would throw. A
        // value such as 0 or 2 hides the proceed label.
        if (reminder.getFProceedToSite() != null && reminder.getFProceedToSite() == 1)
        {
            // A null instruction keeps the note shown, while an empty string still replaces it.
            if (reminder.getFInstructions() != null)
                reminderViewHolder.tvReminderDescription.setText(reminder.getFInstructions());

            reminderViewHolder.tvProceedToSite.setVisibility(View.VISIBLE);
        }
        else
            reminderViewHolder.tvProceedToSite.setVisibility(View.GONE);

        reminderViewHolder.tvTimeDiff.setText(reminder.getTimediff());

        // Showing the row first means only the hide branch touches actionsView, so a row hidden
        // for a type 7 reminder becomes visible again when reused for, say, a type 1.
        reminderViewHolder.actionsView.setVisibility(View.VISIBLE);
        // Reminder types 7, 8, 16 and 17 have no actions
        if (reminder.getFReminderTypeID() == 7 || reminder.getFReminderTypeID() == 8
         || reminder.getFReminderTypeID() == 16 || reminder.getFReminderTypeID() == 17)
            reminderViewHolder.actionsView.setVisibility(View.GONE);
        else if (reminder.getFReminderTypeID() == 1 || reminder.getFReminderTypeID() == 2)
        {
            // For types 1 and 2, navigation and viewing are offered but not assignment; all three
            // links are set so none keeps its state from a previous bind.
            reminderViewHolder.tvAssignReminder.setVisibility(View.GONE);
            reminderViewHolder.tvTakeMeThere.setVisibility(View.VISIBLE);
            reminderViewHolder.tvViewReminder.setVisibility(View.VISIBLE);
        }
        else if (reminder.getFReminderTypeID() == 6)
        {
            // For type 6, assignment replaces navigation, with viewing kept.
            reminderViewHolder.tvTakeMeThere.setVisibility(View.GONE);
            reminderViewHolder.tvAssignReminder.setVisibility(View.VISIBLE);
            reminderViewHolder.tvViewReminder.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any other type, for example 3 or 20, keeps only the view link.
            reminderViewHolder.tvAssignReminder.setVisibility(View.GONE);
            reminderViewHolder.tvTakeMeThere.setVisibility(View.GONE);
            reminderViewHolder.tvViewReminder.setVisibility(View.VISIBLE);
        }

        // The match is exact and case sensitive, so "red" or an unlisted value such as "Blue"
        // falls to purple. Both indicator bars get the same colour in every case.
        switch (reminder.getSeverity())
        {
            case "Red":
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_red));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_red));
                break;
            case "Green":
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_green));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_green));
                break;
            case "Orange":
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_orange));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_orange));
                break;
            case "Yellow":
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_yellow));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_yellow));
                break;
            case "Black":
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_black));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_black));
                break;
            default:
                reminderViewHolder.colorIndicator1.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_purple));
                reminderViewHolder.colorIndicator2.setBackgroundColor(ContextCompat.getColor(reminderViewHolder.itemView.getContext(), R.color.reminder_purple));
                break;
        }
    }

    @Override
    public int getItemCount() {

        // The row count reads the supplied list directly, so changes to that list need a notify
        // call on this adapter before the RecyclerView reflects them.
        return reminderList.size();

    }
}
