/*
 * Picker entry that adds nothing to CityItem's id and name.
 */
package main;

/** 选择器的一项：编号与名称（同 {@link CityItem}） */
public class RegionItem extends CityItem {

    public RegionItem(String id, String name) {
        super(id, name);
    }
}
