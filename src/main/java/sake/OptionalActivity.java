/*
 * Adds applyTheme, which reruns the inherited initStatusBar whenever it is called.
 */
package sake;

/** 编辑自选的页面：自选列表（corn.SelectAdapter）所在的页面 */
public abstract class OptionalActivity extends BaseActivity {

    // 状态栏(同 JetSelf#nous)
    public void applyTheme() {
        initStatusBar();
    }
}
