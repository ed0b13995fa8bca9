package join;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * 对话框基类（同 {@link PrimaryPan}）：子类设置内容布局 layoutId，视图建立后填充内容；
 * 按钮点击回调 OnActionListener
 */
public abstract class BaseDialog extends PrimaryPan {

    public static BaseDialog currentDialog;

    // 由父类构造时的 hula() 设置，不能有初值
    public int layoutId;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public struggle.OnActionListener actionListener;

    public BaseDialog(Context context) {
        super(context);
    }

    public static BaseDialog current() {
        return currentDialog;
    }

    @Override
    public void hula() {
        cancelable = true;
        canceledOnTouchOutside = true;
        initLayout();
        initConfig();
        initStyle();
    }

    @Override
    public void ventrodorsal(View view) {
        initView(view);
        onViewCreated(view);
        onBindView(view);
        initViews(view);
        bindView(view);
    }

    @Override
    public void show() {
        helix = layoutId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        currentDialog = this;
        super.show();
    }

    @Override
    public void dismiss() {
        if (currentDialog == this) {
            currentDialog = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.onAction(v.getId());
        }
        dismiss();
    }

    // 设置内容布局与样式，子类覆写其一
    public void initLayout() {
    }

    public void initConfig() {
    }

    public void initStyle() {
    }

    // 填充内容，子类覆写其一
    public void initView(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void onBindView(View view) {
    }

    public void initViews(View view) {
    }

    public void bindView(View view) {
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        padding = new Rect(left, top, right, bottom);
    }

    public void setPositiveButton(String text, boolean show) {
        positiveText = text;
    }

    public void setNegativeButton(String text, boolean show) {
        negativeText = text;
    }

    public void setOnActionListener(struggle.OnActionListener listener) {
        this.actionListener = listener;
    }
}
