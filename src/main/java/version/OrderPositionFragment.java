/*
 * Fragment for one order-position tab, built through newInstance, which stores the tab index in
 * its arguments; onCreate reads it back into typeIndex. initView sets the adapter on the list and,
 * one millisecond later, picks the display by session state: state 0 hides the list and shows the
 * empty view, state 2 shows state 4, and otherwise typeIndex is shown unless it is -1, after which
 * loading starts.
 */
package version;

import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

public class OrderPositionFragment extends join.BaseOrderFragment {

    public int typeIndex = 0;

    public static OrderPositionFragment newInstance(int typeIndex) {
        OrderPositionFragment fragment = new OrderPositionFragment();
        Bundle args = new Bundle();
        args.putInt(patient.StringDecoder.decode("", ""), typeIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        dataKey = patient.StringDecoder.decode("", "");
        spread = new detect.OrderPositionAdapter(getActivity(), spreadResponse);
        spreadResponse.setAdapter(spread); // 设置适配器
        spreadResponse.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data.SessionManager.getInstance().getState() == 0) {
                    showState(0);
                    spreadResponse.setVisibility(View.GONE);
                    superegoResponse.setVisibility(View.VISIBLE);
                    if (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE)
                        extraLayout.setVisibility(View.GONE);
                } else {
                    if (data.SessionManager.getInstance().getState() == 2) {
                        showState(4);
                    } else if (typeIndex != -1) {
                        showState(typeIndex);
                    }
                    startLoading();
                }
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Uses the same decoder call as newInstance so the stored index is found; with no
            // arguments typeIndex stays 0.
            typeIndex = getArguments().getInt(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initEmptyText() {
        superegoResponse.setText(advantage.ResUtils.getString(R.string.order_position_no_date));
    }

}
