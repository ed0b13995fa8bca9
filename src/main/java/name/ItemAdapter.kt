/*
 * Generic RecyclerView adapter with one row layout. Positions below data.size are data rows bound
 * through convert, and the positions after them are footer views, each with its own view type:
 * FOOTER plus its index. setList replaces the data and addFooterView adds a footer, and both
 * refresh all rows. An item click listener set before binding receives the adapter, the view and
 * the current position.
 */
package name

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over one row layout: rows come from data, footers follow them, and a tap on a row
 * goes to the item click listener with its position.
 */
abstract class ItemAdapter<T, VH : ItemHolder>(
    private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * A copy of the given list, so later changes to the caller's list do not show here.
     */
    var data: MutableList<T> = data?.toMutableList() ?: ArrayList()

    /**
     * Set in onCreateViewHolder, so reading it before the first row is created throws.
     */
    lateinit var context: Context

    private val footers = ArrayList<View>()
    private var itemClick: ((ItemAdapter<T, VH>, View, Int) -> Unit)? = null

    constructor(layoutResId: Int) : this(layoutResId, null)

    protected abstract fun convert(holder: VH, item: T)

    fun setList(list: Collection<T>?) {
        data = list?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addFooterView(view: View) {
        footers.add(view)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (ItemAdapter<T, VH>, View, Int) -> Unit) {
        itemClick = listener
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size + footers.size

    /**
     * With 3 data rows and 2 footers, positions 0 to 2 are type 0, position 3 is type 1000 and
     * position 4 is type 1001.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < data.size) 0 else FOOTER + position - data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        context = parent.context
        // Each footer gets a fresh wrapper, and the footer is first removed from any old parent,
        // since a view can have only one parent.
        if (viewType >= FOOTER) {
            val box = LinearLayout(parent.context)
            box.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val footer = footers[viewType - FOOTER]
            (footer.parent as? ViewGroup)?.removeView(footer)
            box.addView(footer, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            return ItemHolder(box)
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return ItemHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (position >= data.size) {
            // Footer rows have nothing to bind and no click.
            return
        }
        val click = itemClick
        if (click != null) {
            // The listener is read at bind time, so one set later reaches only rows bound after
            // that.
            holder.itemView.setOnClickListener { view ->
                val at = holder.adapterPosition
                if (at != RecyclerView.NO_POSITION) {
                    click.invoke(this, view, at)
                }
            }
        }
        convert(holder as VH, data[position])
    }

    companion object {
        const val FOOTER = 1000
    }
}
