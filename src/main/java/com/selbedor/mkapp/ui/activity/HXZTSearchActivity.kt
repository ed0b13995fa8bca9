/*
 * Shows currencies in two ways. An expandable grouped list appears while the search box is empty,
 * and a filtered RecyclerView appears once it holds text. Both adapters get the same choice mode
 * and the same selection listener, so a pick from either list ends the screen the same way. The
 * text watcher switches the visible list and passes the trimmed keyword to the search adapter on
 * every change.
 */
package com.selbedor.mkapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbedor.mktapp.R
import explanation.CurrencyExpandableAdapter
import explanation.CurrencySearchAdapter
import operating.ItemSelectListener
import operating.SpinWell
import range.MapActivist

/**
 * Currency picker. Type 1 ticks currencies on and off the home list; any other type returns the
 * tapped currency under "itemDetail" with result code 1004. Typing filters by code or name.
 */
class HXZTSearchActivity : MapActivist() {

    /**
     * Assigned in initView; as lateinit properties, reading either before initView throws.
     */
    private lateinit var groupAdapter: CurrencyExpandableAdapter
    private lateinit var searchAdapter: CurrencySearchAdapter

    override fun getLayoutId(): Int = R.layout.hxzt_search_activity

    override fun initView() {
        // A missing type extra defaults to 1, which gives choice mode 1; any other value, for
        // example 2, gives 0.
        val choiceMode = if (intent.getIntExtra("type", 1) == 1) 1 else 0
        findViewById<TextView>(R.id.hxzt_default_title).text = getString(R.string.hxzt_setting_1)
        findViewById<View>(R.id.hxzt_default_back).setOnClickListener { finish() }
        val picked = object : ItemSelectListener {
            override fun onItemSelected(position: Int, item: SpinWell) {
                // Shared by both adapters, so the caller receives the same result code and key
                // whichever list the pick came from.
                setResult(1004, Intent().putExtra("itemDetail", item))
                finish()
            }
        }
        val groups = findViewById<ExpandableListView>(R.id.search_group_list)
        groupAdapter = CurrencyExpandableAdapter(this, choiceMode)
        groupAdapter.setListener(picked)
        groups.setAdapter(groupAdapter)
        // Called only after the adapter is attached to the list it is given.
        groupAdapter.expandAllAndListen(groups)

        val results = findViewById<RecyclerView>(R.id.search_result_list)
        results.layoutManager = LinearLayoutManager(this)
        searchAdapter = CurrencySearchAdapter(this, results, choiceMode)
        searchAdapter.setListener(picked)
        results.adapter = searchAdapter

        findViewById<EditText>(R.id.search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                // Whitespace-only input counts as empty after trimming, so the grouped list stays
                // visible. Exactly one of the two lists is shown at a time.
                groups.visibility = if (keyword.isEmpty()) View.VISIBLE else View.GONE
                results.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                // Runs even for an empty keyword, which keeps the hidden results list in step with
                // the box.
                searchAdapter.filter(keyword)
            }
        })
    }
}
