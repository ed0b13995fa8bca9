/*
 * Signs a user in from phone and password fields. A click first validates the input, then runs
 * either a verification step or the network login in loginAction. Verification success also ends
 * in loginAction, while a skip or most errors fall back to passwordLogin through VerifyManager.
 * Both login paths save the account as JSON under LOGIN_ACCOUNT, pass it to MapActivist.login,
 * return result code 300 and finish.
 */
package com.selbedor.mkapp.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R
import data.AppConfig
import data.ResultCallback
import data.VerifyManager
import general.LoginBinding as HxztLoginActivityBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pale.ActivityLauncher
import pale.HXZTNetUtil
import pale.SpinWell as PasswordUtils
import range.BaseActivity
import speech.LoginDataTemp

class HXZTLoginActivity : BaseActivity() {

    private val binding by lazy { HxztLoginActivityBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int = R.layout.hxzt_login_activity
    override fun initView() {}
    override fun initData() {}

    /**
     * The callback picks the path: onSuccess goes to loginAction and onSkip goes to passwordLogin.
     * The codes 10056 and 10057 are the only errors that end the attempt, with the error message
     * shown.
     */
    fun login() {
        val phone = binding.tvPhone.text.toString().trim()
        showLoading()
        VerifyManager.getInstance().verify(this, phone, "login", true,
            object : VerifyManager.Callback {
                override fun onError(code: String, errMsg: String) {
                    when (code) {
                        "10056", "10057" -> { hideLoading(); showToast(errMsg) }
                        // 其他错误码回退到密码登录
                        else -> passwordLogin()
                    }
                }
                override fun onSkip() { passwordLogin() }
                override fun onSuccess() { loginAction() }
            })
    }

    /**
     * Reads both fields again when called, so it uses whatever they hold when verification
     * answers. It stores the same account record as loginAction, but passes "0" as the last login
     * argument where loginAction passes "1".
     */
    private fun passwordLogin() {
        val phone = binding.tvPhone.text.toString().trim()
        val pwd = binding.tvPassword.text.toString().trim()
        showLoading()
        VerifyManager.getInstance().loginByPassword(this, phone, pwd, object : ResultCallback<Any?> {
            override fun onFailure(code: String, msg: String) {
                hideLoading()
                showToast(msg)
            }

            override fun onSuccess(data: Any?) {
                hideLoading()
                val account = LoginDataTemp(accountName = null, accountMobile = phone, accountPassword = pwd)
                pale.MapActivist.getInstance().putString("LOGIN_ACCOUNT", Gson().toJson(account))
                pale.MapActivist.getInstance().login(phone, pwd, binding.loginRememberPassword.isChecked, "0")
                setResult(300, Intent()) ; finish()
            }
        })
    }

    private fun bindListeners() {
        binding.loginBtnLayout.setOnClickListener { onLoginClick(it) }
        binding.loginForgetPassword.setOnClickListener { onForgetClick(it) }
    }

    /**
     * Each check returns early with its own toast. The phone must be exactly 11 characters after
     * trimming. The password must then be 6 to 16 characters inclusive, so 5 or 17 fail, and must
     * pass PasswordUtils.hulda. Verification runs only when AppConfig enables it and MapActivist
     * does not report the user as verified; otherwise loginAction starts at once.
     */
    private fun onLoginClick(v: View) {
        val mobile = binding.tvPhone.text.toString().trim()
        if (mobile.length != 11) { showToast("手机号不对"); return }

        val pwd = binding.tvPassword.text.toString().trim()
        if (pwd.length < 6 || pwd.length > 16) { showToast("密码长度不符"); return }
        if (!PasswordUtils.hulda(pwd)) { showToast("密码不符合要求"); return }

        val pref = pale.MapActivist.getInstance()
        if (AppConfig.getInstance().isVerifyEnabled() && !pref.isVerified()) {
            login()
        } else {
            loginAction()
        }
    }

    private fun onForgetClick(v: View) {
        ActivityLauncher.openChangePassword(this, getString(R.string.hxzt_login_fragment_forget_pwd))
    }

    private fun showRegisterHint() {
        val fullText = HXZTAppMain.getAppString(R.string.hxzt_my_login_to_register)
        val spannable = android.text.SpannableString(fullText)
        val registerText = HXZTAppMain.getAppString(R.string.hxzt_go_to_register)
        // The register text must occur inside the full hint, since its index sets the span bounds.
        // For example, a 20-character hint ending in an 8-character link text gives start 12 and
        // end 20.
        val start = fullText.indexOf(registerText)
        spannable.setSpan(object : android.text.style.ClickableSpan() {
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = getActivity()!!.resources.getColor(R.color.ydjs_hyber_link)
                ds.isUnderlineText = true
                ds.clearShadowLayer()
            }
            override fun onClick(widget: View) {
                ActivityLauncher.openRegister(this@HXZTLoginActivity)
            }
        }, start, start + registerText.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cahjLoginHint.text = spannable
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the text is only
        // styled.
        binding.cahjLoginHint.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        bindListeners()
        showRegisterHint()
    }

    /**
     * The fields are read when the coroutine starts. Awaiting the async call at once suspends the
     * coroutine until the result arrives, and lifecycleScope cancels it if the activity is
     * destroyed. Code 0 is success; any other code shows res.msg and leaves the screen open.
     */
    private fun loginAction() {
        lifecycleScope.launch {
            showLoading()
            val mobile = binding.tvPhone.text.toString().trim()
            val pwd = binding.tvPassword.text.toString().trim()
            val res = async { HXZTNetUtil.shared().login(mobile, pwd) }.await()
            hideLoading()
            if (res.code == 0) {
                val account = LoginDataTemp(accountName = null, accountMobile = mobile, accountPassword = pwd)
                pale.MapActivist.getInstance().putString("LOGIN_ACCOUNT", Gson().toJson(account))
                pale.MapActivist.getInstance().login(mobile, pwd, binding.loginRememberPassword.isChecked, "1")
                setResult(300, Intent()) ; finish()
            } else {
                showToast(res.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child that finishes with 300 makes this screen finish with 300 too, the same code its
        // own login paths return.
        if (resultCode == 300) {
            this.setResult(resultCode) ; this.finish()
        }
    }

}
