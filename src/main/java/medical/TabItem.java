package medical;

/** 要闻页的一个页签：标题、页面类型、数据与是否默认选中 */
public class TabItem extends PropertyBag {
}
