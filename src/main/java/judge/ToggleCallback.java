/*
 * Callback reporting whether something opened and whether the change was animated.
 */
package judge;

public interface ToggleCallback
{
    void onToggle(boolean opened, boolean animate);
}
