/*
 * One shared AdapterHelper: each refresh() adds one to its bindCount, which every caller sees.
 */
package whatever;

/** 委托列表条目的绑定计数（同 {@link water.AdapterHelper}）：每绑定一条记一次 */
public final class Refresher {

    public static final water.AdapterHelper helper = new water.AdapterHelper();

    public static void refresh() {
        helper.onBind();
    }
}
