package prime.communication.power;

import android.os.Parcel;

/** 列表里保存的一条成交品种记录（{@link TradeRecord}），按 json 存取。 */
public class ListItem extends TradeRecord {

    public ListItem(Parcel in) {
        super(in);
    }
}
