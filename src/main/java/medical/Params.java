package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use; also a {@link DataItem}. */
public class Params extends DataItem {

    public Params() {
    }

    public Params(Parcel parcel) {
        values.putAll(new PropertyBag(parcel).values);
    }
}
