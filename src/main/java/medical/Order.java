package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link Record} is one. */
public class Order extends DataRecord {

    public Order() {
    }

    public Order(Parcel parcel) {
        super(parcel);
    }
}
