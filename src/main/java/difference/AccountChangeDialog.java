/*
 * Shows a dialog listing a demo account and a real account, marks the active one, and passes the
 * tapped row to an OnAccountSelectListener. onViewCreated calls setupView. setupView first fills
 * accounts through loadAccounts, then connects the RecyclerView to AccountAdapter, whose holders
 * read each row's position from a tag set during binding. All instances share one static current
 * reference: show replaces it, and each dismissal in this class goes through dismissCurrent, which
 * closes whichever dialog current points to and clears it.
 */
package difference;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;

import hyh.ph.bn.R;

import stroke.ScreenUtil;

public class AccountChangeDialog extends concentrate.BaseDialog {

    /**
     * Holds the dialog last opened by show; opening another one replaces the reference without
     * dismissing the earlier dialog.
     */
    public static AccountChangeDialog current;

    /**
     * 显示切换账户的窗口
     */
    public static void show(Activity activity, car.OnAccountSelectListener listener){
        current = new AccountChangeDialog(activity,listener);
        current.show();
    }

    /**
     * 关闭当前窗口
     */
    public final void dismissCurrent(){
        // Closes the static current dialog, which may not be this instance, then clears the
        // reference so that a second call does nothing.
        if(current != null)current.dismiss();
        current = null;
    }

    //切换账户的回调
    public car.OnAccountSelectListener listener;

    /**
     * 构造函数
     */
    public AccountChangeDialog(Activity activity, car.OnAccountSelectListener listener) {
        super(activity);
        this.listener = listener;
    }


    //账户列表信息
    public comprehensive.DataArray accounts;

    /**
     * 加载账户列表信息
     */
    public final void loadAccounts(){
        // Rebuilds the list from scratch on each call with two entries: demo at position 0 and
        // real at position 1, and these are the positions passed to the listener.
        accounts = new comprehensive.DataArray();

        medical.DataItem demo = new medical.DataItem();
        // The demo row's label switches between two string resources depending on a boolean
        // setting, with false passed as the fallback.
        if(AppSettings.getInstance().getBoolean(patient.StringCipher.decrypt("",""),false)){
            demo.putString(patient.StringCipher.decrypt("",""), advantage.ResourceUtil.getString(R.string.me_top_demo_account));
        }else{
            demo.putString(patient.StringCipher.decrypt("",""), advantage.ResourceUtil.getString(R.string.me_top_demo_title));
        }
        // Only one row is flagged as selected: account type 1 marks the real row and any other
        // type marks the demo row, so type 0 gives demo=true and real=false.
        if(AppSettings.getInstance().getAccountType() == 1){
            demo.putBoolean(patient.StringCipher.decrypt("",""),false);
        }else{
            demo.putBoolean(patient.StringCipher.decrypt("",""),true);
        }
        accounts.add(demo);

        medical.DataItem real = new medical.DataItem();
        real.putString(patient.StringCipher.decrypt("",""), advantage.ResourceUtil.getString(R.string.me_top_real_account));
        if(AppSettings.getInstance().getAccountType() == 1){
            real.putBoolean(patient.StringCipher.decrypt("",""),true);
        }else{
            real.putBoolean(patient.StringCipher.decrypt("",""),false);
        }
        accounts.add(real);
    }

    //账户列表
    public RecyclerView listView;
    //列表适配器
    public RecyclerView.Adapter adapter;

    /**
     * 初始化视图
     */
    public final void setupView(View view){
        // Accounts must be loaded before the adapter's item count is checked and before visibility
        // is chosen below.
        loadAccounts();

        listView = (RecyclerView) view.findViewById(R.id.pop_list);
        adapter = new AccountAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        listView.setLayoutManager(manager);

        //取消的点击事件
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(AccountChangeDialog.this);
            }
        });

        //登录的按钮
        TextView loginBtn = (TextView)view.findViewById(R.id.login_btn);

        //弹窗标题
        TextView closeBtn = (TextView) view.findViewById(R.id.dialog_title);
        closeBtn.setText(advantage.ResourceUtil.getString(R.string.me_top_account_title));

        //处理列表的高度
        if(adapter.getItemCount() > 5){
            listView.getLayoutParams().height = (int)(300* ScreenUtil.getInstance().getDensity(activity));
        }

        // With no accounts the list is hidden, and the login button instead sets account type 1,
        // closes the dialog and opens login; otherwise the adapter is attached and the button is
        // hidden.
        if(accounts.size() < 1){
            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(AccountChangeDialog.this);
                    AppSettings.getInstance().setAccountType(1);
                    data.LoginNavigator.openLogin(activity,false);
                }
            });
            loginBtn.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            listView.setAdapter(adapter);
            loginBtn.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls dismissCurrent on the dialog it is given, so it closes the static current dialog
     * rather than necessarily that instance.
     */
    public static void dismissDialog(AccountChangeDialog helper) {
        helper.dismissCurrent();
    }

    //设置布局
    @Override
    public void setLayoutId() {
        // Supplies the account-change layout through the inherited layoutId field.
        layoutId = R.layout.dialog_account_change;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Receives the inflated content view, which every view lookup in setupView depends on.
        setupView(contentView);
    }


    public class AccountAdapter extends RecyclerView.Adapter{

        public LayoutInflater inflater;

        public AccountAdapter(Activity context){
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getItemCount() {
            // Returns 0 while accounts has not been loaded.
            return accounts != null ? accounts.size() : 0;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = inflater.inflate(R.layout.list_item_account_change,parent,false);
            return new AccountHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            AccountHolder holder = (AccountHolder) vh;
            if(holder.titleView != null){
                //填写当前信息
                medical.DataItem account = getAccount(position);
                // Reads the row text under the same decrypted key that loadAccounts used to store
                // it.
                String userId = account.getString(patient.StringCipher.decrypt("",""));
                holder.titleView.setText(userId);

                // A selected entry gets the theme_select2 image on its right; other entries have
                // their drawables cleared, because a recycled holder may still show an earlier
                // row's image.
                if(account.getBoolean(patient.StringCipher.decrypt("",""))){
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.theme_select2,0);
                }else{
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }

                // onItemClick reads this stored position back to find the tapped account.
                holder.titleView.setTag(position);
            }
        }

        public medical.DataItem getAccount(int position){
            // Positions that are out of range, including negative ones, return null instead of
            // throwing.
            return position < 0 || position >= accounts.size() ? null : accounts.get(position);
        }


        /**
         * 账户列表的条目
         */
        public class AccountHolder extends RecyclerView.ViewHolder {

            //HOLDER 对应的view
            public TextView titleView;

            public AccountHolder(View itemView){
                super(itemView);
                // Clicks are taken on the item_layout child, not on the whole item view.
                View itemLayout = itemView.findViewById(R.id.item_layout);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });

                titleView = (TextView) itemView.findViewById(R.id.item_title);
            }

            public void onItemClick(View v){
                //检测是不是暴力点击
                if(campus.ClickUtil.isFastClick())return;

                // Without a listener the tap is ignored and the dialog stays open.
                if(listener != null){
                    int position = (Integer)titleView.getTag();
                    // The dialog is dismissed before the listener runs, so if the listener opens a
                    // new dialog through show, that dialog remains as current.
                    dismissDialog(AccountChangeDialog.this);
                    listener.onAccountSelected(position,getAccount(position));
                }
            }

        }
    }

}
