/*
 * Account status bar that adds a setter taking a BtnClickListener.
 */
package block.animal.marry.museum;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 真实账户状态栏：即 {@link AccountStatusView}，按钮监听可用 {@link struggle.BtnClickListener}
 */
public class DailyCapability extends AccountStatusView {

    public DailyCapability(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnClick(struggle.BtnClickListener listener) {
        // The cast selects the inherited ActionListener overload, and its callback forwards to
        // onBtnClick.
        setBtnClick((struggle.ActionListener) listener::onBtnClick);
    }
}
