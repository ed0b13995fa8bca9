package comprehensive;

import java.util.ArrayList;

/** 一组记录（产品属性页的各行） */
public class ValueList extends ArrayList<medical.ValueMap> {
}
