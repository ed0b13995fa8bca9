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
import general.HxztLoginActivityBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pale.ApiClient
import pale.PageRouter
import pale.PasswordUtils
import range.BaseActivity
import speech.LoginDataTemp

class HXZTLoginActivity : BaseActivity() {

    private val binding by lazy { HxztLoginActivityBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int = R.layout.hxzt_login_activity
    override fun initView() {}
    override fun initData() {}

    fun login() {
        val phone = binding.etPhone.text.toString().trim()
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

    private fun passwordLogin() {
        val phone = binding.etPhone.text.toString().trim()
        val pwd = binding.etPassword.text.toString().trim()
        showLoading()
        VerifyManager.getInstance().loginByPassword(this, phone, pwd, object : ResultCallback<Any?> {
            override fun onFailure(code: String, msg: String) {
                hideLoading()
                showToast(msg)
            }

            override fun onSuccess(data: Any?) {
                hideLoading()
                val ldt = LoginDataTemp(accountName = null, accountMobile = phone, accountPassword = pwd)
                pale.UserStore.getInstance().putString("LOGIN_ACCOUNT", Gson().toJson(ldt))
                pale.UserStore.getInstance().saveLogin(phone, pwd, binding.cbRemember.isChecked, "0")
            }
        })
    }

    private fun bindListeners() {
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.tvForgetPwd.setOnClickListener { onForgetClick(it) }
    }

    private fun onLoginClick(v: View) {
        val mobile = binding.etPhone.text.toString().trim()
        if (mobile.length != 11) { showToast("手机号不对"); return }

        val pwd = binding.etPassword.text.toString().trim()
        if (pwd.length < 6 || pwd.length > 16) { showToast("密码长度不符"); return }
        if (!PasswordUtils.isValidPassword(pwd)) { showToast("密码不符合要求"); return }

        val pref = pale.UserStore.getInstance()
        if (AppConfig.getInstance().isVerifyEnabled() && !pref.isVerified()) {
            login()
        } else {
            loginAction()
        }
    }

    private fun onForgetClick(v: View) {
        PageRouter.openForgetPassword(this, getString(R.string.hxzt_login_fragment_forget_pwd))
    }

    private fun showRegisterHint() {
        val fullText = HXZTAppMain.getAppString(R.string.hxzt_my_login_to_register)
        val spannable = android.text.SpannableString(fullText)
        val registerText = HXZTAppMain.getAppString(R.string.hxzt_go_to_register)
        val start = fullText.indexOf(registerText)
        spannable.setSpan(object : android.text.style.ClickableSpan() {
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = getActivity()!!.resources.getColor(R.color.ydjs_hyber_link)
                ds.isUnderlineText = true
                ds.clearShadowLayer()
            }
            override fun onClick(widget: View) {
                PageRouter.openRegister(this@HXZTLoginActivity)
            }
        }, start, start + registerText.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRegister.text = spannable
        binding.tvRegister.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(udesk.udeskasr.R.color.transparent)
        bindListeners()
        showRegisterHint()
    }

    private fun loginAction() {
        lifecycleScope.launch {
            showLoading()
            val mobile = binding.etPhone.text.toString().trim()
            val pwd = binding.etPassword.text.toString().trim()
            val res = async { ApiClient.instance.login(mobile, pwd) }.await()
            hideLoading()
            if (res.code == 0) {
                val ldt = LoginDataTemp(accountName = null, accountMobile = mobile, accountPassword = pwd)
                pale.UserStore.getInstance().putString("LOGIN_ACCOUNT", com.google.gson.Gson().toJson(ldt))
                pale.UserStore.getInstance().saveLogin(mobile, pwd, binding.cbRemember.isChecked, "1")
                val intent = Intent() ; setResult(300, intent) ; finish()
            } else {
                showToast(res.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 300) {
            this.setResult(resultCode) ; this.finish()
        }
    }

}
