package east;

/** 首页 banner 所在的广告位（取 banner、刷新 banner 都按它）。 */
public class JetSelf {
    public static int munich = 1;
    public static int hula = 1;
}
