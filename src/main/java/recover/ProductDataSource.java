package recover;

/** The product detail cache ({@link QuoteCache}) under the names the chart's product panel reads it by. */
public class ProductDataSource {

    public static ProductDataSource instance;

    public static ProductDataSource getInstance() {
        if (instance == null) {
            instance = new ProductDataSource();
        }
        return instance;
    }

    public String getDetail(int id) {
        return QuoteCache.getInstance().getQuote(id);
    }

    public String getSeries(int id) {
        return QuoteCache.getInstance().getDetail(id);
    }
}
