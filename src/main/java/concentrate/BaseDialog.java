/*
 * Gives dialogs a fixed build order: onCreate builds the content view once and then sizes the
 * window. createContentView first lets a subclass set layoutId through any of four hooks, falls
 * back to layoutResId, inflates the layout, and then calls five fill hooks in turn. Every hook is
 * empty here, so a subclass overrides only the ones it needs.
 */
package concentrate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 对话框基类：子类设置内容布局 layoutId，内容视图建立后填充
 */
public abstract class BaseDialog extends Dialog {

    public int layoutId;
    /**
     * Stays null until a layout is inflated; a non-null value is what stops createContentView from
     * building twice.
     */
    public View contentView;
    // 所在页面（context 为页面时）
    public Activity activity;
    // 构造时给的 context，与子类所设的内容布局（layoutId 的另一名字）
    public Context hostContext;
    public int layoutResId;

    /**
     * In both constructors, activity is set only when the context is an Activity; otherwise it
     * stays null.
     */
    public BaseDialog(Context context) {
        super(context);
        hostContext = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        hostContext = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built first, then initWindow runs, which subclasses such as the bottom
        // dialog override.
        createContentView();
        initWindow();
    }

    /**
     * 建立内容视图（只建立一次）
     */
    public void createContentView() {
        if (contentView != null) {
            return;
        }
        initLayout();
        setLayoutId();
        initLayoutId();
        setupLayout();
        // layoutId wins when both are set; for example, layoutId 0 with layoutResId set means the
        // layoutResId layout is used.
        if (layoutId == 0) {
            layoutId = layoutResId;
        }
        // With no layout at all, the method returns, contentView stays null, and a later call will
        // try again.
        if (layoutId == 0) {
            return;
        }
        // Inflated with a null parent, so the root view's layout_ attributes are not applied from
        // a parent.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        setContentView(contentView);
        initView(contentView);
        initViews(contentView);
        onViewCreated(contentView);
        bindView(contentView);
        bindData();
    }

    /**
     * Another name for createContentView, so calling it after the view exists does nothing.
     */
    public void initContentView() {
        createContentView();
    }

    // 宽度铺满
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // 设置内容布局，子类覆写其一
    public void initLayout() {
    }

    public void setLayoutId() {
    }

    public void initLayoutId() {
    }

    public void setupLayout() {
    }

    // 填充内容，子类覆写其一
    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void bindView(View view) {
    }

    public void bindData() {
    }
}
