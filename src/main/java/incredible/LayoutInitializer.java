/*
 * Hook that receives a context and a layout handle to configure it.
 */
package incredible;

import android.content.Context;

public abstract interface LayoutInitializer
{
    void initialize(Context context, LayoutHandle layout);
}
