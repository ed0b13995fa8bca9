package com.selbedor.mkapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A row that slides sideways to show its delete button; refresh slides it back closed.
 */
class HXZTSlidButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun refresh() {
        scrollTo(0, 0)
    }
}
