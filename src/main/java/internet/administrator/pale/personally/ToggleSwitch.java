/*
 * SwitchCompat subclass adding no behaviour; its two constructors allow creation in code or
 * inflation from XML.
 */
package internet.administrator.pale.personally;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** 开关 */
public class ToggleSwitch extends SwitchCompat {

    public ToggleSwitch(Context context) {
        super(context);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
