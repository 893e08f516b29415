/*
 * Sets up the involved entity's home screen. Three tab fragments (Home, Cases and Logout) go into
 * a ViewPagerAdapter over the shared activity_home_tabs layout, which is then handed to the
 * activity through showIn. launch starts this screen or brings it back to the front.
 */
package com.fenmefen.dcaa.ui.involved;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.ui.involved.fragments.cases.InvolvedCasesFragment;
import com.fenmefen.dcaa.ui.involved.fragments.home.InvolvedHomeFragment;
import com.fenmefen.dcaa.ui.involved.fragments.logout.InvolvedLogoutFragment;

/**
 * Home of the involved entity (type 4): Home, Cases and Logout tabs. Each tab fragment loads its
 * own data and handles session expiry and logout itself.
 */
public class InvolvedEntityActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, InvolvedEntityActivity.class);
        // With both flags, an instance already in the task comes to the front and the screens
        // above it are finished. That instance receives the intent, and no new one is created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(InvolvedHomeFragment.newInstance(), getString(R.string.title_home));
        adapter.addFragment(InvolvedCasesFragment.newInstance(), getString(R.string.title_cases));
        adapter.addFragment(InvolvedLogoutFragment.newInstance(), getString(R.string.title_logout));
        adapter.showIn(this);
    }
}
