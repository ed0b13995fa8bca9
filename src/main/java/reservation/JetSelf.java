/*
 * A QuoteFloatDialog subclass whose listener interface routes onItemSelected to ventrodorsal, so
 * callers implement only ventrodorsal.
 */
package reservation;

import android.app.Activity;

/** 悬浮窗品种数量选择框 {@link QuoteFloatDialog} 在设置页里的名字 */
public class JetSelf extends QuoteFloatDialog {

    public JetSelf(Activity activity, String selectedValue, NuclearGreatest listener) {
        super(activity, selectedValue, listener);
    }

    // 选中一项:位置与数量
    public interface NuclearGreatest extends OnItemSelectedListener {
        void ventrodorsal(int keyCode, String key);

        @Override
        default void onItemSelected(int position, String s) {
            // The position and the text are passed through unchanged.
            ventrodorsal(position, s);
        }
    }
}
