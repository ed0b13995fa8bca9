/*
 * A single static flag shared across the process: it is false by Java default until some code sets
 * it.
 */
package true_;

/** 新手引导：为真时不再弹出持仓页的引导气泡 */
public class GuideState {

    public static boolean suppressed;
}
