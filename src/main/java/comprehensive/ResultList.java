package comprehensive;

import java.util.ArrayList;

/**
 * 条目列表（同 {@link DataList}）
 */
public class ResultList extends ArrayList<medical.ResultItem> {

    /** 列表的描述（图片等） */
    public medical.ResultItem params = new medical.ResultItem();
}
