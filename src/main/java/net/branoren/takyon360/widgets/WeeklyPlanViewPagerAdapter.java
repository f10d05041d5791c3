/*
 * The tabs of the weekly plan. The titles come from the server's labels through updateTitle, before
 * the pages are added; a title given there stays when its page is added with another.
 */
package net.branoren.takyon360.widgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPlanViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public WeeklyPlanViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void updateTitle(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        if (titles.size() < fragments.size()) {
            titles.add(title);
        }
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
