package type;

import android.view.View;

/** The list item holder under the name its callers use; it is {@link ItemHolder}. */
public class JetSelf extends ItemHolder {

    public JetSelf(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public <T extends View> T munich(int viewId) {
        return findView(viewId);
    }
}
