package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link Record} is one. */
public class DataRecord extends PropertyBag {

    public DataRecord() {
    }

    public DataRecord(Parcel parcel) {
        super(parcel);
    }
}
