/*
 * Marker type for view components used as spinners; it adds no members.
 */
package incredible;

public abstract interface SpinnerComponent extends ViewComponent
{
}
