/*
 * Adds a public activity field to BaseManager; nothing in this class assigns it.
 */
package dead;

import android.app.Activity;

/** 管理类基类（{@link BaseManager}），另记下所服务的页面 */
public abstract class BaseActivityHandler extends BaseManager {

    public Activity activity;
}
