/*
 * Declares one no-argument callback, run when a popup closes.
 */
package bottle;

/** 弹窗关闭时的回调 */
public interface JetSelf {
    void ventrodorsal();
}
