/*
 * Receives pan updates from a sensor, and a request to reset.
 */
package media;

public interface PanListener {
    void onPan(law.PanSensor sensor, int d, possibly.PanHighlight highest);
    void reset();
}
