/*
 * Binds a list of task records into RecyclerView rows and turns taps on each row's button into
 * navigation, dialogs, server submissions or commands sent to the registered MainActivity. Records
 * enter the shared items list through setData or setItems. onBindHolder and bindItem then render
 * the icon, titles, points, a status button and either a progress bar or, in mode 1, a time label.
 * A one-second Timer posts message 14 to the handler, and its refreshItems re-notifies every row
 * with that row's model as payload so onBindPayloads can redraw only the time text. The owner
 * calls resume and pause to start and stop ticking, and release to shut the timer and handler
 * down.
 */
package way;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.AppConstants;

import data.AppConfig;
import data.RequestCallback;
import data.UserStore;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity列表Adapter
 */
public class TaskAdapter extends oppose.BaseRecyclerAdapter {

    /**
     * The Activity passed to the constructor; click paths cast it to Activity and to
     * sake.BaseActivity, so it must be both for those paths to work.
     */
    public Context context;
    /**
     * Value 1 shows the time label, hides the progress bar and icon, and routes clicks to
     * handleClickMode1; any other value shows the progress bar and icon and routes clicks to
     * handleStatus.
     */
    public int mode = 1;
    /**
     * One Timer serves every start and pause cycle; once release cancels it and sets it to null,
     * startTimer no longer schedules anything.
     */
    public Timer timer = new Timer();
    /**
     * Replaced by a new instance on each startTimer, because a TimerTask that has been scheduled
     * or cancelled cannot be scheduled again.
     */
    public TimerTask timerTask;
    /**
     * When true, onItemClick returns without acting and bindItem gives every button the status-3
     * background.
     */
    public boolean locked = false;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the adapter, so
     * refreshItems and its notify calls run there rather than on the Timer's own thread.
     */
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only tick message 14 triggers a refresh; every message is reported as handled.
            if (message.what == 14) {
                refreshItems();
            }
            return true;
        }
    }).get());

    /**
     * Backing list for getItem and getItemCount; setItems replaces its contents in place instead
     * of swapping the reference.
     */
    public comprehensive.ModelList items = new comprehensive.ModelList();

    public TaskAdapter(Activity context, RecyclerView recyclerView, int mode) {
        super(context, recyclerView);
        this.context = context;
        this.mode = mode;

        // The lock state is read only here, so a later change in UserStore affects only adapters
        // created afterwards.
        locked = UserStore.getInstance().getBoolean(UserStore.getInstance().keyPrefix
                + patient.StringDecoder.decode("", ""), false);
    }

    /**
     * Holds the views of one row; only the status button gets a click listener, and the click code
     * reads the row's position from itemView's tag.
     */
    public class TaskHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView title2;
        public TextView pointText;
        public TextView statusText;
        public TextView button;
        public TextView timeText;
        public SeekBar progressBar;
        public View divider;


        public TaskHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.task_icon);
            title = (TextView) itemView.findViewById(R.id.task_title);
            title2 = (TextView) itemView.findViewById(R.id.task_title2);
            pointText = (TextView) itemView.findViewById(R.id.task_point);
            statusText = (TextView) itemView.findViewById(R.id.task_statu);
            button = (TextView) itemView.findViewById(R.id.task_statu_btn);
            progressBar = (SeekBar) itemView.findViewById(R.id.task_view_seek);
            divider = itemView.findViewById(R.id.divide);
            timeText = itemView.findViewById(R.id.task_time);
            // Disabled so the SeekBar only displays progress and cannot be dragged by the user.
            progressBar.setEnabled(false);
            //设置点击事件
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }

        public void onItemClick(View view) {
            // Rapid repeated taps are dropped before any other check runs.
            if (campus.ClickUtils.isFastClick()){
                return;
            }
            //判断是否是锁定状态
            if (locked) {
                return;
            }
            //获取当前点击的位置
            int position = (int) itemView.getTag();
            // getItem returns null for an out-of-range index, in which case the click does
            // nothing.
            medical.DataModel item = getItem(position);
            if (item != null) {
                if (mode == 1) {
                    handleClickMode1(position, item);
                } else {
                    handleStatus(position, item);
                }
            }

        }

        /**
         * Mode-1 click handling: a user in state 0 gets the access dialog. For type 1, only
         * statuses 9 (save dialog, screen kept open) and 10 (command 16) have actions, and every
         * other status still reaches the finish with result 311. Type 2 submits the task with a
         * status read by a second getInt call.
         */
        public final void handleClickMode1(int position, medical.DataModel item) {

            //任务状态
            int statu = item.getInt(patient.StringDecoder.decode("", ""));

            // State 0 blocks every task action and shows the access dialog with arguments 202 and
            // 2.
            if (UserStore.getInstance().getState() == 0){
                data.PageRouter.showAccessDialog((sake.BaseActivity) context, 202,2);
                return;
            }

            int type = item.getInt(patient.StringDecoder.decode("", ""));

            if (type == 1) {
                // Stays true unless a branch opens a dialog that needs this screen; for example,
                // status 9 sets it false so the save dialog stays visible.
                boolean destroy = true;
                switch (statu) {
                    case 9:
                        showSaveAction();
                        destroy = false;
                        break;
                    case 10:
                        sendCode(16);
                        break;
                }

                // Result 311 tells the caller that a task button closed this screen; this runs for
                // status 10 and for any status without a case.
                if (destroy) {
                    //发送关闭指令
                    ((Activity) context).setResult(311);
                    ((Activity) context).finish();
                }
            } else if (type == 2) {
                int taskStatu = item.getInt(patient.StringDecoder.decode("", ""));
                // The cast keeps a null value, so this guards only against context being null.
                if ((sake.BaseActivity) context != null) {
                    submitTask(position, item, taskStatu);
                }
            }
        }

        /**
         * Dispatches code to the registered MainActivity if there is one, then records a share
         * with id 55 whether or not that activity was found.
         */
        public final void sendAndShare(String code) {
            // The registry key is MainActivity's simple class name followed by
            // AppConstants.mainNum; the null check skips the dispatch when nothing is registered
            // under it.
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""), code);
            }
            spiritual.TaskUtils.recordShare((Activity) context,
                    patient.StringDecoder.decode("", ""), 55);
        }

        public final void sendGoAction() {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            }
        }

        /**
         * Takes a string from the app config and inserts it into another decoded string with
         * replace to form the URI. It copies the raw config string to the clipboard, then launches
         * an Intent for the URI and records launch 27.
         */
        public final void copyAndOpen() {
            String copyText = AppConfig.getInstance().config.optString(patient.StringDecoder.decode("", ""));

            String callback = patient.StringDecoder.decode("", "").replace(patient.StringDecoder.decode("", ""), copyText);

            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(patient.StringDecoder.decode("", ""));
            //创建一个剪贴对象
            ClipData clip = ClipData.newPlainText(null, copyText);
            //把剪贴对象添加到剪贴板中
            clipboard.setPrimaryClip(clip);

            // Any exception while showing the tip or starting the activity, including an
            // ActivityNotFoundException when no app handles the URI, shows the error toast
            // instead; the clipboard has already been set by then.
            try {
                //提示文字
                ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.activity_index_task27_tips1));
                Intent intent = new Intent(patient.StringDecoder.decode("", ""), Uri.parse(callback));
                context.startActivity(intent);
                spiritual.TaskUtils.recordLaunch((Activity) context, patient.StringDecoder.decode("", ""), 27);
            } catch (Exception e) {
                ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.activity_index_task27_tips1_error));
            }

        }

        /**
         * Shows the loading indicator, sends statu through true_.TaskRequest and hides loading in
         * both callbacks. After a response passes ResponseUtils.isSuccess and parses with the
         * checked field non-null, the row is set to status 3 and redrawn. The raw response is then
         * cached, and an alert shows two of the item's strings.
         */
        public final void submitTask(int position, medical.DataModel item, int statu) {

            true_.TaskRequest request = new true_.TaskRequest(context);
            showLoading();
            request.submit(statu, new RequestCallback() {
                @Override
                public void onError(String errorMessage, String errorMessageQCC) {
                    hideLoading();
                    //提示文字
                    ((sake.BaseActivity) context).showToast(advantage.ResUtils.getString(R.string.activity_index_task_tips1_error));
                }

                @Override
                public void onSuccess(Object response) {
                    hideLoading();
                    // 返回来的结果response，String类型
                    String results = (String) response;
                    if (result.ResponseUtils.isSuccess(results)) {
                        // A JSONException is caught with no action, so the item and its view stay
                        // unchanged.
                        try {
                            JSONObject json = new JSONObject(results);
                            // Only when this field is present and not JSON null does the row
                            // change; otherwise a successful response has no visible effect.
                            if (!json.isNull(patient.StringDecoder.decode("", ""))) {
                                //修改状态
                                item.putInt(patient.StringDecoder.decode("", ""),
                                        3);
                                //更新item
                                notifyItemChanged(position);
                                gradually.ResultCache.getInstance().put(patient.StringDecoder.decode("",
                                                ""), results);
                                showAlert(item.getString(patient.StringDecoder.decode("", "")),
                                        item.getString(patient.StringDecoder.decode("", "")));
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            });
        }

        public final void showAlert(String title, String desc) {
            notice.NoticeDialog dialog = new notice.NoticeDialog(context, title, desc);
            dialog.show();
        }

        /**
         * Builds a DataModel for PageRouter's notice dialog. Status 4 and other statuses (8 from
         * handleStatus) take separate branches for the first key and value. Both then add the
         * check string, a true flag and one more string.
         */
        public final void showNotice(int type) {
            //提示用户
            medical.DataModel model = new medical.DataModel();
            String chceck = patient.StringDecoder.decode("", "");
            if(type == 4){
                model.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            }else{
                model.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            }

            model.putString(patient.StringDecoder.decode("", ""), chceck);
            model.putBoolean(patient.StringDecoder.decode("", ""), Boolean.TRUE);
            model.putString(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            data.PageRouter.showNoticeDialog((Activity) context, model);
        }

        /**
         * Sends the integer as a decimal string, so 16 becomes "16", to the registered
         * MainActivity; nothing is sent when none is registered.
         */
        public final void sendCode(int code) {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""), code + "");
            }
        }

        /**
         * Click handling for modes other than 1: checks user state first, then maps type-1
         * statuses to actions and submits type-2 tasks to the server.
         */
        public final void handleStatus(int position, medical.DataModel item) {
            //任务状态
            int statu = item.getInt(patient.StringDecoder.decode("", ""));

            // In state 0, status 2 shows the pending dialog with an empty argument and every other
            // status shows the access dialog; nothing else runs.
            if (UserStore.getInstance().getState() == 0){
                if(statu == 2) {
                    data.PageRouter.showPendingDialog((sake.BaseActivity) context, "");
                } else {
                    data.PageRouter.showAccessDialog((sake.BaseActivity) context, 202,2);
                }
                return;
            }

            int type = item.getInt(patient.StringDecoder.decode("", ""));

            // Several statuses share one action; for example, 9 and 20 both send command 2, and 24
            // and 25 both send command 16.
            if (type == 1) {
                // Only the save-dialog statuses (6, 14, 59, 60) keep the screen open. Every other
                // type-1 status finishes with result 311, including statuses that match no case,
                // such as 1.
                boolean destroy = true;
                switch (statu) {
                    case 3:
                    case 7:
                        goReferral();
                        break;
                    case 4:
                    case 8:
                        showNotice(statu);
                        break;
                    case 5:
                        handleComplete();

                        break;
                    case 6:
                    case 14:
                        showSaveAction();
                        destroy = false;
                        break;
                    case 9:
                    case 20:
                        sendCode(2);
                        break;
                    case 10:
                    case 19:
                        sendCode(4);
                        break;
                    case 11:
                    case 23:
                        sendCode(7);
                        break;
                    case 12:
                    case 21:
                        sendCode(5);
                        break;
                    case 13:
                    case 15:
                    case 22:
                        sendCode(6);
                        break;
                    case 16:
                        goInviteRecords();
                        break;
                    case 17:
                        goTeam();
                        break;
                    case 18:
                        goTaskPage();
                        break;
                    case 24:
                    case 25:
                        sendCode(16);
                        break;
                    case 26:
                        goWebPage();
                        break;
                    case 27:
                        copyAndOpen();
                        break;
                    // Statuses 50 to 62 and 72 are handled in this nested switch; a status that
                    // matches neither switch does nothing here but still finishes the screen
                    // below.
                    default:
                        switch (statu) {
                            case 53:
                                sendSimpleAction();
                                break;
                            case 51:
                                sendAction(patient.StringDecoder.decode("", ""));
                                break;
                            case 50:
                                handleComplete();
                                break;
                            case 52:
                            case 58:
                            case 61:
                            case 62:
                                sendCode(16);
                                break;
                            case 59:
                            case 60:
                                showSaveAction();
                                destroy = false;
                                break;
                            case 55:
                                sendAndShare(patient.StringDecoder.decode("", ""));
                                break;
                            case 54:
                                goTaskPage();
                                break;
                            case 56:
                            case 57:
                                // 56 and 57 reach sendActionForCode, which takes a separate
                                // dispatch branch for each.
                                sendActionForCode(statu);
                                break;
                            case 72:
                                sendGoAction();
                                break;
                        }
                        break;
                }

                if (destroy) {
                    //发送关闭指令
                    ((Activity) context).setResult(311);
                    ((Activity) context).finish();
                }
            } else if (type == 2 && (sake.BaseActivity) context != null) {
                submitTask(position, item, statu);
            }

        }

        /**
         * Dispatches with an empty code and then calls completeTask on the same activity; both are
         * skipped when none is registered.
         */
        public final void handleComplete() {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""),
                        "");
                fragment.completeTask();
            }
        }

        /**
         * Same dispatch pattern as sendAction, with an empty code argument.
         */
        public final void sendSimpleAction() {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""), "");
            }
        }

        public final void sendAction(String code) {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                fragment.dispatchAction(patient.StringDecoder.decode("", ""), code);
            }
        }

        /**
         * 56 takes the first branch and any other code takes the second; only 56 and 57 reach here
         * from handleStatus.
         */
        public final void sendActionForCode(int code) {
            MainActivity fragment = (MainActivity)
                    stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (fragment != null) {
                if (code == 56) {
                    fragment.dispatchAction(patient.StringDecoder.decode("", ""),
                            patient.StringDecoder.decode("", ""));
                } else {
                    fragment.dispatchAction(patient.StringDecoder.decode("", ""),
                            patient.StringDecoder.decode("", ""));
                }
            }
        }

        /**
         * Callers set destroy to false after this, so the screen stays open under the save dialog.
         */
        public final void showSaveAction() {
            data.PageRouter.showSaveDialog(context, 0, true);
        }

        /**
         * These navigation helpers pass fixed arguments, such as an empty string and 10 for
         * openWebPage; in handleStatus the screen is finished right after each of them.
         */
        public final void goWebPage(){
            data.PageRouter.openWebPage((sake.BaseActivity)context, "",10);
        }

        public final void goTaskPage(){
            data.PageRouter.openTaskPage((Activity)context, false);
        }

        public final void goReferral(){
            data.PageRouter.openReferral((Activity)context);
        }

        public final void goInviteRecords(){
            data.PageRouter.openInviteRecords((Activity)context, false,0,0,null);
        }

        public final void goTeam(){
            data.PageRouter.openTeam((Activity)context);
        }

        /**
         * Both loading helpers delegate to the hosting BaseActivity; submitTask calls hideLoading
         * on both the error and success paths after calling showLoading.
         */
        public final void hideLoading() {
            if (context != null) {
                ((sake.BaseActivity) context).hideLoading();
            }
        }

        public final void showLoading() {
            if (context != null) {
                ((sake.BaseActivity) context).showLoading();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_activity_task;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new TaskHolder(view);
    }

    /**
     * Replaces the contents without notifying; setData calls notifyDataSetChanged afterwards, and
     * other callers must notify themselves.
     */
    public void setItems(comprehensive.ModelList models) {
        items.clear();
        items.addAll(models);
    }

    /**
     * Stores the position as the tag that onItemClick reads, and the holder under the task_time
     * key, before filling the views; an out-of-range position leaves the holder untouched.
     */
    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        medical.DataModel item = getItem(position);
        TaskHolder taskHolder = (TaskHolder) holder;
        if (item != null) {
            holder.itemView.setTag(position);
            holder.itemView.setTag(R.id.task_time, taskHolder);
            bindItem(holder, position);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {

        TaskHolder taskHolder = (TaskHolder) holder;
        medical.DataModel item = getItem(position);
        if (item != null) {

            // The icon bitmap is chosen by an integer field of the item through TaskUtils.getIcon.
            Bitmap bitmap = spiritual.TaskUtils.getIcon(item.getInt(patient.StringDecoder.decode("", "")));
            //绑定数据
            //icon
            taskHolder.icon.setImageBitmap(bitmap);

            //第一排
            taskHolder.title.setText(item.getString(patient.StringDecoder.decode("", "")));
            //第二排
            taskHolder.title2.setText(item.getString(patient.StringDecoder.decode("", "")));

            //第三排获得积分
            taskHolder.pointText.setText(advantage.ResUtils.formatString(R.string.activity_index_task_unit,
                    item.getString(patient.StringDecoder.decode("", ""))));

            // Only the last row hides its divider; for example, with 5 items row 4 has none. The
            // else branch restores the divider because holders are recycled.
            if (position == getItemCount() - 1) {
                taskHolder.divider.setVisibility(View.GONE);
            } else {
                taskHolder.divider.setVisibility(View.VISIBLE);
            }

            //btn
            int statu = item.getInt(patient.StringDecoder.decode("", ""));
            // Statuses 1 to 5 set both background and label, and 3, 4 and 5 share one background;
            // any other status leaves the button as the recycled holder last had it.
            if (statu == 1) {
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu1);
                taskHolder.button.setText(advantage.ResUtils.getString(R.string.activity_index_task_btn1));
            } else if (statu == 2) {
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu2);
                taskHolder.button.setText(advantage.ResUtils.getString(R.string.activity_index_task_btn2));
            } else if (statu == 3) {
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu3);
                taskHolder.button.setText(advantage.ResUtils.getString(R.string.activity_index_task_btn3));
            } else if (statu == 4) {
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu3);
                taskHolder.button.setText(advantage.ResUtils.getString(R.string.activity_index_task_btn4));
            } else if (statu == 5) {
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu3);
                taskHolder.button.setText(advantage.ResUtils.getString(R.string.activity_index_task_btn5));
            }

            //判断是否被锁住
            if (locked) {
                //锁定状态
                taskHolder.button.setBackgroundResource(R.mipmap.activity_task_statu3);
            }

            //statu 第四排
            //进度
            String percent;

            String total = item.getString(patient.StringDecoder.decode("", ""));
            String current = item.getString(patient.StringDecoder.decode("", ""));

            // Progress is 0 when either value is empty or current equals the decoded string; an
            // exact string match of current and total gives 100 without parsing.
            if(TextUtils.isEmpty(total) || TextUtils.isEmpty(current) || current.equals(patient.StringDecoder.decode("", ""))){
                percent = patient.StringDecoder.decode("", "");
                taskHolder.progressBar.setProgress(0);
            }else{
                if(current.equals(total)){
                    percent = patient.StringDecoder.decode("", "");
                    taskHolder.progressBar.setProgress(100);
                }else{
                    // The value is truncated twice: current*100 is cut to int before dividing by
                    // total, then the quotient is cut again. For example, current "2.5" and total
                    // "8" give 250/8 = 31.25, shown as 31. Non-numeric text makes
                    // Double.parseDouble throw NumberFormatException.
                    percent = (int)((int)(Double.parseDouble(current) * 100)/Double.parseDouble(total)) + patient.StringDecoder.decode("", "");
                    taskHolder.progressBar.setProgress((int)((int)(Double.parseDouble(current) * 100)/Double.parseDouble(total)));
                }
            }


            String statuString = advantage.ResUtils.formatString(R.string.activity_index_task_statu, percent);

            SpannableString spannableString = new SpannableString(statuString);

            // Colours the percent text inside the formatted line; if it is not found, the span
            // starts at 0 and covers the first percent.length() characters.
            int index = 0;
            if (statuString.contains("" + percent)) {
                index = statuString.indexOf("" + percent);
            }

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(patient.StringDecoder.decode(
                    "", ""))), index, index + percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            taskHolder.statusText.setText(spannableString);

            if (mode == 1) {
                //显示时钟样式
                //隐藏进度条
                taskHolder.progressBar.setVisibility(View.GONE);
                taskHolder.timeText.setVisibility(View.VISIBLE);
                taskHolder.icon.setVisibility(View.GONE);
                // The time label is filled on a full bind and refreshed on each tick through
                // onBindPayloads.
                setTimeText(taskHolder, item);
            } else {
                //显示进度条
                taskHolder.progressBar.setVisibility(View.VISIBLE);
                taskHolder.timeText.setVisibility(View.GONE);
                taskHolder.icon.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Formats the item's time field with TaskUtils.formatTime, then applies two replace calls
     * before showing the result.
     */
    public final void setTimeText(RecyclerView.ViewHolder holder, medical.DataModel item) {
        TaskHolder taskHolder = (TaskHolder) holder;
        String beforeTime = spiritual.TaskUtils.formatTime(item.getString(patient.StringDecoder.decode("",
                "")));
        String finalTime = beforeTime.replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""))
                .replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        taskHolder.timeText.setText(finalTime);
    }

    /**
     * Uses only the first payload, which refreshItems supplies as the row's own DataModel; it
     * updates just the time label, and does nothing outside mode 1.
     */
    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        medical.DataModel item = (medical.DataModel) payloads.get(0);
        if (item != null) {
            if (mode == 1) {
                setTimeText(holder, item);
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever its position does.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for negative or too-large positions, such as 3 in a 3-item list; every caller
     * shown checks for null.
     */
    public medical.DataModel getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Cancels any previous tick, then schedules a fresh task that first runs after 1000 ms and
     * repeats with a fixed 1000 ms delay. After release has nulled the timer, the new task is
     * created but never scheduled.
     */
    @Override
    public void startTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(14);
            }
        };
        if (timer != null) {
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Stops the ticks but keeps the Timer and the task reference, so a later startTimer can
     * replace the task.
     */
    public void cancelTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    // 任务页所用之名：交上一组任务，暂停、恢复计时
    public void setData(comprehensive.JetSelf tasks) {
        // A null tasks argument empties the list. Otherwise each medical.JetSelf from grenadier()
        // becomes a DataModel whose values field is assigned task.values directly.
        comprehensive.ModelList models = new comprehensive.ModelList();
        if (tasks != null) {
            for (medical.JetSelf task : tasks.grenadier()) {
                medical.DataModel model = new medical.DataModel();
                model.values = task.values;
                models.add(model);
            }
        }
        setItems(models);
        // A full refresh is needed because setItems notifies nothing itself.
        notifyDataSetChanged();
    }

    /**
     * pause and resume map directly to cancelTask and startTimer, so resume always schedules a
     * fresh task.
     */
    public void pause() {
        cancelTask();
    }

    public void resume() {
        startTimer();
    }

    /**
     * Removes any queued tick messages so no refresh is pending after release, and nulls timer so
     * later startTimer calls do not schedule.
     */
    public void release() {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Sends one partial update per non-null row with the model as payload; for example, 10 rows
     * produce 10 payload binds each second.
     */
    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            medical.DataModel model = items.get(i);
            if (model != null) {
                notifyItemChanged(i, model);
            }
        }
    }
}
