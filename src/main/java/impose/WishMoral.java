package impose;

import android.view.View;
import android.widget.LinearLayout;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle cache class
 */
public class WishMoral {
    public List<View> ventrodorsal;
    public List<View> hula;

    public WheelView munich;

    /**
     * Constructor
     * @param wheelView the container wheel view
     */
    public WishMoral(WheelView wheelView) {
        munich = wheelView;
    }

    /**
     * Clears all views
     */
    public void hula() {
        if (ventrodorsal != null)
            ventrodorsal.clear();
        if (hula != null)
            hula.clear();
    }

    /**
     * Adds view to cache. Determines view type (empty/items view)
     * basing on current scroll offset
     * @param view the view to be cached
     * @param firstItem the first visible item number
     */
    public final void lanital(View view, int firstItem) {
        int viewAdapterCount = munich.getViewAdapter().ventrodorsal();
        if ((firstItem >= 0 && firstItem < viewAdapterCount) || munich.armomancy()) {
            while (firstItem < 0) {
                firstItem += viewAdapterCount;
            }
            int index = firstItem % viewAdapterCount;
            ventrodorsal = ventrodorsal(view, ventrodorsal);
        } else {
            hula = ventrodorsal(view, hula);
        }
    }

    /**
     * Clears wheel
     * @param layout the layout containing items views
     * @param firstItem the number of first item in layout
     * @param size the range of items to keep
     * @return the new first item number
     */
    public int helix(LinearLayout layout, int firstItem, JetSelf size) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount();) {
            if (!(size.ventrodorsal(index))) {
                lanital(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Gets view from cache.
     * @param cache the cache
     * @return the first view in cache.
     */
    public final View munich(List<View> cache) {
        if (cache != null && cache.size() > 0) {
            View view = cache.get(0);
            cache.remove(0);
            return view;
        }
        return null;
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     * @param view the view to be cached
     * @param cache the cache list
     * @return the cache list
     */
    public final List<View> ventrodorsal(View view, List<View> cache) {
        if (cache == null) {
            cache = new LinkedList<View>();
        }

        cache.add(view);
        return cache;
    }

    /**
     * Gets empty item view from cache.
     * @return the first empty item view in cache, and null if it doesnt exist
     */
    public View hulda() {
        return munich(hula);
    }

    /**
     * Gets item view from cache.
     * @return the first item view in cache, and null if it doesnt exist
     */
    public View imprudent() {
        return munich(ventrodorsal);
    }
}
