package data

import android.app.Activity

/**
 * Login after the user-info step: a phone that has not passed the check runs it first (as the login
 * screen does), then logs in with its password on the account server. Customer service is the one
 * the user-info step opens.
 */
class LoginHelper private constructor() {

    fun login(activity: Activity, mobile: String, pwd: String, isVerified: Boolean, callback: RequestCallback) {
        if (isVerified) {
            passwordLogin(activity, mobile, pwd, callback)
            return
        }
        VerifyManager.getInstance().verify(activity, mobile, "login", true, object : VerifyManager.Callback {
            override fun onError(code: String, errMsg: String) {
                callback.onFailure(code, errMsg)
            }

            override fun onSkip() {
                passwordLogin(activity, mobile, pwd, callback)
            }

            override fun onSuccess() {
                passwordLogin(activity, mobile, pwd, callback)
            }
        })
    }

    private fun passwordLogin(activity: Activity, mobile: String, pwd: String, callback: RequestCallback) {
        VerifyManager.getInstance().loginByPassword(activity, mobile, pwd, object : ResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
                callback.onSuccess(result)
            }

            override fun onFailure(code: String, message: String) {
                callback.onFailure(code, message)
            }
        })
    }

    fun contactCustomer(activity: Activity) {
        detail.CustomerService().open(activity)
    }

    companion object {
        private val instance = LoginHelper()

        @JvmStatic
        fun getInstance(): LoginHelper = instance
    }
}
