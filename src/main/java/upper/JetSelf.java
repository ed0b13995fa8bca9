/*
 * Keeps one shared record of two connection flags, `flagA` and `flagB`, and turns disconnect
 * events and flag changes into a delayed prompt or a recovery request. Events from `recordEvent`
 * are counted per type. The first one of a type, while not `active`, calls `schedulePrompt`, which
 * shows the prompt at once and arms a 10 second `TimerTask`. When that task fires, `handler` calls
 * `dismiss`. `deviateByFlags` and `deviateIfIdle` choose a code 0, 1 or 2 from which flags are
 * false. `scheduleCheck` runs a three-minute check only when `active` is set.
 */
package upper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import data.ChairHand;
import data.ResistPrivate;

import java.util.Timer;
import java.util.TimerTask;

import join.PrimaryPan;

import wide.standard.it.product.LoginActivity;
import wide.standard.it.start.OverlayService;

/**
 * Schedules a delayed prompt and a delayed check, and tracks which of the two flags are set.
 */
public class JetSelf {
    /**
     * Created on the first `getInstance` call and reused after that. `shammy` returns the same
     * object.
     */
    public static JetSelf instance=null;
    /**
     * Each `Timer` runs its tasks on its own background thread. That is why `promptTask` posts to
     * `handler` instead of touching UI itself.
     */
    public final Timer timer = new Timer();
    public final Timer checkTimer=new Timer();
    public Handler handler;
    public TimerTask promptTask;
    public TimerTask checkTask;
    /**
     * Counts type-0 events. It is reset to 0 whenever `flagB` becomes true, so the next type-0
     * event counts as a first one again.
     */
    public int counterZero =0;
    /**
     * Counts type-1 events. It is reset to 0 whenever `flagA` becomes true.
     */
    public int counterOne=0;

    /**
     * Blocks a second prompt while one is pending. Only `dismiss` clears it.
     */
    public boolean promptScheduled=false;
    public boolean flagB=false;
    public boolean flagA =false;
    public boolean active=false;
    public boolean featureEnabled =true;

    public static JetSelf getInstance(){
        if(instance==null){
            instance=new JetSelf();
        }
        return instance;
    }

    public static JetSelf shammy(){
        return getInstance();
    }

    // 切换页面时:行情连接未建立则重连
    public boolean helix(){
        return deviateIfIdle();
    }

    // 行情连接结果
    public void interrogator(boolean flagB){
        setFlagB(flagB);
    }

    // 交易连接结果
    public void nous(boolean flagA){
        setFlagA(flagA);
    }

    // 连接断开事件
    public void nombles(int eventType){
        recordEvent(eventType);
    }

    // 网络恢复后:连接未全部建立时提示重连
    public void grenadier(){
        schedulePrompt();
    }

    // 切换图表前:连接未全部建立则重连
    public boolean imprudent(){
        return deviateByFlags();
    }

    public void hula(boolean confirm){
        dismiss(confirm);
    }


