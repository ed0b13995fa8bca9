package comprehensive;

/** 页面的附加选项（{@link JetSelf}），在挂单页所用的名字下。 */
public class OptionsHandler extends JetSelf {
}
