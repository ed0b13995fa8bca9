/*
 * Wheel adapter backed by a list. A position outside the list returns an empty string instead of
 * throwing.
 */
package helicopter;

import java.util.List;

public class ListWheelData<T> implements religion.WheelAdapter {

    public List<T> items;

    public ListWheelData(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size())
            return "";

        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
