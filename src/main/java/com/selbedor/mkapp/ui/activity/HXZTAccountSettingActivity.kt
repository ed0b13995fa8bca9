/*
 * Account settings screen with four actions under a shared title bar: back, forgotten password,
 * deregister and logout. Deregister and logout each ask for confirmation in a ConfirmDialog whose
 * listener gets a boolean, and only true goes ahead. Both of those paths clear the session through
 * MapActivist, set result code 1050 and finish, so the caller can react to that code. Deregister
 * reads the account saved under LOGIN_ACCOUNT and deletes it through the network helper inside a
 * lifecycle coroutine.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R

import range.BaseActivity

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HXZTAccountSettingActivity : BaseActivity() {
    val binding by lazy { general.HxztAccountSettingBinding.inflate(layoutInflater) }
    override fun getLayoutId(): Int {
        return R.layout.hxzt_account_setting
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    override fun initListener() {

    }

    override fun initView() {
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_account_setting)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener { onBackClick(this, it) }
        binding.forgetPwd.setOnClickListener { onForgetPwdClick(this, it) }
        binding.deregister.setOnClickListener { onDeregisterClick(this, it) }
        binding.logout.setOnClickListener { onLogoutClick(this, it) }
    }

    /**
     * 返回页面
     */
    private fun onBackClick(page: HXZTAccountSettingActivity, it: View) {
        page.finish()
    }

    /**
     * 打开忘记密码页面
     */
    private fun onForgetPwdClick(page: HXZTAccountSettingActivity, it: View) {
        // The target page is chosen by the text of a string resource, passed as the key rather
        // than as a class.
        pale.ActivityLauncher.openPage(page, page.getString(R.string.hxzt_login_fragment_forget_pwd))
    }

    /**
     * 注销账户操作
     */
    private fun onDeregisterClick(page: HXZTAccountSettingActivity, it: View) {
        val builder = ear.ConfirmDialog.Builder()
        builder.setMessage(
            HXZTAppMain.getResString(R.string.hxzt_setting_deregister_confirm)
        )
        val dialog = builder.create(page.hostActivity())
        dialog.setListener {
            // 注销操作
            dialog.dismiss()
            if (it) {
                page.deRegister()
            }
        }
        dialog.show()
    }

    /**
     * 退出登录操作
     */
    private fun onLogoutClick(page: HXZTAccountSettingActivity, it: View) {
        val builder = ear.ConfirmDialog.Builder()
        builder.setMessage(
            HXZTAppMain.getResString(R.string.tthj_setting_logout_confirm)
        )
        val dialog = builder.create(page.hostActivity())
        dialog.setListener {
            // 退出操作
            dialog.dismiss()
            if (it) {
                page.showLoading()
                // No server call is made for logout; the one-second delay keeps the loading
                // indicator visible before the session is cleared.
                Handler(Looper.getMainLooper()).postDelayed({
                    page.hideLoading()
                    pale.MapActivist.getInstance().logout()
                    // This is the same 1050 code that deRegister uses, so the caller cannot tell
                    // logout from deregistration by the result code.
                    page.setResult(1050)
                    page.finish()
                }, 1000)
            }
        }
        dialog.show()
    }

    fun deRegister() {
        val accountJson = pale.MapActivist.getInstance().getString("LOGIN_ACCOUNT")
        // Gson returns null for a null or empty string, so when no account is saved nothing
        // happens and no loading indicator appears.
        val account = Gson().fromJson(accountJson, speech.LoginDataTemp::class.java)
        if (account != null) {
            showLoading()
            lifecycleScope.launch {
                // Calling async and then await at once runs the request in sequence inside the
                // launched coroutine; a null mobile or password is sent as an empty string.
                val res = async {
                    pale.HXZTNetUtil.shared().deleteUser(account.accountMobile ?: "", account.accountPassword ?: "")
                }.await()
                // Code 0 means success, which clears the session and finishes with 1050; any other
                // code keeps the page open and shows the server's message.
                if (res.code == 0) {
                    hideLoading()
                    pale.MapActivist.getInstance().logout()
                    setResult(1050)
                    finish()
                } else {
                    hideLoading()
                    showToast(res.msg)
                }

            }
        }
    }
}
