/*
 * One static flag, false until some code sets it; nothing here resets it.
 */
package corporate;

/** 消息中心打开过开户引导（sell.Launcher） */
public class AppState {

    public static boolean shown;
}
