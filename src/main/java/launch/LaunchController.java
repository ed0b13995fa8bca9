/*
 * Restarts the app at its launcher activity from the application context, either on top of the
 * existing task or after clearing it.
 */
package launch;

import android.content.Context;
import android.content.Intent;

/** 启动流程：登录未成时回到应用的入口（resume 接着原任务，restart 清掉原任务重来）。 */
public class LaunchController {

    public static final LaunchController instance = new LaunchController();

    /** 以游客身份进入 */
    public boolean anonymous = false;

    public static LaunchController getInstance() {
        return instance;
    }

    public void resume() {
        start(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void restart() {
        start(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is in both flag sets because the start comes from a non-activity
     * context. If the package has no launch intent, nothing starts.
     */
    public final void start(int flags) {
        Context context = advantage.SdkApplication.munich();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(flags);
            context.startActivity(intent);
        }
    }
}
