/*
 * Shows the app guide screen. The layout is inflated through CycleRegion and the pager gets a
 * GuidePagerAdapter. A TabLayoutMediator then links the tab strip to the pager until onDestroy
 * detaches it. The back view in the shared title bar finishes the activity.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selbedor.mktapp.R

import explanation.GuidePagerAdapter

import general.CycleRegion

import range.MapActivist


/**
 * 功能：应用引导页
 */
class HXZTGuideActivity : MapActivist() {
    private val tabTitles = arrayListOf("0", "1", "2", "3")
    private val binding by lazy { CycleRegion.inflate(layoutInflater) }
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.hxzt_guide_activity
    override fun initData() {}
    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.root.apply {
            findViewById<android.widget.TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_setting_4)
            findViewById<View>(R.id.hxzt_default_back).setOnClickListener { closeActivity(it) }
        }
        binding.viewPager.adapter = GuidePagerAdapter(this)
        // Passing false for autoRefresh means tabs are not rebuilt when the adapter's data
        // changes. Passing true for smoothScroll means tapping a tab animates the page change.
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true) { tab, position ->
                onConfigureTab(tab, position)
            }
        // The mediator creates the pager's tabs only once attach has been called.
        tabLayoutMediator?.attach()
    }

    private fun closeActivity(view: View){
        finish()
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    override fun onDestroy() {
        // Detaching first removes the mediator's listeners from the tab strip and pager. Clearing
        // the field then drops the last reference to it.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroy()
    }
}
