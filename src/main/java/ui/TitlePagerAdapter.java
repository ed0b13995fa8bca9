/*
 * Pager adapter that reads each page's title from an object in a DataArray and asks a PageFactory
 * to build the fragment for that title and position; the page count follows the array size.
 */
package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TitlePagerAdapter extends FragmentPagerAdapter {
    public comprehensive.DataArray pages;
    public PageFactory factory;

    // 工厂接口
    public interface PageFactory {
        housing.BaseFragment create(String title, int position);
    }

    public TitlePagerAdapter(FragmentManager fm, comprehensive.DataArray pages, PageFactory factory) {
        super(fm);
        this.pages = pages;
        this.factory = factory;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions give an empty title rather than an exception.
        if (position < 0 || position >= pages.size()) {
            return "";
        }
        return pages.getObject(position).getString(cipher.StringCipher.decode("", ""));
    }

    @Override
    public housing.BaseFragment getItem(int position) {
        // Uses the same decoded key as getPageTitle, so each fragment gets the title shown on its
        // tab.
        String title = pages.getObject(position).getString(cipher.StringCipher.decode("", ""));
        return factory.create(title, position);
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return pages == null ? 0 : pages.size();
    }
}
