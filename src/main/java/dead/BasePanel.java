/*
 * baseContext is taken from advantage.App.getContext() as each panel is constructed.
 */
package dead;

import android.content.Context;

/** 信息面板的基类：面板按应用的 context 量尺寸 */
public class BasePanel {

    public Context baseContext = advantage.App.getContext();
}
