/*
 * Shows a dialog that lists saved accounts from AccountStore so the user can switch to another
 * one, or offers a login button when none are saved. initLayout sets the layout id, and
 * onViewCreated builds the account list first and then wires the list, the cancel button and the
 * login button. The inner adapter reads the dialog's accounts field directly, so loadAccount has
 * to run before the adapter is asked for a count or a row. Tapping a row dismisses the dialog, and
 * the entry and its position go to the listener only when that account differs from AccountStore's
 * current one.
 */
package skin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.AccountStore;
import data.AccountTypes;

import hyh.ph.bn.R;

import java.util.ArrayList;

import stroke.CommonUtils;

public class AccountChangeDialog extends concentrate.BaseDialog {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * May be null; row taps then pass the fast-click guard and do nothing else, not even dismiss.
     */
    public car.OnAccountSelectListener listener;
    /**
     * Filled by loadAccount and shared with AccountAdapter, which reads it for the item count, row
     * data and click lookups.
     */
    public comprehensive.DataItemList accounts;

    public AccountChangeDialog(Activity context, car.OnAccountSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View rootView) {
        initView(rootView);
    }

    public final void initView(View rootView) {
        // Must come first: the adapter count on the check below and the size check after it both
        // read accounts, which is null until this runs.
        loadAccount();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.pop_list);
        adapter = new AccountAdapter(activity);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(lm);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView loginBtn = (TextView) rootView.findViewById(R.id.login_btn);
        // More than five rows caps the list at 300 density-independent pixels, e.g. density 2.0
        // gives 600 px; five or fewer keeps the layout's own height.
        if (adapter.getItemCount() > 5) {
            recyclerView.getLayoutParams().height = (int) (CommonUtils.getInstance().getDensity(activity) * 300.0F);
        }
        if (accounts.size() < 1) {// no saved accounts: show the login button instead of the list
            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    AccountStore.getInstance().setLoginType(1);
                    data.LoginNavigator.openLogin(activity, false);
                }
            });
            loginBtn.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // The adapter is attached only in this branch, so with no accounts the hidden list
            // never binds rows.
            recyclerView.setAdapter(adapter);
            loginBtn.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds accounts from scratch on each call, so repeated calls do not pile up entries. A
     * null or empty name list leaves an empty list, not null. Each entry stores the stored name,
     * the name that getNameForAccount maps it to, the stored name again under another key, and the
     * small profile icon.
     */
    public final void loadAccount() {
        accounts = new comprehensive.DataItemList();
        ArrayList<String> lastAccountName = AccountStore.getInstance().getAccountNames();
        if (lastAccountName != null && lastAccountName.size() > 0) {
            for (int i = 0; i < lastAccountName.size(); i++) {
                medical.DataItem account = new medical.DataItem();
                String idName = AccountStore.getInstance().getNameForAccount(lastAccountName.get(i));
                account.putString(patient.StringCipher.decode("", ""), lastAccountName.get(i));
                account.putString(patient.StringCipher.decode("", ""), idName);
                account.putString(patient.StringCipher.decode("", ""), lastAccountName.get(i));
                account.putInt(patient.StringCipher.decode("", ""), R.mipmap.a_profiles_small);
                // The entry is built before this check, and names starting with the real or demo
                // prefix are simply dropped, so only other accounts reach the list.
                if (!lastAccountName.get(i).startsWith(AccountTypes.REAL_PREFIX) &&
                        !lastAccountName.get(i).startsWith(AccountTypes.DEMO_PREFIX)) {
                    accounts.add(account);
                }
            }
        }

    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_account_change;
    }


    /**
     * Inner class, so it reads the dialog's accounts, listener and dismiss directly, with no copy
     * of the list.
     */
    public class AccountAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;

        public AccountAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return accounts != null ? accounts.size() : 0;
        }

        public medical.DataItem getAccount(int index) {
            // An out-of-range index returns null instead of throwing; onItemClick checks for that
            // null before using the entry.
            if (index >= 0 && index < accounts.size()) return accounts.get(index);
            else return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.list_item_account_change, parent, false);
            return new AccountViewHolder(v);
        }

        @Override
        public long getItemId(int position) {
            // The stable id is the row position itself.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccountViewHolder vh = (AccountViewHolder) holder;
            if (vh.titleView != null) {
                medical.DataItem accout = getAccount(position);
                String name = accout.getString(patient.StringCipher.decode("", ""));
                CommonUtils sm = CommonUtils.getInstance();
                // The else branch clears the right-hand icon because recycled holders may still
                // carry the check icon from the row they showed before.
                if (sm.isNormalAccount(name)) {
                    vh.titleView.setText(send.AccountFormatter.format(name));
                    if (name.equals(AccountStore.getInstance().currentAccount)) {
                        vh.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_select2,0);
                    } else vh.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                } else if (name.startsWith(AccountTypes.REAL_PREFIX))
                    // real
                    vh.titleView.setText(advantage.StringRes.format(R.string.system_account_change_real, name));
                else if (name.startsWith(AccountTypes.DEMO_PREFIX))
                    vh.titleView.setText(advantage.StringRes.format(R.string.system_account_change_demo, name));
                // The position is kept in the tag so onItemClick can find the row again; it is set
                // only when the title view exists.
                vh.titleView.setTag(position);
            }
        }

        public class AccountViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public AccountViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(view);
                    }
                });
            }

            public void onItemClick(View v) {
                // Repeated taps inside the guard's window return early, before the dialog is
                // dismissed.
                if(campus.ClickGuard.isFastClick()) return;
                if (listener != null) {
                    // The position is read from the tag before dismiss, and the entry is then
                    // fetched through the range-checked getAccount.
                    final int position = (int) titleView.getTag();
                    dismiss();
                    medical.DataItem account = getAccount(position);
                    // only switch when another account was picked
                    if (account != null && !account.getString(patient.StringCipher.decode("", "")).equals(AccountStore.getInstance().currentAccount)) {
                        // The loading indicator is shown before the listener is told, so it is up
                        // to the listener's side to hide it again.
                        true_.LoadingHelper.show();
                        listener.onAccountSelected(position, account);
                    }
                }
            }
        }
    }
}
