/*
 * Lets the user choose a new password in two masked fields with show/hide toggles, checks the
 * entry on submit, then sends it through one of two reset paths. onCreateView wires the click
 * handlers and reads mobile, data and apackage from the arguments, which both reset paths later
 * use. submit requires both fields to be filled, equal and accepted by SpinWell.hulda, then calls
 * resetPassword when apackage is "1" and resetPasswordOther otherwise. On success either path
 * shows a tip dialog whose callback runs closeScreen; on failure it shows the returned message as
 * a toast.
 */
package nervous

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity
import com.selbedor.mktapp.R
import data.ResultCallback
import data.VerifyManager
import general.ResetPasswordBinding as NuclearGreatest
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pale.HXZTNetUtil
import pale.SpinWell

class ProceedOrange : BaseShellFragment() {
    lateinit var binding:NuclearGreatest
    /**
     * Both flags start false, so the first tap on an eye icon reveals its field's text.
     */
    var passwordVisible = false
    var confirmVisible = false
    var mobile = ""
    var data = ""
    var apackage = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = NuclearGreatest.inflate(layoutInflater)

        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            onBackClick(it)
        }

        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_reset_pwd_title)

        binding.passwordInputEye.setOnClickListener {
            togglePasswordVisibility(it)
        }

        binding.confirmInputEye.setOnClickListener {
            toggleConfirmVisibility(it)
        }


        binding.resetPasswordBtn.setOnClickListener {
            submit(it)
        }


        // If arguments is null, the safe call yields null and toString turns it into the text
        // "null", so apackage becomes "null" and submit takes the resetPasswordOther path.
        mobile = arguments?.getString("KEY_MOBILE_VALUE", "").toString()
        data = arguments?.getString("KEY_DATA_VALUE", "").toString()
        apackage = arguments?.getString("KEY_APACKAGE_VALUE", "1").toString()

        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.cahj_reset_password_fragment
    override fun initData() {

    }

    override fun initViews() {

    }


    private fun onBackClick(it: View) {
        hostActivity()?.popFragment()
    }

    private fun togglePasswordVisibility(view: View) {

        // Each tap flips the flag and then sets the icon and input type to match, so the field
        // switches between visible text and masked password.
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.passwordInputEye.setImageResource(R.mipmap.cahj_icon_eye_open)
            binding.passwordInputEdittext.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.passwordInputEye.setImageResource(R.mipmap.cahj_icon_eye_close)
            binding.passwordInputEdittext.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

    }

    private fun toggleConfirmVisibility(view: View) {

        confirmVisible = !confirmVisible
        if (confirmVisible) {
            binding.confirmInputEye.setImageResource(R.mipmap.cahj_icon_eye_open)
            binding.confirmInputEdittext.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.confirmInputEye.setImageResource(R.mipmap.cahj_icon_eye_close)
            binding.confirmInputEdittext.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

    }


    private fun submit(view: View) {

        // Trimming makes " abc " and "abc" count as equal, so surrounding spaces never cause a
        // mismatch.
        val newPassword = binding.passwordInputEdittext.text.toString().trim().toString()
        val nextPassword = binding.confirmInputEdittext.text.toString().trim().toString()


        // The checks run in order (filled, equal, SpinWell.hulda), and each failure returns after
        // its toast, so the user sees only the first problem.
        if (newPassword.isNotEmpty() && nextPassword.isNotEmpty()) {

            if (newPassword != nextPassword) {
                hostActivity()?.showToast("兩個密碼不一致")
                return
            }

            if (!SpinWell.hulda(newPassword)) {
                hostActivity()?.showToast("密碼不符合規範")
                return
            }

            // apackage defaults to "1" when the argument key is missing.
            if (apackage == "1") {
                resetPassword()
            } else {
                resetPasswordOther()
            }

        } else {
            hostActivity()?.showToast("兩個密碼都需要填寫")
        }
    }

    fun resetPassword() {

        // The field is read again here, which gives the value submit checked as long as the text
        // has not changed since.
        val newPassword = binding.passwordInputEdittext.text.toString().trim().toString()

        // Running in lifecycleScope ties the request to the fragment's lifecycle, so it is
        // cancelled if that lifecycle is destroyed before the result arrives.
        lifecycleScope.launch {

            val result = async {
                HXZTNetUtil.shared().resetPassword(mobile, data, newPassword)
            }.await()

            // a code of 0 means the reset succeeded
            if (result.code == 0) {
                hostActivity()?.showTipDialog(getString(R.string.hxzt_reset_pwd_success)) {
                    closeScreen()
                }
            } else {
                hostActivity()?.showToast(result.msg)
            }

        }

    }

    fun resetPasswordOther() {
        val newPassword = binding.passwordInputEdittext.text.toString().trim().toString()
        // requireActivity throws if the fragment is no longer attached; the result comes back
        // through onSuccess or onFailure.
        VerifyManager.getInstance().resetPassword(requireActivity(),
            mobile,
            newPassword,
            data,
            object : ResultCallback<Any?> {
                override fun onSuccess(value: Any?) {
                    hostActivity()?.showTipDialog(getString(R.string.hxzt_reset_pwd_success)) {
                        closeScreen()
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    hostActivity()?.showToast(msg)
                }
            })

    }

    /**
     * Inside CAHJPasswordActivity the whole activity finishes; in any other host, two popFragment
     * calls remove this screen and the one beneath it.
     */
    fun closeScreen() {
        if (activity is CAHJPasswordActivity) {
            hostActivity()?.finish()
        } else {
            hostActivity()?.popFragment()
            hostActivity()?.popFragment()
        }
    }


}
