/*
 * Wraps the context returned by SdkApplication.munich(), and getInstance builds a new wrapper on
 * every call. afterLogin refreshes AppConfig only when refresh is true, then always posts
 * AppConfig's loggedIn value through gradually.JetSelf.
 */
package app;

import android.app.Activity;
import android.content.ContextWrapper;

/** 应用（其 Context）在 LoginManager 所用的名字下；登录之后刷新会话并告知各页面。 */
public class App extends ContextWrapper {

    public App() {
        super(advantage.SdkApplication.munich());
    }

    public static App getInstance() {
        return new App();
    }

    public void afterLogin(Activity activity, boolean refresh, Object extra) {
        if (refresh) {
            data.AppConfig.getInstance().refresh();
        }
        gradually.JetSelf.ventrodorsal().post(patient.JetSelf.ventrodorsal("", ""), data.AppConfig.getInstance().loggedIn);
    }
}
