package administrator.plant.rose;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面标题栏（即 {@link RopePossibly}），接受各种按钮点击回调
 */
public class TitleBar extends RopePossibly {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnClickListener(final struggle.OnButtonClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnBtnClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onBtnClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.ButtonListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.TitleClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTitleClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.OnTitleClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onTitleClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.TitleBarClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }

    public void setBtnClickListener(final struggle.ButtonClickListener l) {
        setBtnClickListener(new struggle.BtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                l.onButtonClick(id);
            }
        });
    }
}
