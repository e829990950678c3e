/*
 * Serves a fixed list of SchoolListBaseFragment pages to a ViewPager and tracks the current page,
 * so that nearby pages can be rendered before they come into view. initPosition sets the starting
 * page before the pager asks for items. getItem then gives the pages next to that position their
 * own render method as observer, and updatePosition renders the page two steps ahead on each page
 * change.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvavex.smallpushpin.schooltimetable.SchoolListBaseFragment;

import java.util.ArrayList;

public class SchoolListFmAdapter extends FragmentPagerAdapter {


    private ArrayList<SchoolListBaseFragment> mFragments;
    private int currentPosition;

    public SchoolListFmAdapter(FragmentManager fm, ArrayList<SchoolListBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        SchoolListBaseFragment schoolListBaseFragment = mFragments.get(position);
        // For example, with currentPosition 3, only positions 2 and 4 get an observer.
        if(position == currentPosition-1 || position == currentPosition+1) {
            schoolListBaseFragment.setObserver(schoolListBaseFragment::render);
        }
        return schoolListBaseFragment ;
    }

    public void initPosition(int position) {
        currentPosition = position;
    }

    public SchoolListBaseFragment getCurrenteFragment() {
        return mFragments.get(currentPosition);
    }

    public void updatePosition(int position) {
        // renders the page two steps from the old position in the direction of movement
        int toRender=-1;
        // For example, moving from 3 to 2 renders page 1, and moving from 3 to 4 with six pages
        // renders page 5. Moving back from 1, or forward from size minus 2, renders nothing
        // because the target would fall outside the list.
        if(currentPosition>position) {
            if(currentPosition>1)
                toRender=currentPosition-2;

        } else if(currentPosition<position) {
            if(currentPosition<mFragments.size()-2)
                toRender=currentPosition+2;

        }
        Log.e("TAG","position updatePosition:" + "old" +currentPosition+" new"+position+" upa:"+toRender);
        // The old position must still be in currentPosition while the target is chosen, so it is
        // replaced only after that.
        currentPosition = position;
        if(toRender!=-1) {
            mFragments.get(toRender).render();
        }

    }


    /**
     * Takes the pages out of the pager and out of the fragment manager and empties the list, so
     * that pages built anew take their place.
     */
    public static void removePages(ViewPager pager, FragmentManager fm, ArrayList<SchoolListBaseFragment> pages) {
        pager.setAdapter(null);
        FragmentTransaction transaction = fm.beginTransaction();
        for (SchoolListBaseFragment old : pages) {
            transaction.remove(old);
        }
        // Running the removal at once means the old fragments are gone from the manager before the
        // list is cleared and new pages are added.
        transaction.commitNowAllowingStateLoss();
        pages.clear();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


}
