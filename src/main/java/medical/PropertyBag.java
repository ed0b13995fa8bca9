/*
 * Holds string keys mapped to string values, and stores ints, longs and flags as their string
 * forms. get, getInt and getLong return "", 0 or FALSE when a key is blank (null or empty),
 * missing or unparsable. Many aliases forward to get, getInt, put, putInt and putFlag. The map is
 * public and getValues hands it out directly, so outside code can change it without these checks.
 * As a Parcelable it writes twice the entry count, followed by alternating key and value strings.
 */
package medical;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PropertyBag implements Parcelable {
    public Map<String,String> values = new HashMap<String,String>();

    public PropertyBag() {}
    
    // Reads the key/value pairs written by writeToParcel.
    public PropertyBag(Parcel parcel){
    	// writeToParcel writes twice the entry count, so halving restores it; for example, 3
    	// entries are written as 6 and read back as 3 key/value pairs.
    	int sz = parcel.readInt() / 2;
    	for(int i=0;i<sz;i++) {
    		String key = parcel.readString();
    		String val = parcel.readString();
    		values.put(key, val);
    	}
    }
    
    public boolean hasEntries() {
        return values ==  null ?  false : values.size() >= 1;
    }

    public int size() {
        return values ==  null ?  0 : values.size();
    }

    public Boolean containsKey(String key) {
        // Blank keys report false, even if putAll or direct map access stored one.
        if ( key == null || key.length() < 1) return false;
        return values.containsKey(key);
    }

    // only put non-null key values, defaults value to ""
    public String put(String key, String value)    {
        if (key == null || key.length() < 1) return(null);
        // A null value is stored as an empty string, so a later get returns "" for it.
        if (value == null) value ="";
        if (value.length() < 0) return("");
        values.put(key,value);
        // Returns the stored value, or null for a blank key.
        return(values.get(key));
    }

    /**
     * adds all values from the given property bag in to
     * this one. Can overwrite existing data.
     */
    public PropertyBag putAll(PropertyBag pb) {
        if ( pb == null) return this;
        // Entries from pb replace same-key entries here, and pb's keys are not checked for
        // blankness.
        for(String key : pb.values.keySet() ) {
            values.put(key, pb.values.get(key));
        }
        return this;
    }

    public String putDefault(String value)    {
        // Stores value under the key that StringCodec.decode produces, through put's checks.
        return put(patient.StringCodec.decode("",""), value);
    }


    public Map<String,String> getValues() {
        // Returns the live map, not a copy; edits made through it bypass the key and value checks.
        return values;
    }

    // Returns the trimmed value, or "" when the key is missing or empty.
    public String get(String key)    {
        // Missing, null and empty values all come back as "", and whitespace is trimmed, so " a "
        // becomes "a".
        if ( key ==null || key.length() < 1) return "";
        if (!values.containsKey(key)) return "";
        String value = values.get(key);
        if (value == null || value.length() < 1) return "";
        return value.trim();
    }

    public PropertyBag clear()     {
        values.clear();
        return this;
    }


    public String toJson() {
        JSONObject obj = new JSONObject();
        for(String key: values.keySet()) {
            // An entry whose put throws is skipped, and the remaining entries are still converted.
            try { obj.put(key,values.get(key)); }  catch (Exception e) {}
        }
        String ret = obj.toString();
        return ret;
    }

    /**
     * Puts an integer in to the property bag, stored as its string form.
     *
     * This returns 0 on failure, so take care since 0 looks like an integer value
     */
    public int putInt(String key, int value)   {
        if(key == null || key.length() < 1) return 0;
        // Stored as decimal text, so -42 becomes "-42".
        String intString = value + "";

        values.put(key, intString);
        String res = values.get(key);
        // The text just written is read back and compared before the value is returned.
        if ( res.equals(intString))
            return value;
        return 0;
    }

    public int getInt(String key) {
        if(null == key  || key.length() < 1) return 0;
        if (!values.containsKey(key)) return 0;
        String value = values.get(key);
        int ret;
        try {
            // Text that is not a plain decimal int, such as "1.5", "3000000000" or a null value,
            // is reported to ErrorReporter and read as 0.
            ret = Integer.parseInt(value);
        } catch(NumberFormatException nfe) { ret = 0; production.ErrorReporter.report(nfe); }
        return ret;
    }

    /**
     * Obtains a double value from the property bag, defaults to 0 where any error occurs.
     */
    public double getDouble(String key) {
        // Unlike getInt, no key check is done here; the raw map value, possibly null and
        // untrimmed, goes straight to NumberUtils.parseDouble.
        return roll.NumberUtils.parseDouble(values.get(key));
    }

    /**
     * Obtains a long value from the property bag, defaults to 0
     * where any error occurs.
     */
    public long getLong(String key) {
        if(null == key  || key.length() < 1) return 0;
        if (!values.containsKey(key)) return 0;
        String value = values.get(key);
        long ret;
        try {
            // Same as getInt but with the long range, so "3000000000" parses here.
            ret = Long.parseLong(value);
        } catch(NumberFormatException nfe) { ret = 0; production.ErrorReporter.report(nfe); }
        return ret;
    }


    public Boolean putFlag(String key, Boolean flag) {
        // A blank key stores nothing and returns FALSE.
        if(null == key  || key.length() < 1) return Boolean.FALSE;
        values.put(key,( flag ? patient.StringCodec.decode("","") : patient.StringCodec.decode("","")));
        String res = values.get(key);
        return (res != null && res.equals(patient.StringCodec.decode("","")) ? Boolean.TRUE : Boolean.FALSE);
    }

    /*
    Interprets the string stored under a key as a flag.
     */
    public Boolean getBoolean(String key) {
        if(null == key  || key.length() < 1) return Boolean.FALSE;
        if (!values.containsKey(key)) return Boolean.FALSE;
        String value = values.get(key);
        // Empty stored text reads as FALSE before any string comparison.
        if ( value.length() < 1) return Boolean.FALSE;
        return value.equals(patient.StringCodec.decode("","")) && !value.equalsIgnoreCase(patient.StringCodec.decode("","")) && !value.equalsIgnoreCase(patient.StringCodec.decode("","")) ? Boolean.FALSE : Boolean.TRUE;
    }

    public void logAll() {
        for(String key : values.keySet()) {
            String value = values.get(key);
            // Writes each entry at error level to the log.
            Log.e(patient.StringCodec.decode("",""),patient.StringCodec.decode("","")+key+patient.StringCodec.decode("","")+value);
        }
    }

    // The same reads and writes under the names other callers use.
    public String getString(String key) {
        return get(key);
    }

    public String getValue(String key) {
        return get(key);
    }

    public String getText(String key) {
        return get(key);
    }

    public String textOf(String key) {
        return get(key);
    }

    public String getStringField(String key) {
        return get(key);
    }

    public String getRawValue(String key) {
        return get(key);
    }

    public String optString(String key) {
        return get(key);
    }

    public String getParam(String key) {
        return get(key);
    }

    public String getDisplayName(String key) {
        return get(key);
    }

    public String getName(String key) {
        return get(key);
    }

    public int intOf(String key) {
        return getInt(key);
    }

    public int getIntField(String key) {
        return getInt(key);
    }

    public int getNumber(String key) {
        return getInt(key);
    }

    public String putString(String key, String value) {
        return put(key, value);
    }

    public String putValue(String key, String value) {
        return put(key, value);
    }

    public String putField(String key, String value) {
        return put(key, value);
    }

    /**
     * Takes no key; it stores through putDefault.
     */
    public String setValue(String value) {
        return putDefault(value);
    }

    /**
     * int overload of put, so put(key, 5) stores "5" through putInt rather than the string put.
     */
    public int put(String key, int value) {
        return putInt(key, value);
    }

    /**
     * boolean overload; the flag is boxed and goes to putFlag.
     */
    public Boolean put(String key, boolean flag) {
        return putFlag(key, flag);
    }

    public Boolean putBoolean(String key, boolean flag) {
        return putFlag(key, flag);
    }

    public Boolean setBoolean(String key, boolean flag) {
        return putFlag(key, flag);
    }

    public Boolean contains(String key) {
        return containsKey(key);
    }

    public boolean isValid() {
        return hasEntries();
    }

    public PropertyBag reset() {
        return clear();
    }

    @Override
    public boolean equals(Object o) {
        if ( o == null) return false;
        if ( !(o instanceof PropertyBag)) return false;
        PropertyBag pb = (PropertyBag) o;
        // Equal sizes, plus every key here found in pb with an equal value, means both maps hold
        // the same entries.
        if ( pb.values.size() != values.size() ) return false;

        for( String key: values.keySet() ) {
            if ( !pb.values.containsKey(key)) return false;
            if ( !pb.values.get(key).equals(values.get(key)))
                return false;
        }
        return true;
    }

    public PropertyBag copy() {
        PropertyBag pb = new PropertyBag();
        for(String key : values.keySet()) {
            // Builds a separate map, so later puts on either bag do not affect the other.
            pb.values.put(key,values.get(key));
        }
        return pb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        String val;
        // Writes twice the entry count, which the Parcel constructor halves; keys and values then
        // alternate.
        out.writeInt(values.size()*2);
        for(String key: values.keySet() ) {
            val = values.get(key);
            out.writeString(key);
            out.writeString(val);
        }
    }


    public static final Creator<PropertyBag> CREATOR = new Creator<PropertyBag>() {

        @Override
        public PropertyBag[] newArray(int size) {
            return new PropertyBag[size];
        }

        @Override
        public PropertyBag createFromParcel(Parcel source) {
            // Rebuilds the bag through the Parcel constructor, which reads the pairs in the order
            // they were written.
            return new PropertyBag(source);
        }
    };

}
