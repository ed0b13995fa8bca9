package south;

import android.app.Activity;

/** 一个分类的社区话题列表（{@link storm.CommunityRealtimeAdapter}）：点一条打开它，不另行回调 */
public class CommunityAdapter extends storm.CommunityRealtimeAdapter {

    public CommunityAdapter(Activity context, String category) {
        super(context, category, new car.ItemSelectCallback() {
            @Override
            public void onItemSelected(int position, medical.DataItem item) {
            }
        });
    }

    public void addData(comprehensive.CommunityItemList list) {
        appendData(list);
    }
}
