package main;

/** 选择器的一项：编号与名称 */
public class RegionItem {

    public String id;
    public String name;

    public RegionItem(String id, String name) {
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
