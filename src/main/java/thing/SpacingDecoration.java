package thing;

/** The list spacing under the name its callers use; it is {@link SpacingItemDecoration}. */
public class SpacingDecoration extends SpacingItemDecoration {

    public SpacingDecoration(int spacing) {
        super(spacing);
    }

    public SpacingDecoration(float spacing) {
        super((int) spacing);
    }
}
