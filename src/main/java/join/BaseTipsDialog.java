/*
 * Lets subclasses choose a layout through setupLayout and layoutRes, and read the title line and
 * button bar as topView and bottomView.
 */
package join;

import android.content.Context;
import android.view.View;

/**
 * 提示对话框（即 {@link BaseDialog}）在一些子类所用的名字下：子类在 setupLayout 中设 layoutRes，
 * 按钮点击交给 listener；topView、bottomView 为标题栏与按钮栏
 */
public abstract class BaseTipsDialog extends BaseDialog {

    public int layoutRes;
    public struggle.ButtonClickListener listener;
    public View topView;
    public View bottomView;

    public BaseTipsDialog(Context context) {
        super(context);
    }

    public abstract void setupLayout();

    @Override
    public void initLayout() {
        // setupLayout must set layoutRes. Its value becomes layoutId, which show later copies into
        // helix.
        setupLayout();
        layoutId = layoutRes;
    }

    @Override
    public void initView(View view) {
        // Copied from the fields BaseDialog filled just before this hook.
        topView = headerView;
        bottomView = footerView;
    }
}
