/*
 * Runs a password reset screen where the user enters a phone number, requests an SMS code, then
 * submits the code to reach a reset screen. Sending picks one of two services. When AppConfig
 * enables verification and MapActivist reports not verified, VerifyManager.verify decides first.
 * Otherwise HXZTNetUtil sends the code directly. The chosen path is stored in flow, which
 * onNextClick reads to check the code with the matching service, and navigateToReset then forwards
 * phone, the service's returned data and flow. Both send paths share countdownTimer, and
 * onDestroyView cancels and clears it.
 */
package nervous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity
import com.selbedor.mktapp.R
import data.AppConfig
import data.ResultCallback
import data.VerifyManager
import fragments.BaseFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pale.HXZTNetUtil
import pale.MapActivist
import pale.SpinWell as PhoneUtils

class ModifyPasswordFragment : BaseFragment() {

    /**
     * Set in onCreateView, and every click handler reads its inputs from it, so no handler can run
     * before the view exists.
     */
    lateinit var binding: general.ModifyPasswordBinding

    /**
     * Created on the first successful send and reused by later sends, so only one instance drives
     * the send button at a time.
     */
    private var countdownTimer: operating.JetSelf? = null
    /**
     * Read from the FROM_PAGE argument. Any non-empty value means the screen belongs to
     * CAHJPasswordActivity, so back finishes that activity and success calls showResetFragment
     * instead of pushing a fragment.
     */
    private  var fromPage= ""
    /**
     * Starts at "0", so pressing next before any send checks the code through VerifyManager.
     */
    private  var flow="0"

    // 下一步（先验证）
    private fun onNextClick(v : View) {

        // Next checks only the length here, not the leading "1" or the PhoneUtils.helix test
        // applied when sending.
        if (binding.phoneInputEdittext.text.toString().trim().length != 11) {
            hostActivity?.showToast("電話長度不夠")
        } else if (binding.pinInputEdittext.text.toString().trim().isEmpty()) {
            hostActivity?.showToast("Pin不能爲空")
        } else {
            // Flow records which service sent the code, so the check goes to the matching one. "1"
            // means HXZTNetUtil, and anything else means VerifyManager.
            if("1".equals(flow)){
                forwardToResetPage()
            }else{
                verifySms()
            }
        }

    }

    private fun onBackClick(v : View) {

            if (fromPage.length > 0) {
                (hostActivity as CAHJPasswordActivity).finish()
            }else{
                hostActivity?.popFragment()
            }
    }

    private fun onSendPinClick(v : View) {
        // A null timer (nothing sent yet) or a finished one lets the tap through. Only a running
        // one blocks it.
        if (countdownTimer?.finished == false) return
        val length = binding.phoneInputEdittext.text.toString().trim().length
        if (length == 0) {
            hostActivity?.showToast("手機不能為空")
            return
        }
        // The number must be exactly 11 characters, start with "1" and pass PhoneUtils.helix. For
        // example, "21234567890" fails on its first digit.
        if (length > 0 && !(binding.phoneInputEdittext.text.toString().trim().length == 11 &&
                binding.phoneInputEdittext.text.toString().trim().startsWith("1") &&
                PhoneUtils.helix(binding.phoneInputEdittext.text.toString().trim()))
        ) {
            hostActivity?.showToast("请输入正确手机号")
            return
        }
        // 檢查手機號
        if(AppConfig.getInstance().isVerifyEnabled()&&!MapActivist.getInstance().isVerified()){
            checkPhoneRegistered()
        }else{
            flow = "1"
            sendPinAction()
        }
    }

    private fun verifySms() {
        val phone = binding.phoneInputEdittext.text.toString().trim()
        val pin = binding.pinInputEdittext.text.toString().trim()
        VerifyManager.getInstance().verifySmsCode(requireActivity(),
            phone,
            pin,
            object : ResultCallback<Any?> {
                override fun onFailure(code: String, message: String) {
                    hostActivity?.showToast(message)
                }

                override fun onSuccess(data: Any?) {
                    // Stops the timer and puts the send title back on the button before leaving
                    // for the reset screen.
                    countdownTimer?.also {
                        it.cancel()
                        binding.sendPinBtn.setText(R.string.hxzt_send_sms_title)
                    }
                    // The success data is turned into a string and passed as the pin argument. A
                    // null data becomes the text "null".
                    navigateToReset(phone,data.toString())

                }
            })
    }

