/*
 * Shows a feedback screen whose submit button first checks the login flag in AppPreferences.
 * onCreate sets the binding as content and calls initView, which wires back, title and submit.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selbedor.mktapp.R

import base.BaseActivity

import general.GiveOpinionBinding as TthjGiveOpinionFragmentBinding

import pale.MapActivist as AppPreferences
import pale.ActivityLauncher as Navigator

/**
 * 用户反馈页面
 */
class HXZTGiveOpinionActivity : BaseActivity() {

    val binding by lazy { TthjGiveOpinionFragmentBinding.inflate(layoutInflater) }


    override fun initView() {
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener { onBackPressed() }
        binding.root.findViewById<TextView>(R.id.hxzt_default_title)
            .setText(getString(R.string.hxzt_my_setting_title3))

        binding.giveOpinionSubmit.setOnClickListener {
            // When LOGIN_STATUS reads false, opens the login screen with 1 and "mine" and returns
            // without showing the tip.
            if (!AppPreferences.getInstance().getBoolean(AppPreferences.LOGIN_STATUS)) {
                Navigator.openLogin(hostActivity(), 1, "mine")
                return@setOnClickListener
            }

            // For a logged-in user, shows the success tip and passes a callback that then calls
            // onBackPressed.
            showTipDialog(getString(R.string.cahj_setting_give_opinion_success)
            ) {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    override fun initEvent() {
    }

    override fun getLayoutId(): Int = R.layout.tthj_give_opinion_fragment

    override fun initObserve() {
    }
}
