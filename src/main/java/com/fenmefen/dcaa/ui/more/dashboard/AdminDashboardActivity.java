/*
 * Shows an admin dashboard of four swipeable pages (case, notification, audit and team), each a
 * fragment under a matching tab, with a back image that closes the screen. onCreate inflates the
 * layout, binds views with ButterKnife and then builds the pager. launch starts the screen from
 * any Context.
 */
package com.fenmefen.dcaa.ui.more.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.ui.more.dashboard.fragments.DashboardAuditFragment;
import com.fenmefen.dcaa.ui.more.dashboard.fragments.DashboardCaseFragment;
import com.fenmefen.dcaa.ui.more.dashboard.fragments.DashboardNotificationFragment;
import com.fenmefen.dcaa.ui.more.dashboard.fragments.DashboardTeamFragment;

public class AdminDashboardActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ViewPagerAdapter viewPagerAdapter;

    public AdminDashboardActivity() {
    }

    /**
     * Starts the screen with an explicit Intent carrying no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AdminDashboardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);
        // Binding must follow setContentView so the @BindView fields find their views. It must
        // also come before setupViewPager, which uses viewPager and tabLayout.
        ButterKnife.bind(this);
        setupViewPager();

        imgBack.setOnClickListener(v -> {
            finish();
        });
    }


    /**
     * Page order follows the addFragment calls, and tab order matches it, because
     * setupWithViewPager takes tab labels from the adapter's page titles.
     */
    private void setupViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(DashboardCaseFragment.newInstance(), getString(R.string.title_case));
        viewPagerAdapter.addFragment(DashboardNotificationFragment.newInstance(), getString(R.string.title_notification));
        viewPagerAdapter.addFragment(DashboardAuditFragment.newInstance(), getString(R.string.title_audit));
        viewPagerAdapter.addFragment(DashboardTeamFragment.newInstance(), getString(R.string.title_team));
        viewPager.setAdapter(viewPagerAdapter);
        // With four pages, the farthest any page can be from the current one is 3. A limit of 4
        // therefore keeps all four fragments alive instead of recreating them when swiped away.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }
}
