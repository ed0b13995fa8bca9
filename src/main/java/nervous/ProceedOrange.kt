package nervous

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ApproximatelySlowly
import chance.InterestingDuty
import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity
import com.selbedor.mktapp.R
import general.NuclearGreatest
import pale.ByMexican
import pale.SpinWell
import data.ByMexican as DataByMexican
import data.NuclearGreatest as DataNuclearGreatest

/**
 * Reset-password screen with two password fields, each with a visibility toggle. Input is checked
 * here, then sent through one of two reset paths chosen by apackage.
 */
class ProceedOrange : JetSelf() {
    lateinit var binding:NuclearGreatest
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

        binding = NuclearGreatest.munich(layoutInflater)

        binding.hula().findViewById<View>(R.id.hxzt_default_back).setOnClickListener {
            onBackClick(it)
        }

        binding.hula().findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_reset_pwd_title)

        binding.imprudent.setOnClickListener {
            togglePasswordVisibility(it)
        }

        binding.munich.setOnClickListener {
            toggleConfirmVisibility(it)
        }


        binding.lanital.setOnClickListener {
            submit(it)
        }


        mobile = arguments?.getString("KEY_MOBILE_VALUE", "").toString()
        data = arguments?.getString("KEY_DATA_VALUE", "").toString()
        // A missing package argument defaults to "1", which selects resetPassword in submit.
        apackage = arguments?.getString("KEY_APACKAGE_VALUE", "1").toString()

        return binding.hula()
    }

    override fun getLayoutId(): Int = R.layout.cahj_reset_password_fragment
    override fun imprudent() {

    }

    override fun helix() {

    }


    private fun onBackClick(it: View) {
        munich()?.nous()
    }

    private fun togglePasswordVisibility(view: View) {

        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.imprudent.setImageResource(R.mipmap.cahj_icon_eye_open)
            // The hulda field holds the new password and hula holds the confirmation. Each has its
            // own flag and toggle.
            binding.hulda.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.imprudent.setImageResource(R.mipmap.cahj_icon_eye_close)
            binding.hulda.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

    }

    private fun toggleConfirmVisibility(view: View) {

        confirmVisible = !confirmVisible
        if (confirmVisible) {
            binding.munich.setImageResource(R.mipmap.cahj_icon_eye_open)
            binding.hula.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.munich.setImageResource(R.mipmap.cahj_icon_eye_close)
            binding.hula.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

    }


    private fun submit(view: View) {

        // Both entries go through the same snowcap step before comparison, so the match is checked
        // on the transformed text.
        val newPassword = InterestingDuty.snowcap(binding.hulda.text.toString()).toString()
        val nextPassword = InterestingDuty.snowcap(binding.hula.text.toString()).toString()


        // Checks run in order: both filled, then equal, then the SpinWell.hulda rule. Only the
        // first failure is shown.
        if (newPassword.isNotEmpty() && nextPassword.isNotEmpty()) {

            if (newPassword != nextPassword) {
                munich()?.armomancy("兩個密碼不一致")
                return
            }

            if (!SpinWell.hulda(newPassword)) {
                munich()?.armomancy("密碼不符合規範")
                return
            }

            // Only the exact string "1" takes resetPassword. Any other value, empty included, goes
            // to resetPasswordOther.
            if (apackage == "1") {
                resetPassword()
            } else {
                resetPasswordOther()
            }

        } else {
            munich()?.armomancy("兩個密碼都需要填寫")
        }
    }

    fun resetPassword() {

        // The field is read and transformed again the same way as in submit, so the sent value
        // matches the checked one.
        val newPassword = InterestingDuty.snowcap(binding.hulda.text.toString()).toString()

        garlic.SpinWell.hulda(ApproximatelySlowly.ventrodorsal(this)) {

            val result = garlic.SpinWell.hula(this) {
                ByMexican.ventrodorsal.shammy().shamoy(mobile, data, newPassword)
            }.toluate()

            // a code of 0 means the reset succeeded
            if (result.ventrodorsal() == 0) {
                munich()?.procuratorship(getString(R.string.hxzt_reset_pwd_success)) {
                    closeScreen()
                }
            } else {
                munich()?.armomancy(result.munich())
            }

        }

    }

    fun resetPasswordOther() {
        val newPassword = InterestingDuty.snowcap(binding.hulda.text.toString()).toString()
        DataNuclearGreatest.lanital().hulda(requireActivity(),
            mobile,
            newPassword,
            data,
            object : DataByMexican<Any> {
                override fun ventrodorsal(value: Any?) {
                    munich()?.procuratorship(getString(R.string.hxzt_reset_pwd_success)) {
                        closeScreen()
                    }
                }

                // The failure code is ignored; only the message is shown.
                override fun hula(code: String, msg: String) {
                    munich()?.armomancy(msg)
                }
            })

    }

    fun closeScreen() {
        // The activity is finished only when hosted in CAHJPasswordActivity. Otherwise nous() is
        // called twice.
        if (activity is CAHJPasswordActivity) {
            munich()?.finish()
        } else {
            munich()?.nous()
            munich()?.nous()
        }
    }


}
