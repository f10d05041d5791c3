/*
 * Hosts the communication screen: a tab bar over a pager with inbox, sent, weekly plan and draft
 * pages, plus a button that opens the compose screen. Every tab title except drafts starts without
 * text, because its label is unknown when the pager is built. A child page later calls
 * setDynamicMails with labels from the server, which fills the titles and the compose label. The
 * order in which pages are added to the adapter fixes the tab indices used there.
 */
package net.branoren.takyon360.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ui.ComposeNewMailActivity;

public class CommunicateFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private String composeLabel;
    private String inboxLabel;
    /**
     * The only label with a fixed value; the others stay null until setDynamicMails runs.
     */
    private String draftLabel = "Drafts";
    private String sentItemsLabel;
    private String WeeklyPlanLabel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_communicate, container, false);
        ButterKnife.bind(this, v);
        setupViewPager(viewPager);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // composeLabel stays null until a child page has reported its labels, so an early
                // tap passes no title.
                Intent intent = new Intent(getContext(), ComposeNewMailActivity.class);
                intent.putExtra("TYPE", "NEW");
                intent.putExtra("TITLE", composeLabel);
                startActivity(intent);
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CommunicateInboxFragment(), inboxLabel);
        adapter.addFragment(new CommunicateSentBoxFragment(), sentItemsLabel);
        adapter.addFragment(new CommunicateWPBoxFragment(), WeeklyPlanLabel);
        adapter.addFragment(new CommunicateDraftFragment(), draftLabel);
        viewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so the neighbouring pages are still created ahead
        // of time.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Stores the labels and writes them to tabs 0 to 3, matching the order in setupViewPager. It
     * needs the tab layout bound and all four tabs present.
     */
    public void setDynamicMails(String composedLable, String inboxLabel, String sentBoxLabel, String wpLabel) {
        this.composeLabel = composedLable;
        this.inboxLabel = inboxLabel;
        this.sentItemsLabel = sentBoxLabel;
        this.WeeklyPlanLabel = wpLabel;
        tabLayout.getTabAt(0).setText(inboxLabel);
        tabLayout.getTabAt(1).setText(sentBoxLabel);
        tabLayout.getTabAt(2).setText(wpLabel);
        tabLayout.getTabAt(3).setText(draftLabel);
    }


    /**
     * Keeps pages and titles in two parallel lists indexed by position, so each addFragment call
     * adds to both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Swaps in a new title list and asks the pager to refresh its titles. The list needs one
         * entry per page, or getPageTitle goes out of bounds.
         */
        public void updateTitle(List<String> mFragmentTitleList) {
            this.mFragmentTitleList = mFragmentTitleList;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
