package russian;

/** {@link TradeNewsFragment} under the name the important-news tabs use; refresh() starts it over. */
public class DefaultPageFragment extends TradeNewsFragment {

    public static DefaultPageFragment newInstance(String title, boolean immersive) {
        DefaultPageFragment fragment = new DefaultPageFragment();
        fragment.setArguments(TradeNewsFragment.newInstance(title, immersive).getArguments());
        return fragment;
    }

    @Override
    public void refresh() {
        resetForRefresh();
    }
}
