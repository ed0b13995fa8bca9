/*
 * Renames ProductInfoPanel methods for the info tab. setNightMode calls setDarkMode, and each
 * bindInfoSubN fills the layout it receives through one fill method, from bindInfoSub1 with
 * fillDetail to bindInfoSub7 with fillDuration. Nothing is kept here, so binding a section again
 * calls its fill method again on whatever layout is passed.
 */
package quickly;

import android.content.Context;
import android.widget.LinearLayout;

/** {@link ProductInfoPanel} under the names the product info tab binds its seven sections by. */
public class ProductInfoBinder extends ProductInfoPanel {

    public ProductInfoBinder(Context context, int itemId, int mode) {
        super(context, itemId, mode);
    }

    public void setNightMode(boolean night) {
        setDarkMode(night);
    }

    public void bindInfoSub1(LinearLayout layout) {
        fillDetail(layout);
    }

    public void bindInfoSub2(LinearLayout layout) {
        fillProduct(layout);
    }

    public void bindInfoSub3(LinearLayout layout) {
        fillRatios(layout);
    }

    public void bindInfoSub4(LinearLayout layout) {
        fillStats(layout);
    }

    public void bindInfoSub5(LinearLayout layout) {
        fillMisc(layout);
    }

    public void bindInfoSub6(LinearLayout layout) {
        fillSchedule(layout);
    }

    public void bindInfoSub7(LinearLayout layout) {
        fillDuration(layout);
    }
}
