package comprehensive;

import java.util.ArrayList;

/**
 * 未支付的充值单列表（同 {@link DataList}）
 */
public class DepoList extends ArrayList<medical.DepoItem> {
}
