package medical;

import android.os.Parcel;

/**
 * The key-value record ({@link PropertyBag}, also read as {@link Params}) under the type name some callers
 * construct, subscribe to and parcel; its reads and writes are {@link PropertyBag}'s own.
 */
public class JetSelf extends Params {

    public JetSelf() {
    }

    public JetSelf(Parcel parcel) {
        super(parcel);
    }

    /** A copy of this record. */
    public JetSelf copyRecord() {
        JetSelf copy = new JetSelf();
        copy.putAll(this);
        return copy;
    }

    public static final Creator<JetSelf> CREATOR = new Creator<JetSelf>() {

        @Override
        public JetSelf[] newArray(int size) {
            return new JetSelf[size];
        }

        @Override
        public JetSelf createFromParcel(Parcel source) {
            return new JetSelf(source);
        }
    };
}
