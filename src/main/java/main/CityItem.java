/*
 * Plain picker entry with an id and a display name, both public and settable directly.
 */
package main;

/** 选择器的一项：编号与名称 */
public class CityItem {

    public String id;
    public String name;

    public CityItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
