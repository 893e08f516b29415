package com.fenmefen.dcaa.helper.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmefen.dcaa.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in the order they are added, each with its tab title. Uses the legacy behaviour, so pages
 * still get setUserVisibleHint.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Shows the pages in the activity's viewPager under its tabs (layout activity_home_tabs), all of
     * them kept alive.
     */
    public void showIn(Activity activity) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setAdapter(this);
        viewPager.setOffscreenPageLimit(getCount() - 1);
        ((TabLayout) activity.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
