package water;

/** 列表适配器 {@link oppose.BaseRecordAdapter} 持有的助手：适配器建立时创建 */
public class AdapterHelper {
}
