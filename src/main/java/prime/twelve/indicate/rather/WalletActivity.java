/*
 * Lets the hosting screen be told to show an error message.
 */
package prime.twelve.indicate.rather;

/** 承载入金页的页面：入金信息取不到时改为显示错误页 */
public interface WalletActivity {

    void showError(String error);
}
