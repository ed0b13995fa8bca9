/*
 * One callback that takes the clicked position and its DeviceInfo.
 */
package car;

/**
 * 列表条目点击回调：条目位置与设备
 */
public interface ItemBinder {
    void bind(int position, medical.DeviceInfo device);
}
