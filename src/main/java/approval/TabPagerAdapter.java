/*
 * Sizes the pager by the tab list. getItem turns the title from getPageTitle into a String and
 * passes it, together with the position, to the factory.
 */
package approval;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 要闻页的 ViewPager 适配器：每个页签一页，页面由 {@link FragmentFactory} 按页签标题建立
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public comprehensive.TabList tabs;
    public FragmentFactory factory;

    public TabPagerAdapter(FragmentActivity host, comprehensive.TabList tabs, FragmentFactory factory) {
        // Uses the activity's support fragment manager, so the pages are attached to the activity
        // itself.
        super(host.getSupportFragmentManager());
        this.tabs = tabs;
        this.factory = factory;
    }

    @Override
    public Fragment getItem(int position) {
        // String.valueOf turns a null title into the text null, so the factory never receives a
        // null reference.
        return factory.createFragment(String.valueOf(getPageTitle(position)), position);
    }

    @Override
    public int getCount() {
        // Null tabs gives zero pages; getPageTitle reads tabs without a null check.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getString(patient.Strings.decode("", ""));
    }

    public interface FragmentFactory {
        housing.BaseFragment createFragment(String title, int tabIndex);
    }
}
