/*
 * Third level of the region picker; it adds nothing to CityItem's id and name.
 */
package main;

/** 地区选择器的一级（区）：编号与名称（同 {@link CityItem}） */
public class ThirdLevel extends CityItem {

    public ThirdLevel(String id, String name) {
        super(id, name);
    }
}
