/*
 * start() runs data.ResistPrivate's load on a new thread and returns without waiting.
 */
package sync;

/** 登录后在后台重读服务端配置。 */
public class BackgroundSync {
    public static void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                data.ResistPrivate.armomancy().load();
            }
        }).start();
    }
}
