package com.fenmefen.dcaa.ui.investigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.ui.investigator.fragments.database.InvestigatorDatabaseFragment;
import com.fenmefen.dcaa.ui.investigator.fragments.home.InvestigatorHomeFragment;
import com.fenmefen.dcaa.ui.investigator.fragments.more.InvestigatorMoreFragment;

/**
 * Home of the investigators (types 3/6): Home, Database and More tabs. Each tab fragment loads its
 * own data and handles session expiry and logout itself.
 */
public class InvestigatorActivity extends BaseActivity {

    /**
     * Returns to the home already in the task (closing the screens above it), or starts one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InvestigatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        // The adapter's legacy mode calls setUserVisibleHint, which the Database tab relies on.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(InvestigatorHomeFragment.newInstance(), getString(R.string.title_home));
        adapter.addFragment(InvestigatorDatabaseFragment.newInstance(), getString(R.string.title_database));
        adapter.addFragment(InvestigatorMoreFragment.newInstance(), getString(R.string.title_more));
        adapter.showIn(this);
    }
}
