/*
 * Renders version and info rows from ListItem entries. A row whose item is on shows the app
 * version name prefixed with "V" instead of the arrow image; other rows show only the arrow.
 * Tapping any row runs its item's click action.
 */
package explanation

import android.view.View
import com.selbedor.mktapp.R
import general.GlassEmotional as VersionItemBinding
import name.ItemAdapter
import name.ItemHolder
import pale.JetSelf as AppInfo
import tie.ListItem

class VersionAdapter(data: List<ListItem>) : ItemAdapter<ListItem, ItemHolder>(
    R.layout.hxzt_version_item,
    data
)
{
    public override fun convert(holder: ItemHolder, item: ListItem)
    {
        val bind = VersionItemBinding.bind(holder.itemView)
        bind.title.setText(item.title())

        if (item.isOn() == true)
        {
            bind.info.visibility = View.VISIBLE
            bind.rightImage.visibility = View.GONE
            // Example: a version name of 2.3.0 is shown as V2.3.0.
            bind.info.text = "V" + AppInfo.getVersionName()
        }
         else
        {
            bind.info.visibility = View.GONE
            bind.rightImage.visibility = View.VISIBLE
        }

        bind.root.setOnClickListener { item.onClick().invoke() }
    }
}
