/*
 * Callback that builds the spinner component for a given layout.
 */
package incredible;

import android.content.Context;

public abstract interface ComponentFactory
{
    SpinnerComponent create(Context context, LayoutHandle layout);
}
