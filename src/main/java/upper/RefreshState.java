/*
 * One shared flag, false at start. setChanged overwrites it without any check.
 */
package upper;

/**
 * 行情是否需要刷新：主页面回到前台时记下，页面按需取用。
 */
public class RefreshState {

    public static final RefreshState instance = new RefreshState();

    public boolean changed = false;

    public static RefreshState getInstance() {
        return instance;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
