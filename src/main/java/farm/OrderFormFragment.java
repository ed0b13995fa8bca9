/*
 * Adapts the order-form page for another caller: form callbacks become state listeners, quote
 * responses are wrapped as items for onProductChanged, and reload runs armomancy.
 */
package farm;

/** 挂单内容页（{@link park.numerous.tragedy.EncounterMuslim}），在挂单页所用的名字下。 */
public class OrderFormFragment extends park.numerous.tragedy.EncounterMuslim {

    public void setCallback(wire.FormFragment.Callback callback) {
        setStateListener(wire.FormFragment.toStateListener(callback));
    }

    /** 商品行情更新 */
    public void onResponse(medical.DataMap response) {
        medical.JetSelf item = new medical.JetSelf();
        item.values = response.values;
        onProductChanged(item);
    }

    public void reload() {
        armomancy();
    }
}
