package com.fenmefen.dcaa.ui.head;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.ui.head.fragments.database.HeadDatabaseFragment;
import com.fenmefen.dcaa.ui.head.fragments.home.HeadHomeFragment;
import com.fenmefen.dcaa.ui.head.fragments.more.HeadMoreFragment;

/**
 * Home of the director, head, collaborator and admin (types 1/2/5/8): Home, Database and More
 * tabs. Each tab fragment loads its own data and handles session expiry and logout itself.
 */
public class HeadActivity extends BaseActivity {

    /**
     * Returns to the home already in the task (closing the screens above it), or starts one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HeadActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        // The adapter's legacy mode calls setUserVisibleHint, which the Database tab relies on.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HeadHomeFragment.newInstance(), getString(R.string.title_home));
        adapter.addFragment(new HeadDatabaseFragment(), getString(R.string.title_database));
        adapter.addFragment(HeadMoreFragment.newInstance(), getString(R.string.title_more));
        adapter.showIn(this);
    }
}
