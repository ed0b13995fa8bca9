/*
 * Renders settings rows from ListItem entries. Rows whose item is on show a switch that mirrors
 * the stored "PUSH_MANAGER" boolean, which defaults to false; other rows show a right arrow image.
 * Tapping a row runs the item's click action, and toggling the switch writes the new state back to
 * the same preference.
 */
package explanation

import android.view.View
import com.selbedor.mktapp.R
import general.SchoolConsistent as SettingItemBinding
import name.ItemAdapter
import name.ItemHolder
import pale.MapActivist as Prefs
import tie.ListItem

class SettingAdapter(data: List<ListItem>) : ItemAdapter<ListItem, ItemHolder>(
    R.layout.hxzt_setting_item,
    data
)
{
    public override fun convert(holder: ItemHolder, item: ListItem)
    {
        val bind = SettingItemBinding.bind(holder.itemView)
        bind.settingItemContent.setText(item.title())

        // Only an explicit true shows the switch; any other result takes the arrow branch.
        if (item.isOn() == true)
        {
            bind.settingItemSwitch.visibility = View.VISIBLE
            bind.settingItemImgRight.visibility = View.GONE
            val openEarlyWarning = Prefs.getInstance().getBoolean("PUSH_MANAGER", false)
            // The checked state is set before the listener below is replaced, so on a recycled row
            // the earlier listener may fire here and write back the value just read.
            bind.settingItemSwitch.setChecked(openEarlyWarning)
        }
         else
        {
            bind.settingItemSwitch.visibility = View.GONE
            bind.settingItemImgRight.visibility = View.VISIBLE
        }

        bind.root.setOnClickListener { item.onClick().invoke() }
        // Attached on every row, including rows where the switch is hidden.
        bind.settingItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            Prefs.getInstance().putBoolean("PUSH_MANAGER", isChecked)
        }
    }
}
