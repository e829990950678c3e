/*
 * Serves a list of fragments as the pages of a FragmentStatePagerAdapter, indexing straight into
 * the list. With the one-argument constructor the list stays null, getCount reports 0 and the
 * pager shows no pages.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public TabFragmentPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public TabFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }
    @Override

    public Fragment getItem(int position) {
        // Returns the same instance each time rather than creating a fragment, so the list owns
        // the fragments.
        return fragmentList.get(position);
    }
    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    // Pages are never destroyed, so the fragments stay alive while swiping
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
