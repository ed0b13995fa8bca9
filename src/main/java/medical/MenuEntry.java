package medical;

/** A menu entry of a dialog: the key-value record ({@link MenuItem}) with its setter names. */
public class MenuEntry extends MenuItem {

    public int setInt(String key, int value) {
        return putInt(key, value);
    }
}
