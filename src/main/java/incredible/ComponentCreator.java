/*
 * Callback that builds the footer component for a given layout.
 */
package incredible;

import android.content.Context;

public abstract interface ComponentCreator
{
    FooterComponent create(Context context, LayoutHandle layout);
}
