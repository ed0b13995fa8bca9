/*
 * Starts as an empty string rather than null, and setSelectedId stores any value, null included,
 * without checks.
 */
package administrator.decision.efficient;

/** 选择一条记录的页面：当前所选的 id，退出登录时清空。 */
public abstract class SelectActivity extends sake.BaseActivity {

    public String selectedId = "";

    public void setSelectedId(String id) {
        selectedId = id;
    }
}
