package water;

/** 列表适配器持有的助手（{@link AdapterHelper}）在图表页持仓列表所用的名字下 */
public class PositionHelper extends AdapterHelper {
}
