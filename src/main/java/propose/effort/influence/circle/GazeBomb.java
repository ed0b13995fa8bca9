/*
 * A NoticeBarView whose ventrodorsal turns each entry of a list into a new JsonItem filled with
 * putAll, then hands the resulting list to setData; hula only forwards to animate.
 */
package propose.effort.influence.circle;

import android.content.Context;
import android.util.AttributeSet;

/** 首页的活动通知栏在首页所用的名字下；即 {@link NoticeBarView}。 */
public class GazeBomb extends NoticeBarView {

    public GazeBomb(Context context) {
        super(context);
    }

    public GazeBomb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hula(boolean shown) {
        animate(shown);
    }

    /** 活动列表的各条作为通知 */
    public void ventrodorsal(comprehensive.JetSelf items) {
        comprehensive.JsonItemList notices = new comprehensive.JsonItemList();
        // A null items argument fails here at items.grenadier().
        for (medical.JetSelf item : items.grenadier()) {
            medical.JsonItem notice = new medical.JsonItem();
            notice.putAll(item);
            notices.add(notice);
        }
        setData(notices);
    }
}
