/*
 * Holds one string key and one object value as a public, mutable pair with getters.
 */
package defense;

public class Pair {

    public String key;
    public Object value;

    public Pair(){

    }

    public Pair(String key, Object value){
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
