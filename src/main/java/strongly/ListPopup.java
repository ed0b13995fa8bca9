/*
 * Contract for a popup that is shown, dismissed and queried for visibility, and that exposes its
 * ListView.
 */
package strongly;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
