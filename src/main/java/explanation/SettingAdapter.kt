package explanation

import android.view.View
import com.selbedor.mktapp.R
import general.SettingItemBinding
import name.ItemAdapter
import name.ItemHolder
import pale.Prefs
import tie.ListItem

class SettingAdapter(data: List<ListItem>) : ItemAdapter<ListItem, ItemHolder>(
    R.layout.hxzt_setting_item,
    data
)
{
    public override fun convert(holder: ItemHolder, item: ListItem)
    {
        val bind = SettingItemBinding.bind(holder.itemView)
        bind.title.setText(item.title())

        if (item.isOn() == true)
        {
            bind.toggle.visibility = View.VISIBLE
            bind.arrow.visibility = View.GONE
            // The toggle is read from preferences on every bind, so a recycled row shows the
            // stored value.
            val openEarlyWarning = Prefs.instance().getBoolean("PUSH_MANAGER", false)
            bind.toggle.setChecked(openEarlyWarning)
        }
         else
        {
            bind.toggle.visibility = View.GONE
            bind.arrow.visibility = View.VISIBLE
        }

        bind.root.setOnClickListener { item.onClick().invoke() }
        // Every toggle change writes straight back to the key read above, so a rebind only
        // restores that value.
        bind.toggle.setOnCheckedChangeListener { _, isChecked ->
            Prefs.instance().putBoolean("PUSH_MANAGER", isChecked)
        }
    }
}
