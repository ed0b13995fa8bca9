package explanation

import android.view.View
import com.selbedor.mktapp.R
import general.VersionItemBinding
import name.ItemAdapter
import name.ItemHolder
import pale.AppInfo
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

        // isOn() may return null, and comparing to true treats null as false, so the check icon
        // shows.
        if (item.isOn() == true)
        {
            bind.versionText.visibility = View.VISIBLE
            bind.checkIcon.visibility = View.GONE
            // The version name gets a "V" prefix, so a name of 1.2 shows as V1.2.
            bind.versionText.text = "V" + AppInfo.versionName()
        }
         else
        {
            bind.versionText.visibility = View.GONE
            bind.checkIcon.visibility = View.VISIBLE
        }

        bind.root.setOnClickListener { item.onClick().invoke() }
    }
}
