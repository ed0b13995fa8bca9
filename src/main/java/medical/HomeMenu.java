package medical;

/** 首页快捷入口（{@link MenuItem}）：首页“更多”里可排序、可增删的一项 */
public class HomeMenu extends MenuItem {
}
