/*
 * Adapts the listener to a ResultCallback: each submitted medical.JetSelf has its values object
 * placed, not copied, into a new ParamMap, which goes to onResult.
 */
package raise;

/** 出金填写页（即 {@link PrimaryPan}）：提交后把填好的出金信息交给回调。 */
public class WithdrawFragment extends PrimaryPan {

    public void setCallback(final data.ResultCallback callback) {
        setListener(new data.CycleRegion<medical.JetSelf>() {
            @Override
            public void ventrodorsal(medical.JetSelf value) {
                medical.ParamMap info = new medical.ParamMap();
                info.values = value.values;
                callback.onResult(info);
            }
        });
    }
}
