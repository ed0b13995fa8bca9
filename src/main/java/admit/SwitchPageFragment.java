package admit;

/** The calendar page ({@link CalendarFragment}) under the name the important-news tabs use; reload() loads its list again. */
public class SwitchPageFragment extends CalendarFragment {

    public static SwitchPageFragment newInstance(boolean showStatusBar) {
        SwitchPageFragment fragment = new SwitchPageFragment();
        fragment.setArguments(CalendarFragment.newInstance(showStatusBar).getArguments());
        return fragment;
    }

    public void reload() {
        refreshList();
    }
}
