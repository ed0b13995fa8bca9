/*
 * Empty interface with no methods or constants; implementing it adds a type but no behaviour.
 */
package beyond;

public interface Marker {
}
