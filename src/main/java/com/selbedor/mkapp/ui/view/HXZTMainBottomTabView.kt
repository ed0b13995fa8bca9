/*
 * Hosts a horizontal RecyclerView that fills the bar, fed by BottomTabAdapter with four TabItem
 * entries, each a label with a normal and a selected icon. Taps route through setSelectPosition
 * and then to the optional IndexSelector. Code that changes the tab programmatically calls
 * setSelectPosition directly.
 */
package com.selbedor.mkapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbedor.mktapp.R
import constant.TabItem
import door.IndexSelector
import explanation.BottomTabAdapter

/**
 * The bottom bar of the main screen: four tabs in a row. A tap marks the tab and tells the
 * listener its position.
 */
class HXZTMainBottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val adapter = BottomTabAdapter(context)
    /**
     * Null until setOnMainTabClickListener is called; taps before that still mark the tab but
     * notify no one.
     */
    private var listener: IndexSelector? = null

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        adapter.setList(
            listOf(
                TabItem(context.getString(R.string.hxzt_main_tab_1), R.mipmap.hxzt_tab_1, R.mipmap.hxzt_tab_1_sel),
                TabItem(context.getString(R.string.hxzt_main_tab_2), R.mipmap.hxzt_tab_2, R.mipmap.hxzt_tab_2_sel),
                TabItem(context.getString(R.string.hxzt_main_tab_3), R.mipmap.hxzt_tab_3, R.mipmap.hxzt_tab_3_sel),
                TabItem(context.getString(R.string.hxzt_main_tab_4), R.mipmap.hxzt_tab_4, R.mipmap.hxzt_tab_4_sel)
            )
        )
        // The selection is stored in the adapter before the listener runs, so the listener sees
        // the new tab already set.
        adapter.setOnItemClickListener { _, _, position ->
            setSelectPosition(position)
            listener?.onSelect(position)
        }
        // MATCH_PARENT on both axes, so the list takes the bar's whole size.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnMainTabClickListener(listener: IndexSelector) {
        this.listener = listener
    }

    /** Marks the tab at position without telling the listener. */
    fun setSelectPosition(position: Int) {
        adapter.setSelectedPosition(position)
        // The whole list is rebound, so both the previously marked tab and the new one refresh.
        adapter.notifyDataSetChanged()
    }
}
