/*
 * Reports capability support, and isSupported always returns true.
 */
package soil;

public class Capabilities {

	public static boolean isSupported() {
		return true;
	}

}
