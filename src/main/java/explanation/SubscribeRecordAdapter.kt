/*
 * Lists price subscriptions, each pairing a basic and a target currency with optional rise and
 * fall price alerts shown in separate zones. Deleting an alert clears that price, or removes the
 * whole row when the other alert is already empty. After either action, the full list is
 * serialized with Gson into "PREF_PRICE_SUBSCRIBE" and the listener is notified.
 * setOnDataChangedListener must be called before any delete tap, because listener is lateinit.
 */
package explanation

import android.text.TextUtils
import android.view.View
import com.selbedor.mktapp.R
import com.google.gson.Gson
import general.RuralTheir as SubscribeRecordItemBinding
import name.ItemAdapter
import name.ItemHolder
import operating.WishMoral as PriceSubscription
import operating.SpinWell as Product
import pale.EvolutionWinner as Dimens
import pale.MapActivist as Prefs

class SubscribeRecordAdapter(data: List<Product>) : ItemAdapter<Product, ItemHolder>(
    R.layout.hxzt_subscribe_record_item,
    data
)
{
    /**
     * Notified after each delete has been saved, so the host can update its own view of the list.
     */
    interface Listener
    {
        fun onDataChanged()
    }

    lateinit var listener: Listener
    public override fun convert(holder: ItemHolder, item: Product)
    {
        val bind = SubscribeRecordItemBinding.bind(holder.itemView)
        bind.tvBasicCurrency.setText(item["basic_currency"])
        bind.tvBasicSymbol.setText(item["basic_symbol"])
        bind.tvTargetCurrency.setText(item["target_currency"])
        bind.tvTargetSymbol.setText(item["target_symbol"])

        bind.slideDownZone.refresh()
        bind.slideUpZone.refresh()

        bind.llContent.getLayoutParams().width = Dimens.getInstance().getScreenWidth(context)
        bind.llContent1.getLayoutParams().width = Dimens.getInstance().getScreenWidth(context)


        if (TextUtils.isEmpty(item["rise_price"]))
        {
            bind.slideUpZone.visibility = View.GONE
        }
        else
        {
            bind.slideUpZone.visibility = View.VISIBLE
            bind.tvUpPrice.setText(item["rise_price"])
            // Example: a row with rise 7.1 and fall 6.9 keeps its fall alert and only hides the
            // rise zone. With an empty fall price, the row itself is removed.
            bind.tvDelete.setOnClickListener {
                if (TextUtils.isEmpty(item["fall_price"]))
                {
                    // adapterPosition is read when the tap happens, so it reflects any rows
                    // removed since this item was bound.
                    data.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
                 else
                {
                    // An empty string is stored instead of removing the key, so later
                    // TextUtils.isEmpty checks treat this alert as gone.
                    item.put("rise_price", "")
                    bind.slideUpZone.visibility = View.GONE
                }

                val subscription = PriceSubscription()
                // The whole remaining list is serialized, so the stored value covers every row and
                // not just this one.
                subscription.setItems(data)

                Prefs.getInstance().putString("PREF_PRICE_SUBSCRIBE", Gson().toJson(subscription))
                listener.onDataChanged()
            }
        }


        if (TextUtils.isEmpty(item["fall_price"]))
        {
            bind.slideDownZone.visibility = View.GONE
        }
        else
        {
            bind.slideDownZone.visibility = View.VISIBLE
            bind.tvDownPrice.setText(item["fall_price"])
            // Mirrors the rise-alert handler, with the roles of rise_price and fall_price swapped.
            bind.tvDelete1.setOnClickListener {
                if (TextUtils.isEmpty(item["rise_price"]))
                {
                    data.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
                 else
                {
                    item.put("fall_price", "")
                    bind.slideDownZone.visibility = View.GONE
                }

                val subscription = PriceSubscription()
                subscription.setItems(data)

                Prefs.getInstance().putString("PREF_PRICE_SUBSCRIBE", Gson().toJson(subscription))
                listener.onDataChanged()
            }
        }
    }

    fun setOnDataChangedListener(l: Listener)
    {
        listener = l
    }
}
