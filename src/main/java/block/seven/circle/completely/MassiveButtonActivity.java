/*
 * Runs a group chat screen. shamoy reads the chat's data from the launching Intent and binds the
 * views, and nombles builds the message list from them, so shamoy must run first. nombles then
 * either starts at once or first asks loadTopBanner. Starting means registering the live-message
 * listener and loading the group detail; remote history is paged through the RongIM client, keyed
 * by groupId, anchorTime and pageSize. Live messages reach the adapter through a Handler, and are
 * dropped until the first history page has loaded. The group detail and command messages share the
 * countdown fields that drive the coupon row and its CountDownTimer, and finish always ends with
 * quitChat.
 */
package block.seven.circle.completely;

import administrator.decision.character.TextNoticeView;
import administrator.plant.rose.RopePossibly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import angry.silent.strike.hell.SpaceRope;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import data.ByMexican;
import data.SilentGate;

import equal.assess.part.track.SelectOperate;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.message.CommandMessage;
import io.rong.message.RecallCommandMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stroke.PrimaryPan;

public class MassiveButtonActivity extends sake.JetSelf implements ClusterKick.PrimaryPan {
    public String tag = patient.JetSelf.ventrodorsal("", "");

    /**
     * 1 marks the first history load and 2 a pull-to-refresh load of older messages; applyHistory
     * and loadHistory's error branch both decide their behaviour from it.
     */
    public int loadStage = 1;
    public String chatName = "";
    public int groupId = 0;
    /**
     * Messages requested per history page; a page returning fewer than this turns pull-to-refresh
     * off, since no older page is expected.
     */
    public int pageSize = 10;
    public int anchorIndex = -1;
    /**
     * Timestamp passed to setDataTime for the next history request; 0 on the first load, then
     * taken from the adapter in onRefresh so each page continues from the oldest loaded message.
     */
    public long anchorTime = 0;
    /**
     * Countdown state shared by loadChatDetail, handleCommand and onCouponClick: remainingCount is
     * always recomputed as totalCount - loadedCount (e.g. 5 - 2 = 3), and updateCountdown shows
     * the coupon row only while it is above 0.
     */
    public int countdownMinutes = 0;
    public int totalCount = 0;
    public int loadedCount = 0;
    public int remainingCount = 0;
    /**
     * Set from the group detail; when the input is emptied, the text watcher brings the image
     * button back only if this is true.
     */
    public boolean showSelectIcon = true;
    public int memberCount = 0;
    /**
     * Becomes true only after a history page has been applied; until then the live listener
     * ignores incoming and updated messages, so none are shown ahead of the history.
     */
    public boolean historyLoaded = false;
    /**
     * Set true by CouponCountdown.onFinish and false on every tick; onCouponClick refuses to claim
     * while it is false.
     */
    public boolean countdownFinished = false;

    public ClusterKick listView;
    public DressFifteen netErrorLayout;
    public View emptyView;
    public TextView couponTitle;
    public ImageView arrowView, selectImage;
    public RelativeLayout imageBannerTop;
    public TextView sendButton;
    public TextNoticeView notifyTitleView;
    public SpaceRope inputText;
    public View notifyLayout, couponLayout, bottomLayout, tipsView;
    public BitDangerous animLayout;

    public RopePossibly titleBar;
    public LinearLayoutManager layoutManager;
    public ah.JetSelf chatAdapter;
    public true_.JetSelf walletService;
    public medical.JetSelf chatInfo;
    /**
     * Reused notice holder: it is cleared with hulda and refilled by addChatNotice each time the
     * group notices are rebuilt.
     */
    public water.JetSelf noticeItem = new water.JetSelf();
    public wise.JetSelf mediaPicker;
    /**
     * At most one timer is kept; every path that replaces or hides the coupon row stops the old
     * timer and nulls this field first.
     */
    public CouponCountdown countdownTimer = null;
    public Banner topBanner;

