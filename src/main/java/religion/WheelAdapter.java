/*
 * Gives a wheel its items by position, and getCount gives how many there are.
 */
package religion;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {
    Object getItem(int position);

    int getCount();
}
