/*
 * Hosts the password screens. On creation it shows a modify-password fragment whose arguments mark
 * it as coming from login. showResetFragment swaps in a reset fragment that carries the phone and
 * two other strings. Both fragments are created once and cached in fields. The back key either
 * finishes the activity or pops back, depending on which fragment is current.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.KeyEvent

import com.selbedor.mktapp.R

import general.PasswordActivityBinding as CahjPasswordActivityBinding

import nervous.ModifyPasswordFragment
import nervous.ProceedOrange as ResetPasswordFragment

import range.BaseActivity

class CAHJPasswordActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.cahj_password_activity
    }

    /**
     * Lazy, so the binding is inflated on first use in onCreate, after super.onCreate has run.
     */
    val binding by lazy { CahjPasswordActivityBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showModifyFragment()
    }

    override fun initData() {

    }

    /**
     * Cached so that repeated show calls reuse the same fragment instance instead of building a
     * new one.
     */
    var modifyFragment: ModifyPasswordFragment? = null
    var resetFragment: ResetPasswordFragment? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the modify screen closes the whole activity, and back on the reset screen
            // pops back instead; any other case falls through to the default key handling.
            if (currentFragment() is ModifyPasswordFragment) {
                finish()
                return true
            } else if (currentFragment() is ResetPasswordFragment) {
                popFragment()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {

    }

    /**
     * 修改密码
     */
    fun showModifyFragment() {
        // Arguments are set only when the fragment is first created, so later calls show the same
        // instance with its original FROM_PAGE value.
        if (modifyFragment == null) {
            modifyFragment = ModifyPasswordFragment()
            val bundle = Bundle()
            bundle.putString(
                "FROM_PAGE",
                "login"
            )
            modifyFragment?.arguments = bundle
        }
        showFragment(modifyFragment!!, "modify")
    }

    /**
     * 重置密码
     * phone 手机号
     */
    fun showResetFragment(phone: String, data: String, apackage: String) {
        if (resetFragment == null) {
            resetFragment = ResetPasswordFragment()
        }
        // Unlike the modify path, a new Bundle is assigned on every call, so the reset fragment
        // gets the phone, data and apackage values of the latest call.
        val bundle = Bundle()
        bundle.putString("KEY_MOBILE_VALUE", phone)
        bundle.putString("KEY_DATA_VALUE", data)
        bundle.putString("KEY_APACKAGE_VALUE", apackage)
        resetFragment?.arguments = bundle
        showFragment(resetFragment!!, "reset")
    }
}
