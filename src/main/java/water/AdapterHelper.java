/*
 * A single counter: onBind adds one to bindCount, and mark, update, hulda and prepare each just
 * call onBind, so any of them counts as one bind.
 */
package water;

/** 列表适配器 {@link oppose.BaseRecordAdapter} 持有的助手：适配器建立时创建，记下绑定的次数 */
public class AdapterHelper {

    public int bindCount;

    /** 一次条目绑定 */
    public void onBind() {
        bindCount++;
    }

    public void mark() {
        onBind();
    }

    public void update() {
        onBind();
    }

    public void hulda() {
        onBind();
    }

    public void prepare() {
        onBind();
    }
}
