package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class Record extends PropertyBag {

    public Record() {
    }

    public Record(Parcel parcel) {
        super(parcel);
    }
}
