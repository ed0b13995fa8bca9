/*
 * Holds twenty-five non-final static menu icon file names. Each value is the field name turned
 * from camelCase into snake_case plus .webp; for example dealOnTheDay becomes deal_on_the_day.webp
 * and mainTradeDemo becomes main_trade_demo.webp.
 */
package anything;

/**
 * 菜单图标文件名
 */
public class MenuIcons {

    public static String aboutUs = "about_us.webp";

    public static String accountUpdate = "account_update.webp";

    public static String calculator = "calculator.webp";

    public static String calendar = "calendar.webp";

    public static String dealOnTheDay = "deal_on_the_day.webp";

    public static String deposit = "deposit.webp";

    /**
     * A digit suffix keeps an underscore before it, so fundingDetails2 maps to
     * funding_details_2.webp. Funding details has only variants 2 and 5; there are no fields for
     * 1, 3 or 4.
     */
    public static String fundingDetails2 = "funding_details_2.webp";

    public static String fundingDetails5 = "funding_details_5.webp";

    public static String helpCenter = "help_center.webp";

    public static String history = "history.webp";

    public static String indexApp = "index_app.webp";

    public static String inviteRebate = "invite_rebate.webp";

    public static String mainTradeDemo = "main_trade_demo.webp";

    public static String moneyDeal = "money_deal.webp";

    public static String myPending = "my_pending.webp";

    public static String myPosition = "my_position.webp";

    public static String news = "news.webp";

    public static String pendingDeal = "pending_deal.webp";

    public static String profitDeal = "profit_deal.webp";

    public static String profitOnTheDay = "profit_on_the_day.webp";

    public static String realTimeTracking = "real_time_tracking.webp";

    public static String riskAssessment = "risk_assessment.webp";

    public static String userProperty = "user_property.webp";

    public static String verified = "verified.webp";

    public static String warning = "warning.webp";

}
