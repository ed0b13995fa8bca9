package upper;

/** 图表切换前的连接检查（{@link JetSelf}）：交易或行情连接未建立时重连，其间不切换 */
public class ChartState {

    public static final ChartState instance = new ChartState();

    /**
     * A singleton whose isLoading returns whatever JetSelf's deviateByFlags returns.
     */
    public static ChartState getInstance() {
        return instance;
    }

    public boolean isLoading() {
        return JetSelf.getInstance().deviateByFlags();
    }
}
