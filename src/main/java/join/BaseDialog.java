/*
 * Builds on the PrimaryPan dialog so that subclasses pick a layout during construction and fill it
 * through named hooks once the view exists. Setup runs in hula() as initLayout, then initConfig,
 * then initStyle. On each show, layoutId is copied to helix, PrimaryPan rebuilds the views and
 * calls back ventrodorsal. That method adds a hidden title line above the content and runs five
 * fill-in hooks. Button and close clicks send the clicked view's id to actionListener and then
 * dismiss; dismiss also clears the static current dialog and notifies doneListener.
 */
package join;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * 对话框基类（同 {@link PrimaryPan}）：子类设置内容布局 layoutId，视图建立后填充内容；
 * 按钮点击回调 OnActionListener
 */
public abstract class BaseDialog extends PrimaryPan {

    /**
     * The dialog last shown through this class, kept apart from PrimaryPan.current. It is cleared
     * on dismiss only while it still points at this dialog.
     */
    public static BaseDialog currentDialog;

    // 由父类构造时的 hula() 设置，不能有初值
    public int layoutId;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public struggle.OnActionListener actionListener;
    public Context context;
    public FragmentActivity activity;
    // 对话框左右边距，显示后按屏宽设定窗口宽度
    public int[] margins;
    // 按钮点击回调（子类按需使用）
    public struggle.ButtonClickListener clickListener;
    public struggle.DialogListener listener;
    // 根布局、标题栏与按钮栏，视图建立时设置
    public ViewGroup rootLayout;
    public View headerView;
    public View footerView;
    public String titleText;
    // 默认内容（按钮栏）与自定义布局，自定义布局中的关闭按钮；dismissible 为可关闭
    public View contentLayout;
    public View customLayout;
    public View closeButton;
    public boolean dismissible;

    public BaseDialog(Context context) {
        super(context);
    }

    public static BaseDialog current() {
        return currentDialog;
    }

    @Override
    public void hula() {
        // Both fields take the activity that the PrimaryPan constructor stored before calling
        // hula(), so the hooks below can use them.
        context = imprudent;
        activity = imprudent;
        cancelable = true;
        canceledOnTouchOutside = true;
        dismissible = true;
        // The layout hook runs first so that initConfig and initStyle can read or change layoutId.
        initLayout();
        initConfig();
        initStyle();
    }

    @Override
    public void ventrodorsal(View view) {
        // The inflated content sits directly inside the root LinearLayout that buildView creates,
        // so its parent is that root.
        rootLayout = (ViewGroup) view.getParent();
        TextView header = new TextView(getContext());
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 30, 0, 0);
        header.setVisibility(View.GONE);
        // Index 0 places the title line above both the content and the button bar.
        rootLayout.addView(header, 0);
        headerView = header;
        // Both names point to the button bar, which buildView creates before it calls this method.
        footerView = shamoy;
        contentLayout = shamoy;
        customLayout = view;
        closeButton = view.findViewById(hyh.ph.bn.R.id.close_btn);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        // The hooks run in this fixed order, and a subclass usually overrides only one of them.
        initView(view);
        onViewCreated(view);
        onBindView(view);
        initViews(view);
        bindView(view);
        // 有标题时显示标题栏
        if (!TextUtils.isEmpty(titleText)) {
            header.setText(titleText);
            header.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Copied on every show because buildView reads helix and rebuilds the views each time.
        helix = layoutId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        currentDialog = this;
        super.show();
        // margins hold left, top, right and bottom, but only left and right narrow the window.
        // Example: a 1080 px screen with margins of 40 and 40 gives a width of 1000 px.
        // isShowing() is false when PrimaryPan skipped showing for a finishing page.
        if (margins != null && isShowing()) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels - margins[0] - margins[2];
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Another dialog may have become current in the meantime; clearing only this dialog's own
        // entry leaves that one in place.
        if (currentDialog == this) {
            currentDialog = null;
        }
        super.dismiss();
        // Called after the window is dismissed, so the listener sees a closed dialog.
        if (doneListener != null) {
            doneListener.onDone(this);
        }
    }

    // 关闭时回调
    public administrator.justice.OnDoneListener doneListener;

    public void setOnDoneListener(administrator.justice.OnDoneListener listener) {
        this.doneListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Replaces PrimaryPan's click handling. The id (cancel, ok or close button) goes to
        // actionListener instead of toluate, and the dialog then closes.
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

    public void setMargins(int left, int top, int right, int bottom) {
        // Stored until the next show; see the width calculation there.
        margins = new int[]{left, top, right, bottom};
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Sets PrimaryPan's padding, which is applied to the root layout when the views are next
        // built.
        padding = new Rect(left, top, right, bottom);
    }

    public void setPositiveButton(String text, boolean show) {
        // Applied when buildView next creates the buttons, so a call made after show takes effect
        // on the following show.
        positiveText = text;
    }

    public void setNegativeButton(String text, boolean show) {
        negativeText = text;
    }

    public void setOnActionListener(struggle.OnActionListener listener) {
        this.actionListener = listener;
    }
}
