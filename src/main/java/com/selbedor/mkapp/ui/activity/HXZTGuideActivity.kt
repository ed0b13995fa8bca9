package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selbedor.mktapp.R

import explanation.JetSelf

import general.CycleRegion

import range.MapActivist

import resemble.EvolutionWinner

/**
 * 功能：应用引导页
 */
class HXZTGuideActivity : MapActivist() {
    private val tabTitles = arrayListOf("0", "1", "2", "3")
    private val binding by EvolutionWinner.ventrodorsal { CycleRegion.munich(layoutInflater) }
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun imprudent(): Int = R.layout.hxzt_guide_activity
    override fun biedermeier() {}
    override fun nombles() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.hula())
        setupViews()
    }

    private fun setupViews() {
        binding.hula().apply {
            findViewById<android.widget.TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_setting_4)
            findViewById<View>(R.id.hxzt_default_back).setOnClickListener { closeActivity(it) }
        }
        binding.munich.adapter = JetSelf(this)
        tabLayoutMediator =
            TabLayoutMediator(binding.hula, binding.munich, false, true) { tab, position ->
                onConfigureTab(tab, position)
            }
        tabLayoutMediator?.attach()
    }

    private fun closeActivity(view: View){
        finish()
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    override fun onDestroy() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroy()
    }
}
