/*
 * load passes the bar count from infection.KLineData negated, so 200 loaded bars send -200, with
 * both other arguments 0. The instance is created on the first getInstance call.
 */
package recover;

/**
 * 指标线的请求：按当前设置的主图、副图指标，向行情引擎要一个产品已载入的 bar 的指标线
 * （{@link enjoy.JetSelf#munich}，数目为负即从最新一根往前数），结果由指标数据的事件送回图表
 */
public class IndicatorLoader {

    public static IndicatorLoader instance;

    public static IndicatorLoader getInstance() {
        if (instance == null) {
            instance = new IndicatorLoader();
        }
        return instance;
    }

    public void load(int code) {
        enjoy.JetSelf.hula().munich(code, -infection.KLineData.getInstance().count, 0, 0);
    }
}
