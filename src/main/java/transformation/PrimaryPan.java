/*
 * Adapts ChartMenuPopup to an ItemList and a car.JetSelf listener. Items are converted with
 * ChartList.from both at construction and in shammy. Each picked item is rewrapped as a
 * medical.JetSelf sharing its values before reaching listener.ventrodorsal with its position.
 * munich, hulda and interrogator only forward to isShowing, dismiss and show.
 */
package transformation;

import android.app.Activity;
import android.view.View;

/** 图表页右上角的设置菜单（即 {@link ChartMenuPopup}）在行情图表页所用的名字下 */
public class PrimaryPan extends ChartMenuPopup {

    public PrimaryPan(Activity context, View targetView, int bgRes, String selectedTitle, comprehensive.ItemList items,
                      final car.JetSelf listener) {
        super(context, targetView, bgRes, selectedTitle, comprehensive.ChartList.from(items), new car.OnPopupItemClickListener() {
            @Override
            public void onItemClick(int position, medical.PropertyBag item) {
                medical.JetSelf entry = new medical.JetSelf();
                entry.values = item.values;
                // listener is called without a check, so it must be non-null by the first pick.
                listener.ventrodorsal(position, entry);
            }
        });
    }

    public boolean munich() {
        return isShowing();
    }

    public void hulda() {
        dismiss();
    }

    public void shammy(comprehensive.ItemList items) {
        setChartData(comprehensive.ChartList.from(items));
    }

    public void interrogator() {
        show();
    }
}
