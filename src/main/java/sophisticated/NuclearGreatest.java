/*
 * Callback interface with one method that receives a join.PrimaryPan dialog.
 */
package sophisticated;

/** 对话框关闭后回调 */
public interface NuclearGreatest {
    void ventrodorsal(join.PrimaryPan dialog);
}
