/*
 * Callback that receives an int position when that position changes.
 */
package solution;

public interface OnPositionChangedListener {
    public void onPositionChanged(int position);
}
