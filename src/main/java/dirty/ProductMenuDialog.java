/*
 * Shows the quote menu for a product and passes the chosen position and item to an
 * OnMenuItemClickListener, adapting it to the listener type that QuoteMenuDialog takes.
 */
package dirty;

import android.app.Activity;

import medical.MenuEntry;

/**
 * 产品菜单（{@link QuoteMenuDialog}）在自选列表所用的名字下：给出产品，选中的菜单项交给监听者
 */
public class ProductMenuDialog extends QuoteMenuDialog {

    public ProductMenuDialog(Activity act, medical.ProductData product, final car.OnMenuItemClickListener listener) {
        super(act, entry(product), new car.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, medical.DataMap item) {
                listener.onItemClick(position, item);
            }
        });
    }

    /** 与产品共用键值的菜单项 */
    public static MenuEntry entry(medical.PropertyBag product) {
        // A null product passes a null entry on to QuoteMenuDialog.
        if (product == null) {
            return null;
        }
        MenuEntry entry = new MenuEntry();
        // The entry gets a reference to the product's values, not a copy, so both share the same
        // object.
        entry.values = product.values;
        return entry;
    }
}
