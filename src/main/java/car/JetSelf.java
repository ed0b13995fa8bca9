/*
 * One callback that takes the clicked position and a medical.JetSelf item.
 */
package car;

/**
 * 列表条目点击回调
 */
public interface JetSelf {
    void ventrodorsal(int position, medical.JetSelf item);
}
