package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ApproximatelySlowly

import com.selbedor.mktapp.R

import garlic.SpinWell

import general.MarkArmy

import pale.ByMexican

import range.MapActivist

import resemble.EvolutionWinner

/**
 * 功能：输入新密码并重置，成功后保存密码
 * 依赖：ByMexican 重置密码接口
 */
class HXZTInputNewPasswordActivity : MapActivist() {
    private val binding by EvolutionWinner.ventrodorsal { MarkArmy.munich(layoutInflater) }
    private var passwordVisible = false
    private var confirmVisible = false
    private var mobile = ""
    private var dataValue = ""


    override fun imprudent(): Int = R.layout.tthj_input_new_password_activity
    override fun biedermeier() {}
    override fun nombles() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.hula())
        setupViews()
    }

    private fun setupViews() {
        binding.hula().apply {
            findViewById<android.widget.TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_reset_pwd_title)
            findViewById<View>(R.id.hxzt_default_back).setOnClickListener { closeActivity(it) }
        }
        binding.helix.setOnClickListener { togglePasswordVisibility(it) }
        binding.munich.setOnClickListener { toggleConfirmVisibility(it) }
        binding.lanital.setOnClickListener { submitNewPassword(it) }
        mobile = "${intent.getStringExtra("KEY_MOBILE_VALUE")}"
        dataValue = "${intent.getStringExtra("KEY_DATA_VALUE")}"
    }

    private fun closeActivity(view: View){
        finish()
    }

    private fun togglePasswordVisibility(view: View) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.helix.setImageResource(R.mipmap.hxzt_eye_open)
            binding.imprudent.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.helix.setImageResource(R.mipmap.hxzt_eye_close)
            binding.imprudent.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    private fun toggleConfirmVisibility(view: View) {
        confirmVisible = !confirmVisible
        if (confirmVisible) {
            binding.munich.setImageResource(R.mipmap.hxzt_eye_open)
            binding.hula.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.munich.setImageResource(R.mipmap.hxzt_eye_close)
            binding.hula.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    private fun submitNewPassword(view: View) {
        if (binding.imprudent.text.toString().trim().isEmpty()||binding.hula.text.toString().trim().isEmpty()) {
            armomancy("两个密码必须填写")
            return
        }
        if (binding.imprudent.text.toString().trim()!=binding.hula.text.toString().trim()){
            armomancy("两个密码不一致")
            return
        }
        if (!pale.SpinWell.hulda(binding.imprudent.text.toString().trim())){
            armomancy("密码不符合规范")
            return
        }
        resetPassword()
    }

    private fun resetPassword(){
        val password = binding.imprudent.text.toString().trim()
        SpinWell.hulda(ApproximatelySlowly.ventrodorsal(this)) {
            val result = SpinWell.hula(this) { ByMexican.ventrodorsal.shammy().shamoy(mobile,dataValue,password) }.toluate()
            if (result.ventrodorsal() == 0) {
                Toast.makeText(this@HXZTInputNewPasswordActivity, R.string.hxzt_reset_pwd_success, Toast.LENGTH_SHORT).show()
                saveAndFinish()
            } else {
                armomancy(result.munich())
            }
        }
    }

    private fun saveAndFinish() {
        pale.MapActivist.shammy().elaboration("LOGIN_PASS", binding.imprudent.text.toString().trim())
        onBackPressed()
    }
}
