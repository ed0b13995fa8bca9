/*
 * Renames SelectAdapter operations for the edit page: each method calls one SelectAdapter method,
 * and the select listener is registered as a count listener through an adapter interface.
 */
package corn;

import android.app.Activity;

/**
 * 自选编辑页的列表（{@link SelectAdapter}）在该页所用的名字下：全选、删除选中的、置入与移出一个产品。
 */
public class OptionalEditAdapter extends SelectAdapter {

    /** 删掉的产品号 */
    public final java.util.List<Integer> deletedItems;

    public OptionalEditAdapter(Activity activity, nose.OnStartDragListener listener) {
        super(activity, listener);
        // The same list object as selectedIds, so it shows whatever the parent stores there.
        deletedItems = selectedIds;
    }

    public void selectAll(boolean checked) {
        setAllChecked(checked);
    }

    public int getSelectedCount() {
        return countChecked();
    }

    public void deleteSelected() {
        collectChecked();
    }

    /** 列表改过后按新的内容记下自选 */
    public void setEdited(boolean edited) {
        // false does nothing; true calls notifySelectionChanged with false.
        if (edited) {
            notifySelectionChanged(false);
        }
    }

    public void add(medical.Record item) {
        resetItem(item);
    }

    public void remove(int productId) {
        removeById(productId);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        setOnCountChangeListener(listener);
    }

    public interface OnSelectChangeListener extends OnCountChangeListener {

        void onSelectChanged(int count);

        /**
         * Lets a listener implement only onSelectChanged, while the adapter calls onCountChanged.
         */
        @Override
        default void onCountChanged(int count) {
            onSelectChanged(count);
        }
    }
}
