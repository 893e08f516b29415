/*
 * Shows tasks in a RecyclerView, one row per task with who assigned it, the assign date, the
 * description and a finished marker. The adapter keeps the caller's own list, so rows change only
 * when the caller edits that list and notifies the adapter. Each Holder looks up its four text
 * views once. Its click listener finds the tapped task by the holder's current adapter position.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

/**
 * Task rows for both my tasks and the tasks I assigned; tapping one opens TaskActivity, which
 * offers the rating to type 2.
 */
public class TasksListAdapter extends RecyclerView.Adapter<TasksListAdapter.Holder> {

    /**
     * The same list object the constructor received; the adapter only reads it.
     */
    private final List<Task> tasks;

    public TasksListAdapter(List<Task> tasks) {
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Task task = tasks.get(position);
        holder.tvAssignedBy.setText(task.getAsignedByName());
        // A null assign date shows empty text instead of being passed to the date formatter.
        holder.tvAssignDate.setText(task.getFAssignDate() == null ? ""
                : CommonUtils.getInstance().getDateFromDateTime(task.getFAssignDate()));
        holder.tvDescription.setText(task.getFDescription());
        // Any non-null finish date shows the marker; a null one hides it with GONE, so it takes no
        // space in the row.
        holder.tvFinished.setVisibility(task.getFFinishDate() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView tvAssignedBy, tvAssignDate, tvDescription, tvFinished;

        Holder(View view) {
            super(view);
            tvAssignedBy = view.findViewById(R.id.tvAssignedBy);
            tvAssignDate = view.findViewById(R.id.tvAssignDate);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvFinished = view.findViewById(R.id.tvFinished);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes back when the row was removed or the data is being reset, so
                // such a tap is ignored rather than reading a wrong index.
                if (position != RecyclerView.NO_POSITION) {
                    TaskActivity.launch(v.getContext(), tasks.get(position));
                }
            });
        }
    }
}
