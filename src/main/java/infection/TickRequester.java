/*
 * Discards the shared KLineData's bars and both indicator results in one call, so the next K-line
 * load starts empty.
 */
package infection;

/**
 * 图表页换了 K 线周期：上一周期收下的 K 线与指标线作废（推来的行情不再并入），
 * K 线子页显示时按新周期从最新一页重新请求
 */
public class TickRequester {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static final TickRequester instance = new TickRequester();

    public static TickRequester getInstance() {
        return instance;
    }

    public void request() {
        KLineData.getInstance().clear();
        KLineData.getInstance().clearIndicatorData();
    }
}
