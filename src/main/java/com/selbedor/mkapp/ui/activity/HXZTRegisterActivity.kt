package com.selbedor.mkapp.ui.activity

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selbedor.mktapp.R
import kotlinx.coroutines.launch
import pale.HXZTNetUtil
import range.MapActivist

/**
 * Registration: an SMS code is sent to the phone, then phone, code and password create the
 * account; the user-info step follows with the customer id the answer gives.
 */
class HXZTRegisterActivity : MapActivist() {

    override fun getLayoutId(): Int = R.layout.hxzt_register_activity

    override fun initView() {
        findViewById<TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_go_to_register)
        findViewById<View>(R.id.hxzt_default_back).setOnClickListener { finish() }
        val phone = findViewById<EditText>(R.id.register_phone)
        val code = findViewById<EditText>(R.id.register_code)
        val password = findViewById<EditText>(R.id.register_password)
        findViewById<Button>(R.id.register_send_code).setOnClickListener {
            lifecycleScope.launch {
                val res = HXZTNetUtil.shared().requestVerificationCode(phone.text.toString().trim(), 0)
                showToast(res.msg ?: "")
            }
        }
        findViewById<Button>(R.id.register_submit).setOnClickListener {
            showLoading()
            lifecycleScope.launch {
                val res = HXZTNetUtil.shared().register(
                    phone.text.toString().trim(), password.text.toString().trim(), code.text.toString().trim()
                )
                hideLoading()
                showToast(res.msg ?: "")
                if (res.code == 0) {
                    // The answer carries the new customer's id: step 2 takes its user info
                    res.data?.let {
                        pale.ActivityLauncher.openUserInfo(this@HXZTRegisterActivity, phone.text.toString().trim(),
                            password.text.toString().trim(), it.toString())
                    }
                    finish()
                }
            }
        }
    }
}
