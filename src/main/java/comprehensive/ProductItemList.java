package comprehensive;

import java.util.ArrayList;

/** 品种选择页右侧的产品（{@link medical.ProductItem}） */
public class ProductItemList extends ArrayList<medical.ProductItem> {
}
