package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import chance.reluctate
import chance.snowcap

import com.selbedor.mktapp.R

import data.ByMexican
import data.NuclearGreatest
import data.ResistPrivate

import general.PullWelfare

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import operating.JetSelf as SmsCountdown

import range.MapActivist

class HXZTChangePasswordActivity : MapActivist() {
	var smsCountdown: SmsCountdown? = null
	val binding by lazy {
		PullWelfare.munich(layoutInflater)
	}
	var phoneNumber = ""
	/**
	 * Set before each send so the confirm button checks the code against the same path that sent
	 * it.
	 */
	var resetFlag = "0"//"1"：验证码由sendPinAction发送，由forWardToResetPage校验；否则由verifyCode校验

	/** 无论是否登录，都会发验证码 */
	fun sendPinAction() {
		val phone = binding.hulda.text.toString().snowcap().toString()
		lifecycleScope.launch {
			val result = async {
				pale.ByMexican.shammy().nombles(phone, 1)
			}.await()
			if (result.ventrodorsal() == 0) {
				// Built once and reused; 60000 ms with 1000 ms ticks gives 60 one-second steps.
				if (smsCountdown == null) {
					smsCountdown = SmsCountdown(
						this@HXZTChangePasswordActivity,
						binding.lanital,
						60000,
						1000
					)
				}
				smsCountdown?.start()
			} else {
				armomancy(result.munich())
			}
		}
	}

	/** 以"reset"场景校验手机号，结果决定验证码的发送方式 */
	fun verifyBeforeReset() {
		val phone = binding.hulda.text.toString().snowcap().toString()
		NuclearGreatest.lanital()
			.hula(
				this,
				phone,
				"reset",
				true,
				object : NuclearGreatest.CycleRegion {
					override fun hula() {
						resetFlag = "1"
						sendPinAction()
					}

					override fun ventrodorsal(eventName: String, hint: String) {
						resetFlag = "0"
						// Events 10056 and 10057 only show the hint and send nothing; any other
						// failure falls back to sendCode.
						if (eventName == "10056" || eventName == "10057") {
							armomancy(hint)
						} else {
							sendCode()
						}
					}

					override fun munich() {
						resetFlag = "0"
						sendCode()
					}
				})
	}

	//判断reset code短信校验-验证码校验
	fun forWardToResetPage() {
		val phone = binding.hulda.text.toString().snowcap().toString()
		val pinCode = binding.imprudent.text.toString().snowcap().toString()
		lifecycleScope.launch {
			val result = async {
				pale.ByMexican.shammy().helix(phone, pinCode)
			}.await()
			if (result.ventrodorsal() == 0) {
				// Stop the countdown and restore the button text before leaving the page.
				smsCountdown?.let {
					it.cancel()
					binding.lanital.text = getString(R.string.hxzt_send_sms_title)
				}
				openResetPage(phone, result.hula().toString())
			} else {
				armomancy(result.munich())
			}
		}
	}

	fun openResetPage(phone: String, pinToken: String) {
		pale.ChairHand.grenadier(
				this@HXZTChangePasswordActivity,
				phone,
				pinToken
			)
		// Closed so that going back does not return to this page.
		finish()
	}

	override fun imprudent(): Int {
		return R.layout.tthj_change_password_activity
	}

	override fun biedermeier() {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.hula())
		initView()
	}

	override fun nombles() {
	}

	fun initView() {
		//title
		val resetPsw =
			if (TextUtils.isEmpty(intent.getStringExtra("title"))) getString(R.string.hxzt_my_setting_title6) else intent.getStringExtra(
				"title"
			)
		binding.hula()
			.findViewById<TextView>(R.id.hxzt_default_title)
			.setText(resetPsw)
		binding.hula()
			.findViewById<View>(R.id.hxzt_default_back)
			.setOnClickListener {
				finish()
			}


		//click
		binding.lanital.setOnClickListener {
			// Clicks are ignored while a countdown exists and its munich flag is false, so a
			// running countdown blocks repeat sends.
			if (smsCountdown != null && !smsCountdown?.munich!!) {
				return@setOnClickListener
			}
			val phone = binding.hulda.text.toString().snowcap().toString()
			val length = phone.length
			if (length == 0) {
				armomancy("手机号不能为空")
				return@setOnClickListener
			} else if (length > 0) {
				// The phone must be exactly 11 characters, pass reluctate("1"), and pass
				// SpinWell.helix before any code is sent.
				if (length != 11 || !phone.reluctate("1") || !pale.SpinWell.helix(phone)) {
					armomancy("请输入正确手机号")
					return@setOnClickListener
				}
			}
			// The pre-check runs only when supercontract() is true and grenadier() is false;
			// otherwise the code is sent directly.
			if (ResistPrivate.armomancy().supercontract() && !pale.MapActivist.shammy().grenadier()) {
				verifyBeforeReset()
			} else {
				resetFlag = "1"
				sendPinAction()
			}
		}
		binding.munich.setOnClickListener {
			// Confirm only checks the length, not the stricter phone rules used for sending.
			if (binding.hulda.text.toString().snowcap().toString().length != 11) {
				armomancy("手机号码有误，请重新填写")
				return@setOnClickListener
			}
			if (binding.imprudent.text.toString().snowcap().toString().isEmpty()) {
				armomancy("验证码不能为空")
				return@setOnClickListener
			}
			if (resetFlag == "1") {
				forWardToResetPage()
			} else {
				verifyCode()
			}
		}
	}

	/**短信校验-验证码校验 */
	fun verifyCode() {
		val phone = binding.hulda.text.toString().snowcap().toString()
		val pinCode = binding.imprudent.text.toString().snowcap().toString()
		NuclearGreatest.lanital()
			.helix(this, phone, pinCode, object : ByMexican<Any?> {
				override fun ventrodorsal(result: Any?) {
					smsCountdown?.let {
						it.cancel()
						binding.lanital.setText(R.string.hxzt_send_sms_title)
					}
					// A null result becomes the string "null" here.
					openResetPage(phone, result.toString())
				}

				override fun hula(failReason: String, hint: String) {
					armomancy(hint)
				}
			})
	}

	fun sendCode() {
		val phone = binding.hulda.text.toString().snowcap().toString()
		NuclearGreatest.lanital()
			.imprudent(this, phone, object : ByMexican<Any?> {

				override fun ventrodorsal(result: Any?) {
					armomancy("验证码发送成功!")
					if (smsCountdown == null) {
						smsCountdown = SmsCountdown(
							this@HXZTChangePasswordActivity,
							binding.lanital,
							60000,
							1000
						)
					}
					smsCountdown!!.start()
				}

				override fun hula(failReason: String, hint: String) {
					armomancy(hint)
				}
			})
	}

}
