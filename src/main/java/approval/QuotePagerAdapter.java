/*
 * Takes the page count from the size of the channels list. Each position's item string under one
 * key serves both as the page title and as the key passed to the provider. FragmentFactory lets a
 * caller implement create instead of getPage, and its default getPage simply forwards to create.
 */
package approval;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 行情频道 ViewPager 适配器（同 {@link PrimaryPan}）：每页的 fragment 由 {@link PageProvider} 按频道 key 提供
 */
public class QuotePagerAdapter extends FragmentPagerAdapter {

    public comprehensive.JsonList channels;

    public PageProvider provider;

    public QuotePagerAdapter(FragmentManager manager, comprehensive.JsonList channels, PageProvider provider) {
        super(manager);
        this.channels = channels;
        this.provider = provider;
    }

    @Override
    public Fragment getItem(int position) {
        // This reads the same string that getPageTitle returns, so a page's provider key equals
        // its title.
        return provider.getPage(channels.getItem(position).getString(patient.Strings.decode("", "")), position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem and getPageTitle index channels without a null
        // check.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.getItem(position).getString(patient.Strings.decode("", ""));
    }

    public interface PageProvider {
        housing.BaseFragment getPage(String key, int position);
    }

    /**
     * 同 {@link PageProvider}，按频道 key 建页面
     */
    public interface FragmentFactory extends PageProvider {
        housing.BaseFragment create(String key, int position);

        @Override
        default housing.BaseFragment getPage(String key, int position) {
            return create(key, position);
        }
    }
}
