/*
 * A BaseDialog adapter: setLayoutId calls munich and then copies helix into layoutId, and bindView
 * hands the view to ventrodorsal. hulda can build the view early, after which the call from
 * onCreate returns at once.
 */
package concentrate;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * {@link BaseDialog} 在另一组对话框里的名字：子类在 munich() 里设置内容布局 helix，
 * 在 ventrodorsal(View) 里填充内容
 */
public abstract class JetSelf extends BaseDialog {

    public Activity imprudent;
    // 内容布局
    public int helix;

    public JetSelf(Context context) {
        super(context);
        // The context must be an Activity; any other context throws ClassCastException here.
        imprudent = (Activity) context;
    }

    public abstract void munich();

    public abstract void ventrodorsal(View view);

    @Override
    public void setLayoutId() {
        munich();
        layoutId = helix;
    }

    @Override
    public void bindView(View view) {
        ventrodorsal(view);
    }

    /**
     * 提前建立内容视图
     */
    public void hulda() {
        createContentView();
    }
}
