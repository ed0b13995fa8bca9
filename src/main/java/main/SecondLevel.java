/*
 * Second level of the region picker; it adds nothing to CityItem's id and name.
 */
package main;

/** 地区选择器的一级（市）：编号与名称（同 {@link CityItem}） */
public class SecondLevel extends CityItem {

    public SecondLevel(String id, String name) {
        super(id, name);
    }
}
