/*
 * Holds a fixed-size float array with x and y scale factors and start, end and index cursors;
 * reset rewinds only index, and size is the array length.
 */
package typically;

public abstract class ValueBuffer<T> {

  public final float[] values;
  public float scaleX = 1f;
  public float scaleY = 1f;
  public int start = 0;
  public int end = 0;
  public int index = 0;

  public int size() {
    return values.length;
  }

  public ValueBuffer(int size) {
    this.values = new float[size];
  }

  public void reset() {
    index = 0;
  }

  public void setScale(float scalePrice, float scaleSpace) {
    this.scaleX = scalePrice;
    this.scaleY = scaleSpace;
  }
}
