/*
 * A single-method callback; the implementer decides how show=false hides its toolbar.
 */
package sake;

/** 承载分步资料页的页面：子页可以收起或显示它的标题栏 */
public interface Host {
    void showToolbar(boolean show);
}