    @SuppressLint("HandlerLeak")
    public JetSelf(){
        // The no-argument `Handler` binds to the looper of the thread that builds the singleton.
        // So `getInstance` must first run on a thread that has a looper.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 comes only from `promptTask`. The prompt is dismissed only while a
                // current activity exists and is not finishing.
                if (msg.what == 1){
                    Activity currentActivity= struggle.JetSelf.hulda().ventrodorsal();
                    if(currentActivity!=null && !currentActivity.isFinishing()){
                        JetSelf.this.dismiss(false);
                    }
                }
            }
        };
    }

    /**
     * 功能:显示dialog
     */
    public void showDialog(Activity activity){
        String content= ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        PrimaryPan pan= mine.JetSelf.biedermeier(activity,
                "", content);
        pan.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                JetSelf.this.deviateByFlags();
            }
        });
        pan.show();
    }

    public void schedulePrompt(){
        // A prompt is scheduled only when it is not active, none is pending, the feature is on,
        // and at least one flag is false. For example, `flagA` true and `flagB` false schedules
        // one, while both true does nothing.
        if(!active && !promptScheduled
            && featureEnabled && (!JetSelf.getInstance().flagA || !JetSelf.getInstance().flagB)){
            notifyShown();
            promptTask = new TimerTask(){
                @Override
                public void run(){
                    handler.sendEmptyMessage(1);
                }
            };
            // Runs after 10000 ms. Setting `promptScheduled` afterwards stops repeat calls from
            // stacking tasks until `dismiss` runs.
            timer.schedule(promptTask, 10000L);
            promptScheduled = true;
        }
    }

    public boolean deviateByFlags(){
        // Both false gives code 2, only `flagA` false gives 1, only `flagB` false gives 0. For
        // example, `flagA` false with `flagB` true calls `deviation(1)` and returns true. Both
        // true returns false with no call.
        if(!flagA && !flagB) {
            recover.JetSelf.reluctate().deviation(2);
            return true;
        }else if(!flagA){
            recover.JetSelf.reluctate().deviation(1);
            return true;
        }else if(!flagB){
            recover.JetSelf.reluctate().deviation(0);
            return true;
        }
        return false;
    }

    public void dismiss(boolean confirm){
        // Clearing the guard first lets the next `schedulePrompt` arm a new task. A task that has
        // already run can still be cancelled without effect.
        this.promptScheduled = false;
        notifyDismissed();
        if(promptTask !=null){
            promptTask.cancel();
            promptTask=null;
        }
    }

    public void scheduleCheck(){
        if(active){
            // Runs on `checkTimer`'s thread 180000 ms (three minutes) later. It reports 2 when the
            // lookup returns false or `OverlayService` is not running, and 1 otherwise.
            checkTask = new TimerTask(){
                @Override public void run(){
                    if(!wealth.JetSelf.imprudent().hula(patient.JetSelf.ventrodorsal("", ""), false)
                            || !OverlayService.running){
                        recover.JetSelf.reluctate().inebriate(2);
                    }else{
                        recover.JetSelf.reluctate().inebriate(1);
                    }
                }
            };
            checkTimer.schedule(checkTask, 180000L);
        }
    }

    public boolean deviateIfIdle(){
        // Looks only at `flagB`. `flagA` does not matter here.
        if(!flagB){
            recover.JetSelf.reluctate().deviation(0);
            return true;
        }
        return false;
    }

    public void setFlagB(boolean flagB){
        if(flagB){
            this.flagB = true;
            this.counterZero =0;
        }else{
            this.flagB =false;
        }
    }

    public void notifyDismissed() {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
        gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.FALSE);
    }

    public void notifyActivity(final String content){
        final sake.JetSelf currentActivity= (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();
        if(currentActivity!=null && !currentActivity.isFinishing()) {
            // Pushes the text update onto the activity's UI thread, because `notifyShown` may be
            // reached from any thread.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentActivity.superego(content);
                }
            });
        }
    }

    public void recordEvent(int eventType) {
        // Any type other than 0 or 1 keeps `total` at 1, so each such event counts as a first
        // event.
        int total = 1;
        if(eventType==0){
            counterZero++;
            total=counterZero;
        }else if(eventType==1){
            counterOne++;
            total=counterOne;
        }
        // Only the first event of a type triggers the prompt. Two type-0 events raise
        // `counterZero` to 1 and then 2, and only the first passes this check.
        if (!active && total == 1) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + eventType+patient.JetSelf.ventrodorsal("", "") + total);
            // No prompt is scheduled while the current activity is a `LoginActivity` or while
            // `ChairHand.laparotome().armomancy` is false.
            if(!((sake.BaseActivity) struggle.JetSelf.hulda().ventrodorsal() instanceof LoginActivity)
                    && ChairHand.laparotome().armomancy) {
                schedulePrompt();
            }
        }
    }
    public void setFlagA(boolean flagA){
        if(flagA){
            this.flagA=true;
            this.counterOne=0;
        }else{
            this.flagA=false;
        }
    }

    public final void notifyShown() {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
        gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);

        String content= ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        // Sends the same content that `showDialog` reads to the current activity as well.
        notifyActivity(content);
    }

    public void cancelCheck(){
        // Clearing the reference after cancelling lets a later `scheduleCheck` replace it cleanly.
        if(checkTask !=null){
            checkTask.cancel();
            checkTask=null;
        }
    }

}
