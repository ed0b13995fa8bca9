/*
 * Shows an error screen for a failed deposit. newInstance stores the message in the argument
 * bundle, and onCreate reads it back into message. initView formats message into the description
 * text and sends clicks on the back and customer-service controls to onClick.
 */
package project;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import detail.CustomerService;

import hyh.ph.bn.R;

public class DepositErrorFragment extends housing.BaseFragment
        implements View.OnClickListener {

    public ImageView backIcon;
    public ImageView kf5Icon;
    public TextView kf5Text;

    public TextView subText;
    public TextView descText;

    public String message = "";

    public static DepositErrorFragment newInstance(String message) {

        DepositErrorFragment fragment = new DepositErrorFragment();
        Bundle args = new Bundle();
        // The key built here and the key read in onCreate come from the same decode call; both
        // must stay equal or the message is lost.
        args.putString(patient.Strings.decode("", ""), message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_error;
    }

    @Override
    public void initView() {

        backIcon = rootView.findViewById(R.id.iv_back);
        kf5Icon = rootView.findViewById(R.id.iv_kf5);
        kf5Text = rootView.findViewById(R.id.tv_kf5);

        subText = rootView.findViewById(R.id.tv_sub);
        descText = rootView.findViewById(R.id.tv_desc);

        subText.setText(Html.fromHtml(
                advantage.Text.get(R.string.deposit_feedback_sub)));

        // String.format fills message into the decoded pattern. Without arguments, message keeps
        // its empty default.
        String desc = patient.Strings.decode("", "");
        descText.setText(String.format(desc, message));

        backIcon.setOnClickListener(this);
        kf5Icon.setOnClickListener(this);
        kf5Text.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            message = getArguments().getString(
                    patient.Strings.decode("", ""));
        }
    }

    @Override
    public void onClick(View v) {

        // The icon and label for customer service share one branch: it opens customer service and
        // then finishes the host activity. Clicks from any other view match no case and do
        // nothing.
        switch (v.getId()) {

            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.tv_kf5:
            case R.id.iv_kf5:
                new CustomerService().open(getActivity());
                getActivity().finish();
                break;
        }
    }
}
