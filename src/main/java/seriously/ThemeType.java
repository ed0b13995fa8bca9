package seriously;

/**
 * 图表的配色：日间（默认）与夜间
 */
public enum ThemeType {
    DEFAULT(0), NIGHT(1);

    public final int id;

    ThemeType(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    public static ThemeType valueOf(int id) {
        return id == NIGHT.id ? NIGHT : DEFAULT;
    }
}
