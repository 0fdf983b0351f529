/*
 * The constructor registers this object as the tab listener, the pager's adapter and its page
 * listener. addTab appends a TabInfo and a tab in step, keeping list position equal to tab index,
 * which both listeners and getItem rely on.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Connects a ViewPager with a TabHost. Each tab gets an empty placeholder view as its content,
 * while the pages show the fragments; selecting a tab switches the page and selecting a page
 * switches the tab.
 */
public class TabPagerAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the fragment class and arguments that getItem uses to build one page.
     */
    static final class TabInfo {
        private final Class<?> fragmentClass;
        private final Bundle args;
        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context context;
        public DummyTabFactory(Context context) {
            this.context = context;
        }
        @Override
        public View createTabContent(String tag) {
            View view = new View(context);
            // Zero minimum size keeps the placeholder from taking space in the tab content area.
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    private final ArrayList<TabInfo> tabInfos = new ArrayList<>();

    public TabPagerAdapter(FragmentActivity activity, TabHost tabHost, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    public void addTab(TabHost.TabSpec spec, Class<?> fragmentClass, Bundle args) {
        spec.setContent(new DummyTabFactory(context));
        String tag = spec.getTag();
        TabInfo tabInfo = new TabInfo(tag, fragmentClass, args);
        tabInfos.add(tabInfo);
        tabHost.addTab(spec);
        // Tells the pager the count grew so it can show the new page.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabInfos.get(position);
        // A new fragment is built from the class name and stored arguments; FragmentPagerAdapter
        // calls this only when the FragmentManager holds no fragment for the position.
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TabWidget widget = tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // Descendant focus is blocked while the tab switches, so selecting a tab from a swipe does
        // not pull focus into the tab row; the earlier setting is restored afterwards.
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabChanged(String tabId) {
        // Falls back to page 0 without a TabHost; tab and page positions match because addTab
        // keeps them in step.
        int position = tabHost != null ? tabHost.getCurrentTab() : 0;
        if(viewPager != null)
            viewPager.setCurrentItem(position);
    }

}
