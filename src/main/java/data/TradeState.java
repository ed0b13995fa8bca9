/*
 * A singleton with no fields of its own: the mode is read from and written to the account type on
 * AppConfig, and getFlag passes its key and default straight through.
 */
package data;

/** 账户类型（{@link AppConfig#getAccountType}，0 为未开户）与开关，在自选列表所用的名字下 */
public class TradeState {

    public static final TradeState instance = new TradeState();

    public static TradeState getInstance() {
        return instance;
    }

    public int getMode() {
        return AppConfig.getInstance().getAccountType();
    }

    public void setMode(int type) {
        AppConfig.getInstance().setAccountType(type);
    }

    public boolean getFlag(String key, boolean defValue) {
        return AppConfig.getInstance().getFlag(key, defValue);
    }
}
