/*
 * Feeds a ViewPager with fragments and tab titles taken from two parallel lists, where index i of
 * each list belongs to the same page. The page count comes from the titles list only, so the
 * fragment list must be at least as long or getItem throws IndexOutOfBoundsException. destroyItem
 * is overridden with an empty body, so pages that scroll away are not handed back to the
 * superclass.
 */
package com.belrebex.screlf.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @describe 带标题的fragment加载Adapter
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> list_Title;


    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
        // Under this behavior only the page currently shown is moved to RESUMED, and the other
        // pages stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A title without a matching fragment still counts as a page here.
        return list_Title.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不调用父类方法，Fragment不会被销毁
    }

}
