/*
 * Two public static boolean flags, both starting false, shared process-wide.
 */
package offer;

public class OfferFlags {
    public static boolean initialized = false;

    public static boolean enabled = false;
}
