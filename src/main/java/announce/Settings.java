/*
 * Mutable holder of seven public int fields, each defaulting to zero.
 */
package announce;

public class Settings {

    public int index;
    public int width;
    public int height;
    public int margin;

    public int gravity;

    public int padding;

    public int count;
}
