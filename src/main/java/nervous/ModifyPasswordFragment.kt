package nervous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity
import com.selbedor.mktapp.R
import data.AppSettings
import data.RequestCallback
import data.SmsCodeManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pale.PhoneUtils
import pale.SmsRepository
import pale.UserSession

class ModifyPasswordFragment : BaseFragment() {

    lateinit var binding: general.ModifyPasswordBinding

    private var countdownTimer: operating.SmsCountDownTimer? = null
    private  var fromPage= ""
    private  var flow="0"

    // 下一步（先验证）
    private fun onNextClick(v : View) {

        // Only the length is checked here. The number format is checked only when a code is sent.
        if (binding.phone.text.toString().trim().length != 11) {
            hostActivity()?.showToast("電話長度不夠")
        } else if (binding.pin.text.toString().trim().isEmpty()) {
            hostActivity()?.showToast("Pin不能爲空")
        } else {
            // Flow records which service sent the code, so the check goes to the matching one. "1"
            // means SmsRepository, and anything else means SmsCodeManager.
            if("1".equals(flow)){
                forwardToResetPage()
            }else{
                verifySms()
            }
        }

    }

    private fun onBackClick(v : View) {

            if (fromPage.length > 0) {
                (hostActivity() as CAHJPasswordActivity).finish()
            }else{
                hostActivity()?.popFragment()
            }
    }

    private fun onSendPinClick(v : View) {
        // Taps are ignored while a countdown is running. With no timer yet, finished is not false,
        // so the send goes ahead.
        if (countdownTimer?.finished == false) return
        val length = binding.phone.text.toString().trim().length
        if (length == 0) {
            hostActivity()?.showToast("手機不能為空")
            return
        }
        // A valid number has 11 characters, starts with "1" and passes PhoneUtils.isMobile.
        if (length > 0 && !(binding.phone.text.toString().trim().length == 11 &&
                binding.phone.text.toString().trim().startsWith("1") &&
                PhoneUtils.isMobile(binding.phone.text.toString().trim()))
        ) {
            hostActivity()?.showToast("请输入正确手机号")
            return
        }
        // 檢查手機號
        if(AppSettings.getInstance().isPhoneCheckEnabled()&&!UserSession.getInstance().isLoggedIn()){
            checkPhoneRegistered()
        }else{
            flow = "1"
            sendPinAction()
        }
    }

    private fun verifySms() {
        val phone = binding.phone.text.toString().trim()
        val pin = binding.pin.text.toString().trim()
        SmsCodeManager.getInstance().verifySmsCode(requireActivity(),
            phone,
            pin,
            object : RequestCallback<Any?> {
                override fun onFailure(code: String, message: String) {
                    hostActivity()?.showToast(message)
                }

                override fun onSuccess(data: Any?) {
                    // Stopping the countdown and restoring the button label leaves a usable send
                    // button if the user comes back to this page.
                    countdownTimer?.also {
                        it.cancel()
                        binding.sendCode.setText(R.string.hxzt_send_sms_title)
                    }
                    // The value returned by verification is passed on as the reset page's pin
                    // argument.
                    navigateToReset(phone,data.toString())

                }
            })
    }

    private fun navigateToReset(phone : String , pin : String ){
        if (fromPage.length > 0) {
            (hostActivity() as CAHJPasswordActivity?)?.openResetPage(phone,pin,flow)
        } else {
            val fragment = ResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("KEY_MOBILE_VALUE", phone)
            bundle.putString("KEY_DATA_VALUE", pin)
            // Flow goes to the reset page so it knows which service checked the code.
            bundle.putString("KEY_APACKAGE_VALUE", flow)
            fragment.setArguments(bundle)
            hostActivity()?.addFragment(fragment, "reset")
        }
    }

    private fun forwardToResetPage() {
        val phone = binding.phone.text.toString().trim()
        val pin = binding.pin.text.toString().trim()
        lifecycleScope.launch {
            val result = async { SmsRepository.getInstance().verifySmsCode(phone, pin) }.await()
            if (result.code() == 0) {
                countdownTimer?.also {
                    it.cancel()
                    binding.sendCode.setText(getString(R.string.hxzt_send_sms_title))
                }
                navigateToReset(phone,result.data().toString())
            } else {
                hostActivity()?.showToast(result.message())
            }
        }
    }


    private fun checkPhoneRegistered(){
        val mobile = binding.phone.text.toString().trim()
        SmsCodeManager.getInstance().checkPhone(requireActivity(),
            mobile,
            "reset",
            true,
            object : SmsCodeManager.CheckPhoneCallback {
                override fun onNewFlow() {
                    flow = "1"
                    sendPinAction()
                }

                override fun onLegacyFlow() {
                    flow = "0"
                    sendVerificationCode()
                }

                override fun onError(code: String, message: String) {
                   flow = "0"
                    // Codes 10056 and 10057 stop here with the server message. Any other error
                    // falls back to the SmsCodeManager send with flow "0".
                    if("10056".equals(code)||"10057".equals(code)){
                        hostActivity()?.showToast(message)
                    }else{
                        sendVerificationCode()
                    }

                }
            })
    }


    private fun sendVerificationCode(){
        val mobile = binding.phone.text.toString().trim()
        SmsCodeManager.getInstance().sendSmsCode(hostActivity(),
            mobile,
            object : RequestCallback<Any?> {

                override fun onFailure(code: String, message: String) {
                   hostActivity()?.showToast(message)

                }

                override fun onSuccess(data: Any?) {
                    hostActivity()?.showToast("验证码发送成功!")
                    // The timer is built once and restarted on later sends. It runs 60 seconds,
                    // ticking every second.
                    if (countdownTimer == null) countdownTimer = operating.SmsCountDownTimer(hostActivity(),
                        binding.sendCode,
                        1000L * 60,
                        1000L)
                    countdownTimer?.start()
                }
            })
    }


    private fun sendPinAction() {

        val mobile = binding.phone.text.toString().trim()
        lifecycleScope.launch {
            val result = async { SmsRepository.getInstance().sendSmsCode(mobile, 1) }.await()
            if (result.code() == 0) {
                if (countdownTimer == null) countdownTimer =
                    operating.SmsCountDownTimer(hostActivity(), binding.sendCode, 1000L * 60, 1000L)
                countdownTimer?.start()
            } else {
                hostActivity()?.showToast(result.message())

            }
        }
    }

    override val layoutId: Int
        get() = R.layout.cahj_modify_password_fragment

    override fun initData() {}
    override fun onCreateView(inflater : LayoutInflater , container : ViewGroup? ,
                              savedInstanceState : Bundle?) : View {
        binding = general.ModifyPasswordBinding.inflate(layoutInflater)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener(this::onBackClick)
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text =
            getString(R.string.hxzt_my_setting_title6)
        // A non-empty FROM_PAGE means the host is CAHJPasswordActivity. Back then finishes that
        // activity, and the reset page is opened through it.
        fromPage = arguments?.getString("FROM_PAGE", "") ?: ""
        binding.sendCode.setOnClickListener(this::onSendPinClick)
        binding.next.setOnClickListener(this::onNextClick)
        return binding.root
    }

    override fun initView() {}
}
