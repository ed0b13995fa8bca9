/*
 * Keeps a Context in a public field that this class only stores.
 */
package minor;

import android.content.Context;

/**
 * 持有控件所在的 Context
 */
public class ContextHelper {

    public Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
