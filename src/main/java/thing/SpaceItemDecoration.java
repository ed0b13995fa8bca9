package thing;

/** The list spacing under the name its callers use; it is {@link SpacingItemDecoration}. */
public class SpaceItemDecoration extends SpacingItemDecoration {

    public SpaceItemDecoration(int spacing) {
        super(spacing);
    }

    public SpaceItemDecoration(float spacing) {
        super((int) spacing);
    }
}
