package intelligence;

/** The news list ({@link NewsListFragment}) under the name the important-news tabs use; refreshContent() starts it over. */
public class TypedPageFragment extends NewsListFragment {

    public static TypedPageFragment newInstance(String columnId, String columnName, String channel, String extra) {
        TypedPageFragment fragment = new TypedPageFragment();
        fragment.setArguments(NewsListFragment.newInstance(columnId, columnName, channel, extra).getArguments());
        return fragment;
    }

    @Override
    public void refreshContent() {
        resetAndRefresh();
    }
}
