/*
 * Holds one event: a name, text, a slice of a byte array given by offset and length, and an
 * enabled flag, all set by the constructor.
 */
package designer;

public class PrimaryPan {
    public String name;
    public String text;
    public byte[] data;
    public int offset;
    public int length;
    public boolean enabled;

    public PrimaryPan(String name, String text, byte[] data, int offset, int length, boolean enabled) {
        this.name = name;
        this.text = text;
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.enabled = enabled;
    }
}
