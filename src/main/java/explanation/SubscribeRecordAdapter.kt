package explanation

import advantage.JsonHolder
import android.text.TextUtils
import android.view.View
import com.selbedor.mktapp.R
import general.SubscribeRecordItemBinding
import name.ItemAdapter
import name.ItemHolder
import operating.PriceSubscription
import operating.Product
import pale.Dimens
import pale.Prefs

class SubscribeRecordAdapter(data: List<Product>) : ItemAdapter<Product, ItemHolder>(
    R.layout.hxzt_subscribe_record_item,
    data
)
{
    interface Listener
    {
        fun onDataChanged()
    }

    /**
     * Must be set through setOnDataChangedListener before any remove button is tapped, or the
     * click throws.
     */
    lateinit var listener: Listener
    public override fun convert(holder: ItemHolder, item: Product)
    {
        val bind = SubscribeRecordItemBinding.bind(holder.itemView)
        bind.basicCurrency.setText(item["basic_currency"])
        bind.basicSymbol.setText(item["basic_symbol"])
        bind.targetCurrency.setText(item["target_currency"])
        bind.targetSymbol.setText(item["target_symbol"])

        bind.fallRow.refresh()
        bind.riseRow.refresh()

        bind.leftColumn.getLayoutParams().width = Dimens.instance().imageWidth(context)
        bind.rightColumn.getLayoutParams().width = Dimens.instance().imageWidth(context)


        // TextUtils.isEmpty treats null and "" alike, so a missing rise price hides the row.
        if (TextUtils.isEmpty(item["rise_price"]))
        {
            bind.riseRow.visibility = View.GONE
        }
        else
        {
            bind.riseRow.visibility = View.VISIBLE
            bind.risePrice.setText(item["rise_price"])
            bind.riseButton.setOnClickListener {
                // With no fall price left, the record would have nothing to show, so the whole
                // item is removed.
                if (TextUtils.isEmpty(item["fall_price"]))
                {
                    data.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
                 else
                {
                    // Clearing to "" instead of null matches the emptiness checks used when
                    // binding.
                    item.setField("rise_price", "")
                    bind.riseRow.visibility = View.GONE
                }

                val subscription = PriceSubscription()
                // The whole remaining list is serialized and replaces the stored subscriptions, so
                // storage mirrors the adapter.
                subscription.setItems(data)

                Prefs.instance().putString("PREF_PRICE_SUBSCRIBE", JsonHolder.instance().gson.toJson(subscription))
                listener.onDataChanged()
            }
        }


        if (TextUtils.isEmpty(item["fall_price"]))
        {
            bind.fallRow.visibility = View.GONE
        }
        else
        {
            bind.fallRow.visibility = View.VISIBLE
            bind.fallPrice.setText(item["fall_price"])
            bind.fallButton.setOnClickListener {
                // This mirrors the rise button: the record is dropped only when both prices end up
                // empty.
                if (TextUtils.isEmpty(item["rise_price"]))
                {
                    data.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
                 else
                {
                    item.setField("fall_price", "")
                    bind.fallRow.visibility = View.GONE
                }

                val subscription = PriceSubscription()
                subscription.setItems(data)

                Prefs.instance().putString("PREF_PRICE_SUBSCRIBE", JsonHolder.instance().gson.toJson(subscription))
                listener.onDataChanged()
            }
        }
    }

    fun setOnDataChangedListener(l: Listener)
    {
        listener = l
    }
}
