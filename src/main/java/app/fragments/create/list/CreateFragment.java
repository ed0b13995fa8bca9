/*
 * Forwards each public call one-to-one to an inherited ExceedBlind method; for example, refresh
 * calls armomancy and retry calls mastership. setPageListener first converts the page listener
 * into a state listener through BasePageFragment.toStateListener, then installs it.
 */
package app.fragments.create.list;

import model.DataBean;

import page.BasePageFragment;

/** 市价下单（{@link collective.pocket.version.encounter.ExceedBlind}，下单页所用之名）。 */
public class CreateFragment extends collective.pocket.version.encounter.ExceedBlind {

    public void onModuleChanged(DataBean module) {
        polar(module);
    }

    public void enableLoad() {
        subscribeData();
    }

    public void setPageListener(BasePageFragment.PageListener listener) {
        setStateListener(BasePageFragment.toStateListener(listener));
    }

    public void onCreateResult(int direction) {
        decompressor(direction);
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
