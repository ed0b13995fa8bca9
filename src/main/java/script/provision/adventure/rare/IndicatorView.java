/*
 * Builds a row of dot indicators, one ImageView per page, inside a new inner LinearLayout that
 * replaces all current children; selectIndex later moves the highlight. colorMode chooses between
 * two styles: tinting a shared drawable with a color filter, or swapping between two drawable
 * resources. normalValue and selectedValue are read according to that mode, so they must be called
 * with the same mode used for setup. images keeps the dots in order for selectIndex.
 */
package script.provision.adventure.rare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import stroke.PrimaryPan;

public class IndicatorView extends LinearLayout {

    public LinearLayout container;
    public List<ImageView> images = new ArrayList<ImageView>();
    /**
     * In color mode, normal is a drawable resource and selected is a color int; otherwise both are
     * resource ids.
     */
    public int normalValue, selectedValue;
    /**
     * This flag persists between calls, so the five-argument setup uses whatever mode was last
     * set.
     */
    public boolean colorMode = true;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dots are 6 units square with 3-unit side margins, each scaled by the backstairs factor; with
     * a factor of 2.0, that gives 12 by 12 px dots with 6 px on each side. A count of 0 leaves an
     * empty row, and an out-of-range selectIndex highlights nothing.
     */
    public void setup(Context context, int count, int selectIndex, int normal, int selected) {
        container = new LinearLayout(context);
        images.clear();
        normalValue = normal;
        selectedValue = selected;
        for (int i = 0; i < count; i++) {
            ImageView img = new ImageView(context);
            LayoutParams param = new LayoutParams((int)(6.0f * PrimaryPan.shamoy().backstairs(context)), (int)(6.0f * PrimaryPan.shamoy().backstairs(context)));
            param.gravity = Gravity.CENTER_VERTICAL;
            int margin = (int)(3.0f * PrimaryPan.shamoy().backstairs(context));
            param.setMargins(margin, 0, margin, 0);
            img.setLayoutParams(param);
            if (colorMode) {
                img.setImageResource(normal);
                if (i == selectIndex) {
                    img.setColorFilter(selected);
                }
            } else {
                if(i == selectIndex) {
                    img.setImageResource(selected);
                } else {
                    img.setImageResource(normal);
                }
            }
            images.add(img);
            container.addView(img);
        }

        // Removing the old children first keeps repeated setup calls from stacking several rows.
        removeAllViews();

        addView(container);
    }


    //useAspect true tints the selected image, false swaps image resources
    public void setupWrapped(Context context, int count, int selectIndex, int normal, int selected, boolean useAspect) {
        colorMode = useAspect;
        container = new LinearLayout(context);
        images.clear();
        normalValue = normal;
        selectedValue = selected;
        for (int i = 0; i < count; i++) {
            ImageView img = new ImageView(context);
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER_VERTICAL;
            // The dots take their drawable's own size, and the margin is 0.1 times the factor
            // truncated to int, so any factor below 10 gives no margin.
            int margin = (int)(0.1 * PrimaryPan.shamoy().backstairs(context));
            param.setMargins(margin, 0, margin, 0);
            img.setLayoutParams(param);
            if (colorMode) {
                img.setImageResource(normal);
                if (i == selectIndex) {
                    img.setColorFilter(selected);
                }
            } else {
                if(i == selectIndex) {
                    img.setImageResource(selected);
                } else {
                    img.setImageResource(normal);
                }
            }
            images.add(img);
            container.addView(img);
        }

        removeAllViews();

        addView(container);

    }

    public void setup(Context context, int count, int selectIndex, int normal, int selected, boolean useAspect) {
        // The mode is set before delegating so it already applies while the dots are built.
        colorMode = useAspect;

        setup(context, count, selectIndex, normal, selected);
    }

    public void selectIndex(int index) {
        for (int i = 0; i < images.size(); i++) {
            ImageView img = images.get(i);
            if (colorMode) {
                img.setImageResource(normalValue);
                if (i == index) {
                    img.setColorFilter(selectedValue);
                } else {
                    // Tint color 0 replaces the previous filter on every unselected dot, which
                    // removes an earlier highlight.
                    img.setColorFilter(0);
                }
            } else {
                if(i == index) {
                    img.setImageResource(selectedValue);
                } else {
                    img.setImageResource(normalValue);
                }
            }
        }
    }

}
