/*
 * Callback that reports a changed id and answers a boolean for an index and count.
 */
package communication;

public interface IndexCallback {
    void onIndexChanged(int checkedRadioButtonId);

    boolean onRangeChecked(int index, int count);
}
