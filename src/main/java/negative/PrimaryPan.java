/*
 * A menu item that can also hold an action provider, set with ventrodorsal and read back with
 * hula.
 */
package negative;

import android.view.MenuItem;

/**
 * 菜单项（{@link MenuItem}）加上它的动作提供者：设置（ventrodorsal）与取得（hula）
 */
public interface PrimaryPan extends MenuItem {

    PrimaryPan ventrodorsal(democracy.PrimaryPan provider);

    democracy.PrimaryPan hula();
}
