package com.fenmefen.dcaa.ui.head.fragments.database;

import android.view.View;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.ui.head.fragments.database.cases.CasesListActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.notifications.NotificationsListActivity;
import com.fenmefen.dcaa.ui.head.fragments.database.occurrence.OccurrenceListActivity;
import com.fenmefen.dcaa.ui.investigator.fragments.database.InvestigatorDatabaseFragment;

/**
 * The head's Database tab: the investigator's rows and offline greying, but the notification,
 * occurrence and case lists open in their head mode (is_head true).
 */
public class HeadDatabaseFragment extends InvestigatorDatabaseFragment {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.notificationListView) {
            NotificationsListActivity.launch(getActivity(), true);
        } else if (id == R.id.occurrenceListView) {
            OccurrenceListActivity.launch(getActivity(), true);
        } else if (id == R.id.caseListView) {
            CasesListActivity.launch(getActivity(), true);
        } else {
            super.onClick(v);
        }
    }
}
