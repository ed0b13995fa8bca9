/*
 * Holds two flags, loading and trading, which both start false. The setters only overwrite them
 * and have no other effect.
 */
package administrator.plant.line;

/**
 * 行情图表页（即 {@link SkinDevoteActivity}），记录图表加载与下单状态
 */
public class ChartActivity extends SkinDevoteActivity {

    public boolean loading = false;

    public boolean trading = false;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setTrading(boolean trading) {
        this.trading = trading;
    }
}
