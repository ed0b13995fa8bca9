/*
 * Turns a pan delta along an axis into display text.
 */
package media;

public interface PanFormatter {
    String format(float delta, legacy.PanAxis axis);
}
