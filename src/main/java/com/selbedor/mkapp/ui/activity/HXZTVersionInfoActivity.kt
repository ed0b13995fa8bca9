/*
 * Replaces the content with a ClassicJacket binding and fills its list with two ListItem rows
 * through VersionAdapter. The first row's click handler does nothing; the second opens the company
 * information screen through ActivityLauncher. Row labels come from HXZTAppMain.imprudent with
 * string ids.
 */
package com.selbedor.mkapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbedor.mkapp.HXZTAppMain
import com.selbedor.mktapp.R
import explanation.VersionAdapter
import general.ClassicJacket
import range.MapActivist
import tie.ListItem

/**
 * Version screen: the installed version, and the company information behind it.
 */
class HXZTVersionInfoActivity : MapActivist() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ClassicJacket.inflate(layoutInflater) }

    override fun getLayoutId(): Int = R.layout.hxzt_custom_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the binding's root is the content, the title and back views are looked up inside
        // it.
        setContentView(binding.root)
        binding.root.findViewById<TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_setting_7)
        binding.root.findViewById<View>(R.id.hxzt_default_back).setOnClickListener { finish() }
        val rows = listOf(
            ListItem(null, HXZTAppMain.imprudent(R.string.hxzt_setting_7), true) {},
            ListItem(null, HXZTAppMain.imprudent(R.string.hxzt_setting_5), false) {
                pale.ActivityLauncher.openCompanyInfo(this)
            }
        )
        binding.customDetailList.layoutManager = LinearLayoutManager(this)
        binding.customDetailList.adapter = VersionAdapter(rows)
    }
}
