/*
 * Adds only names: setOnFilterListener hands its listener to setFilterListener, and
 * OnFilterListener is a FilterListener with no extra methods.
 */
package proud;

import android.content.Context;

/** 历史记录的筛选框在调用方所用的名字下（即 {@link RecordFilterDialog}） */
public class FilterDialog extends RecordFilterDialog {

    public FilterDialog(Context context, int mode) {
        super(context, mode);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        setFilterListener(listener);
    }

    public interface OnFilterListener extends FilterListener {
    }
}
