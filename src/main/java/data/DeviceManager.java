package data;

/** The login state ({@link AppConfig#getStatus()}) under the name the product info tab checks it by: 0 when logged out. */
public class DeviceManager {

    public static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }

    public int getDeviceCount() {
        return AppState.getInstance().getStatus();
    }
}
