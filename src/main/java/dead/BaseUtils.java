package dead;

/** 工具类的基类：其子类（如 so.CodeUtils）只用自己的静态成员。 */
public class BaseUtils {
}
