/*
 * A callback that receives the host activity and the clicked item.
 */
package counselor;

import androidx.fragment.app.FragmentActivity;

/** 广告弹窗（{@link sell.AdsDialog}）的点击：被点的条目和所在页面 */
public interface ItemClickHandler {

    void onItemClick(FragmentActivity activity, medical.ItemData item);
}
