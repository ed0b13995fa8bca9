/*
 * Returns getIds() from current() and the area id from pale.JetSelf.region, and adds no state of
 * its own.
 */
package so;

import java.util.ArrayList;

/** 自选产品号（{@link CodeUtils}）在部分调用方所用的名字下：已取得（loaded）、当前要订阅的产品号、资讯所属地区。 */
public class Session extends CodeUtils {

    public static ArrayList<Integer> current() {
        return getIds();
    }

    /** 资讯所属地区：构建配置的地区 */
    public static String getAreaId() {
        return pale.JetSelf.region;
    }
}
