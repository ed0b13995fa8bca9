/*
 * Adapts the product selection page's types to SelectProductAdapter. Each method rewraps the
 * incoming item's values in the type the parent takes and forwards the call.
 */
package thus;

import android.content.Context;

/** 全部品种列表（即 {@link SelectProductAdapter}）在品种选择页所用的名字下：给出的品种与列表共用键值。 */
public class ProductAdapter extends SelectProductAdapter {

    public ProductAdapter(Context context) {
        super(context);
    }

    public void setSelection(int type, int position) {
        setDisplayMode(type, position);
    }

    public void setData(comprehensive.ItemList items) {
        // Builds a new RecordList in the items' order, one Record per item, then calls the
        // parent's setData overload.
        comprehensive.RecordList records = new comprehensive.RecordList();
        for (medical.PropertyBag item : items) {
            medical.Record record = new medical.Record();
            record.values = item.values;
            records.add(record);
        }
        setData(records);
    }

    public void refresh() {
        refreshIfNotBinding();
    }

    /**
     * The Record carries the item's values, so the parent can match it to its row.
     */
    public void updateItem(medical.ProductItem item) {
        medical.Record record = new medical.Record();
        record.values = item.values;
        refreshItem(record);
    }

    public void setOnItemClickListener(final car.OnProductClickListener listener) {
        setListener(new car.OnItemClickListener() {
            @Override
            public void onItemClick(int position, medical.DataItem item) {
                // Each click turns the parent's DataItem into a ProductItem with the same values.
                // The listener is called without a null check, so it must not be null.
                medical.ProductItem product = new medical.ProductItem();
                product.values = item.values;
                listener.onProductClick(position, product);
            }
        });
    }
}
