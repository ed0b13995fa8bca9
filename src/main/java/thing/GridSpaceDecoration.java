package thing;

/** The list spacing under the name its callers use; it is {@link SpacingItemDecoration}. */
public class GridSpaceDecoration extends SpacingItemDecoration {

    public GridSpaceDecoration(int spacing) {
        super(spacing);
    }
}
