package wide.standard.it.program;

import android.content.Context;

/** The list layout of the floating quote window; it is {@link SafeLinearLayoutManager}. */
public class ProductLayoutManager extends SafeLinearLayoutManager {

    public ProductLayoutManager(Context context) {
        super(context);
    }
}
