package data

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import leaf.BaseResponse
import pale.HXZTNetUtil

/**
 * The shell's verification flows on the account server: the check before a login or a password
 * reset, password login, and the SMS code sent, checked and used to reset a password. The shell
 * has no captcha service of its own, so verify lets every phone through (onSkip).
 */
class VerifyManager private constructor() {

    interface Callback {
        fun onError(code: String, errMsg: String)
        fun onSkip()
        fun onSuccess()
    }

    fun verify(activity: Activity, phone: String, scene: String, showLoading: Boolean, callback: Callback) {
        callback.onSkip()
    }

    /** Logs phone in with pwd on the account server; failures carry the server's code and message. */
    fun loginByPassword(activity: Activity, phone: String, pwd: String, callback: ResultCallback<Any?>) {
        request(activity, callback) { HXZTNetUtil.shared().login(phone, pwd) }
    }

    /** Sends an SMS code to phone for a password reset. */
    fun sendSmsCode(activity: Activity, phone: String, callback: ResultCallback<Any?>) {
        request(activity, callback) { HXZTNetUtil.shared().requestVerificationCode(phone, 1) }
    }

    /** Checks the SMS code; on success the result is the token the reset is sent with. */
    fun verifySmsCode(activity: Activity, phone: String, pin: String, callback: ResultCallback<Any?>) {
        request(activity, callback) { HXZTNetUtil.shared().validateResetPwdCaptcha(phone, pin) }
    }

    /** Sets phone's new password, proven by the code or token checked before. */
    fun resetPassword(activity: Activity, phone: String, password: String, token: String, callback: ResultCallback<Any?>) {
        request(activity, callback) { HXZTNetUtil.shared().resetPassword(phone, token, password) }
    }

    private fun request(activity: Activity, callback: ResultCallback<Any?>, call: suspend () -> BaseResponse) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            val res = call()
            if (res.code == 0) {
                callback.onSuccess(res.data)
            } else {
                callback.onFailure(res.code.toString(), res.msg ?: "")
            }
        }
    }

    companion object {
        private val instance = VerifyManager()

        @JvmStatic
        fun getInstance(): VerifyManager = instance
    }
}
