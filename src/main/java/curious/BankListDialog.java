/*
 * Shows a cancelable dialog listing bank accounts in a vertical RecyclerView and reports the
 * chosen account when the dialog closes. initLayout supplies the layout and initView binds the
 * title, list and close button. onCreate then fills the title and builds the adapter, starting
 * from the preselected bank. On dismiss, the adapter's selected position is mapped back into banks
 * and passed to the listener.
 */
package curious;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import prime.communication.jacket.finish.BankAccountInfo;

public class BankListDialog extends concentrate.BaseDialog {
    public Context context;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public space.BankListAdapter adapter;
    public List<BankAccountInfo> banks;
    public OnBankSelectedListener listener;
    public BankAccountInfo selectedBank;
    public String title;

    public BankListDialog(Context context, String title, List<BankAccountInfo> banks, BankAccountInfo selectedBank, OnBankSelectedListener listener) {
        super(context);
        this.context = context;
        this.banks = banks;
        this.listener = listener;
        this.selectedBank = selectedBank;
        this.title = title;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adapter.getSelectedPosition() >= 0) {
            listener.onBankSelected(banks.get(adapter.getSelectedPosition()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // titleView is only set in initView, so that must have run before this line.
        titleView.setText(title);
        setupList();
    }

    public final void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same banks list, which is why its selected position can index
        // straight into banks in dismiss.
        adapter = new space.BankListAdapter(context, banks, selectedBank);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView =  view.findViewById(R.id.rv_bank);
        titleView = view.findViewById(R.id.tv_title);

        // The close button goes through the overridden dismiss, so a pick made before tapping it
        // is still delivered.
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    @Override
    public void initLayout() {
        // Points the inherited layoutId at the layout whose ids initView looks up.
        layoutId = R.layout.dialog_bank_list;
    }

    public interface OnBankSelectedListener {
        void onBankSelected(BankAccountInfo bank);
    }
}
