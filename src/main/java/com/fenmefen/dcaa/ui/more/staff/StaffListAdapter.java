/*
 * Fills staff rows from a caller-owned list with name, online state, user type, assigned case
 * count, last action time and duty status. Duty decides which of two views shows: members on duty
 * get the duty label, all others get the make-duty control instead. That control is wired once per
 * holder and passes the member at the tapped position to the listener; the adapter itself changes
 * no state, so the caller must update the list and notify the adapter afterwards.
 */
package com.fenmefen.dcaa.ui.more.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Staff;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

/**
 * Staff rows with online and duty state. The current duty investigator is marked; every other
 * row offers a control that passes the member to the listener to be made duty investigator.
 */
public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.Holder> {

    /**
     * Called with the member whose make-duty control was tapped; only rows not on duty show that
     * control.
     */
    public interface onDutyChangeListener {
        void onDutyChangeClicked(Staff staff);
    }

    /**
     * Held by reference, not copied; its size and order must match what the RecyclerView was last
     * notified of.
     */
    private final List<Staff> staffList;
    private final onDutyChangeListener listener;

    public StaffListAdapter(List<Staff> staffList, onDutyChangeListener listener) {
        this.staffList = staffList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Staff staff = staffList.get(position);
        Context context = holder.itemView.getContext();
        // Null name parts become empty, so "A" with a null second part shows "A ".
        holder.tvName.setText((staff.getFParam1() == null ? "" : staff.getFParam1()) + " "
                + (staff.getFParam2() == null ? "" : staff.getFParam2()));
        // Nonzero means online; zero shows the offline string. Either way an int resource id is
        // passed, so setText loads the string itself.
        holder.tvOnline.setText(staff.getFOnline() != 0 ? R.string.adapter_online : R.string.adapter_offline);
        holder.tvUserType.setText(staff.getUserType());
        // The case count is substituted into the format string, e.g. 3 fills its placeholder with
        // 3.
        holder.tvCasesAssigned.setText(context.getString(R.string.adapter_cases_assigned, staff.getCasesAssigned()));
        // Visibility and text are both set on every bind so a recycled holder never keeps the
        // previous member's last-action line.
        holder.tvLastAction.setVisibility(staff.getFLastAction() == null ? View.GONE : View.VISIBLE);
        holder.tvLastAction.setText(staff.getFLastAction() == null ? ""
                : context.getString(R.string.adapter_last_action, CommonUtils.getInstance().getDateTimeFromStrDateTime(staff.getFLastAction())));
        // Any nonzero value counts as on duty; the same flag drives both visibility calls below so
        // exactly one of the two views shows.
        boolean onDuty = staff.getFIsDutyInvestigator() != 0;
        holder.tvDuty.setVisibility(onDuty ? View.VISIBLE : View.GONE);
        // The label is built even when hidden; with a null start date it is just the on-duty text,
        // otherwise a space and the formatted date follow it.
        holder.tvDuty.setText(context.getString(R.string.adapter_on_duty) + (staff.getFDutyFrom() == null ? ""
                : " " + CommonUtils.getInstance().getDateFromDateTime(staff.getFDutyFrom())));
        holder.tvMakeDuty.setVisibility(onDuty ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvOnline, tvUserType, tvCasesAssigned, tvLastAction, tvDuty, tvMakeDuty;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvOnline = view.findViewById(R.id.tvOnline);
            tvUserType = view.findViewById(R.id.tvUserType);
            tvCasesAssigned = view.findViewById(R.id.tvCasesAssigned);
            tvLastAction = view.findViewById(R.id.tvLastAction);
            tvDuty = view.findViewById(R.id.tvDuty);
            tvMakeDuty = view.findViewById(R.id.tvMakeDuty);
            // Set once at creation; reading the position at tap time keeps the right member after
            // the holder is recycled.
            tvMakeDuty.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Skips taps while the row has no adapter position, which would otherwise index
                // the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onDutyChangeClicked(staffList.get(position));
                }
            });
        }
    }
}
