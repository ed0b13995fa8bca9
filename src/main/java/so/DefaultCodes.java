/*
 * codes holds the list that CodeUtils.ids referred to when this class was initialised.
 */
package so;

import java.util.List;

/**
 * 关注的产品号（{@link CodeUtils#ids}，同一份列表）在首页行情所用的名字下
 */
public class DefaultCodes extends CodeUtils {

    public static final List<Integer> codes = ids;
}
