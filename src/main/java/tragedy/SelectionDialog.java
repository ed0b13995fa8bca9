package tragedy;

import android.content.Context;

/**
 * Picks one record of a list (payee types, saved accounts) under the name the UT withdrawal screen uses; it is
 * {@link BankListDialog}, which shows the records as items and tells the listener the record picked.
 */
public class SelectionDialog extends BankListDialog {

    public interface OnSelectListener {
        void onSelected(medical.Record record);
    }

    public SelectionDialog(Context context, String title, final comprehensive.RecordList records, int type, final OnSelectListener listener) {
        super(context, title, items(records), type, null);
        this.listener = new Listener() {
            @Override
            public void onSelected(medical.DataItem item) {
                int position = dataSource.indexOf(item);
                if (listener != null && records != null && position >= 0 && position < records.size()) {
                    listener.onSelected(records.get(position));
                }
            }
        };
    }

    /** One item per record, sharing its values. */
    public static comprehensive.DataArray items(comprehensive.RecordList records) {
        comprehensive.DataArray array = new comprehensive.DataArray();
        if (records != null) {
            for (medical.Record record : records) {
                medical.DataItem item = new medical.DataItem();
                item.values = record.values;
                array.add(item);
            }
        }
        return array;
    }
}
