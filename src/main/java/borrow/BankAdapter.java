/*
 * Binds each bank DataItem to an item_country row and shows its name as the text of a CheckBox.
 */
package borrow;

import android.content.Context;
import android.widget.CheckBox;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 银行列表：每行一家银行的名字，点击选中（type 为列表的用途，由打开列表的页面给出）
 */
public class BankAdapter extends minister.ItemAdapter<medical.DataItem, type.ItemHolder> {
    public Context context;
    public int type;

    public BankAdapter(Context context, List<medical.DataItem> banks, int type) {
        // Every row uses the item_country layout; the list of banks goes to ItemAdapter along with
        // it.
        super(R.layout.item_country, banks);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(type.ItemHolder holder, medical.DataItem bank) {
        CheckBox name = holder.itemView.findViewById(R.id.rb_country);
        name.setText(bank.getString(patient.Texts.get("", "")));
        // With the box not clickable, a tap does not toggle it and is left to the row.
        name.setClickable(false);
    }
}
