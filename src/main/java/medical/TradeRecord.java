package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link Record} is one. */
public class TradeRecord extends Order {

    public TradeRecord() {
    }

    public TradeRecord(Parcel parcel) {
        super(parcel);
    }
}
