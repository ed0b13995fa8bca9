/*
 * AppCompatCheckBox subclass with no added behaviour; its two constructors allow creation in code
 * or inflation from XML.
 */
package internet.administrator.pale.personally;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** 勾选框 */
public class CheckBoxView extends AppCompatCheckBox {

    public CheckBoxView(Context context) {
        super(context);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
