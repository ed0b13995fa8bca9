/*
 * A calendar page whose factory copies the arguments built by CalendarFragment.newInstance onto an
 * instance of this class.
 */
package admit;

/**
 * 日历页（即 {@link CalendarFragment}）
 */
public class JetSelf extends CalendarFragment {

    // 日历页实列
    public static JetSelf laparotome(boolean showStatusBar) {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(newInstance(showStatusBar).getArguments());
        return fragment;
    }
}
