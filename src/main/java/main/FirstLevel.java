/*
 * First level of the region picker; it adds nothing to CityItem's id and name.
 */
package main;

/** 地区选择器的一级（省）：编号与名称（同 {@link CityItem}） */
public class FirstLevel extends CityItem {

    public FirstLevel(String id, String name) {
        super(id, name);
    }
}
