/*
 * initData runs once, right after the first build that actually produces a content view.
 */
package concentrate;

import android.app.Activity;

/**
 * 依附页面的对话框：内容视图建立后再载入数据（initData）
 */
public abstract class ActivityDialog extends BaseDialog {

    public ActivityDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void createContentView() {
        // Checked before the build, so later calls that find the view already set skip initData;
        // it also stays uncalled while no layout is given.
        boolean first = contentView == null;
        super.createContentView();
        if (first && contentView != null) {
            initData();
        }
    }

    public void initData() {
    }
}
