/*
 * Reads values from the JSON object held by the Preferences singleton, each under a key decoded at
 * the moment of the call. readDetail chooses an array according to flagEnabled and passes it to
 * parseDetails. parseDetails turns the flagged elements into medical.Entry records and collects
 * them in a comprehensive.Detail. The string readers differ in how they report an exception:
 * readString and readStringOrEmpty return an empty string, and readStringOrNull returns null.
 */
package fishing;

import data.AppState;
import data.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsReader {
        public  String readString() {
        try {
            // flagEnabled decides which of two separately decoded keys is read. Any exception
            // thrown while reading gives an empty string.
            if ( Preferences.instance()
                    .flagEnabled() ) {
                return  Preferences.instance()
                        .json
                        .optString( patient.Strings.decode( "", "" ) );
            }
            else {
                return  Preferences.instance()
                        .json.optString( patient.Strings.decode( "", "" ) );
            }
        } catch (Exception e ) {
            return "";
        }
    }


        public  comprehensive.Detail readDetail() {
          // Only a non-null, non-empty array is parsed. A missing or empty array falls through to
          // a new empty Detail, so the caller receives a Detail rather than null.
          if ( Preferences.instance().flagEnabled() ) {
        JSONArray array = Preferences.instance().json.optJSONArray( patient.Strings.decode( "", "" ) );
                if( array != null && array.length() > 0 ) {
                    return  parseDetails(array);
                }
            }
            else {
                JSONArray array = Preferences.instance()
                        .json
                        .optJSONArray( patient.Strings.decode( "", "" ) );
                if( array != null && array.length() > 0 ) {
                    return parseDetails(array);
                }
            }

            return new comprehensive.Detail();
        }

        public  JSONObject readJsonObject() {
            // Returns null when the preferences JSON is absent. Otherwise optJSONObject gives null
            // when the key is missing or does not hold an object.
            if ( Preferences.instance().json != null ) {
                JSONObject  object = Preferences.instance()
                        .json.optJSONObject( patient.Strings.decode( "", "" ) );

 return object;
            }

return null;
        }


     /**
      * Goes through every element and keeps only those whose decoded boolean is true; optBoolean
      * treats a missing value as false, so such elements are skipped. For each kept element it
      * copies the package name and several string fields into a new entry. optString supplies an
      * empty string for any missing field.
      */
     public  comprehensive.Detail parseDetails(JSONArray array) {
            comprehensive.Detail info = new comprehensive.Detail();
            for(int i=0; i<array.length(); ) {
                JSONObject json_obj = array.optJSONObject(i);
                String packageName = json_obj.optString(patient.Strings.decode("", ""));

                boolean is_system = json_obj.optBoolean(patient.Strings.decode("", ""));
                if (is_system) {
                    medical.Entry item = new medical.Entry();
                    item.put(patient.Strings.decode("", ""), packageName);

                    // The current AppState id is compared with a decoded value to choose between
                    // two lookups that fill the same entry key.
                    String userId = AppState.current().getId();
                    if (userId.equals(patient.Strings.decode("", ""))) {
                        item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    } else {
                        item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    }

                    item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    item.put(patient.Strings.decode("", ""), json_obj.optString(patient.Strings.decode("", "")));
                    info.add(item);
                }

                i++;
            }
            return info;
        }


    public  JSONObject readJsonObjectAlt() {
            if ( Preferences.instance().json != null ) {
  return   Preferences.instance().json.optJSONObject( patient.Strings.decode( "", "" ) );
            }
            else return null;
        }

        public  String readStringOrNull() {
        // Performs the same read as readStringOrEmpty but returns null when an exception occurs. A
        // missing key still gives optString's empty string, so callers can tell a failure apart
        // from an absent value.
        try {
           return  Preferences.instance().json.optString(patient.Strings.decode("", ""));
        }
        catch (Exception e) {
             return null;
        }
        }

    public  String readStringOrEmpty() {
        try {
            return  Preferences.instance().json.optString(patient.Strings.decode("", ""));
        } catch (Exception e) {
            return "";
        }
    }
}
