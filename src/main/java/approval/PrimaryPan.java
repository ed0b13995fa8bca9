/*
 * Takes the page count, titles and keys from the tabs object, and getItem asks the provider for
 * the fragment matching each tab's key. getPageTitle and tabKey perform the same lookup on the
 * same entry, so a tab's title and its key are the same string.
 */
package approval;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 分类页 ViewPager 适配器：每页的 fragment 由 {@link JetSelf} 按分类 key 提供
 */
public class PrimaryPan extends FragmentPagerAdapter {

    public comprehensive.JetSelf tabs;

    public JetSelf provider;

    public PrimaryPan(FragmentManager manager, comprehensive.JetSelf tabs, JetSelf provider) {
        super(manager);
        this.tabs = tabs;
        this.provider = provider;
    }

    @Override
    public Fragment getItem(int position) {
        return provider.ventrodorsal(tabKey(position), position);
    }

    @Override
    public int getCount() {
        // Null tabs gives zero pages. The other methods use tabs without a null check, so they
        // rely on the pager only asking for positions below this count.
        return tabs == null ? 0 : tabs.lanital();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.shammy(position).get(patient.JetSelf.ventrodorsal("", ""));
    }

    // 分类 key
    public String tabKey(int position) {
        return tabs.shammy(position).get(patient.JetSelf.ventrodorsal("", ""));
    }

    public interface JetSelf {
        housing.BaseFragment ventrodorsal(String key, int position);
    }
}
