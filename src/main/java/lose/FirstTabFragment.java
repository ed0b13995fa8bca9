/*
 * The factory builds the deposit record fragment with a bundle that holds the int 1 under a key
 * obtained from StringCodec.decode.
 */
package lose;

import android.os.Bundle;

/** 入金记录（{@link captain.DepositRecordFragment} 的第一类记录），在入金列表页第一个页签所用的名字下。 */
public class FirstTabFragment extends captain.DepositRecordFragment {

    public static FirstTabFragment newInstance() {
        FirstTabFragment fragment = new FirstTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(patient.StringCodec.decode("", ""), 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
