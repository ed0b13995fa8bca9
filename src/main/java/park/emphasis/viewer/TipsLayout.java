package park.emphasis.viewer;

import android.content.Context;
import android.util.AttributeSet;

/** The web pages' "account locked" tips; it is {@link AccountLockingView}, told which tip was pressed. */
public class TipsLayout extends AccountLockingView {

    /** Told which tip was pressed; callers override either name. */
    public interface OnTipClickListener {
        default void onTipClick(int id) {
            onClick(id);
        }

        default void onClick(int id) {
        }
    }

    public TipsLayout(Context context) {
        super(context);
    }

    public TipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBtnClickListener(final OnTipClickListener listener) {
        super.setBtnClickListener(new AccountLockingView.OnTipClickListener() {
            @Override
            public void onClick(int id) {
                if (listener != null) {
                    listener.onTipClick(id);
                }
            }
        });
    }
}
