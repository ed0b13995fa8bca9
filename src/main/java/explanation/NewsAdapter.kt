/*
 * Shows one news title per row; tapping a row opens a web view through ActivityLauncher with the
 * item's title, its id and the fixed "831" argument.
 */
package explanation

import android.app.Activity
import com.selbedor.mktapp.R
import general.IconTitleBinding as NewsItemBinding
import name.ItemAdapter
import name.ItemHolder
import operating.SpinWell as Product
import pale.ActivityLauncher

class NewsAdapter(data: ArrayList<Product>) : ItemAdapter<Product, ItemHolder>(R.layout.hxzt_news_item, data)
{
    public override fun convert(holder: ItemHolder, item: Product)
    {
        val bind = NewsItemBinding.bind(holder.itemView)
        bind.title.setText(item["title"])

        // The adapter's context is cast to Activity when the row is tapped, so a context that is
        // not an Activity throws ClassCastException at that point.
        bind.root.setOnClickListener { ActivityLauncher.openWebView(context as Activity, item["title"], item["id"], "831") }
    }
}
