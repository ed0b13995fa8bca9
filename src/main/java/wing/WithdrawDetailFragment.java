/*
 * Withdrawal confirmation page built on DepoDrawResultFragment. newInstance and updateData both go
 * through bundle, which turns a ParamMap into a DataBundle holding the same values. newInstance
 * puts that record into the fragment's arguments, while updateData binds it at once through
 * bindRecord. The callback field holds whatever setCallback was given.
 */
package wing;

import android.os.Bundle;

/** 出金确认页（即 {@link DepoDrawResultFragment}）：显示填好的出金信息，确认后提交。 */
public class WithdrawDetailFragment extends DepoDrawResultFragment {

    public data.ResultCallback callback;

    public static WithdrawDetailFragment newInstance(medical.ParamMap info) {
        WithdrawDetailFragment fragment = new WithdrawDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(patient.StringDecoder.decode("", ""), bundle(info));
        fragment.setArguments(bundle);
        return fragment;
    }

    public static medical.DataBundle bundle(medical.ParamMap info) {
        medical.DataBundle record = new medical.DataBundle();
        record.values = info.values;
        return record;
    }

    public void updateData(medical.ParamMap info) {
        bindRecord(bundle(info));
    }

    public void setCallback(data.ResultCallback callback) {
        this.callback = callback;
    }
}
