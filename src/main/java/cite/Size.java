/*
 * A mutable width and height pair whose fields callers read and write directly.
 */
package cite;

/**
 * 文字或区域的宽高
 */
public class Size {

    public float width;

    public float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
