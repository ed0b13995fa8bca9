/*
 * Shows a TradeResultDialog for a medical.JetSelf result. order points a new DataObject's values
 * at the result's values, and each button click reaches listener.ventrodorsal with the button id.
 */
package tragedy;

import android.content.Context;

/** 下单结果的提示框（{@link TradeResultDialog}，下单页所用之名）：按钮点击交给回调其 id。 */
public class NuclearGreatest extends TradeResultDialog {

    public NuclearGreatest(Context context, medical.JetSelf result, final struggle.PrimaryPan listener) {
        super(context, order(result), new struggle.ButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                listener.ventrodorsal(id);
            }
        });
    }

    /**
     * Static because it runs inside the super(...) argument list, where no instance method may yet
     * be called. A null result throws here.
     */
    public static medical.DataObject order(medical.JetSelf result) {
        medical.DataObject order = new medical.DataObject();
        order.values = result.values;
        return order;
    }
}
