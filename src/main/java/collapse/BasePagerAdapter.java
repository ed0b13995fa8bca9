/*
 * Subclasses must add the page View to the container in instantiateItem and return that same View.
 * Pages are matched by identity, and destroyItem removes only View objects.
 */
package collapse;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 页面为 View 的 ViewPager 适配器：instantiateItem 返回的页面即加入容器的 View
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
