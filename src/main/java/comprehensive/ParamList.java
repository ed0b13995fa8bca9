package comprehensive;

import java.util.ArrayList;

/**
 * 记录列表（同 {@link DataList}）
 */
public class ParamList extends ArrayList<medical.ParamMap> {
}
