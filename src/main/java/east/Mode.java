package east;

/** 我的页 banner 所在的广告位（首页的见 {@link JetSelf}）。 */
public class Mode {
    public static int mine = 2;
}
