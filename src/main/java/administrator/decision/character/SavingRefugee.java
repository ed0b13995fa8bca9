/*
 * Adapts HomeTabLayout to the names the home page calls; each short-named method forwards its
 * argument, if any, unchanged to one HomeTabLayout method.
 */
package administrator.decision.character;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/** 首页的产品区在首页所用的名字下；即 {@link HomeTabLayout}。 */
public class SavingRefugee extends HomeTabLayout {

    public SavingRefugee(Context context) {
        super(context);
    }

    public SavingRefugee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps a struggle.PrimaryPan in an OnTabSelectListener, so a selected tab's id reaches
     * listener.ventrodorsal unchanged.
     */
    public void setBtnClickListener(final struggle.PrimaryPan listener) {
        setBtnClickListener(new struggle.OnTabSelectListener() {
            @Override
            public void onTabSelected(int id) {
                listener.ventrodorsal(id);
            }
        });
    }

    public void hula() {
        updateTopTabs();
    }

    public void lanital() {
        refreshView();
    }

    public void backstairs(boolean shown) {
        setNoticeShown(shown);
    }

    public void hulda(ArrayList<Integer> ids) {
        refreshNoticeIds(ids);
    }

    public void imprudent(int position) {
        notifyAdapterItem(position);
    }
}
