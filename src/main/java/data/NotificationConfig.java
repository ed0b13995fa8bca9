package data;

/** 前台服务通知所用的通知渠道 */
public class NotificationConfig {

    /** 渠道名：应用名 */
    public static String channelName = AppConfig.appName;
}
