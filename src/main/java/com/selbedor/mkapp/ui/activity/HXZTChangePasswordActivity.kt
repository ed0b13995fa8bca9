/*
 * Drives a password-reset screen: the user enters a phone number, gets an SMS code, and the code
 * is checked before the new-password screen opens with the phone and a returned token. The send
 * button validates the number and then does one of two things: it sends directly through
 * HXZTNetUtil, or it first runs a "reset" verify through NuclearGreatest, whose result sets
 * resetFlag and chooses between sendPinAction and sendCode. The modify button reads resetFlag to
 * pick the matching checker, forWardToResetPage or verifyCode. Both senders share one lazily
 * created SmsCountdown on the send button, and both checkers cancel it before handing off to
 * openResetPage.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope


import com.selbedor.mktapp.R

import data.AppConfig
import data.ResultCallback
import data.VerifyManager as NuclearGreatest

import general.PullWelfare

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import operating.JetSelf as SmsCountdown

import range.MapActivist

class HXZTChangePasswordActivity : MapActivist() {
	/**
	 * Created on the first successful send and reused afterwards; the send button ignores taps
	 * while it is running.
	 */
	var smsCountdown: SmsCountdown? = null
	val binding by lazy {
		PullWelfare.inflate(layoutInflater)
	}
	var phoneNumber = ""
	var resetFlag = "0"//"1"：验证码由sendPinAction发送，由forWardToResetPage校验；否则由verifyCode校验

	/** 无论是否登录，都会发验证码 */
	fun sendPinAction() {
		val phone = binding.phoneInputEdittext.text.toString().trim().toString()
		lifecycleScope.launch {
			val result = async {
				pale.HXZTNetUtil.shared().requestVerificationCode(phone, 1)
			}.await()
			// A code of 0 means the server sent the SMS; any other code shows the server's message
			// and starts no countdown.
			if (result.code == 0) {
				if (smsCountdown == null) {
					smsCountdown = SmsCountdown(
						this@HXZTChangePasswordActivity,
						binding.sendPinBtn,
						60000,
						1000
					)
				}
				smsCountdown?.start()
			} else {
				showToast(result.msg)
			}
		}
	}

	/** 以"reset"场景校验手机号，结果决定验证码的发送方式 */
	fun verifyBeforeReset() {
		val phone = binding.phoneInputEdittext.text.toString().trim().toString()
		NuclearGreatest.getInstance()
			.verify(
				this,
				phone,
				"reset",
				true,
				object : NuclearGreatest.Callback {
					override fun onSuccess() {
						// The flag is set before sending so that the later check goes through the
						// server's reset captcha rather than the verify manager.
						resetFlag = "1"
						sendPinAction()
					}

					override fun onError(eventName: String, hint: String) {
						resetFlag = "0"
						// These two event names only show the hint and send nothing; every other
						// error falls back to the verify manager's own SMS send.
						if (eventName == "10056" || eventName == "10057") {
							showToast(hint)
						} else {
							sendCode()
						}
					}

					override fun onSkip() {
						resetFlag = "0"
						sendCode()
					}
				})
	}

	//判断reset code短信校验-验证码校验
	fun forWardToResetPage() {
		val phone = binding.phoneInputEdittext.text.toString().trim().toString()
		val pinCode = binding.pinInputEdittext.text.toString().trim().toString()
		lifecycleScope.launch {
			val result = async {
				pale.HXZTNetUtil.shared().validateResetPwdCaptcha(phone, pinCode)
			}.await()
			if (result.code == 0) {
				// Cancelling the countdown leaves the button label mid-count, so the label is
				// reset to the send title by hand.
				smsCountdown?.let {
					it.cancel()
					binding.sendPinBtn.text = getString(R.string.hxzt_send_sms_title)
				}
				// result.data is turned into the token with toString, so a null data is passed on
				// as the text "null".
				openResetPage(phone, result.data.toString())
			} else {
				showToast(result.msg)
			}
		}
	}

	fun openResetPage(phone: String, pinToken: String) {
		pale.ActivityLauncher.openInputNewPassword(
				this@HXZTChangePasswordActivity,
				phone,
				pinToken
			)
		// Finishing here keeps this screen off the back stack once the new-password screen is
		// open.
		finish()
	}

	override fun getLayoutId(): Int {
		return R.layout.tthj_change_password_activity
	}

	override fun initData() {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// initView must run after the content view is set, since it looks up the title and back
		// views inside binding.root.
		setContentView(binding.root)
		initView()
	}


	override fun initView() {
		//title
		val resetPsw =
			if (TextUtils.isEmpty(intent.getStringExtra("title"))) getString(R.string.hxzt_my_setting_title6) else intent.getStringExtra(
				"title"
			)
		// The title comes from the "title" intent extra, falling back to hxzt_my_setting_title6
		// when the extra is missing or empty.
		binding.root
			.findViewById<TextView>(R.id.hxzt_default_title)
			.setText(resetPsw)
		binding.root
			.findViewById<View>(R.id.hxzt_default_back)
			.setOnClickListener {
				finish()
			}


		//click
		binding.sendPinBtn.setOnClickListener {
			// A tap while a countdown exists and has not finished is ignored, which blocks
			// resending during the wait.
			if (smsCountdown != null && !smsCountdown?.finished!!) {
				return@setOnClickListener
			}
			val phone = binding.phoneInputEdittext.text.toString().trim().toString()
			val length = phone.length
			if (length == 0) {
				showToast("手机号不能为空")
				return@setOnClickListener
			} else if (length > 0) {
				// The phone must be exactly 11 characters, start with "1", and pass
				// SpinWell.helix before any code is sent.
				if (length != 11 || !phone.startsWith("1") || !pale.SpinWell.helix(phone)) {
					showToast("请输入正确手机号")
					return@setOnClickListener
				}
			}
			// The pre-check runs only when verification is on and the phone has not logged in;
			// otherwise the code is sent directly.
			if (AppConfig.getInstance().isVerifyEnabled() && !pale.MapActivist.shammy().isVerified()) {
				verifyBeforeReset()
			} else {
				resetFlag = "1"
				sendPinAction()
			}
		}
		binding.modifyPasswordBtn.setOnClickListener {
			// Only the length is checked here; the prefix and SpinWell.helix tests run only on the
			// send button.
			if (binding.phoneInputEdittext.text.toString().trim().toString().length != 11) {
				showToast("手机号码有误，请重新填写")
				return@setOnClickListener
			}
			if (binding.pinInputEdittext.text.toString().trim().toString().isEmpty()) {
				showToast("验证码不能为空")
				return@setOnClickListener
			}
			// resetFlag must match how the code was sent: "1" after sendPinAction and "0" after
			// sendCode, otherwise the wrong service checks the code.
			if (resetFlag == "1") {
				forWardToResetPage()
			} else {
				verifyCode()
			}
		}
	}

	/**短信校验-验证码校验 */
	fun verifyCode() {
		val phone = binding.phoneInputEdittext.text.toString().trim().toString()
		val pinCode = binding.pinInputEdittext.text.toString().trim().toString()
		NuclearGreatest.getInstance()
			.verifySmsCode(this, phone, pinCode, object : ResultCallback<Any?> {
				override fun onSuccess(result: Any?) {
					smsCountdown?.let {
						it.cancel()
						binding.sendPinBtn.setText(R.string.hxzt_send_sms_title)
					}
					// The success result becomes the pin token for the next screen, as in
					// forWardToResetPage.
					openResetPage(phone, result.toString())
				}

				override fun onFailure(failReason: String, hint: String) {
					showToast(hint)
				}
			})
	}

	fun sendCode() {
		val phone = binding.phoneInputEdittext.text.toString().trim().toString()
		NuclearGreatest.getInstance()
			.sendSmsCode(this, phone, object : ResultCallback<Any?> {

				override fun onSuccess(result: Any?) {
					showToast("验证码发送成功!")
					// This is the same countdown instance that sendPinAction uses, so either send
					// path blocks the other until it finishes.
					if (smsCountdown == null) {
						smsCountdown = SmsCountdown(
							this@HXZTChangePasswordActivity,
							binding.sendPinBtn,
							60000,
							1000
						)
					}
					smsCountdown!!.start()
				}

				override fun onFailure(failReason: String, hint: String) {
					showToast(hint)
				}
			})
	}

}
