/*
 * Shows unpaid deposit entries in a RecyclerView, each with a countdown to its expiry time that
 * updates once a second. Data comes in through setData, which replaces the entries and restarts
 * the timer, or through addData, which only appends. The Timer task posts message 15 to the
 * handler, whose refreshItems notifies every row with its item as payload, so bindPayloads re-runs
 * only updateState rather than rebinding all texts. Each row's two buttons open confirmation
 * dialogs that lead to pay or cancel, and a successful cancel removes the row. release stops the
 * timer and drops the handler; once the timer is null, refresh no longer schedules anything.
 */
package record;

import administrator.decision.efficient.PayInfo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.ResUtils;
import anything.Icons;
import comprehensive.DepoList;
import data.PayHelper;
import data.Prefs;
import data.RequestCallback;
import define.ClickUtils;
import defensive.ConfirmDialog;
import different.TimeUtils;
import file.BitmapUtils;
import medical.DepoItem;
import oppose.BaseListAdapter;
import patient.StringDecoder;
import result.ResponseUtils;
import suggest.BufferedLogger;
import terrorist.StateCheck;
import true_.DepoRequest;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import struggle.DialogListener;

public class DepoNotPayAdapter extends BaseListAdapter {
    /**
     * Issues the cancel request used by DepoHolder.cancel.
     */
    public DepoRequest depoRequest;
    /**
     * Owned by the adapter: setData clears it and adds the new entries instead of swapping the
     * reference.
     */
    public DepoList depoList;
    /**
     * Toggled only by removeItem, once the last entry is gone.
     */
    public View emptyView, btnAdd;

