/*
 * One method that receives the chosen moment as a java.util.Date.
 */
package breathe;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface TimeChangeListener {
    void onTimeChanged(Date date);
}
