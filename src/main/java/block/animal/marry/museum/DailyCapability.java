package block.animal.marry.museum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 真实账户状态栏：状态说明与操作按钮，按钮点击回调其 id
 */
public class DailyCapability extends LinearLayout implements View.OnClickListener {

    public int status = 0;
    public TextView statusText;
    public TextView actionButton;
    public struggle.BtnClickListener listener;

    public DailyCapability(Context context) {
        super(context);
        init(context);
    }

    public DailyCapability(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        statusText = new TextView(context);
        addView(statusText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionButton = new TextView(context);
        actionButton.setId(View.generateViewId());
        actionButton.setOnClickListener(this);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 账户状态与说明文字
     */
    public void setAccountStatus(int status, String text) {
        this.status = status;
        statusText.setText(text);
        actionButton.setVisibility(status == 0 ? VISIBLE : GONE);
    }

    public void setBtnClick(struggle.BtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onBtnClick(v.getId());
        }
    }
}