    // 1: append message, 2: update message, 3: handle command
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Listener callbacks post here, so adapter changes run on this Handler's thread. The
            // Handler is built in a field initializer, so it takes the looper of the thread
            // constructing the activity, which is the main thread.
            switch (msg.what){
                case 1:
                    appendMessage((io.rong.imlib.model.Message) msg.obj, false);
                    break;
                case 2:
                    updateMessage((io.rong.imlib.model.Message) msg.obj);
                    break;
                case 3:
                    handleCommand((io.rong.imlib.model.Message) msg.obj);
                    break;
            }
        }
    };

    /**
     * Ends any refresh or loading on the list and marks it as having no more items. It then shows
     * the error and empty views with the spinner animation hidden, so the user can tap to retry
     * through errorClick.
     */
    public final void showEmptyState(String errorText){
        listView.shamoy();
        listView.setNoMore(true);
        if(netErrorLayout != null){
            netErrorLayout.setTextValue2(SilentGate.inebriate().shamoy);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.GONE);
        // An empty errorText shows the empty state without a message; callers pass text only when
        // the user should see it.
        if(!"".equals(errorText)){
            superego(errorText);
        }
    }

    /**
     * Puts a fetched history page into the adapter, in one of two ways chosen from loadStage and
     * the adapter's size.
     */
    public final void applyHistory(List<io.rong.imlib.model.Message> messageList){
        // An older page (loadStage 2 with items already shown) goes through nombles and leaves the
        // scroll position alone; the first load, or any load into an empty adapter, goes through
        // armomancy and jumps to the end.
        if(chatAdapter.getItemCount() > 0 && loadStage != 1){
            chatAdapter.nombles(messageList);
            listView.shamoy();
            listView.interrogator();
        }else{
            listView.setVisibility(View.VISIBLE);
            chatAdapter.armomancy(messageList);
            listView.shamoy();
            // The scroll is delayed 200 ms so it targets the item count after the new page has
            // been bound, landing on the newest message.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(chatAdapter.getItemCount());
                }
            }, 200);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // With pageSize 10, a page of 7 disables pull-to-refresh, while a page of exactly 10 keeps
        // it on even if nothing older exists.
        if(messageList.size() < pageSize){
            listView.setPullRefreshEnabled(false);
        }else{
            listView.setPullRefreshEnabled(true);
        }
    }

    /**
     * Adds one message at the end and scrolls to it only when that is wanted.
     */
    public final void appendMessage(io.rong.imlib.model.Message message, boolean forceScroll){
        if(chatAdapter != null && message != null){
            int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
            int total = chatAdapter.getItemCount();
            chatAdapter.shamoy(message);
            // Both values are read before the add. If the adapter held 20 items and the last
            // visible position was 20, the user was at the bottom and the list follows the new
            // message; at 15 it stays put. forceScroll overrides this check.
            if(forceScroll || lastVisibleIndex == total){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.smoothScrollToPosition(chatAdapter.getItemCount());
                    }
                }, 200);
            }
        }
    }

    /**
     * Hands a picked image or file Uri to the same sender the send button uses, with empty text
     * instead of a null Uri.
     */
    public final void sendMediaMessage(Uri uri){
        Log.d(tag, patient.JetSelf.ventrodorsal("", "")+uri);
        assure.JetSelf.lanital().grenadier(uri, "");
    }

    /**
     * Claims a coupon for this group. It is allowed only after the countdown has finished, and on
     * success it advances loadedCount and restarts the countdown for the next coupon.
     */
    public final void onCouponClick(){
        if(!countdownFinished){
            superego(advantage.ResUtils.getString(R.string.chat_send_tips3));
            return;
        }
        // The loading shown here is hidden by hula on failure and by showCouponDialog on success.
        showLoading();
        walletService.intersexuality(this, groupId, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                Log.d(tag, patient.JetSelf.ventrodorsal("", "")+code+patient.JetSelf.ventrodorsal("", "")+message);
                superego(message);
                hideLoading();
            }

            @Override
            public void ventrodorsal(Object result) {
                JSONObject json  = (JSONObject) result;
                String tips = json.optString(patient.JetSelf.ventrodorsal("", ""));
                int id = json.optInt(patient.JetSelf.ventrodorsal("", ""));
                String name = json.optString(patient.JetSelf.ventrodorsal("", ""));
                showCouponDialog(tips, id, name);
                // With totalCount 3 and loadedCount 2, this makes loadedCount 3 and remainingCount
                // 0, so updateCountdown hides the coupon row instead of starting another timer.
                loadedCount = loadedCount + 1;
                remainingCount = totalCount - loadedCount;
                updateCountdown();
            }
        });
    }

    /**
     * Retry entry point for the error layout and for the retry event subscribed in orphrey. After
     * both guard checks pass, it puts the screen back into its loading look with all group extras
     * hidden, then reloads both history and group detail.
     */
    public void errorClick(View view){
        if(define.JetSelf.hulda()){
            return;
        }
        if(!terrorist.JetSelf.hula()){
            return;
        }
        if(netErrorLayout != null){
            netErrorLayout.setVisibility(View.GONE);
        }
        if(animLayout != null){
            animLayout.setVisibility(View.VISIBLE);
        }
        // The empty view stays visible while loading; applyHistory hides it once messages arrive.
        emptyView.setVisibility(View.VISIBLE);
        couponLayout.setVisibility(View.GONE);
        notifyLayout.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
        imageBannerTop.setVisibility(View.GONE);
        loadHistory();
        loadChatDetail();
    }

    /**
     * quitChat runs after every finish, including the title bar's back button, so leaving the
     * screen always reports it to the service.
     */
    @Override
    public void finish() {
        super.finish();
        quitChat();
    }

    /**
     * Replaces an existing message in the adapter; it is used for recall commands and for the
     * listener's update callback.
     */
    public final void updateMessage(io.rong.imlib.model.Message message){
        if(chatAdapter != null && message != null){
            chatAdapter.orphrey(message);
        }
    }

    /**
     * Builds the id list from the chat's group info, a JSON array of encoded items. Each item is
     * parsed with whiny and one int is taken from it. A null chatInfo, empty or rejected text
     * gives an empty list. A parse error stops the loop, but ids read before it are kept.
     */
    public ArrayList<Integer> getChatIds(){
        ArrayList<Integer> chatIds = new ArrayList<>();
        if(chatInfo != null){
            String groupInfo = chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
            if(!TextUtils.isEmpty(groupInfo) && result.JetSelf.ventrodorsal(groupInfo)){
                try {
                    JSONArray jsonArray = new JSONArray(groupInfo);
                    for(int i = 0; i < jsonArray.length(); i++){
                        medical.JetSelf chatInfo = spread.JetSelf.chopinesque().whiny(jsonArray.optString(i));
                        if(chatInfo != null){
                            chatIds.add(chatInfo.getInt(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                }catch (JSONException e){

                }
            }
        }
        return chatIds;
    }

    /**
     * Sizes the top banner to the full screen width at a 1080:630 ratio and sets it to change
     * pages every 5 seconds.
     */
    public final void initBannerSize(){
        ViewGroup.LayoutParams lp = topBanner.getLayoutParams();
        float screenWidth = PrimaryPan.shamoy().nous(this);
        lp.width = (int) screenWidth;
        // For example, a width of 1080 gives a height of 630, and 720 gives 420; the results are
        // truncated to int.
        float screenHeight = (screenWidth / 1080f) * 630;
        lp.height = (int) screenHeight;
        topBanner.setLoopTime(5 * 1000);
    }

    /**
     * Points the shared message client at this group and installs this screen's callbacks on it.
     */
    public final void setupMessageListener(){
        // Set to this group's id here and reset to an empty string in onDestroy.
        assure.JetSelf.lanital().backstairs(""+groupId);
        assure.JetSelf.lanital().interrogator(new assure.JetSelf.ResistPrivate() {
            @Override
            public void helix(io.rong.imlib.model.Message message) {
                // Incoming messages that arrive before the first history page is applied are
                // dropped, not queued.
                if(!historyLoaded){
                    return;
                }
                // Three object names are appended, a recall name becomes an update, and a command
                // name is passed to handleCommand. Each one goes through the Handler with its
                // matching what code, and any other object name is ignored.
                if(message.getObjectName().equals(patient.JetSelf.ventrodorsal("", ""))
                        || message.getObjectName().equals(patient.JetSelf.ventrodorsal("", ""))
                        || message.getObjectName().equals(patient.JetSelf.ventrodorsal("", ""))){
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1;
                    msg.obj = message;
                    handler.sendMessage(msg);
                }else if(message.getObjectName().equals(patient.JetSelf.ventrodorsal("", ""))){
                    RecallCommandMessage rc = ((RecallCommandMessage)message.getContent());
                    android.os.Message msg = new android.os.Message();
                    msg.what = 2;
                    msg.obj = message;
                    handler.sendMessage(msg);
                }else if(message.getObjectName().equals(patient.JetSelf.ventrodorsal("", ""))){
                    android.os.Message msg = new android.os.Message();
                    msg.what = 3;
                    msg.obj = message;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void hula(io.rong.imlib.model.Message message) {
                if(!historyLoaded){
                    return;
                }
                android.os.Message msg = new android.os.Message();
                msg.what = 2;
                msg.obj = message;
                handler.sendMessage(msg);
            }

            // Clears the input and appends with forceScroll true, so the list jumps to the new
            // message wherever the user had scrolled.
            @Override
            public void munich(io.rong.imlib.model.Message message) {
                inputText.setText("");
                appendMessage(message, true);
            }

            // Code 1 and every other code each show the empty state, each with its own text.
            @Override
            public void imprudent(int code) {
                if(code == 1){
                    showEmptyState(patient.JetSelf.ventrodorsal("", ""));
                }else{
                    showEmptyState(patient.JetSelf.ventrodorsal("", ""));
                }
            }

            // Shows the message text with the numeric error code appended directly after it.
            @Override
            public void ventrodorsal(String msg, RongIMClient.ErrorCode code) {
                superego(msg+code.getValue());
            }

            @Override
            public void hulda() {

            }

            // Lets the client trigger a history reload, which uses the current loadStage and
            // anchorTime.
            @Override
            public void lanital() {
                loadHistory();
            }
        });
        // Called only after the listener is in place, so any callback it causes reaches the
        // handlers above.
        assure.JetSelf.lanital().hulda(this, true);
    }

    /**
     * Builds the list's layout manager and adapter, which appendMessage, applyHistory and
     * onRefresh all depend on. It then decides how to start: when a flag in chatInfo is set it
     * starts the listener and detail at once; otherwise loadTopBanner must approve first.
     */
    @Override
    public void nombles() {
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        chatAdapter = new ah.JetSelf(this, listView);
        listView.setAdapter(chatAdapter);
        listView.setLoadingListener(this);
        listView.setFootViewVisibility(false);
        listView.setNoMore(true);
        listView.helix();
        listView.setRefreshHeader(new SelectOperate(this));
        emptyView.setVisibility(View.VISIBLE);
        // A null chatInfo also takes the loadTopBanner branch.
        if(chatInfo != null && chatInfo.getBoolean(patient.JetSelf.ventrodorsal("", ""))){
            setupMessageListener();
            loadChatDetail();
        }else{
            loadTopBanner();
        }
    }

    /**
     * Handles the two picker request codes, and only when the result is RESULT_OK; any exception
     * is caught and dropped, so a failed pick just sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            switch (requestCode) {
                // Request 3 prefers the Uri in the result Intent. Without one it tries the
                // picker's path for the result, then the picker's stored path. If neither file
                // exists, it clears the stored path and sends nothing.
                case 3:
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }else{
                        String path = mediaPicker.backstairs(data);
                        if(TextUtils.isEmpty(path) || !new File(path).exists()){
                            path = mediaPicker.interrogator;
                            if(TextUtils.isEmpty(path) || !new File(path).exists()){
                                mediaPicker.interrogator = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    // A Uri containing this text is rejected with a tip and not sent.
                    if(uri.toString().contains(patient.JetSelf.ventrodorsal("", ""))){
                        superego(advantage.ResUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                        return;
                    }
                    sendMediaMessage(uri);
                    break;
                case 4:
                    // Request 4 uses the picker's stored Uri on Android Q and later. Earlier
                    // versions go through the same file-path fallback as request 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = mediaPicker.nous;
                    } else {
                        String path = mediaPicker.backstairs(data);
                        if(TextUtils.isEmpty(path) || !new File(path).exists()){
                            path = mediaPicker.interrogator;
                            if(TextUtils.isEmpty(path) || !new File(path).exists()){
                                mediaPicker.interrogator = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    sendMediaMessage(uri);
                    break;
            }
        }catch (Exception ignored){

        }

    }

    /**
     * Shared click handler for the arrow, image, coupon title and send views, all registered in
     * shamoy; the define.JetSelf.hulda check returns early before any of them acts.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(define.JetSelf.hulda()){
            return;
        }
        // The arrow toggles the top banner and swaps its icon to match the new state.
        if(view.getId() == R.id.arrow_view){
            if(imageBannerTop.getVisibility() == View.VISIBLE){
                arrowView.setImageResource(R.mipmap.icon_chat_down);
                imageBannerTop.setVisibility(View.GONE);
            }else{
                arrowView.setImageResource(R.mipmap.icon_chat_up);
                imageBannerTop.setVisibility(View.VISIBLE);
            }
        }else if(view.getId() == R.id.image_select){
            if(mediaPicker != null){
                mediaPicker.elaboration();
            }
        }else if(view.getId() == R.id.coupon_view_title){
            onCouponClick();
        }else if(view.getId() == R.id.btn_send){
            if(define.JetSelf.imprudent()){
                Log.d(tag, patient.JetSelf.ventrodorsal("", ""));
                superego(advantage.ResUtils.getString(R.string.chat_send_tips2));
                return;
            }
            String msg = inputText.getText().toString();
            // Text longer than 100 characters is refused with a tip; 100 is accepted and 101 is
            // not. Empty text cannot reach here in normal use, because the text watcher hides the
            // send button.
            if(msg.length() > 100){
                superego(advantage.ResUtils.getString(R.string.chat_send_tips));
                return;
            }

            // Sends plain text through the same call as sendMediaMessage, here with a null Uri;
            // the input is cleared in the listener's munich callback, not here.
            assure.JetSelf.lanital().grenadier(null, msg);
        }
    }

    /**
     * Stops the coupon timer and resets the message client's group target, undoing
     * setupMessageListener's backstairs call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        assure.JetSelf.lanital().backstairs("");
    }

    /**
     * Pull-to-refresh loads the next older page.
     */
    @Override
    public void onRefresh() {
        // When this check fails, the refresh header is closed at once and nothing is requested.
        if(!terrorist.JetSelf.munich()){
            listView.shamoy();
            listView.interrogator();
            return;
        }
        // Stage 2 makes applyHistory take the older-page path, and the adapter's values become the
        // anchor for the request.
        loadStage = 2;
        anchorIndex = chatAdapter.elaboration();
        anchorTime = chatAdapter.biform();
        loadHistory();
    }

    /**
     * Forwards permission results to the media picker, which needs them to continue the pick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mediaPicker != null){
            mediaPicker.nous(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the time left until the next coupon can be claimed, on the coupon title. When it
     * finishes it sets the title text and sets countdownFinished, the flag onCouponClick waits
     * for.
     */
    public class CouponCountdown extends CountDownTimer {
        /**
         * Held weakly so a running timer does not keep the TextView alive; when the view has been
         * collected, the timer cancels itself on its next callback.
         */
        public WeakReference<TextView> couponTextRef;

        public CouponCountdown(TextView client, long millisUntilFinished, long countDownInterval){
            super(millisUntilFinished, countDownInterval);
            this.couponTextRef = new WeakReference<>(client);
        }

        /**
         * Sets countdownFinished only if the view still exists; a cancelled-for-missing-view timer
         * leaves the flag false.
         */
        @Override
        public void onFinish() {
            if(couponTextRef.get() == null){
                stop();
                return;
            }
            couponTextRef.get().setText(advantage.ResUtils.getString(R.string.chat_detail_btn_title));
            countdownFinished = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(couponTextRef.get() == null){
                stop();
                return;
            }
            countdownFinished = false;
            // The division truncates, so 125000 ms gives 125 s, which splits into 2 minutes and 5
            // seconds, and 59999 ms shows as 59 s.
            int totalSecond = (int) (millisUntilFinished / 1000);
            int minute = totalSecond / 60;
            int second = totalSecond % 60;
            String timerText = "";
            // Minutes and seconds under 10 each get an extra prefix piece, and minutes are always
            // followed by a separator piece.
            if(minute < 10){
                timerText = timerText+patient.JetSelf.ventrodorsal("", "")+minute+patient.JetSelf.ventrodorsal("", "");
            }else{
                timerText = timerText+minute+patient.JetSelf.ventrodorsal("", "");
            }
            if(second < 10){
                timerText = timerText+patient.JetSelf.ventrodorsal("", "")+second;
            }else{
                timerText = timerText+second;
            }
            couponTextRef.get().setText(timerText);
        }

        public void stop(){
            cancel();
        }
    }

    /**
     * Layout resource used for this screen's content.
     */
    @Override
    public int grenadier() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void ventrodorsal() {

    }

    /**
     * Subscribes to two events. A true retry event replays errorClick, and only while the error
     * layout is showing. A changed chat item whose int appears in this chat's group info rebuilds
     * the notices from that info.
     */
    @Override
    public void orphrey() {
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean retry) throws Exception {
                        if(retry){
                            if(netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){
                                errorClick(netErrorLayout);
                            }
                        }
                    }
                }));

        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf changedInfo) throws Exception {
                        // The match is a text search for the item's int within the raw group info
                        // string, not a parsed comparison.
                        if(changedInfo != null && chatInfo != null){
                            String groupInfo = chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
                            if(groupInfo.contains(""+changedInfo.getInt(patient.JetSelf.ventrodorsal("", "")))
                                    && !TextUtils.isEmpty(groupInfo) && result.JetSelf.ventrodorsal(groupInfo)){
                                try {
                                    JSONArray jsonArray = new JSONArray(groupInfo);
                                    noticeItem.hulda();
                                    // Both branches pass each parsed item to addChatNotice; an
                                    // array of one item reads only index 0.
                                    if(jsonArray.length() > 1){
                                        for(int i = 0; i < jsonArray.length(); i++){
                                            medical.JetSelf chatInfo = spread.JetSelf.chopinesque().whiny(jsonArray.optString(i));
                                            if(chatInfo != null){
                                                addChatNotice(chatInfo);
                                            }
                                        }
                                    }else{
                                        medical.JetSelf chatInfo = spread.JetSelf.chopinesque().whiny(jsonArray.optString(0));
                                        if(chatInfo != null){
                                            addChatNotice(chatInfo);
                                        }
                                    }
                                }catch (JSONException e){

                                }
                                // The rebuilt notice is pushed into slot 0 of the title view only
                                // when it gathered some text.
                                if(noticeItem.munich().length() > 0 && notifyTitleView != null){
                                    notifyTitleView.setTextViewTitle(0, noticeItem);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Runs the action named in a command message's JSON data; text that fails the result.JetSelf
     * check, or fails to parse, is ignored.
     */
    public final void handleCommand(io.rong.imlib.model.Message message){
        String data = ((CommandMessage)message.getContent()).getData();
        Log.d(tag, patient.JetSelf.ventrodorsal("", "")+data);
        if(!TextUtils.isEmpty(data) && result.JetSelf.ventrodorsal(data)){
            try {
                JSONObject jsonObject = new JSONObject(data);
                String cmd = jsonObject.optString(patient.JetSelf.ventrodorsal("", ""));
                // Each command name below is compared with equals, so only the first match runs
                // and unknown names do nothing.
                if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    String info = jsonObject.optString(patient.JetSelf.ventrodorsal("", ""));
                    addNoticeText(info);
                } else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    // The title shows memberCount + 1 and the command message itself is appended
                    // to the list; the field memberCount itself stays unchanged.
                    if(chatInfo != null){
                        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.chat_detail_title, chatName, memberCount + 1));
                    }
                    appendMessage(message, false);
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    if(jsonObject.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null){
                        JSONObject content = jsonObject.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        countdownMinutes = content.optInt(patient.JetSelf.ventrodorsal("", ""));
                        totalCount = content.optInt(patient.JetSelf.ventrodorsal("", ""));
                        remainingCount = totalCount - loadedCount;
                        updateCountdown();
                    }
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    loadChatDetail();
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                    inputText.setEncodeHint(R.string.chat_status3_title);
                    inputText.setEnabled(false);
                    selectImage.setEnabled(false);
                    if(countdownTimer != null){
                        countdownTimer.stop();
                        countdownTimer = null;
                    }
                    couponLayout.setVisibility(View.GONE);
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                    inputText.setEncodeHint(R.string.chat_status3_title);
                    inputText.setEnabled(false);
                    selectImage.setEnabled(false);
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    inputText.setBackgroundResource(R.drawable.chat_detail_input_bg);
                    inputText.setEncodeHint(R.string.chat_detail_input_hint);
                    inputText.setEnabled(true);
                    selectImage.setEnabled(true);
                }else if(cmd.equals(patient.JetSelf.ventrodorsal("", ""))){
                    if(countdownTimer != null){
                        countdownTimer.stop();
                        countdownTimer = null;
                    }
                    couponLayout.setVisibility(View.GONE);
                }
            }catch (JSONException ignored){

            }
        }
    }

    /**
     * Adds one line to noticeItem: three fields joined after a three-space indent, drawn with a
     * value chosen from one field's prefix, and tied to a click that opens
     * data.JetSelf.startSkinDevote with two of the item's ints.
     */
    public final void addChatNotice(medical.JetSelf chatInfo){
        String s = "   ";
        s = s+chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
        s = s+" "+chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
        s = s+" "+chatInfo.get(patient.JetSelf.ventrodorsal("", ""))+patient.JetSelf.ventrodorsal("", "");
        // The value is -1 for the first prefix, 1 for the second and 0 otherwise, and is passed to
        // shoulder.JetSelf.lanital().imprudent.
        int currencyId = 0;
        if(chatInfo.get(patient.JetSelf.ventrodorsal("", "")).startsWith(patient.JetSelf.ventrodorsal("", ""))){
            currencyId = -1;
        }else if(chatInfo.get(patient.JetSelf.ventrodorsal("", "")).startsWith(patient.JetSelf.ventrodorsal("", ""))){
            currencyId = 1;
        }
        noticeItem.helix(s, shoulder.JetSelf.lanital().imprudent(currencyId));
        // The click handler is registered under the same text s, so it belongs to the line just
        // added.
        noticeItem.imprudent(s, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int buttonId) {
                data.JetSelf.startSkinDevote(MassiveButtonActivity.this,
                        chatInfo.getInt(patient.JetSelf.ventrodorsal("", "")),
                        chatInfo.getInt(patient.JetSelf.ventrodorsal("", "")),
                        0, null);
            }
        });
    }

    /**
     * Reads the chat data from the Intent, sets the title, binds every view and listener, and
     * creates the service, notice and picker objects that the later loaders use.
     */
    @Override
    public void shamoy() {

        // When this extra is absent, chatName, groupId and memberCount keep their defaults ("", 0,
        // 0) and the title is left unset.
        chatInfo = getIntent().getParcelableExtra(patient.JetSelf.ventrodorsal("", ""));
        if(chatInfo != null){
            chatName = chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
            groupId = chatInfo.getInt(patient.JetSelf.ventrodorsal("", ""));
            memberCount = chatInfo.getInt(patient.JetSelf.ventrodorsal("", ""));
        }
        titleBar = (RopePossibly) findViewById(R.id.common_title_bar);
        titleBar.titleTextView.setEllipsize(TextUtils.TruncateAt.valueOf(patient.JetSelf.ventrodorsal("", "")));
        if(chatInfo != null){
            titleBar.setAppTitle(advantage.ResUtils.getString(R.string.chat_detail_title, chatName, memberCount));
        }
        titleBar.setRightResource(R.mipmap.egjh_custom, 0);
        // Left button finishes the screen, which also triggers quitChat; right button opens
        // detail.NuclearGreatest.
        titleBar.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if(id == R.id.title_left_btn){
                    finish();
                }else if(id == R.id.title_right_btn){
                    new detail.NuclearGreatest().grenadier(MassiveButtonActivity.this);
                }
            }
        });

        listView = findViewById(R.id.list_view);
        netErrorLayout = findViewById(R.id.net_error_layout);
        emptyView = findViewById(R.id.rl_empty);
        animLayout = findViewById(R.id.animLayout);
        notifyLayout = findViewById(R.id.notify_layout);
        notifyTitleView = findViewById(R.id.notify_title_view);
        couponLayout = findViewById(R.id.coupon_view_layout);
        couponTitle = findViewById(R.id.coupon_view_title);
        topBanner = findViewById(R.id.top_banner);
        imageBannerTop = findViewById(R.id.image_banner_top);
        arrowView = findViewById(R.id.arrow_view);
        selectImage = findViewById(R.id.image_select);
        sendButton = findViewById(R.id.btn_send);
        inputText = findViewById(R.id.input_text);
        bottomLayout = findViewById(R.id.bottom_layout);
        tipsView = findViewById(R.id.view_tips);
        couponLayout.setBackground(file.JetSelf.hulda(advantage.SdkApplication.getInstance(), anything.JetSelf.superfetate));
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClick(view);
            }
        });
        // Dismissing the coupon row also stops its timer, so no ticks keep running for a hidden
        // view.
        findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countdownTimer != null){
                    countdownTimer.stop();
                    countdownTimer = null;
                }
                couponLayout.setVisibility(View.GONE);
            }
        });
        arrowView.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        couponTitle.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Shows the send button only while there is text, and swaps it back for the image button
        // when empty, subject to showSelectIcon.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = inputText.getText().toString();
                if(msg.length() > 0){
                    sendButton.setVisibility(View.VISIBLE);
                    selectImage.setVisibility(View.GONE);
                }else{
                    sendButton.setVisibility(View.GONE);
                    if(showSelectIcon){
                        selectImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        listView.setFootViewVisibility(false);
        walletService = new true_.JetSelf(this);
        noticeItem = new water.JetSelf();
        // Created here before any result or permission callback can reach it; onActivityResult and
        // onRequestPermissionsResult depend on it.
        mediaPicker = new wise.JetSelf(this, null);
        initBannerSize();
        counterboy(false);
    }

    /**
     * Requests one page of group history from the remote server, newest first, including messages
     * already stored locally.
     */
    public final void loadHistory(){
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        String targetId = ""+groupId;
        RemoteHistoryMsgOption option = new RemoteHistoryMsgOption();
        option.setDataTime(anchorTime);
        option.setCount(pageSize);
        option.setOrder(RemoteHistoryMsgOption.PullOrder.DESCEND);
        option.setIncludeLocalExistMessage(true);
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, option, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d(tag, patient.JetSelf.ventrodorsal("", "")+e);
                // Only a first-load failure shows the empty state; a failed older-page load is
                // only logged, and the refresh header is left as it is.
                if(loadStage == 1){
                    showEmptyState(patient.JetSelf.ventrodorsal("", "")+e);
                }
            }

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                Log.d(tag, patient.JetSelf.ventrodorsal("", "")+messages.size());
                // The page is applied before historyLoaded is set, so the live listener starts
                // accepting messages only once history is in the adapter.
                applyHistory(messages);
                historyLoaded = true;
            }
        });
    }

    /**
     * Shows the coupon success dialog with the returned tips. Its first button dismisses it and
     * opens eight.PrimaryPan.hulda with the coupon id as text and its name.
     */
    public final void showCouponDialog(String tips, int id, String name){

        data.WishMoral.PrimaryPan dialogPan = new data.WishMoral.PrimaryPan();
        dialogPan.grenadier(R.mipmap.theme_dialog_success);
        dialogPan.backstairs(advantage.ResUtils.getString(R.string.dialog_coupon2_suc_tips));
        dialogPan.helix(tips);
        dialogPan.hula(advantage.ResUtils.getString(R.string.btn_ok));
        data.WishMoral dialog = dialogPan.imprudent(this);
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int buttonId) {
                if(buttonId == R.id.tv_dialog_btn1){
                    dialog.dismiss();
                    eight.PrimaryPan.hulda(MassiveButtonActivity.this, ""+id, name, true);
                }
            }
        });
        dialog.show();
        // Closes the loading shown by onCouponClick, now that the claim has succeeded.
        hideLoading();
    }

    /**
     * Rebuilds the notice bar from up to two parts: the group notices parsed from chatInfo and the
     * given text.
     */
    public final void addNoticeText(String text){
        List<water.JetSelf> noticesList = new ArrayList<>();
        if(chatInfo != null){
            String groupInfo = chatInfo.get(patient.JetSelf.ventrodorsal("", ""));
            if(!TextUtils.isEmpty(groupInfo) && result.JetSelf.ventrodorsal(groupInfo)){
                try {
                    JSONArray jsonArray = new JSONArray(groupInfo);
                    noticeItem.hulda();
                    if(jsonArray.length() > 1){
                        for(int i = 0; i < jsonArray.length(); i++){
                            medical.JetSelf chatInfo = spread.JetSelf.chopinesque().whiny(jsonArray.optString(i));
                            if(chatInfo != null){
                                addChatNotice(chatInfo);
                            }
                        }
                    }else{
                        medical.JetSelf chatInfo = spread.JetSelf.chopinesque().whiny(jsonArray.optString(0));
                        if(chatInfo != null){
                            addChatNotice(chatInfo);
                        }
                    }
                }catch (JSONException e){}
                // The group part is added only when it gathered some text, and the text part only
                // when text is non-empty; with neither, the notice bar is hidden.
                if(noticeItem.munich().length() > 0){
                    noticesList.add(noticeItem);
                }
            }
        }
        if(!TextUtils.isEmpty(text)){
            water.JetSelf item = new water.JetSelf();
            item.helix("   "+text, getResources().getColor(R.color.color_c));
            noticesList.add(item);
        }
        // Items are shown in the colour resource color_c at text size 13.
        if(noticesList.size() > 0){
            notifyTitleView.setNoticeList2(noticesList,
                    getResources().getColor(R.color.color_c), 13);
            notifyLayout.setVisibility(View.VISIBLE);
        }else{
            notifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes this chat's id list to recover.JetSelf.reluctate().papillon; an empty list is passed
     * as is.
     */
    @Override
    public void elaboration() {
        recover.JetSelf.reluctate().papillon(getChatIds());
    }

    /**
     * Fetches the group detail and applies it to the whole screen: notices, title, banner, input
     * state, image button and coupon countdown. A null response changes nothing, and a failure
     * only shows its message.
     */
    public final void loadChatDetail(){
        walletService.reluctate(this, groupId, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                JSONObject json  = (JSONObject) result;
                if(json != null){
                    addNoticeText(json.optString(patient.JetSelf.ventrodorsal("", "")));
                    elaboration();
                    chatName = json.optString(patient.JetSelf.ventrodorsal("", ""));
                    memberCount = json.optInt(patient.JetSelf.ventrodorsal("", ""));
                    titleBar.setAppTitle(advantage.ResUtils.getString(R.string.chat_detail_title, chatName, memberCount));
                    JSONArray bannerArr = json.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                    // With no banner entries, both the arrow and the banner are hidden, so the
                    // toggle is unreachable.
                    if(bannerArr != null && bannerArr.length() > 0){
                        List<String> dataList = new ArrayList<>();
                        for(int i = 0; i < bannerArr.length(); i++){
                            dataList.add(bannerArr.optString(i));
                        }
                        arrowView.setVisibility(View.VISIBLE);
                        imageBannerTop.setVisibility(View.VISIBLE);
                        topBanner.setBackgroundResource(R.color.color_e);
                        topBanner.setAdapter(new BannerImageAdapter<String>(dataList) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                Glide.with(MassiveButtonActivity.this).load(data).into(holder.imageView);
                            }
                        });
                    }else{
                        arrowView.setVisibility(View.GONE);
                        imageBannerTop.setVisibility(View.GONE);
                    }
                    // A missing mute object leaves mute false, and mute only matters for statuses
                    // other than 1, 3 and 4. For example, status 2 without mute enables the input.
                    boolean mute = false;
                    if(json.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null){
                        JSONObject muteObject = json.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        mute = muteObject.optBoolean(patient.JetSelf.ventrodorsal("", ""));
                    }
                    int status = json.optInt(patient.JetSelf.ventrodorsal("", ""));
                    // the coupon countdown only runs for statuses other than 1, 3 and 4
                    boolean allowCountDown = true;
                    if (status == 3) {
                        allowCountDown = false;
                        inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        inputText.setEncodeHint(R.string.chat_status0_title);
                        inputText.setEnabled(false);
                        selectImage.setEnabled(false);
                    } else if (status == 1) {
                        allowCountDown = false;
                        inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        inputText.setEncodeHint(R.string.chat_status4_title);
                        inputText.setEnabled(false);
                        selectImage.setEnabled(false);
                    } else if (status == 4) {
                        allowCountDown = false;
                        inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        inputText.setEncodeHint(R.string.chat_status3_title);
                        inputText.setEnabled(false);
                        selectImage.setEnabled(false);
                    }else {
                        if (mute) {
                            inputText.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                            inputText.setEncodeHint(R.string.chat_status3_title);
                            inputText.setEnabled(false);
                            selectImage.setEnabled(false);
                        } else {
                            inputText.setBackgroundResource(R.drawable.chat_detail_input_bg);
                            inputText.setEncodeHint(R.string.chat_detail_input_hint);
                            inputText.setEnabled(true);
                            selectImage.setEnabled(true);
                        }
                    }
                    tipsView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    // A missing flag reads as false and hides the image button; the text watcher
                    // then keeps it hidden as well.
                    showSelectIcon = json.optBoolean(patient.JetSelf.ventrodorsal("", ""));
                    if(showSelectIcon){
                        selectImage.setVisibility(View.VISIBLE);
                    }else{
                        selectImage.setVisibility(View.GONE);
                    }
                    if(allowCountDown){
                        if(json.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null){
                            JSONObject content = json.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                            countdownMinutes = content.optInt(patient.JetSelf.ventrodorsal("", ""));
                            totalCount = content.optInt(patient.JetSelf.ventrodorsal("", ""));
                            // Unlike handleCommand, this takes loadedCount from the server, so a
                            // reload replaces the local claim count.
                            loadedCount = content.optInt(patient.JetSelf.ventrodorsal("", ""));
                            remainingCount = totalCount - loadedCount;
                            updateCountdown();
                        }
                    }
                }
            }

            @Override
            public void hula(String code, String message) {
                superego(message);
            }
        });
    }

    /**
     * Only defers to the superclass; the setup work is in shamoy and nombles.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Start gate used by nombles when the chat flag is not set: the listener and detail load start
     * only when the response carries the expected object. Otherwise the screen stays in its
     * initial empty state.
     */
    public final void loadTopBanner(){
        walletService.counterboy(this, groupId, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                JSONObject json  = (JSONObject) result;
                if(json.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null){
                    setupMessageListener();
                    loadChatDetail();
                }
            }

            @Override
            public void hula(String code, String message) {
                superego(message);
            }
        });
    }

    /**
     * Notifies the service that the user left this group; success needs no action, and a failure
     * only shows its message.
     */
    public final void quitChat(){
        walletService.supercontract(this, groupId, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {

            }

            @Override
            public void hula(String code, String message) {
                superego(message);
            }
        });
    }

    /**
     * Shows the coupon row and restarts the timer while coupons remain, and hides the row when
     * none remain (0 or fewer).
     */
    public final void updateCountdown(){

        if(remainingCount > 0){
            couponLayout.setVisibility(View.VISIBLE);
            // The old timer is stopped and the new one is created inside runOnUiThread, so its
            // ticks arrive on the main thread where the TextView is updated.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(countdownTimer != null){
                        countdownTimer.stop();
                        countdownTimer = null;
                    }
                    // The duration is computed in int: 5 minutes gives 300000 ms with 1 s ticks,
                    // and 0 minutes finishes almost at once. The result stays exact only up to
                    // 35791 minutes.
                    countdownTimer = new CouponCountdown(couponTitle, countdownMinutes * 60 * 1000, 1000);
                    countdownTimer.start();
                }
            });
        }else{
            couponLayout.setVisibility(View.GONE);
        }
    }
}
