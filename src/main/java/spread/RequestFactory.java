/*
 * A singleton that returns the product ids laparotome gives for the given type, straight from the
 * JetSelf cache.
 */
package spread;

import java.util.ArrayList;

/** 持仓与委托涉及的产品（{@link JetSelf#laparotome}），在持仓列表所用的名字下 */
public class RequestFactory {

    public static final RequestFactory instance = new RequestFactory();

    public static RequestFactory getInstance() {
        return instance;
    }

    public ArrayList<Integer> create(int type) {
        return JetSelf.chopinesque().laparotome(type);
    }
}
