/*
 * Holds an integer code with a float weight, a size, a count, an optional extra value and an
 * optional ValueRange source. The constructors chain from most arguments to fewest, so each one
 * sets only the field it adds after the shared fields.
 */
package possibly;

public class WeightedItem {

	public sand.ValueRange source;
	public int code;
	public float weight;
	public int size;
	public int count;
	/**
	 * Stays -1 when the four-argument constructor is used.
	 */
	public int extra = -1;
	
	public WeightedItem(int code, float weight, int type, int count, int extra,
			sand.ValueRange source) {
		this(code, weight, type, count, extra);
		this.source = source;
	}
	public WeightedItem(int code, float weight, int type,
			int count, int extra) {
		this(code, weight, type, count);
		this.extra = extra;
	}
	public WeightedItem(int code, float weight, int type, int count) {
		this.code = code;
		this.weight = weight;
		// The type argument is stored as size and read back through getSize.
		this.size = type;
		this.count = count;
	}
	public int getCode() {
		return code;
	}
	public int getCount() {
		return count;
	}
	public int getExtra() {
		return extra;
	}
	public float getWeight() {
		return weight;
	}
	public sand.ValueRange getSource() {
		return source;
	}
	@Override
	public String toString() {
		return patient.StringCipher.decrypt("","") + code + patient.StringCipher.decrypt("","") + count + patient.StringCipher.decrypt("","") + extra;
	}

	public int getSize() {
		return size;
	}
}
