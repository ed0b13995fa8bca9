/*
 * Single-method callback that receives a join.ChangeEvent through onChanged.
 */
package sophisticated;

public interface RecordListener {

    void onChanged(join.ChangeEvent event);

}