    private fun navigateToReset(phone : String , pin : String ){
        if (fromPage.length > 0) {
            (hostActivity as CAHJPasswordActivity?)?.showResetFragment(phone,pin,flow)
        } else {
            // Without a fromPage, a new ProceedOrange fragment is pushed with phone, returned data
            // and flow stored under the three keys below.
            val fragment = ProceedOrange()
            val bundle = Bundle()
            bundle.putString("KEY_MOBILE_VALUE", phone)
            bundle.putString("KEY_DATA_VALUE", pin)
            bundle.putString("KEY_APACKAGE_VALUE", flow)
            fragment.setArguments(bundle)
            hostActivity?.showFragment(fragment, "reset")
        }
    }

    private fun forwardToResetPage() {
        val phone = binding.phoneInputEdittext.text.toString().trim()
        val pin = binding.pinInputEdittext.text.toString().trim()
        lifecycleScope.launch {
            // The async is awaited at once, so this acts as one suspend call. Running in
            // lifecycleScope ties it to the fragment's lifecycle.
            val result = async { HXZTNetUtil.shared().validateResetPwdCaptcha(phone, pin) }.await()
            // Code 0 is success. Any other code shows result.msg and keeps the user on this
            // screen.
            if (result.code == 0) {
                countdownTimer?.also {
                    it.cancel()
                    binding.sendPinBtn.setText(getString(R.string.hxzt_send_sms_title))
                }
                navigateToReset(phone,result.data.toString())
            } else {
                hostActivity?.showToast(result.msg)
            }
        }
    }


    private fun checkPhoneRegistered(){
        val mobile = binding.phoneInputEdittext.text.toString().trim()
        // Passes the phone, the "reset" tag and true. The callback then picks the send path and
        // sets flow to match it.
        VerifyManager.getInstance().verify(requireActivity(),
            mobile,
            "reset",
            true,
            object : VerifyManager.Callback {
                // A successful verification moves to the HXZTNetUtil send, so the later check uses
                // that service too.
                override fun onSuccess() {
                    flow = "1"
                    sendPinAction()
                }

                override fun onSkip() {
                    flow = "0"
                    sendVerificationCode()
                }

                override fun onError(code: String, message: String) {
                   flow = "0"
                    // Codes 10056 and 10057 stop here with the server message. Any other error
                    // falls back to the VerifyManager send with flow "0".
                    if("10056".equals(code)||"10057".equals(code)){
                        hostActivity?.showToast(message)
                    }else{
                        sendVerificationCode()
                    }

                }
            })
    }


    private fun sendVerificationCode(){
        val mobile = binding.phoneInputEdittext.text.toString().trim()
        VerifyManager.getInstance().sendSmsCode(requireActivity(),
            mobile,
            object : ResultCallback<Any?> {

                override fun onFailure(code: String, message: String) {
                   hostActivity?.showToast(message)

                }

                // The timer starts only after a confirmed send. After a failed send the button
                // stays free to tap again.
                override fun onSuccess(data: Any?) {
                    hostActivity?.showToast("验证码发送成功!")
                    // Built once with the send button, 60000 and 1000. Later sends restart this
                    // same instance.
                    if (countdownTimer == null) countdownTimer = operating.JetSelf(hostActivity,
                        binding.sendPinBtn,
                        1000L * 60,
                        1000L)
                    countdownTimer?.start()
                }
            })
    }


    private fun sendPinAction() {

        val mobile = binding.phoneInputEdittext.text.toString().trim()
        lifecycleScope.launch {
            // On failure the timer is not started, so another send can be tried right away.
            val result = async { HXZTNetUtil.shared().requestVerificationCode(mobile, 1) }.await()
            if (result.code == 0) {
                if (countdownTimer == null) countdownTimer =
                    operating.JetSelf(hostActivity, binding.sendPinBtn, 1000L * 60, 1000L)
                countdownTimer?.start()
            } else {
                hostActivity?.showToast(result.msg)

            }
        }
    }

    override val layoutId: Int
        get() = R.layout.cahj_modify_password_fragment

    override fun initData() {}
    override fun onCreateView(inflater : LayoutInflater , container : ViewGroup? ,
                              savedInstanceState : Bundle?) : View {
        // The back and title views are found by id inside this inflated root, not through the
        // binding's fields.
        binding = general.ModifyPasswordBinding.inflate(layoutInflater)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener(this::onBackClick)
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_my_setting_title6)
        // Read here, before any click listener is attached, so every handler sees the final value.
        fromPage = arguments?.getString("FROM_PAGE", "") ?: ""
        binding.sendPinBtn.setOnClickListener(this::onSendPinClick)
        binding.modifyPasswordBtn.setOnClickListener(this::onNextClick)
        return binding.root
    }

    override fun initViews() {}

    override fun onDestroyView() {
        // Clearing the reference makes a recreated view build a new timer bound to its own button,
        // instead of reusing one tied to the old view's button.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }
}
