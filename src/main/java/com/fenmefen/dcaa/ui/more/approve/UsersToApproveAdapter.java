/*
 * Shows the pending users from a caller-owned list as rows of name, email, group and invite date.
 * Holders are created once per row view and reused, so their click handlers look up the user by
 * the holder's current position at tap time and pass that object to the listener. The adapter
 * neither copies nor changes the list, so the caller must notify it after editing the list.
 */
package com.fenmefen.dcaa.ui.more.approve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.UsersToApprove;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

/**
 * Rows of users awaiting approval, each with approve and reject buttons passed to the listener.
 */
public class UsersToApproveAdapter extends RecyclerView.Adapter<UsersToApproveAdapter.Holder> {

    /**
     * Receives the list element behind the tapped row; the adapter does not remove or update the
     * row itself.
     */
    public interface UsersToApproveListener {
        void onApproveClicked(UsersToApprove usersToApprove);

        void onRejectClicked(UsersToApprove usersToApprove);
    }

    /**
     * Stored by reference; its size drives getItemCount and its positions must match what the
     * RecyclerView was last told.
     */
    private final List<UsersToApprove> users;
    private final UsersToApproveListener listener;

    public UsersToApproveAdapter(List<UsersToApprove> users, UsersToApproveListener listener) {
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_to_approve, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UsersToApprove user = users.get(position);
        // Null name parts become empty strings around a single space, so first name "A" with a
        // null second part shows "A ".
        holder.tvName.setText((user.getFParam1() == null ? "" : user.getFParam1()) + " "
                + (user.getFParam2() == null ? "" : user.getFParam2()));
        holder.tvEmail.setText(user.getFUsername());
        holder.tvUserType.setText(user.getFGroupDesc());
        // A null invite date shows as empty text instead of being passed to the date formatter.
        holder.tvDate.setText(user.getFInviteDateCreated() == null ? ""
                : CommonUtils.getInstance().getDateFromDateTime(user.getFInviteDateCreated()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvEmail, tvUserType, tvDate;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvUserType = view.findViewById(R.id.tvUserType);
            tvDate = view.findViewById(R.id.tvDate);
            // Wired once when the holder is created, not per bind, so the user must be read at
            // click time from the current position.
            view.findViewById(R.id.tvApprove).setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes back while the row is being removed or the adapter data is
                // pending layout; indexing the list with it would throw.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onApproveClicked(users.get(position));
                }
            });
            view.findViewById(R.id.tvReject).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onRejectClicked(users.get(position));
                }
            });
        }
    }
}
