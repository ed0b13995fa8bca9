/*
 * Binds one currency row per product map: code, name and rate are read by key and shown as text.
 * The flag image URL under "png" is loaded by Glide, with a default picture shown while loading
 * and on failure.
 */
package explanation

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selbedor.mktapp.R
import general.CurrencyItemBinding as HomeBodyItemBinding
import name.ItemAdapter
import name.ItemHolder
import operating.GlideRoundTransform as CornerTransform
import operating.SpinWell as Product

class HomeBodyAdapter(data: ArrayList<Product>) : ItemAdapter<Product, ItemHolder>(
    R.layout.hxzt_home_body_item,
    data
)
{
    public override fun convert(holder: ItemHolder, item: Product)
    {
        val bind = HomeBodyItemBinding.bind(holder.itemView)
        bind.tvCurrency.text = item["currencyCode"]
        bind.tvCurrencyZh.text = item["currencyName"]
        bind.tvAmount.text = item["rate"]

        val context: Context = bind.ivFlag.getContext()
        Glide.with(context)
            .load(item["png"])
            .placeholder(R.mipmap.hxzt_defalut_nopic)
            .error(R.mipmap.hxzt_defalut_nopic)
            .transform(CenterCrop(), CornerTransform(context, 2))
            .into(bind.ivFlag)
    }
}
