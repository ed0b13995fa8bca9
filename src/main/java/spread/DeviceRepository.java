package spread;

/** The product cache ({@link JetSelf}) under the name the chart page's product info tab reads a product by. */
public class DeviceRepository {

    public static final DeviceRepository instance = new DeviceRepository();

    public static DeviceRepository getInstance() {
        return instance;
    }

    public medical.DeviceInfo getDevice(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), medical.DeviceInfo::new);
    }
}
