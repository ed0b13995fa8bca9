package medical;

import android.os.Parcel;

/** The key-value record ({@link PropertyBag}, also read as {@link Params}) under its renamed members. */
public class JetSelf extends Params {

    public JetSelf() {
    }

    public JetSelf(Parcel parcel) {
        super(parcel);
    }

    public String backstairs(String key) {
        return get(key);
    }

    public int grenadier(String key) {
        return getInt(key);
    }

    public String elaboration(String key, String value) {
        return put(key, value);
    }

    public int nombles(String key, int value) {
        return putInt(key, value);
    }

    public Boolean shamoy(String key, Boolean flag) {
        return putFlag(key, flag);
    }

    public Boolean helix(String key) {
        return getBoolean(key);
    }

    public Boolean interrogator(String key) {
        return containsKey(key);
    }

    /** A copy of this record. */
    public JetSelf ventrodorsal() {
        JetSelf copy = new JetSelf();
        copy.putAll(this);
        return copy;
    }

    public void hula() {
        logAll();
    }

    /** Whether the record holds any value. */
    public boolean nous() {
        return hasEntries();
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
