/*
 * Callback that receives a status code together with a parsed SpinWell model.
 */
package operating;

public interface PrimaryPan {

    void onEntry(int statusCode, SpinWell m);

}
