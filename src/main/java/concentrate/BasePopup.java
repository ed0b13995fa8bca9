/*
 * Builds a popup in its constructor: initConfig and initLayoutId run first; then, if layoutId is
 * set, the layout is inflated and initView and initViews fill it. The popup is then made full
 * width and content height, focusable and closing on outside touch, and initData runs last.
 */
package concentrate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：子类设置内容布局 layoutId，内容视图建立后填充
 */
public abstract class BasePopup extends PopupWindow {

    public Context context;
    // 构造时给的 context
    public Context popupContext;
    public int layoutId;
    public View contentView;

    /**
     * The hooks run inside this constructor, before a subclass's own field initializers and
     * constructor body, so they must not depend on those fields.
     */
    public BasePopup(Context context) {
        super(context);
        this.context = popupContext = context;
        initConfig();
        initLayoutId();
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            setContentView(contentView);
            initView(contentView);
            initViews(contentView);
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
    }

    // 设置内容布局，子类覆写其一
    public void initConfig() {
    }

    public void initLayoutId() {
    }

    // 填充内容，子类覆写其一
    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void initData() {
    }
}
