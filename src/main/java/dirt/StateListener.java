/*
 * Declares a callback that receives an integer state whenever it changes.
 */
package dirt;

public interface StateListener
{
    public void onStateChanged(int state);
}
