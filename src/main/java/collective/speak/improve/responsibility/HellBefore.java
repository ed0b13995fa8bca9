/*
 * A bound bank card's code and image, held as plain public strings.
 */
package collective.speak.improve.responsibility;

/**
 * 已绑定的银行卡：银行代码与图标
 */
public class HellBefore {

    public String code;
    public String image;
}
