/*
 * Shows five tappable rows, each of which opens a list screen, and greys out and disables four of
 * them when the device has no network connection. onCreateView inflates the layout and binds the
 * row fields, onActivityCreated then sends every row's clicks to onClick, and setUserVisibleHint
 * checks connectivity each time the page becomes visible. changeLayoutChildTintColors recolours
 * the icons and labels inside a row.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.database;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.ui.head.fragments.database.auditcases.AuditCasesActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.cases.CasesListActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.gcaacases.GcaaCasesListActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.notifications.NotificationsListActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.occurrence.OccurrenceListActivity;
import com.fenmefen.dcaa.utils.NetworkUtils;

public class InvestigatorDatabaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Each row is a LinearLayout whose ImageView and TextView children carry its look; these
     * fields stay null until ButterKnife.bind fills them in onCreateView.
     */
    @BindView(R.id.notificationListView)
    LinearLayout notificationListView;

    @BindView(R.id.occurrenceListView)
    LinearLayout occurrenceListView;

    @BindView(R.id.caseListView)
    LinearLayout caseListView;

    @BindView(R.id.caseAuditListView)
    LinearLayout caseAuditListView;

    @BindView(R.id.casesGcaaListView)
    LinearLayout casesGcaaListView;

    public static InvestigatorDatabaseFragment newInstance() {
        return new InvestigatorDatabaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investigator_database, container, false);
        // Binding has to happen here, before onActivityCreated, because that method reads these
        // fields to attach the click listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every row shares this fragment's onClick, which tells the rows apart by view id.
        notificationListView.setOnClickListener(this::onClick);
        occurrenceListView.setOnClickListener(this::onClick);
        caseListView.setOnClickListener(this::onClick);
        caseAuditListView.setOnClickListener(this::onClick);
        casesGcaaListView.setOnClickListener(this::onClick);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers the check; becoming hidden leaves the rows unchanged, so
        // their state reflects connectivity at the moment the page was last shown.
        if (isVisibleToUser) {
            // The occurrence row appears in neither branch, so its tint and enabled state never
            // change with the connection.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.white), notificationListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.white), caseListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.white), caseAuditListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.white), casesGcaaListView);

                notificationListView.setEnabled(true);
                caseListView.setEnabled(true);
                caseAuditListView.setEnabled(true);
                casesGcaaListView.setEnabled(true);
            } else {
                // setEnabled(false) below stops the disabled rows from delivering clicks, so
                // onClick is not reached for them while offline.
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.light_grey), notificationListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.light_grey), caseListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.light_grey), caseAuditListView);
                changeLayoutChildTintColors(ContextCompat.getColor(getActivity(), R.color.light_grey), casesGcaaListView);

                notificationListView.setEnabled(false);
                caseListView.setEnabled(false);
                caseAuditListView.setEnabled(false);
                casesGcaaListView.setEnabled(false);
            }
        }
    }

    /**
     * Walks only the row's direct children, so views nested inside a child layout keep their
     * colour. ImageViews get a colour filter over their drawable, TextViews get a new text colour,
     * and any other child type is skipped.
     */
    private void changeLayoutChildTintColors(int color, LinearLayout linearLayout) {
        for (int i = 0, childCount = linearLayout.getChildCount(); i < childCount; i++) {
            View nextChild = linearLayout.getChildAt(i);
            if (nextChild instanceof ImageView) {
                ((ImageView) nextChild).setColorFilter(color);
            } else if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTextColor(color);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // For example, a tap on the case row gives R.id.caseListView, which fails the first two
        // checks and opens CasesListActivity. An id matching no row falls through every branch and
        // does nothing.
        int id = v.getId();
        if (id == notificationListView.getId()) {
            // The first three screens receive false as a second argument; the audit and GCAA
            // screens take only the activity.
            NotificationsListActivity.launch(getActivity(), false);
        } else if (id == occurrenceListView.getId()) {
            OccurrenceListActivity.launch(getActivity(), false);
        } else if (id == caseListView.getId()) {
            CasesListActivity.launch(getActivity(), false);
        } else if (id == caseAuditListView.getId()) {
            AuditCasesActivity.launch(getActivity());
        } else if (id == casesGcaaListView.getId()) {
            GcaaCasesListActivity.launch(getActivity());
        }
    }
}
