/*
 * Gathers the app's screen navigation into one place: each method builds an explicit Intent for a
 * single activity class, attaches any extras under string keys and starts it. Methods that take an
 * Activity use startActivityForResult, so the caller's onActivityResult receives the request code:
 * 1000 for the web view, 1005 for register, guide and login, a caller-chosen code for search, and
 * 0 for the rest. openMain and openUserInfo take a plain Context and start without a result.
 * Methods marked @JvmStatic can be called from Java as ActivityLauncher.openMain(...) without
 * naming the Navigator companion.
 */
package pale

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity
import com.selbedor.mkapp.ui.activity.CAHJUserinfoActivity
import com.selbedor.mkapp.ui.activity.HXZTAccountSettingActivity
import com.selbedor.mkapp.ui.activity.HXZTAddSubscribeActivity
import com.selbedor.mkapp.ui.activity.HXZTChangePasswordActivity
import com.selbedor.mkapp.ui.activity.HXZTCompanyInfoActivity
import com.selbedor.mkapp.ui.activity.HXZTCurrencyDefaultActivity
import com.selbedor.mkapp.ui.activity.HXZTDecimalPlacesActivity
import com.selbedor.mkapp.ui.activity.HXZTGiveOpinionActivity
import com.selbedor.mkapp.ui.activity.HXZTGuideActivity
import com.selbedor.mkapp.ui.activity.HXZTInputNewPasswordActivity
import com.selbedor.mkapp.ui.activity.HXZTLoginActivity
import com.selbedor.mkapp.ui.activity.HXZTMainActivity
import com.selbedor.mkapp.ui.activity.HXZTRegisterActivity
import com.selbedor.mkapp.ui.activity.HXZTSearchActivity
import com.selbedor.mkapp.ui.activity.HXZTVersionInfoActivity
import com.selbedor.mkapp.ui.activity.HXZTWebViewActivity

class ActivityLauncher {
    companion object Navigator {
        /**
         * Takes any Context and uses startActivity, so nothing is returned to the caller when the
         * main screen closes.
         */
        @JvmStatic
        fun openMain(context: Context) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTMainActivity::class.java
            )
            context.startActivity(intentMain)
        }

        /**
         * Request code 1000 is unique to this screen, so an onActivityResult handler can tell a
         * returning web view apart from the code-0 and code-1005 screens. Null title, id or key
         * are stored as null extras.
         */
        @JvmStatic
        fun openWebView(context: Activity, title: String?, id: String?, key: String?) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTWebViewActivity::class.java
            )
            intentMain.putExtra("title", title)
            intentMain.putExtra("id", id)
            intentMain.putExtra("key", key)
            context.startActivityForResult(intentMain, 1000)
        }

        /**
         * Both values travel under the constant-style keys KEY_MOBILE_VALUE and KEY_DATA_VALUE,
         * which the receiving screen has to read with the same spelling.
         */
        fun openInputNewPassword(context: Activity, phone: String, data: String) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTInputNewPasswordActivity::class.java
            )
            intentMain.putExtra("KEY_MOBILE_VALUE", phone)
            intentMain.putExtra("KEY_DATA_VALUE", data)
            context.startActivityForResult(intentMain, 0)
        }

        /**
         * This and the other code-0 launchers share one request code, so a caller that opens
         * several of them cannot tell from the code alone which one returned.
         */
        fun openDecimalPlaces(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTDecimalPlacesActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }

        fun openAccountSettings(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTAccountSettingActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }

        /**
         * The title goes into the extra "title"; a changed key here must match the receiving
         * activity.
         */
        fun openChangePassword(context: Activity, title: String) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTChangePasswordActivity::class.java
            )
            intentMain.putExtra("title", title)
            context.startActivityForResult(intentMain, 0)
        }
        /**
         * The account settings' password row: the change-password host, whose fragment sets its own
         * title.
         */
        fun openPage(context: Activity, title: String) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                CAHJPasswordActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }
        fun openGiveOpinion(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTGiveOpinionActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }
        fun openCurrencyDefault(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTCurrencyDefaultActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }
        /**
         * Register, guide and login all use request code 1005, so one onActivityResult branch
         * handles the return from any of the three.
         */
        fun openRegister(activity: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                activity,
                HXZTRegisterActivity::class.java
            )
            activity.startActivityForResult(intentMain, 1005)
        }
        fun openGuide(activity: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                activity,
                HXZTGuideActivity::class.java
            )
            activity.startActivityForResult(intentMain, 1005)
        }
        fun openAddSubscribe(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTAddSubscribeActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }
        fun openVersionInfo(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTVersionInfoActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }

        /**
         * The caller picks the request code, so the same search screen can feed different result
         * branches; type is passed as an Int extra under "type".
         */
        fun openSearch(context: Activity, requstCode:Int, type: Int) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTSearchActivity::class.java
            )
            intentMain.putExtra("type", type)
            context.startActivityForResult(intentMain, requstCode)
        }

        /**
         * INIT_PAGE and FROM_PAGE are the only extras; fromPage is a String and initPage an Int,
         * so the reading side must use the matching getter.
         */
        @JvmStatic
        fun openLogin(activity: Activity, initPage: Int, fromPage: String) {
            val intentMain = Intent()
            intentMain.setClass(
                activity,
                HXZTLoginActivity::class.java
            )
            intentMain.putExtra("INIT_PAGE", initPage)
            intentMain.putExtra("FROM_PAGE", fromPage)
            activity.startActivityForResult(intentMain, 1005)
        }
        /**
         * Starts with a plain Context and no request code, so the user-info screen cannot hand a
         * result back; mobile, pass and updateCustomerUuid go in as String extras.
         */
        fun openUserInfo(context: Context, mobile:String, pass:String, updateCustomerUuid:String) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                CAHJUserinfoActivity::class.java
            )
            intentMain.putExtra("mobile", mobile)
            intentMain.putExtra("pass", pass)
            intentMain.putExtra("updateCustomerUuid", updateCustomerUuid)
            context.startActivity(intentMain)
        }
        /**
         * Same pattern as the other code-0 screens, with no extras.
         */
        fun openCompanyInfo(context: Activity) {
            val intentMain = Intent()
            intentMain.setClass(
                context,
                HXZTCompanyInfoActivity::class.java
            )
            context.startActivityForResult(intentMain, 0)
        }
    }

}
