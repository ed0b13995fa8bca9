package thing;

/** The list spacing under the name its callers use; it is {@link SpacingItemDecoration}. */
public class GridSpacingDecoration extends SpacingItemDecoration {

    public GridSpacingDecoration(int spacing) {
        super(spacing);
    }
}
