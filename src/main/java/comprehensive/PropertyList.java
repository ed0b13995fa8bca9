package comprehensive;

/** 产品属性页的各行（{@link ValueList}） */
public class PropertyList extends ValueList {
}
