package medical;

/** 首页快捷入口的一项（{@link MenuItem}）：类型、标题、动作与图标。 */
public class DemandItem extends MenuItem {
}
