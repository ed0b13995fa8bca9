/*
 * Lets callers listen through the one-method PrimaryPan instead of ValueChangeListener. The extra
 * overload wraps the given listener, so each reported value change calls its ventrodorsal with the
 * same string.
 */
package administrator.data.ill;

import android.content.Context;
import android.util.AttributeSet;

/** 带进度文字的拖动条（{@link SeekBarProgressView}），在平仓表单所用的名字下。 */
public class PoseDress extends SeekBarProgressView {

    public PoseDress(Context context) {
        super(context);
    }

    public PoseDress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(final PrimaryPan listener) {
        setOnValueChangedListener(new ValueChangeListener() {
            @Override
            public void onValueChanged(String value) {
                listener.ventrodorsal(value);
            }
        });
    }

    /** 数值变化回调 */
    public interface PrimaryPan {
        void ventrodorsal(String value);
    }
}
