package struggle;

/** A price formatter ({@link NumberFormatter}) as the order page's chart uses it, with its number of digits. */
public class DecimalFormatter extends NumberFormatter {

    public int digits;

    public DecimalFormatter(int width, int decimals) {
        super(width, decimals);
        digits = decimals;
    }
}
