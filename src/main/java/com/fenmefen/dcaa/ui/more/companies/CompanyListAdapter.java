/*
 * Fills rows with each company's name, contact, email and phone from a list the caller owns and
 * keeps by reference. Each holder sets its tap handler once at creation and reads the company from
 * the list at its current position when tapped, since recycled holders show different rows over
 * time. Changes to the list only appear after the caller notifies the adapter.
 */
package com.fenmefen.dcaa.ui.more.companies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Company;

import java.util.List;

/**
 * Company rows; tapping one opens CompanyActivity in edit mode for it.
 */
public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.Holder> {

    /**
     * Not copied; the same list object backs positions in both binding and click handling.
     */
    private final List<Company> companies;

    public CompanyListAdapter(List<Company> companies) {
        this.companies = companies;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Company company = companies.get(position);
        // The four values are passed straight through; no null substitution is done here, unlike
        // the name handling in the other adapters.
        holder.tvCompanyName.setText(company.getFName());
        holder.tvContact.setText(company.getFContact());
        holder.tvEmail.setText(company.getFEmail());
        holder.tvPhone.setText(company.getFPhone());
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView tvCompanyName, tvContact, tvEmail, tvPhone;

        Holder(View view) {
            super(view);
            tvCompanyName = view.findViewById(R.id.tvCompanyName);
            tvContact = view.findViewById(R.id.tvContact);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvPhone = view.findViewById(R.id.tvPhone);
            // The whole row is clickable, not a single child view.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Skips taps that arrive while the row has no adapter position, such as during
                // removal, which would otherwise index the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    CompanyActivity.launch(v.getContext(), companies.get(position));
                }
            });
        }
    }
}
