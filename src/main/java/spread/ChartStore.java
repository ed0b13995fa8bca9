package spread;

/** The product cache ({@link JetSelf}) under the name the chart analysis tab looks a product up by. */
public class ChartStore {

    public static final ChartStore instance = new ChartStore();

    public static ChartStore getInstance() {
        return instance;
    }

    public medical.ChartInfo findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), medical.ChartInfo::new);
    }
}
