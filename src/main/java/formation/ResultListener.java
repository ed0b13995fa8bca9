package formation;

import main.ResultField;
import main.ResultScope;
import main.ResultValue;

/**
 * 结果回调
 */
public abstract class ResultListener {
    /**
     * 选中
     */
    public abstract void onSelected(ResultField dao, ResultValue value, ResultScope context);

    /**
     * 取消
     */
    public abstract void onCancel();
}