    /**
     * One Timer serves the adapter's whole life; release nulls it, after which refresh skips
     * scheduling.
     */
    public Timer timer = new Timer();
    /**
     * At most one task is scheduled, because refresh and cancelTask cancel the previous one before
     * dropping it.
     */
    public TimerTask refreshTask;
    // Message 15 is posted every second by the refresh task to update the countdowns
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 15:
                    // refreshItems touches the adapter, so it runs on the thread that built this
                    // Handler rather than on the Timer's background thread.
                    refreshItems();
                    break;
            }
            return true;
        }
    }).get());

    public DepoNotPayAdapter(Activity activity, RecyclerView recyclerView, View view, View btnAdd) {
        super(activity, recyclerView);
        this.depoList = new DepoList();
        this.emptyView = view;
        this.btnAdd = btnAdd;
        depoRequest = new DepoRequest(activity);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new DepoHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DepoHolder holder = (DepoHolder) viewHolder;
        // getItem yields null for an out-of-range position, so a stale position binds nothing.
        DepoItem help = getItem(position);

        if (help == null) return;
        holder.itemView.setTag(position);
        // State and countdown are set first, with the same code the once-a-second payload bind
        // uses.
        updateState(holder, help);
        holder.vtMoney.setText(help.getString(StringDecoder.decode("", "")));
        String name = ResUtils.format(R.string.depo_depo_item_name, help.getString(StringDecoder.decode("", "")));
        String company_name = help.getString(StringDecoder.decode("", ""));
        // The tips view shows only when a company name exists, and that name is appended to the
        // formatted item name.
        if (!TextUtils.isEmpty(company_name)) {
            holder.tvMoneyTips.setVisibility(View.VISIBLE);
            name += company_name;
        } else {
            holder.tvMoneyTips.setVisibility(View.GONE);
        }
        holder.tvMoneyName.setText(name);
        holder.tvMoneyId.setText(ResUtils.format(R.string.depo_depo_item_id, help.getString(StringDecoder.decode("", ""))));
        holder.viewBtn1.setText(help.getString(StringDecoder.decode("", "")));
        holder.tvMoneyTime.setText(ResUtils.format(R.string.depo_depo_item_time, TimeUtils.formatTime(help.getString(StringDecoder.decode("", ""))).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        // The payload is the DepoItem that refreshItems passed to notifyItemChanged, so only the
        // first element is needed.
        DepoItem help = (DepoItem) payloads.get(0);
        DepoHolder holder = (DepoHolder) viewHolder;
        if (help != null) {
            updateState(holder, help);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Reports zero rather than throwing if the list is null.
        return depoList != null ? depoList.size() : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_depo_not_pay;
    }

    public DepoItem getItem(int position) {
        if (depoList == null)
            return null;
        // Guards against RecyclerView.NO_POSITION (-1), which getAdapterPosition returns for a row
        // being removed or laid out.
        if (position < 0 || position >= depoList.size())
            return null;

        return depoList.get(position);
    }

    public void setData(DepoList list) {
        depoList.clear();
        depoList.addAll(list);
        // Re-arms the one-second countdown ticks for the new data.
        refresh();
    }

    /**
     * Must be called when the screen goes away; otherwise the Timer thread keeps posting messages
     * every second.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void refresh() {
        // updateList is defined in BaseListAdapter; the task replacement below follows it.
        updateList();
        if (refreshTask != null) {
            // A cancelled TimerTask cannot be scheduled again (Timer throws
            // IllegalStateException), so a fresh task is built each time.
            refreshTask.cancel();
            refreshTask = null;
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(15);
            }
        };

        if (timer != null) {
            // First tick after 1000 ms, then every 1000 ms, matching the one-second resolution of
            // the countdown.
            timer.schedule(refreshTask, 1000, 1000);
        }
    }

    /**
     * Stops the ticks but keeps the Timer, so a later refresh can schedule again.
     */
    public void cancelTask() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    public void refreshItems() {
        for (int i = 0; i < depoList.size(); i++) {
            DepoItem help = depoList.get(i);
            if (help != null) {
                // Passing the item as payload routes the update to bindPayloads, so only the state
                // views change and the row is not fully rebound.
                notifyItemChanged(i, help);
            }
        }
    }

    public final void updateState(DepoHolder holder, DepoItem help) {
        // A non-zero value for this field means the fixed type1 state with a disabled pay button;
        // it returns before any date parsing, and the button's visibility is left as it was.
        if (holder != null && help.getInt(StringDecoder.decode("", "")) != 0) {
            holder.tvType1.setVisibility(View.GONE);
            holder.tvTypeTime.setVisibility(View.GONE);
            holder.tvType.setText(ResUtils.getString(R.string.depo_depo_item_type1));
            holder.viewBtn3.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            holder.viewBtn3.setClickable(false);
            return;
        }

        String expiredTime = TimeUtils.formatTime(help.getString(StringDecoder.decode("", "")));
        // A new formatter is built on every call, including each one-second tick per visible row.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""));
        boolean isExpired = false;
        String time = "";
        try {
            // If parsing fails, the catch below returns without touching the views, so a recycled
            // holder keeps what it last showed.
            long date = sdf.parse(expiredTime).getTime();
            long currentTime = System.currentTimeMillis();

            // An expiry exactly equal to now already counts as expired.
            if (date <= currentTime) {
                isExpired = true;
            } else {
                // Remaining time split into hours, minutes and seconds within the current day
                long longTime = date - currentTime;
                // Example: 90,061,000 ms left gives day 1; hour 25 − 24 = 1; min 1501 − 1440 − 60
                // = 1; second 90061 − 86400 − 3600 − 60 = 1. Only hour, minute and second reach
                // the string.
                long day = longTime / 86400000L;
                long hour = longTime / 3600000L - day * 24;
                long min = longTime / 60000L - day * 24 * 60 - hour * 60;
                long second = longTime / 1000L - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                // The check against 9 picks which decoded prefix comes before the number; the same
                // pattern repeats for minutes and seconds.
                if (hour > 9) {
                    time += hour;
                } else {
                    time += StringDecoder.decode("", "") + hour;
                }
                if (min > 9) {
                    time += StringDecoder.decode("", "") + min;
                } else {
                    time += StringDecoder.decode("", "") + min;
                }
                if (second > 9) {
                    time += StringDecoder.decode("", "") + second + StringDecoder.decode("", "");
                } else {
                    time += StringDecoder.decode("", "") + second + StringDecoder.decode("", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (holder != null) {
                // While not expired, the countdown shows and the pay button is enabled and
                // visible. Once the expiry passes, a later tick hides the button.
                if (!isExpired) {
                    holder.tvTypeTime.setText(time);
                    holder.tvType1.setVisibility(View.VISIBLE);
                    holder.tvTypeTime.setVisibility(View.VISIBLE);
                    holder.tvType.setText(ResUtils.getString(R.string.depo_depo_item_type2));
                    holder.viewBtn3.setBackgroundResource(R.drawable.common_big_btn_bg);
                    holder.viewBtn3.setClickable(true);
                    holder.viewBtn3.setVisibility(View.VISIBLE);
                } else {
                    holder.tvType1.setVisibility(View.GONE);
                    holder.tvTypeTime.setVisibility(View.GONE);
                    holder.tvType.setText(ResUtils.getString(R.string.depo_depo_item_type1));
                    holder.viewBtn3.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                    holder.viewBtn3.setClickable(false);
                    holder.viewBtn3.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the item's id field rather than position, because rows may have shifted while a
     * cancel request was in flight.
     */
    public void removeItem(String id) {
        for (int i = 0; i < depoList.size(); i++) {
            DepoItem help = depoList.get(i);
            if (help != null) {
                if (help.getString(StringDecoder.decode("", "")).equals(id)) {
                    depoList.remove(i);
                    notifyItemRemoved(i);
                    // Stops after the first match, so the loop never keeps using indices that the
                    // removal has shifted.
                    break;
                }
            }
        }

        // An empty list swaps the RecyclerView and add button for the empty view; nothing shown
        // here swaps them back.
        if (depoList.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends without restarting the timer; ticks that are already scheduled cover the new rows,
     * because refreshItems walks the whole list.
     */
    public void addData(DepoList list) {
        depoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so it can reach activity, getItem and depoRequest of the adapter.
     */
    public class DepoHolder extends RecyclerView.ViewHolder {
        public TextView tvType1, tvTypeTime, tvType, vtMoney, tvMoneyType, tvMoneyName, tvMoneyId, tvMoneyTime, tvMoneyTips, viewBtn1, viewBtn2, viewBtn3;
        public ImageView imageIcon;

        public DepoHolder(View view) {
            super(view);

            tvType1 = view.findViewById(R.id.tv_type1);
            tvTypeTime = view.findViewById(R.id.tv_type_time);
            tvType = view.findViewById(R.id.tv_type);
            vtMoney = view.findViewById(R.id.vt_money);
            tvMoneyType = view.findViewById(R.id.tv_money_type);
            tvMoneyName = view.findViewById(R.id.tv_money_name);
            tvMoneyId = view.findViewById(R.id.tv_money_id);
            tvMoneyTime = view.findViewById(R.id.tv_money_time);
            tvMoneyTips = view.findViewById(R.id.tv_money_tips);
            imageIcon = view.findViewById(R.id.image_icon);
            viewBtn1 = view.findViewById(R.id.view_btn1);
            viewBtn2 = view.findViewById(R.id.view_btn2);
            viewBtn3 = view.findViewById(R.id.view_btn3);

            // The icon bitmap is loaded once per holder, not once per bind.
            imageIcon.setImageBitmap(BitmapUtils.load(activity, Icons.itemIcon));
            viewBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(v);
                }
            });
            viewBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(v);
                }
            });
        }

        public void onViewClick(View view) {
            // Debounces rapid taps, so a double tap cannot open two dialogs.
            if (ClickUtils.isFastClick()) return;
            // The item is looked up at click time, so the dialogs act on the row the user tapped
            // even after earlier removals.
            int position = getAdapterPosition();
            DepoItem help = getItem(position);
            if (help == null) return;

            if (view.getId() == R.id.view_btn2) {
                ConfirmDialog.create(activity, R.string.depo_depo_item_tips2, R.string.depo_depo_dialog_btn2, R.string.depo_depo_dialog_btn1, new DialogListener() {
                    @Override
                    public void onButtonClick(int id) {
                        // Only the positive button acts; the click is logged before
                        // StateCheck.isReady() can abort the cancel.
                        if (id == R.id.action_btn_pos) {
                            BufferedLogger.getInstance().append(StringDecoder.decode("", "") + help.getString(StringDecoder.decode("", "")), true, false);
                            if (!StateCheck.isReady()) return;
                            cancel(help);
                        }
                    }
                }).show();
            } else if (view.getId() == R.id.view_btn3) {
                final ConfirmDialog dialog = ConfirmDialog.create(activity, R.string.depo_depo_item_tips4, R.string.depo_depo_dialog_btn4, R.string.depo_depo_dialog_btn3, new DialogListener() {
                    @Override
                    public void onButtonClick(int id) {
                        if (id == R.id.action_btn_pos) {
                            BufferedLogger.getInstance().append(StringDecoder.decode("", ""), true, false);
                            if (!StateCheck.isReady()) return;
                            // Runs only on the positive button and only if StateCheck.isReady()
                            // passes, as for cancel.
                            pay(help);
                        }
                    }
                });
                dialog.show();

                // The toggle listener is installed only while the stored flag is false, so once it
                // has been saved as true, later dialogs get no listener.
                if (!Prefs.getInstance().getBoolean(StringDecoder.decode("", ""), false)) {
                    final TextView toggle = dialog.getToggleView();
                    toggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap reads the stored flag and flips both the icon and the
                            // stored value, so the preference always matches the icon shown.
                            if (!Prefs.getInstance().getBoolean(StringDecoder.decode("", ""), false)) {
                                toggle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_toggle_on_new, 0, 0, 0);
                                Prefs.getInstance().putBoolean(StringDecoder.decode("", ""), true);
                            } else {
                                toggle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_toggle_off_new, 0, 0, 0);
                                Prefs.getInstance().putBoolean(StringDecoder.decode("", ""), false);
                            }
                        }
                    });
                }
            }
        }

        public final void pay(final DepoItem help) {
            // A value of 1 sends one field to PayHelper.openPay; any other value builds
            // PayInfo.Data from six fields of the item for PayHelper.pay.
            if (help.getInt(StringDecoder.decode("", "")) == 1) {
                PayHelper.openPay(activity, help.getString(StringDecoder.decode("", "")));
            } else {
                PayInfo.Data dataJson = new PayInfo.Data(help.getString(StringDecoder.decode("", "")),
                        help.getString(StringDecoder.decode("", "")),
                        help.getString(StringDecoder.decode("", "")),
                        help.getString(StringDecoder.decode("", "")),
                        help.getString(StringDecoder.decode("", "")),
                        help.getString(StringDecoder.decode("", "")));

                try {
                    PayHelper.pay(activity, dataJson, "", "");
                } catch (Exception e) {

                }
            }
        }

        public final void cancel(final DepoItem help) {
            // The loading indicator is hidden again in both callbacks, so every outcome ends it.
            activity.showLoading();

            depoRequest.cancelDepo(activity, help.getString(StringDecoder.decode("", "")), new RequestCallback() {
                @Override
                public void onSuccess(Object object) {
                    // The row is removed only when the response body counts as success; otherwise
                    // the loader just closes.
                    if (ResponseUtils.isSuccess(object.toString())) {
                        activity.showToast(ResUtils.getString(R.string.depo_depo_cancel_suc));
                        removeItem(help.getString(StringDecoder.decode("", "")));
                    }
                    activity.hideLoading();
                }

                @Override
                public void onFailure(String name, String msg) {
                    activity.showToast(msg);

                    // A failure whose name matches one specific decoded value still removes the
                    // row, after the message toast.
                    if (name.equals(StringDecoder.decode("", ""))) {
                        removeItem(help.getString(StringDecoder.decode("", "")));
                    }
                    activity.hideLoading();
                }
            });
        }
    }
}
