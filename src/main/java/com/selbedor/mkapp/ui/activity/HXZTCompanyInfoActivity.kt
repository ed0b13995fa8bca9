/*
 * Builds a vertical list of three company-information rows, each opening a web view when tapped.
 * onCreate sets the binding as content and calls initView. initView wires the shared back and
 * title views, fills dataList in initData and then passes that list to CompanyAdapter in
 * initRecycler.
 */
package com.selbedor.mkapp.ui.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R

import explanation.SettingAdapter as CompanyAdapter

import base.BaseActivity

import tie.ListItem as SettingItem

import general.ClassicJacket as HxztCustomDetailActivityBinding

import pale.ActivityLauncher as Navigator

class HXZTCompanyInfoActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate when setContentView reads binding.root;
     * later reads reuse that instance.
     */
    val binding by lazy { HxztCustomDetailActivityBinding.inflate(layoutInflater) }

    lateinit var companyAdapter: CompanyAdapter
    /**
     * Holds no value until initData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: ArrayList<SettingItem>

    override fun initData() {
        dataList = ArrayList()

        // Each SettingItem pairs a row title with a click lambda. The title is read through
        // HXZTAppMain, while the lambda reads the same resource through getString. Rows appear in
        // the order they are added.
        dataList.add(
            SettingItem(
                null,
                HXZTAppMain.getAppString(R.string.cahj_company_info_title1),
                false
            ) {
                // Passes the row title, a page id string and a trailing "1". The next rows pass
                // "3" and "2", so the trailing value does not follow row order.
                Navigator.openWebView(
                    hostActivity(),
                    getString(R.string.cahj_company_info_title1),
                    getString(R.string.hxzt_id_about),
                    "1"
                )
            })
        dataList.add(
            SettingItem(
                null,
                HXZTAppMain.getAppString(R.string.cahj_company_info_title2),
                false
            ) {
                Navigator.openWebView(
                    hostActivity(),
                    getString(R.string.cahj_company_info_title2),
                    getString(R.string.hxzt_id_policy),
                    "3"
                )
            })
        dataList.add(
            SettingItem(
                null,
                HXZTAppMain.getAppString(R.string.cahj_company_info_title3),
                false
            ) {
                Navigator.openWebView(
                    hostActivity(),
                    getString(R.string.cahj_company_info_title3),
                    getString(R.string.hxzt_id_private),
                    "2"
                )
            })
    }

    override fun initEvent() {
    }

    override fun getLayoutId(): Int = R.layout.hxzt_custom_detail_activity

    override fun initObserve() {
    }

    override fun initView() {
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener { onBackPressed() }
        binding.root.findViewById<TextView>(R.id.hxzt_default_title)
            .setText(getString(R.string.hxzt_setting_5))
        // initData must run before initRecycler, because the adapter is built from dataList.
        initData()
        initRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * 初始化RecyleView
     */
    fun initRecycler() {
        binding.customDetailList.layoutManager = LinearLayoutManager(hostActivity(), LinearLayoutManager.VERTICAL, false)
        binding.customDetailList.setBackgroundColor(resources.getColor(android.R.color.white))
        companyAdapter = CompanyAdapter(dataList)
        binding.customDetailList.adapter = companyAdapter

        // Adds a vertical divider painted in the hxzt_line color; each call to initRecycler adds
        // one more decoration.
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(resources.getColor(R.color.hxzt_line)))
        }.let {
            binding.customDetailList.addItemDecoration(it)
        }
    }
}
