package join;

/** 记录变动的通知：变动的那条记录（键值，{@link medical.PropertyBag}）。 */
public class ChangeEvent extends medical.PropertyBag {
}
