package struggle;

/** A price formatter ({@link NumberFormatter}) as the K-line tab's cursor uses it; its position is the number of decimals. */
public class CursorConfig extends NumberFormatter {

    public int position;

    public CursorConfig(int width, int decimals) {
        super(width, decimals);
        position = decimals;
    }
}
