/*
 * Declares what a picker host must provide: its view, item count, text size and colour, animation,
 * selection by index or offset, reset, and title.
 */
package face;

import android.view.View;
import android.view.animation.Animation;

public interface PickerHost {
    View getView();

    int getCount();

    void setTextSize(int textSize);

    void setColor(int color);

    void startAnimation(Animation animation);

    void setSelectedIndex(int index);

    void reset();

    void setItemSelected( int indexOffset, boolean smoothScroll);

    void setTitle(String titleText);

}
