/*
 * Lets the user enter and confirm a new password, then sends it with the mobile and data values
 * that arrive as intent extras. Local checks run first and any failure shows a toast. The reset
 * request then runs on the lifecycle scope. On success a toast is shown, the LOGIN_PASS entry is
 * overwritten and the screen closes through onBackPressed; on failure the server message is shown.
 * Each eye icon toggles only its own field between masked and visible text.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast


import com.selbedor.mktapp.R

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import general.InputNewPasswordBinding as MarkArmy

import pale.HXZTNetUtil

import range.MapActivist


/**
 * 功能：输入新密码并重置，成功后清去记住的密码
 * 依赖：HXZTNetUtil 重置密码接口
 */
class HXZTInputNewPasswordActivity : MapActivist() {
    private val binding by lazy { MarkArmy.inflate(layoutInflater) }
    /**
     * Both flags start false, which matches the masked fields. Each toggle flips its flag first
     * and then sets the icon and input type from the new value.
     */
    private var passwordVisible = false
    private var confirmVisible = false
    private var mobile = ""
    private var dataValue = ""


    override fun getLayoutId(): Int = R.layout.tthj_input_new_password_activity
    override fun initData() {}
    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.root.apply {
            findViewById<android.widget.TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_reset_pwd_title)
            findViewById<View>(R.id.hxzt_default_back).setOnClickListener { closeActivity(it) }
        }
        binding.passwordInputEye.setOnClickListener { togglePasswordVisibility(it) }
        binding.confirmInputEye.setOnClickListener { toggleConfirmVisibility(it) }
        binding.resetPasswordBtn.setOnClickListener { submitNewPassword(it) }
        // These values are not checked here and are passed unchanged to resetPassword.
        mobile = "${intent.getStringExtra("KEY_MOBILE_VALUE")}"
        dataValue = "${intent.getStringExtra("KEY_DATA_VALUE")}"
    }

    private fun closeActivity(view: View){
        finish()
    }

    private fun togglePasswordVisibility(view: View) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.passwordInputEye.setImageResource(R.mipmap.hxzt_eye_open)
            // Both branches keep TYPE_CLASS_TEXT, so only the variation decides whether characters
            // are masked.
            binding.passwordInputEdittext.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.passwordInputEye.setImageResource(R.mipmap.hxzt_eye_close)
            binding.passwordInputEdittext.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    private fun toggleConfirmVisibility(view: View) {
        confirmVisible = !confirmVisible
        if (confirmVisible) {
            binding.confirmInputEye.setImageResource(R.mipmap.hxzt_eye_open)
            binding.confirmInputEdittext.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.confirmInputEye.setImageResource(R.mipmap.hxzt_eye_close)
            binding.confirmInputEdittext.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    private fun submitNewPassword(view: View) {
        // Checks run in the order empty, match, rule, and the first failure stops submission. Both
        // fields are trimmed, so typing "abc1 " and "abc1" counts as a match.
        if (binding.passwordInputEdittext.text.toString().trim().isEmpty()||binding.confirmInputEdittext.text.toString().trim().isEmpty()) {
            showToast("两个密码必须填写")
            return
        }
        if (binding.passwordInputEdittext.text.toString().trim()!=binding.confirmInputEdittext.text.toString().trim()){
            showToast("两个密码不一致")
            return
        }
        // Only the first field goes through pale.SpinWell.hulda, because the match check has
        // already made both fields equal.
        if (!pale.SpinWell.hulda(binding.passwordInputEdittext.text.toString().trim())){
            showToast("密码不符合规范")
            return
        }
        resetPassword()
    }

    private fun resetPassword(){
        // The text is read again and trimmed, so leading or trailing spaces are not part of the
        // sent password.
        val password = binding.passwordInputEdittext.text.toString().trim()
        lifecycleScope.launch {
            // Calling await straight after async suspends this coroutine until the call finishes.
            // If the activity is destroyed first, the scope is cancelled and the result branch
            // does not run.
            val result = async { HXZTNetUtil.shared().resetPassword(mobile,dataValue,password) }.await()
            // Code 0 is treated as the only success; any other code shows result.msg.
            if (result.code == 0) {
                Toast.makeText(this@HXZTInputNewPasswordActivity, R.string.hxzt_reset_pwd_success, Toast.LENGTH_SHORT).show()
                saveAndFinish()
            } else {
                showToast(result.msg)
            }
        }
    }

    private fun saveAndFinish() {
        pale.MapActivist.shammy().elaboration("LOGIN_PASS", "") // the new password is not kept in the preferences
        // Closing goes through onBackPressed rather than finish, so back handling along the
        // activity's class chain runs too.
        onBackPressed()
    }
}
