/*
 * Constant keys for reading config entries: six string keys, plus one integer notice id that is
 * looked up by number.
 */
package experiment;

/**
 * 配置接口的键
 */
public class ConfigKeys {
    public static final String UPDATE_TIP = "update_tip";
    public static final String PAY_TIP = "pay_tip";
    public static final String RATE_PREFIX = "rate_";
    public static final String SERVICE_LIST = "service_list";
    public static final String DEPOSIT_GUIDE = "deposit_guide";
    public static final String DEPOSIT_TIPS = "deposit_tips";
    /** 主界面每七天至多弹出一次的通知（{@link approximately.JetSelf#nombles} 按编号取） */
    public static final int MAIN_NOTICE = 1;
}
