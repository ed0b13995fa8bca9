package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use; it is a {@link TradeRecord}. */
public class Record extends TradeRecord {

    public Record() {
    }

    public Record(Parcel parcel) {
        super(parcel);
    }

    /** 复制一份（键值各自独立） */
    @Override
    public Record copy() {
        Record record = new Record();
        record.values.putAll(values);
        return record;
    }
}
