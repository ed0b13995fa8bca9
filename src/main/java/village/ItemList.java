package village;

/** 筛选项（{@link ItemCollector}）在其调用者所用的名字下 */
public class ItemList extends ItemCollector {
}
