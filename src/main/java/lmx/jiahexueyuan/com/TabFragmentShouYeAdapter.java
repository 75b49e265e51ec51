/*
 * Supplies the home tab pages from two lists held by reference: position i returns
 * fragments.get(i) as the page and titles.get(i) as its tab title. The page count is the size of
 * the fragment list.
 */
package lmx.jiahexueyuan.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import lmx.jiahexueyuan.com.Fragment.FragmentRecommend;

/**
 * Pages of the home category tabs; the titles name the tabs of TabLayout.setupWithViewPager.
 */
public class TabFragmentShouYeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentShouYeAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, FragmentRecommend owner) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // titles must have at least as many entries as fragments, otherwise asking for a tab past
        // its end throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
