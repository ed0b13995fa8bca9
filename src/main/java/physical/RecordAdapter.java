/*
 * A deposit record list adapter whose setData replaces the list through resetData and whose
 * addData appends records through appendData.
 */
package physical;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** 充值记录列表（{@link DepositPayAdapter}，记录页所用之名）。 */
public class RecordAdapter extends DepositPayAdapter {

    public RecordAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    public void setData(comprehensive.RecordList records) {
        resetData(records);
    }

    public void addData(comprehensive.RecordList records) {
        appendData(records);
    }
}
