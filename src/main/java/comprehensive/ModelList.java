package comprehensive;

import java.util.ArrayList;

/**
 * 任务列表（同 {@link DataList}）
 */
public class ModelList extends ArrayList<medical.DataModel> {
}
