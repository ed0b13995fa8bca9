/*
 * Holds one shared instance, built at class load; its offset stays 0 until setOffset changes it.
 */
package struggle;

/**
 * 弹出菜单的显示设置：相对锚点的横向偏移（dp）
 */
public class PopupSettings {

    public static final PopupSettings instance = new PopupSettings();

    public int offset;

    public static PopupSettings getInstance() {
        return instance;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
