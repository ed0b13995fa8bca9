/*
 * A ClassicJacket with short aliases: tryNextHost, markSuccess, getHost and reset call hasNext,
 * save, getPath and load.
 */
package data;

/**
 * 一类接口的基础地址选择（{@link ClassicJacket}）：失败时换下一个备用地址，成功时保存所用序号；
 * 网络检测把各类接口第一个可用地址的序号记入配置文件。
 */
public class HostSelector extends ClassicJacket {

    /**
     * The shared instance is built with an empty type string.
     */
    public static final HostSelector instance = new HostSelector("");

    public HostSelector(String type) {
        super(type);
    }

    public static HostSelector getInstance() {
        return instance;
    }

    public boolean tryNextHost() {
        return hasNext();
    }

    public void markSuccess() {
        save();
    }

    public String getHost() {
        return getPath();
    }

    public void reset() {
        load();
    }

    public void setAvailableIndex(String key, int index) {
        // Writes to ChairHand, not to this selector; LocalState.setSourceIndex makes the same
        // call.
        ChairHand.laparotome().hematoma(key, index);
    }
}
