/*
 * Property beans in a list; getProperties returns this list itself rather than a copy.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性列表（同 {@link Cart}）
 */
public class PropertyGroup extends ArrayList<medical.PropertyBean> {

    public List<medical.PropertyBean> getProperties() {
        return this;
    }
}
