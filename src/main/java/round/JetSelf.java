/*
 * Tracks JPush alias and tag operations until the push service reports their outcome. A caller
 * registers an operation under a sequence number with lanital. Each of the four result callbacks
 * hands its message to finish, which removes and returns the entry whose key matches the message's
 * sequence. Both put and remove lock on the map, and hulda creates the single shared instance
 * lazily.
 */
package round;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import java.util.HashMap;
import java.util.Set;

/**
 * 极光推送的别名与标签操作：每个操作带一个序号（{@link #imprudent} 递增），按序号记下，
 * 推送服务按序号回报结果时据此找回原操作。
 */
public class JetSelf {

    // 上一个操作的序号
    public static int imprudent = 0;

    /**
     * Volatile so that the double-checked creation in hulda shows a fully built instance to other
     * threads.
     */
    public static volatile JetSelf instance;

    // 序号 -> 尚未回报结果的操作
    public final HashMap<Integer, PrimaryPan> actions = new HashMap<>();

    public static JetSelf hulda() {
        if (instance == null) {
            synchronized (JetSelf.class) {
                if (instance == null) {
                    instance = new JetSelf();
                }
            }
        }
        return instance;
    }

    /** 记下序号为 sequence 的操作，等推送服务回报。 */
    public void lanital(Context context, int sequence, PrimaryPan pan) {
        synchronized (actions) {
            actions.put(sequence, pan);
        }
    }

    /** 推送服务回报别名操作的结果 */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        finish(message);
    }

    /** 推送服务回报标签操作的结果 */
    public void onTagOperatorResult(Context context, JPushMessage message) {
        finish(message);
    }

    /** 推送服务回报查询标签的结果 */
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        finish(message);
    }

    /** 推送服务回报手机号操作的结果 */
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        finish(message);
    }

    /** 按回报的序号找回原操作并移除 */
    public PrimaryPan finish(JPushMessage message) {
        synchronized (actions) {
            // Returns null when nothing is recorded for that sequence, for example when a second
            // report arrives for an entry that has already been removed.
            return actions.remove(message.getSequence());
        }
    }

    /** 一次别名或标签操作 */
    public static class PrimaryPan {
        // 操作类型
        public int ventrodorsal;
        // 标签
        public Set<String> hula;
        // 别名
        public String munich;
        // 是否为别名操作
        public boolean hulda;
    }
}
