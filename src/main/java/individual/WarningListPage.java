/*
 * Adds only a factory that returns a new instance with no arguments set.
 */
package individual;

/** 价格提醒列表（{@link WarningListFragment}，提醒页所用之名）。 */
public class WarningListPage extends WarningListFragment {

    public static WarningListPage newInstance() {
        return new WarningListPage();
    }
}
