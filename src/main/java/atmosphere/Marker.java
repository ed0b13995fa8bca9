package atmosphere;

/**
 * A marker interface that have no method
 */
public interface Marker {
}
