/*
 * An abstract androidx ActionProvider that only passes the context to super; subclasses must still
 * implement onCreateActionView.
 */
package democracy;

import android.content.Context;

/** 菜单项的动作提供者（androidx 的 ActionProvider），在菜单项（strongly.MenuItemImpl）所用的名字下 */
public abstract class PrimaryPan extends androidx.core.view.ActionProvider {

    public PrimaryPan(Context context) {
        super(context);
    }
}
