/*
 * A CommunityRealtimeAdapter whose selection callback wraps each selected DataItem as an ItemData
 * sharing its values and hands it, with the position, to the given ItemCallback; addData forwards
 * to appendData.
 */
package storm;

import android.app.Activity;

/**
 * 社区话题的列表（{@link CommunityRealtimeAdapter}）在社区页所用的名字下：点一条时交给 {@link car.ItemCallback}
 * 这一条（与列表中的记录共用键值）。
 */
public class CommunityAdapter extends CommunityRealtimeAdapter {

    public CommunityAdapter(Activity context, String key, final car.ItemCallback callback) {
        super(context, key, new car.ItemSelectCallback() {
            @Override
            public void onItemSelected(int position, medical.DataItem item) {
                // A null callback is allowed; selections are then ignored.
                if (callback != null) {
                    medical.ItemData data = new medical.ItemData();
                    data.values = item.values;
                    callback.onItemClick(position, data);
                }
            }
        });
    }

    public void addData(comprehensive.CommunityItemList list) {
        appendData(list);
    }
}
