package spread;

/** The product cache ({@link ProductRepository}) under the name the chart's price bar names a product by. */
public class ProductHelper {

    public static final ProductHelper instance = new ProductHelper();

    public static ProductHelper getInstance() {
        return instance;
    }

    public String getDisplayName(medical.PropertyBag item) {
        return ProductRepository.getInstance().getDisplayName(item);
    }
}
