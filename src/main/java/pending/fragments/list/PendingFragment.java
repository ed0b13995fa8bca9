/*
 * Gives the pending-order list the method names the order page calls, and each one passes straight
 * to the base fragment; setPageListener first converts the page listener into a state listener.
 */
package pending.fragments.list;

import model.DataBean;

import page.BasePageFragment;

/** 挂单（{@link park.numerous.tragedy.EncounterMuslim}，下单页所用之名）。 */
public class PendingFragment extends park.numerous.tragedy.EncounterMuslim {

    public void onModuleChanged(DataBean module) {
        polar(module);
    }

    public void enableLoad() {
        subscribeData();
    }

    public void setPageListener(BasePageFragment.PageListener listener) {
        setStateListener(BasePageFragment.toStateListener(listener));
    }

    public void onPendingResult(int direction) {
        parkinsonism(direction);
    }

    public void updateData(DataBean module) {
        onProductChanged(module);
    }

    public void refresh() {
        armomancy();
    }

    public void retry() {
        mastership();
    }
}
